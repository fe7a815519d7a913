package unnamed;

import java.io.File;

public interface FileEncoder {

    /**
     * Writes `model` to `file` under `options` and reports the result as a boolean.
     */
    boolean encode(Object model, File file, Options options);

    /**
     * The encode strategy used under `options`.
     */
    int measure(Options options);
}
