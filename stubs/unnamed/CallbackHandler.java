// Stand-in for an unidentified library callback type that declares nothing.
package unnamed;

public interface CallbackHandler {
}
