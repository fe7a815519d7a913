/*
 * Computes the base-2 logarithm of a double as an int under a chosen RoundingMode, and offers two
 * tests on a double's bit layout. Math.getExponent supplies the floor of the result, and
 * isPowerOfTwo decides whether a mode has to round.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMath {
    public static final int ZERO;

    /**
     * Rejects zero, negative, infinite and NaN input. Each mode only decides whether to add one to
     * the floor exponent.
     */
    public static int log2(double x, RoundingMode mode) {
        boolean z = true;
        LocalBroadcaster.checkArgument("x must be positive and finite", x > 0.0d && TextParams.isFinite(x));
        int exponent = Math.getExponent(x);
        // Subnormal input is scaled up into the normal range, and 52 is taken back off the result.
        if (Math.getExponent(x) < -1022) {
            return log2(x * 4.503599627370496E15d, mode) - 52;
        }
        switch (mode) {
            case UNNECESSARY:
                if (!isPowerOfTwo(x)) {
                    z = false;
                }
                // UNNECESSARY accepts only exact powers of two; any other value fails the check.
                TextParams.checkRoundingUnnecessary(z);
                return exponent;
            case FLOOR:
                return exponent;
            case CEILING:
                if (isPowerOfTwo(x)) {
                    return exponent;
                }
                return exponent + 1;
            // DOWN rounds toward zero. x = 3 (exponent 1) keeps 1, and x = 0.375 (exponent -2)
            // gives -1.
            case DOWN:
                if (isPowerOfTwo(x)) {
                    return exponent;
                }
                if (exponent >= 0) {
                    z = false;
                }
                return z ? exponent + 1 : exponent;
            // UP rounds away from zero. x = 3 gives 2, and x = 0.375 gives -2.
            case UP:
                if (isPowerOfTwo(x)) {
                    return exponent;
                }
                if (exponent < 0) {
                    z = false;
                }
                return z ? exponent + 1 : exponent;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                // The three half modes share one test. x's mantissa bits are combined with a fixed
                // constant, and if the square of that value exceeds 2 the result rounds up to
                // exponent + 1.
                double significand = Double.longBitsToDouble(0 | 4607182418800017408L | (4503599627370495L & Double.doubleToRawLongBits(x)));
                if (significand * significand > 2.0d) {
                    return exponent + 1;
                }
                return exponent;
            default:
                throw new AssertionError();
        }
    }

    public static boolean isMathematicalInteger(double x) {
        // True for zero, or when 52 minus the significand's trailing zero count does not exceed
        // the exponent, which means no set bit lies below the binary point.
        return TextParams.isFinite(x) && (x == 0.0d || 52 - Long.numberOfTrailingZeros(TextParams.significandOf(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d && TextParams.isFinite(x)) {
            long significand = TextParams.significandOf(x);
            // At most one set significand bit is allowed, so clearing the lowest set bit must
            // leave zero.
            return (significand & (significand - 1)) == 0;
        }
        return false;
    }
    static {
        ZERO = 0;
        Math.log(2.0d);
    }
}
