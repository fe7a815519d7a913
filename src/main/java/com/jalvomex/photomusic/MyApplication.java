/*
 * Keeps app-wide state in the one Application object: the device's gallery images grouped by
 * bucket, the shared list of selected images, and zoom step values. attachBaseContext installs
 * secondary dex files through MultiDexSupport before anything else runs, and onCreate publishes
 * the object as the static instance and configures the ads SDK. loadImages rebuilds the bucket
 * collections from MediaStore, and releaseMemory empties the recent and selected lists before
 * calling it again. Screens reach all of this through MyApplication.instance, so onCreate must
 * have run first.
 */
package com.jalvomex.photomusic;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.music.photo.videos.videomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AdManager;
import unnamed.AdsInitializer;
import unnamed.AppCallback;
import unnamed.ImageData;
import unnamed.FileUtils;
import unnamed.MultiDexSupport;
import unnamed.TemplateItem;
import unnamed.ThemeStyle;

public class MyApplication extends Application {

    /**
     * The callback passed in {@link #setCallback}.
     */
    public AppCallback callback;

    public int currentIndex = -1;

    public  boolean isActive = true;
    public  boolean isLoading = false;
    public   int minIndex = Integer.MAX_VALUE;
    /**
     * Starts at 2.0 and is overwritten by setZoomScale with the scale it was given.
     */
    public   float zoomScale = 2.0f;
    /**
     * These are static, so setZoomScale writes them for the class as a whole even though it
     * reaches them through this.
     */
    public static  float zoomStep = 0.11f;
    public static  float zoomBase = 2.0f;
    public static  int zoomCount = 0;
    /**
     * The selection screen uses this as an index into selectedImages when a result with request
     * code 999 replaces an entry; ImaActSelection.onResume sets it to 2.
     */
    public static  int columnCount = 0;
    public static  int screenWidth = 720;
    public static  int screenHeight = 1280;
    /**
     * Set by loadImages to the bucket id of the first cursor row, before that row is checked
     * against the GIF and logo filters.
     */
    public String currentBucketId = "";
    /**
     * Final and shared: screens read and change this list directly, and removeSelectedImage keeps
     * each item's selectedCount in step with it.
     */
    public final ArrayList<ImageData> selectedImages = new ArrayList();
    /**
     * Null until onCreate runs.
     */
    public static MyApplication instance;

    public AdManager adManager;
   public  TemplateItem currentTemplate = null;

    public static boolean needsRefresh = false;

    /**
     * Where the older version's flow is: MainAct sets 1 while it is shown; 5 and 7 while a video
     * is in progress make MainAct close at once.
     */
    public static int videoState = 0;

    public MyApplication() {
        new ArrayList<>();
    }

    /**
     * Drops the gallery data and the selection, then loadImages builds new bucketIds and
     * imagesByBucket, so the map is not left null once the query returns.
     */
    public final void releaseMemory() {
        this.recentImages.clear();
        this.imagesByBucket = null;
        this.selectedImages.clear();
        System.gc();
        loadImages();
    }

    /**
     * Runs before onCreate. Secondary dex files are installed only when the VM lacks native
     * multidex support.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HashSet installedApks = MultiDexSupport.installedApks;
        Log.i("MultiDex", "Installing application");
        if (MultiDexSupport.vmHasMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexSupport.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException(FileUtils.newBuilder("MultiDex installation failed (").append(e.getMessage())
                        .append(").").toString());
            }
            Log.i("MultiDex", "install done");
        }
    }

    /**
     * Emptied by releaseMemory and by the selection screen's back handling.
     */
    public ArrayList<ImageData> recentImages = new ArrayList();

    /**
     * Maps a bucket id to an ArrayList of ImageData. It is null before the first loadImages call,
     * and getBucketImages needs it to be filled.
     */
    public  HashMap imagesByBucket;
    /**
     * Bucket ids in the order they first appear in the cursor, with no repeats.
     */
    public  ArrayList bucketIds;


    /**
     * Both collections are replaced with new objects on each call, so repeated calls do not pile
     * up duplicates. Rows come sorted by file path, descending.
     */
    public final void loadImages() {
            bucketIds = new ArrayList<>();
            imagesByBucket = new HashMap<>();

            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATA + " DESC");

            if (cursor.moveToFirst()) {
                ArrayList<ImageData> list;
                // Column indices are looked up once and reused for every row.
                int bucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                currentBucketId = cursor.getString(bucketId);

                do {
                    ImageData imgDetails = new ImageData();
                    imgDetails.imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // skip GIFs and the app's own logo image
                    boolean isLogo = imgDetails.imagePath.contains(FileUtils.newBuilder("videostudio")
                            .append(File.separator).append("logo1_.png").toString());
                    if (!imgDetails.imagePath.endsWith(".gif") && !isLogo) {
                        String bn = cursor.getString(bucketName);
                        String bi = cursor.getString(bucketId);
                        // contains() on the list keeps each id once and keeps first-seen order.
                        if (!bucketIds.contains(bi))
                            bucketIds.add(bi);

                        // Reuses the bucket's list or starts a new one; the put below stores a new
                        // list and stores an existing one again under the same key.
                        if ((list = (ArrayList<ImageData>) imagesByBucket.get(bi)) == null)
                            list = new ArrayList<ImageData>();

                        imgDetails.folderName = bn;
                        list.add(imgDetails);
                        imagesByBucket.put(bi, list);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

    /**
     * Returns the map's own list, so callers that change it change the map. An unknown id gets a
     * new empty list that is not stored.
     */
    public final ArrayList<ImageData> getBucketImages(String id) {
        ArrayList<ImageData> img = (ArrayList<ImageData>) imagesByBucket.get(id);
        return img == null ? new ArrayList() : img;
    }

    /**
     * An index at or past the end is ignored, e.g. index 3 on a list of 3 does nothing. The
     * removed item's selectedCount is lowered by one.
     */
    public final void removeSelectedImage(int index) {
        if (index < selectedImages.size()) {
            ImageData det = selectedImages.remove(index);
            det.selectedCount--;
        }
    }


    /**
     * Also clears isLoading whenever a new callback is installed.
     */
    public final void setCallback(AppCallback callback) {
        this.isLoading = false;
        this.callback = callback;
        return;
    }

    /**
     * Only exact float matches pick a row; 1.0, 1.5, 2.0 and the other listed values are exactly
     * representable, while a value such as 5.5 falls to the last branch. In every branch the base
     * is scale minus 21 steps.
     */
    public final void setZoomScale(float scale) {
        if (scale == 1.0f) {
            this.zoomStep = 0.033f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 1.5f) {
            this.zoomStep = 0.033f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 2.0f) {
            this.zoomStep = 0.06f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 2.5f) {
            this.zoomStep = 0.06f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 3.0f) {
            this.zoomStep = 0.09f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 3.5f) {
            this.zoomStep = 0.09f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 4.0f) {
            this.zoomStep = 0.12f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 4.5f) {
            this.zoomStep = 0.12f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 5.0f) {
            this.zoomStep = 0.125f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 6.0f) {
            this.zoomStep = 0.12f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else if (scale == 7.0f) {
            this.zoomStep = 0.12f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        } else {
            this.zoomStep = 0.135f;
            this.zoomBase = (float) (scale - (this.zoomStep * 21));
        }

        // Number of whole steps that fit in the base. For scale 2.0: step 0.06, base 2.0 - 1.26 =
        // 0.74, count (int) 12.33 = 12; for scale 8.0: step 0.135, base 8.0 - 2.835 = 5.165, count
        // 38.
        this.zoomCount = (int) (this.zoomBase / this.zoomStep);
        this.zoomScale = scale;
    }

    public ThemeStyle theme = ThemeStyle.Shine;


    /**
     * instance is assigned before the ads setup so that screens can use MyApplication.instance.
     */
    @Override
    public final void onCreate() {
        super.onCreate();


        instance = this;

        this.theme = ThemeStyle.Shine;
        AdsInitializer builder= new AdsInitializer(this);

        // The three ad unit IDs are set between begin() and commit(), and initialize() is called
        // last.
        builder.begin();
        builder.setAppId(getString(R.string.admob_app_id));
        builder.setInterstitialId(getString(R.string.admob_full_id));
        builder.setAppOpenId(getString(R.string.ad_app_open_id));

        builder.commit();
        builder.initialize();



    }

    /**
     * Reads current_theme from the private "theme" preferences, falling back to "Shine"; onCreate
     * sets Shine directly and does not call this.
     */
    public final String getSavedTheme() {
        return getSharedPreferences("theme", 0).getString("current_theme", "Shine");
    }
}
