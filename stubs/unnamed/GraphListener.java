// Stand-in for the media library's video graph listener, named when the graph factory is loaded.
package unnamed;

public interface GraphListener {
}
