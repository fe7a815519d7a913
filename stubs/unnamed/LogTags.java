// Stand-in for the coroutines library's tags: the context named when no other handles an error.
package unnamed;

public final class LogTags {
    public static final String fallback = "EmptyCoroutineContext";
}
