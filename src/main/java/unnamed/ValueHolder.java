/*
 * Holds an AdLoaderAdapter in tracker, beside one static lock shared by all instances.
 */
package unnamed;

public final class ValueHolder {

  public static final Object lock = new Object();

  public AdLoaderAdapter tracker;
}
