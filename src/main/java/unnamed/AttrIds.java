/*
 * Holds attribute resource IDs as public static int fields, one per attribute name. The class is
 * abstract and declares nothing besides these fields.
 */
package unnamed;

public abstract class AttrIds {
    public static final int alpha = 2130968633;
    /**
     * This value is set in the static block rather than at its declaration, so
     * coordinatorLayoutStyle is not a compile-time constant. Other classes read it at run time
     * instead of inlining the number, and it cannot serve as a switch case label.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969215;
    public static final int fontProviderAuthority = 2130969217;
    public static final int fontProviderCerts = 2130969218;
    public static final int fontProviderFetchStrategy = 2130969219;
    public static final int fontProviderFetchTimeout = 2130969220;
    public static final int fontProviderPackage = 2130969221;
    public static final int fontProviderQuery = 2130969222;
    public static final int fontStyle = 2130969224;
    public static final int fontVariationSettings = 2130969225;
    public static final int fontWeight = 2130969226;
    public static final int keylines = 2130969338;
    public static final int layout_anchor = 2130969349;
    public static final int layout_anchorGravity = 2130969350;
    public static final int layout_behavior = 2130969351;
    public static final int layout_dodgeInsetEdges = 2130969400;
    public static final int layout_insetEdge = 2130969410;
    public static final int layout_keyline = 2130969411;
    public static final int statusBarBackground = 2130969918;
    public static final int ttcIndex = 2130970134;

    static {
        coordinatorLayoutStyle = 2130969011;
    }
}
