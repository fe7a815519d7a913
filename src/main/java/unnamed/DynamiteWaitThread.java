/*
 * Runs in a mode set by its constructor. The thread-group constructor makes a lowest-priority
 * thread that waits on its own monitor until it is interrupted. The Runnable constructor runs the
 * given task as an ordinary thread.
 */
package unnamed;

public final class DynamiteWaitThread extends Thread {
    public final int mode;

    public DynamiteWaitThread(ThreadGroup g) {
        super(g, "GmsDynamite");
        this.mode = 0;
    }

    public DynamiteWaitThread(Runnable r, String name) {
        super(r, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                        // interrupted: let the thread finish
                    }
                }
                return;
            default:
                super.run();
                return;
        }
    }
}
