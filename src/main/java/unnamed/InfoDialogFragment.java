/*
 * Fills a dialog with one saved video's details. Name, path and resolution come straight from the
 * VideoItem, while the byte count, and the date when none is stored, are read from the file at its
 * path. The video field must be set before the views are built, because initViews reads it without
 * a null check.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.jalvomex.photomusic.bean.VideoItem;
import com.music.photo.videos.videomaker.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * The details of one saved video: name, location, length, resolution, size on disk and date.
 */
public final class InfoDialogFragment extends DialogFragmentBase {
    public VideoItem video;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_video_info;
    }

    @Override
    public final void initViews(View view) {
        // Length and last-modified time come from disk. A missing file gives 0 for both, and the
        // date shown falls back to lastModified only when createdDate is not above 0.
        File file = new File(this.video.path);
        ((TextView) view.findViewById(R.id.tv_info_name)).setText(this.video.title);
        ((TextView) view.findViewById(R.id.tv_info_path)).setText(this.video.path);
        ((TextView) view.findViewById(R.id.tv_info_duration)).setText(StudioAdapter.formatDuration(this.video.size));
        ((TextView) view.findViewById(R.id.tv_info_resolution)).setText(this.video.resolution);
        ((TextView) view.findViewById(R.id.tv_info_size)).setText(Formatter.formatShortFileSize(view.getContext(), file.length()));
        ((TextView) view.findViewById(R.id.tv_info_date)).setText(DateFormat.getDateTimeInstance().format(new Date(this.video.createdDate > 0 ? this.video.createdDate : file.lastModified())));
        view.findViewById(R.id.tv_info_ok).setOnClickListener(v -> dismiss());
    }
}
