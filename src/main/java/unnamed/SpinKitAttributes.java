/*
 * Holds three public static int constants under SpinKit names, nothing more.
 */
package unnamed;

public abstract class SpinKitAttributes {
    public static final int SpinKit_Color = 2130968579;
    public static final int SpinKit_Style = 2130968580;
    public static final int SpinKitViewStyle = 2130968578;
}
