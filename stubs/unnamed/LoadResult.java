// Stand-in for androidx.core's package-private FontRequestWorker.TypefaceResult (StudioDao's font branch).
package unnamed;

import android.graphics.Typeface;

/**
 * The result of a typeface request: status 0 with the typeface as value, or a failure status.
 */
public final class LoadResult {
    public final Typeface value;
    public final int status;

    public LoadResult(Typeface value) {
        this.value = value;
        this.status = 0;
    }

    public LoadResult(int status) {
        this.value = null;
        this.status = status;
    }
}
