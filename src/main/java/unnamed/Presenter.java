package unnamed;

/**
 * Something refreshed over and over: running it refreshes it, and while it is not detached it can
 * be handed to its scheduler again.
 */
public abstract class Presenter implements Runnable {
    public boolean detached;
    public TaskScheduler scheduler;

    public abstract void refresh();

    @Override
    public void run() {
        refresh();
    }
}
