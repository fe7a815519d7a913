/*
 * Builds the animator for a spinner in one of two styles through a GreetingMapper keyframe
 * builder. Style 0 scales from 0 to 1 while alpha falls from 255 to 0 over 1000 ms. Any other
 * style rotates to -180 by the halfway point, then turns rotation Y to -180 by the end, over 1200
 * ms.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class SpinnerAnimatorFactory extends BaseAnimatorFactory {
    public final int style;

    public SpinnerAnimatorFactory(int style) {
        super(0);
        this.style = style;
        // Style 1 keeps the initial fraction set by the base class.
        if (style != 1) {
            setInitialFraction(0.0f);
        }
    }

    @Override // unnamed.BaseAnimatorFactory
    public final ValueAnimator createAnimator() {
        Integer zero = 0;
        float[] fractions;
        switch (this.style) {
            case 0: {
                fractions = new float[]{0.0f, 1.0f};
                GreetingMapper builder = new GreetingMapper(this);
                builder.addFloatKeyframes(fractions, AnimationProperty.SCALE, new Float[]{0.0f, 1.0f});
                builder.addIntKeyframes(fractions, AnimationProperty.ALPHA, new Integer[]{255, zero});
                builder.duration = 1000L;
                builder.setFractions(fractions);
                return builder.build();
            }
            default: {
                fractions = new float[]{0.0f, 0.5f, 1.0f};
                GreetingMapper builder = new GreetingMapper(this);
                Integer halfTurn = -180;
                builder.addIntKeyframes(fractions, AnimationProperty.ROTATION, new Integer[]{zero, halfTurn, halfTurn});
                builder.addIntKeyframes(fractions, AnimationProperty.ROTATION_Y, new Integer[]{zero, zero, halfTurn});
                builder.duration = 1200L;
                builder.setFractions(fractions);
                return builder.build();
            }
        }
    }
}
