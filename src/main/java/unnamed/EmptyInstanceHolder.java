/*
 * Final InstanceBase subclass whose static initializer constructs one instance when the class
 * loads.
 */
package unnamed;

public final class EmptyInstanceHolder extends InstanceBase {
    static {
        new EmptyInstanceHolder();
    }
}
