package unnamed;

/**
 * Either form passes straight to zv2.
 */
public final class WrappedException extends zv2
{
    public WrappedException() {
    }

    public WrappedException(final Throwable t) {
        super(t);
    }
}
