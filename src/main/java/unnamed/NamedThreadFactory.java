/*
 * Creates named threads: kind 0 gives them maximum priority, and any other kind keeps the default
 * priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String namePrefix;

    public NamedThreadFactory(String prefix, int kind) {
        this.kind = kind;
        this.namePrefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        int kind = this.kind;
        String prefix = this.namePrefix;
        switch (kind) {
            case 0:
                Thread t = new Thread(r, prefix);
                // 10 is Thread.MAX_PRIORITY.
                t.setPriority(10);
                return t;
            default:
                int apiLevel = PlatformInfo.apiLevel;
                return new Thread(r, prefix);
        }
    }
}
