/*
 * Supplies holder.content as a View on each get, passing it to Checks.checkNotNull first.
 */
package unnamed;

import android.view.View;

public final class ViewSupplier implements InstanceProvider {

    public final ViewContainer holder;

    public ViewSupplier(ViewContainer holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Content that is not a View makes this cast throw.
        View view = (View) holder.content;
        Checks.checkNotNull(view);
        return view;
    }

}
