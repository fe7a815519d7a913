/*
 * Cancels every work spec id that workDatabase.u().f returns for the tag. The loop is bracketed by
 * c() before it and n() after it, with j() in finally, so j() runs even if a cancel throws. When
 * pruneOrphans is set, WorkScheduling.schedule is then called with the configuration, database and
 * schedulers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkTagDeleter extends CancelWorkTask {
  public final WorkManagerContext workManager;
  public final String tagName;
  public final boolean pruneOrphans;

  public WorkTagDeleter(WorkManagerContext workManager, String tagName, boolean pruneOrphans) {
    this.workManager = workManager;
    this.tagName = tagName;
    this.pruneOrphans = pruneOrphans;
  }

  @Override
  public final void cancelWork() {
    WorkDatabase workDatabase = this.workManager.database;
    workDatabase.c();
    try {
      for (String workSpecId : (ArrayList<String>) workDatabase.u().f(tagName)) {
        CancelWorkTask.cancelWorkSpec(this.workManager, workSpecId);
      }
      workDatabase.n();
    } finally {
      workDatabase.j();
    }
    if (pruneOrphans) {
      WorkScheduling.schedule(this.workManager.configuration, workDatabase, this.workManager.schedulers);
    }
  }
}
