package unnamed;

/**
 * An int tag with the value it marks; ConstantsHolder.DEFAULT is tag 7 without a value.
 */
public final class TagValue {
    public final int tag;
    public final Object value;

    public TagValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
