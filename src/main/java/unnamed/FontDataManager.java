package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alnerio.ex.textsticker.text.CategoriesTextArt;
import com.alnerio.ex.textsticker.text.ColorItem;
import com.alnerio.ex.textsticker.text.ListTextFont;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The text editor's data: fonts, text colours and text-art categories. loadFonts fills them in the
 * background (BackgroundTask type 6) and then broadcasts NOTIFICATION_LOAD_TEXT_DATA_COMPLETE.
 */
public final class FontDataManager {
    public static final String ACTION_LOAD_COMPLETE = "NOTIFICATION_LOAD_TEXT_DATA_COMPLETE";
    private static FontDataManager instance;

    public ArrayList<ListTextFont> fonts = new ArrayList<>();
    public ArrayList<ColorItem> colors = new ArrayList<>();
    public List<CategoriesTextArt> textArts = new ArrayList<>();
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized FontDataManager getInstance() {
        if (instance == null) {
            instance = new FontDataManager();
        }
        return instance;
    }

    /**
     * True while a load runs.
     */
    public boolean isLoading() {
        return this.loading.get();
    }

    /**
     * Starts loading unless a load already runs; the broadcast is sent when it ends, whatever its
     * outcome.
     */
    public void loadFonts(Context context) {
        if (!this.loading.compareAndSet(false, true)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new BackgroundTask(FontDataManager.this, appContext, 6).call();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    FontDataManager.this.loading.set(false);
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(ACTION_LOAD_COMPLETE));
                }
            }
        });
    }
}
