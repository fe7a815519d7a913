/*
 * Binds a list of AudioItem rows into a RecyclerView: title, duration, a Glide thumbnail, a
 * downloading spinner, progress text and a download button. A full bind fills every view and
 * attaches click listeners. A bind with payloads refreshes only the download parts that each
 * payload string names. Download state comes from two MusicRepository maps keyed by
 * LocalBroadcaster.getMusicKey of the item's artistName, and from whether that name exists as a
 * file in the online_music subdirectory.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MusicAdapter extends AnimatedRecyclerAdapter {

    /**
     * Rows as AudioItem objects; the constructor replaces this list with the caller's list, and
     * every bind indexes it by the holder's adapter position.
     */
    public List items = new ArrayList<>();
    public MusicSelectListener listener = null;
    /**
     * Shared by every thumbnail load: the default music icon as placeholder and error image, disk
     * caching of all data, memory cache kept on, decoding at 150 by 150, then center crop.
     */
    public final RequestOptions glideOptions;

    public MusicAdapter(FragmentActivity activity, Fragment fragment, ArrayList arrayList, MusicSelectListener multiCallbackAdapter) {
        new ConcurrentHashMap<>();
        glideOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.ic_default_music))
                .error(R.drawable.ic_default_music))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .skipMemoryCache(false))
                .override(150, 150))
                .centerCrop();
        // Stored in fields inherited from AnimatedRecyclerAdapter; context is used for inflation
        // and resources, fragment scopes the Glide requests.
        this.context = activity;
        this.fragment = fragment;
        items = arrayList;
        listener = multiCallbackAdapter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_music, parent, false);
        MusicBindingHolder holder = new MusicBindingHolder(view);
        // Each child view is looked up once per holder here, so binding does not repeat
        // findViewById.
        holder.thumbImage = view.findViewById(R.id.iv_music_thumb);
        holder.titleText = view.findViewById(R.id.tv_music_title);
        holder.durationText = view.findViewById(R.id.tv_music_duration);
        holder.downloadButton = view.findViewById(R.id.btn_download);
        holder.downloadingGroup = view.findViewById(R.id.group_downloading);
        holder.progressImage = view.findViewById(R.id.prg_downloading);
        holder.progressText = view.findViewById(R.id.tv_progress);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position, List payloads) {
        MusicBindingHolder holder = (MusicBindingHolder) baseHolder;
        // An empty payload list means a full bind through the superclass; otherwise only the parts
        // named by the payloads are touched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            AudioItem audioItem = (AudioItem) items.get(holder.getAdapterPosition());
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                Object payload = it.next();
                // Each payload string maps to one update, and unrecognised payloads are ignored.
                // START only shows the downloading group, UPDATE_BUTTON re-derives button and
                // group visibility, and UPDATE_PERCENT rewrites the progress text.
                if (payload.equals("PAYLOAD_START_DOWNLOAD")) {
                    holder.downloadingGroup.setVisibility(View.VISIBLE);
                } else if (payload.equals("PAYLOAD_UPDATE_BUTTON_DOWNLOAD")) {
                    bindDownloadState(holder);
                } else if (payload.equals("PAYLOAD_UPDATE_PERCENT_DOWNLOAD")) {
                    bindProgress(holder, audioItem);
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicBindingHolder musicBindingHolder = (MusicBindingHolder) holder;
        // An out-of-range position leaves the holder as it was.
        if (position >= 0 && position < items.size()) {
            AudioItem audioItem = (AudioItem) items.get(musicBindingHolder.getAdapterPosition());
            // Locked items show a title built from the album name and title by
            // FileUtils.formatTitle; others show the raw title.
            if (audioItem.isLocked) {
                musicBindingHolder.titleText.setText(FileUtils.formatTitle(context, audioItem.albumName, audioItem.title));
            } else {
                musicBindingHolder.titleText.setText(audioItem.title);
            }

            musicBindingHolder.durationText.setText(VideoCacheHelper.formatMinutesSeconds(audioItem.durationMs));

            // On API 24 and above, the drawable already in the progress image is started if it is
            // an AnimatedVectorDrawable. Older versions get a new SpinnerDrawable on every bind.
            if (Build.VERSION.SDK_INT >= 24) {
                Drawable drawable = musicBindingHolder.progressImage.getDrawable();
                if (drawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable).start();
                }
            } else {
                // 10 dp in pixels plus 0.5; at density 2.0 this is 20.5.
                float centerRadius = 10.0f * context.getResources().getDisplayMetrics().density + 0.5f;
                SpinnerDrawable spinnerDrawable = new SpinnerDrawable(context);
                float strokeWidth = LocalBroadcaster.dpToPx(context, 2.0f);
                // Each ring change is followed by invalidateSelf so the drawable redraws with the
                // new value.
                SpinnerRing ring = spinnerDrawable.ring;
                ring.strokeWidth = strokeWidth;
                ring.paint.setStrokeWidth(strokeWidth);
                spinnerDrawable.invalidateSelf();

                ring.centerRadius = centerRadius;
                spinnerDrawable.invalidateSelf();

                // A one-entry color array keeps the spinner a single orange. colorIndex and
                // currentColor are set directly to that entry.
                int[] color = new int[1];
                color[0] = ContextCompat.getColor(context, R.color.color_orange);

                ring.colors = color;
                ring.colorIndex = 0;
                ring.currentColor = ring.colors[ring.colorIndex];
                spinnerDrawable.invalidateSelf();

                spinnerDrawable.start();
                musicBindingHolder.progressImage.setImageDrawable(spinnerDrawable);
            }

            // The thumbnail source depends on state: selected items load their contentUri, locked
            // items a cover chosen from the mime type, and all others album art. Any exception is
            // printed so the rest of the bind still runs.
            try {
                if (audioItem.isSelected) {
                    Glide.with(fragment).load(audioItem.contentUri)
                            .apply(this.glideOptions)
                            .into(musicBindingHolder.thumbImage);
                } else if (audioItem.isLocked) {
                    Glide.with(fragment).load(CoverUtils.fromMimeType(audioItem.mimeType))
                            .apply(this.glideOptions)
                            .into(musicBindingHolder.thumbImage);
                } else {
                    loadDefaultThumbnail(musicBindingHolder.thumbImage, audioItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Progress and button state are bound after the thumbnail, with the same logic the
            // payload path uses.
            bindProgress(musicBindingHolder, audioItem);
            bindDownloadState(musicBindingHolder);

            // Both listeners receive the item and holder; the last argument, 1 for the download
            // button and 0 for the row, tells CutListener which click it is.
            musicBindingHolder.downloadButton.setOnClickListener(new CutListener(this, audioItem, musicBindingHolder, 1));
            musicBindingHolder.itemView.setOnClickListener(new CutListener(this, audioItem, musicBindingHolder, 0));
        }
    }

    private void loadDefaultThumbnail(ImageView imageView, AudioItem audioItem) {
        RequestManager requestManager = Glide.with(this.fragment);
        // The item's dateAdded is appended as the id segment of the album art content URI.
        Uri songUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), audioItem.dateAdded);
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
        requestBuilder = requestBuilder.load(songUri);
        requestBuilder.apply(this.glideOptions).into(imageView);
    }

    /**
     * Shows the stored progress for the item's key, or 0 when the item is null or the progress map
     * has no entry. The value is written as a bare number.
     */
    public static void bindProgress(MusicBindingHolder musicBindingHolder, AudioItem audioItem) {
        int i = 0;
        if (audioItem != null) {
            MusicRepository instance = MusicRepository.getInstance();
            String musicName = LocalBroadcaster.getMusicKey(audioItem.artistName);
            ProgressMap progressMap = instance.progress;
            if (progressMap.containsKey(musicName)) {
                i = (Integer) progressMap.get(musicName);
            }
        }
        musicBindingHolder.progressText.setText(String.valueOf(i));
    }

    /**
     * Only locked items can be downloading; they are when the repository's downloading map holds
     * their key.
     */
    public static boolean isDownloading(AudioItem audioItem) {
        if (!audioItem.isLocked) {
            return false;
        }
        MusicRepository instance = MusicRepository.getInstance();
        String musicName = LocalBroadcaster.getMusicKey(audioItem.artistName);
        return instance.downloading.containsKey(musicName);
    }

    /**
     * A download is needed only for a locked item whose online_music file named by artistName is
     * missing. A locked, missing, in-progress item therefore shows both the button and the
     * downloading group.
     */
    public final void bindDownloadState(MusicBindingHolder musicBindingHolder) {
        AudioItem audioItem = (AudioItem) items.get(musicBindingHolder.getAdapterPosition());
        boolean isDownloading = isDownloading(audioItem);
        boolean needsDownload = false;
        if (audioItem.isLocked) {
            String localPath = new File(FileUtils.getSubDirectory(context, "online_music").getAbsolutePath(), audioItem.artistName).getAbsolutePath();
            File file = new File(localPath);
            needsDownload = !file.exists();
        }
        musicBindingHolder.downloadButton.setVisibility(needsDownload ? View.VISIBLE : View.GONE);
        musicBindingHolder.downloadingGroup.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
        if (isDownloading) {
            bindProgress(musicBindingHolder, audioItem);
        } else {
            // When not downloading, the progress text is reset to 0 so a recycled holder does not
            // keep an old value.
            musicBindingHolder.progressText.setText(String.valueOf(0));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
