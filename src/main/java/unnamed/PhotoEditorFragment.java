package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnerio.ex.textsticker.StickerView;
import com.alnerio.ex.textsticker.TextSticker;
import com.alnerio.ex.textsticker.text.ColorItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.music.photo.videos.videomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The photo editor the edit tab opens on one project photo (arguments "arg_image", a
 * SelectableItem, and "arg_position"): adjust, filter, crop, image stickers and text. Crops apply
 * to originalBitmap and give filterSource; filter and adjustment apply to filterSource and give
 * currentBitmap, the photo shown. Save writes currentBitmap with the stickers on it to a JPEG
 * file and hands its path to callback. Its listeners are PhotoEditorCallbacks.
 */
public class PhotoEditorFragment extends BaseFragment implements View.OnClickListener, ColorListener {
    public Context context;
    public View previewView, progressView, topBar, bottomBar;
    public ImageView imageView;
    public StickerView stickerView;

    public Bitmap originalBitmap;
    public Bitmap filterSource;
    public Bitmap currentBitmap;

    public boolean processing;
    public ActiveTask activeTask;
    public final EditParams editParams = new EditParams();
    public IndexedAction callback;
    public StickerListener textStickerListener;
    public PhotoEditorCallbacks callbacks;

    public SelectableItem image;
    public int position;
    /** The text sticker the colour panel works on. */
    public TextSticker styledSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            image = args.getParcelable("arg_image");
            position = args.getInt("arg_position");
        }
        callbacks = new PhotoEditorCallbacks(this);
        textStickerListener = new PhotoEditorCallbacks(this, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_editor_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        previewView = view.findViewById(R.id.layout_preview);
        imageView = view.findViewById(R.id.iv_preview);
        stickerView = view.findViewById(R.id.view_sticker);
        progressView = view.findViewById(R.id.layout_progress);
        topBar = view.findViewById(R.id.layout_top_bar);
        bottomBar = view.findViewById(R.id.layout_tools);
        int[] tools = {R.id.adjust_id, R.id.filter_id, R.id.crop_id, R.id.sticker_id, R.id.text_id};
        for (int i = 0; i < tools.length; i++) {
            final int index = i;
            view.findViewById(tools[i]).setOnClickListener(v -> callbacks.onItemClick(index, v));
        }
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);

        if (originalBitmap == null && image != null) {
            originalBitmap = decodeBitmap(image.path, 1280);
        }
        if (originalBitmap == null) {
            ToastHelper.show(context, getString(R.string.msg_image_not_exist));
            callbacks.onClose();
            return;
        }
        if (filterSource == null) {
            filterSource = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            currentBitmap = filterSource.copy(Bitmap.Config.ARGB_8888, true);
        }
        imageView.setImageBitmap(currentBitmap);
        previewView.post(new PreviewRefreshTask(this, 0));
    }

    /** Decodes the file at path, halved until neither side exceeds maxSide; null if unreadable. */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        if (ImageUtils.isThrottled() || processing) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_close) {
            callbacks.onClose();
        } else if (id == R.id.btn_save) {
            save();
        }
    }

    /**
     * Back closes the panel in front (full-size, then sticker, then the normal panel), else the
     * editor.
     */
    @Override
    public void goBack() {
        int[] frames = {R.id.frame_layout_fullsize, R.id.frame_layout_sticker, R.id.frame_layout_normal};
        for (int frame : frames) {
            if (getChildFragmentManager().findFragmentById(frame) != null) {
                hideContainer(frame);
                setToolsVisible(true);
                return;
            }
        }
        callbacks.onClose();
    }

    /** Shows a panel in one of the editor's frames. */
    public final void showFragment(BaseFragment fragment, int frameId, int animationType) {
        if (stickerView != null) {
            stickerView.onEditorShown();
        }
        replaceChildFragment(fragment, frameId, animationType);
    }

    /** Closes the panel shown in one of the editor's frames. */
    public final void hideContainer(int frameId) {
        removeChildFragment(frameId);
    }

    /** Closes the editor itself, shown in the activity's frame frameId. */
    public final void closeContainer(int frameId) {
        removeActivityFragment(frameId);
    }

    public final void setToolsVisible(boolean visible) {
        if (visible) {
            BaseFragment.setVisible(topBar);
            BaseFragment.setVisible(bottomBar);
        } else {
            BaseFragment.setInvisible(topBar);
            BaseFragment.setInvisible(bottomBar);
        }
    }

    /** Selects a text sticker and opens the colour panel on it. */
    public final void selectTextSticker(TextSticker sticker) {
        stickerView.setSelectedSticker(stickerView.getStickers().indexOf(sticker));
        editTextSticker(sticker);
    }

    /**
     * Opens the colour panel (TextStyleFragment) on a text sticker in the normal frame, in place
     * of the tool bar; Back closes it.
     */
    public final void editTextSticker(TextSticker sticker) {
        styledSticker = sticker;
        TextStyleFragment styleFragment = new TextStyleFragment();
        styleFragment.textSticker = sticker;
        styleFragment.listener = this;
        BaseFragment.setInvisible(bottomBar);
        showFragment(styleFragment, R.id.frame_layout_normal, BaseFragment.FRAGMENT_BOTTOM_ANIMATION);
    }

    @Override
    public void onColorSelected(ColorItem color) {
        if (styledSticker != null) {
            styledSticker.setGradient(color, 0);
            stickerView.invalidate();
        }
    }

    @Override
    public void onOpacityChanged(int alpha) {
        if (styledSticker != null) {
            styledSticker.setAlpha(alpha);
            stickerView.invalidate();
        }
    }

    /**
     * Applies a filter and an adjustment (either may be null) to filterSource; the result comes
     * back to the callbacks as the new currentBitmap.
     */
    public final void applyEdit(FilterSettings filter, AdjustSettings adjustment) {
        editParams.filter = filter;
        editParams.adjustment = adjustment;
        processing = true;
        BaseFragment.setVisible(progressView);
        BitmapFilterTask task = new BitmapFilterTask(context, filter, adjustment, filterSource);
        task.scheduleLoad();
        task.config = new PhotoEditorCallbacks(this);
    }

    /**
     * Draws the stickers over currentBitmap at the photo's own size, writes the result as JPEG
     * under the app's files and hands the path to callback.
     */
    public final void save() {
        if (currentBitmap == null || currentBitmap.isRecycled()) {
            return;
        }
        Bitmap result = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (stickerView != null && stickerView.getWidth() > 0 && !stickerView.getStickers().isEmpty()) {
            stickerView.setSelectedSticker(-1);
            Canvas canvas = new Canvas(result);
            float scale = (float) result.getWidth() / stickerView.getWidth();
            canvas.scale(scale, scale);
            stickerView.draw(canvas);
        }
        File dir = new File(context.getFilesDir(), "edited");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (dir.isDirectory() || dir.mkdirs()) {
            try (OutputStream out = new FileOutputStream(file)) {
                saved = result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.recycle();
        if (!saved) {
            ToastHelper.show(context, getString(R.string.error));
            return;
        }
        if (callback != null) {
            callback.onImageSaved(position, file.getAbsolutePath());
        } else {
            closeContainer(R.id.frame_layout);
        }
    }

    @Override
    public void onDestroy() {
        if (activeTask != null && activeTask.isActive()) {
            activeTask.cancel();
        }
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
        ImageUtils.recycleBitmap(currentBitmap);
        ImageUtils.recycleBitmap(filterSource);
        ImageUtils.recycleBitmap(originalBitmap);
        super.onDestroy();
    }
}
