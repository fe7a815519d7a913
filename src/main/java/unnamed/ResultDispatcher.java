/*
 * Routes a LoadResult to its receivers according to kind. Kind 0 forwards it to a StudioDao target
 * and turns a null result into a LoadResult with code -3. Any other kind treats target as a key
 * into FontLoader.fontRegistry: under fontLock it removes that key's consumer list, then, outside
 * the lock, passes the result to each consumer in order. A missing list ends the call quietly.
 * accept casts its argument to LoadResult and dispatches it for both kinds.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultDispatcher implements ResultConsumer {
    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void dispatchResult(LoadResult result) {
        switch (this.kind) {
            case 0:
                if (result == null) {
                    result = new LoadResult(-3);
                }
                ((StudioDao) this.target).dispatchResult(result);
                return;
            default:
                ArrayList arrayList = null;
                Object obj = FontLoader.fontLock;
                synchronized (obj) {
                    ClassCacheMap map = FontLoader.fontRegistry;
                    ArrayList list2 = (ArrayList) map.getOrDefault((String) this.target, null);
                    if (list2 == null) {
                        return;
                    }
                    map.remove((String) this.target);
                    arrayList = list2;
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultConsumer) arrayList.get(i)).accept(result);
                }
                return;
        }
    }

    @Override // unnamed.ResultConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                dispatchResult((LoadResult) obj);
                return;
            default:
                dispatchResult((LoadResult) obj);
                return;
        }
    }
}
