/*
 * Supplies a shared DEFAULT instance from a SettingsBuilder, putting a SchedulerConfig(1, 0) and
 * the main Looper into whichever builder slots are still null.
 */
package unnamed;

import android.os.Looper;

public final class LooperHolder {

  public static final LooperHolder DEFAULT;
  public final SchedulerConfig config;

  static {
    SettingsBuilder builder = new SettingsBuilder(9);
    if ((SchedulerConfig) builder.first == null) {
      builder.first = new SchedulerConfig(1, 0);
    }
    if ((Looper) builder.second == null) {
      builder.second = Looper.getMainLooper();
    }
    DEFAULT = new LooperHolder((SchedulerConfig) builder.first, (Looper) builder.second);
  }

  public LooperHolder(SchedulerConfig config, Looper looper) {
    this.config = config;
  }
}
