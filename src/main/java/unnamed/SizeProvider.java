/*
 * One method reporting a count as an int.
 */
package unnamed;

public interface SizeProvider {
    int count();
}
