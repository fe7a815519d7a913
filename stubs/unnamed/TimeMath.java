// Stand-in for the media player library's time arithmetic (Util.scaleLargeValue of later versions than the served one).
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TimeMath {
    /**
     * Returns value * multiplier / divisor, rounded with the given mode, without overflow in between.
     */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
