// Stand-in for Gson's internal ObjectConstructor, as MultiCallbackAdapter's library branch implements it.
package unnamed;

/**
 * Makes new instances of one type, such as through its no-argument constructor.
 */
public interface InstanceFactory {
    Object newInstance2();
}
