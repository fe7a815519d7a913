/*
 * A single BroadcastReceiver whose behavior is chosen by an integer kind. onReceive switches on
 * kind, casts the stored target to the type that kind expects, and forwards the broadcast to it.
 * The kinds handle several things: text-data and music-load notifications for fragments, screen
 * on/off and user-present tracking, audio capability updates, connectivity changes that restart
 * pending requests, and network-type detection. That detection maps ConnectivityManager data to a
 * numeric code, and for code 5 it may hand the final update to a telephony display-info listener.
 * A kind paired with a target of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestTracker;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.Util;

import com.jalvomex.photomusic.ui.MainActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class ReceiverDispatcher extends BroadcastReceiver {
    /**
     * Set once to 0, the kind that forwards broadcasts to a BroadcastCallback.
     */
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }

    // Selects how a broadcast is handled and what type the target has.
    public int kind;
    /**
     * Each kind casts this to a different type, so a constructor call must pair the kind with a
     * matching target.
     */
    public final Object target;

    /**
     * Acts only when the connected state actually changes. Going online restarts the tracker's
     * requests; going offline does nothing further.
     */
    private void handleConnectivityChange(Context context) {
        ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
        // The old value must be captured before checkConnected overwrites the field, or a change
        // could never be detected.
        boolean wasConnected = monitor.isConnected;
        monitor.getClass();
        monitor.isConnected = ConnectivityMonitor.checkConnected(context);
        if (wasConnected != ((ConnectivityMonitor) this.target).isConnected) {
            // Level 3 is Log.DEBUG, so the message string is built only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("ConnectivityMonitor", 3)) {
                Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) this.target).isConnected);
            }
            ConnectivityMonitor current = (ConnectivityMonitor) this.target;
            ConnectivityListener connectivityListener = current.listener;

            if (current.isConnected) {
                // The restart runs while holding the lock of the listener's RequestManager.
                synchronized ((RequestManager) connectivityListener.requestManager) {
                    ((RequestTracker) connectivityListener.requestTracker).restartRequests();
                }
            } else {
                connectivityListener.getClass();
            }
        }
    }

    public ReceiverDispatcher(int kind, Object obj, int priority) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    public ReceiverDispatcher(int kind, Object obj) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 3: each broadcast posts a task to the host's handler.
     */
    public ReceiverDispatcher(MainThreadHost fragment) {
        this(3, fragment);
    }

    /**
     * Kind 4: network-type detection that uses the listen-based telephony API.
     */
    public ReceiverDispatcher(NetworkTypeObserver observer) {
        this(4, observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int resolvedNetworkType;
        int networkType = 0;

        switch (this.kind) {
            case 17:
                // Kinds 17, 15, 13 and 12 act only on the NOTIFICATION_LOAD_TEXT_DATA_COMPLETE
                // action. Any other action, or a null one, returns without touching the target.
                if ((context == null && intent == null) ||
                        intent.getAction() == null ||
                        !intent.getAction().equals("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE")) {
                    return;
                }
                ((TextStyleFragment) this.target).onTextDataLoaded();
                return;

            case 15:
                if ((context == null && intent == null) ||
                        intent.getAction() == null ||
                        !intent.getAction().equals("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE")) {
                    return;
                }
                ((TextOptionsFragment) this.target).onTextDataLoaded();
                return;

            case 13:
                if ((context == null && intent == null) ||
                        intent.getAction() == null ||
                        !intent.getAction().equals("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE")) {
                    return;
                }
                ((TextEditFragment) this.target).onTextDataLoaded();
                return;

            // Same action filter as the other text kinds, but kind 12 calls
            // registerFontDataReceiver rather than onTextDataLoaded.
            case 12:
                if ((context == null && intent == null) ||
                        intent.getAction() == null ||
                        !intent.getAction().equals("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE")) {
                    return;
                }
                ((TextAlignFragment) this.target).registerFontDataReceiver();
                return;

            case 11:
                // Skips the sticky broadcast replayed when the receiver is registered, so only
                // later broadcasts recompute capabilities from the intent, the stored audio
                // attributes and the device.
                if (!isInitialStickyBroadcast()) {
                    CapabilitiesMonitor capabilitiesMonitor = (CapabilitiesMonitor) this.target;
                    capabilitiesMonitor.update(Capabilities.fromIntent(context, intent, (AudioAttributes) capabilitiesMonitor.attributes, capabilitiesMonitor.device));
                }
                return;

            case 10:
                // SCREEN_OFF dispatches true and SCREEN_ON dispatches false. The screenOff flag is
                // written after the listeners are notified. All other actions are ignored.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    ScreenStateTracker tracker = (ScreenStateTracker) this.target;
                    tracker.dispatch(true, tracker.listeners);
                    tracker.screenOff = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    ScreenStateTracker tracker = (ScreenStateTracker) this.target;
                    tracker.dispatch(false, tracker.listeners);
                    tracker.screenOff = false;
                }
                return;

            case 9:
                // Maps the active network to a code. A missing service or a SecurityException
                // gives 0, and no connected network gives 1. Otherwise the type decides, and for
                // types 0, 4 and 5 the subtype does. For example, type 0 with subtype 13 gives 5,
                // type 1 gives 2, and an unlisted type gives 8.
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
                if (connMgr != null) {
                    try {
                        NetworkInfo info = connMgr.getActiveNetworkInfo();
                        if (info != null && info.isConnected()) {
                            int type = info.getType();
                            switch (type) {
                                case 0:
                                case 4:
                                case 5:
                                    int subtype = info.getSubtype();
                                    switch (subtype) {
                                        case 1:
                                        case 2:
                                            resolvedNetworkType = 3;
                                            break;
                                        case 13:
                                            resolvedNetworkType = 5;
                                            break;
                                        case 18:
                                            resolvedNetworkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 gives 9 only from SDK 29 on; earlier
                                            // releases report 0.
                                            resolvedNetworkType = Util.SDK_INT >= 29 ? 9 : 0;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            resolvedNetworkType = 4;
                                            break;
                                        default:
                                            resolvedNetworkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    resolvedNetworkType = 2;
                                    break;
                                case 6:
                                    resolvedNetworkType = 5;
                                    break;
                                case 9:
                                    resolvedNetworkType = 7;
                                    break;
                                default:
                                    resolvedNetworkType = 8;
                                    break;
                            }
                        } else {
                            resolvedNetworkType = 1;
                        }
                    } catch (SecurityException e) {
                        resolvedNetworkType = 0;
                    }
                } else {
                    resolvedNetworkType = 0;
                }

                // For code 5 on SDK 31 and later, DisplayInfoCallback is registered and then
                // unregistered at once, and this method does not report the code itself. Only if
                // either call throws, for example on a null TelephonyManager, is 5 reported
                // directly. Every other code, or an older SDK, is reported straight away.
                if (Util.SDK_INT >= 31 && resolvedNetworkType == 5) {
                    NetworkTypeObserver monitor = (NetworkTypeObserver) this.target;
                    try {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                        DisplayInfoCallback cb = new DisplayInfoCallback(monitor);
                        tm.registerTelephonyCallback(context.getMainExecutor(), cb);
                        tm.unregisterTelephonyCallback(cb);
                    } catch (RuntimeException e) {
                        NetworkTypeObserver.updateNetworkType(5, monitor);
                    }
                } else {
                    NetworkTypeObserver.updateNetworkType(resolvedNetworkType, (NetworkTypeObserver) this.target);
                }
                return;

            // Kind 8 forwards every broadcast as event 3, whatever its action.
            case 8:
                ((ScreenEventHandler) this.target).onEvent(3);
                return;

            case 7:
                ((VisibilityMonitor) this.target).refresh();
                return;

            case 6:
                // USER_PRESENT sets userPresent and SCREEN_OFF clears it; any other action leaves
                // the flag unchanged. With the constant on the left, a null action simply matches
                // nothing.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((AdConfigStore) this.target).userPresent = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((AdConfigStore) this.target).userPresent = false;
                }
                return;

            case 5:
                NativeAdDialogController dialogController = (NativeAdDialogController) this.target;
                // Everything runs under the controller's lock. Matching receivers are copied out
                // before any is invoked, so a receiver that edits receiverMap inside onReceive
                // does not disturb the entry iteration. Each receiver whose filter has the
                // intent's action is called once.
                synchronized (dialogController) {
                    ArrayList<BroadcastReceiver> matches = new ArrayList<>();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : ((Map<BroadcastReceiver, IntentFilter>) dialogController.receiverMap).entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            matches.add(entry.getKey());
                        }
                    }
                    for (int i = 0; i < matches.size(); i++) {
                        matches.get(i).onReceive(context, intent);
                    }
                }
                return;

            case 4:
                // Same mapping as kind 9; a missing service leaves
                // networkType at its initial 0.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm != null) {
                    try {
                        NetworkInfo info = cm.getActiveNetworkInfo();
                        if (info != null && info.isConnected()) {
                            int type = info.getType();
                            switch (type) {
                                case 0:
                                case 4:
                                case 5:
                                    int subtype = info.getSubtype();
                                    switch (subtype) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            networkType = Util.SDK_INT >= 29 ? 9 : 0;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                }

                Object obj = this.target;
                // Code 5 on SDK 29 and later hands the update to DisplayInfoListener and returns
                // without reporting the code here.
                if (networkType == 5) {
                    int sdkInt = Util.SDK_INT;
                    if (sdkInt >= 29) {
                        try {
                            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                            tm.getClass();
                            DisplayInfoListener listener = new DisplayInfoListener((NetworkTypeObserver) obj);
                            // The listen mask depends on the SDK level: 1048576 from SDK 31 on, 1
                            // below it.
                            if (sdkInt >= 31) {
                                tm.listen(listener, 1048576);
                            } else {
                                tm.listen(listener, 1);
                            }
                            // A mask of 0 removes the listener right after it was added.
                            tm.listen(listener, 0);
                            return;
                        } catch (RuntimeException ignored) {
                        }
                    }
                }
                // Reached for any code other than 5, for SDK levels below 29, or when a telephony
                // call threw.
                NetworkTypeObserver.updateNetworkType(networkType, (NetworkTypeObserver) obj);
                return;

            case 3:
                MainThreadHost fragment = (MainThreadHost) this.target;
                // The task is posted to the host's handler, not run inside onReceive.
                fragment.handler.post(new TaskRunnable(8, fragment, null));
                return;

            case 2:
                handleConnectivityChange(context);
                return;

            case 1:
                // Kind 1 rejects a null context or intent through Preconditions before forwarding
                // the intent.
                Preconditions.checkNotNull(context, "context");
                Preconditions.checkNotNull(intent, "intent");
                ((IntentConsumer) this.target).handleIntent(intent);
                return;

            case 0:
                ((BroadcastCallback) this.target).onBroadcastReceived();
                return;

            case 14:
                // Kind 14 wraps any intent that has a non-null action in a BroadcastEvent; no
                // particular action is required.
                if ((context != null || intent != null) &&
                        intent.getAction() != null) {
                    ((ExportProgressFragment) this.target).onReceiveIntent(new BroadcastEvent(1, intent));
                }
                return;

            case 18:
                // Kind 18 needs both context and intent to be non-null and the action to be
                // NOTIFICATION_LOAD_MUSIC_COMPLETE, and then passes 1 to refreshSelectedCount.
                if (context != null && intent != null &&
                        intent.getAction().equals("NOTIFICATION_LOAD_MUSIC_COMPLETE")) {
                    ((MusicPickerFragment) this.target).refreshSelectedCount(1);
                }
                return;

            case 16:
                // Kind 16 reloads the fragment's data only on the
                // NOTIFICATION_LOAD_TEXT_DATA_COMPLETE action.
                if ((context != null || intent != null) &&
                        intent.getAction() != null &&
                        intent.getAction().equals("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE")) {
                    ((NativeAdRateFragment) this.target).loadData();
                }
                return;

            default:
                // Every kind not handled above, such as 19 or a negative value, expects a
                // MainActivity target. It refreshes the fragments only for ACTION_UPDATE_STUDIO,
                // and Objects.equals lets a null action simply fail the match.
                if (Objects.equals(intent.getAction(), "ACTION_UPDATE_STUDIO")) {
                    ((MainActivity) this.target).refreshFragments();
                }
        }
    }
}
