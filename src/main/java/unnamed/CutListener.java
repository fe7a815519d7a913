package unnamed;

import android.view.View;

import com.jalvomex.photomusic.bean.AudioItem;

/**
 * Taps on a MusicAdapter row: kind 0 the row, kind 1 its download button. Both hand the track to
 * the adapter's listener, which plays a locked track only once its file is kept; the button does
 * nothing while that track is being fetched.
 */
public final class CutListener implements View.OnClickListener {
    public final MusicAdapter adapter;
    public final AudioItem audioItem;
    public final MusicBindingHolder holder;
    public final int kind;

    public CutListener(MusicAdapter adapter, AudioItem audioItem, MusicBindingHolder holder, int kind) {
        this.adapter = adapter;
        this.audioItem = audioItem;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (ImageUtils.isThrottled() || adapter.listener == null) {
            return;
        }
        switch (kind) {
            case 1:
                if (MusicAdapter.isDownloading(audioItem)) {
                    return;
                }
                adapter.listener.selectMusic(audioItem);
                adapter.notifyItemChanged(holder.getAdapterPosition(), "PAYLOAD_UPDATE_BUTTON_DOWNLOAD");
                break;
            default:
                adapter.listener.selectMusic(audioItem);
                break;
        }
    }
}
