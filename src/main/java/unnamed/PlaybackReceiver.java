package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the frame generation's local broadcasts (progress, missing resource, no space) to the
 * slideshow editor.
 */
public final class PlaybackReceiver extends BroadcastReceiver {
    public final ProjectMainFragment fragment;

    public PlaybackReceiver(ProjectMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            fragment.onReceiveIntent(new BroadcastEvent(1, intent));
        }
    }
}
