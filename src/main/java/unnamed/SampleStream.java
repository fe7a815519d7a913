/*
 * Declares readiness, error, read and skip calls of a sample stream.
 */
package unnamed;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(CompositeHandler rendererConfiguration, SampleBuffer formatHolder, int readFlags);

    int skipData(long positionUs);
}
