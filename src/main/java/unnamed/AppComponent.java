/*
 * Builds a graph of providers from two modules and two context objects, then assembles an engine
 * from their values. The constructor creates the providers in dependency order. Shared providers
 * such as stateHolder, stateProvider, stateProvider2, parcelProvider, cacheProvider,
 * messageProvider and adProvider feed several entry lists. Each list is wrapped with uf5 and
 * t61.r, or with t14 for the section list. buildEngine then calls i() on those providers and on
 * module fields, and passes the results into kt3 and then e44.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Extends hc2, whose constructor receives 0; each graph field is public final and set once in the
 * constructor.
 */
public final class AppComponent extends hc2 {
    public final fp3 primaryModule;
    public final tp3 secondaryModule;
    public final n83 appContext;
    public final f44 moduleContext;

    /**
     * The single rt3 shared by many of the providers built below, including trackedProvider,
     * cacheProvider, videoSource, settingsProvider, messageProvider and adProvider.
     */
    public final rt3 stateHolder;

    public final tf5 sourceProvider;
    public final tf5 stateProvider;
    public final tf5 stateProvider2;
    public final vz3 moduleSupplier;

    public final wt3 videoEntry;
    public final wt3 albumEntry;
    public final tf5 videoSource;
    public final tf5 settingsProvider;
    public final tf5 messageProvider;
    public final tf5 menuProvider;
    public final tf5 adProvider;
    public final tf5 statusProvider;
    public final tf5 mainProvider;
    public final tf5 toolbarProvider;
    public final tf5 galleryProvider;
    public final tf5 panelProvider;
    public final tf5 sectionProvider;
    public final tf5 tabProvider;
    public final tf5 backProvider;
    public final tf5 emptyProvider;
    public final tf5 footerProvider;
    public final tf5 flagProvider;
    public final tf5 colorProvider;
    public final tf5 styleProvider;
    public final tf5 listProvider2;
    public final tf5 combinedProvider;

    public final tf5 listProvider;
    public final tf5 parcelProvider;
    public final tf5 idProvider;
    public final tf5 rankProvider;
    public final tf5 pageProvider;
    public final tf5 cacheProvider;
    public final tf5 finalProvider;

    // Wires the scoped providers and set factories of the component graph.
    public AppComponent(fp3 primaryModule, tp3 secondaryModule, n83 appContext, f44 moduleContext) {
        super(0);
        this.primaryModule = primaryModule;
        this.secondaryModule = secondaryModule;
        this.appContext = appContext;
        this.moduleContext = moduleContext;
        // Created before any provider because sourceProvider and stateProvider both take it as
        // input.
        this.stateHolder = new rt3(appContext);

        tf5 contextProvider = secondaryModule.y;
        to4 extraProvider = primaryModule.A0;

        // Built first since cachedList just below and sourceSectionEntry in the section list both
        // derive from it through t61.o.
        this.sourceProvider = of5.b(new vi3(contextProvider, this.stateHolder, 23, 0));
        tf5 cachedList = t61.o(this.sourceProvider, 22, 0);

        tf5 stateInput = primaryModule.B0;
        tf5 parcelInput = of5.b(new ro3(stateInput, 18, null));
        this.stateProvider = of5.b(new ro3(this.stateHolder, 19, null));
        tz3 secondaryLink = secondaryModule.f;
        wo3 primaryLink = primaryModule.k;
        tf5 mergedInput = of5.b(new dn5((tf5) primaryLink, stateProvider, (tf5) secondaryLink, 3));
        no3 handle = primaryModule.h;
        tf5 handledInput = of5.b(new vi3(handle, mergedInput, 3));
        tf5 pairInput = of5.b(new vi3(mergedInput, parcelInput, 4, 0));
        tf5 baseProvider = primaryModule.d;
        tf5 extraInput = primaryModule.g;
        // parcelInput, stateProvider and mergedInput feed handledInput and pairInput, and all of
        // them meet two primaryModule inputs here. stateProvider2 and stateProvider are later
        // paired again in vi3 with 6, 5, 8 and 7 for the list, menu, back and ad groups.
        this.stateProvider2 = of5.b(new lr3(parcelInput, handledInput, baseProvider, pairInput, extraInput, 0));
        // One w74 shared by pageProvider and adProvider.
        w74 factory = o20.E;
        tf5 stateCollection = of5.b(new vi3(stateProvider2, stateProvider, 6, null));

        // The same vz3 reaches s44 here and, later, cacheProvider, settingsProvider and
        // messageProvider.
        this.moduleSupplier = new vz3(moduleContext);
        s44 moduleWrapper = new s44(moduleSupplier);

        tz3 moduleEntry = new tz3(moduleWrapper, 14, 0);
        int setMarker = uf5.c;
        // Each entry list and group list is created with a capacity equal to the adds that follow:
        // here 2 entries (cachedList, moduleEntry) and 3 groups (d0, e0, stateCollection). uf5
        // takes entries first and groups second, and t61.r adds a trailing int.
        List listEntries = new ArrayList(2);
        List listGroups = new ArrayList(3);
        listGroups.add(secondaryModule.d0);
        listGroups.add(secondaryModule.e0);
        listEntries.add(cachedList);
        listGroups.add(stateCollection);
        listEntries.add(moduleEntry);
        this.listProvider = t61.r(new uf5(listEntries, listGroups), 2);

        // Built once and reused through t61.q with primaryModule.d and the ints 16, 21, 15, 22, 20
        // and 17, one call per list, plus vi3 with 18 for the menu list.
        this.parcelProvider = of5.b(aa0.v);
        fp3 primary = primaryModule;
        this.idProvider = t61.q(parcelProvider, primary.d, 16);

        ut3 valueProvider = new ut3(appContext);
        tt3 tracker = new tt3(appContext);

        no3 cacheHandle = primary.h;
        tf5 handleWrapper = of5.b(new x54((tf5) cacheHandle, 20, (Object) null));
        // Must exist before pageProvider, which takes it; both are passed again into finalProvider
        // at the end.
        this.rankProvider = of5.b(ra5.n);
        mo3 pageSource = primary.R;
        tf5 pageInput = primary.t0;
        tf5 pageExtra = primary.e;
        this.pageProvider = of5.b(new i04(cacheHandle, pageSource, handleWrapper, rankProvider, factory, pageInput, pageExtra, 1));
        tf5 firstInput = primary.F;
        tf5 secondInput = primary.G;
        rt3 holder = this.stateHolder;
        tp3 secondary = secondaryModule;
        tf5 trackerExtra = secondary.g;
        // Takes pageProvider, so it follows it, and cacheProvider takes this in turn, giving the
        // chain rankProvider, pageProvider, trackedProvider, cacheProvider.
        tf5 trackedProvider = of5.b(new i04(firstInput, secondInput, holder, tracker, pageProvider, trackerExtra, 11));

        uz3 moduleAdapter = new uz3(0, moduleContext);
        tf5 cacheBase = primary.d;
        tf5 cacheExtra = primary.e;
        tf5 cacheState = secondary.a0;
        tf5 cacheOptions = primary.D;
        tf5 cacheSource = secondary.b0;
        tf5 cacheTarget = secondary.g;
        av3 cacheView = secondary.j0;

        // Gathers thirteen inputs from both modules and the local helpers. It is wrapped by wt3
        // with 11, 13, 10, 15, 14 and 12 for the main, menu, gallery, toolbar, section and color
        // lists.
        this.cacheProvider = of5.b(new er3(cacheHandle, cacheBase, cacheExtra, valueProvider, holder, cacheState, trackedProvider, moduleAdapter, moduleSupplier, cacheOptions, cacheSource, cacheTarget, cacheView));

        this.videoEntry = new wt3(cacheProvider, 11);

        xo3 albumSource = primary.P;
        tf5 albumInput = of5.b(new vi3(holder, albumSource, 2));
        this.albumEntry = new wt3(albumInput, 28);

        tf5 videoInput = primary.s0;
        tf5 videoExtra = primary.y;
        tf5 videoOptions = primary.F;
        tz3 videoLink = secondary.f;
        // Reused through t61.n with 21, 20, 19 and 16 for the menu, gallery, footer and
        // color-extra entries.
        this.videoSource = of5.b(new h54(cacheHandle, videoInput, videoExtra, valueProvider, holder, videoOptions, videoLink, 0));

        tf5 videoMenuEntry = t61.n(videoSource, 21);
        tf5 listBase = primary.d;
        tf5 parcelMenuEntry = of5.b(new vi3(parcelProvider, listBase, 18));
        tf5 parcelSubEntry = t61.q(parcelProvider, listBase, 21);

        List menuSubEntries = new ArrayList(1);
        List menuSubGroups = new ArrayList(1);
        menuSubGroups.add(secondaryModule.o0);
        menuSubEntries.add(parcelSubEntry);
        // A one-entry, one-group set that is combined with stateHolder and then wrapped in ro3 to
        // form a single menu entry.
        uf5 menuSubSet = new uf5(menuSubEntries, menuSubGroups);
        rt3 menuHolder = this.stateHolder;
        tf5 menuSubProvider = of5.b(new vi3(menuSubSet, menuHolder, 24));
        ro3 menuSubEntry = new ro3(menuSubProvider, 29, 0);

        wt3 cacheMenuEntry = new wt3(cacheProvider, 13);
        tf5 stateMenuGroup = of5.b(new vi3(stateProvider2, stateProvider, 5, null));

        fp3 settingsModule = primaryModule;
        no3 settingsHandle = settingsModule.h;
        wo3 settingsLink = settingsModule.k;
        vz3 supplier = moduleSupplier;
        tf5 settingsExtra = settingsModule.y;
        // Assigned before messageProvider because messageProvider takes it as its last input.
        this.settingsProvider = of5.b(new lr3(settingsHandle, settingsLink, menuHolder, supplier, settingsExtra, 6));

        no3 messageHandle = settingsModule.h;
        wo3 messageLink = settingsModule.k;
        tz3 messageTarget = secondaryModule.l;
        this.messageProvider = of5.b(new i04(messageHandle, supplier, menuHolder, messageLink, messageTarget, this.settingsProvider, 3));
        iv3 messageMenuEntry = new iv3(messageProvider, 24);

        // Seven entries and three groups; menuProvider must be ready before adProvider, which
        // consumes it.
        List menuEntries = new ArrayList(7);
        List menuGroups = new ArrayList(3);
        menuEntries.add(secondaryModule.k0);
        menuEntries.add(secondaryModule.l0);
        menuGroups.add(secondaryModule.m0);
        menuGroups.add(secondaryModule.n0);
        menuEntries.add(videoMenuEntry);
        menuEntries.add(parcelMenuEntry);
        menuEntries.add(menuSubEntry);
        menuEntries.add(cacheMenuEntry);
        menuGroups.add(stateMenuGroup);
        menuEntries.add(messageMenuEntry);
        this.menuProvider = t61.r(new uf5(menuEntries, menuGroups), 1);

        st3 adSource = new st3(appContext);
        fp3 adModule = primaryModule;
        tf5 adExtra = adModule.e;
        // Reused as adGroup in the main list and as iv3 with 23, 20 and 28 in the footer, color
        // and ad sets. Its value is also read in buildEngine to derive the ad handler set.
        this.adProvider = of5.b(new sr3(menuProvider, stateHolder, adExtra, factory, adSource, 4));

        pz3 adGroup = new pz3(moduleContext, adProvider, 0);
        tp3 statusModule = secondaryModule;
        dv3 statusSource = statusModule.e;
        no3 statusHandle = adModule.h;
        sz3 statusInput = new sz3(statusHandle, statusSource);
        oz3 statusOptions = new oz3(moduleContext);
        no3 statusOwner = adModule.h;
        tf5 statusExtra = adModule.s;
        tz3 statusTarget = statusModule.l;
        // statusInput pairs primaryModule.h with secondaryModule.e; statusProvider is also read
        // directly in buildEngine as a handler.
        this.statusProvider = of5.b(new lr3(statusInput, statusOwner, statusExtra, statusOptions, statusTarget, 2));
        iv3 statusEntry = new iv3(statusProvider);

        List mainEntries = new ArrayList(6);
        List mainGroups = new ArrayList(3);
        mainEntries.add(secondaryModule.f0);
        mainGroups.add(secondaryModule.g0);
        mainGroups.add(secondaryModule.h0);
        mainEntries.add(secondaryModule.i0);
        mainEntries.add(idProvider);
        mainEntries.add(videoEntry);
        mainEntries.add(albumEntry);
        mainGroups.add(adGroup);
        mainEntries.add(statusEntry);
        // Six entries and three groups; tabProvider, mainTabList, finalProvider and
        // combinedProvider all take mainProvider.
        this.mainProvider = t61.r(new uf5(mainEntries, mainGroups), 3);

        tf5 videoGalleryEntry = t61.n(videoSource, 20);

        fp3 galleryModule = primaryModule;
        tf5 parcelGalleryEntry = t61.q(parcelProvider, galleryModule.d, 15);
        dv3 gallerySource = secondaryModule.e;
        tf5 galleryInput = galleryModule.o0;
        tf5 galleryGroup = t61.n(of5.b(new vi3(galleryInput, gallerySource, 13)), 18);
        wt3 cacheGalleryEntry = new wt3(cacheProvider, 10);

        List galleryEntries = new ArrayList(5);
        List galleryGroups = new ArrayList(3);
        galleryEntries.add(secondaryModule.p0);
        galleryEntries.add(secondaryModule.q0);
        galleryGroups.add(secondaryModule.r0);
        galleryGroups.add(secondaryModule.s0);
        galleryEntries.add(videoGalleryEntry);
        galleryEntries.add(parcelGalleryEntry);
        galleryGroups.add(galleryGroup);
        galleryEntries.add(cacheGalleryEntry);
        // Five entries and three groups, passed later to both finalProvider and combinedProvider.
        this.galleryProvider = t61.r(new uf5(galleryEntries, galleryGroups), 0);

        wt3 cacheToolbarEntry = new wt3(cacheProvider, 15);

        List toolbarEntries = new ArrayList(1);
        List toolbarGroups = new ArrayList(1);
        toolbarGroups.add(secondaryModule.t0);
        toolbarEntries.add(cacheToolbarEntry);
        this.toolbarProvider = t61.r(new uf5(toolbarEntries, toolbarGroups), 14);

        tf5 panelInput = primaryModule.G;
        tf5 panelState = of5.b(new vi3(stateHolder, panelInput, 25));
        wt3 panelEntry = new wt3(panelState, 9);

        List unusedEntries = new ArrayList(1);
        new ArrayList(1).add(secondaryModule.u0);
        unusedEntries.add(panelEntry);
        int secondMarker = uf5.c;

        tf5 parcelPanelEntry = t61.q(parcelProvider, primaryModule.d, 22);

        List panelEntries = new ArrayList(1);
        List panelGroups = new ArrayList(1);
        panelGroups.add(secondaryModule.v0);
        panelEntries.add(parcelPanelEntry);
        this.panelProvider = t61.r(new uf5(panelEntries, panelGroups), 15);

        tf5 sourceSectionEntry = t61.o(sourceProvider, 23, 0);
        wt3 cacheSectionEntry = new wt3(cacheProvider, 14);
        iv3 messageSectionEntry = new iv3(messageProvider, 25);

        tp3 sectionModule = secondaryModule;
        tf5 sectionContext = sectionModule.y;
        wo3 sectionLink = primaryModule.k;
        dv3 sectionSource = sectionModule.e;
        sr3 sectionEntry = new sr3(sectionContext, sectionLink, stateHolder, sectionSource, 5);

        // Sized 8 and 4, matching the eight k calls and four e calls that follow; p() produces the
        // set that becomes sectionProvider.
        t14 sectionBuilder = new t14(8, 4);
        sectionBuilder.k(secondaryModule.w0);
        sectionBuilder.e(secondaryModule.x0);
        sectionBuilder.k(secondaryModule.y0);
        sectionBuilder.k(secondaryModule.z0);
        sectionBuilder.e(secondaryModule.A0);
        sectionBuilder.e(secondaryModule.B0);
        sectionBuilder.e(secondaryModule.C0);
        sectionBuilder.k(secondaryModule.D0);
        sectionBuilder.k(sourceSectionEntry);
        sectionBuilder.k(cacheSectionEntry);
        sectionBuilder.k(messageSectionEntry);
        sectionBuilder.k(sectionEntry);
        this.sectionProvider = t61.r(sectionBuilder.p(), 4);

        // Depends on mainProvider, so it follows the main list. It feeds the back list through wt3
        // and is read directly in buildEngine.
        this.tabProvider = of5.b(new ro3(mainProvider, 28, null));
        wt3 tabBackEntry = new wt3(tabProvider, 17, 0);

        tf5 parcelBackEntry = t61.q(parcelProvider, primaryModule.d, 20);
        tf5 stateBackGroup = of5.b(new vi3(stateProvider2, stateProvider, 8, null));
        iv3 messageBackEntry = new iv3(messageProvider, 26);

        List backEntries = new ArrayList(3);
        List backGroups = new ArrayList(2);
        backGroups.add(secondaryModule.F0);
        backEntries.add(tabBackEntry);
        backEntries.add(parcelBackEntry);
        backGroups.add(stateBackGroup);
        backEntries.add(messageBackEntry);
        this.backProvider = t61.r(new uf5(backEntries, backGroups), 7);

        // Has no entries; Collections.emptyList() is immutable, so nothing may be added to it, and
        // only the G0 group fills this set.
        List emptyEntries = Collections.emptyList();
        List emptyGroups = new ArrayList(1);
        emptyGroups.add(secondaryModule.G0);
        this.emptyProvider = t61.r(new uf5(emptyEntries, emptyGroups), 19);

        tf5 videoFooterEntry = t61.n(videoSource, 19);
        iv3 adFooterGroup = new iv3(adProvider, 23);

        List footerEntries = new ArrayList(1);
        List footerGroups = new ArrayList(1);
        footerEntries.add(videoFooterEntry);
        footerGroups.add(adFooterGroup);
        this.footerProvider = t61.r(new uf5(footerEntries, footerGroups), 9);

        fp3 flagModule = primaryModule;
        tf5 parcelColorEntry = t61.q(parcelProvider, flagModule.d, 17);
        wt3 cacheColorEntry = new wt3(cacheProvider, 12);
        iv3 adColorGroup = new iv3(adProvider, 20);
        tf5 flagTarget = secondaryModule.g;
        no3 flagHandle = flagModule.h;
        // Takes handle h and secondaryModule.g; it is used as iv3 21 and 22 in the color and style
        // sets and read directly in buildEngine.
        this.flagProvider = of5.b(new ji4(flagHandle, flagTarget, 12));
        iv3 flagColorEntry = new iv3(flagProvider, 21);

        List colorEntries = new ArrayList(3);
        List colorGroups = new ArrayList(2);
        colorGroups.add(secondaryModule.H0);
        colorEntries.add(parcelColorEntry);
        colorEntries.add(cacheColorEntry);
        colorGroups.add(adColorGroup);
        colorEntries.add(flagColorEntry);
        uf5 colorSet = new uf5(colorEntries, colorGroups);
        uv3 colorSource = new uv3(colorSet);

        tf5 videoColorEntry = t61.n(videoSource, 16);
        List colorExtraEntries = new ArrayList(1);
        List colorExtraGroups = Collections.emptyList();
        colorExtraEntries.add(videoColorEntry);
        uf5 colorExtraSet = new uf5(colorExtraEntries, colorExtraGroups);
        tf5 colorExtra = primaryModule.e;
        // colorSet (three entries, two groups) is wrapped in uv3 and combined with a one-entry set
        // whose group list is the immutable empty list.
        this.colorProvider = of5.b(new dn5(colorSource, colorExtraSet, colorExtra, 11));

        tf5 listState = of5.b(new tz3(listProvider, 2));
        tz3 listStyleGroup = new tz3(listState, 0);

        iv3 flagStyleEntry = new iv3(flagProvider, 22);
        List styleEntries = new ArrayList(1);
        List styleGroups = new ArrayList(1);
        styleGroups.add(listStyleGroup);
        styleEntries.add(flagStyleEntry);

        uf5 styleSet = new uf5(styleEntries, styleGroups);
        tf5 menuAndStyle = t61.r(styleSet, 13);
        // Needs backProvider, so it follows the back list; menuAndStyle holds the flag entry and a
        // group derived from listProvider through two tz3 wraps.
        this.styleProvider = t61.q(backProvider, menuAndStyle, 26);

        tf5 mainTabList = of5.b(new a24(mainProvider, stateHolder, 4, 0));
        iv3 tabListEntry = new iv3(mainTabList, 27);

        List tabListEntries = new ArrayList(1);
        List tabListGroups = Collections.emptyList();
        tabListEntries.add(tabListEntry);
        this.listProvider2 = t61.r(new uf5(tabListEntries, tabListGroups), 17);

        tf5 stateAdGroup = of5.b(new vi3(stateProvider2, stateProvider, 7, null));
        iv3 adGroupEntry = new iv3(adProvider, 28);
        List adEntries = Collections.emptyList();
        List adGroups = new ArrayList(3);
        adGroups.add(secondaryModule.J0);
        adGroups.add(stateAdGroup);
        adGroups.add(adGroupEntry);
        uf5 adSet = new uf5(adEntries, adGroups);

        tp3 actionModule = secondaryModule;
        tf5 actionContext = actionModule.y;
        rt3 actionHolder = stateHolder;
        tf5 contextAdProvider = of5.b(new dn5(actionContext, adSet, actionHolder, 12));

        fp3 linkModule = primaryModule;
        wo3 actionLink = linkModule.k;
        tf5 linkContext = actionModule.y;
        tf5 linkedProvider = of5.b(new dn5(linkContext, actionLink, actionHolder));
        // linkedProvider is wrapped once more with the same context; finalProvider receives both
        // the wrapper and linkedProvider itself.
        tf5 contextLinkedProvider = of5.b(new vi3(linkContext, linkedProvider));

        tf5 actionBase = linkModule.d;
        pz3 actionEntry = new pz3(moduleContext, actionBase, 1);
        List actionEntries = new ArrayList(1);
        List actionGroups = new ArrayList(1);
        actionGroups.add(secondaryModule.K0);
        actionEntries.add(actionEntry);

        tf5 actionBar = t61.r(new uf5(actionEntries, actionGroups), 8);
        tf5 gallery = galleryProvider;
        tf5 main = mainProvider;
        tp3 finalModule = secondaryModule;
        tf5 finalInput = finalModule.I0;
        tf5 back = backProvider;
        tf5 finalExtra = finalModule.E0;

        fp3 finalPrimary = primaryModule;
        tf5 finalBase = finalPrimary.d;
        tf5 finalOptions = finalPrimary.D;
        tf5 finalFirstInput = finalPrimary.F;
        tf5 finalSecondInput = finalPrimary.G;
        tf5 finalPrimaryExtra = finalPrimary.y;
        tf5 panel = panelProvider;
        tf5 panelRef = panel;

        // Takes eighteen inputs, so each provider it names, including galleryProvider,
        // mainProvider, backProvider, panelProvider, pageProvider and rankProvider, has to be
        // built above.
        this.finalProvider = of5.b(new n44(
                gallery, main, finalInput, back, finalExtra, finalBase, contextAdProvider, stateProvider2, contextLinkedProvider, linkedProvider, finalOptions, actionBar, finalFirstInput, finalSecondInput, finalPrimaryExtra, panelRef, pageProvider, rankProvider
        ));

        tf5 combinedExtra = finalModule.E0;
        // Last step: combines eleven list providers with secondaryModule.E0, the same input
        // finalProvider receives as finalExtra.
        this.combinedProvider = of5.b(new le4(
                gallery, panelRef, menuProvider, main, sectionProvider, colorProvider, combinedExtra, emptyProvider, back, listProvider2, footerProvider
        ));
    }


    // Assembles the engine from the values of the component's providers.
    public final e44 buildEngine() {
        n83 source = appContext;
        mn4 signals = ut3.a(source);
        // appContext.w is read and cast to gn4 three times, each read passed to c01.u0 before use;
        // the reads go to kt3, fv3 and e44 in that order.
        gn4 config = (gn4) source.w;
        c01.u0(config);
        aw3 listValue = (aw3) listProvider.i();
        ew3 sectionValue = (ew3) sectionProvider.i();
        tp3 secondary = secondaryModule;
        km4 target = secondary.b.o;
        gn4 configCopy = (gn4) source.w;
        c01.u0(configCopy);
        String label = (String) source.x;
        dc4 options = (dc4) secondary.B.i();
        in4 info = source.r();
        String name = (String) secondary.h.i();
        // Built from the second gn4 read, appContext.x as a String, secondaryModule.B,
        // appContext.r() and secondaryModule.h.
        fv3 details = new fv3(configCopy, label, options, info, name);
        rx3 parcelValue = (rx3) parcelProvider.i();
        // Sized 2 for one set added with i and one az3 added with h; j() then yields the tw4
        // wrapped by jw3. The runner is paired with pk3.a.
        sw4 setBuilder = tw4.k(2);
        setBuilder.i(secondary.b.g);
        r64 runner = (r64) secondary.M.i();
        ok3 executor = pk3.a;
        c01.u0(executor);
        setBuilder.h(new az3(runner, executor));
        tw4 listeners = setBuilder.j();
        jw3 listenerGroup = new jw3(listeners);
        yy3 toolbarValue = (yy3) toolbarProvider.i();
        // Nine values, including the list, section, parcel and toolbar provider values, go into
        // the core that e44 receives first.
        kt3 core = new kt3(signals, config, listValue, sectionValue, target, details, parcelValue, listenerGroup, toolbarValue);
        Context context = (Context) secondary.y.i();
        f44 module = moduleContext;
        in3 moduleOwner = (in3) module.w;
        yz3 moduleView = (yz3) module.v;
        // Sized 3 for the ad handler set and the status and flag values, the last two each paired
        // with pk3.f.
        sw4 handlerBuilder = tw4.k(3);
        // module.q derives the handler set from the current adProvider value, and c01.u0 is
        // applied to it before it is added.
        Set adHandlers = module.q((ou3) adProvider.i());
        c01.u0(adHandlers);
        handlerBuilder.i(adHandlers);
        c04 statusValue = (c04) statusProvider.i();
        ok3 handlerExecutor = pk3.f;
        handlerBuilder.h(new az3(statusValue, handlerExecutor));
        fp4 flagValue = (fp4) flagProvider.i();
        handlerBuilder.h(new az3(flagValue, handlerExecutor));
        tw4 handlers = handlerBuilder.j();
        sy3 handlerGroup = new sy3(handlers);
        qv3 colorValue = (qv3) colorProvider.i();
        mw3 finalValue = (mw3) secondary.I0.i();
        vt3 tabValue = (vt3) tabProvider.i();
        gn4 lastConfig = (gn4) source.w;
        c01.u0(lastConfig);
        fs4 primaryValue = (fs4) primaryModule.F0.i();
        on4 secondaryValue = (on4) secondary.Z.i();
        // Eleven values go into e44, with core first and the third gn4 read passed as lastConfig.
        return new e44(core, context, moduleOwner, moduleView, handlerGroup, colorValue, finalValue, tabValue, lastConfig, primaryValue, secondaryValue);
    }


}
