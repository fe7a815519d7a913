package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentCommitListener listener;

    public ContentCommitConnection(InputConnection inputConnection, ContentCommitListener listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        CompatContentInfo info = null;
        if (contentInfo != null && Build.VERSION.SDK_INT >= 25) {
            info = new CompatContentInfo(6, new PlatformContentInfo(contentInfo));
        }
        if (listener.onCommitContent(info, flags, opts)) {
            return true;
        }
        return super.commitContent(contentInfo, flags, opts);
    }
}
