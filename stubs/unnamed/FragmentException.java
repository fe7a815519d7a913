// Stand-in for AndroidX fragment's strict-mode Violation (fragment 1.4+; the served fragment 1.3.6 lacks it):
// an error about a fragment, which it names.
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return fragment;
    }
}
