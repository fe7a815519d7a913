// Stand-in for the coroutines library's last-resort exception handling: the throwable goes to the
// current thread's uncaught exception handler.
package unnamed;

public final class ExceptionHandlers {
    public static void handle(String tag, Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }
}
