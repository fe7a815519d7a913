/*
 * Runs one of several ad-pipeline jobs as a Callable, chosen by caseIndex, with three untyped
 * argument slots whose meaning differs per case. Cases 0 and 2 add signals to click and impression
 * URIs. Case 1 collects signals, case 3 records an impression, case 4 builds the ad request
 * parcel, case 5 parses a template ad response and case 6 pairs a dictionary result with JSON. Any
 * other index assembles an ad-loading pipeline. Callers must pass the types each case casts to, or
 * call() fails with ClassCastException.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzbzl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class AdTaskCallable implements Callable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Selects the branch in call(): 0 to 6 pick explicit cases, and every other value falls to the
     * pipeline-building default.
     */
    public final int caseIndex;

    @Override
    public final Object call() throws Exception {
        switch (this.caseIndex) {
            case 0:
                ClickTracker tracker0 = (ClickTracker) this.firstArg;
                Uri clickUri = (Uri) this.secondArg;
                AdManager viewWrapper = (AdManager) this.thirdArg;
                // getClass() is called only so that a null tracker throws NullPointerException
                // before any work is done.
                tracker0.getClass();
                try {
                    // The alternate helper appends the signals only when the flag is on and the
                    // tracker has one; otherwise, including when the flag is off, the standard
                    // helper does.
                    ConfigFlag clickFlag = AdConfigKeys.alternateClickSignals;
                    if ((Boolean) AdSettings2.instance.reader.read(clickFlag)) {
                        ClickSignalsHelper alternateHelper = tracker0.alternateSignalsHelper;
                        if (alternateHelper != null) {
                            clickUri = alternateHelper.appendSignals(clickUri, tracker0.context, (View) ObjectUnwrapper.unwrap(viewWrapper), null);
                        } else {
                            clickUri = tracker0.signalsHelper.appendSignals(clickUri, tracker0.context, (View) ObjectUnwrapper.unwrap(viewWrapper), null);
                        }
                    } else {
                        clickUri = tracker0.signalsHelper.appendSignals(clickUri, tracker0.context, (View) ObjectUnwrapper.unwrap(viewWrapper), null);
                    }
                } catch (SignalsException e) {
                    AdLogger.logThrowable("", e);
                }
                // The result is accepted only if it carries an ms query parameter, so a swallowed
                // SignalsException or a helper that added nothing becomes a failed task here.
                if (clickUri.getQueryParameter("ms") == null)
                    throw new Exception("Failed to append spam signals to click url.");
                return clickUri;

            case 1:
                ClickTracker tracker1 = (ClickTracker) this.firstArg;
                zzbzl signalParcel = (zzbzl) this.secondArg;
                Bundle bundle1 = (Bundle) this.thirdArg;
                // Passes the parcel's four signal fields and the bundle to the tracker's signal
                // collection, and returns that call's result as the task result.
                return tracker1.collectSignals(tracker1.context, signalParcel.u, signalParcel.v, signalParcel.w, signalParcel.x, bundle1);

            case 2:
                ClickTracker tracker2 = (ClickTracker) this.firstArg;
                List<Uri> list = (List<Uri>) this.secondArg;
                AdManager viewWrapper2 = (AdManager) this.thirdArg;
                ViewSignalsSource viewSignalsSource = tracker2.signalsHelper.viewSignalsSource;
                String viewSignals;
                // Without a view signals source the signals are empty, and the next check turns
                // that into a failure.
                if (viewSignalsSource != null) {
                    viewSignals = viewSignalsSource.getViewSignals(tracker2.context, (View) ObjectUnwrapper.unwrap(viewWrapper2));
                } else {
                    viewSignals = "";
                }
                if (TextUtils.isEmpty(viewSignals))
                    throw new Exception("Failed to get view signals.");
                ArrayList impressionUris = new ArrayList<>();
                // Keeps the input order. URIs the tracker does not match by host and path are
                // logged and passed through unchanged, and matched ones get the view signals as
                // their ms parameter.
                for (Uri uri : list) {
                    if (!ClickTracker.isGoogleUrl(uri, tracker2.urlHosts, tracker2.urlPaths)) {
                        AdLogger.logMessage("Not a Google URL: ".concat(String.valueOf(uri)));
                        impressionUris.add(uri);
                        continue;
                    }
                    impressionUris.add(ClickTracker.withQueryParameter(uri, "ms", viewSignals));
                }
                // Each input URI adds exactly one output entry, so this fails only when the input
                // list itself is empty.
                if (impressionUris.isEmpty())
                    throw new Exception("Empty impression URLs result.");
                return impressionUris;

            case 3:
                ImpressionRecorder recorder = (ImpressionRecorder) this.firstArg;
                AdRequestData requestData = (AdRequestData) this.secondArg;
                AdRequestInfo requestInfo = (AdRequestInfo) this.thirdArg;
                // Records the impression synchronously with the recorder's shared state and
                // reports success as TRUE; any failure propagates as an exception.
                ImpressionHelper.record(recorder.state, requestData, requestInfo);
                return Boolean.TRUE;

            case 4:
                SignalGenerator generator = (SignalGenerator) this.firstArg;
                Future bundleFuture = (FutureValue) this.secondArg;
                Bundle bundle10 = (Bundle) this.thirdArg;
                generator.getClass();
                // Blocks on the bundle future and then on the future from signalStringProvider; an
                // exception from either get() ends the task.
                Bundle bundle4 = (Bundle) bundleFuture.get();
                String signalString = (String) ((FutureValue) generator.signalStringProvider.get()).get();
                ConfigFlag signalFlag = AdConfigKeys.signalOptionFlag;
                // The option is enabled only when both the config flag and the generator's
                // settings report it on.
                boolean optionEnabled = (Boolean) AdSettings2.instance.reader.read(signalFlag) && ((SdkSettings) generator.settings).isEnabled();
                String extraString = generator.extraString;
                PackageInfo packageInfo = generator.packageInfo;
                List entries = generator.entries;
                String label = generator.label;
                ApplicationInfo applicationInfo = generator.applicationInfo;
                VersionInfoParcel versionInfo = generator.versionInfo;
                boolean optionSet = generator.options.isSet();
                // Builds the request parcel from the awaited results and the generator's app
                // metadata. The two null slots stay unset, and bundle10 is passed through from the
                // caller.
                return new zzbvx(bundle4, versionInfo, applicationInfo, label, entries, packageInfo, signalString, extraString, null, null, optionEnabled, optionSet, bundle10);

            case 5:
                RequestSignals request = (RequestSignals) this.firstArg;
                WebViewConfig config5 = (WebViewConfig) this.secondArg;
                JSONObject jsonObject = (JSONObject) this.thirdArg;
                TemplateAdData data = new TemplateAdData();
                // A missing template_id becomes -1, which the allowed-ID check below rejects
                // unless the configuration lists "-1".
                int templateId = jsonObject.optInt("template_id", -1);
                synchronized (data) {
                    data.templateId = templateId;
                }
                data.setCustomTemplateId(jsonObject.optString("custom_template_id"));
                JSONObject omidSettingsJSON = jsonObject.optJSONObject("omid_settings");
                // omid_partner_name is read only when an omid_settings object exists; otherwise
                // the partner name is set to null.
                String omidPartner = (omidSettingsJSON != null) ? omidSettingsJSON.optString("omid_partner_name") : null;
                data.setOmidPartnerName(omidPartner);
                AdResponseConfig responseConfig = (AdResponseConfig) request.requestConfig.payload;
                // The response is rejected unless its template ID, as a decimal string, is among
                // the request's allowed IDs; for example, ID 3 must be listed as "3".
                if (!responseConfig.templateIds.contains(Integer.toString(data.getTemplateId()))) {
                    throw new AdResponseException(1, "Invalid template ID: " + data.getTemplateId());
                }
                // Template 3 needs a custom template ID that the request also allowed, while other
                // template IDs skip this check.
                if (data.getTemplateId() == 3) {
                    if (data.getCustomTemplateId() == null) {
                        throw new AdResponseException(1, "No custom template id for custom template ad response.");
                    }
                    if (!responseConfig.customTemplateIds.contains(data.getCustomTemplateId())) {
                        throw new AdResponseException(1, "Unexpected custom template id in the response.");
                    }
                }
                // An absent rating is stored as -1.0.
                data.setRating(jsonObject.optDouble("rating", -1.0D));
                String headline = jsonObject.optString("headline", null);
                // In test mode the headline gets a prefix: the localized label from the SDK
                // resources, or the literal fallback when resources are unavailable. A headline X
                // becomes "<label> : X".
                if (config5.testMode) {
                    AppGlobals globals = AppGlobals.instance;
                    AdConfigStore configStore = globals.configStore;
                    Resources gmsResources = globals.sdkCore.getResources();
                    String testStr = "Test Ad";
                    if (gmsResources != null)
                        testStr = gmsResources.getString(StringRes.testAdLabel);
                    headline = testStr + " : " + headline;
                }
                // Each text field is stored under its own JSON key, and absent keys store null.
                data.putText("headline", headline);
                data.putText("body", jsonObject.optString("body", null));
                data.putText("call_to_action", jsonObject.optString("call_to_action", null));
                data.putText("store", jsonObject.optString("store", null));
                data.putText("price", jsonObject.optString("price", null));
                data.putText("advertiser", jsonObject.optString("advertiser", null));
                return data;

            case 6:
                FutureValue dictionaryFuture = (FutureValue) this.firstArg;
                // Blocks on the dictionary future first, so its timing can be copied before the
                // JSON future is awaited.
                DictionaryResult dictionaryResult = (DictionaryResult) dictionaryFuture.get();
                // When the timing flag is set, the SDK-core start and end times go into the
                // request's G bundle under fixed keys, but only if that bundle exists.
                if ((Boolean) AdSettings2.instance.reader.read(AdConfigKeys.sdkCoreTimingFlag)) {
                    zzbvx adRequest = (zzbvx) this.secondArg;
                    if (adRequest.G != null) {
                        adRequest.G.putLong("get-ad-dictionary-sdkcore-start", dictionaryResult.sdkCoreStart);
                        adRequest.G.putLong("get-ad-dictionary-sdkcore-end", dictionaryResult.sdkCoreEnd);
                    }
                }
                FutureValue jsonFuture = (FutureValue) this.thirdArg;
                // Blocks on the JSON future, and the result pairs the parsed response with the
                // dictionary result.
                JSONObject json = (JSONObject) jsonFuture.get();
                return new DictionaryAdData(json, dictionaryResult);

            default:
                AdPipelineBuilder builder = (AdPipelineBuilder) this.firstArg;
                RequestSignals pipelineSignals = (RequestSignals) this.secondArg;
                WebViewConfig cfg = (WebViewConfig) this.thirdArg;
                builder.getClass();
                // An adapter over the request signals and WebView config feeds the value, result,
                // main and content providers built below. Listener sets for clicks, events, ad
                // loads and impressions come from the parent component.
                AdLoaderAdapter adapter = new AdLoaderAdapter(pipelineSignals, cfg, null);
                SignalSource signalSource = ((AdResponseConfig) pipelineSignals.requestConfig.payload).getSignalSource();
                SignalCallback callback = new SignalCallback(builder, pipelineSignals, cfg, 19, 0);
                ProviderHolder providerHolder = new ProviderHolder(24, signalSource, callback);
                ComponentHolder componentHolder = (ComponentHolder) builder.component;
                AppComponent appComponent = componentHolder.appComponent;
                ValueProvider valueProvider = new ValueProvider(adapter);
                ResultSupplier resultSupplier = new ResultSupplier(adapter);
                int initialSize = ProviderSet.initialSize;
                // Clicks contribute no single-listener providers, only the parent's two collection
                // providers.
                List clickProviders = Collections.emptyList();
                List clickCollections = new ArrayList<>(2);
                ComponentHolder parent = componentHolder.parent;
                clickCollections.add(parent.clickListenersProvider);
                clickCollections.add(parent.clickObserversProvider);
                Lazy clickSet = ParcelReplyHelper.providerOf(new ProviderSet(clickProviders, clickCollections), 2);
                List eventProviders = new ArrayList<>(4);
                List eventCollections = new ArrayList<>(4);
                eventProviders.add(parent.eventListenerProvider);
                eventCollections.add(parent.eventListenersProvider);
                eventProviders.add(parent.eventObserverProvider);
                eventProviders.add(parent.eventHandlerProvider);
                eventCollections.add(parent.eventObserversProvider);
                eventCollections.add(parent.eventHandlersProvider);
                eventCollections.add(parent.eventMonitorsProvider);
                eventProviders.add(parent.eventMonitorProvider);
                Lazy eventSet = ParcelReplyHelper.providerOf(new ProviderSet(eventProviders, eventCollections), 4);
                MainProvider mainProvider = new MainProvider(adapter);
                ContentProvider contentProvider = new ContentProvider(adapter);
                Lazy adConfigProvider = parent.adConfigProvider;
                Lazy backgroundProvider = parent.backgroundProvider;
                // Combines the result supplier, main provider and content provider built above
                // with the parent's ad config and background providers.
                CompositeProvider compositeProvider = new CompositeProvider(resultSupplier, mainProvider, adConfigProvider, contentProvider, backgroundProvider);
                Lazy defaults = DoubleCheck.provider(DefaultsHolder.instance);
                List loadProviders = new ArrayList<>(1);
                List loadCollections = new ArrayList<>(1);
                loadCollections.add(parent.adLoadListenersProvider);
                loadProviders.add(parent.adLoadListenerProvider);
                ProviderSet loadSet = new ProviderSet(loadProviders, loadCollections);
                ListenerProvider listenerProvider = new ListenerProvider(loadSet);
                List impressionProviders = Collections.emptyList();
                List impressionCollections = new ArrayList<>(1);
                impressionCollections.add(parent.impressionListenersProvider);
                Lazy impressionSet = ParcelReplyHelper.providerOf(new ProviderSet(impressionProviders, impressionCollections), 14);
                StateSource stateSource = parent.stateSource;
                PipelineProvider pipeline = new PipelineProvider(valueProvider, resultSupplier, clickSet, eventSet, stateSource, compositeProvider, defaults, listenerProvider, impressionSet);
                HolderProvider holderProvider = new HolderProvider(providerHolder);
                HolderSupplier holderSupplier = new HolderSupplier(providerHolder);
                Lazy scheduleProvider = appComponent.scheduleProvider;
                // The assembled provider is wrapped in DoubleCheck and resolved at once, so the
                // whole graph is built during this call; a null result fails the check below.
                PipelineResult result = (PipelineResult) DoubleCheck.provider(new AssembledProvider(pipeline, holderProvider, holderSupplier, scheduleProvider, 2)).get();
                ContextUtils.checkNotNull(result);
                return result;
        }
    }

    /**
     * General constructor, where caseIndex decides how call() casts the three arguments.
     */
    public AdTaskCallable(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Shortcut for template ad parsing: it fixes caseIndex to 5 and stores the request, config and
     * JSON response in that order.
     */
    public AdTaskCallable(RequestSignals request, WebViewConfig cfg, JSONObject jsonObject) {
        this.caseIndex = 5;
        this.firstArg = request;
        this.secondArg = cfg;
        this.thirdArg = jsonObject;
    }

}
