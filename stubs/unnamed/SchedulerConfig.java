// Stand-in for the play-services API settings' exception mapper: two int settings.
package unnamed;

public final class SchedulerConfig {
    public final int first;
    public final int second;

    public SchedulerConfig(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
