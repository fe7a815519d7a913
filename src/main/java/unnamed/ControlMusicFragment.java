/*
 * Shows the selected music track in an editor panel and routes its buttons. On view creation it
 * loads the track named by the transition config's music index and binds its title, duration and
 * thumbnail. Speed and volume open dialogs that share the activity-scoped EditorViewModel, and
 * replace or select open a music picker in the activity's frame layout. The musicPlayer, when set,
 * is paused whenever a dialog is requested or the picker opens.
 */
package unnamed;

import android.content.ContentUris;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.MediaItem;

public class ControlMusicFragment extends BaseFragment implements View.OnClickListener {
    public PlayerHost musicPlayer = null;
    /**
     * Set only by bindMusic; openDialog will not open a dialog while it is null or has an empty
     * path.
     */
    public AudioItem selectedMusic = null;
    /**
     * Placeholder and error both show the default music icon, and images are sized to 150x150 and
     * center-cropped, with memory caching and automatic disk caching.
     */
    public final RequestOptions requestOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.ic_default_music)).error(R.drawable.ic_default_music)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(false)).override(150, 150)).centerCrop();
    public TextView titleView;
    public TextView durationView;
    public ImageFilterView thumbnailView;
    public EditorViewModel viewModel;

    /**
     * When ImageUtils.isThrottled or BaseFragment.containsVisibleOf reports true, nothing happens,
     * not even the pause. Otherwise the player is paused first, and a dialog is created only for a
     * track with a path. A class other than the two dialogs does nothing past that point.
     */
    public final void openDialog(View view, Class cls) {
        if (ImageUtils.isThrottled() || BaseFragment.containsVisibleOf(getChildFragmentManager(), cls)) {
            return;
        }
        PlayerHost playerHost = this.musicPlayer;
        if (playerHost != null) {
            playerHost.player.pause();
        }
        MediaItem mediaItem = this.selectedMusic;
        // With no track or an empty path, the user sees the not-changed-music toast and no dialog
        // opens, even though the player has already been paused.
        if (mediaItem == null || TextUtils.isEmpty(mediaItem.path)) {
            ToastHelper.cancel();
            ToastHelper.show(this.attachedHost, R.string.you_have_not_changed_music);
            return;
        }
        if (cls.equals(SpeedDialog.class)) {
            EditorViewModel editorViewModel = this.viewModel;
            SpeedDialog speedDialog = new SpeedDialog();
            // The dialog gets the clicked view and the shared view model before showNow attaches
            // it synchronously under its class name as tag.
            speedDialog.rootView = view;
            speedDialog.speedStore = editorViewModel;
            if (speedDialog.getDialog() != null) {
                speedDialog.getDialog().setCanceledOnTouchOutside(true);
            }
            speedDialog.showNow(getChildFragmentManager(), SpeedDialog.class.getName());
            return;
        }
        if (cls.equals(VolumeDialog.class)) {
            EditorViewModel editorViewModel2 = this.viewModel;
            VolumeDialog volumeDialog = new VolumeDialog();
            volumeDialog.rootView = view;
            volumeDialog.volumeStore = editorViewModel2;
            if (volumeDialog.getDialog() != null) {
                volumeDialog.getDialog().setCanceledOnTouchOutside(true);
            }
            volumeDialog.showNow(getChildFragmentManager(), VolumeDialog.class.getName());
        }
    }

    /**
     * Stores the item first so that later dialog and picker actions see it, then fills in the
     * title, duration and thumbnail.
     */
    public final void bindMusic(AudioItem audioItem) {
        this.selectedMusic = audioItem;
        if (audioItem.isLocked) {
            this.titleView.setText(FileUtils.formatTitle(this.attachedHost, audioItem.albumName, audioItem.title));
        } else {
            this.titleView.setText(audioItem.title);
        }
        // Selecting the TextView lets it scroll when its layout uses marquee ellipsizing.
        this.titleView.setSelected(true);
        TextView textView = this.durationView;
        // findViewById may return null here, so the duration view is checked; the title and
        // thumbnail views are not checked.
        if (textView != null) {
            textView.setText(VideoCacheHelper.formatMinutesSeconds(audioItem.durationMs));
        }
        try {
            boolean selected = audioItem.isSelected;
            long dateAdded = audioItem.dateAdded;
            if (selected) {
                com.bumptech.glide.Glide.with(this).load(audioItem.contentUri).apply(this.requestOptions).into(this.thumbnailView);
            } else if (audioItem.isLocked) {
                com.bumptech.glide.Glide.with(this).load(CoverUtils.fromMimeType(audioItem.mimeType)).apply(this.requestOptions).into(this.thumbnailView);
            } else {
                RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), dateAdded);
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                requestBuilder = requestBuilder.load(albumArtUri);
                (requestBuilder.apply(this.requestOptions).signature(new ObjectKey(dateAdded))).into(this.thumbnailView);
            }
        } catch (Exception e) {
            // A load failure is only printed, so binding still completes.
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mix_speed:
                openDialog(view, SpeedDialog.class);
                break;
            case R.id.btn_mix_volume:
                openDialog(view, VolumeDialog.class);
                break;
            case R.id.btn_replace:
            // Both replace and the selection area open the picker with the current track and a
            // MultiCallbackAdapter over this fragment as cutListener. The picker replaces the
            // content of the activity's frame_layout.
            case R.id.view_select_music2:
                AudioItem audioItem = this.selectedMusic;
                MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(this);
                MusicPickerFragment musicPickerFragment = new MusicPickerFragment();
                musicPickerFragment.currentMusic = audioItem;
                musicPickerFragment.cutListener = multiCallbackAdapter;
                replaceActivityFragment(musicPickerFragment, R.id.frame_layout, 0);
                // The keyboard is hidden only while the fragment is not stopped, and the player is
                // paused after the fragment is replaced.
                if (!this.stopped) {
                    VideoCacheHelper.hideKeyboard(this.attachedHost, this.attachedHost.getCurrentFocus());
                }
                PlayerHost playerHost = this.musicPlayer;
                if (playerHost != null) {
                    playerHost.player.pause();
                    break;
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.control_music_fragment2, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Taking the view model from the activity's ViewModelProvider gives this fragment and the
        // dialogs it opens one shared EditorViewModel.
        this.viewModel = (EditorViewModel) new ViewModelProvider(requireActivity()).get(EditorViewModel.class);
        this.titleView = (TextView) view.findViewById(R.id.tv_selected_title);
        this.durationView = (TextView) view.findViewById(R.id.tv_selected_duration);
        this.thumbnailView = (ImageFilterView) view.findViewById(R.id.iv_music_thumb);
        view.findViewById(R.id.btn_mix_volume).setOnClickListener(this);
        view.findViewById(R.id.btn_mix_speed).setOnClickListener(this);
        view.findViewById(R.id.btn_replace).setOnClickListener(this);
        view.findViewById(R.id.view_select_music2).setOnClickListener(this);
        // The views must be found before bindMusic writes to them. Before binding, the loaded
        // item's duration is replaced with FileUtils.getMusicDuration for the same index.
        int musicIndex = TransitionSettings.getInstance().getConfig().getMusicIndex();
        AudioItem audioItem = FileUtils.loadMusic(this.attachedHost, musicIndex);
        audioItem.durationMs = FileUtils.getMusicDuration(musicIndex);
        bindMusic(audioItem);
        // The volume dialog starts from the slideshow's music volume, and what it sets is handed to
        // the editor's preview (ProjectLiveData.musicVolume).
        EditorViewModel.setVolume(ResourceLoader.getInstance().musicVolume);
        VolumePrefs.volumeData.observe(getViewLifecycleOwner(), volume -> ProjectLiveData.musicVolume.setValue(volume));
    }
}
