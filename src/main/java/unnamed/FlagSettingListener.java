/*
 * Switches a shared enabled flag on the controller's state in response to an event, ignoring the
 * event and its map. Kind 0 sets the flag and calls update; any other kind only clears it, with no
 * update call.
 */
package unnamed;

import java.util.Map;

public final class FlagSettingListener implements MessageHandler {
    public final int kind;
    public final StateController owner;

    public FlagSettingListener(StateController owner, int kind) {
        this.kind = kind;
        // Kind is fixed at construction and decides whether each event turns the flag on or off.
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event, Map map) {
        int kind = this.kind;
        StateController owner = this.owner;
        switch (kind) {
            case 0:
                owner.state.enabled = true;
                owner.state.update();
                return;
            default:
                owner.state.enabled = false;
                return;
        }
    }
}
