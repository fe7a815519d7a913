// Stand-in for Play services' object wrapper, which hands an object across a binder.
package unnamed;

public final class RemoteObjectWrapper {
    public final Object wrapped;

    public RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
