/*
 * One class serves several unrelated callbacks. Each interface method switches on kind and casts
 * task to the type its branch expects, so an instance works only with the methods that match the
 * task it was built with. getResult and showAd fetch and display ads through sources, holders and
 * adapter wrappers. onFailure and onSuccess report music-picking and video-creation outcomes to a
 * fragment or a service, and pass thumbnails to a timeline view. get either builds a handler or
 * returns a provider.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.view.TemplateVideoTimelineView;

import java.util.Objects;

public final class VideoTaskCallback implements TaskListener, SuccessListener, AdShowListener, HandlerProvider {
    /**
     * Selects the branch in every switch, but the same value means different things in different
     * methods. For example, kind 1 is an adapter wrapper in getResult but a VideoCreatorService in
     * onFailure and onSuccess.
     */
    public final int kind;
    /**
     * Held as Object and cast at each use, so a kind that does not match the task type shows up as
     * a ClassCastException only when the method runs.
     */
    public final Object task;

    /**
     * Defaults to kind 0 with a string task, which is the shape get() needs to name its handler
     * thread.
     */
    public VideoTaskCallback() {
        this.kind = 0;
        this.task = "OverlayDisplayService";
    }

    public VideoTaskCallback(int i, Object obj) {
        this.kind = i;
        this.task = obj;
    }

    /**
     * Kind 0 asks an AdSource directly. Kind 1 wraps any Throwable from the adapter, and the
     * default branch wraps a RemoteException from the holder's delegate; both become
     * AdRemoteException, so callers handle one checked type.
     */
    @Override
    public final AdResponse getResult() throws AdRemoteException {
        switch (this.kind) {
            case 0:
                return ((AdSource) this.task).getAd();
            case 1: {
                AdRequestWrapper adRequestWrapper = (AdRequestWrapper) this.task;
                Objects.requireNonNull(adRequestWrapper);
                try {
                    return adRequestWrapper.adapter.getAdResponse();
                } catch (Throwable th) {
                    throw new AdRemoteException(th);
                }
            }
            default: {
                AdHolder adHolder = (AdHolder) this.task;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    return ((AdResponseSource) adHolder.delegate).getAdResponse();
                } catch (RemoteException e) {
                    throw new AdRemoteException(e);
                }
            }
        }
    }

    /**
     * Expects task to be a VideoCreatorService. It clears the service's image subdirectory first,
     * even when videoItem is null, and then inserts one row into TABLE_STUDIO.
     */
    public Boolean addVideoToDatabase(VideoItem videoItem) {
        VideoCreatorService videoCreatorService = (VideoCreatorService) this.task;
        FileCleaner.clean(FileUtils.getSubDirectory(videoCreatorService, "image"));
        SQLiteDatabase writableDatabase = new SqliteHelper(videoCreatorService).getWritableDatabase();
        if (videoItem != null) {
            ContentValues values = new ContentValues();
            values.put("PATH", videoItem.path);
            values.put("TITLE", videoItem.title);
            values.put("DURATION", Long.valueOf(videoItem.duration));
            values.put("RESOLUTION", videoItem.resolution);
            values.put("CREATED_DATE", Long.valueOf(videoItem.createdDate));
            // SQLiteDatabase.insert returns -1 on failure, so the log shows whether a row was
            // written; the method returns TRUE either way.
            long insert = writableDatabase.insert("TABLE_STUDIO", null, values);
            Log.d("zzDAO", FileUtils.newBuilder("studio_AddVideoToDB: ").append(insert > -1L || insert != -1L).toString());
        }
        // Closing here releases the database opened above on both the insert path and the
        // null-item path.
        if (writableDatabase != null) {
            writableDatabase.close();
        }
        return Boolean.TRUE;
    }

    /**
     * Kinds 0 to 2 apply the flag to the wrapper, then each calls a different adapter method. An
     * adapter Throwable becomes an AdRemoteException inside, and the outer catch turns that into
     * an AdShowException carrying the original cause.
     */
    @Override
    public final void showAd(boolean z, Context context, AdOptions adOptions) throws AdShowException {
        switch (this.kind) {
            case 0: {
                AdHolder adHolder = (AdHolder) this.task;
                try {
                    ((AdRequestWrapper) adHolder.delegate).applyOptions(z);
                    AdRequestWrapper adRequestWrapper = (AdRequestWrapper) adHolder.delegate;
                    try {
                        adRequestWrapper.adapter.setAdWithContext(new RemoteObjectWrapper(context));
                        return;
                    } catch (Throwable th) {
                        throw new AdRemoteException(th);
                    }
                } catch (AdRemoteException e) {
                    throw new AdShowException(e.getCause());
                }
            }
            case 1: {
                AdHolder adHolder2 = (AdHolder) this.task;
                try {
                    ((AdRequestWrapper) adHolder2.delegate).applyOptions(z);
                    AdRequestWrapper adRequestWrapper2 = (AdRequestWrapper) adHolder2.delegate;
                    try {
                        adRequestWrapper2.adapter.setAdWithOptions(new RemoteObjectWrapper(context));
                        return;
                    } catch (Throwable th) {
                        throw new AdRemoteException(th);
                    }
                } catch (AdRemoteException e2) {
                    throw new AdShowException(e2.getCause());
                }
            }
            case 2: {
                AdHolder adHolder3 = (AdHolder) this.task;
                try {
                    ((AdRequestWrapper) adHolder3.delegate).applyOptions(z);
                    AdRequestWrapper adRequestWrapper3 = (AdRequestWrapper) adHolder3.delegate;
                    try {
                        adRequestWrapper3.adapter.showAd();
                        return;
                    } catch (Throwable th) {
                        throw new AdRemoteException(th);
                    }
                } catch (AdRemoteException e3) {
                    // Unlike kinds 0 and 1, this path logs the failure before rethrowing.
                    AdLogger.log("Cannot show rewarded video.", e3);
                    throw new AdShowException(e3.getCause());
                }
            }
            // Any exception from reading or showing the overlay is swallowed, so this kind never
            // reports a failure to the caller.
            default: {
                OverlayInfoHolder overlayInfoHolder = (OverlayInfoHolder) this.task;
                try {
                    OverlayHelper overlayHelper = ServiceRegistry.instance.overlayHelper;
                    OverlayHelper.showOverlay(context, (AdOverlayInfoParcel) overlayInfoHolder.overlayInfo.get(), true);
                } catch (Exception unused) {
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 0 hides the loading view, with a toast only while the fragment has an activity;
        // kind 1 reports failure and stops the service; other kinds do nothing.
        switch (this.kind) {
            case 0: {
                FileUtils.newBuilder("error = ").append(exc.getMessage());
                MusicPickerFragment musicPickerFragment = (MusicPickerFragment) this.task;
                BaseFragment.setGone(musicPickerFragment.loadingView);
                if (musicPickerFragment.getActivity() != null) {
                    ToastHelper.cancel();
                    ToastHelper.show(musicPickerFragment.getActivity(), R.string.error_occurred);
                }
                return;
            }
            case 1:
                VideoCreatorService videoCreatorService = (VideoCreatorService) this.task;
                videoCreatorService.handleFailure(false);
                System.gc();
                videoCreatorService.stopSelf();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The type of obj depends on kind: an AudioItem for kind 0, a Boolean for kind 1, and a
        // Bitmap otherwise.
        switch (this.kind) {
            case 0:
                AudioItem audioItem = (AudioItem) obj;
                BaseFragment.setGone(((MusicPickerFragment) this.task).loadingView);
                // A null item leaves the loading view hidden without selecting anything.
                if (audioItem != null) {
                    ((MusicPickerFragment) this.task).selectMusic(audioItem);
                    return;
                }
                return;
            case 1:
                // False means creation failed: listeners get ACTION_FAILED_CREATE_VIDEO as a local
                // broadcast, and the user sees a toast.
                if (!((Boolean) obj).booleanValue()) {
                    VideoCreatorService videoCreatorService = (VideoCreatorService) this.task;
                    LocalBroadcaster.sendLocalBroadcast(videoCreatorService, new Intent("ACTION_FAILED_CREATE_VIDEO"));
                    ToastHelper.cancel();
                    ToastHelper.show(videoCreatorService, R.string.create_video_failed);
                    return;
                }
                // Builds the record from the service's file name, output path and duration, with
                // id -1 and the current time as its creation time. The record is added to the
                // media store, then handed to a background task whose result goes to
                // VideoSaveCallback.
                VideoCreatorService videoCreatorService2 = (VideoCreatorService) this.task;
                String videoFileName = videoCreatorService2.videoFileName;
                String outputPath = videoCreatorService2.outputPath;
                long duration = videoCreatorService2.videoDuration.get();
                long currentTimeMillis = System.currentTimeMillis();
                VideoItem videoItem = new VideoItem(-1, videoFileName, outputPath, "", duration, "", currentTimeMillis);
                videoItem.duration = duration;
                FileUtils.addToMediaStore(videoCreatorService2, videoItem, null);
                videoCreatorService2.taskExecutor.execute(new BackgroundTask(8, this, videoItem), new VideoSaveCallback(this));
                return;
            default:
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    TemplateVideoTimelineView templateVideoTimelineView = (TemplateVideoTimelineView) this.task;
                    // size is read before the add, so size + 1 is the new count. Example: with 3
                    // bitmaps and maxCount 5, the fourth triggers a layout for 4; once 5 are held,
                    // further bitmaps are stored but no layout runs.
                    int size = templateVideoTimelineView.bitmaps.size();
                    templateVideoTimelineView.bitmaps.add(bitmap);
                    if (size < templateVideoTimelineView.maxCount) {
                        // Modes other than 0 and 1 skip layout, but invalidate still requests a
                        // redraw.
                        if (templateVideoTimelineView.mode == 0) {
                            templateVideoTimelineView.layoutFirst(size + 1);
                        }
                        if (templateVideoTimelineView.mode == 1) {
                            templateVideoTimelineView.layoutSecond(size + 1);
                        }
                    }
                    templateVideoTimelineView.invalidate();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The thread must be started before getLooper, which returns null for a thread
                // that is not running; each call creates a new thread.
                HandlerThread handlerThread = new HandlerThread((String) this.task, 10);
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            // The remaining kinds return the stored task itself, cast to the expected provider
            // type.
            case 1:
                return (ViewProvider) this.task;
            default:
                return (DataProvider) this.task;
        }
    }
}
