/*
 * Runs deferred work for a Presenter: kind 0 calls refresh. Every other kind hands the presenter
 * to its scheduler unless its detached flag is set, in which case nothing happens.
 */
package unnamed;

public final class DelayedRunnable2 implements Runnable {

    public final int kind;

    public final Presenter owner;

    public DelayedRunnable2(Presenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.refresh();
                return;
            default:
                Presenter presenter = this.owner;
                if (!presenter.detached) {
                    TaskScheduler scheduler = presenter.scheduler;
                    scheduler.schedule(presenter);
                    return;
                }
                return;
        }
    }

}
