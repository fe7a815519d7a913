/*
 * Interface constant that gives every implementer one shared SharedState, created when the
 * interface is initialized.
 */
package unnamed;

public interface SharedConstants {
    SharedState sharedInstance = new SharedState();
}
