package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page of MusicPickerFragment: the tracks of one source (tab 0 the bundled library, tab 1 the
 * device), filtered by the search text. A tap hands the track to the picker.
 */
public class MusicListFragment extends BaseFragment {
    /** The page's position in the picker's pager. */
    public int tabIndex;
    /** The source list, shared with the picker (not a copy). */
    public List tracks = new ArrayList<>();
    public MusicPickerFragment pickerFragment;
    /** The tracks the list shows: tracks whose title holds the search text. */
    public final ArrayList selectedItems = new ArrayList<>();
    public EditText searchView;
    /** Shown while the page has nothing to list. */
    public View clearButton;
    /** Shown until the source has been listed once. */
    public View hintView;
    public RecyclerView recyclerView;
    public MusicAdapter adapter;
    /** Told when a download kept under one of this page's keys ends: the rows are redrawn. */
    public final ResultCallback callback = result -> {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_list_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.edt_search_music);
        clearButton = view.findViewById(R.id.tv_no_music);
        hintView = view.findViewById(R.id.tv_loading_music);
        recyclerView = view.findViewById(R.id.rv_music);
        adapter = new MusicAdapter(attachedHost, this, selectedItems, pickerFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(attachedHost));
        recyclerView.setAdapter(adapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(String.valueOf(s));
            }
        });
        filter("");
        // The library page, and a device page whose load is not running, is complete at once;
        // otherwise the picker's refreshSelectedCount ends the hint when the load completes.
        if (tabIndex == 0 || !MusicLibrary.getInstance().loading.get()) {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the tracks whose title contains the text, ignoring case; an empty text lists all.
     */
    public final void filter(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        selectedItems.clear();
        for (Object item : new ArrayList(tracks)) {
            AudioItem music = (AudioItem) item;
            if (query.isEmpty() || (music.title != null && music.title.toLowerCase(Locale.ROOT).contains(query))) {
                selectedItems.add(music);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (clearButton != null) {
            clearButton.setVisibility(selectedItems.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The download keys of the locked tracks this page shows.
     */
    public final ArrayList<String> getSelectedKeys() {
        ArrayList<String> keys = new ArrayList<>();
        for (Object item : selectedItems) {
            AudioItem music = (AudioItem) item;
            if (music.isLocked) {
                keys.add(LocalBroadcaster.getMusicKey(music.artistName));
            }
        }
        return keys;
    }
}
