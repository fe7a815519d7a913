// Stand-in for the ads SDK's base handler (Google Mobile Ads is not served here): every message
// goes through processMessage, which subclasses can wrap.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BaseAdHandler extends Handler {
    public final int state;

    public BaseAdHandler(Looper looper, int state) {
        super(looper);
        this.state = state;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        processMessage(msg);
    }

    public void processMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
