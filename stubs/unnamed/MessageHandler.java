// Stand-in for Play services ads' event message handler: an event with its parameter map.
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void onEvent(Object event, Map map);
}
