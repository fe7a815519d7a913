/*
 * TryResult variant that carries a value; transform maps that value into another present result.
 */
package unnamed;

import com.google.common.base.Function;

public final class PresentOptional extends TryResult
{
    public final Object value;

    public PresentOptional(final Object value) {
        this.value = value;
    }

    @Override
    public final TryResult transform(final Function function) {
        // A null result from the function throws NullPointerException with this message instead of
        // producing a present result that holds null.
        final Object result = function.apply(this.value);
        java.util.Objects.requireNonNull(result, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(result);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(final Object o) {
        // equals and hashCode call methods on value, so a null value makes them throw
        // NullPointerException.
        return o instanceof PresentOptional && this.value.equals(((PresentOptional)o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return ErrorReporter.concat("Optional.of(", this.value.toString(), ")");
    }
}
