// Stand-in for a GPU image library's thumbnail filter job (DispatchRunnable kinds 26 and 27).
package unnamed;

public final class FilterJob {
    public Object context;
    public Object input;
    public Object output;
    public Object filter;
    public Object handler;
    public Object callback;
}
