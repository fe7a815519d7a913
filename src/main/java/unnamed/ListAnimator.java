package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the older version's picker lists: the default one without the change fade, so
 * a refreshed count badge does not blink.
 */
public final class ListAnimator extends DefaultItemAnimator {
    public ListAnimator() {
        setSupportsChangeAnimations(false);
    }
}
