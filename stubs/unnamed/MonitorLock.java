// Stand-in for Guava's private lock object: an instance only to synchronize on.
package unnamed;

public final class MonitorLock {
}
