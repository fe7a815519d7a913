/*
 * Runs one of many small deferred tasks, chosen by the integer kind given at construction and
 * applied to target, which most branches cast to the type they expect. Several branches post more
 * work: the auto-scroll branch re-posts this same instance on each animation frame, and the filter
 * branch posts a kind 26 wrapper around itself so the result reaches the callback through the
 * job's handler. The private helpers hold the longer branches: handing off a pending value,
 * running the database invalidation check through queryInvalidatedTables, and starting content
 * fetching.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.isseiaoki.simplecropview.CropImageView;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.ui.SplashActivity;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target} is the object it acts on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Object the selected branch acts on; its expected type depends on kind, and for kind 26 it is
     * the kind 27 DispatchRunnable whose FilterJob is read.
     */
    public final Object target;
    /**
     * Selects the branch in run(); values 0 to 27 have their own case and any other value falls to
     * the tone-curve upload in default.
     */
    public final int kind;

    /**
     * Pairs a kind with its target without checking either, so a target of the wrong type shows up
     * only as a ClassCastException when run() casts it.
     */
    public DispatchRunnable(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 1: {
                final ProgressDrawable drawable = (ProgressDrawable) target;
                drawable.refresh(true);
                drawable.invalidateSelf();
            }
            break;
            case 2: {
                final ListAutoScroller autoScroller = (ListAutoScroller) target;
                // Returning while animating is false ends the frame loop, because this instance is
                // re-posted only further down.
                if (!autoScroller.animating) {
                    return;
                }

                // needsReset restarts the ramp: startTime and deltaTime take the current animation
                // time and stopTime -1 marks it as not stopping, so the first step measures
                // elapsed time from now.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    ScrollRamp ramp = autoScroller.scroller;
                    ramp.getClass();
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    ramp.startTime = currentAnimationTimeMillis;
                    ramp.stopTime = -1L;
                    ramp.deltaTime = currentAnimationTimeMillis;
                    ramp.stopValue = 0.5f;
                }
                final ScrollRamp stepper = autoScroller.scroller;
                // Scrolling continues while the ramp has no stop time (stopTime <= 0) or the stop
                // was less than rampDownDuration ago; past that, animating is cleared and the loop
                // ends.
                if (stepper.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= stepper.stopTime + stepper.rampDownDuration) {
                    if (!autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }

                    // Sent once per scroll run: a synthetic ACTION_CANCEL makes targetView abandon
                    // the touch gesture in progress, and the event is recycled right after use.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        autoScroller.targetView.onTouchEvent(obtain);
                        obtain.recycle();
                    }

                    // deltaTime is set by the reset block above; a zero value means the ramp was
                    // never started, so no elapsed time can be measured.
                    if ((stepper.deltaTime == 0) != false) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }

                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float a2 = stepper.valueAt(currentAnimationTimeMillis2);
                    long j = currentAnimationTimeMillis2 - stepper.deltaTime;
                    stepper.deltaTime = currentAnimationTimeMillis2;
                    // 4a - 4a^2 is a parabola in the ramp value a: 0 at a = 0 and a = 1, with a
                    // peak of 1 at a = 0.5; for a = 0.25 it gives 1 - 0.25 = 0.75.
                    float f4 = a2 * 4.0f + -4.0f * a2 * a2;
                    // Distance is elapsed ms times that factor times targetVelocity, truncated to
                    // int: 16 ms with factor 1 and velocity 0.5 gives 8, while a very short frame
                    // can truncate to 0.
                    int i = (int) (j * f4 * stepper.targetVelocity);
                    autoScroller.listView.scrollListBy(i);
                    View view = autoScroller.targetView;
                    WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                    // Re-posting this same runnable on the next animation frame keeps the scroll
                    // going; every stop path above returns without posting.
                    view.postOnAnimation(this);
                    return;
                } else {
                    autoScroller.animating = false;
                }
            }

            break;

            case 3: {
                final StepController controller = (StepController) target;
                controller.moveTo(0);
            }
            break;
            case 4: {
                ErrorReporter.report(target);
            }

            SystemClock.uptimeMillis();
            throw null;
            case 0:
                // finishAfterTransition can throw IllegalStateException once state is saved; only
                // that exact message is swallowed and any other IllegalStateException is rethrown.
                try {
                    ((android.app.Activity) target).finishAfterTransition();
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                break;

            case 5: {
                postPendingValue();
            }
            break;
            case 6: {
                runInvalidation();
            }
            break;
            case 7: {
                final ViewPager viewPager = (ViewPager) target;
                // Setting the current item to itself without smooth scrolling and then requesting
                // layout re-applies the pager's position without changing the page shown.
                viewPager.setCurrentItem(viewPager.getCurrentItem(), false);
                viewPager.requestLayout();
            }
            break;
            case 8: {
                final WorkerTask worker = (WorkerTask) target;
                try {
                    // The result goes to worker.y.j; anything thrown by doWork or by j goes to
                    // worker.y.k instead.
                    Object r = worker.doWork();
                    worker.y.j(r);
                } catch (Throwable th) {
                    worker.y.k(th);
                }
            }
            break;
            case 9: {
                final LifecycleBoundManager requestManager = (LifecycleBoundManager) target;
                requestManager.lifecycle.addListener(requestManager);
            }
            break;
            case 10: {
                final ReferenceCleaner cleaner = (ReferenceCleaner) target;

                // remove() blocks until a reference is enqueued, and the loop exits only on
                // interrupt, so this kind occupies its thread until then.
                while (true) {
                    try {
                        cleaner.cleanup((TrackedReference) cleaner.queue.remove());
                    } catch (InterruptedException unused) {

                        // The interrupt is recorded again on the thread and the loop ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 11: {
                final ProgressiveLoader loader = (ProgressiveLoader) target;
                final SampleBuffer[] buffers = loader.sampleBuffers;
                for (final SampleBuffer buffer : buffers) {

                    // Each buffer is reset, and a held session is released through the buffer's
                    // eventDispatcher, with session and format cleared so a later pass finds
                    // nothing to release.
                    buffer.reset(true);
                    final SessionHandle session = buffer.session;
                    if (session != null) {
                        session.release(buffer.eventDispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }

                ApiKeyInfo holder = loader.extractorHolder;
                // The extractor resource is released once and nulled, and input is cleared whether
                // or not a resource was held.
                final Releasable releasable = (Releasable) holder.resource;
                if (releasable != null) {

                    releasable.release();
                    holder.resource = null;
                }
                holder.input = null;
            }
            break;
            case 12: {
                final AdEventListener listener = ((AdLoadTask) target).callbackHolder.listener;
                if (listener != null) {
                    try {
                        // Failure code 1 is reported; a RemoteException from the listener is
                        // logged rather than thrown, so the runnable finishes normally. Cases 13
                        // and 15 follow the same pattern.
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLogger.log("Could not notify onAdFailedToLoad event.", e);
                    }
                }
            }
            break;
            case 13: {
                final AdEventListener listener2 = ((AdFailureTask) target).listener;
                if (listener2 != null) {
                    try {
                        listener2.onAdFailedToLoad(1);
                    } catch (RemoteException e2) {
                        AdLogger.log("Could not notify onAdFailedToLoad event.", e2);
                    }
                }
            }
            break;
            case 14: {
                final CompletionListener completionListener = ((CompletionTask) target).listener;
                if (completionListener != null) {
                    try {
                        // Reports completion with an empty list; a RemoteException is logged, not
                        // propagated.
                        completionListener.onComplete(Collections.emptyList());
                    } catch (RemoteException e3) {
                        AdLogger.log("Could not notify onComplete event.", e3);
                    }
                }
                break;
            }

            case 15: {
                final RemoteAdListener remoteListener = (RemoteAdListener) target;
                if (remoteListener != null) {
                    try {
                        remoteListener.onAdFailedToLoad(1);
                    } catch (RemoteException e4) {
                        AdLogger.log("#007 Could not call remote method.", e4);
                    }
                }
                break;
            }

            case 16: {
                final DeferredAction action = (DeferredAction) target;
                action.execute();
                break;
            }

            case 17: {
                final PendingJob job = (PendingJob) target;

                Thread thread = Thread.currentThread();
                job.getClass();
                job.perform();
                break;
            }

            case 18: {
                fetchContentIfNeeded();
                break;
            }

            case 19: {
                final AppCacheManager appSetIdInformationStoreImpl = (AppCacheManager) target;

                // The last-used time is read from app_set_id_storage, with -1 as the default when
                // none was stored.
                final long longValue = appSetIdInformationStoreImpl.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1);
                // Expiry is the last-used time plus 33696000000 ms; with no stored time j stays -1
                // and nothing is cleared. A last use at 1000 gives an expiry of 33696001000.
                final long j = longValue != -1 ? 33696000000L + longValue : -1L;
                if (j != -1 && System.currentTimeMillis() > j) {

                    final Context context = appSetIdInformationStoreImpl.context;

                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the second removal still runs even if the first fails.
                    if (!context
                            .getSharedPreferences("app_set_id_storage", 0)
                            .edit()
                            .remove("app_set_id")
                            .commit()) {

                        final String packageName = String.valueOf(context.getPackageName());
                        Log.e(
                                "AppSet",
                                packageName.length() != 0
                                        ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }

                    if (!context
                            .getSharedPreferences("app_set_id_storage", 0)
                            .edit()
                            .remove("app_set_id_last_used_time")
                            .commit()) {

                        final String packageName2 = String.valueOf(context.getPackageName());
                        Log.e(
                                "AppSet",
                                packageName2.length() != 0
                                        ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
            }
            break;
            case 20: {


                final BetterVideoPlayer mPlayer = ((PlayerHolder) target).player;
                // When H is set nothing happens. Otherwise t() chooses between calling u() and the
                // branch below, which re-schedules P after M ms when M is non-negative and then
                // calls v().
                if (!mPlayer.H) {
                    if (mPlayer.t()) {
                        mPlayer.u();
                    } else {
                        if (mPlayer.M >= 0) {
                            final Handler handler = mPlayer.u0;
                            if (handler != null) {

                                // Removing P before posting it leaves at most one pending P on u0,
                                // so repeated runs restart the delay instead of stacking
                                // callbacks.
                                handler.removeCallbacks(mPlayer.P);
                                mPlayer.u0.postDelayed(mPlayer.P, mPlayer.M);
                            }
                        }
                        mPlayer.v();
                    }
                }
            }
            break;

            case 21: {
                final ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) target;


                exoPlayerActivity.backwardLayout.setVisibility(View.GONE);
                exoPlayerActivity.forwardLayout.setVisibility(View.GONE);

            }
            break;

            case 22: {
                final DimmedFragment fragment = (DimmedFragment) target;
                Objects.requireNonNull(fragment);
                View view2 = fragment.getView();
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.bg_black_50);
                }

            }
            break;

            case 23: {
                final CropImageFragment cropImageFragment = (CropImageFragment) target;
                // Skipped once destroyed is set, so a late run does not touch the views of a
                // torn-down fragment.
                if (!cropImageFragment.destroyed) {

                    BaseFragment.setGone(cropImageFragment.loadingView);
                    final CropImageView cropImageView = cropImageFragment.cropView;
                    cropImageView.o0 = false;
                    // Rotation is brought into 0..359 before the enum constant is named, for
                    // rotations of -360 or more: a pending rotation of -90 gives (-90 + 360) % 360
                    // = 270, so ROTATE_270D is looked up; Locale.US keeps the digits ASCII.
                    cropImageView.r(CropImageView.rotateValueOf(String.format(Locale.US, "ROTATE_%dD", (int) ((cropImageFragment.pending.rotation + 360.0f) % 360.0f))));
                    final CropImageView cropImageView2 = cropImageFragment.cropView;
                    cropImageView2.m0 = cropImageFragment.pending.mode;
                    cropImageView2.l();

                    final CropImageView cropImageView3 = cropImageFragment.cropView;
                    final RectF rectF = cropImageFragment.pending.frameRect;
                    cropImageView3.getClass();
                    if (rectF != null) {
                        // The rectangle is copied, so later changes to pending.frameRect do not
                        // move the crop frame; a null frameRect leaves the view's frame as it is.
                        cropImageView3.i0 = new RectF(rectF);
                        cropImageView3.invalidate();
                    }
                }
            }
            break;

            case 24: {
                final PreviewFragment preview = (PreviewFragment) target;
                // With no source bitmap the layout is left as it is, which also avoids dividing by
                // its size.
                if (preview.source != null) {

                    float scaleFactor;
                    // The smaller of the width and height ratios fits the whole source inside the
                    // container and keeps its aspect ratio: a 2000x1000 source in a 1080x1920
                    // container gives min(0.54, 1.92) = 0.54 and a 1080x540 preview.
                    scaleFactor = Math.min(((preview.container.getWidth() * 1.0f) / preview.source.getWidth()), ((preview.container.getHeight() * 1.0f) / preview.source.getHeight()));
                    int scaledHeight = (int) (preview.source.getHeight() * scaleFactor);
                    final ViewGroup.LayoutParams layoutParams = preview.previewView.getLayoutParams();
                    layoutParams.width = (int) (preview.source.getWidth() * scaleFactor);
                    layoutParams.height = scaledHeight;
                    preview.previewView.setLayoutParams(layoutParams);
                }
            }
            break;

            case 25: {
                final SplashActivity splashActivity = (SplashActivity) target;
                // The interstitial check and the choice between navigating and showing happen
                // under splashActivity.lock, so other code synchronized on the same lock never
                // sees a half-made decision; SplashCallback is created with this runnable.
                synchronized (splashActivity.lock) {

                    // With no interstitial, or when shouldSkip says so, the flow goes straight to
                    // navigateToMain.
                    if (splashActivity.interstitialAd == null || SplashChecks.shouldSkip((SplashActivity) target)) {

                        ((SplashActivity) target).navigateToMain();
                    } else {
                        ((SplashActivity) target).interstitialAd.setCallback(new SplashCallback(1, this));
                        ((SplashActivity) target).interstitialAd.show((SplashActivity) target);
                    }
                }
            }
            break;



            // target here is the kind 27 runnable posted to the handler, so its target is the
            // FilterJob that holds output; without a callback the result is dropped.
            case 26: {
                // Posted from case 27: hands the filtered bitmap to the callback.
                final FilterJob job = (FilterJob) ((DispatchRunnable) target).target;

                if (job.callback != null)
                    ((GradientColorHolder) job.callback).putBitmapAndNotify((Bitmap) job.output);
            }


            break;
            case 27:
                // Applies the filter and then posts a kind 26 wrapper to filterJob.handler, so the
                // callback receives the result on that handler's thread.
                final FilterJob filterJob = (FilterJob) target;

                try {
                    // output starts as the input bitmap, so with no input or no filter kind 26
                    // delivers the unfiltered input.
                    filterJob.output = (Bitmap) filterJob.input;
                    if (filterJob.input != null && filterJob.filter != null) {

                        ImageFilter gpuImageAdapter;

                        FilterOption option = (FilterOption) filterJob.filter;

                        Context context = (Context) filterJob.context;

                        Bitmap createBitmap = (Bitmap) filterJob.input;

                        FilterType filterType = option.getFilterType();
                        Log.d("createFilterForType ", " ");
                        // A new filter is created from the option's type on every run and released
                        // after it is applied.
                        gpuImageAdapter = filterType.createFilter(context);

                        Bitmap filteredBitmap = gpuImageAdapter.apply(createBitmap);

                        gpuImageAdapter.destroy();

                        gpuImageAdapter.destroy();

                        filterJob.output = filteredBitmap;

                    }
                    ((Handler) filterJob.handler).post(new DispatchRunnable(26, this));
                } catch (Exception e) {

                    // On any exception the callback gets the original input instead, and no kind
                    // 26 runnable is posted.
                    final GradientColorHolder f = (GradientColorHolder) filterJob.callback;
                    if (f != null) {

                        f.putBitmapAndNotify((Bitmap) filterJob.input);
                    }
                }
                break;




            default: {
                // Uploads the combined tone curves as a 256x1 RGBA lookup texture.
                GLES20.glActiveTexture(33987);

                // curveTexture[0] is bound even when the curves are too short and nothing is
                // uploaded.
                final ToneCurveFilter filter = (ToneCurveFilter) target;

                GLES20.glBindTexture(3553, filter.curveTexture[0]);
                // All four curves need at least 256 entries, one per input level; otherwise the
                // texture keeps its previous contents.
                if (filter.redCurve.size() >= 256 && filter.greenCurve.size() >= 256 && filter.blueCurve.size() >= 256 && filter.rgbCurve.size() >= 256) {
                    final byte[] array = new byte[1024];
                    for (int i2 = 0; i2 < 256; i2++) {
                        final int n2 = i2 * 4;
                        float n4 = i2;
                        float rgb = (Float) filter.rgbCurve.get(i2);
                        // Each channel is its own curve plus the rgb curve plus the level itself,
                        // clamped to 0..255: at level 100, red 10 and rgb -20 give 100 + 10 - 20 =
                        // 90, so the curves hold offsets from the identity mapping.
                        array[n2] = (byte) ((int) Math.min(Math.max(((Float) filter.redCurve.get(i2)).floatValue() + rgb + n4, 0.0f), 255.0f) & 0xFF);

                        float g = (Float) filter.rgbCurve.get(i2);
                        array[n2 + 1] = (byte) ((int) Math.min(Math.max(((Float) filter.greenCurve.get(i2)).floatValue() + g + n4, 0.0f), 255.0f) & 0xFF);

                        float b = (Float) filter.rgbCurve.get(i2) + n4;
                        array[n2 + 2] = (byte) ((int) Math.min(Math.max(((Float) filter.blueCurve.get(i2)).floatValue() + b, 0.0f), 255.0f) & 0xFF);
                        // Alpha is -1 as a signed byte, which is 0xFF, fully opaque.
                        array[n2 + 3] = -1;
                    }
                    // The 1024-byte array holds 256 RGBA texels and is uploaded as a texture 256
                    // wide and 1 high.
                    GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(array));
                }

            }
            break;

        }
    }

    /**
     * Shortcut for kind 19, the app set ID expiry check.
     */
    public DispatchRunnable(AppCacheManager target) {
        kind = 19;
        this.target = target;
    }

    private void postPendingValue() {
        Object obj;
        // The pending value is taken and replaced by the sentinel PendingLiveData.k inside the
        // lock, so a value set afterwards is kept for a later run; g then receives the taken value
        // outside the lock.
        synchronized (((PendingLiveData) target).a) {
            obj = ((PendingLiveData) target).f;
            ((PendingLiveData) target).f = PendingLiveData.k;
        }
        ((PendingLiveData) target).g(obj);
    }

    private void runInvalidation() {
        // The read lock of closeLock is held for the whole check, and the finally block releases
        // it on every path, including the early returns.
        final Lock lock = ((RoomInvalidationHelper) target).database.closeLock.readLock();
        Objects.requireNonNull(lock, "readWriteLock.readLock()");
        lock.lock();
        Set queryInvalidatedTables;

        try {
            if (!((RoomInvalidationHelper) target).ensureInitialized()) {
                return;
            }

            // compareAndSet lets only one run consume a refresh request; if pendingRefresh was
            // already false there is nothing to do.
            if (!((RoomInvalidationHelper) target).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // Skipped while the writable database is in a transaction, so the read does not join
            // an open transaction.
            if (((RoomInvalidationHelper) target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                return;
            }
            final SupportDatabase d = ((RoomInvalidationHelper) target).database.getOpenHelper().getWritableDatabase();
            d.beginTransaction();
            try {
                // Reading and clearing the flagged rows runs in its own transaction;
                // endTransaction in finally rolls it back if queryInvalidatedTables throws before
                // setTransactionSuccessful.
                queryInvalidatedTables = queryInvalidatedTables();
                d.setTransactionSuccessful();
            } finally {
                d.endTransaction();
            }
        } catch (SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", (Throwable) e);
            // A closed or failing database yields an empty set, so observers are not notified.
            queryInvalidatedTables = Collections.EMPTY_SET;
        } catch (IllegalStateException e2) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", (Throwable) e2);
            queryInvalidatedTables = Collections.EMPTY_SET;
        } finally {
            lock.unlock();
            ((RoomInvalidationHelper) target).getClass();
        }

        if (!queryInvalidatedTables.isEmpty()) {
            final RoomInvalidationHelper tableInvalidator = (RoomInvalidationHelper) target;
            // Every observer entry's value receives the same set while the observers map is held
            // locked.
            synchronized (tableInvalidator.observers) {
                final Iterator iterator = tableInvalidator.observers.iterator();
                while (iterator.hasNext()) {

                    ((InvalidationObserver) ((Map.Entry) iterator.next()).getValue()).onInvalidated(queryInvalidatedTables);
                }
            }
        }
    }

    public final IntSet queryInvalidatedTables() {
        final IntSet set = new IntSet();
        // Each row flagged invalidated = 1 adds its first column, read as an int, to the set.
        final SearchQuery searchQuery = new SearchQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        final Cursor cursor = ((RoomInvalidationHelper) target).database.query(searchQuery, null);
        try {
            while (cursor.moveToNext()) {
                set.add(Integer.valueOf(cursor.getInt(0)));
            }
        } catch (Throwable t) {
            // If reading throws, the cursor is closed with that throwable and the throwable is
            // rethrown; on success the cursor is closed with null below.
            try {
                throw t;
            } finally {
                FileUtils.closeFinally(cursor, t);
            }
        }
        FileUtils.closeFinally(cursor, null);
        set.finish();
        // cleanupStatement runs only when rows were found, and it must be set or an
        // IllegalStateException is thrown.
        if (!set.elements.isEmpty()) {
            SupportStatement workerFactory;
            if (((RoomInvalidationHelper) target).cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            if ((workerFactory = ((RoomInvalidationHelper) target).cleanupStatement) == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            workerFactory.executeUpdateDelete();

        }
        return set;
    }

    private void fetchContentIfNeeded() {
        final ContentAdManager adManager = (ContentAdManager) target;
        // Fetching is skipped when disabled, when fresh content is already held, or when the
        // fetchContent flag is off.
        if (adManager.enabled && (!adManager.hasContent() || !adManager.isContentFresh()) && (Boolean) AdFlags.fetchContent.get()) {
            synchronized (adManager.lock) {
                if (Looper.getMainLooper() == null) {
                    return;
                }
                // The fetcher is created once under adManager.lock and reused by later runs;
                // start() is called on each qualifying run.
                if (adManager.contentFetcher == null) {
                    adManager.contentFetcher = new ContentFetcher();
                }
                adManager.contentFetcher.start();
                AdLogger.log("start fetching content...");
            }
        }
    }
}
