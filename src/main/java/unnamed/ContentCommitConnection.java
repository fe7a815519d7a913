/*
 * Wraps an InputConnection so that content committed by the keyboard goes to a listener first. The
 * wrapped connection handles the commit only when the listener declines it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener listener;

    public ContentCommitConnection(InputConnection inputConnection, InputConnectionCompat.OnCommitContentListener listener) {
        // The false argument makes the wrapper non-mutable, so the wrapped connection stays fixed
        // for its lifetime.
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        InputContentInfoCompat info = null;
        // On API levels below 25, or when the content info is null, the listener receives null
        // instead of a compat wrapper.
        if (contentInfo != null && Build.VERSION.SDK_INT >= 25) {
            info = InputContentInfoCompat.wrap(contentInfo);
        }
        // A true result from the listener consumes the commit, and the wrapped connection never
        // sees it.
        if (listener.onCommitContent(info, flags, opts)) {
            return true;
        }
        return super.commitContent(contentInfo, flags, opts);
    }
}
