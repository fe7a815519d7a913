/*
 * Fragment that lists saved videos in a RecyclerView and has a select mode for deleting several at
 * once. onViewCreated opens the StudioDao, wires the select, delete and back buttons, and builds a
 * StudioAdapter that shares the items list and the selectedPaths set. It also registers a receiver
 * for ACTION_UPDATE_STUDIO and starts an async load whose onSuccess replaces the items and
 * refreshes the list. goBack leaves select mode first and otherwise releases the video cache and
 * removes the fragment. removeItem deletes one video's file and database row and drops it from the
 * list.
 */
package unnamed;

import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialSharedAxis;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StudioFragment extends BaseFragment implements TaskListener {

    public static final Object LOCK = new Object();

    public RecyclerView recyclerView;
    public final StudioUpdateReceiver updateReceiver;
    public StudioDao databaseHelper;
    /**
     * Shared by reference with the adapter, which sees changes here after a notify call.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Shared with the adapter as its selectedItems and cleared whenever select mode toggles.
     */
    public final HashSet selectedPaths = new HashSet<>();
    public boolean selectMode = false;

    public View emptyView;
    public AudioCutter loader;
    public StudioAdapter adapter;
    public final Object loadLock;
    public AppCompatTextView selectText;

    public View selectButton;
    public View deleteButton;

    /**
     * The receiver is created once per fragment instance but is registered and unregistered with
     * each view.
     */
    public StudioFragment() {
        this.loadLock = new Object();
        this.updateReceiver = new StudioUpdateReceiver(this);
    }

    @Override
    public final void goBack() {
        // A back press while selecting only leaves select mode.
        if (this.selectMode) {
            toggleSelectMode();
            return;
        }
        VideoCacheHelper.getInstance().release(this.attachedHost.getApplicationContext());
        removeActivityFragment(R.id.frame_layout);
    }

    public final void toggleSelectMode() {
        // Entering select mode with an empty list shows a toast instead. Any other toggle is
        // skipped when ImageUtils.isThrottled returns true.
        if (!this.selectMode && this.items.size() == 0) {
            ToastHelper.cancel();
            ToastHelper.show(this.attachedHost, R.string.there_is_no_video_in_studio);
        } else if (!ImageUtils.isThrottled()) {
            this.selectMode = !this.selectMode;
            // The selection is cleared both on entering and on leaving select mode.
            selectedPaths.clear();
            StudioAdapter listAdapter = this.adapter;
            boolean z = this.selectMode;
            listAdapter.selectionMode = z;
            // Notifies every row with the PAYLOAD_CHANGE_SELECT_MODE payload rather than reporting
            // a full data change.
            listAdapter.notifyItemRangeChanged(0, listAdapter.items.size(), "PAYLOAD_CHANGE_SELECT_MODE");
            this.animateSelectMode(this.selectMode);
        }
    }

    /**
     * An invalid index changes nothing and returns true. Otherwise the result is whether the index
     * was below 3, so index 1 returns true and index 5 returns false. The file is deleted only
     * when it exists.
     */
    public final boolean removeItem(int index, boolean notify) {
        if (index >= 0 && index < this.items.size()) {
            VideoItem item = (VideoItem) this.items.get(index);
            File videoOutputFile = new File(item.path);
            if (videoOutputFile.exists()) {
                Preconditions.deleteMediaFile(this.attachedHost, videoOutputFile);
            }
            StudioDao dbHelper = this.databaseHelper;
            SqliteHelper defaultDbHelper = (SqliteHelper) dbHelper.backing;
            // The writable database is kept on the DAO so that the delete and the close below use
            // the same handle.
            dbHelper.store = defaultDbHelper.getWritableDatabase();
            StudioDao dbHelper2 = this.databaseHelper;
            String videoPath = item.path;
            // An empty path skips the row delete, but the item still leaves the list.
            if (!FileUtils.isEmpty(videoPath)) {
                ((SQLiteDatabase) dbHelper2.store).delete("TABLE_STUDIO", "PATH = ?", new String[]{videoPath});
            }
            SQLiteDatabase database = (SQLiteDatabase) this.databaseHelper.store;
            if (database != null) {
                database.close();
            }
            this.items.remove(index);
            this.updateEmptyView();
            // With notify false the adapter is not told, and the refresh is left to the caller.
            if (notify) {
                this.adapter.notifyDataSetChanged();
            }
            return index < 3;
        }
        return true;
    }

    /**
     * Over 250 ms, slides the delete button in from, or out by, a distance of R.dimen._90sdp along
     * the vertical axis. It also clears the button's selected state, switches the label between
     * done and select, and sets the button's visibility.
     */
    public final void animateSelectMode(boolean showSelector) {
        Animation selectConfigAnim;
        if (showSelector) {
            selectConfigAnim = new TranslateAnimation(0.0f, 0.0f, this.getResources().getDimension(R.dimen._90sdp), 0.0f);
            selectConfigAnim.setDuration(250L);
        } else {
            selectConfigAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.getResources().getDimension(R.dimen._90sdp));
            selectConfigAnim.setDuration(250L);
        }
        deleteButton.setSelected(false);
        deleteButton.startAnimation(selectConfigAnim);
        if (showSelector) {
            this.selectText.setText(R.string.done);
        } else {
            this.selectText.setText(R.string.select);
        }
        deleteButton.setVisibility(showSelector ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the empty placeholder only when items is empty.
     */
    public final void updateEmptyView() {
        this.emptyView.setVisibility(this.items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Results arrive through onSuccess with this fragment as listener. Errors are ignored by
     * onFailure.
     */
    public final synchronized void loadStudioData() {
        this.loader.execute(new StickerTask(this, 3), this);
    }

    @Override
    public final void onSuccess(Object result) {
        // Replaces the contents in place, so the adapter keeps the same list object.
        List data = (List) result;
        this.items.clear();
        this.items.addAll(data);
        this.updateEmptyView();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(Exception error) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setEnterTransition(new MaterialSharedAxis(2, true));
        this.setReturnTransition(new MaterialSharedAxis(2, false));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.project_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver that onViewCreated registered, pairing the two for each view.
        BroadcastHelper.getInstance(this.attachedHost).unregisterReceiver(this.updateReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new DAO and a new loader are created for each view.
        this.databaseHelper = new StudioDao(this.attachedHost);
        this.loader = new AudioCutter(11);
        this.emptyView = view.findViewById(R.id.layout_no_studio);
        this.selectText = view.findViewById(R.id.switchSelect_text);
        this.selectButton = view.findViewById(R.id.btn_multi_select);
        this.deleteButton = view.findViewById(R.id.btn_multi_select_delete);

        // Click listener kind 1 serves the select button, kind 0 the delete button and kind 2 the
        // back button.
        this.selectButton.setOnClickListener(new StudioClickListener(this, 1));
        this.deleteButton.setOnClickListener(new StudioClickListener(this, 0));
        view.findViewById(R.id.btn_back).setOnClickListener(new StudioClickListener(this, 2));

        this.recyclerView = view.findViewById(R.id.recycler_view);

        StudioAdapter adapter = new StudioAdapter();
        adapter.context = this.attachedHost;
        adapter.items = this.items;
        adapter.selectedItems = this.selectedPaths;
        adapter.ownerClass = StudioFragment.class;
        this.adapter = adapter;
        this.adapter.listener = new StudioItemCallback(this, 1);
        // Copies the current selectMode so that a recreated view keeps the fragment's mode.
        this.adapter.selectionMode = this.selectMode;
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.attachedHost));
        // Applies the label and delete button visibility for the current mode each time a view is
        // created.
        this.animateSelectMode(this.selectMode);
        BroadcastHelper.getInstance(this.attachedHost).registerReceiver(this.updateReceiver, new IntentFilter("ACTION_UPDATE_STUDIO"));
        FileUtils.loadBanner(this.attachedHost, view.findViewById(R.id.fl_banner_ads));
        // The load starts only after the adapter exists, so onSuccess can refresh it.
        this.loadStudioData();
        AnalyticsLogger.logScreen("screen_studio");
    }
}
