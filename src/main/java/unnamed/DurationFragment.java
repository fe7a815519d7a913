package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Image-duration bar of the slideshow editor, as SeekBarFragmentListener kind 1 drives it: the
 * seconds each image is held (at least 1) and their label. Nothing in the program opens it.
 */
public class DurationFragment extends Fragment {
    public int duration = 2;
    public TextView durationText;
}
