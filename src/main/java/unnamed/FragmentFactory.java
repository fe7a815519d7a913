/*
 * Turns fragment class names into Class objects and caches them per ClassLoader in a static
 * two-level map, so repeated lookups skip Class.forName. loadFragmentClass wraps lookup failures
 * in a CompositeException with a message naming the class. The stored fragmentManager is not used
 * by these static methods.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class FragmentFactory {

    public static final SimpleArrayMap sClassCacheMap = new SimpleArrayMap();
    public final androidx.fragment.app.FragmentManager fragmentManager;

    public FragmentFactory(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The outer map is keyed by loader and the inner one by class name. Class.forName is called
     * with initialize false, so static initializers do not run here. A failed lookup caches
     * nothing and throws again each time.
     */
    public static Class loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        SimpleArrayMap classCacheMap = sClassCacheMap;

        SimpleArrayMap classCache2 = (SimpleArrayMap) classCacheMap.getOrDefault(classLoader, null);
        if (classCache2 == null) {
            classCache2 = new SimpleArrayMap();
            classCacheMap.put(classLoader, classCache2);
        }
        Class<?> clazz = (Class<?>) classCache2.getOrDefault(className, null);
        if (clazz == null) {
            clazz = Class.forName(className, false, classLoader);
            classCache2.put(className, clazz);
        }
        return clazz;
    }

    /**
     * Each failure gets its own message built from the class name, and the original exception is
     * kept as the cause.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String className) {
        try {
            return loadClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new CompositeException(0, ErrorReporter.concat("Unable to instantiate fragment ", className, ": make sure class name exists"), e);
        } catch (ClassCastException e) {
            throw new CompositeException(0, ErrorReporter.concat("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), e);
        }
    }
}
