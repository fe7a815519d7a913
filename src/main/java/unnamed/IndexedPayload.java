package unnamed;

public final class IndexedPayload extends PayloadBase {
    public final int index;
    public final Object payload;

    /**
     * Pairs a payload with its index; throwIfAbsent (the callback's enabled state) is passed
     * straight to PayloadBase.
     */
    public IndexedPayload(int index, Object payload, boolean throwIfAbsent) {
        super(throwIfAbsent);
        this.index = index;
        this.payload = payload;
    }

    /**
     * Index 1: a back press reaching the dispatcher goes to the fragment held as payload.
     */
    @Override
    public void handleOnBackPressed() {
        if (index == 1) {
            ((BaseFragment) payload).goBack();
        }
    }
}
