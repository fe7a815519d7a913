package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the older version's studio list: the default one, a little quicker on removal.
 */
public final class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setRemoveDuration(100);
    }
}
