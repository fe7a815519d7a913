// Stand-in for a library's listener of a Describable's description (unidentified).
package unnamed;

/**
 * Told when a Describable's description changes.
 */
public interface DescribableListener {
    void onDescriptionChanged(Describable source);
}
