package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change animation of the editor's tool pages. Kind 0 fades: a page fades toward
 * minAlphaPercent of full opacity as it moves one page away from the centre.
 */
public final class PageTransformer implements ViewPager.PageTransformer {
    public final int minAlphaPercent;
    public final int kind;

    public PageTransformer(int minAlphaPercent, int kind) {
        this.minAlphaPercent = minAlphaPercent;
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        switch (kind) {
            case 0:
            default: {
                float minAlpha = minAlphaPercent / 100f;
                float distance = Math.min(1f, Math.abs(position));
                page.setAlpha(1f - (1f - minAlpha) * distance);
                break;
            }
        }
    }
}
