/*
 * Parser exception whose single-argument constructor passes no cause, a not-malformed flag and
 * data type 1 to the base class.
 */
package unnamed;

public final class MediaParserException extends com.google.android.exoplayer2.ParserException {
    public MediaParserException(String str) {
        super(str, null, false, 1);
    }

    public MediaParserException(String str, RuntimeException cause, boolean malformed, int type) {
        super(str, cause, malformed, type);
    }
}
