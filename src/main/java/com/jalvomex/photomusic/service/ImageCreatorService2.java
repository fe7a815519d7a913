/*
 * Generates slide images for the current project in a started service. startImageGeneration sends
 * a start intent. onStartCommand then makes a fresh folder under the "image" subdirectory, named
 * by the current time in milliseconds, and copies the project's items into slideImages. It builds
 * an ImageGenerateTask with the export size and preview flag and hands it to taskExecutor, with
 * this service as listener. The task reports back through onSuccess, which rebroadcasts the action
 * string it returns, and onFailure, which maps errors to local broadcasts; cancelImageGeneration
 * sends a second intent that clears the running task's started flag.
 */
package com.jalvomex.photomusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AudioCutter;
import unnamed.CallbackAdapter;
import unnamed.CreateException;
import unnamed.DiskFullException;
import unnamed.ExportConfig;
import unnamed.FileUtils;
import unnamed.ImageGenerateTask;
import unnamed.LocalBroadcaster;
import unnamed.OtherCreateException;
import unnamed.ProjectHolder;
import unnamed.TaskListener;

public class ImageCreatorService2 extends Service implements TaskListener {
    public AudioCutter taskExecutor;

    public static final int STATE_IDLE = 0;

    public final ArrayList slideImages = new ArrayList<>();

    public ImageGenerateTask currentTask;

    /**
     * The boolean goes out under the generator-type key and is read back as the preview flag.
     * startService can throw IllegalStateException when the app may not start services from the
     * background (Android 8 and later); that error is printed and swallowed, so the caller is not
     * told.
     */
    public static void startImageGeneration(FragmentActivity activity, int width, int height, boolean res) {
        Intent intent = new Intent(activity, ImageCreatorService2.class);
        intent.setAction("com.action.ACTION_GENERATE_IMG_SLIDE");
        intent.putExtra("com.intent.keys.EXPORT_WIDTH", width);
        intent.putExtra("com.intent.keys.EXPORT_HEIGHT", height);
        intent.putExtra("com.intent.keys.GENERATOR_IMG_TYPE",res);
        try {
            activity.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * If no generation has started in this service instance, currentTask is null and this intent
     * does nothing.
     */
    public static void cancelImageGeneration(FragmentActivity activity) {
        Intent intent = new Intent(activity, ImageCreatorService2.class);
        intent.setAction("com.action.ACTION_CANCEL_GENERATE_IMG_SLIDE");
        try {
            activity.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // The task's result is taken to be a broadcast action string, such as the preview-done
        // action, and is sent locally unchanged.
        String action = (String) o;
        if (action.equals("com.action.ACTION_DONE_GENERATE_PREVIEW")) {
            LocalBroadcaster.sendLocalBroadcast(this, new Intent(action));
        } else {
            LocalBroadcaster.sendLocalBroadcast(this, new Intent(action));
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // DiskFullException broadcasts the lack of space, whether fatal or not; an
        // OtherCreateException is a cancel and sends nothing. Any other error fails the export, so
        // it does not wait on.
        if (exception instanceof CreateException) {
            boolean fatal = ((CreateException) exception).fatal;
            if (exception instanceof DiskFullException) {
                if (fatal) {
                    LocalBroadcaster.sendLocalBroadcast(this, new Intent("ACTION_NOT_ENOUGH_SPACE"));
                } else {
                    LocalBroadcaster.sendLocalBroadcast(this, new Intent("ACTION_NOT_ENOUGH_SPACE"));
                }
            } else {
                boolean b = exception instanceof OtherCreateException;
            }
        } else {
            LocalBroadcaster.sendLocalBroadcast(this, new Intent("ACTION_FAILED_CREATE_VIDEO"));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        taskExecutor = new AudioCutter(11);
    }

    @Override
    public final int onStartCommand(Intent intent, int flag, int startId) {
        if (intent != null && intent.getAction().equals("com.action.ACTION_GENERATE_IMG_SLIDE")) {
            String currentTime = String.valueOf(System.currentTimeMillis());
            // One folder per run, keyed by the millisecond timestamp, keeps each generation's
            // output apart from earlier runs.
            File fileport = new File(FileUtils.getSubDirectory(this, "image"), currentTime);
            if (!fileport.exists()) {
                fileport.mkdirs();
            }
            String exportFolder = fileport.getAbsolutePath();
            // Missing extras fall back to a 500 by 500 export.
            int width = intent.getIntExtra("com.intent.keys.EXPORT_WIDTH", 500);
            int height = intent.getIntExtra("com.intent.keys.EXPORT_HEIGHT", 500);
            boolean isPreview = intent.getBooleanExtra("com.intent.keys.GENERATOR_IMG_TYPE",false);
            // Copies the project's item references at start time, so later additions or removals
            // in the project list do not change the list this task was given until the next start
            // clears it.
            slideImages.clear();
            slideImages.addAll(ProjectHolder.getInstance().items);

            currentTask = new ImageGenerateTask(
                    this,
                    isPreview,
                    slideImages,
                    new CallbackAdapter(7, this),
                    ExportConfig.getInstance(),
                    exportFolder,
                    width,
                    height);

            taskExecutor.execute(currentTask, this);

            // With START_NOT_STICKY the system does not restart the service with a null intent
            // after killing it, so an interrupted generation is not resumed.
            return START_NOT_STICKY;
        } else if (intent != null && intent.getAction().equals("com.action.ACTION_CANCEL_GENERATE_IMG_SLIDE")) {
            if (currentTask != null) {
                currentTask.started.set(false);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
