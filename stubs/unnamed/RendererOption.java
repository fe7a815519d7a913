// Stand-in for a media library's renderer choice (RequestConfig): its name and priority.
package unnamed;

public final class RendererOption {
    public final String name;
    public final int priority;

    public RendererOption(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
