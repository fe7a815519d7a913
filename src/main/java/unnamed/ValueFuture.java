/*
 * Guava future that keeps an extra value for its pending description and exposes set and
 * setException publicly.
 */
package unnamed;

public final class ValueFuture extends com.google.common.util.concurrent.AbstractFuture {
    public Object value;

    @Override
    public final String pendingToString() {
        Object obj = this.value;
        // A null value describes the pending future as an empty string.
        if (obj == null) {
            return "";
        }
        return obj.toString();
    }

    /**
     * Drops the value once the future completes, so it is no longer held or shown.
     */
    @Override
    public final void afterDone() {
        this.value = null;
    }

    @Override
    public final boolean set(Object obj) {
        return super.set(obj);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
