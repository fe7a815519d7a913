// Stand-in for the media player library's data source read failure (ExtractorInput, FileDataSource).
package unnamed;

import java.io.IOException;

/**
 * A read from an ExtractorInput's source failed.
 */
public class SourceReadException extends IOException {
    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public SourceReadException(Throwable cause) {
        super(cause);
    }

    public SourceReadException() {
    }
}
