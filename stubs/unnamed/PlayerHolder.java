// Stand-in for the holder of a video player whose controls are toggled (DispatchRunnable kind 20).
package unnamed;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;

public final class PlayerHolder {
    public final BetterVideoPlayer player;

    public PlayerHolder(BetterVideoPlayer player) {
        this.player = player;
    }
}
