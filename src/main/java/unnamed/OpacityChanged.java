package unnamed;

/**
 * A number a text-editor control changed (opacity, spacing, border width), handed to
 * ColorCallback.apply.
 */
public final class OpacityChanged {
    public final float value;

    public OpacityChanged(float value) {
        this.value = value;
    }
}
