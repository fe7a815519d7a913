package unnamed;

/**
 * Told when a Describable's description changes.
 */
public interface DescribableListener {
    void onDescriptionChanged(Describable source);
}
