// Stand-in for a media player's extractor holder: the resource it holds and its current input (DispatchRunnable kind 11).
package unnamed;

public final class ApiKeyInfo {
    public Object resource;
    public Object input;
}
