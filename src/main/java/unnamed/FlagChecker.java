/*
 * Reports a flag as set when ColorCallback.resolve returns nonzero for it, through one shared
 * instance.
 */
package unnamed;

public final class FlagChecker implements FlagVerifier {
    public static final FlagChecker INSTANCE = new FlagChecker();

    @Override
    public final boolean checkFlag( int i ) {
        return ColorCallback.resolve( i ) != 0;
    }
}
