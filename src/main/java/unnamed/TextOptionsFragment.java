package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.text.CategoriesTextArt;
import com.alnerio.ex.textsticker.text.ListTextArt;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * Text-art tab of the text editor: the presets of every text-art category of FontDataManager. A
 * tapped preset goes to the callback, which restyles the sticker with it.
 */
public class TextOptionsFragment extends TextDataTabFragment {
    public ColorCallback listener = null;
    public final ArrayList<ListTextArt> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextArtAdapter adapter;

    public TextOptionsFragment() {
        super(15);
    }

    /**
     * Copies the loaded presets into the list, or starts the load when there are none yet.
     */
    @Override
    public final void onTextDataLoaded() {
        if (!textDataLoaded()) {
            return;
        }
        FontDataManager manager = FontDataManager.getInstance();
        this.items.clear();
        for (CategoriesTextArt category : manager.textArts) {
            this.items.addAll(category.list_text_art);
        }
        if (this.adapter != null) {
            this.adapter.selectedIndex = this.items.indexOf(this.textSticker != null ? this.textSticker.getTextArt() : null);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The preset at position was tapped.
     */
    public final void onArtSelected(int position) {
        if (this.listener != null) {
            this.listener.apply(ColorCallback.TEXT_ART, this.textSticker, this.items.get(position));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_art_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.adapter = new TextArtAdapter(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.attachedHost, RecyclerView.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.adapter);
        registerDataReceiver();
    }
}
