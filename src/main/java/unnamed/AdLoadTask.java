/*
 * Starts one ad load through the client API and returns its outcome as an AdResultFuture. loadAd
 * picks the path by type; each path makes a new future, asks the client for a loader bound to the
 * context, placement.u, the tracker and blockId, attaches a listener that holds this task and the
 * future, and requests with placement.w. A null loader or a RemoteException fails the future with
 * AdLoadFailure at once. Otherwise the future is returned unsettled, and the listener holding it
 * is left to complete it.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.internal.client.zzs;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Adds only the type selector; client, context, placement, tracker and blockId are used here but
 * not declared, so they come from AdLoadTaskBase.
 */
public final class AdLoadTask extends AdLoadTaskBase {

	/**
	 * Type of ad to load, defined as follows:
	 * <ul>
	 *     <li>0 - app open
	 *     <li>1 - interstitial
	 *     <li>any other value - rewarded
	 * </ul>
	 */
	public final int type;

	public AdLoadTask(
			final ClientApi client,
			final Context context,
			final int timeoutMs,
			final AdRequestParams tracker,
			final zzft placement,
			final BinderProxy2 network,
			final ScheduledExecutorService executor,
			final AdLoadListener listener,
			final AdCallback callback,
			final int adType
	) {
		// Every constructor argument except adType goes to the base class.
		super(client, context, timeoutMs, tracker, placement, network, executor, listener, callback);

		type = adType;
	}

	@Override
	public final AdResultFuture loadAd() {
		// Example: a type of 2, or of -1, reaches the default branch and loads a rewarded ad.
		return switch (type) {
			case 0 -> loadAppOpenAd();
			case 1 -> loadInterstitialAd();

			default -> loadRewardedAd();
		};
	}

	/**
	 * Unlike the interstitial path, this passes zzs.A() rather than a new zzs, and sets the
	 * listener on the loader before requestAd instead of passing it with the request.
	 */
	private AdResultFuture loadAppOpenAd() {
		final AdResultFuture result = new AdResultFuture();

		// Load an app open ad
		final var appOpenLoader = client.k3(
				new ObjectHandle(context),
				zzs.A(),
				placement.u,
				tracker,
				blockId
		);

		if (appOpenLoader != null) {
			try {
				final AppOpenAdListener listener = new AppOpenAdListener(this, result, placement);
				// The cast expects the client to return an AppOpenLoader; any other type throws
				// ClassCastException, which the RemoteException catch does not handle.
				final AppOpenLoader appOpenManager = (AppOpenLoader) appOpenLoader;
				appOpenManager.setListener(listener);
				appOpenManager.requestAd(placement.w);
			} catch (final RemoteException ex) {
				AdLogger.log("Failed to load app open ad.", ex);
				result.fail(new AdLoadFailure());
			}
		} else {
			result.fail(new AdLoadFailure());
		}

		return result;
	}

	private AdResultFuture loadInterstitialAd() {
		final AdResultFuture result = new AdResultFuture();

		// Load an interstitial ad
		final var interstitialLoader = client.q2(
				new ObjectHandle(context),
				new zzs(),
				placement.u,
				tracker,
				blockId
		);

		if (interstitialLoader != null) {
			try {
				final InterstitialAdManager interstitialManager = (InterstitialAdManager) interstitialLoader;
				interstitialManager.requestAd(
						placement.w,
						new InterstitialAdListener(this, result, interstitialManager)
				);
			} catch (final RemoteException ex) {
				AdLogger.log("Failed to load interstitial ad.", ex);
				result.fail(new AdLoadFailure());
			}
		} else {
			result.fail(new AdLoadFailure());
		}

		return result;
	}

	private AdResultFuture loadRewardedAd() {
		final AdResultFuture result = new AdResultFuture();

		// Load a rewarded ad
		final var rewardedLoader = client.Q1(
				new ObjectHandle(context),
				placement.u,
				tracker,
				blockId
		);
		// The listener is built before the null check; casting a null reference succeeds in Java,
		// so a null loader still reaches the else branch below.
		final var listener = new RewardedAdListener(this, result, (RewardedAdManager) rewardedLoader);

		if (rewardedLoader != null) {
			try {
				((RewardedAdManager) rewardedLoader).requestAd(placement.w, listener);
			} catch (final RemoteException ex) {
				AdLogger.log("Failed to load rewarded ad.");
				result.fail(new AdLoadFailure());
			}
		} else {
			result.fail(new AdLoadFailure());
		}

		return result;
	}
}
