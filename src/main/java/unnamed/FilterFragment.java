/*
 * Shows a horizontal strip of filter presets for a photo. On view creation it makes sure the
 * shared thumbnail cache exists, sets up the list and loads filter data off the main thread,
 * handing the result to an observer on the main thread. buildFilters makes a thumbnail from a copy
 * of the source bitmap and turns nine preset groups into named, coloured FilterItem entries.
 * onDestroyView stops a pending load, recycles the thumbnail and empties the shared cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment {
    /**
     * buildFilters only appends to this list, one entry per preset in group order.
     */
    public final ArrayList<FilterItem> filters = new ArrayList<>();
    public RecyclerView recyclerView;
    public FilterAdapter adapter;
    public int selectedTab = 0;
    public Bitmap thumbnail = null;
    public Bitmap sourceBitmap;
    public Disposable subscription;
    public BitmapFilterTask pendingTask = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // The cache is a singleton built lazily from the first caller's context; later fragments
        // reuse that instance.
        if (ThumbnailCache.instance == null) {
            ThumbnailCache.instance = new ThumbnailCache(context);
        }

        recyclerView = view.findViewById(R.id.recycler_view);


        adapter = new FilterAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // load in the background, deliver the result on the main thread
        IndexedCallable loader = new IndexedCallable(6, this);
        Single source = Single.fromCallable(loader);
        Single task = source.subscribeOn(Schedulers.io());
        task.observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterLoadObserver(this));
    }



    @Override
    public void onDestroyView() {
        // Disposing stops a pending load from reaching a destroyed view; nulling the field makes a
        // repeat call do nothing.
        if (this.subscription != null) {
            this.subscription.dispose();
            this.subscription = null;
        }
        ImageUtils.recycleBitmap(this.thumbnail);
        ((LruCache) ThumbnailCache.getInstance().memoryCache).evictAll();
        super.onDestroyView();
    }

    public void buildFilters() {
        if (sourceBitmap != null) {

            // A mutable ARGB_8888 copy leaves the source bitmap untouched. Width is checked first:
            // 800x600 becomes 200x150, and even 400x1000 becomes 200x500; only when width is 200
            // or less and height is over 200 is height set to 200, e.g. 100x400 becomes 50x200.
            // Scaled sides are truncated to int.
            Bitmap copy = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

            this.thumbnail = copy;
            int width = copy.getWidth();
            int height = this.thumbnail.getHeight();

            if (width > 200 || height > 200) {
                if (width > 200) {
                    float scale = 200.0f / width;
                    int f = (int) ((scale * height));
                    this.thumbnail = Bitmap.createScaledBitmap(this.thumbnail, 200, f, true);
                } else {
                    float scale = 200f / height;
                    int f = (int) ((scale * width));
                    this.thumbnail = Bitmap.createScaledBitmap(this.thumbnail, f, 200, true);
                }
            }
        }

        // Builds groups 0 through 8, each from a FilterGroup for the attached host; a null source
        // bitmap skips the thumbnail step but not this loop.
        for (int i = 0; i <= 8; i++) {

            ArrayList arrayList = new ArrayList();
            arrayList.clear();

            ArrayList groupFilters = new ArrayList();
            FilterGroup filterGroup = new FilterGroup(this.attachedHost, i);
            int size = ((List) filterGroup.filters).size();
            for (int k = 0; k < size; k++) {
                Log.d("ttttttttt ", " " + ((List) filterGroup.filters).get(k));
                // Each preset must be a GpuImageFilter, or this cast throws ClassCastException.
                groupFilters.add((GpuImageFilter) (PresetFilter) ((List) filterGroup.filters).get(k));
            }
            arrayList.addAll(groupFilters);

            // Group 0 is the plain original; every other group gets a prefix used to name all of
            // its filters.
            String str1 = "";
            switch (i) {
                case 0:
                    str1 = "Original";
                    break;
                case 1:
                    str1 = "SEA-";
                    break;
                case 2:
                    str1 = "CLA-";
                    break;
                case 3:
                    str1 = "SWE-";
                    break;
                case 4:
                    str1 = "LOM";
                    break;
                case 5:
                    str1 = "FIL-";
                    break;
                case 6:
                    str1 = "FAD-";
                    break;
                case 7:
                    str1 = "B&W-";
                    break;
                case 8:
                    str1 = "VIN-";
                    break;
                case 9:
                    str1 = "HAL-";
                    break;
            }


            // Group 0 is handled by the default branch, so it gets colorFilter_0.
            int color = 0;
            switch (i) {


                case 1:
                    color = R.color.colorFilter_1;
                    break;
                case 2:
                    color = R.color.colorFilter_2;
                    break;
                case 3:
                    color = R.color.colorFilter_3;
                    break;
                case 4:
                    color = R.color.colorFilter_4;
                    break;
                case 5:
                    color = R.color.colorFilter_5;
                    break;
                case 6:
                    color = R.color.colorFilter_6;
                    break;
                case 7:
                    color = R.color.colorFilter_7;
                    break;
                case 8:
                    color = R.color.colorFilter_8;
                    break;
                case 9:
                    color = R.color.colorFilter_9;
                    break;
                default:
                    color = R.color.colorFilter_0;


            }

            for (int j = 0; j < arrayList.size(); j++) {

                // Later groups use the first three characters of the prefix, a dash and the
                // filter's index: group 2's third filter becomes CLA-2, and LOM, with exactly
                // three characters, still works. Every filter in group 0 is named Original.
                String filterName = ((i == 0) ? str1 : (str1.substring(0, 3) + "-" + j));
                GpuImageFilter gpuFilter = (GpuImageFilter) arrayList.get(j);


                FilterItem item = new FilterItem();
                item.name = filterName;
                item.filter = gpuFilter;
                item.colorRes = color;

                this.filters.add(item);
            }
        }

    }
}
