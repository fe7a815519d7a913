/*
 * Home screen fragment. onViewCreated builds the studio list, wires the buttons and a broadcast
 * receiver, then calls loadAds, which runs a StickerTask through the AudioCutter with this
 * fragment as listener. onSuccess takes a List, shows at most three items and a count link, and,
 * unless the host is ad-free, chooses a top banner when items exist or an inline adaptive banner
 * when none do. The two AtomicBoolean flags are checked before each banner load, and resetAdViews
 * clears both flags and hides every ad view.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.ui.ExtraEditorActivity;
import com.jalvomex.photomusic.ui.MainVideoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeFragment extends BaseFragment implements TaskListener {
    public static final Object LOCK = new Object();
    public RecyclerView studioList;
    /**
     * The adapter's items field is this same list (set in onViewCreated), so refilling it and
     * calling notifyDataSetChanged redraws the list.
     */
    public final ArrayList studioItems = new ArrayList<>();
    public StudioAdapter studioAdapter;

    public StudioDao adLoaderHelper;

    public View adsLayout;
    public View studioLayout;

    public AudioCutter adManager;

    public int pageCount;
    public ValueHolder nestedFragments;
    public FrameLayout bannerAdContainer;
    public FrameLayout inlineAdContainer;
    public TextView moreText;
    public final AtomicBoolean inlineAdLoaded = new AtomicBoolean(false);
    public final AtomicBoolean bannerAdLoaded = new AtomicBoolean(false);
    public final Object listLock = new Object();
    public final HomeStudioUpdateReceiver studioUpdateReceiver = new HomeStudioUpdateReceiver(this);

    /**
     * Picks one of three labels. Zero or negative shows the link with no number, 1 to 20 appends
     * the count, and anything larger is capped. For example, 7 gives " (7)" and 35 gives " (20+)".
     */
    public final void updateMoreText(int count) {
        if (count <= 0) {
            this.moreText.setText(Html.fromHtml(String.format(Locale.US, "<a href=''>%s</a>", new Object[]{" "})));
        } else if (count <= 20) {
            this.moreText.setText(Html.fromHtml(String.format(Locale.US, "<a href=''>%s (%d)</a>", new Object[]{" ", Integer.valueOf(count)})));
        } else {
            this.moreText.setText(Html.fromHtml(String.format(Locale.US, "<a href=''>%s (20+)</a>", new Object[]{" "})));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be a List, or this throws ClassCastException.
        List videoList = (List) obj;
        // When the fragment is not visible the result is dropped, leaving views and the list
        // unchanged.
        if (isVisible()) {
            // The link counts every video, while only three rows are kept. For example, 5 videos
            // show "(5)" above 3 rows.
            updateMoreText(videoList.size());
            this.studioItems.clear();
            // addAll copies from the subList view, so studioItems does not depend on the caller's
            // list. For example, 2 videos keep 2, 5 keep the first 3, and 0 leave it empty.
            this.studioItems.addAll(videoList.subList(0, Math.min(videoList.size(), 3)));
            if (this.studioItems.size() > 0) {
                if (!AdFreeChecker.isAdFree(this.attachedHost)) {
                    setGone(this.adsLayout);
                    // A new BannerAdLoader is built only while the flag is false; otherwise the
                    // existing container is shown again.
                    if (!this.bannerAdLoaded.get()) {
                        // The view can be null after it is destroyed, so the container lookup is
                        // guarded.
                        if (getView() != null) {
                            this.bannerAdContainer = getView().findViewById(R.id.fl_banner_ads);
                            CompositeHandler handler = new CompositeHandler(this);
                            if (!AdFreeChecker.isAdFree(this.attachedHost)) {
                                BannerAdConfig config = new BannerAdConfig(this.attachedHost);
                                config.listener = handler;
                                config.container = this.bannerAdContainer;
                                config.adUnitId = this.attachedHost.getString(R.string.smart_banner_ad_id);
                                config.size = BannerAdLoader.computeSize(this.attachedHost);
                                new BannerAdLoader(config, 0).load();
                            }
                        }
                    } else {
                        setVisible(this.bannerAdContainer);
                    }
                }
            } else if (!AdFreeChecker.isAdFree(this.attachedHost)) {
                setGone(this.bannerAdContainer);
                // As with the top banner, a new inline banner is built only while its flag is
                // false.
                if (!this.inlineAdLoaded.get()) {
                    if (getView() != null) {
                        this.inlineAdContainer = getView().findViewById(R.id.inline_banner_ad_container);
                        this.inlineAdContainer.setVisibility(View.VISIBLE);
                        InlineBannerListener listener = new InlineBannerListener(this);
                        if (!AdFreeChecker.isAdFree(this.attachedHost)) {
                            BannerSize defaultSize = BannerSize.DEFAULT;
                            int height = DisplayUtils.computeBannerHeight(this.attachedHost);
                            BannerSize size;
                            // A height of -1 selects the fixed fallback size instead of an
                            // adaptive one.
                            if (height == -1) {
                                size = BannerSize.FALLBACK;
                            } else {
                                // adaptive 320dp wide banner with the computed height
                                size = new BannerSize(320, 0);
                                size.height = height;
                                size.adaptive = true;
                            }
                            BaseBannerView bannerView = new BannerView(this.attachedHost);
                            bannerView.setAdUnitId(this.attachedHost.getString(R.string.smart_banner_ad_id));
                            bannerView.setBannerSize(size);
                            AdRequestBuilder builder = new AdRequestBuilder();
                            BannerRequest request = new BannerRequest(builder);
                            bannerView.setAdListener(listener);
                            bannerView.loadRequest(request);
                            // The container was made visible above, before the banner view was
                            // attached.
                            this.inlineAdContainer.addView(bannerView);
                        }
                    }
                } else {
                    setVisible(this.adsLayout);
                }
            }
            // The studio section's visibility follows only whether items were kept, whichever ad
            // branch ran.
            this.studioLayout.setVisibility(this.studioItems.size() > 0 ? View.VISIBLE : View.GONE);
            if (this.studioAdapter != null) {
                this.studioAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures are ignored, so the list, count link and ad views keep their previous state.
     */
    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so the receiver is removed each time the
        // view is destroyed.
        BroadcastHelper.getInstance(this.attachedHost).unregisterReceiver(this.studioUpdateReceiver);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.activity_home,
                container,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the list's visibility and refreshes it on each resume, as onSuccess does.
        this.studioLayout.setVisibility(this.studioItems.size() > 0 ? View.VISIBLE : View.GONE);

        if (this.studioAdapter != null) {
            this.studioAdapter.notifyDataSetChanged();
        }

        // Only after the view exists: if the host has become ad-free, every ad view is hidden and
        // both flags are cleared.
        if (viewCreated) {
            if (AdFreeChecker.isAdFree(this.attachedHost)) {
                if (getView() != null) {
                    resetAdViews(getView());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ValueHolder nestedFragments = new ValueHolder();
        // The holder and its AdLoaderAdapter refer to each other, and the adapter uses the child
        // fragment manager.
        nestedFragments.tracker = new AdLoaderAdapter(nestedFragments, getChildFragmentManager());
        this.nestedFragments = nestedFragments;

        this.adLoaderHelper = new StudioDao(this.attachedHost);
        this.adManager = new AudioCutter(11);

        this.adsLayout = view.findViewById(R.id.layout_ads);
        this.studioLayout = view.findViewById(R.id.layout_studio);

        this.studioList = view.findViewById(R.id.rv_studio);
        StudioAdapter adapter = new StudioAdapter();
        // These defaults are set before items is replaced by the shared studioItems list.
        adapter.items = new ArrayList<>();
        adapter.selectedItems = new HashSet<>();
        adapter.selectionMode = false;
        adapter.selectedItem = null;
        adapter.context = this.attachedHost;
        adapter.items = this.studioItems;
        VideoListActions actions = new VideoListActions(this);
        adapter.listener = actions;
        this.studioAdapter = adapter;
        this.studioList.setAdapter(this.studioAdapter);
        this.studioList.setLayoutManager(new LinearLayoutManager(this.attachedHost));

        this.moreText = view.findViewById(R.id.tv_more);
        // Shows the link without a count until a result arrives.
        updateMoreText(0);

        VersionedCache.getInstance().mValue.get();

        // Ad layout starts hidden; onSuccess or resetAdViews change it later.
        this.adsLayout.setVisibility(View.GONE);

        view.findViewById(R.id.btn_myCreate).setOnClickListener(new HomeClickListener(this, 0));

        view.findViewById(R.id.new_project).setOnClickListener(new HomeClickListener(this, 0));
        view.findViewById(R.id.btn_editor_music).setOnClickListener(new HomeClickListener(this, 0));
        view.findViewById(R.id.btn_editor_cut).setOnClickListener(new HomeClickListener(this, 0));
        view.findViewById(R.id.btn_editor_speed).setOnClickListener(new HomeClickListener(this, 0));

        BroadcastHelper broadcaster = BroadcastHelper.getInstance(this.attachedHost);
        IntentFilter intentFilter = new IntentFilter("ACTION_UPDATE_STUDIO");
        // Registered for the "ACTION_UPDATE_STUDIO" action; onDestroyView unregisters the same
        // receiver instance.
        broadcaster.registerReceiver(this.studioUpdateReceiver, intentFilter);
        // Runs after the receiver is registered and the list and link are set up, so onSuccess
        // finds its views ready.
        loadAds();

        AnalyticsLogger.logEvent("screen_home_main");
    }


    /**
     * Synchronized on the fragment. The task runs only when there is no activity or ActivityChecks
     * reports it ready, while the ad-free reset happens in both branches.
     */
    public final synchronized void loadAds() {
        if (getActivity() == null || ActivityChecks.isActivityReady(getActivity())) {
            if (AdFreeChecker.isAdFree(getActivity()) && getView() != null) {
                resetAdViews(getView());
            }
            adManager.execute(new StickerTask(HomeFragment.this, 1), HomeFragment.this);
        } else {
            if (AdFreeChecker.isAdFree(getActivity()) && getView() != null) {
                resetAdViews(getView());
            }
        }
    }

    /**
     * 0 opens MainVideoActivity as single top, 4 swaps in StudioFragment and shows a full-screen
     * ad unless stopped, and 1 to 3 open ExtraEditorActivity with the type as an extra. For
     * example, 2 sends "com.extra.EXTRA_FUNCTION_TYPE"=2, and any other value does nothing.
     */
    public final void openFeature(int featureType) {
        if (featureType == 0) {
            Intent mainVideoActivityItemClicked = new Intent(this.attachedHost, MainVideoActivity.class);
            // setFlags replaces any other flags on this intent.
            mainVideoActivityItemClicked.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainVideoActivityItemClicked);
        } else if (featureType == 4) {
            replaceActivityFragment(new StudioFragment(), R.id.frame_layout, 5);
            if (!stopped) {
                FileUtils.showFullAd(HomeFragment.this.attachedHost);
            }
        } else if (featureType == 1 || featureType == 2 || featureType == 3) {
            startActivity(new Intent(this.attachedHost, ExtraEditorActivity.class).putExtra("com.extra.EXTRA_FUNCTION_TYPE", featureType));
        }
    }

    public final void resetAdViews(View view) {
        // Clearing both flags makes the next non-ad-free onSuccess request fresh banners.
        this.bannerAdLoaded.set(false);
        this.inlineAdLoaded.set(false);

        setGone(view.findViewById(R.id.fl_banner_ads));
        setGone(view.findViewById(R.id.layout_ads));
        setGone(view.findViewById(R.id.inline_banner_ad_container));
        // The cached containers are hidden as well as the views found by id; they stay null until
        // onSuccess looks them up.
        setGone(this.bannerAdContainer);
        setGone(this.inlineAdContainer);
    }
}
