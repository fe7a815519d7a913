/*
 * Lists the saved videos in a single-column grid, lets the user sort them, select several with
 * checkboxes and delete them, and also shows a banner ad and a rate-the-app prompt. loadVideos is
 * the one refresh path. onCreate, setSortOrder, successful deletions and the system
 * delete-confirmation result all call it, and it shows the progress bar before starting
 * LoadVideosTask. Selection state is kept in three places: selectedItems, selectedCount and each
 * VideoItem's selected flag. onBackPressed clears all three together when leaving selection mode.
 * A broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.jalvomex.photomusic.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import unnamed.MenuItemListener;
import unnamed.ListItemAnimator;
import unnamed.SpacingItemDecoration;
import unnamed.VideoItemListener;
import unnamed.VideoAlbumAdapter;
import unnamed.PrefHelper;
import unnamed.RateConfig;
import unnamed.BannerAdHelper;
import unnamed.RatePrompt;
import unnamed.FileUtils;
import unnamed.ScanCompletedListener;
import unnamed.MediaUtils;
import com.jalvomex.photomusic.bean.VideoItem;
import unnamed.DeleteClickListener;
import unnamed.ResourceLoader;
import unnamed.CheckAllClickListener;
import unnamed.BaseActivity;
import unnamed.NavigationClickListener;
import unnamed.LoadVideosTask;
import unnamed.ActionClickListener;
import unnamed.DeleteVideoReceiver;

public class StudioActivity
        extends BaseActivity
        implements VideoItemListener, View.OnClickListener {
    /**
     * Static, so it is shared across instances. onCreate overwrites it from the stored preference
     * (default 3), and setSortOrder both changes and persists it.
     */
    public static int sortOrder = 3;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public StudioActivity activity;
    /**
     * The same list object is passed to the adapter in onCreate. Positions given to
     * updateSelection and deleteVideo index into it.
     */
    public ArrayList videoList;
    public FrameLayout bannerContainer;
    public ProgressBar progressBar;
    public LinearLayout emptyView;
    public boolean inSelectionMode = false;
    public VideoAlbumAdapter adapter;
    /**
     * True when the intent carried EXTRA_FROM_VIDEO, which VideoActPlay adds when it returns here.
     * In that case the back key goes on to MainAct instead of just closing.
     */
    public boolean fromVideo = false;
    public LinearLayout selectView;
    public ImageView deleteButton;
    public boolean selectAll = false;
    public ImageView checkAllButton;
    public ArrayList selectedItems;
    /**
     * Kept in step with selectedItems; onBackPressed zeroes both together.
     */
    public int selectedCount = 0;
    public ImageView deleteAllButton;
    public int unusedCount = 0;
    public DeleteVideoReceiver deleteReceiver = new DeleteVideoReceiver(this);

    /**
     * Syncs the selection with the checkbox state at position. A checked box adds the item only if
     * it is absent, and an unchecked box removes it only if present, so a repeated event never
     * double-counts. For example, with selectedCount 2, checking a new row makes it 3 and the
     * toolbar reads "3".
     */
    public final void updateSelection(View view, int position) {
        if (((CheckBox) view).isChecked()) {
            if (!selectedItems.contains(videoList.get(position))) {
                selectedItems.add((VideoItem) videoList.get(position));
                selectedCount += 1;
                updateCountTitle();
            }
        } else if (selectedItems.contains(videoList.get(position))) {
            selectedItems.remove(videoList.get(position));
            selectedCount -= 1;
            updateCountTitle();
        }
    }

    /**
     * Shows the spinner before the task starts so loading is visible. THREAD_POOL_EXECUTOR lets
     * the task run alongside other AsyncTasks instead of queueing on the default serial executor.
     */
    public final void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        new LoadVideosTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Reloads with the new order, then stores it under choose_sort_order so onCreate restores it
     * next time.
     */
    public final void setSortOrder(int order) {
        sortOrder = order;
        loadVideos();
        PrefHelper.getInstance(this).put("choose_sort_order", sortOrder);
    }

    /**
     * Deletes the video at position by its file path. A file that no longer exists is ignored
     * without any message.
     */
    public final void deleteVideo(int position) {
        File file = new File(((VideoItem) videoList.get(position)).path);
        if (!file.exists()) {
            return;
        }
        if (file.delete()) {
            String path = ((VideoItem) videoList.get(position)).path;
            String[] mediaValues = MediaUtils.VALUES;
            // After a direct delete the media index still holds the entry. On Android 11 and later
            // the path is rescanned; older versions delete the row whose _data column equals the
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"video/*"}, new ScanCompletedListener());
            } else {
                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
            }
            loadVideos();
            Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
            return;
        }
        // Up to Android 10 a failed direct delete is final and is only reported to the user.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Toast.makeText(this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // on newer Android versions the system has to confirm the deletion
        long id = ((VideoItem) videoList.get(position)).id;
        ArrayList<Uri> uris = new ArrayList<>();
        // The system delete request works on content URIs rather than paths, so the URI is built
        // from the item's media id. 1122 is the request code that onActivityResult matches.
        uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id));
        try {
            startIntentSenderForResult(MediaStore.createDeleteRequest(getContentResolver(), uris).getIntentSender(), 1122, null, 0, 0, 0);
            return;
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the selection count in the toolbar; for example, selectedCount 3 gives the title "3".
     */
    public final void updateCountTitle() {
        if (selectedCount == 0) {
            toolbar.setTitle("0");
            return;
        }
        toolbar.setTitle("" + selectedCount);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so the list reloads only when the user confirmed the system delete
        // request started in deleteVideo.
        if ((requestCode == 1122) && (resultCode == -1)) {
            loadVideos();
            Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // In selection mode, back only leaves selection mode. It clears the list, the count and
        // every item's selected flag, restores the Studio title and delete button, hides the
        // selection bar and redraws the grid.
        if (inSelectionMode) {
            inSelectionMode = false;
            selectAll = false;
            selectedCount = 0;
            if (selectedItems != null) {
                selectedItems.clear();
            }
            try {
                if ((videoList != null) && (videoList.size() > 0)) {
                    Iterator iterator = videoList.iterator();
                    while (iterator.hasNext()) {
                        VideoItem item = (VideoItem) iterator.next();
                        item.selected = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            toolbar.setTitle("Studio");
            deleteButton.setVisibility(View.VISIBLE);
            selectView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        // When this screen was reached from the player, MainAct is reopened with CLEAR_TOP so the
        // activities above it are removed, and this one finishes before the default back handling
        // runs.
        if (fromVideo) {
            Intent intent = new Intent(this, MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_yes_detail) {
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read first because onBackPressed depends on this flag.
        fromVideo = getIntent().hasExtra("EXTRA_FROM_VIDEO");
        setContentView(R.layout.activity_album_mv);
        activity = this;
        // Both lists must exist before the adapter is built and before loadVideos runs.
        selectedItems = new ArrayList();
        videoList = new ArrayList();
        bannerContainer = (FrameLayout) findViewById(R.id.fl_banner_ad);
        BannerAdHelper bannerAd = new BannerAdHelper(this, bannerContainer);
        String s = getString(R.string.admob_banner_id);
        bannerAd.adView.setAdUnitId(s);
        bannerAd.loadBanner();
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.list_empty);
        recyclerView = findViewById(R.id.rvVideoAlbum);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setItemAnimator(new ListItemAnimator());
        SpacingItemDecoration decoration = new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing));
        recyclerView.addItemDecoration(decoration);
        adapter = new VideoAlbumAdapter(this, videoList, this);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(deleteReceiver, new IntentFilter("delete_videl"));
        // Restores the saved sort order before the first load, so the initial list already uses
        // the last choice.
        sortOrder = (Integer) PrefHelper.getInstance(this).get("choose_sort_order", 3);
        loadVideos();
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setTitle(getString(R.string.st_studio));
        toolbar.setNavigationIcon(ResourceLoader.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_black_24dp));
        NavigationClickListener navigationListener = new NavigationClickListener(this, 1);
        toolbar.setNavigationOnClickListener(navigationListener);
        toolbar.inflateMenu(R.menu.menu_delete);
        toolbar.setOnMenuItemClickListener(new MenuItemListener(this, 8));

        MyApplication.columnCount = 8;
        selectView = ((LinearLayout) findViewById(R.id.select_view));
        deleteButton = ((ImageView) findViewById(R.id.delete));
        checkAllButton = ((ImageView) findViewById(R.id.check_all));
        deleteAllButton = ((ImageView) findViewById(R.id.delete_all));
        getIntent().hasExtra("fromVideo");
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        checkAllButton.setOnClickListener(new CheckAllClickListener(this));
        deleteAllButton.setOnClickListener(new ActionClickListener(this, 1));
        // rate prompt: record install date and launch count, then show the prompt if due
        if (!getSharedPreferences("RateThisApp", 0).getBoolean("rta_opt_out", false)) {
            RateConfig config = new RateConfig(1, 3);
            config.titleResId = R.string.my_own_title;
            config.messageResId = R.string.my_own_message;
            config.url = FileUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
            RatePrompt.config = config;
            SharedPreferences preferences = getSharedPreferences("RateThisApp", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // The install date is stored only once. If the package lookup fails, the current time
            // is kept as the fallback date.
            if (preferences.getLong("rta_install_date", 0L) == 0L) {
                Date installDate = new Date();
                try {
                    installDate = new Date(getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                editor.putLong("rta_install_date", installDate.getTime());
                installDate.toString();
            }
            // Counts this launch. apply updates the in-memory preferences at once, so the reads
            // just below already see the incremented count and the stored date.
            editor.putInt("rta_launch_times", preferences.getInt("rta_launch_times", 0) + 1);
            editor.apply();
            RatePrompt.installDate = new Date(preferences.getLong("rta_install_date", 0L));
            RatePrompt.launchTimes = preferences.getInt("rta_launch_times", 0);
            RatePrompt.optOut = preferences.getBoolean("rta_opt_out", false);
            RatePrompt.askLaterDate = new Date(preferences.getLong("rta_ask_later_date", 0L));
            SharedPreferences storedPreferences = getSharedPreferences("RateThisApp", 0);
            new Date(storedPreferences.getLong("rta_install_date", 0L)).toString();
            storedPreferences.getInt("rta_launch_times", 0);
            storedPreferences.getBoolean("rta_opt_out", false);
            // Any failure while showing the prompt is swallowed so it cannot stop this screen from
            // opening.
            try {
                RatePrompt.showIfNeeded(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(deleteReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finishes at once when MainAct has flagged that the app is exiting.
        if (MainAct.isExiting) {
            finish();
            return;
        }
        // The player sets this to 9, so assigning 8 on resume restores this screen's value after
        // returning from it.
        MyApplication.columnCount = 8;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
