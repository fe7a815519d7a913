// Stand-in for Guava's memoizing supplier's marker: it stands in for the delegate once the value
// is cached and is never asked for a value.
package unnamed;

public final class SentinelProvider implements HandlerProvider {
    public final int kind;

    public SentinelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("sentinel " + this.kind + " holds no value");
    }
}
