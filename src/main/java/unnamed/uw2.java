/*
 * Value object holding a Uri, a list of stream keys and a pw4 of options, and it compares and
 * hashes on all three.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class uw2
{
    public final pw4 options;
    public final Uri uri;
    public final List streamKeys;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    public uw2(final Uri uri, final List streamKeys, final pw4 options) {
        this.uri = uri;
        final ArrayList defaults = u83.a;
        this.streamKeys = streamKeys;
        this.options = options;
        final mw4 builder = new mw4();
        for (int i = 0; i < options.size(); ++i) {
            ErrorReporter.p(options.get(i));
            throw null;
        }
        builder.h();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof uw2)) {
            return false;
        }
        final uw2 other = (uw2)o;
        return this.uri.equals(other.uri) && this.streamKeys.equals(other.streamKeys) && this.options.equals(other.options) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // The int arithmetic wraps and widens to long only at the final *31L. Adding
        // Long.MIN_VALUE + 1 and casting back to int keeps the low 32 bits, which comes to
        // ((streamKeys hash + uri hash * 923521) * 961 + options hash) * 961 + 1, so three zero
        // hashes give 1.
        return (int)(((this.streamKeys.hashCode() + this.uri.hashCode() * 923521) * 961 + this.options.hashCode()) * 31 * 31L + -9223372036854775807L);
    }
}
