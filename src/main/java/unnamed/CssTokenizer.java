/*
 * Splits CSS-like text held in a ParsableByteArray into tokens. Each read first skips whitespace
 * and block comments, then takes either a run of identifier characters or one single byte. Each
 * call advances the shared reader, so tokens come out in source order. The two patterns match
 * voice selectors and size values with a unit.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class CssTokenizer {
    /**
     * Matches a selector such as [voice="Bob"], with group 1 holding the text between the quotes.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches a number with an optional fractional part and a px, em or % unit; "1.5em" gives
     * group 1 "1.5" and group 2 "em".
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    /**
     * Reusable reader and builder kept per instance; the static methods below take their own
     * reader and builder as arguments.
     */
    public final ParsableByteArray reader = new ParsableByteArray();
    public final StringBuilder builder = new StringBuilder();

    /**
     * Returns null only when nothing but whitespace and comments is left. For "  color:red" the
     * first call returns "color", and the next call returns ":" as a one-character token.
     */
    public static String readToken(ParsableByteArray parsableByteArray, StringBuilder sb) {
        skipWhitespaceAndComments(parsableByteArray);
        if (parsableByteArray.bytesLeft() == 0) {
            return null;
        }
        String readIdentifier = readIdentifier(parsableByteArray, sb);
        if (!"".equals(readIdentifier)) {
            return readIdentifier;
        }
        // No identifier character was found, so exactly one byte is consumed; this keeps repeated
        // calls advancing through punctuation.
        return "" + ((char) parsableByteArray.readUnsignedByte());
    }

    /**
     * Loops until a pass skips nothing, so whitespace and comments can be interleaved in any order
     * and all of them are consumed.
     */
    public static void skipWhitespaceAndComments(ParsableByteArray parsableByteArray) {
        boolean skipped = true;
        while (parsableByteArray.bytesLeft() > 0 && skipped) {
            skipped = false;
            int position = parsableByteArray.getPosition();
            byte[] data = parsableByteArray.getData();
            char c = (char) data[position];
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                int limit = parsableByteArray.limit();
                // A comment opener needs two bytes, so this check is skipped when only one byte
                // remains.
                if (position + 2 <= limit) {
                    int next = position + 1;
                    if (data[position] == 47 && data[next] == 42) {
                        position = position + 2;
                        // Skip to the end of the comment, or to the limit if it is unterminated
                        while (position + 1 < limit) {
                            if (((char) data[position]) == '*' && ((char) data[position + 1]) == '/') {
                                // Shrinks limit to just past the closing pair, so the skip below
                                // lands on the byte after the comment.
                                limit = position + 2;
                                break;
                            }
                            position++;
                        }
                        parsableByteArray.skipBytes(limit - parsableByteArray.getPosition());
                        skipped = true;
                    }
                }
            } else {
                parsableByteArray.skipBytes(1);
                skipped = true;
            }
        }
    }

    /**
     * Clears the builder, then copies bytes while they are ASCII letters, digits or one of '#',
     * '-', '.', '_'. For "#main.box{" it returns "#main.box" and leaves the reader on '{'. If the
     * first byte does not qualify, it returns an empty string and does not move the reader.
     */
    public static String readIdentifier(ParsableByteArray parsableByteArray, StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = parsableByteArray.getPosition();
        int limit = parsableByteArray.limit();
        while (position < limit && !done) {
            char c = (char) parsableByteArray.getData()[position];
            // A negative byte becomes a char above 'z' here, so any non-ASCII byte ends the
            // identifier.
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                done = true;
            } else {
                position++;
                sb.append(c);
            }
        }
        parsableByteArray.skipBytes(position - parsableByteArray.getPosition());
        return sb.toString();
    }
}
