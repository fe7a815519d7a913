package unnamed;

import android.app.Activity;
import android.os.Build;

/**
 * Whether the older version's home may go on: type 0 (make a video) needs images and audio, type 2
 * (my videos) needs videos; below API 33 both need storage (write too below API 30).
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static String[] permissionsFor(int type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return type == 2 ? new String[]{"android.permission.READ_MEDIA_VIDEO"}
                    : new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES"};
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public static boolean hasPermissions(Activity activity, int type) {
        return PermissionHelper.allGranted(activity, permissionsFor(type));
    }
}
