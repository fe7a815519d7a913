package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new toast first cancels the one on screen.
 */
public final class ToastHelper {
    private static Toast current;
    public final Toast toast;

    public ToastHelper(Toast toast) {
        this.toast = toast;
    }

    /**
     * Cancels the toast on screen, if any, and shows this one.
     */
    public final void show() {
        synchronized (ToastHelper.class) {
            cancel();
            current = toast;
        }
        toast.show();
    }

    /**
     * Cancels the toast on screen, if any.
     */
    public static synchronized void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public static void show(Context context, int resId) {
        new ToastHelper(Toast.makeText(context, resId, Toast.LENGTH_SHORT)).show();
    }

    public static void show(Context context, CharSequence text) {
        new ToastHelper(Toast.makeText(context, text, Toast.LENGTH_SHORT)).show();
    }
}
