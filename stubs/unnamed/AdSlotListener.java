// Stand-in for Play services ads' listener of an ad slot; ads never fill here, so nothing calls it.
package unnamed;

public interface AdSlotListener {
}
