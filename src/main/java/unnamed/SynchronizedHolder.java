/*
 * Holds one Payload; the synchronized getter and setter let getValue see the latest setValue
 * across threads.
 */
package unnamed;

public final class SynchronizedHolder {

    public Payload value;

    public final synchronized Payload getValue() {
        return this.value;
    }

    public final synchronized void setValue(Payload value) {
        this.value = value;
    }
}
