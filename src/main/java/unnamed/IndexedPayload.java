package unnamed;

public final class IndexedPayload extends PayloadBase {
    public final int index;
    public final Object payload;

    /**
     * Pairs a payload with its index; throwIfAbsent is passed straight to PayloadBase.
     */
    public IndexedPayload(int index, Object payload, boolean throwIfAbsent) {
        super(throwIfAbsent);
        this.index = index;
        this.payload = payload;
    }
}
