/*
 * Hosts the photo-to-video flow, starting with GalleryImageFragment in the main container. It
 * creates ProjectViewModel and EditorViewModel in this activity's scope, keeps the screen on and
 * loads a banner into the ad frame. Back presses go first to an export screen in the full-screen
 * container, then to the known fragment in the main container, and any other BaseFragment is
 * popped.
 */
package com.jalvomex.photomusic.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.music.photo.videos.videomaker.R;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.EditorViewModel;
import unnamed.ExportProgressFragment;
import unnamed.FileUtils;
import unnamed.GalleryImageFragment;
import unnamed.MusicPickerFragment;
import unnamed.PhotoEditorFragment;
import unnamed.ProjectMainFragment;
import unnamed.ProjectViewModel;

public class MainVideoActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frFragment = fm.findFragmentById(R.id.frame_layout);
        Fragment frFullAcFragment = fm.findFragmentById(R.id.frame_layout_full_ac);

        // The full-screen container wins, so an export screen there takes the back press over
        // whatever sits in the main container.
        if (frFullAcFragment instanceof ExportProgressFragment) {
            ((ExportProgressFragment) frFullAcFragment).goBack();
        } else if (frFragment instanceof GalleryImageFragment) {
            ((GalleryImageFragment) frFragment).goBack();
        } else if (frFragment instanceof ProjectMainFragment) {
            ((ProjectMainFragment) frFragment).goBack();
        } else if (frFragment instanceof ExportProgressFragment) {
            ((ExportProgressFragment) frFragment).goBack();
        } else if (frFragment instanceof PhotoEditorFragment) {
            ((PhotoEditorFragment) frFragment).goBack();
        } else if (frFragment instanceof MusicPickerFragment) {
            ((MusicPickerFragment) frFragment).goBack();
        } else if (frFragment instanceof BaseFragment) {
            // This pop is queued rather than immediate, so the back stack changes after this
            // method returns.
            fm.popBackStack();
        } else {
            // Reached only when the main container holds no BaseFragment, including when it is
            // empty.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_editor_activity);

        // Both view models are created here, so fragments that request them from this activity
        // share the same instances.
        ProjectViewModel viewModel = (ProjectViewModel) new ViewModelProvider(this).get(ProjectViewModel.class);
        EditorViewModel editorViewModel = (EditorViewModel) new ViewModelProvider(this).get(EditorViewModel.class);

        if (getWindow() != null) {
            // The screen stays on while this activity's window is showing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        FrameLayout flAds = (FrameLayout) findViewById(R.id.fl_banner_ads_ac);
        FileUtils.loadBanner(this, flAds);
        Log.d("zzPMLife", "onCreate: PMEA");

        // Load first fragment
        addFragment(new GalleryImageFragment());
    }
}
