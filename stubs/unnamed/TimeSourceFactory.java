// Stand-in for the Kotlin runtime's holder of its platform implementations.
package unnamed;

public final class TimeSourceFactory {
    public static final ThrowableHelper instance = new ThrowableHelper();
}
