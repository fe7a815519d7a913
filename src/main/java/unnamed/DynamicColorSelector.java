/*
 * Turns a DynamicScheme into the value of one static MaterialDynamicColors method, chosen by a
 * selector fixed at construction. Because of this, a single class can serve as any of these
 * mappings wherever a Function is expected. apply casts its argument and calls the method matching
 * the selector. Selectors 0 to 28 each name their own method, and every other value falls to one
 * shared default.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
    /**
     * Read on each apply call; it never changes after construction.
     */
    public final int selector;

    public DynamicColorSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        int s = this.selector;
        // An argument that is not a DynamicScheme fails here with ClassCastException before any
        // color method runs.
        DynamicScheme ds = (DynamicScheme) obj;
        switch (s) {
            case 0: return MaterialDynamicColors.C1(ds);
            case 1: return MaterialDynamicColors.f1(ds);
            case 2: return MaterialDynamicColors.X(ds);
            case 3: return MaterialDynamicColors.K0(ds);
            case 4: return MaterialDynamicColors.m0(ds);
            case 5: return MaterialDynamicColors.D1(ds);
            case 6: return MaterialDynamicColors.C(ds);
            case 7: return MaterialDynamicColors.o0(ds);
            case 8: return MaterialDynamicColors.u0(ds);
            case 9: return MaterialDynamicColors.G0(ds);
            case 10: return MaterialDynamicColors.S(ds);
            case 11: return MaterialDynamicColors.S0(ds);
            case 12: return MaterialDynamicColors.s(ds);
            case 13: return MaterialDynamicColors.q(ds);
            case 14: return MaterialDynamicColors.y0(ds);
            case 15: return MaterialDynamicColors.K(ds);
            case 16: return MaterialDynamicColors.B(ds);
            case 17: return MaterialDynamicColors.F(ds);
            case 18: return MaterialDynamicColors.R(ds);
            case 19: return MaterialDynamicColors.z(ds);
            case 20: return MaterialDynamicColors.c1(ds);
            case 21: return MaterialDynamicColors.e0(ds);
            case 22: return MaterialDynamicColors.r(ds);
            case 23: return MaterialDynamicColors.k1(ds);
            case 24: return MaterialDynamicColors.p(ds);
            case 25: return MaterialDynamicColors.i1(ds);
            case 26: return MaterialDynamicColors.z1(ds);
            case 27: return MaterialDynamicColors.H0(ds);
            case 28: return MaterialDynamicColors.Z0(ds);
            // Any selector outside 0 to 28, for example 29 or -1, lands here and uses t1.
            default: return MaterialDynamicColors.t1(ds);
        }
    }
}
