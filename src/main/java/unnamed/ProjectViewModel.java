package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The new-project screen's view model, scoped to MainVideoActivity so the editor fragments share
 * one instance with the activity.
 */
public final class ProjectViewModel extends ViewModel {
}
