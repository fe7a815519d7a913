/*
 * Combines a Play services LifecycleCallback with dialog cancel listening; adds no members itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class CancelableLifecycleCallback
        extends LifecycleCallback
        implements DialogInterface.OnCancelListener {
}
