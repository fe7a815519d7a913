/*
 * Abstract FragmentException base whose constructor runs the fragment through a not-null check
 * before passing it and the message to the superclass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentBinding extends FragmentException
{
    // every kind is constructed the same way
    public FragmentBinding(final int kind, final Fragment fragment, final String message) {
        super(checkFragment(fragment), message);
    }

    private static Fragment checkFragment(final Fragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment");
        return fragment;
    }
}
