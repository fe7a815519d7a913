package unnamed;

/**
 * Makes new instances of one type, such as through its no-argument constructor.
 */
public interface InstanceFactory {
    Object newInstance2();
}
