// Stand-in for RxJava's Disposable.
package unnamed;

/**
 * Something running or registered that can be released once: scheduled tasks, ad resources.
 */
public interface Disposable {
    /**
     * Releases it; calling again does nothing more.
     */
    void dispose();

    boolean isDisposed();
}
