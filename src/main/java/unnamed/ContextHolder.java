package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * The image sticker picker, shown over an editor: the bundled sticker groups on top (StickerItem
 * groups loaded by StickerTask mode 0), the stickers of the chosen group below. A tapped sticker
 * goes to the listener as its asset path; the close button tells the listener it finished.
 */
public class ContextHolder extends BaseFragment {
    public Context context;
    public ValueCallback listener;
    public final ArrayList categories = new ArrayList<>();
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final ArrayList<String> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView categoryView;
    public RecyclerView.Adapter itemAdapter;
    public RecyclerView.Adapter categoryAdapter;
    public final CategoryListCallback categoryCallback = new CategoryListCallback(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker_picker_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close_sticker).setOnClickListener(v -> {
            if (listener != null) {
                listener.onFinished();
            }
        });
        categoryView = view.findViewById(R.id.rv_sticker_category);
        categoryView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new StickerPickerAdapter(this, 0);
        categoryView.setAdapter(categoryAdapter);
        recyclerView = view.findViewById(R.id.rv_sticker);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        itemAdapter = new StickerPickerAdapter(this, 1);
        recyclerView.setAdapter(itemAdapter);
        AudioCutter.getInstance().execute(new StickerTask(this, 0), categoryCallback);
    }

    /** A sticker was tapped. */
    public final void onStickerPicked(String assetPath) {
        if (listener != null && !ImageUtils.isThrottled()) {
            listener.onAssetStickerSelected(assetPath);
        }
    }
}
