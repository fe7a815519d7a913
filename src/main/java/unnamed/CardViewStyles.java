/*
 * Integer style resource identifiers for card view variants, with CardView assigned in a static
 * initializer.
 */
package unnamed;

public abstract class CardViewStyles {
    public static final int Base_CardView = 2132017176;
    public static final int CardView;
    public static final int CardView_Dark = 2132017444;
    public static final int CardView_Light = 2132017445;

    static {
        CardView = 2132017443;
    }
}
