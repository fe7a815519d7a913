/*
 * Adapts an ExploreByTouchHelper to the node-provider interface; node creation, focus lookup and
 * actions are all delegated to the helper.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class HostNodeProvider extends AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper host;

    public HostNodeProvider(ExploreByTouchHelper exploreByTouchHelper) {
        this.host = exploreByTouchHelper;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the helper's node, so the returned wrapper holds its
        // own instance.
        return new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain(this.host.obtainAccessibilityNodeInfo(virtualViewId).mInfo));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        ExploreByTouchHelper helper = this.host;
        // Focus type 2 is accessibility focus, and any other type reads the keyboard-focused ID.
        // Integer.MIN_VALUE means no virtual view holds that focus, and the method then returns
        // null.
        int focusedId = focusType == 2 ? helper.mAccessibilityFocusedVirtualViewId : helper.mKeyboardFocusedVirtualViewId;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.performAction(virtualViewId, action, arguments);
    }
}
