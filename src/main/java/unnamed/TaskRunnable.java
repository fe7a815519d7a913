/*
 * Runs one of several UI, rendering or queue tasks chosen by kind, reading its two slots as the
 * types that case expects. Three cases place a dialog's layout next to the view that opened it.
 * One updates export progress text and widgets from an Intent, one dispatches an event and one
 * uploads a bitmap as a GL texture. The default drains a task queue in batches, which is why the
 * value slot can change.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.service.VideoCreatorService;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskRunnable implements Runnable {
    public Object value;
    public final Object obj;

    /**
     * Selects the branch in run(), and values above 6 select the queue-draining default.
     */
    public final int kind;

    public TaskRunnable(int kind, Object obj, Object value) {
        this.kind = kind;
        this.obj = obj;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SpeedDialog speedDialog = (SpeedDialog) this.value;
                View view0 = (View) this.obj;
                int[] location = new int[2];
                // Only the anchor's vertical position in the window is used to place the dialog.
                speedDialog.rootView.getLocationInWindow(location);
                int y = location[1];
                View layout = view0.findViewById(R.id.layout_dialog);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                int margin = LocalBroadcaster.dpToPx(speedDialog.getContext(), 5.0f);
                // Places the dialog's bottom edge 5 dp above the top of the button that opened it
                // (rootView). Example: view height 1000, button y 800, margin 10 gives a bottom
                // margin of 210.
                params.bottomMargin = view0.getHeight() - y + margin;
                layout.setLayoutParams(params);
                return;
            }
            case 1: {
                ExportProgressFragment fragment = (ExportProgressFragment) this.obj;
                int i2 = 0;
                // Function type 0 is a two-phase export. Phase 0 maps its 0..1 fraction to 0..50
                // percent and phase 1 maps it to 50..100, so 0.4 in phase 1 gives 70. Other phase
                // types leave the count unchanged.
                if (fragment.functionType == 0) {
                    Intent intent = (Intent) this.value;
                    float percent = intent.getFloatExtra("INTENT_EXTRA_EXPORTED_PERCENT", 0.0f);
                    int type = intent.getIntExtra("INTENT_EXTRA_EXPORTED_TYPE", 0);
                    intent.getLongExtra("INTENT_EXTRA_EXPORTED_EXECUTE_ID", -1L);
                    if (type != 0) {
                        if (type == 1) {
                            percent = (50.0f * percent) + 50.0f;
                            i2 = (int) percent;
                        }
                    } else {
                        percent = 50.0f * percent;
                        i2 = (int) percent;
                    }
                    // Taking the maximum keeps the shown progress from going backwards when a
                    // lower value arrives.
                    fragment.generateCount = Math.max(fragment.generateCount, i2);
                    Handler handler = VideoCreatorService.progressHandler;
                    if (handler != null) {
                        // Mirrors the progress to the service handler, if one is registered, as
                        // message 1155 with the count as payload.
                        handler.sendMessage(handler.obtainMessage(1155, fragment.generateCount));
                    }
                    String percentText = fragment.generateCount + "%";
                    TextView textView = fragment.percentText;
                    if (textView != null) {
                        textView.setText(percentText);
                    }
                    fragment.donutProgress.updateProgress(fragment.generateCount);
                    fragment.progressBar.setProgressPercentage(fragment.generateCount, true);
                } else if (fragment.functionType == 1 || fragment.functionType == 2 || fragment.functionType == 3) {
                    Intent intent = (Intent) this.value;
                    String percentText = intent.getStringExtra("INTENT_EXTRA_EXPORTED_PERCENT_TEXT");
                    float percent2 = intent.getFloatExtra("INTENT_EXTRA_EXPORTED_PERCENT", 0.0f);
                    intent.getLongExtra("INTENT_EXTRA_EXPORTED_EXECUTE_ID", -1L);
                    fragment.generateCount = Math.max(fragment.generateCount, (int) (percent2 * 100.0f));
                    Handler handler = VideoCreatorService.progressHandler;
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(1155, fragment.generateCount));
                    }
                    if (!TextUtils.isEmpty(percentText)) {
                        TextView textView = fragment.percentText;
                        if (textView != null) {
                            textView.setText(percentText);
                        }
                    } else {
                        String countText = fragment.generateCount + "%";
                        TextView textView = fragment.percentText;
                        if (textView != null) {
                            textView.setText(countText);
                        }
                    }
                }
                return;
            }
            case 2: {
                ViewerDialogFragment anchorDialog = (ViewerDialogFragment) this.value;
                View view1 = (View) this.obj;
                int[] location = new int[2];
                anchorDialog.anchorView.getLocationInWindow(location);
                int y = location[1];
                View dialogLayout = view1.findViewById(R.id.layout_dialog);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
                int height = anchorDialog.anchorView.getHeight();
                int height1 = view1.getHeight();
                int height2 = dialogLayout.getHeight();
                // Shows the dialog below its anchor when it fits inside the root view, otherwise
                // above it. For example, anchor y 300 and height 100 with a dialog of 400 in a
                // root of 1000 fits, so topMargin is 400.
                if (y + height + height2 <= height1) {
                    layoutParams.topMargin = y + height;
                } else {
                    layoutParams.topMargin = y - height2;
                }
                dialogLayout.setLayoutParams(layoutParams);
                return;
            }
            case 3: {
                VolumeDialog volumeDialog = (VolumeDialog) this.value;
                View view2 = (View) this.obj;
                int[] locationOnScreen = new int[2];
                volumeDialog.rootView.getLocationInWindow(locationOnScreen);
                int x2 = locationOnScreen[0];
                int y2 = locationOnScreen[1];
                String.format(Locale.US, "x = %d, y = %d", new Object[]{Integer.valueOf(x2), Integer.valueOf(y2)});
                String.format(Locale.US, "view height = %d", Integer.valueOf(view2.getMeasuredHeight()));
                View dialogLayout = view2.findViewById(R.id.layout_dialog);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
                // Same placement as case 0, but it uses the root's measured height and requests a
                // new layout afterwards.
                int h = LocalBroadcaster.dpToPx(volumeDialog.getContext(), 5.0f);
                layoutParams.bottomMargin = view2.getMeasuredHeight() - y2 + h;
                dialogLayout.setLayoutParams(layoutParams);
                dialogLayout.requestLayout();
                return;
            }
            case 4:
                ((EventHost) this.obj).eventBus.dispatch((Event) this.value);
                return;
            case 5:
                ((TaskOwner) this.value).getClass();
                ((TaskTarget) this.obj).getClass();
                throw null;
            case 6:
                BitmapTexture textureHolder = (BitmapTexture) this.obj;
                // Uploads only while no texture exists, and only if the bitmap is present and not
                // recycled; the new id then marks the upload as done.
                if (textureHolder.textureId == -1) {
                    Bitmap bitmap = (Bitmap) this.value;
                    if (bitmap != null) if (!bitmap.isRecycled()) {
                        GLES20.glActiveTexture(33987);
                        textureHolder.textureId = ImageUtils.updateTexture((Bitmap) this.value, -1, false);
                    }
                }
                return;
            default:
                int i = 0;
                TaskQueueWorker taskQueueWorker;
                // Runs the current task, then takes the next one from the worker's queue and stops
                // when the queue is empty. Exceptions from a task go to the handler, so later
                // tasks still run.
                do {
                    try {
                        ((Runnable) this.value).run();
                    } catch (Throwable t) {
                        ExceptionHandlers.handle(LogTags.fallback, t);
                    }
                    taskQueueWorker = (TaskQueueWorker) this.obj;
                    AtomicIntegerFieldUpdater updater = TaskQueueWorker.stateUpdater;
                    Runnable next = taskQueueWorker.poll();
                    if (next == null) return;
                    this.value = next;
                } while (++i < 16 || !taskQueueWorker.pool.isFull());
                taskQueueWorker.pool.schedule(taskQueueWorker, this);
                return;
        }
    }

    /**
     * Takes the fragment as value and the view as obj, the order in which the dialog placement
     * cases read them.
     */
    public TaskRunnable(androidx.fragment.app.Fragment value, View obj, int kind) {
        this.kind = kind;
        this.value = value;
        this.obj = obj;
    }
}
