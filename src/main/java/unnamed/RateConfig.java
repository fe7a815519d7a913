package unnamed;

/**
 * When the older version's rate prompt shows: after installDays days and launchTimes launches.
 */
public final class RateConfig {
    public final int installDays;
    public final int launchTimes;
    public int titleResId;
    public int messageResId;
    public String url;

    public RateConfig(int installDays, int launchTimes) {
        this.installDays = installDays;
        this.launchTimes = launchTimes;
    }
}
