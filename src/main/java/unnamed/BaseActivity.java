package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.music.photo.videos.videomaker.R;

/**
 * Base of the app's activities: shows a screen's first fragment in {@code R.id.frame_layout} and
 * answers whether the media permissions are granted.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Puts the fragment into the activity's frame, tagged with its class name and off the back
     * stack, so it is the screen's root.
     */
    public final void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public final boolean hasPermissions(Activity activity) {
        return PermissionHelper.isGranted(activity);
    }
}
