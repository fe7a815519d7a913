/*
 * Holds one SharedResource created when the class is first initialized.
 */
package unnamed;

public abstract class SharedObjects {
    public static final SharedResource sharedInstance = new SharedResource();
}
