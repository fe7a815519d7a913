// Stand-in for protobuf-lite's GeneratedMessageLite: the base type of the generated messages (no wire format here).
package unnamed;

public abstract class GeneratedMessage {
}
