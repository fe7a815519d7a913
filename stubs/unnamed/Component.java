// Stand-in for a Play services component interface that EmptyComponent implements; no calls pass through it here.
package unnamed;

public interface Component {
}
