// Stand-in for a fragment of a dialog library that dims the screen behind it (DispatchRunnable kind 22).
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class DimmedFragment extends Fragment {
}
