/*
 * Records a TrailOwner together with a growing list of messages, seeded with the one given to the
 * constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageTrail {
    public final ArrayList messages = new ArrayList();
    public final TrailOwner root;

    public MessageTrail(TrailOwner root, String message) {
        this.root = root;
        messages.add(message);
    }
}
