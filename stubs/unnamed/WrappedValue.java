// Stand-in for the value a library wrapper holds (unidentified).
package unnamed;

public interface WrappedValue {
}
