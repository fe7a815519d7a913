/*
 * Abstract ResourceSource implementation that adds no members of its own.
 */
package unnamed;

public abstract class BaseSignalProvider implements ResourceSource {}
