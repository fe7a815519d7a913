package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * State of locked tracks kept under a music key (LocalBroadcaster.getMusicKey): the percent
 * fetched so far, the keys being fetched, and per key the list page told when the fetch ends.
 */
public final class MusicRepository {
    private static volatile MusicRepository instance;

    public final ProgressMap progress = new ProgressMap();
    public final ConcurrentHashMap downloading = new ConcurrentHashMap();
    public final ConcurrentHashMap selectListeners = new ConcurrentHashMap();

    public static MusicRepository getInstance() {
        if (instance == null) {
            synchronized (MusicRepository.class) {
                if (instance == null) {
                    instance = new MusicRepository();
                }
            }
        }
        return instance;
    }
}
