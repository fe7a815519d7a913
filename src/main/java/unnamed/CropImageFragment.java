/*
 * Shows sourceBitmap in a crop view, with a horizontal list of aspect ratios and cancel, apply,
 * flip and rotate buttons. onViewCreated builds the ratio list, wires the adapter and applies the
 * ratio at selectedRatio. onClick routes the buttons, and apply hands an ActionTask and a
 * CropSuccessCallback to applyAction. createCroppedBitmap maps the crop rectangle from view
 * coordinates into bitmap pixels. sourceBitmap must be assigned before the view is created, and it
 * is recycled in onDestroyView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

public class CropImageFragment extends BaseFragment implements View.OnClickListener {

    public Bitmap sourceBitmap;
    public CropImageView cropView;
    public RecyclerView sizeList;
    public PendingCropState pending;
    public View loadingView;
    /** Set once the view is gone, so a step still posted to it does nothing. */
    public boolean destroyed;

    /**
     * Index 0 is the custom entry, which switches the view to free cropping; selectedRatio is an
     * index into this list.
     */
    public final ArrayList aspectRatios = new ArrayList<>();
    public int selectedRatio = 0;

    public PhotoEditorCallbacks host = null;

    public AudioCutter applyAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyAction = new AudioCutter( 11);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_image_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        // Guarded so a bitmap that is already recycled is not recycled a second time.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) sourceBitmap.recycle();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cleared first so that a recreated view does not append the ratios twice.
        aspectRatios.clear();
        aspectRatios.add(new AspectRatioItem(getString(R.string.custom), 1, 1));
        aspectRatios.add(new AspectRatioItem("1:1", 1, 1));
        aspectRatios.add(new AspectRatioItem("4:5", 4, 5));
        aspectRatios.add(new AspectRatioItem("4:3", 4, 3));
        aspectRatios.add(new AspectRatioItem("9:16", 9, 16));
        aspectRatios.add(new AspectRatioItem("16:9", 16, 9));
        aspectRatios.add(new AspectRatioItem("3:4", 3, 4));

        loadingView = view.findViewById(R.id.loading_view);

        sizeList = (RecyclerView) view.findViewById(R.id.rv_crop_size);
        cropView = (CropImageView) view.findViewById(R.id.crop_image_view);

        RatioAdapter ratioAdapter = new RatioAdapter(attachedHost, aspectRatios, selectedRatio);
        ratioAdapter.listener = new MultiCallbackAdapter(this);
        sizeList.setAdapter(ratioAdapter);
        sizeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        cropView.setImageBitmap(sourceBitmap);
        // Index 0 takes the custom path; other entries pass their width and height as a fixed
        // ratio, for example 4 and 5 for "4:5".
        if (selectedRatio == 0) {
            int guidePadding = cropView.h0;
            cropView.y = CropMode.FREE;
            cropView.k(guidePadding);
        } else {
            cropView.s((int) ((AspectRatioItem) aspectRatios.get(selectedRatio)).width, (int) ((AspectRatioItem) aspectRatios.get(selectedRatio)).height);
        }
        cropView.f0 = false;
        // When a pending state exists, o0 is set from whether it carries a crop source.
        if (pending != null) {
            boolean isNotEmpty = pending.cropSource != null;
            cropView.o0 = isNotEmpty;
        }

        cropView.postDelayed(new DispatchRunnable(23, this), 400);

        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_flip).setOnClickListener(this);
        view.findViewById(R.id.btn_rotate).setOnClickListener(this);
    }

    public final Bitmap createCroppedBitmap() {
        Bitmap cropResult = null;
        CropImageView view = cropView;
        // Returns null when the view has no bitmap, when that bitmap has no area, or when the
        // mapped crop rectangle has no area.
        Bitmap original = view.b();
        if (original != null && original.getWidth() > 0 && original.getHeight() > 0) {
            Matrix m = new Matrix();
            // The whole bitmap is rotated by K degrees about its centre and, when m0 is set,
            // mirrored horizontally about n0, before any cropping.
            m.setRotate(view.K, (float) (original.getWidth() / 2), (float) (original.getHeight() / 2));
            if (view.m0) {
                PointF pivot = view.n0;
                m.postScale(-1.0f, 1.0f, pivot.x, pivot.y);
            }
            Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);

            float originalWidth = original.getWidth();
            float originalHeight = original.getHeight();

            // Calculate the ratio of the rotated bitmap width to the displayed image width
            float widthRatio = (view.K % 180.0f == 0.0f ? originalWidth : originalHeight) / view.l0.width();

            // One factor scales both axes. For an original of 1000x800 with K at 0 and l0 500
            // wide, the factor is 2. At 90 degrees the height, 800, is used instead.
            RectF imageRect = view.l0;
            float leftOffset = imageRect.left * widthRatio;
            float topOffset = imageRect.top * widthRatio;

            // Each edge is scaled and then shifted by the scaled offset of l0. With a factor of 2,
            // l0.left at 100 and i0.left at 150, the left edge becomes 300 - 200 = 100.
            int cropLeftInOriginal = Math.round((view.i0.left * widthRatio) - leftOffset);
            int cropTopInOriginal = Math.round((view.i0.top * widthRatio) - topOffset);
            int cropRightInOriginal = Math.round((view.i0.right * widthRatio) - leftOffset);
            int cropBottomInOriginal = Math.round((view.i0.bottom * widthRatio) - topOffset);

            // Ensure crop rect is within bitmap bounds
            Rect cropRect = new Rect(Math.max(cropLeftInOriginal, 0), Math.max(cropTopInOriginal, 0),
                    Math.min(cropRightInOriginal, Math.round(view.K % 180.0f == 0.0f ? originalWidth : originalHeight)),
                    Math.min(cropBottomInOriginal, Math.round(view.K % 180.0f == 0.0f ? originalHeight : originalWidth)));

            // The clamp swaps width and height for quarter turns so the rectangle fits the rotated
            // bitmap; a rectangle that falls wholly outside has no area and yields null.
            if (cropRect.width() > 0 && cropRect.height() > 0) {
                cropResult = Bitmap.createBitmap(rotatedBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), null, false);
                // createBitmap can return its source unchanged, so the rotated copy is recycled
                // only when it is neither the result nor the original.
                if (rotatedBitmap != cropResult && rotatedBitmap != original) {
                    rotatedBitmap.recycle();
                }
            }
        }
        return cropResult;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel does nothing when no host is attached.
                if (host != null)
                    host.fragment.removeChildFragment(R.id.frame_layout_fullsize);
                break;

            case R.id.btn_apply:
                applyAction.execute(
                        new ActionTask(5, this),
                        new CropSuccessCallback(this)
                );
                break;

            case R.id.btn_flip:
                if (cropView != null) {
                    // createCroppedBitmap reads the toggled m0 to decide whether to mirror the
                    // output horizontally.
                    cropView.m0 = !cropView.m0;
                    cropView.l();
                }
                break;

            case R.id.btn_rotate:
                if (cropView != null) {
                    cropView.r(5);
                }
        }
    }
}
