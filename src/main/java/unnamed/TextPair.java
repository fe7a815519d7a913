/*
 * Holds two mutable strings, first and second, with no behavior.
 */
package unnamed;

public final class TextPair {
    public String first;
    public String second;
}
