/*
 * Serves three separate jobs depending on which constructor built it, reusing the same untyped
 * fields for each. The ClientSettings constructor makes receiver a service client and dialogHelper
 * a lock; onConnected then sends one request and disconnects. The no-argument constructor makes
 * receiverMap a WeakHashMap and receiver a ReceiverDispatcher for registerScreenReceiver and
 * unregisterReceiver. The NativeAdDialogBuilder constructor stores the context and callback,
 * updates the global ad request configuration and rating preferences, and builds the
 * ExitDialogHelper that showExitDialog renders. Calling a method meant for another mode fails at
 * its casts with ClassCastException or on a null field.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfqu;
import com.music.photo.videos.videomaker.R;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class NativeAdDialogController implements ConnectionCallbacksListener, ConnectionFailureListener {
    /**
     * Lock object in connection mode, application Context in receiver mode (null until
     * registerScreenReceiver), ExitDialogHelper in dialog mode.
     */
    public Object dialogHelper;
    /**
     * ClientSettings in connection mode, a WeakHashMap keyed by receiver in receiver mode, the
     * exit callback in dialog mode.
     */
    public final Object receiverMap;
    /**
     * Dialog mode: true means no exit dialog is built or shown. Receiver mode: true once the
     * screen receiver is registered, which blocks a second registration.
     */
    public boolean initialized = false;
    /**
     * Connection mode: set before the request is sent so it goes out at most once. Receiver mode:
     * copy of the RECEIVER_ENABLED flag that routes unregisterReceiver. Dialog mode: the builder's
     * cancelable value.
     */
    public boolean receiverRegistered = false;
    /**
     * Service client, ReceiverDispatcher or Context, matching the three modes.
     */
    public final Object receiver;

    @Override
    public final void onConnected() {
        // The lock is held across the whole send, so a concurrent onConnected sees the flag
        // already set and does nothing.
        synchronized(this.dialogHelper) {
            if (!this.receiverRegistered) {
                this.receiverRegistered = true;

                try {
                    // Wraps the settings value in a zzfqu with 1, writes it to a parcel and
                    // transacts with code 2; nothing reads a result.
                    ServiceProxy connection = (GmsServiceProxy)((ConnectionClient)this.receiver).getService();
                    zzfqu request = new zzfqu(1, ((ClientSettings)this.receiverMap).getValue());
                    Parcel parcel = connection.obtainParcel();
                    ParcelUtils.writeParcelable(parcel, request);
                    connection.transact(parcel, 2);
                } catch (Exception e) {
                    // failures are ignored; the connection is released below
                } finally {
                    // Disconnects whether the send succeeded or threw; releaseLock takes the same
                    // monitor again, which Java allows because monitors are reentrant.
                    this.releaseLock();
                }
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {}

    @Override
    public final void onConnectionFailed(ConnectionResult result) {}

    public NativeAdDialogController() {
        this.initialized = false;
        this.receiverMap = new WeakHashMap<>();
        this.receiver = new ReceiverDispatcher(5, this);
    }

    public NativeAdDialogController(Context context, Looper looper, ClientSettings settings) {
        // Private monitor shared by onConnected and releaseLock.
        this.dialogHelper = new Object();
        this.initialized = false;
        this.receiverRegistered = false;
        this.receiverMap = settings;
        // This object is both connection and failure listener, so a successful connect reaches
        // onConnected.
        this.receiver = new ConnectionClient(context, looper, this, this, 12800000);
    }

    public final void releaseLock() {
        synchronized(this.dialogHelper) {
            // Only a connecting or connected client is disconnected, so a second call skips the
            // disconnect.
            if (((ConnectionClient)this.receiver).isConnecting() || ((ConnectionClient)this.receiver).isConnected()) {
                ((ConnectionClient)this.receiver).disconnect();
            }

            // Pushes any Binder commands still queued on this thread to the kernel driver.
            Binder.flushPendingCommands();
        }
    }

    /**
     * When params show the ad, AdFreeChecker.isAdFree decides. The exit dialog helper is built
     * only while initialized is false.
     */
    public NativeAdDialogController(NativeAdDialogBuilder params) {
        // In this mode receiver holds the Context and receiverMap the exit callback used by
        // showExitDialog.
        this.receiver = params.context;
        this.receiverMap = params.callback;
        this.initialized = !params.showAd;
        this.receiverRegistered = params.cancelable;
        if (!this.initialized) {
            this.initialized = AdFreeChecker.isAdFree((Context)this.receiver);
        }

        // Rebuilds the shared request configuration from the current one, copying the
        // child-directed and under-age tags only when they are -1, 0 or 1; a tag of 2, for
        // example, is logged and the builder keeps its own value.
        AdRequestConfiguration cfg = AdsSettings.getInstance().requestConfiguration;
        RequestConfigBuilder builder = new RequestConfigBuilder();
        int childTag = cfg.tagForChildDirectedTreatment;
        if (childTag != -1 && childTag != 0 && childTag != 1) {
            AdLogger.log("Invalid value passed to setTagForChildDirectedTreatment: " + childTag);
        } else {
            builder.childTag = childTag;
        }

        int ageTag = cfg.tagForUnderAgeOfConsent;
        if (ageTag != -1 && ageTag != 0 && ageTag != 1) {
            AdLogger.log("Invalid value passed to setTagForUnderAgeOfConsent: " + ageTag);
        } else {
            builder.ageTag = ageTag;
        }

        builder.addTestDevice(cfg.testDeviceId);
        ((List) builder.deviceIds).clear();
        List testDevices = cfg.testDeviceIds;
        if (testDevices != null) {
            ((List) builder.deviceIds).addAll(testDevices);
        }

        // Appends "T" to the device list copied from the current configuration.
        builder.addTestDevice("T");

        int newChildTag = builder.childTag;
        int newAgeTag = builder.ageTag;
        AdRequestConfiguration newConfig = new AdRequestConfiguration(newChildTag, newAgeTag, (String) builder.contentString, (List) builder.deviceIds, (RequestExtras) builder.extras);
        AdsSettings settings = AdsSettings.getInstance();
        // The new configuration is always stored locally; the remote service is told only when it
        // exists and a tag changed. Example: old tags -1/-1 and new tags -1/-1 make no call, even
        // though the device list gained "T".
        synchronized (settings.lock) {
            AdRequestConfiguration previous = settings.requestConfiguration;
            settings.requestConfiguration = newConfig;
            AdsManagerService service = settings.managerService;
            if (service != null && (previous.tagForChildDirectedTreatment != newChildTag || previous.tagForUnderAgeOfConsent != newAgeTag)) {
                try {
                    service.setRequestConfiguration(new zzfv(newConfig));
                } catch (RemoteException e) {
                    // A failed push is only logged; the local swap stays in place.
                    AdLogger.log("Unable to set request configuration parcel.", e);
                }
            }
        }

        // Saves the ad id in the rating preference file under ad_native_id; apply writes
        // asynchronously.
        String adId = params.adId;
        ((Context)this.receiver).getSharedPreferences("android_rate_pref_file", 0).edit().putString("ad_native_id", adId).apply();
        // Rating rules: no wait after install, one launch, 90 days between reminders, not forced.
        RateSettings rateSettings = RateSettings.getInstance((Context)this.receiver);
        rateSettings.installDays = 0;
        rateSettings.launchTimes = 1;
        rateSettings.remindIntervalDays = 90;
        rateSettings.forceShow = false;
        Context context = rateSettings.context;
        // The install date is written only when none is stored, since a missing key reads as 0.
        if (context.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file", 0).edit();
            Date now = new Date();
            editor.putLong("android_rate_install_date", now.getTime());
            editor.apply();
        }

        // Counts each construction as a launch: a stored 4 becomes 5.
        int launchTimes = context.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0);
        ++launchTimes;
        SharedPreferences.Editor launchEditor = context.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();
        // The helper exists only when an ad may be shown; otherwise showExitDialog goes straight
        // to the callback.
        if (!this.initialized) {
            adId = params.adId;
            boolean allowDialog = params.fullScreen;
            // The adapter holds this controller, which showExitDialog later reaches through
            // callback.receiver to find the exit callback.
            MultiCallbackAdapter callbackAdapter = new MultiCallbackAdapter(this);
            this.dialogHelper = (new ExitDialogHelper((Context)this.receiver, adId, 0, callbackAdapter, allowDialog));
        }

    }

    public final synchronized void registerScreenReceiver(Context context) {
        // Already registered: returning here prevents registering the same receiver twice.
        if (this.initialized) {
            return;
        }

        // Prefers the application Context so the registration is not tied to an Activity, falling
        // back to the given context when that is null.
        this.dialogHelper = context.getApplicationContext();
        if (this.dialogHelper == null) {
            this.dialogHelper = context;
        }

        // Flags are initialised before the store is read below.
        FlagKeys.init((Context)this.dialogHelper);
        PrefKey key = FlagKeys.RECEIVER_ENABLED;
        ConfigManager manager = ConfigManager.instance;
        boolean enabled = ((Boolean)manager.store.get(key));
        // Decides whether unregisterReceiver later uses the map instead of the Context.
        this.receiverRegistered = enabled;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        enabled = (Boolean)manager.store.get(FlagKeys.SDK_CHECK_ENABLED);
        if (enabled) {
            // API 33 added receiver export flags; with the check flag on, those versions register
            // through ReceiverRegistrar, and every other case falls through to plain
            // registerReceiver.
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverRegistrar.registerReceiverCompat((Context)this.dialogHelper, (BroadcastReceiver)this.receiver, intentFilter);
                this.initialized = true;
                return;
            }
        }

        ((Context)this.dialogHelper).registerReceiver((BroadcastReceiver)this.receiver, intentFilter);
        this.initialized = true;
    }

    public final synchronized void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // With the flag on, the receiver is only dropped from the map and not unregistered from
        // the Context; receiverMap must be the Map from the no-argument constructor.
        if (this.receiverRegistered) {
            ((Map)this.receiverMap).remove(receiver);
            return;
        }
        context.unregisterReceiver(receiver);
    }

    /**
     * Returns true only when the dialog is shown; each false path runs the exit callback when one
     * is set.
     */
    public final boolean showExitDialog() {
        // Needs a helper and initialized false; otherwise the final else branch runs the stored
        // callback directly.
        if (this.dialogHelper != null && !this.initialized) {
            Context ctx = ((ExitDialogHelper)this.dialogHelper).context;
            // Skipped when the user chose never to see the dialog or no native ad has loaded.
            if (ctx.getSharedPreferences("android_rate_pref_file", 0).getBoolean("never_show_exit_dialog", false) || ((ExitDialogHelper)this.dialogHelper).nativeAd == null) {
                // The callback is found through the controller held by the helper's callback
                // adapter.
                FfmpegExecCallback callback = (FfmpegExecCallback)((NativeAdDialogController)((ExitDialogHelper)this.dialogHelper).callback.receiver).receiverMap;
                if (callback != null) {
                    callback.onResult();
                }

                return false;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            View view = View.inflate(ctx, ((ExitDialogHelper)this.dialogHelper).layoutRes, null);
            builder.setView(view);
            // Not cancelable, so back press and outside taps do not close it; only its buttons do.
            builder.setCancelable(false);
            NativeAd nativeAd = ((ExitDialogHelper)this.dialogHelper).nativeAd;
            NativeAdView adView = view.findViewById(R.id.ad_view);
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            // Crop scaling is set on the MediaView fields and forwarded to the native delegate
            // only if the view is already bound.
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            mediaView.v = true;
            mediaView.u = scaleType;
            MediaContentBinding binding = mediaView.w;
            if (binding != null) {
                NativeAdViewDelegate delegate = ((NativeAdView)binding.adView).v;
                if (delegate != null && scaleType != null) {
                    try {
                        delegate.setMediaViewImageScaleType(new ContextWrapperHolder(scaleType));
                    } catch (RemoteException e) {
                        AdLogger.log("Unable to call setMediaViewImageScaleType on delegate", e);
                    }
                }

            }

            // Each asset view is registered on the ad view under its own string key before
            // setNativeAd binds the ad.
            TextView headlineView = adView.findViewById(R.id.ad_headline);
            headlineView.setText(nativeAd.e());
            adView.e(headlineView, "3001");

            TextView callToActionView = (Button) adView.findViewById(R.id.ad_call_to_action);
            callToActionView.setText(nativeAd.d());
            adView.e(callToActionView, "3002");

            ImageView iconView = adView.findViewById(R.id.ad_icon);
            // The icon view is hidden when the ad has no icon image.
            NativeAdImage adImage = nativeAd.f();
            if (adImage == null) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setImageDrawable(adImage.drawable);
                iconView.setVisibility(View.VISIBLE);
            }
            adView.e(iconView, "3003");

            TextView advertiserView = adView.findViewById(R.id.ad_advertiser);
            RatingBar starsView = adView.findViewById(R.id.ad_stars);
            // Rating wins over advertiser: with a rating the stars show and the advertiser view
            // keeps its layout state; without one the stars hide and the advertiser shows only if
            // present. Example: rating 4.5 gives 4.5 stars; no rating and no advertiser hides
            // both.
            if (nativeAd.h() == null) {
                starsView.setVisibility(View.GONE);
                if (nativeAd.b() == null) {
                    advertiserView.setVisibility(View.GONE);
                } else {
                    advertiserView.setText(nativeAd.b());
                    advertiserView.setVisibility(View.VISIBLE);
                }
            } else {
                starsView.setRating(nativeAd.h().floatValue());
                starsView.setVisibility(View.VISIBLE);
            }
            adView.e(advertiserView, "3005");
            adView.e(starsView, "3009");

            adView.setNativeAd(nativeAd);
            // The dialog is created before the button listeners so they can close it.
            Dialog dialog = builder.create();
            (view.findViewById(R.id.btn_no)).setOnClickListener(new DismissClickListener(3, dialog));
            view.findViewById(R.id.btn_yes).setOnClickListener(new ExitClickListener(2, (ExitDialogHelper)this.dialogHelper, dialog));
            // The never-show checkbox appears only when the helper allows it; NeverShowListener
            // handles ticking it.
            if (((ExitDialogHelper)this.dialogHelper).showCheckbox) {
                ((CheckBox)view.findViewById(R.id.cb_never_show)).setOnCheckedChangeListener(new NeverShowListener((ExitDialogHelper)this.dialogHelper));
            } else {
                view.findViewById(R.id.cb_never_show).setVisibility(View.GONE);
            }

            dialog.show();
            return true;
        } else {
            FfmpegExecCallback callback = (FfmpegExecCallback)this.receiverMap;
            if (callback != null) {
                callback.onResult();
            }

            return false;
        }
    }
}
