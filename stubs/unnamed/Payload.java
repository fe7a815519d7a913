// Stand-in for the value a library holder keeps (unidentified).
package unnamed;

public interface Payload {
}
