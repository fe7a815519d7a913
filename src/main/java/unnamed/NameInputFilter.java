package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a file name typeable: drops the characters a file name can't hold and stops input at
 * MAX_LENGTH characters.
 */
public final class NameInputFilter implements InputFilter {
    public static final int MAX_LENGTH = 40;
    public static final String FORBIDDEN = "/\\:*?\"<>|\n\r\t";

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (FORBIDDEN.indexOf(c) < 0) {
                kept.append(c);
            }
        }
        int room = MAX_LENGTH - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        // null keeps the source as typed when nothing was dropped.
        return kept.length() == end - start ? null : kept.toString();
    }
}
