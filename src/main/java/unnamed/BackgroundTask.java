/*
 * Runs one of several background jobs on a single Callable, chosen by the type code. Type 0
 * resolves a user-agent string and type 1 configures WebSettings. Types 2, 4 and 8 call a method
 * on the target, 3 loads effect or frame items and 5 reads a video cache. Type 6 fills colour,
 * text-art and font lists into a FontDataManager, type 7 moves the rendered temp video to its
 * export file, and any other value returns the built-in music list. target and input are cast to
 * whatever the chosen case expects, so the constructor arguments must match the type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import com.alnerio.ex.textsticker.text.CategoriesTextArt;
import com.alnerio.ex.textsticker.text.CategoriesTextFont;
import com.alnerio.ex.textsticker.text.ColorItem;
import com.alnerio.ex.textsticker.text.ListTextArt;
import com.alnerio.ex.textsticker.text.ListTextFont;
import com.alnerio.ex.textsticker.text.TextFormat;
import com.alnerio.ex.textsticker.text.TextInfo;
import com.alnerio.ex.textsticker.text.TextRoot;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication2;
import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.service.VideoCreatorService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    /**
     * Chooses the branch in call(). Values with no case, such as the 9 set by the MyApplication2
     * constructor, run the default music-list job.
     */
    public final int type;
    /**
     * target is usually a Context or the object whose method is called, and input is the argument.
     * A mismatched cast throws ClassCastException. Cases 3, 4, 5, 7 and 8 catch it and return
     * null; the other cases do not catch it.
     */
    public final Object target;
    public final Object input;

    @Override
    public final Object call() {
        // Holds the text-art category list built in case 6, which becomes the empty list on any
        // missing piece.
        List<CategoriesTextArt> out;
        switch (type) {
            case 0:
                // target is the preferred context and input is the fallback. readUserAgent also
                // needs input to read the default user agent.
                return readUserAgent((Context) target, (Context) input);
            case 1:
                final Handler safeHandler = HandlerHolder.handler;
                // The ads database file is resolved under this app's database directory and handed
                // to the WebView as its database path.
                final String database = ((Context) target).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                final WebSettings webSettings = (WebSettings)input;
                webSettings.setDatabasePath(database);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Text zoom is pinned to 100 percent only when this config flag is true; otherwise
                // the WebView keeps its own zoom.
                final PrefKey prefKey = FlagKeys.FIX_WEBVIEW_TEXT_ZOOM;
                if ((Boolean) ConfigManager.instance.store.get(prefKey)) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return true;
            case 2:
                return ((WebViewHelper)input).prepare((Context)target);
            case 3:
            try {
                // The fragment's mode decides which resource source is read. path is passed on to
                // ResourceLoader.loadItems with a matching category name.
                int sticker = ((ControlEffectFragment) target).mode;
                String path = (String) input;
                // mode 0 loads effects and 1 loads frames. Any other value gives an empty
                // list rather than null.
                if (sticker == 0) {
                    return ResourceLoader.loadItems(ResourceLoader.getInstance().effectsSource, path, "effects");
                } else if (sticker != 1) {
                    return new ArrayList();
                } else {
                    return ResourceLoader.loadItems(ResourceLoader.getInstance().framesSource, path, "frames");
                }
            } catch (Exception e) {
                // Failures return null, so callers must tell null (an error) apart from an empty
                // list (an unknown mode).
                e.printStackTrace();
                return null;
   
            }
            case 4:
                try {
                    // Any exception from reading the Uri yields null rather than propagating to
                    // the caller of call().
                    return ((MusicPickerFragment) target).getMusicFromUri((Uri) input);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 5:
             try {
                 VideoCacheHelper cacheHelper = (VideoCacheHelper) input;
                 Context context = (Context) target;
                 // getClass() on a null helper throws NullPointerException, which the catch turns
                 // into a null result.
                 cacheHelper.getClass();
                 // The cache is read by a static method using only the context; the helper
                 // instance supplies nothing else.
                 String cache = VideoCacheHelper.readCache(context);
                 return cache;
             } catch (Exception e) {
                 e.printStackTrace();
                 return null;
             }
            case 8:
                try {
                    // The returned object from addVideoToDatabase is passed straight back. An
                    // exception yields null.
                    return ((VideoTaskCallback) target).addVideoToDatabase((VideoItem) input);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;

                }
            case 7:
                try {
                    // Moves the finished temp render to fileToExport. The result is true only when
                    // the move succeeds.
                    VideoCreatorService ins = (VideoCreatorService) target;
                    File fileToExport = (File) input;
                    ins.getClass();

                    // The temp path comes from FileUtils for this service. If no file exists
                    // there, the result stays false without touching the target.
                    File tempFile = new File(FileUtils.getTempVideoPath(ins));
                    boolean result = false;
                    if (tempFile.exists()) {
                        try {
                            if (tempFile.exists()) {
                                File dir = fileToExport.getParentFile();
                                // A target with no parent directory leaves the result false.
                                // Otherwise a missing parent directory is created first so the
                                // rename has somewhere to land.
                                if (dir != null) {
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    // File.renameTo reports failure by returning false rather than
                                    // throwing, and that false is returned as-is.
                                    result = tempFile.renameTo(fileToExport);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            // Fills three fields of the FontDataManager in turn: colors, textArts, then fonts. It
            // returns Boolean.TRUE when finished; parse errors such as a bad colour string are not
            // caught here.
            case 6:
                FontDataManager fontDataManager = (FontDataManager) input;
                ArrayList<ColorItem> listColorText = new ArrayList<>();
                // each entry: one to three colours and the item type
                String[][] colorSpecs = {new String[]{"#ffffff", null, null, "8"}, new String[]{"#000000", null, null, "8"}, new String[]{"#fdccea", null, null, "8"}, new String[]{"#7669ff", null, null, "8"}, new String[]{"#7ffef5", null, null, "8"}, new String[]{"#55ff84", null, null, "8"}, new String[]{"#fdeb0d", null, null, "8"}, new String[]{"#ffaf7a", null, null, "8"}, new String[]{"#b7b2d0", null, null, "8"}, new String[]{"#bee1e7", null, null, "8"}, new String[]{"#c4d8a7", null, null, "8"}, new String[]{"#e0eaf4", null, null, "8"}, new String[]{"#f4e9d5", null, null, "8"}, new String[]{"#B2FEFA", "#0ED2F7", null, "8"}, new String[]{"#ee9ca7", "#ffdde1", null, "8"}, new String[]{"#12c2e9", "#c471ed", "#f64f59", "8"}, new String[]{"#FC466B", "#3F5EFB", null, "8"}, new String[]{"#40E0D0", "#FF8C00", "#FF0080", "8"}, new String[]{"#355C7D", "#6C5B7B", "#C06C84", "8"}, new String[]{"#74ebd5", "#ACB6E5", null, "8"}, new String[]{"#ff9966", "#ff5e62", null, "8"}, new String[]{"#7F00FF", "#E100FF", null, "8"}, new String[]{"#43C6AC", "#191654", null, "8"}, new String[]{"#ef32d9", "#89fffd", null, "8"}, new String[]{"#BE93C5", "#7BC6CC", null, "8"}, new String[]{"#808080", "#3fada8", null, "8"}, new String[]{"#2C3E50", "#FD746C", null, "8"}, new String[]{"#2C3E50", "#4CA1AF", null, "8"}, new String[]{"#ff4b1f", "#1fddff", null, "8"}, new String[]{"#833ab4", "#fd1d1d", "#fcb045", "8"}, new String[]{"#FEAC5E", "#C779D0", "#fcb045", "8"}, new String[]{"#FDFC47", "#24FE41", null, "8"}, new String[]{"#00c6ff", "#00c6ff", null, "8"}, new String[]{"#FBD3E9", "#BB377D", null, "8"}, new String[]{"#B993D6", "#8CA6DB", null, "8"}, new String[]{"#D3959B", "#BFE6BA", null, "8"}, new String[]{"#f857a6", "#ff5858", null, "8"}, new String[]{"#4776E6", "#8E54E9", null, "8"}, new String[]{"#59d388", "#c8df77", "#fe56cd", "8"}, new String[]{"#6f5af3", "#e9c4f8", "#72e3cf", "8"}, new String[]{"#EB3349", "#F45C43", null, "8"}, new String[]{"#fccb47", null, null, "5"}, new String[]{"#566CCD", null, null, "5"}, new String[]{"#bc99fe", null, null, "5"}, new String[]{"#E8A7A6", null, null, "5"}, new String[]{"#FFEC99", null, null, "5"}, new String[]{"#425bcd", null, null, "5"}, new String[]{"#4f4e44", null, null, "5"}, new String[]{"#f2da35", null, null, "5"}, new String[]{"#AC3665", null, null, "5"}, new String[]{"#e2c5d9", null, null, "5"}, new String[]{"#7d3c49", null, null, "5"}, new String[]{"#A1C1E9", null, null, "5"}, new String[]{"#E78BC5", null, null, "5"}, new String[]{"#B1636C", null, null, "5"}, new String[]{"#FFFDDE", null, null, "5"}, new String[]{"#FC5C46", null, null, "5"}, new String[]{"#F8CB31", null, null, "5"}, new String[]{"#6E77E1", null, null, "5"}, new String[]{"#F5C2D4", null, null, "5"}, new String[]{"#F9E773", null, null, "5"}, new String[]{"#AB43D7", null, null, "5"}, new String[]{"#0D2BC2", null, null, "5"}, new String[]{"#3277F5", null, null, "5"}, new String[]{"#ECAD45", null, null, "5"}, new String[]{"#C77046", null, null, "5"}, new String[]{"#5F955E", null, null, "5"}, new String[]{"#2D465D", null, null, "5"}, new String[]{"#2A49B0", null, null, "5"}, new String[]{"#6BADFE", null, null, "5"}, new String[]{"#4999E8", null, null, "5"}, new String[]{"#EFA048", null, null, "5"}, new String[]{"#A227A6", null, null, "5"}, new String[]{"#00C9FF", null, null, "5"}, new String[]{"#97E2B3", null, null, "5"}, new String[]{"#FF7F00", null, null, "5"}, new String[]{"#00FF00", null, null, "5"}, new String[]{"#E367F9", null, null, "5"}, new String[]{"#C1D4F1", null, null, "5"}, new String[]{"#A0AEC3", null, null, "5"}, new String[]{"#ff5a51", null, null, "5"}, new String[]{"#ff6f67", null, null, "5"}, new String[]{"#ffbae5", null, null, "5"}, new String[]{"#ff483a", null, null, "5"}, new String[]{"#dd535b", null, null, "5"}, new String[]{"#409eda", null, null, "5"}, new String[]{"#265c89", null, null, "5"}, new String[]{"#f69d00", null, null, "5"}, new String[]{"#ed8d92", null, null, "5"}, new String[]{"#ff943b", null, null, "5"}, new String[]{"#ec4e61", null, null, "5"}, new String[]{"#cd3e1a", null, null, "5"}, new String[]{"#3036fc", null, null, "5"}, new String[]{"#efc2c2", null, null, "5"}, new String[]{"#95e6ef", null, null, "5"}, new String[]{"#2d3233", null, null, "5"}, new String[]{"#c27e34", null, null, "5"}, new String[]{"#e27e72", null, null, "5"}, new String[]{"#5bbe5b", null, null, "5"}, new String[]{"#f6e679", null, null, "5"}, new String[]{"#d3aef5", null, null, "5"}, new String[]{"#986975", null, null, "5"}, new String[]{"#d7b769", null, null, "5"}, new String[]{"#976e5c", null, null, "5"}, new String[]{"#f1596a", null, null, "5"}, new String[]{"#ffcccc", null, null, "5"}, new String[]{"#e67279", null, null, "5"}, new String[]{"#5f71b4", null, null, "5"}, new String[]{"#e2b72f", null, null, "5"}, new String[]{"#c2926e", null, null, "5"}, new String[]{"#d3b911", null, null, "5"}, new String[]{"#003a5a", null, null, "5"}, new String[]{"#D0807C", "#FFE08B", "#6EB4DB", "5"}, new String[]{"#AAFFA9", "#11FFBD", null, "5"}, new String[]{"#FC00FF", "#00DBDE", null, "5"}, new String[]{"#F4C4F3", "#FC67FA", null, "5"}, new String[]{"#ED4264", "#FFEDBC", null, "5"}, new String[]{"#3494E6", "#EC6EAD", null, "5"}, new String[]{"#000000", "#ffffff", "#000000", "5"}, new String[]{"#FFA9D7", "#FBE3D8", "#B2C7FF", "5"}, new String[]{"#f6e01b", "#32f8eb", null, "7"}};
                // The bound is fixed at 121, so entries beyond it in colorSpecs are skipped. A
                // shorter table would throw ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 121; i++) {
                    int colorType;
                    String[] spec = colorSpecs[i];
                    String first = spec[0];
                    String second = spec[1];
                    String third = spec[2];
                    String typeText = spec[3];
                    // A null type text falls back to 8. A non-numeric one makes parseInt throw
                    // NumberFormatException.
                    if (typeText != null) {
                        colorType = Integer.parseInt(typeText);
                    } else {
                        colorType = 8;
                    }
                    int[] colors = {0, 0};
                    // Builds two or three colours. With second and third both set, all three are
                    // used. With only second set, two are used. Otherwise first is used twice, and
                    // a third value without a second is ignored. For example, {"#ffffff", null,
                    // null, "8"} gives [white, white].
                    if (second == null || third == null) {
                        if (second != null) {
                            colors = new int[]{Color.parseColor(first), Color.parseColor(second)};
                        } else {
                            colors[0] = Color.parseColor(first);
                            colors[1] = Color.parseColor(first);
                        }
                    } else {
                        colors = new int[]{Color.parseColor(first), Color.parseColor(second), Color.parseColor(third)};
                    }
                    listColorText.add(new ColorItem(colorType, colors));
                }
                fontDataManager.colors = listColorText;
                Context assets = (Context) target;
                List<CategoriesTextArt> empty = new ArrayList<>();
                // A null context, missing JSON, a null parse result, missing text_info, or a null
                // or empty category list each yield the empty list, so textArts is never null.
                if (assets == null) {
                    out = empty;
                } else {
                    String json = AdLogger.readTextJson(assets);
                    if (json == null) {
                        out = empty;
                    } else {
                        TextRoot textRoot = new Gson().fromJson(json, TextRoot.class);
                        if (textRoot == null) {
                            out = empty;
                        } else {
                            TextInfo dataTextRoot = textRoot.text_info;
                            if (dataTextRoot == null) {
                                out = empty;
                            } else {
                                List<CategoriesTextArt> list_text_art_categorizes = dataTextRoot.categories_text_art;
                                if (list_text_art_categorizes == null) {
                                    out = empty;
                                } else if (list_text_art_categorizes.size() == 0) {
                                    out = empty;
                                } else {
                                    // Each art entry is rewritten in place, turning its stored
                                    // names into full paths through TextFormat. A null art list is
                                    // replaced with an empty list so later readers can iterate
                                    // every category.
                                    for (int i = 0; i < list_text_art_categorizes.size(); i++) {
                                        List<ListTextArt> arts = list_text_art_categorizes.get(i).list_text_art;
                                        if (arts == null) {
                                            list_text_art_categorizes.get(i).list_text_art = new ArrayList<>();
                                        } else {
                                            for (int j = 0; j < arts.size(); j++) {
                                                ListTextArt firstArt = arts.get(j);
                                                String fontPath = firstArt.font_path;
                                                String labelFrame = firstArt.label_frame;
                                                String textPattern = firstArt.text_pattern;
                                                String borderPattern = firstArt.border_pattern;
                                                String shadowPattern = firstArt.shadow_pattern;
                                                String thumbPath = firstArt.thumb_path;
                                                // The font path is built from the name alone, while
                                                // the other five paths also use the category's
                                                // folder.
                                                firstArt.font_path = TextFormat.buildFontPath(assets, fontPath);
                                                firstArt.label_frame = TextFormat.buildLabelFramePath(assets, list_text_art_categorizes.get(i).category_folder, labelFrame);
                                                firstArt.text_pattern = TextFormat.buildTextPatternPath(assets, list_text_art_categorizes.get(i).category_folder, textPattern);
                                                firstArt.border_pattern = TextFormat.buildBorderPatternPath(assets, list_text_art_categorizes.get(i).category_folder, borderPattern);
                                                firstArt.shadow_pattern = TextFormat.buildShadowPatternPath(assets, list_text_art_categorizes.get(i).category_folder, shadowPattern);
                                                firstArt.thumb_path = TextFormat.buildThumbPath(assets, list_text_art_categorizes.get(i).category_folder, thumbPath);
                                            }
                                        }
                                    }
                                    out = list_text_art_categorizes;
                                }
                            }
                        }
                    }
                }
                fontDataManager.textArts = out;
                // The font pass reads and parses the same JSON again on its own, so the text-art
                // pass above does not change what it sees.
                Context assets2 = (Context) target;
                ArrayList<ListTextFont> fonts = new ArrayList<>();
                List<CategoriesTextFont> fontCategories = new ArrayList<>();
                if (assets2 != null) {
                    String json2 = AdLogger.readTextJson(assets2);
                    if (json2 == null) {
                        fontCategories = new ArrayList<>();
                    } else {
                        TextRoot textRoot2 = new Gson().fromJson(json2, TextRoot.class);
                        if (textRoot2 == null) {
                            fontCategories = new ArrayList<>();
                        } else {
                            TextInfo dataTextRoot2 = textRoot2.text_info;
                            if (dataTextRoot2 == null) {
                                fontCategories = new ArrayList<>();
                            } else {
                                List<CategoriesTextFont> list_text_font_categorizes = dataTextRoot2.categories_text_font;
                                if (list_text_font_categorizes == null) {
                                    fontCategories = new ArrayList<>();
                                } else if (list_text_font_categorizes.size() == 0) {
                                    fontCategories = new ArrayList<>();
                                } else {
                                    for (int i = 0; i < list_text_font_categorizes.size(); i++) {
                                        List<ListTextFont> fontList = list_text_font_categorizes.get(i).list_text_font;
                                        // A null font list is replaced with an empty one. Without
                                        // that, addAll below would throw NullPointerException on
                                        // that category.
                                        if (fontList == null) {
                                            list_text_font_categorizes.get(i).list_text_font = new ArrayList<>();
                                        } else if (fontList.size() > 0) {
                                            for (int j = 0; j < fontList.size(); j++) {
                                                ListTextFont secondFont = fontList.get(j);
                                                secondFont.font_path = TextFormat.buildFontPath(assets2, secondFont.font_path);
                                                // The flag is set on each font loaded from this
                                                // JSON, unlike the Default entry added below with
                                                // false.
                                                secondFont.isAssets = true;
                                            }
                                        }
                                    }
                                    fontCategories = list_text_font_categorizes;
                                }
                            }
                        }
                    }
                }
                // A Default entry is put first only when there is at least one category. For
                // example, categories holding 3 and 2 fonts give 6 entries with Default at index
                // 0, while no categories leave fonts empty.
                if (fontCategories.size() != 0) {
                    for (int i = 0; i < fontCategories.size(); i++) {
                        fonts.addAll(fontCategories.get(i).list_text_font);
                    }
                    fonts.add(0, new ListTextFont("Default", "", "", false, false));
                }
                fontDataManager.fonts = fonts;
                return Boolean.TRUE;
            default:
                // The result is built from 17 raw resources in a fixed order, five m_ tracks then
                // twelve numbered ones, each made by FileUtils.fromRawResource.
                ArrayList musicList = new ArrayList();
                Context appContext = (Context) target;
                musicList.add(FileUtils.fromRawResource(appContext, R.raw.m_1));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw.m_2));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw.m_3));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw.m_4));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw.m_5));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._1));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._2));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._3));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._4));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._5));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._6));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._7));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._8));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._9));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._10));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._11));
                musicList.add(FileUtils.fromRawResource(appContext, R.raw._12));
                ArrayList extraSongs = new ArrayList();
                if (!TextUtils.isEmpty("")) {
                    Objects.requireNonNull(((Gson) input).fromJson("", SongListData.class));
                    throw null;
                }
                musicList.addAll(extraSongs);
                return musicList;
        }
    }
    /**
     * Reads the user agent from the "admob_user_agent" preferences, opened on context when it is
     * non-null and on appContext otherwise. A cached non-empty value is returned at once.
     * Otherwise the default user agent is read through appContext, so appContext must be non-null
     * on that path. The value is written back to the cache only on the appContext path.
     */
    private static String readUserAgent(Context context, Context appContext) {
        boolean persist;
        SharedPreferences sharedPreferences;
        if (context != null) {
            AdLogger.log("Attempting to read user agent from Google Play Services.");
            sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
            persist = false;
        } else {
            AdLogger.log("Attempting to read user agent from local cache.");
            sharedPreferences = appContext.getSharedPreferences("admob_user_agent", 0);
            persist = true;
        }
        String userAgent = sharedPreferences.getString("user_agent", "");
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        AdLogger.log("Reading user agent from WebSettings");
        String defaultUserAgent = WebSettings.getDefaultUserAgent(appContext);
        if (persist) {
            // apply() saves in the background, so the value is returned before the write lands.
            sharedPreferences.edit().putString("user_agent", defaultUserAgent).apply();
            AdLogger.log("Persisting user agent.");
            return defaultUserAgent;
        }
        return defaultUserAgent;
    }

    /**
     * General form used for every type except those with dedicated constructors below.
     */
    public BackgroundTask(int type, Object target, Object input) {
        this.type = type;
        this.target = target;
        this.input = input;
    }

    /**
     * Takes the same values in a different order: input first, then the context, then the type.
     */
    public BackgroundTask(Object input, Context context, int type) {
        this.type= type;
        this.input = input;
        this.target = context;
    }

    /**
     * Always builds a type 3 task, so call() loads effects or frames for the fragment's mode.
     */
    public BackgroundTask(ControlEffectFragment controlEffectFragment, String path) {
        this.type = 3;
        this.target = controlEffectFragment;
        this.input = path;
    }

    /**
     * Type 9 has no case of its own, so this task runs the default music-list job, with a new
     * Gson as input.
     */
    public BackgroundTask(MyApplication2 context) {
        this.type = 9;
        this.input = new Gson();
        this.target = context;
    }
}
