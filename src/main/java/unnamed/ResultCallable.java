/*
 * Callable whose kind selects the work. Kind 0 returns an ItemResult, built with 4, over an
 * ItemHolder's items; every other kind runs PendingWork and returns null.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final Object target;

    public ResultCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ProcessingException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) target;
                return new ItemResult(4, (List) itemHolder.items);
            default:
                ((PendingWork) target).execute();
                return null;
        }
    }
}
