/*
 * Holds a single Payload in the final field inner.
 */
package unnamed;

public final class Wrapper {
    public final Payload inner;

    public Wrapper(Payload payload) {
        this.inner = payload;
    }
}
