package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One effect or frame overlay of the editor: bundled as a drawable (resId), or external, held in
 * a file (path).
 */
public final class EffectItem {
    public String name;
    public int resId;
    public boolean isExternal;
    public String path;
    /** Position in its tool's list (ResourceLoader.loadItems); 0 is the "none" entry. */
    public int effectId;

    public EffectItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
        this.isExternal = false;
    }

    public EffectItem(String name, String path) {
        this.name = name;
        this.path = path;
        this.isExternal = true;
    }

    /**
     * The file of an external item; a relative path is taken inside the app's files folder.
     */
    public String getPath(Context context) {
        File file = new File(path);
        if (file.isAbsolute()) {
            return file.getAbsolutePath();
        }
        return new File(context.getFilesDir(), path).getAbsolutePath();
    }
}
