// Stand-in for the ads SDK's source of a named task runner.
package unnamed;

/**
 * Library-internal (ads SDK) source of a named TaskRunner. The runner only holds it; no member of
 * it is used in the app.
 */
public final class TaskSource {
}
