/*
 * Hosts one of three video edit screens, chosen by an integer extra in the launching intent. When
 * the intent carries a VideoItem, the matching editor fragment is built with the item's path, a
 * file Uri made from that path and a MultiCallbackAdapter bound to this activity, and then added
 * directly. Without a VideoItem, a VideoGalleryFragment is added and given the function number
 * instead. Any number other than 1, 2 or 3 finishes the activity. Back presses go first to an
 * export screen in the full-screen container, then to the known fragment in the main container.
 */
package com.jalvomex.photomusic.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.VideoItem;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ChangeMusicFragment;
import unnamed.CutVideoFragment;
import unnamed.EditorViewModel;
import unnamed.ExportProgressFragment;
import unnamed.FileUtils;
import unnamed.MultiCallbackAdapter;
import unnamed.MusicPickerFragment;
import unnamed.SpeedVideoFragment;
import unnamed.VideoGalleryFragment;

public class ExtraEditorActivity extends BaseActivity {

    /**
     * Set from the intent in onCreate: 1, 2 or 3 selects a screen, and -1 when the extra is
     * absent, which ends in finish().
     */
    public int functionType;

    @Override
    public final void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frFragment = fm.findFragmentById(R.id.frame_layout);
        Fragment frFullAcFragment = fm.findFragmentById(R.id.frame_layout_full_ac);

        // The full-screen container is checked first, so an export screen shown there takes the
        // back press even while another fragment sits in the main container.
        if (frFullAcFragment instanceof ExportProgressFragment) {
            ((ExportProgressFragment) frFullAcFragment).goBack();
        } else if (frFragment instanceof VideoGalleryFragment) {
            ((VideoGalleryFragment) frFragment).goBack();
        } else if (frFragment instanceof MusicPickerFragment){
            ((MusicPickerFragment) frFragment).goBack();
        } else if (frFragment instanceof ExportProgressFragment) {
            ((ExportProgressFragment) frFragment).goBack();
        } else if (frFragment instanceof ChangeMusicFragment) {
            ((ChangeMusicFragment) frFragment).goBack();
        } else if (frFragment instanceof CutVideoFragment) {
            ((CutVideoFragment) frFragment).goBack();
        } else if (frFragment instanceof SpeedVideoFragment) {
            ((SpeedVideoFragment) frFragment).goBack();
        } else if (frFragment instanceof BaseFragment){
            // Any other BaseFragment is popped synchronously, so the previous entry is showing
            // before this method returns.
            fm.popBackStackImmediate();
        }else {
            // Reached only when the main container holds no BaseFragment, including when it is
            // empty.
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_editor);

        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Requesting the view model creates it in this activity's scope, so fragments that ask the
        // same provider for this activity get the same instance.
        EditorViewModel editorViewModel = new ViewModelProvider(this).get(EditorViewModel.class);

        FrameLayout flAds = (FrameLayout) findViewById(R.id.fl_banner_ads_ac);
        FileUtils.loadBanner(this, flAds);


        Intent intent = getIntent();

        // A null intent ends the activity before any fragment is added.
        if (intent == null) {
            finish();
            return;
        }
        functionType = intent.getIntExtra(
                "com.extra.EXTRA_FUNCTION_TYPE",
                -1);

        VideoItem videoItem = intent.getParcelableExtra(
                "com.extra.EXTRA_SERIALIZABLE_VIDEO"
        );

        if (videoItem != null) {
            switch (functionType) {
                case 1:
                    ChangeMusicFragment changeMusicFragment = new ChangeMusicFragment();
                    changeMusicFragment.videoPath = videoItem.path;
                    // For the music screen, the audio Uri starts out pointing at the video file
                    // itself, so the video's own track is the initial audio.
                    changeMusicFragment.audioUri = Uri.fromFile(new File(videoItem.path));
                    // The item's duration is passed along as the starting duration.
                    changeMusicFragment.initialDuration = videoItem.duration;
                    changeMusicFragment.pendingDialog = new MultiCallbackAdapter(this);
                    addFragment(changeMusicFragment);
                    break;
                case 2:
                    String filePath = videoItem.path;
                    CutVideoFragment cutVideoFragment = new CutVideoFragment();
                    cutVideoFragment.videoPath = filePath;
                    cutVideoFragment.videoUri = Uri.fromFile(new File(filePath));
                    cutVideoFragment.pendingTask = new MultiCallbackAdapter(this);
                    addFragment(cutVideoFragment);
                    break;

                case 3:
                    String path = videoItem.path;
                    SpeedVideoFragment speedVideoFragment = new SpeedVideoFragment();
                    speedVideoFragment.videoPath = path;
                    speedVideoFragment.videoUri = Uri.fromFile(new File(path));
                    speedVideoFragment.pendingDialog = new MultiCallbackAdapter(this);
                    addFragment(speedVideoFragment);
                    break;

                // A VideoItem with any other function number, including the default -1, finishes
                // the activity with no fragment added.
                default:
                    finish();
                    break;
            }
        } else {
            switch (functionType) {
                case 1:
                case 2:
                case 3:
                    VideoGalleryFragment videoGalleryFragment = new VideoGalleryFragment();
                    // The gallery receives the same 1, 2 or 3 as its position.
                    videoGalleryFragment.position = functionType;
                    addFragment(videoGalleryFragment);
                    break;

                default:
                    finish();
                    break;
            }
        }
    }
}
