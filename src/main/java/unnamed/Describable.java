/*
 * Contract for objects that expose a description and accept listeners.
 */
package unnamed;

public interface Describable {
    String getDescription();

    void attachListener(DescribableListener listener);
}
