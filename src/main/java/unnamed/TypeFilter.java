/*
 * Shared FlagPredicate instance that accepts only the type values 1 and 2.
 */
package unnamed;

public final class TypeFilter implements FlagPredicate {
    public static final TypeFilter INSTANCE = new TypeFilter();

    @Override
    public final boolean isValidType(int type) {
        return type == 1 || type == 2;
    }
}
