/*
 * Passes seek, duration, position, playing and canHandle calls straight to a delegate
 * PlaybackControl, and adds a track list fixed at construction.
 */
package unnamed;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class PlaybackWrapper implements PlaybackControl {
    public final PlaybackControl delegate;
    public final ImmutableList items;

    public PlaybackWrapper(PlaybackControl delegate, List items) {
        this.delegate = delegate;
        // Guava's copyOf takes a snapshot, so later changes to the caller's list never show here,
        // and a null element throws NullPointerException.
        this.items = ImmutableList.copyOf(items);
    }

    @Override
    public final void seekTo(long position) {
        this.delegate.seekTo(position);
    }

    @Override
    public final long getDuration() {
        return this.delegate.getDuration();
    }

    public final ImmutableList getTrackList() {
        return this.items;
    }

    @Override
    public final boolean canHandle(MediaReference input) {
        return this.delegate.canHandle(input);
    }

    @Override
    public final long getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public final boolean isPlaying() {
        return this.delegate.isPlaying();
    }
}
