package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Receives the bundled tracks (BackgroundTask of MyApplication2) for the picker's library tab.
 * `count` ends as the number of tracks listed.
 */
public final class ResultListener implements TaskListener {
    public final MusicPickerFragment picker;
    public final AtomicInteger count;

    public ResultListener(MusicPickerFragment picker, AtomicInteger count) {
        this.picker = picker;
        this.count = count;
    }

    @Override
    public final void onSuccess(Object result) {
        picker.selectedList.clear();
        if (result instanceof List) {
            for (Object item : (List) result) {
                // A track that could not be read is left out.
                if (item != null) {
                    picker.selectedList.add(item);
                    count.incrementAndGet();
                }
            }
        }
        picker.refreshSelectedCount(0);
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        picker.refreshSelectedCount(0);
    }
}
