// Stand-in for Play services' object wrapper of a context handed to the ads SDK.
package unnamed;

public final class ObjectHandle {
    public final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }
}
