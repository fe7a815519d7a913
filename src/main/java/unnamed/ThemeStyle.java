package unnamed;

/**
 * Look of a slideshow in the older version; Shine is the default one.
 */
public enum ThemeStyle {
    Shine
}
