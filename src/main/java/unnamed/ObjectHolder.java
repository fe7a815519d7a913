/*
 * Immutable holder that keeps one object reference, possibly null.
 */
package unnamed;

public final class ObjectHolder {

    public final Object value;

    public ObjectHolder(Object obj) {
        this.value = obj;
    }
}
