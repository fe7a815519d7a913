/*
 * Abstract base that adds Closeable to DispatcherBase, so stores work in try-with-resources.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseStore extends DispatcherBase implements Closeable {
}
