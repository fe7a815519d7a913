/*
 * Shows the videos held by VideoCacheHelper in a grid and lets the user filter them by album.
 * onViewCreated binds the views, builds a grid adapter over the fragment's own videos list,
 * registers videoReceiver for the load-complete broadcast and calls loadVideos; onDestroyView
 * unregisters the receiver. loadVideos either starts a load or copies the cached videos and
 * rebuilds albums, with an all-videos album first. onAlbumSelected swaps in one album's videos,
 * while goBack and closeAlbumList manage the child album list.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoGalleryFragment extends BaseFragment implements AlbumListener {
    /**
     * Static, so shared by every instance; when set, the next loadVideos clears it and starts one
     * load even if videos are cached.
     */
    public static final AtomicBoolean loadInProgress = new AtomicBoolean(false);
    /**
     * Backing list of galleryAdapter, so its contents are replaced in place and followed by
     * notifyDataSetChanged instead of reassigning the field.
     */
    public final ArrayList videos = new ArrayList();
    public final ArrayList albums = new ArrayList();

    public boolean albumListOpen = false;


    /**
     * Per-instance guard so an empty cache starts at most one load from this fragment.
     */
    public final AtomicBoolean loadRequested = new AtomicBoolean(false);
    public final Object lock = new Object();
    public View progressLayout;
    public View emptyLayout;
    public TextView albumNameView;
    public View arrowView;
    public RecyclerView recyclerView;
    public VideoGridAdapter galleryAdapter;

    public int position;

    public final VideoLoadReceiver videoReceiver = new VideoLoadReceiver(this);


    @Override
    public final void goBack() {
        // Back first closes an open album list and only finishes the activity when no list is
        // open.
        if (albumListOpen) {
            closeAlbumList();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void closeAlbumList() {
        albumListOpen = false;
        Fragment f = getChildFragmentManager().findFragmentById(R.id.frame_layout_album);
        if (f instanceof AlbumListFragment && f.isVisible()) {
            FragmentManager fm = getChildFragmentManager();
            String tag = f.getClass().getName();
            // POP_BACK_STACK_INCLUSIVE pops the entry named with the fragment's class name along
            // with every entry above it.
            fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Reset even when no album fragment was visible, so the arrow always shows the closed
        // state.
        arrowView.setRotation(0.0f);
    }

    // Groups the cached videos by album and refreshes the list, or starts loading them.
    public final void loadVideos() {
        // Progress stays visible on each early return below and is hidden only after the albums
        // are rebuilt.
        setVisible(progressLayout);
        if (((AtomicBoolean) VideoCacheHelper.getInstance().loading).get()) {
            return;
        }

        // compareAndSet(true, false) tests and clears the flag in one step, so each setting forces
        // exactly one load.
        if (loadInProgress.compareAndSet(true, false)) {
            VideoCacheHelper.getInstance().load(attachedHost.getApplicationContext());
            return;
        }
        boolean cacheReady = ((List) VideoCacheHelper.getInstance().videos).size() != 0;
        // Only the first call with an empty cache starts a load; once loadRequested is true, an
        // empty cache falls through and shows emptyLayout.
        if (!cacheReady && loadRequested.compareAndSet(false, true)) {
            VideoCacheHelper.getInstance().load(attachedHost.getApplicationContext());
            return;
        }
        videos.clear();
        videos.addAll(((List) VideoCacheHelper.getInstance().videos));
        if (videos.size() == 0) {
            setVisible(emptyLayout);
        } else {
            setGone(emptyLayout);
        }
        // Groups by VideoItem.album, and a HashMap also accepts a null album as a key. For videos
        // A in X, B in Y and C in X, the map holds X with [A, C] and Y with [B].
        HashMap map = new HashMap();
        for (int i = 0; i < videos.size(); i++) {
            String albumName = ((VideoItem) videos.get(i)).album;

            // A list is created when the album is absent or mapped to null, so each album gets one
            // list that later videos append to.
            if (!map.containsKey(albumName) || map.containsKey(albumName) && map.get(albumName) == null) {
                map.put(albumName, new ArrayList());
            }

            List videoList = (List) map.get(albumName);
            if (videoList != null) {
                videoList.add(videos.get(i));
            }
        }
        albums.clear();
        // The all-videos album gets a copy because onAlbumSelected clears and refills videos. In
        // the example, albums becomes all-videos [A, B, C], then X and Y in HashMap order, not in
        // video order.
        albums.add(new AlbumItem(getString(R.string.gallery_all_videos), new ArrayList(videos)));
        for (String s : (Set<String>) map.keySet()) {
            albums.add(new AlbumItem(s, (List) map.get(s)));
        }

        setGone(progressLayout);
        if (albumNameView != null) {
            albumNameView.setText(getString(R.string.gallery_all_videos));
        }
        if (galleryAdapter != null) {
            galleryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onAlbumSelected(AlbumItem album) {
        // Ignored while ImageUtils reports throttling, or when the album is null or has no videos,
        // so the grid never switches to an empty album.
        if (ImageUtils.isThrottled() || album == null || album.videos == null || album.videos.size() == 0) {
            return;
        }
        albumNameView.setText(album.name);
        videos.clear();
        videos.addAll(album.videos);
        albumNameView.setText(album.name);
        if (galleryAdapter != null) {
            galleryAdapter.notifyDataSetChanged();
        }
        if (videos.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
        closeAlbumList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_video, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = view.findViewById(R.id.layout_progress);
        emptyLayout = view.findViewById(R.id.layout_no_video);
        albumNameView = (TextView) view.findViewById(R.id.tv_album_name);
        arrowView = view.findViewById(R.id.ic_arrow_down);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        VideoGridAdapter adapter = new VideoGridAdapter(this.attachedHost, this.videos, 1);
        VideoClickListener listener = new VideoClickListener(this);
        adapter.clickListener = listener;
        galleryAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // The column count comes from the span_count_gallery integer resource.
        recyclerView.setLayoutManager(new GridLayoutManager(attachedHost, getResources().getInteger(R.integer.span_count_gallery)));
        // GalleryClickListener is built with 1 for the back button and 0 for the album selector.
        view.findViewById(R.id.btn_back).setOnClickListener(new GalleryClickListener(this, 1));
        view.findViewById(R.id.btn_select_album).setOnClickListener(new GalleryClickListener(this, 0));

        BroadcastHelper broadcasts = BroadcastHelper.getInstance(attachedHost);
        IntentFilter filter = new IntentFilter("NOTIFICATION_LOAD_VIDEO_COMPLETE");
        // Registered before loadVideos runs, so the fragment is already listening for the
        // completion broadcast of a load started in that call.
        broadcasts.registerReceiver(videoReceiver, filter);
        loadVideos();
        AnalyticsLogger.logEvent("screen_extra_select_video");
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver added in onViewCreated, tying both to the view's lifetime.
        BroadcastHelper.getInstance(attachedHost).unregisterReceiver(videoReceiver);
        super.onDestroyView();
    }
}
