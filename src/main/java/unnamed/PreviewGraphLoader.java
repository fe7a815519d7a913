/*
 * Looks up the media3 PreviewingSingleInputVideoGraph factory by name through reflection, builds
 * it with the listener, and calls start on it.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class PreviewGraphLoader {
    public final GraphListener inputProvider;

    public PreviewGraphLoader(
            GraphListener listener) {
        inputProvider = listener;
    }

    public void start() throws WrappedException {
        try {
            // Resolving by name means the class is needed only at run time.
            Class factoryClass =
                    Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory");
            Constructor constructor =
                    factoryClass.getConstructor(GraphListener.class);
            Object factory = constructor.newInstance(inputProvider);
            factoryClass.getMethod("start").invoke(factory);
        } catch (Exception e) {
            // A WrappedException is rethrown as is. Any other failure, such as
            // ClassNotFoundException or NoSuchMethodException, is wrapped in a new
            // WrappedException.
            if (e instanceof WrappedException) {
                throw (WrappedException) e;
            }
            throw new WrappedException(e);
        }
    }
}
