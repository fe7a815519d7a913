// Stand-in for the ads SDK's delegate target type (unidentified): a resource's video source, an ad listener proxy.
package unnamed;

public interface DelegateTarget {
}
