/*
 * Declares one shared constant, a TagValue built from 7 and null.
 */
package unnamed;

public interface ConstantsHolder {
    public static final TagValue DEFAULT = new TagValue(7, null);
}
