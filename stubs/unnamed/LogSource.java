// Stand-in for the ads SDK's enum of log sources that each log level names.
package unnamed;

public enum LogSource {
}
