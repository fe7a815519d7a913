/*
 * Holds one int; accept casts the listener to IntValueListener and passes that int to onValue.
 */
package unnamed;

public final class IntValueConsumer implements EventConsumer {
    public final int value;

    public IntValueConsumer(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Object listener) {
        ((IntValueListener) listener).onValue(this.value);
    }
}
