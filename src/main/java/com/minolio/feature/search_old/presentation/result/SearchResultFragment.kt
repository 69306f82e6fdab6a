/*
 * Shows search results in a list and puts the GNB, app bar, top keyword and banner header, filter
 * overlays and the research overlay around it. User actions go to a SearchResultPresenter that
 * onCreate builds from the fragment's arguments. newInstance fills those arguments and onCreate
 * reads them once. onCreateView inflates the binding and adds the recycler from
 * DefaultListDelegate, and onViewCreated builds the header views before asking the presenter to
 * load. The presenter calls back through the SearchResultListView methods to change the list,
 * header, popups and tracking, while filter and LNB events arrive through SearchFilterHelper
 * listeners and go to SearchLnbHelper or the presenter. The shared flags query, skipResumeTracking
 * and isFirstTracking tie list refreshes to the screen tracking sent on resume.
 */
package com.minolio.feature.search_old.presentation.result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBSearchView
import com.minolio.base.presentation.gnb.constants.SearchGNBMode
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.legacy.data.entity.FilterList
import com.minolio.feature.search_old.data.entity.FilterNotiInfo
import com.minolio.feature.search_old.data.entity.SearchBannerList
import com.minolio.feature.search_old.data.entity.SearchGmPopInfo
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.presentation.result.layout.ResearchLayerView
import com.minolio.feature.search_old.presentation.result.layout.SearchEMorningPopupLayout
import com.minolio.feature.search_old.presentation.result.layout.SearchResultTopLayout
import com.minolio.feature.search_old.presentation.result.presenter.SearchResultPresenter
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsLogger
import unnamed.SlidingConstants as AnimationConstants
import unnamed.AnimationMutex as AnimationSpec
import unnamed.AppBarEventListener
import unnamed.AppBarHelper as AppBarScrollHelper
import unnamed.AppEventBus
import unnamed.AppLog
import unnamed.AreaCode
import unnamed.BundleDisplayMall
import unnamed.CloseListener as CloseEventListener
import unnamed.CollectionImageHelper
import com.minolio.feature.search.data.entity.CollectionData as CollectionItem
import unnamed.DefaultListDelegate
import unnamed.SpanUtil
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.DisplayUtils
import unnamed.EventRegistrationHelper as EventClassResolver
import unnamed.EventTag
import unnamed.LnbFilterData as FilterClickData
import unnamed.FilterToggleListener
import unnamed.FilterUnitTextFactory
import unnamed.SearchFilterBarViewHolder as FilterViewHolder
import unnamed.FragmentNavigator
import unnamed.FragmentSearchResultBinding
import unnamed.FragmentUtils
import unnamed.GnbSlider as GnbScrollHelper
import unnamed.ReactingBuilders as ImpressionTracker
import com.minolio.feature.legacy.data.entity.ItemTagObject
import unnamed.KeyboardDetector
import unnamed.KeywordChangeListener
import unnamed.KeywordTag
import unnamed.ListFragmentContract
import unnamed.ListItem
import unnamed.ListRefreshCallback
import unnamed.LnbFilterEventListener
import unnamed.LnbFilterListener as LnbFragmentCallback
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.LogTags
import unnamed.ModuleSearchListener
import unnamed.Scrollable as ObservableScrollable
import unnamed.OnTabSearchFilterEventListener
import unnamed.ProductBaseItemHelper
import unnamed.ReactDivCode
import unnamed.ReactingLogger
import unnamed.RecentWordRepository
import unnamed.RelatedProductData
import unnamed.RequestParams
import unnamed.ScreenTracker
import unnamed.ScrollState
import unnamed.CommType as SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.GnbVisibilityHelper as SearchGnbHelper
import unnamed.SearchListAdapter
import unnamed.SearchListener
import unnamed.SearchLnbContract
import unnamed.SearchLnbHelper
import unnamed.SearchResultInteractorImpl as SearchLocalDataSource
import unnamed.SearchParam
import unnamed.SearchRemoteDataSource
import unnamed.SearchListAdapter as SearchResultAdapter
import unnamed.SearchListAdapter.ResultClickListener as SearchResultClickListener
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import unnamed.SimpleAnimatorListener
import unnamed.SpecialStoreNavigator as SpecialStoreLoader
import unnamed.TitleBarCallback
import unnamed.TutorialUtil
import unnamed.WebViewManager

/**
 * Implements several listener contracts so that the list delegate, the adapter, the LNB filter
 * screen, the top layout and the presenter can all call back into this one fragment instance.
 */
open class SearchResultFragment : BaseFragment(), ListFragmentContract, ListRefreshCallback, LnbFragmentCallback,
    SearchResultClickListener, SearchListener, SpecialCtgNormalMenuView.CategoryTitleListener, ModuleSearchListener,
    SearchResultListView {
    /**
     * Created in onCreate through a ViewModelProvider factory, so it lives as long as this
     * fragment's ViewModelStore; any member that uses it before onCreate throws because it is
     * lateinit.
     */
    lateinit var presenter: SearchResultPresenter
    private val logTag = SearchResultFragment::class.java.simpleName
    /**
     * Assigned only inside getAdapter; reading it before the adapter has been requested throws,
     * which matters for updateFilterTutorial.
     */
    lateinit var searchAdapter: SearchResultAdapter
    /**
     * Non-null from onCreateView until onDestroyView. Callbacks that can fire after the view is
     * gone, such as the delayed hide in keywordAnimation, read this field instead of the asserting
     * binding getter.
     */
    private var _binding: FragmentSearchResultBinding? = null
    /**
     * Built in onCreate before the presenter because the presenter factory reads its model; every
     * list notify, scroll and footer call in this fragment is forwarded to it.
     */
    private lateinit var recyclerHelper: DefaultListDelegate
    /**
     * Shared with the adapter, the presenter and the LNB screen; the four listeners set in
     * onCreate send its refresh, filter, LNB and research events back into this fragment.
     */
    private lateinit var filterHelper: SearchFilterHelper
    /**
     * Registered as a scroll callback in initView only when the GNB is shown, so it stays null
     * otherwise and every use is null-safe.
     */
    private var gnbScrollHelper: GnbScrollHelper? = null
    /**
     * Registered on the same scrollable as gnbScrollHelper; the app bar top button also drives it
     * directly to force the top state.
     */
    private var appBarScrollHelper: AppBarScrollHelper? = null
    /**
     * Created hidden in initView and made visible and added as the list header only when the
     * presenter calls initTopLayout.
     */
    private var topLayout: SearchResultTopLayout? = null
    /**
     * Built on the first openResearchLayer call and reused for every later one.
     */
    private var researchLayer: ResearchLayerView? = null
    /**
     * Non-null while a popup built by openEMorningPopupFragment exists; its close listener resets
     * it to null so the next call builds a fresh layout.
     */
    private var eMorningPopupLayout: SearchEMorningPopupLayout? = null
    /**
     * Entry source, read from the FROM argument with the default "검색결과"; it is handed to the
     * presenter, adapter, top layout and LNB and decides the talk-only paths.
     */
    var from: String = "검색결과"
    var query: String? = ""
    private var researchWord: String? = ""
    private var siteNo: String? = ""
    private var openCollectionLayerTarget: String = ""
    private var reactingDepth1: String = "검색결과"
    /**
     * Starts true so the first onResumeFragment sends no screen tracking. onPauseFragment clears
     * it so the next resume sends, and refreshList sets it again so a filter refresh is not
     * followed by an extra resume send.
     */
    private var skipResumeTracking: Boolean = true
    /**
     * Cleared by the first onResumeFragment or sendTrackingWithSearchData; while true,
     * sendTrackingWithSearchData sends without re-applying the query.
     */
    private var isFirstTracking: Boolean = true
    /**
     * Set by onHideLnbRootFragment for the one onResumeFragment call it triggers, and reset at the
     * end of that call.
     */
    private var isLnbHidden: Boolean = false
    private var isTypoErrResearch: Boolean = false
    /**
     * Read from the PRE_LOAD argument in onCreate and passed to the presenter; the private setter
     * keeps it tied to the arguments.
     */
    var isPreLoad: Boolean = false
        private set
    var closeEventListener: CloseEventListener? = null
    private var searchModule: ModuleData.Search? = null
    /**
     * Created in onAttach, started in a task posted from onCreate, paused and resumed with the
     * fragment and stopped in onDestroyView.
     */
    var keyboardDetector: KeyboardDetector? = null

    /**
     * Never null: a null query reads as an empty string.
     */
    val queryTxt: String
        get() = query ?: ""

    /**
     * Fails with an exception outside the window between onCreateView and onDestroyView, so code
     * that may run later must check _binding.
     */
    internal val binding: FragmentSearchResultBinding
        get() = _binding!!

    /**
     * Handles the detail-option and in-result research buttons of the filter bar; handed to
     * filterHelper in onCreate.
     */
    private val filterViewClickListener = object : OnTabSearchFilterEventListener {
        override fun onDetailFilterBtnClicked() {
            // Read before logging so the LNB opens on the presenter's current filter type.
            val filterType = presenter.filterType
            // Logs the tap with the query and site number before the LNB opens, so the log goes
            // out even if opening fails.
            ReactingLogger.sendReacting(
                "t00060",
                ImpressionTracker.createBuilder(
                    this@SearchResultFragment,
                    "00001_000000006",
                    SearchEventSection.SRCHWD,
                    query,
                    LogData.Builder("text").apply {
                        addUnitText(LogParam("tarea_addt_val", "상세옵션_설정"))
                    }
                ).setSiteNo(displayMall.siteNo).get(),
                "상세옵션_설정"
            )
            // The talk entry asks the LNB for site "6005"; every other entry uses the display
            // mall's site number. updateFilterTutorial makes the same choice.
            val reqSiteNo = if (ProductBaseItemHelper.isTalk(from)) "6005" else displayMall.siteNo
            // Passes position -1 here, while onScrollToGroupLNB passes the tapped group position.
            openLnbFragment(reqSiteNo, -1, filterType)
        }

        override fun onDetailResearchBtnClicked() {
            // Logged under the presenter's reactingDepth1 with only the query in the params, then
            // the research overlay opens.
            val eventTag = presenter.reactingDepth1

            val params = SearchParam()
            params.query = query
            ReactingLogger.sendReacting(eventTag, "상세옵션바", "결과내_재검색_클릭", "", params)
            openResearchLayer()
        }
    }

    /**
     * Forwards LNB events from the filter helper to SearchLnbHelper, which works on the activity's
     * fragments; a null activity is passed through as is.
     */
    private val lnbFilterEventListener = object : LnbFilterEventListener {

        override fun onRefreshLNB(position: Int, selectedItemObject: ItemTagObject) {
            SearchLnbHelper.selectFilterLNB(activity, position, selectedItemObject)
        }

        override fun onRefreshLNBGroup(position: Int, selectedItemObject: ItemTagObject) {
            SearchLnbHelper.refreshSearchLnbFragment(activity, position, selectedItemObject)
        }

        override fun onScrollToGroupLNB(position: Int) {
            // If the LNB is already on screen it only scrolls to the group; otherwise it opens the
            // LNB at that position with the current filter type.
            if (SearchLnbHelper.isLnbFragmentOpened(activity)) {
                SearchLnbHelper.scrollToLnbGroup(activity, position)
            } else {
                openLnbFragment(displayMall.siteNo, position, presenter.filterType)
            }
        }

        override fun onRemoveLnbFragment() {
            SearchLnbHelper.removeSearchLnbFragment(activity)
        }

        override fun refreshLnbFilter() {
            // Clears the LNB first and then refreshes it with position 1 and no selected item, so
            // the refresh starts from an empty state.
            SearchLnbHelper.clearSearchLnbFragment(activity)
            SearchLnbHelper.refreshSearchLnbFragment(activity, 1, null)
        }

        override fun clearOptionFilter() {
            SearchLnbHelper.clearOptionFilter(activity)
        }
    }

    /**
     * Research requests coming from the LNB follow the same path as those from the research
     * overlay, through applyResearch.
     */
    private val lnbResearchListener = object : SearchLnbContract.ResearchListener() {
        override fun research(query: String?, isTypoErrResearch: Boolean) {
            applyResearch(query, isTypoErrResearch)
        }
    }

    /**
     * Passed to the LNB so closing it runs this fragment's back handling, including the GNB
     * dismiss check.
     */
    private val lnbCloseListener = CloseEventListener {
        onBackPressed()
    }

    companion object {
        const val FROM = "from"
        const val OPEN_COLLECTION_LAYER = "openCollectionLayer"
        const val PRE_LOAD = "preLoad"
        const val QUERY = "query"
        const val TYPO_ERR_RESEARCH = "typoErrResearch"

        /**
         * Packs the display mall, query and flags into the arguments that onCreate reads back.
         * When searchModeData is a ModuleData.Search, its query and commonId are overwritten with
         * the query after it is put in the bundle, and commonId becomes an empty string for a null
         * query. closeEventListener is set on the instance, not in the arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            displayMall: DisplayMallInfo,
            query: String?,
            preLoad: Boolean? = false,
            typoErrorResearch: Boolean = false,
            searchModeData: ModuleData? = null,
            closeEventListener: CloseEventListener? = null
        ): SearchResultFragment {
            val bundle: Bundle = BaseFragment.createBundle(displayMall)
            bundle.putString(QUERY, query)
            bundle.putBoolean(TYPO_ERR_RESEARCH, typoErrorResearch)
            // A null preLoad leaves PRE_LOAD unset, and onCreate then reads it as false.
            preLoad?.let { bundle.putBoolean(PRE_LOAD, it) }
            searchModeData?.let {
                bundle.putParcelable("PARAM_MODULE", it)
                if (it is ModuleData.Search) {
                    it.query = query
                    it.commonId = query ?: ""
                }
            }
            val fragment = SearchResultFragment()
            fragment.arguments = bundle
            fragment.closeEventListener = closeEventListener

            return fragment
        }
    }

    /**
     * Callback for the filter tooltip shown by updateFilterTutorial: a tap opens the LNB and
     * closing clears the pending type.
     */
    interface TutorialListener {
        fun onTutorialClicked()

        fun onTutorialClosed()
    }

    /**
     * Reads every argument first because the presenter factory below captures from, searchModule,
     * openCollectionLayerTarget and isPreLoad; recyclerHelper and filterHelper must also exist
     * before the factory runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(logTag, "onCreate")
        query = arguments?.getString(QUERY) ?: ""
        from = arguments?.getString(FROM) ?: "검색결과"
        displayMall.isUsingSet = true
        isPreLoad = arguments?.getBoolean(PRE_LOAD) ?: false
        // Takes siteNo from the display mall stored in the arguments; it stays null when there is
        // none, and onViewCreated then passes an empty string.
        siteNo = arguments?.let { BundleDisplayMall.getDisplayMall(it) }?.siteNo
        openCollectionLayerTarget = arguments?.getString(OPEN_COLLECTION_LAYER) ?: ""
        searchModule = arguments?.getParcelable<ModuleData.Search>("PARAM_MODULE")
        isTypoErrResearch = arguments?.getBoolean(TYPO_ERR_RESEARCH) ?: false
        recyclerHelper = DefaultListDelegate(this, this, getContentHelper(), this)
        filterHelper = SearchFilterHelper().apply {
            setRefreshCallback(this@SearchResultFragment)
            setFilterViewClickListener(filterViewClickListener)
            setLnbFilterEventListener(lnbFilterEventListener)
            setLnbResearchListener(lnbResearchListener)
        }
        // The factory runs only when no SearchResultPresenter is stored for this fragment yet;
        // otherwise the stored instance is returned and the values captured here are not used.
        presenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val model = recyclerHelper.model
                return SearchResultPresenter(
                    this@SearchResultFragment,
                    this@SearchResultFragment,
                    model,
                    SearchResultRepository.getInstance(SearchRemoteDataSource()),
                    SearchLocalDataSource(),
                    from,
                    filterHelper,
                    searchModule,
                    openCollectionLayerTarget,
                    isPreLoad,
                    this@SearchResultFragment
                ) as T
            }
        })[SearchResultPresenter::class.java]
        // Set after retrieval so that a presenter returned from the store still gets this
        // fragment's argument.
        presenter.isTypoErrResearch = isTypoErrResearch
        // Posted so the detector starts after the current main-thread work; onAttach has already
        // created it by then.
        Handler().post { keyboardDetector?.start() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(logTag, "onViewCreated")
        // Turns off lifecycle-driven tracking; screen tracking is sent from onResumeFragment and
        // the presenter's tracking callbacks instead.
        trackingParam.setUsingLifeCycle(false)
        // Must run before initView, which gives reactingDepth1 to the GNB.
        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, reactingDepth1)
        initView(view)
        // A null siteNo or query is sent to the presenter as an empty string.
        presenter.loadData(siteNo.orEmpty(), query.orEmpty(), from)
        // initScrollListener runs on Main. The tracking setup that follows also runs on the main
        // thread after loadData has been called.
        CoroutineScope(Dispatchers.Main).launch {
            // The scroll listener is set up before the tracking query and auto-more hook, and both
            // are set up after loading has started.
            withContext(Dispatchers.Main) {
                initScrollListener()
            }

            trackingParam.setQuery(query)
            val mode = searchModule?.mode
            // Only modes 3, 4 and 5 add the module id to tracking as the special shop id.
            if (mode == 3 || mode == 5 || mode == 4) {
                trackingParam.setSpcShopId(searchModule?.id)
            }
            // When the list asks for more data, the presenter's moreData is called with an empty
            // string.
            recyclerHelper.supportAutoMoreData { presenter.moreData("") }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Depth1 is set before super.onActivityCreated runs.
        trackingParam.setDepth1(ProductBaseItemHelper.trackingExtraWithModule(this, searchModule))
        super.onActivityCreated(savedInstanceState)
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    open fun receiveClipList() {
        recyclerHelper.notifyAdapter()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    open fun receiveBaseLoginFinish() {
        AppLog.d(LogTags.LOG, "SearchResultFragment |  LOGIN_COMPLETED")
        presenter.apply {
            mFromLnb = true
            setFirstQuery(true)
            refreshData()
        }
    }

    override fun onSpecialStoreSearchClicked() {
        // Opens the search home with an empty keyword for the current module.
        SearchHomeLandingManager.loadFragment(
            SsgApplication.sActivityContext,
            displayMall,
            "",
            false,
            searchModule
        )
    }

    override fun OnMainSpecialStoreMove(view: View?) {
        // Only mode 3 moves to the special store main screen with the module id; other modes
        // ignore the tap.
        if (searchModule?.mode == 3) {
            SpecialStoreLoader.loadSpecialStoreMainFragment(
                activity,
                displayMall,
                searchModule?.id
            )
        }
    }

    /**
     * Builds a new adapter on each call, sets the current query, from value, filter helper and
     * listeners on it, and stores it in searchAdapter before returning it. The day-off callback
     * passes its flag straight to the presenter.
     */
    override fun getAdapter(): SearchListAdapter {
        SearchResultAdapter(displayMall, this).apply {
            setQuery(this@SearchResultFragment.query)
            setFrom(this@SearchResultFragment.from)
            setFilterHelper(this@SearchResultFragment.filterHelper)
            setKeywordChangeListener(createKeywordChangeListener())
            setResultClickListener(this@SearchResultFragment)
            setDayOffCallback { more ->
                this@SearchResultFragment.presenter.updateDayOffCollection(more)
            }
        }.also {
            this@SearchResultFragment.searchAdapter = it
        }
        return searchAdapter
    }

    fun getSearchWrapLayout(): ViewGroup? {
        return binding.layoutSearchWrap
    }

    open fun initContentView(inflater: LayoutInflater, container: ViewGroup?, view: View?) {
        // A null view does nothing. An existing binding, such as the one from onCreateView, is
        // kept, and the recycler from recyclerHelper is added to contentContainer.
        if (view == null) return
        if (_binding == null) {
            _binding = FragmentSearchResultBinding.bind(view)
        }
        val contentContainer: ViewGroup = binding.contentContainer
        val recyclerView = recyclerHelper.inflateRecycler(inflater, container)
        contentContainer.addView(recyclerView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container; the root is returned to the framework.
        _binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        initContentView(inflater, container, binding.root)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Notifies closeEventListener on every start and again on every onResumeFragment;
        // registration with AppEventBus is undone in onStop with the same class lookup.
        closeEventListener?.onClose()
        AppEventBus.get().register(this, EventClassResolver.getRegistClass(this, SearchResultFragment::class.java))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the activity window so it does not resize for the keyboard; the research overlay is
        // moved by the keyboard callback in initResearchLayer instead. A new detector is created
        // on every attach.
        SsgApplication.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        keyboardDetector = KeyboardDetector(activity, this)
    }

    override fun onResume() {
        super.onResume()
        AppLog.d(logTag, "onResume")
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Clearing skipResumeTracking here makes the next onResumeFragment send screen tracking.
        skipResumeTracking = false
        keyboardDetector?.pause()
    }

    override fun onResumeFragment() {
        // Sends tracking only if a pause has happened since the last refresh, then clears the
        // one-shot flags and resumes keyboard detection.
        super.onResumeFragment()
        closeEventListener?.onClose()
        if (!skipResumeTracking) {
            if (isLnbHidden) {
                ScreenTracker.get().sendTracking(this, trackingParam)
            } else {
                ScreenTracker.get().sendTracking(this, trackingParam)
            }
        }
        isFirstTracking = false
        isLnbHidden = false
        keyboardDetector?.resume()
    }

    override fun onHideLnbRootFragment() {
        // Marks the resume as coming from the LNB closing, then runs the normal resume path.
        isLnbHidden = true
        onResumeFragment()
    }

    override fun onResumeLnbFragment() {
        // The LNB's resume and pause are mapped onto this fragment's own, so tracking and keyboard
        // detection follow the LNB.
        onResumeFragment()
    }

    override fun onPauseLnbFragment() {
        onPauseFragment()
    }

    override fun OnCategoryTitleClick(view: View?) {}
    override fun onReseachClicked() {
        // Opens the same overlay as the filter bar button but logs through AnalyticsLogger with a
        // fixed label instead of the presenter's depth.
        val params = SearchParam()
        params.query = query
        AnalyticsLogger.send(
            "검색결과|상세옵션바|결과내_재검색_클릭",
            params
        )
        openResearchLayer()
    }

    override fun onSpecialStoreShareClicked() {}
    override fun onSpecialStoreCartClicked() {}
    override fun onSpecialStoreClipClicked() {}
    override fun onStop() {
        super.onStop()
        // Unregisters with the same class list used in onStart.
        AppEventBus.get().unRegister(this, EventClassResolver.getRegistClass(this, SearchResultFragment::class.java))
    }

    override fun onDestroyView() {
        // Stops keyboard detection and detaches the presenter while the views still exist; the
        // binding is cleared only after super.onDestroyView returns.
        keyboardDetector?.stop()
        presenter.onDettachView()
        super.onDestroyView()
        _binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the list span counts after a configuration change, using the universal-mode
        // flag.
        SpanUtil.updateRecyclerSpanItem(context, recyclerHelper, isUniversalMode())
    }

    override fun onBackPressed(): Boolean {
        // A visible GNB takes the first back press by animating its dismissal; otherwise the
        // fragment backs out. Both paths return true, so back is always reported as handled.
        if (_binding != null && binding.gnb.visibility == View.VISIBLE) {
            binding.gnb.animateDismiss()
            return true
        }
        backToSearchModuleFragment()
        return true
    }

    // 최상단의 LNB 필터 화면을 닫고 검색 결과 화면에서 뒤로 이동
    private fun backToSearchModuleFragment() {
        // The top fragment is checked twice: after an LNB on top is removed, this fragment is
        // backed out only if it is then the top one.
        activity?.let { c ->
            val fragment = FragmentUtils.getTopFragment(c)
            if (fragment is LnbFilterRootFragment) {
                FragmentUtils.remove(c, fragment.tag)
            }
            if (FragmentUtils.getTopFragment(c) is SearchResultFragment) {
                FragmentUtils.back(
                    activity
                )
            }
        }
    }

    fun resetGnbPosition() {
        // Puts the GNB back at translationY 0; restoreGnb does exactly the same.
        binding.gnb.translationY = 0.0f
    }

    fun restoreGnb() {
        resetGnbPosition()
    }

    fun hideHeaderViews(from: String) {
        // The from value goes only to the top layout; this fragment's own from field is unchanged.
        topLayout?.setFrom(from)
        binding.gnb.visibility = View.GONE
        binding.mainAppBar.visibility = View.GONE
        topLayout?.visibility = View.GONE
    }

    // 검색 모듈 모드가 1, 3, 4, 5 가 아닐 때만 최근 검색어 저장
    private fun addRecentWord(word: String) {
        // Mode 2 saves under the module id, and no module or any other mode saves under the
        // display mall origin; a null id skips saving.
        val mode = searchModule?.mode
        if (mode == 1 || mode == 3 || mode == 4 || mode == 5) return
        val id = if (mode == 2) searchModule?.id else displayMall.origin
        if (id != null) {
            RecentWordRepository.addWord(SsgApplication.getContext(), id, word)
        }
    }

    override fun onCreateEnterAnimation(mutex: AnimationSpec) {}

    /**
     * Returns no exit animator, and the enter hook above does nothing.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    open fun initView(view: View) {
        // GNB setup runs only when SearchGnbHelper allows it for this module; its dismiss callback
        // logs and then backs out the same way as the back button.
        if (SearchGnbHelper.isGnbVisibility(searchModule)) {
            val gnb = binding.gnb
            gnb.setProperties(this, SearchGNBMode.FROM_RESULT, searchModule, object : GNBSearchView.SearchListener {
                override fun onDismiss() {
                    AnalyticsLogger.send("", displayMall.siteNo, "검색결과|GNB|뒤로가기")
                    backToSearchModuleFragment()
                }
            })
            gnb.reactingDepth1 = reactingDepth1
            // Sets the GNB text and this.query together; modes 3 and 4 show an empty box.
            setGnbQuery(query)
            gnb.animateEnter()
            val contentContainer = binding.contentContainer
            gnbScrollHelper =
                GnbScrollHelper(gnb, null, contentContainer, AnimationConstants.UPDOWN_SLIDING_DURATION)
            // Added to the same scrollable as the app bar helper below, so both react to list
            // scrolling; a null scrollable leaves them unregistered.
            getScrollable()?.addScrollViewCallbacks(gnbScrollHelper)
        } else {
            val gnb = binding.gnb
            gnb.visibility = View.GONE
        }

        // 앱바 노출
        val appBar = binding.mainAppBar
        // The app bar's back button goes through onBackPressed, and its top button resets the
        // scroll helpers and the list.
        appBar.setAppBarEventListener(getAppBarListener())
        appBar.initFloatingTalkButton(this)
        appBarScrollHelper = AppBarScrollHelper(appBar)
        getScrollable()?.addScrollViewCallbacks(appBarScrollHelper)
        // For the "대화방_검색" entry the app bar keeps its layout visibility.
        if (from != "대화방_검색") {
            appBar.visibility = View.VISIBLE
        }
        // Built hidden and not attached here; initTopLayout attaches it as the list header once
        // the presenter has data.
        topLayout = SearchResultTopLayout(context).also {
            it.displayMall = displayMall
            it.setFragmentBridgeCallback(this)
            it.setKeywordChangeListener(createKeywordChangeListener())
            it.setBannerClickListener { banner ->
                loadBanner(banner)
            }
            it.visibility = View.GONE
        }
    }

    private fun loadBanner(banner: SearchBannerList) {
        WebViewManager.get().loadUrl(banner.linkUrl)
    }

    /**
     * Footer and loading calls are passed straight to recyclerHelper.
     */
    fun setFooterView(i: Int) {
        recyclerHelper.setFooterView(i)
    }

    fun setFooterView(v: ViewGroup?, i: Int) {
        recyclerHelper.setFooterView(v, i)
    }

    fun showFooterLoading() {
        recyclerHelper.showFooterLoading()
    }

    override fun updateFloatingFilter(state: Boolean) {
        val appBar = binding.mainAppBar
        appBar.updateFloatingFilter(state)
    }

    /**
     * Casts the tag item to FilterList for the floating filter and registers the toggle handler.
     */
    override fun initFloatingFilter(itemTagObject: ItemTagObject) {
        val appBar = binding.mainAppBar
        val filterList: FilterList = itemTagObject.item as FilterList
        appBar.initFloatingFilter(filterList,
            object : FilterToggleListener {
                override fun onFilterToggled(isSelected: Boolean): Boolean {
                    AppLog.d(logTag, "SearchResultFragment_onFilterToggled")
                    // The toggle is refused and nothing changes while the progress bar is visible,
                    // so a second toggle cannot start during a load.
                    if (binding.progressBar.visibility == View.VISIBLE ||
                        !(itemTagObject.item is FilterList)
                    ) return false
                    // selected becomes the opposite of the incoming state; isSelected true leaves
                    // selected false, and the log records the same new value.
                    itemTagObject.selected = !isSelected
                    filterHelper.currentBenefitFilter = itemTagObject
                    val filter = itemTagObject.item as FilterList
                    ReactingLogger.sendReacting(
                        "t00027",
                        ImpressionTracker.createBuilder(
                            this@SearchResultFragment,
                            "00001_000000006",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.Builder("text").apply {
                                setUnitTexts(
                                    FilterUnitTextFactory.createFilterUnitText(
                                        filter.key,
                                        filter.value,
                                        filter.name,
                                        !isSelected
                                    )
                                )
                            }
                        ).setSiteNo(displayMall.siteNo).get(),
                        "상세옵션_설정"
                    )
                    // The refresh runs after the benefit filter is stored, so the reload uses the
                    // toggled filter.
                    refreshList()
                    return true
                }
            })
    }

    /**
     * Open so subclasses can supply another scroll source; initView registers both scroll helpers
     * on whatever this returns.
     */
    open fun getScrollable(): ObservableScrollable? {
        return recyclerHelper.getScrollable()
    }

    override fun refreshList(filterObject: FilterClickData?) {
        // Marks tracking to be skipped, has the presenter refresh while keeping the list, jumps to
        // the top and shows the GNB.
        skipResumeTracking = true
        presenter.refreshOnTheFreezingList()
        recyclerHelper.scrollToPosition(0)
        gnbScrollHelper?.showGnb()
        // Removes any popup view but leaves eMorningPopupLayout set, so the next
        // openEMorningPopupFragment reuses the same layout.
        if (eMorningPopupLayout != null) {
            binding.rootLayout.removeView(eMorningPopupLayout)
        }
        // Logs only when filterObject is non-null, using its area code with the old code wrapped
        // in AreaCode.
        filterObject?.also {
            val tareaDtlCd = it.tarea_dtl_cd
            ReactingLogger.sendReacting(
                tareaDtlCd,
                ImpressionTracker.createBuilder(
                    this,
                    "00001_000000006",
                    SearchEventSection.SRCHWD,
                    query,
                    LogData.Builder("text").apply {
                        setUnitTexts(
                            FilterUnitTextFactory.createFilterUnitText(
                                it.filter?.key,
                                it.filter?.id,
                                it.unitText ?: "",
                                it.checked
                            )
                        )
                    }
                ).setTareaCdOld(AreaCode(it.oldReacting))
                    .setSiteNo(displayMall.siteNo).get()
            )
        }
    }

    override fun scrollToPosition(reSearch: Boolean) {
        // A plain refresh with sorting value "best" keeps the scroll position; a research always
        // returns to the top and shows the GNB.
        if (!reSearch) {
            val searchFilter = filterHelper.selectedFilter
            if ("best" == searchFilter?.sortingFilter?.value) {
                return
            }
        }
        recyclerHelper.scrollToPosition(0)
        gnbScrollHelper?.showGnb()
    }

    override fun resetFilter() {
        // targetType 1 is set before the LNB is removed and the list refreshed, so it is in place
        // when refreshList asks the presenter to reload.
        presenter.targetType = 1
        SearchLnbHelper.removeSearchLnbFragment(activity)
        refreshList()
        ReactingLogger.sendReacting(
            "t00060",
            ImpressionTracker.createBuilder(
                this,
                "00001_000000006",
                SearchEventSection.SRCHWD,
                query,
                LogData.Builder("text").setUnitText(LogParam("tarea_addt_val", "초기화"))
            ).setSiteNo(displayMall.siteNo).get()
        )
    }

    override fun removeSearchLnbFragment() {
        SearchLnbHelper.removeSearchLnbFragment(activity)
    }

    /**
     * A missing module is replaced by ModuleData.Search(0); this fragment is the LNB callback and
     * lnbCloseListener handles its close.
     */
    fun openLnbFragment(reqSiteNo: String, pos: Int, filterType: String) {
        SearchLnbHelper.showSearchLnbFragment(
            activity, displayMall, filterHelper, from, reqSiteNo,
            query, pos,
            searchModule ?: ModuleData.Search(0), filterType, this, lnbCloseListener
        )
    }

    fun hideStickView() {}
    public override fun showProgressbar() {
        // The visible progress bar also blocks floating filter toggles.
        binding.progressBar.visibility = View.VISIBLE
    }

    public override fun hideProgressbar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Positions and counts are passed unchanged to recyclerHelper's notify methods.
     */
    fun updateListViewInserted(position: Int) {
        recyclerHelper.notifyItemInserted(position)
    }

    fun updateListViewRemoved(position: Int) {
        recyclerHelper.notifyItemRemoved(position)
    }

    fun updateListViewRangeRemoved(position: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeRemoved(position, itemCount)
    }

    fun updateListViewRangeChanged(position: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeChanged(position, itemCount)
    }

    fun updateListViewRangeInserted(position: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeInserted(position, itemCount)
    }

    public override fun updateListView() {
        recyclerHelper.notifyAdapter()
    }

    fun initScrollListener() {
        // Called from the coroutine in onViewCreated after loading has started.
        recyclerHelper.initScrollListener()
    }

    override fun scrollToPosition(position: Int) {
        recyclerHelper.scrollToPosition(position)
    }

    override fun updateListView(loadmore: Boolean) {
        // Sets whether more pages may be loaded before redrawing.
        recyclerHelper.setUpdateMoreScroll(loadmore)
        recyclerHelper.notifyAdapter()
    }

    fun updateListView(itemType: Int) {
        recyclerHelper.notifyAdapter(itemType)
    }

    override fun loadData() {}
    override fun onItemDtlSet() {}
    fun initResearchLayer() {
        // Without a context nothing is built and researchLayer stays null, so openResearchLayer
        // then shows nothing.
        if (context == null) return
        val researchLayerView = ResearchLayerView(requireContext())
        // Research from the overlay goes through applyResearch; closing removes the overlay from
        // rootLayout but keeps it for reuse.
        researchLayerView.setListener(object : ResearchLayerView.ResearchListener {
            override fun research(query: String, isTypoErrResearch: Boolean) {
                applyResearch(query, isTypoErrResearch)
            }

            override fun closeLayer() {
                binding.rootLayout.removeView(researchLayerView)
            }
        })
        // Each build adds a keyboard callback: while the keyboard shows, the overlay's bottom
        // margin is set to the keyboard height, and when it hides the overlay becomes GONE.
        keyboardDetector?.addCallback { isShow, height, keyboardHeightInPx ->
            AppLog.d(
                logTag,
                "onKeyboardHeightChanged-Search-$height"
            )
            if (isShow) {
                val params = researchLayerView.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = height
                researchLayerView.layoutParams = params
            } else {
                researchLayerView.visibility = View.GONE
            }
        }
        researchLayer = researchLayerView
    }

    fun openResearchLayer() {
        // The overlay is reset before every show, so text from the last research does not remain.
        if (researchLayer == null) {
            initResearchLayer()
        }
        val researchLayerView: ResearchLayerView? = researchLayer
        if (researchLayerView != null) {
            researchLayerView.reset()
            // Removing before adding keeps at most one copy in rootLayout when the overlay is
            // opened again; the add is posted while showLayer runs at once.
            recyclerHelper.post(Runnable {
                binding.rootLayout.removeView(researchLayerView)
                binding.rootLayout.addView(
                    researchLayerView,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            })
        }
        researchLayer?.showLayer()
    }

    override fun setTopSearchKeyword(srchwdRlList: List<String>, reactDivCd: String) {
        // Empty lists are ignored, so any keywords already shown stay in place.
        if (topLayout != null && srchwdRlList.isNotEmpty()) {
            topLayout!!.setKeyword(srchwdRlList, reactDivCd)
        }
    }

    override fun setTopSearchBanners(
        banrList: List<SearchBannerList>, imgKeywordYn: Boolean,
        reactDivCd: String
    ) {
        // Empty banner lists are ignored in the same way.
        if (topLayout != null && banrList.isNotEmpty()) {
            topLayout!!.setBanners(banrList, imgKeywordYn, reactDivCd)
        }
    }

    fun setTopSearchStarFieldCount(count: Int) {
        topLayout?.setStarfieldCount(count)
    }

    private fun getAppBarListener() = object : AppBarEventListener.Adapter() {
        // Back is ignored while detached from an activity.
        override fun onAppbarGoBackClick() {
            if (null != activity) {
                onBackPressed()
            }
        }

        override fun onAppbarTopClick() {
            // Shows the GNB, forces the app bar into its top state and jumps the list to position
            // 0.
            gnbScrollHelper?.showGnb()
            appBarScrollHelper?.onUpOrCancelMotionEvent(ScrollState.FORCE_TOP)
            recyclerHelper.scrollToPosition(0)
        }
    }

    /**
     * A new listener is made for each caller. onOriginalKeyword pushes a new result screen with
     * preLoad false and typoErrorResearch true.
     */
    private fun createKeywordChangeListener() = object : KeywordChangeListener {
        override fun onKeywordChanged(keywordView: TextView, keyword: String) {
            keywordAnimation(keywordView, keyword)
        }

        override fun onOriginalKeyword(view: TextView?, keyword: String?) {
            FragmentUtils.addScreen(
                fragmentActivity,
                newInstance(displayMall, keyword, false, true, searchModule)
            )
        }
    }

    override fun setGnbQuery(query: String?) {
        val gnb = binding.gnb
        // this.query always gets the given query, even when modes 3 and 4 blank the GNB box.
        when (searchModule?.mode) {
            3 -> {
                gnb.setQuery("")
            }

            4 -> {
                gnb.setQuery("")
            }

            else -> {
                gnb.setQuery(query)
            }
        }
        this.query = query
    }

    override fun updateLnbResetButton(isAllReset: Boolean) {
        // Sent through AppEventBus rather than calling the LNB directly.
        AppEventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", isAllReset)
    }

    override fun sendTrackingWithSearchData() {
        // The first call sends with the query set in onViewCreated; later calls clear
        // skipResumeTracking and re-apply the current query before sending.
        if (isFirstTracking) {
            ScreenTracker.get().sendTracking(this, trackingParam)
        } else {
            skipResumeTracking = false
            trackingParam.setQuery(query)
            ScreenTracker.get().sendTracking(this, trackingParam)
        }
        isFirstTracking = false
    }

    override fun sendTrackingWhenActivated(query: String?) {
        // Marks the search as failed for this query and sends tracking without passing
        // trackingParam.
        trackingParam.setSearchFail(query)
        ScreenTracker.get().sendTracking(this)
    }

    override fun setSearchFailTrackingData(query: String?) {
        trackingParam.setSearchFail(query)
    }

    override fun setRecommendKeywordView(recommendKeyword: KeywordTag?) {
        topLayout?.setRecommendKeywordView(recommendKeyword)
    }

    override fun setReplaceKeywordView(replaceKeyword: KeywordTag?) {
        topLayout?.setReplaceKeywordView(replaceKeyword)
    }

    override fun onRelatedProductArrowClicked(data: RelatedProductData) {
        presenter.updateRelatedProductList(data)
    }

    override fun onRefreshSearchResult() {
        refreshList()
    }

    override fun onRefreshViewType() {
        // Flags a view-type change on the presenter before the common refresh.
        presenter.viewTypeIsChanged = true
        refreshList()
    }

    override fun onResetButtonClicked() {
        // Sets the same presenter flags as the login refresh, then refreshes the list.
        presenter.setFirstQuery(true)
        presenter.mFromLnb = true
        refreshList()
    }

    override fun onSuccessSearchResult() {
        // Refreshes the LNB after each successful result, passing only the activity.
        SearchLnbHelper.refreshSearchLnbFragment(activity)
    }

    override fun initTopLayout(ssgOneKeyword: Boolean) {
        // Does nothing until initView has built topLayout. The header is added only when the
        // delegate has none, so repeated calls do not stack headers.
        val topLayout = topLayout ?: return
        AppLog.d(logTag, "initTopLayout START : Thread " + Thread.currentThread().name)
        topLayout.initData(query, ssgOneKeyword, presenter.reactingDepth1)
        topLayout.visibility = View.VISIBLE
        if (!recyclerHelper.isHeader) {
            recyclerHelper.addHeaderView(topLayout)
        }
        topLayout.setFrom(from)
        when (searchModule?.mode) {
            // In mode 2 the title bar back button logs under the module id plus "_검색결과", so id
            // "A1" gives "A1_검색결과", then backs out.
            2 -> topLayout.setTitleLayout(
                query, presenter.specialShopName, searchModule, object : TitleBarCallback {
                    override fun onClickButton(
                        buttonType: String,
                        obj: Any?
                    ) {
                        if (buttonType == "BACK") {
                            val depth = "${searchModule?.id}_검색결과"
                            ReactingLogger.sendReacting(depth, "헤더", "뒤로가기")
                            backToSearchModuleFragment()
                        }
                    }
                }, this
            )

            // Modes 3, 4 and 5 all get the special main category, and the mode is passed through
            // unchanged.
            3, 5 -> setSpecialMainCtg(searchModule?.mode)
            4 -> setSpecialMainCtg(searchModule?.mode)
            else -> {}
        }
    }

    private fun setSpecialMainCtg(mode: Int?) {
        // A null mode returns early; this fragment is passed for all four listener parameters.
        if (mode == null) return
        topLayout?.setSpecialMainCtg(
            query,
            mode,
            presenter.specialShopInfo,
            searchModule?.id,
            searchModule,
            this,
            this,
            this,
            this
        )
    }

    override fun openEMorningPopupFragment(popuplist: List<SearchGmPopInfo>?) {
        // Does nothing for site "7009". Otherwise the layout is reused while eMorningPopupLayout
        // is set, and closing it clears the field.
        if (displayMall.siteNo == "7009") return
        if (eMorningPopupLayout == null) {
            val layout = SearchEMorningPopupLayout(context)
            layout.displayMall = displayMall
            layout.setPopupCloseListener {
                binding.rootLayout.removeView(layout)
                eMorningPopupLayout = null
            }
            eMorningPopupLayout = layout
        }
        val popupLayout: SearchEMorningPopupLayout? = eMorningPopupLayout
        if (popupLayout != null) {
            popupLayout.setPopupItems(popuplist)
            // rootLayout takes the popup's layout transition before the add, so the add uses it.
            binding.rootLayout.layoutTransition = popupLayout.layoutTransition
            recyclerHelper.post(Runnable {
                binding.rootLayout.addView(
                    popupLayout,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            })
        }
    }

    override fun openCollectionLayer(tareaDtlCd: String?, data: BaseCollection<out CollectionItem>?) {
        // Null data returns at once; otherwise the layer opens on a later main-thread pass, and
        // only for the talk entry.
        if (data == null) {
            return
        }
        Handler().post {
            if (ProductBaseItemHelper.isTalk(from)) {
                FragmentNavigator.talkSearchCollectionLayer(
                    fragmentActivity,
                    displayMall,
                    tareaDtlCd,
                    data,
                    presenter.reactingDepth1
                )
            }
        }
    }

    override fun openSwipeCollectionLayer(item: ListItem, isGoods: Boolean) {
        CollectionImageHelper.moveLayer(item, this, isGoods)
    }

    /**
     * Finds the first adapter position with view type 45 and shows the tooltip only if a
     * FilterViewHolder is bound there now; a negative position skips it.
     */
    override fun updateFilterTutorial(filter: FilterNotiInfo?) {
        val reqSiteNo = if (ProductBaseItemHelper.isTalk(from)) "6005" else displayMall.siteNo
        if (filter?.type != null) filter.type
        // 필터 뷰 타입(45) 위치의 뷰홀더에 튜토리얼 노출
        val position = searchAdapter.getPositionByViewType(45)
        // Reads the holder bound at that adapter position. The holder type check skips the tooltip
        // when it is absent or not a FilterViewHolder.
        if (position >= 0) {
            val holder = searchAdapter.recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is FilterViewHolder) {
                // A var captured by both callbacks: a tap opens the LNB with it, and after a close
                // it is empty, so a later tap on that listener opens with an empty type.
                var tutorialType = filter?.type ?: ""
                TutorialUtil.showSearchLnbTutorial(
                    holder.toolTip,
                    holder.toolTipText,
                    holder.toolTipClose,
                    filter,
                    object : TutorialListener {
                        override fun onTutorialClicked() {
                            openLnbFragment(reqSiteNo, -1, tutorialType)
                        }

                        override fun onTutorialClosed() {
                            tutorialType = ""
                        }
                    }
                )
            }
        }
    }

    override fun toString(): String {
        // Returns depth1 when it has text, otherwise an empty string.
        val depth1 = trackingParam.depth1
        return if (!depth1.isNullOrBlank()) {
            trackingParam.depth1
        } else ""
    }

    fun clear() {
        // Drops typo-error state and ad data from the presenter; refreshKeyword calls this before
        // pushing another screen.
        presenter.isTypoErrResearch = false
        presenter.setTypoErr(null)
        presenter.clearAdvertiseData()
    }

    open fun applyResearch(researchWord: String?, isTypoErr: Boolean) {
        // Null or blank words are ignored. Target type is 3 for a typo-error research and 2
        // otherwise, so applyResearch("shoes", false) stores "shoes", sets targetType 2 and
        // refreshes.
        if (researchWord == null || researchWord.isBlank()) {
            return
        }
        this.researchWord = researchWord
        val filterType = if (isTypoErr) 3 else 2
        presenter.apply {
            setResearch(true)
            targetType = filterType
            setReSearchWord(researchWord)
            refreshOnTheFreezingList()
        }
    }

    override fun goneTopLayout() {
        topLayout?.visibility = View.GONE
    }

    open fun keywordAnimation(keywordView: TextView, searchKeyword: String?) {
        AppLog.d("serach_cache", "keywordAnimation START")
        // 변경된 키워드의 검색 결과를 미리 요청
        CoroutineScope(Dispatchers.Default).launch {
            // Runs off the main thread at the same time as the animation below, and its result is
            // not read here.
            SearchResultRepository.getInstance(SearchRemoteDataSource())
                .getItemAll(displayMall.origin, RequestParams.create().apply {
                    put("query", searchKeyword)
                    put("target", "mobile_api_all")
                    put("page", 1)
                    put("adYn", "Y")
                    put("siteNo", displayMall.siteNo)
                    put("typoErrorYn", "N")
                }, true, null)
        }
        startKeywordAnimation(keywordView, searchKeyword, object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                AppLog.d("serach_cache", "keywordAnimation END")
                // The animated text is hidden 50 ms later through _binding, so nothing happens if
                // the view has been destroyed.
                Handler().postDelayed({ _binding?.textKeywordAnimation?.visibility = View.GONE }, 50)
                refreshKeyword(searchKeyword)
            }
        })
    }

    /**
     * Clears presenter state and pushes a new result fragment for the keyword with preLoad true,
     * typoErrorResearch false and no close listener.
     */
    open fun refreshKeyword(searchKeyword: String?) {
        clear()
        if (displayMall != null) {
            FragmentUtils.addScreen(
                fragmentActivity,
                newInstance(
                    displayMall,
                    searchKeyword,
                    true,
                    false,
                    searchModule,
                    null
                ), false, false
            )
        }
    }

    /**
     * 키워드 뷰 위치에 애니메이션용 텍스트를 띄운 뒤 GNB 검색창 위치로 이동시킨다.
     */
    open fun startKeywordAnimation(
        keywordView: TextView,
        text: String?,
        listener: SimpleAnimatorListener?
    ) {
        // Start and end points are both taken from screen coordinates minus the visible frame top
        // and, when shown, the action bar height. A keyword at screen y 400 with frame top 60 and
        // action bar 112 starts at y 228.
        val r = Rect()
        SsgApplication.sActivityContext.window.decorView.getWindowVisibleDisplayFrame(r)
        val searchBoxView = binding.gnb.getSearchBoxView()
        val fromLocation = IntArray(2)
        keywordView.getLocationOnScreen(fromLocation)
        fromLocation[1] = fromLocation[1] - r.top
        if (DisplayUtils.isActionBarShowing(SsgApplication.sActivityContext)) {
            fromLocation[1] =
                fromLocation[1] - DisplayUtils.getActionBarHeight(SsgApplication.sActivityContext)
        }

        // animation view setting.
        val textKeywordAnimation = binding.textKeywordAnimation
        // The text is made visible and opaque at the keyword's position before the move is posted.
        textKeywordAnimation.visibility = View.VISIBLE
        textKeywordAnimation.alpha = 1.0f
        textKeywordAnimation.text = text
        textKeywordAnimation.x = fromLocation[0].toFloat()
        textKeywordAnimation.y = fromLocation[1].toFloat()
        val toLocation = IntArray(2)
        searchBoxView.getLocationOnScreen(toLocation)
        toLocation[1] = toLocation[1] - r.top
        if (DisplayUtils.isActionBarShowing(SsgApplication.sActivityContext)) {
            toLocation[1] =
                toLocation[1] - DisplayUtils.getActionBarHeight(SsgApplication.sActivityContext)
        }
        // Runs on a later main-thread pass, after the new text has been set, and reads
        // measuredHeight there.
        Handler().post(
            Runnable {
                // endY centres the text on the search box with integer halves: box top 40, height
                // 100 and text height 40 give 40 + (50 - 20) = 70.
                val endY: Float = toLocation[1].toFloat() +
                        (searchBoxView.height / 2 - binding.textKeywordAnimation.measuredHeight / 2)
                // endX lines up the text's left padding with the box's: box x 16, box padding 24
                // and text padding 8 give 16 + 16 = 32.
                val endX: Float = toLocation[0].toFloat() +
                        (searchBoxView.paddingLeft - binding.textKeywordAnimation.paddingLeft)
                // Translation is animated, not x and y, over 150 ms with deceleration, and the
                // listener gets the end callback that triggers the refresh.
                val pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, endX)
                val pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, endY)
                val objectAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(
                        binding.textKeywordAnimation, pvhX, pvhY
                    )
                objectAnimator.interpolator = DecelerateInterpolator()
                objectAnimator.addListener(listener)
                objectAnimator.duration = 150
                objectAnimator.start()
            }
        )
    }

    override fun loadReturnUrl(url: String?) {
        // Backs out of the stack before loading the URL.
        FragmentUtils.back(activity)
        WebViewManager.get().loadUrl(url)
    }

    override fun onModuleTemplateSearchClick() {
        // Opens the search home with an empty keyword, as onSpecialStoreSearchClicked does.
        SearchHomeLandingManager.loadFragment(
            SsgApplication.sActivityContext,
            displayMall,
            "",
            false,
            searchModule
        )
    }

    override fun onMoreClicked(data: DisplayMallInfo?, tareaDtlCd: String?) {
        // A null mall does nothing; tareaDtlCd becomes the query of the pushed screen, with
        // preLoad and typo-error research both false.
        if (data != null) {
            FragmentUtils.addScreen(
                fragmentActivity, newInstance(data, tareaDtlCd, false, false, searchModule, null), false, false
            )
        }
    }
}
