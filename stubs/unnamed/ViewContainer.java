// Stand-in for the ads SDK's module that holds a view for injection.
package unnamed;

public final class ViewContainer {
    public final Object content;

    public ViewContainer(Object content) {
        this.content = content;
    }
}
