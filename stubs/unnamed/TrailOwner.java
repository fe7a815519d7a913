// Stand-in for the owner a message trail belongs to (unidentified library type).
package unnamed;

public interface TrailOwner {
}
