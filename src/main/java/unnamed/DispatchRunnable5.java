/*
 * Runnable that carries four untyped slots and a kind, and casts the slots in run to the types
 * that kind expects. The kinds close a submenu and perform a menu item, toggle WorkManager
 * constraint-proxy receivers from a broadcast, save worker progress inside a database transaction,
 * drain two queues into one target, or start an interstitial, rewarded or rewarded-interstitial ad
 * load. Which object sits in which slot is fixed per case. A caller must therefore fill the slots
 * in the order its kind reads them, or run fails with a ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.util.ArrayDeque;
import java.util.UUID;

public final class DispatchRunnable5 implements Runnable {

    /**
     * The slots are read only in run, where each case gives them their types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch of run; any value other than 0 to 5 takes the rewarded-interstitial load.
     */
    public final int kind;

    public DispatchRunnable5(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fills the same fields from a different argument order: the first three arguments go to
     * second, third and fourth, and the fourth goes to first. The trailing int is ignored.
     */
    public DispatchRunnable5(Object second, Object third, Object fourth, Object first, int kind, int variant) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SubmenuEntry menuInfo = (SubmenuEntry) second;
                // When a submenu entry is present it is closed first, and the popup's
                // closingSubmenu flag is held true only while close(false) runs.
                if (menuInfo != null) {
                    HoverCallback hoverCallback = (HoverCallback) first;
                    ((CascadePopup) hoverCallback.popup).closingSubmenu = true;
                    menuInfo.menu.close(false);
                    ((CascadePopup) hoverCallback.popup).closingSubmenu = false;
                }
                MenuItem menuItem = (MenuItem) third;
                // Only an enabled item that has a submenu is performed, with flag 4.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuModel) fourth).performItemAction(menuItem, 4);
                    return;
                }
                return;
            case 1:
                // The finally block calls finish on the broadcast's PendingResult even if reading
                // extras or toggling components throws. A missing extra reads as false and
                // disables that proxy.
                try {
                    boolean batteryNotLow = ((Intent) second).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = ((Intent) second).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = ((Intent) second).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = ((Intent) second).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

                    String sb = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ";
                    WorkLog.get().debug(ConstraintProxyUpdateReceiver.a, sb);
                    // Each of the four proxy receiver components is enabled or disabled to match
                    // its extra.
                    ComponentToggle.setEnabled((Context) third, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggle.setEnabled((Context) third, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggle.setEnabled((Context) third, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggle.setEnabled((Context) third, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    ((BroadcastReceiver.PendingResult) fourth).finish();
                }
                return;
            case 2:
                UUID uuid = (UUID) second;
                String workId = uuid.toString();
                WorkLog log = WorkLog.get();
                String tag = ProgressUpdater.TAG;
                log.debug(tag, "Updating progress for " + uuid + " (" + ((WorkData) third) + ")");
                ProgressUpdater updater = (ProgressUpdater) first;
                WorkStore store = updater.database;
                // The spec lookup, the progress write and completing the future all happen inside
                // one transaction. Any failure, including a missing spec, is delivered through the
                // future rather than thrown.
                store.beginTransaction();
                try {
                    SpecRecord spec = ((ProgressUpdater) first).database.specDao().getSpec(workId);
                    // The spec is missing when the work has already finished, so the exception
                    // thrown here is caught below and set on the future.
                    if (spec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else if (spec.state == 2) {
                        ((ProgressUpdater) first).database.progressDao().insert(new ProgressRecord(workId, (WorkData) third));
                    } else {
                        // Only state 2 stores a ProgressRecord; any other state just logs this
                        // warning, and the future still completes with null.
                        WorkLog.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workId + ") is not in a RUNNING state.");
                    }
                    ((ResultFuture) fourth).set(null);
                    ((ProgressUpdater) first).database.setTransactionSuccessful();
                } catch (Throwable th) {
                    // On this path setTransactionSuccessful is skipped and the throwable is set on
                    // the future.
                    WorkLog.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th);
                    ((ResultFuture) fourth).setException(th);
                } finally {
                    // endTransaction runs on both paths, so the transaction begun above is always
                    // closed.
                    store.endTransaction();
                }
                return;
            case 3:
                final Context context = (Context) second;
                final String adUnitId = (String) third;
                final AdLoadRequest request = (AdLoadRequest) fourth;
                final InterstitialLoadCallback interstitialCallback = (InterstitialLoadCallback) first;
                // An IllegalStateException from the loader is reported under the label
                // InterstitialAd.load instead of being thrown; other exceptions propagate.
                try {
                    new InterstitialLoader(context, adUnitId).load(request.params, interstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    CrashReporter.forContext(context).report("InterstitialAd.load", e);
                    return;
                }
            case 4:
                QueueDispatcher dispatcher = (QueueDispatcher) second;
                DispatchTarget dispatchTarget = (DispatchTarget) third;
                ArrayDeque arrayDeque = (ArrayDeque) fourth;
                ArrayDeque arrayDeque2 = (ArrayDeque) first;
                // Drains the deque held in fourth before the one held in first, both into the same
                // target with an empty string argument.
                dispatcher.drain(dispatchTarget, arrayDeque, "");
                dispatcher.drain(dispatchTarget, arrayDeque2, "");
                return;
            case 5:
                final Context context2 = (Context) second;
                final String adUnitId2 = (String) third;
                final AdLoadRequest request2 = (AdLoadRequest) fourth;
                final RewardedLoadCallback rewardedCallback = (RewardedLoadCallback) first;
                // Same pattern as kind 3 for a rewarded ad, reported under RewardedAd.load.
                try {
                    new RewardedLoader(context2, adUnitId2).load(request2.params, rewardedCallback);
                    return;
                } catch (IllegalStateException e2) {
                    CrashReporter.forContext(context2).report("RewardedAd.load", e2);
                    return;
                }
            default:
                // The callback slot is cast to RewardedLoadCallback, the same type that kind 5
                // uses.
                final Context context3 = (Context) second;
                final String adUnitId3 = (String) third;
                final AdLoadRequest request3 = (AdLoadRequest) fourth;
                final RewardedLoadCallback rewardedInterstitialCallback = (RewardedLoadCallback) first;
                try {
                    new RewardedInterstitialLoader(context3, adUnitId3).load(request3.params, rewardedInterstitialCallback);
                    return;
                } catch (IllegalStateException e3) {
                    CrashReporter.forContext(context3).report("RewardedInterstitialAd.load", e3);
                    return;
                }
        }
    }
}
