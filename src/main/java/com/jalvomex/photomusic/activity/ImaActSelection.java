/*
 * Lets the user pick gallery images: a vertical album list, a three-column grid of the chosen
 * album and a four-column grid of the current selection in a sliding panel. The selection lives in
 * the shared MyApplication.selectedImages list, so adapters, their listeners and later screens all
 * see the same items. The count label is rebuilt whenever the selection may have changed. Next and
 * Done need more than two selected images; they then either open ImaActEdit or, when started with
 * extra_from_preview, return result -1 (RESULT_OK) and finish. Back first collapses an open panel,
 * and otherwise leaves by one of three routes chosen by the launch extras.
 */
package com.jalvomex.photomusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.adapter.SelectedImageAdapter;
import com.jalvomex.photomusic.view.EmptyRecyclerView;
import com.jalvomex.photomusic.view.SlidingUpPanelLayout;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumPanelListener;
import unnamed.AlbumSelectListener;
import unnamed.BaseActivity;
import unnamed.ImageAdapter;
import unnamed.ImageData;
import unnamed.ImageSelectListener;
import unnamed.ListAnimator;
import unnamed.MediaUtils;
import unnamed.PanelState;
import unnamed.SelectedImageListener;

public class ImaActSelection extends BaseActivity implements View.OnClickListener {

    public EmptyRecyclerView selectedList;

    public RecyclerView albumList;

    public TextView countText;
    public RecyclerView imageList;

    public Toolbar toolbar;


    public ImageView dragHandle;
    public SlidingUpPanelLayout slidingPanel;
    public MyApplication app;
    public ImageAdapter imageAdapter;
    public View defaultHomeScreenPanel;

    public AlbumAdapter albumAdapter;

    public SelectedImageAdapter selectedAdapter;

    /**
     * Set from whether the intent has the extra at all; the extra's value is never read.
     */
    public boolean isFromCamera = false;
    public boolean isFromPreview = false;

    static {
        new ArrayList<>();
    }


    /**
     * loadImages runs before the adapters and listeners are built, so the app's bucket collections
     * are filled by then.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sli_lay2);
        this.app = MyApplication.instance;
        this.app.loadImages();
        this.isFromPreview = getIntent().hasExtra("extra_from_preview");
        this.isFromCamera = getIntent().hasExtra("isFromCameraNotification");

        this.countText = findViewById(R.id.tvImageCount);
       findViewById(R.id.tv_next).setOnClickListener(this);

        this.albumList = findViewById(R.id.rvAlbum);
        this.imageList = findViewById(R.id.rvImageAlbum);
        this.selectedList = findViewById(R.id.rvSelectedImagesList);
        this.slidingPanel = findViewById(R.id.sliding_layouts);
        this.dragHandle = findViewById(R.id.iv_drag);
        this.slidingPanel.setDragView(this.dragHandle);
        SlidingUpPanelLayout slidingUpPanelLayout = this.slidingPanel;
        AlbumPanelListener panelListener = new AlbumPanelListener(this);
        // Adds the listener while holding the list's own monitor.
        synchronized (slidingUpPanelLayout.slideListeners) {
            slidingUpPanelLayout.slideListeners.add(panelListener);
        }
        this.defaultHomeScreenPanel = findViewById(R.id.default_home_screen_panel);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.albumAdapter = new AlbumAdapter(this);
        this.imageAdapter = new ImageAdapter(this);
        this.selectedAdapter = new SelectedImageAdapter(this);
        this.albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.albumList.setItemAnimator(new ListAnimator());
        this.albumList.setAdapter(this.albumAdapter);
        imageList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        imageList.setItemAnimator(new ListAnimator());
        imageList.setAdapter(imageAdapter);
        selectedList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        selectedList.setItemAnimator(new ListAnimator());
        selectedList.setAdapter(selectedAdapter);
        selectedList.emptyView = findViewById(R.id.list_empty);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        countText.setText(String.valueOf(app.selectedImages.size()));

       albumAdapter.listener = new AlbumSelectListener(this);

       imageAdapter.listener = new ImageSelectListener(this, 7);

        selectedAdapter.listener = new SelectedImageListener(this,7);

        // Replaces the plain number set just above with the styled label.
        updateSelectedCount();
    }

    /**
     * Builds "<selected> N <image>" and colors only the number white. If the selected string were
     * "Selected" and 12 images were chosen, the span would run from 9 to 11 and cover "12".
     */
    public final void updateSelectedCount() {

        String firstWord = getString(R.string.selected);

        String totalCount = getString(R.string.selected) + " " + app.selectedImages.size();
        int color = getResources().getColor(R.color.white);

        String heyCount = getString(R.string.selected) + " " + app.selectedImages.size() + " " + getString(R.string.image);

        SpannableString spannableString = new SpannableString(heyCount);
        spannableString.setSpan(new ForegroundColorSpan(color), firstWord.length() + 1, totalCount.length(), 0);
        countText.setText(spannableString);
    }


    /**
     * A request 999 result replaces the entry at MyApplication.columnCount with a new ImageData
     * that holds only the returned ImgPath. The selection must already be longer than that index,
     * or remove() throws. The adapter is then rebuilt, and its listener set again, because the new
     * adapter starts without one.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK) {
            app.selectedImages.remove(MyApplication.columnCount);
            ImageData imageDetail = new ImageData();
            imageDetail.imagePath = data.getExtras().getString("ImgPath");
            app.selectedImages.add(MyApplication.columnCount, imageDetail);
            selectedAdapter = new SelectedImageAdapter(this);
            selectedList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            selectedList.setItemAnimator(new ListAnimator());
            selectedList.setAdapter(selectedAdapter);
            selectedList.emptyView = findViewById(R.id.list_empty);
            selectedAdapter.listener = new SelectedImageListener(this, 7);
        }
    }


    /**
     * In preview mode the list ends with the same items in the same order, and the method returns
     * true after finishing. Otherwise it opens ImaActEdit, leaves this screen on the back stack
     * and returns false; neither caller uses the result.
     */
    public final boolean proceedToEdit() {
        if (this.isFromPreview) {
            ArrayList<ImageData> _tempSelectedImages = new ArrayList();
            _tempSelectedImages.addAll(this.app.selectedImages);
            this.app.selectedImages.clear();
            for (int i = 0; i < _tempSelectedImages.size(); i++) {
                this.app.selectedImages.add(_tempSelectedImages.get(i));
            }
            setResult(-1);
            finish();
            return true;
        } else {
            Intent editActivity = new Intent(this, ImaActEdit.class);

            editActivity.putExtra("isFromCameraNotification", false);
            editActivity.putExtra("KEY", "FromImageSelection");
            startActivity(editActivity);
        }
        return false;
    }

    /**
     * An expanded or anchored panel is collapsed first. Only after that does back leave the
     * screen.
     */
    @Override // android.app.Activity
    public final void onBackPressed() {
        SlidingUpPanelLayout slidingUpPanelLayout = this.slidingPanel;
        if (slidingUpPanelLayout == null || !(slidingUpPanelLayout.panelState == PanelState.EXPANDED || this.slidingPanel.panelState == PanelState.ANCHORED)) {
            // A camera-notification launch returns to MainAct with CLEAR_TOP and releaseMemory
            // empties the selection. A preview launch keeps the selection and reports RESULT_OK. A
            // normal launch also empties the recent list.
            if (this.isFromCamera) {
                startActivity(new Intent(this, MainAct.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                this.app.releaseMemory();
                finish();
                return;
            } else if (this.isFromPreview) {
                setResult(-1);
                finish();
                return;
            } else {
                this.app.recentImages.clear();
                this.app.releaseMemory();
                startActivity(new Intent(this, MainAct.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                super.onBackPressed();
                return;
            }
        }
        slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
    }

    /**
     * Set in onPause, so onResume refreshes the views only when returning to this screen and not
     * on first start.
     */
    public boolean wasPaused = false;

    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // MainAct's static flag makes this screen close as soon as it comes back into view.
        if (MainAct.isExiting) {
            finish();
            return;
        }
        if (wasPaused) {
            wasPaused = false;
            updateSelectedCount();
            imageAdapter.refreshAll();
            selectedAdapter.refreshAll();
        }
        this.app.loadImages();

        // Fixes the index that a later request 999 result in onActivityResult will replace.
        MyApplication.columnCount = 2;
    }

    /**
     * At least three selected images are needed to go on; fewer shows a long toast (duration 1 is
     * LENGTH_LONG).
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            if (this.app.selectedImages.size() > 2) {
                if (!this.isFromPreview) {
                    proceedToEdit();
                    return;
                } else {
                    setResult(-1);
                    finish();
                    return;
                }
            }
            Toast.makeText(this, getString(R.string.select_2_image), 1).show();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selection, menu);

        // In preview mode the clear item is removed, so the selection cannot be wiped from there.
        if (isFromPreview) {
            menu.removeItem(R.id.menu_clear);
        }

        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    getApplicationContext();
                    subMenu.getItem(j);
                    String[] names = MediaUtils.names;
                }
            }
            getApplicationContext();
            String[] names = MediaUtils.names;
        }

        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_clear:
                // Removing from the last index down keeps the remaining indices valid while each
                // item's selectedCount is lowered.
                for (int i = this.app.selectedImages.size() - 1; i >= 0; i--) {
                    this.app.removeSelectedImage(i);
                }
                updateSelectedCount();
                selectedAdapter.refreshAll();
                imageAdapter.refreshAll();
                break;
            // Same rule as the Next button. The preview path returns false at once and skips the
            // superclass call made by every other case.
            case R.id.menu_done:
                if (this.app.selectedImages.size() > 2) {
                    if (!this.isFromPreview) {
                        proceedToEdit();
                        break;
                    } else {
                        setResult(-1);
                        finish();
                        return false;
                    }
                } else {
                    Toast.makeText(this, getString(R.string.select_2_image), 1).show();
                    break;
                }
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
