/*
 * Adapts a Class object into a Function whose apply casts its argument to that class, throwing
 * ClassCastException on a mismatch.
 */
package unnamed;

import java.util.function.Function;

public final class ClassCaster implements Function {

    public final Class type;

    public ClassCaster(Class cls) {
        this.type = cls;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return this.type.cast(obj);
    }
}
