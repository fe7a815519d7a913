/*
 * Abstract ordered time source that exposes two shared instances: a DefaultTimeSource and one
 * built by TimeSourceFactory.
 */
package unnamed;

public abstract class TimeSource {
    public static final DefaultTimeSource DEFAULT = new DefaultTimeSource();
    public static final TimeSource SYSTEM = TimeSourceFactory.instance.createDefault();

    public abstract int getOrder();
}
