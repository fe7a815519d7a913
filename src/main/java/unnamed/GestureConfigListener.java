/*
 * Applies one key of a received settings map to a GestureSource, with the int type choosing the
 * key: type 0 reads gesture, and any other type reads test_mode_enabled.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class GestureConfigListener implements ResultCallback {

    public final int type;

    public final GestureSource controller;

    public GestureConfigListener(GestureSource controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(HashMap hashMap) {
        int i = this.type;
        GestureSource gestureController = this.controller;
        switch (i) {
            case 0:
                String str2 = (String) hashMap.get("gesture");
                // An absent or empty gesture value leaves the source untouched; any non-empty
                // value other than shake or flick sets NONE.
                if (!TextUtils.isEmpty(str2)) {
                    switch (str2) {
                        case "shake":
                            gestureController.setGesture(GestureType.SHAKE, true);
                            break;
                        case "flick":
                            gestureController.setGesture(GestureType.FLICK, true);
                            break;
                        default:
                            gestureController.setGesture(GestureType.NONE, true);
                            break;
                    }
                }
                return;
            default:
                String str3 = (String) hashMap.get("test_mode_enabled");
                if (!TextUtils.isEmpty(str3)) {
                    // Only the exact lowercase string true enables test mode, so values such as
                    // True or 1 disable it, while a missing value changes nothing.
                    gestureController.setTestModeEnabled(str3.equals("true"));
                }
                return;
        }
    }
}
