// Stand-in for Gson's internal ReflectionHelper: its constructorToString.
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Names constructors in error messages.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** "Type(ParamType, ...)" with the declaring class's name and simple parameter type names. */
    public static String constructorToString(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(types[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
