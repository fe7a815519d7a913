/*
 * Logging sink: debug takes only a message, while error, warning and info are tagged with a
 * LogSource, and error also carries a throwable.
 */
package unnamed;

public interface Logger {
  void debug(String message);

  void error(LogSource source, String message, Throwable throwable);

  void warning(LogSource source, String message);

  void info(LogSource source, String message);
}
