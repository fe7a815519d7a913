// Stand-in for Google Play services' object wrapper handed across the binder.
package unnamed;

public final class ContextWrapperHolder {
    public final Object value;

    public ContextWrapperHolder(Object value) {
        this.value = value;
    }
}
