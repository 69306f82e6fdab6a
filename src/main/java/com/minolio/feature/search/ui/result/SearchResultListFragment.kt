/*
 * Shows a search result list inside a parent SearchContainerFragment and connects a
 * SearchResultViewModel to that container through two callback objects. onCreate reads
 * ModuleData.Search from the container's arguments. The view model's factory lambda reads
 * moduleData.mode, so onCreate must run before the view model is first accessed. onViewCreated
 * then sets tracking, configures the GNB, enables auto-loading, starts the first load, saves the
 * query as a recent word and observes UI state. The firstVisit flag is shared by the lifecycle
 * callbacks and the observer, so the first screen hit comes from the first ReactUpdate and later
 * hits come from resumes after a pause.
 */
package com.minolio.feature.search.ui.result

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import com.environs.SsgApplication
import com.minolio.base.presentation.gnb.GNBSearchView
import com.minolio.base.presentation.gnb.constants.SearchGNBMode
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.search.ui.filter.LnbFilterMainFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FilterManager
import unnamed.FilterToggleListener
import unnamed.FragmentUtils
import unnamed.GnbAnimator as GNBAnimator
import unnamed.GnbVisibilityHelper
import unnamed.KeepFilterManager
import unnamed.LnbCallback
import unnamed.ProductBaseItemHelper
import unnamed.RecentWordRepository
import unnamed.ResultCustomProperty
import unnamed.ResultHelper
import unnamed.ResultManager
import unnamed.ScreenTracker
import unnamed.SearchNavigationCallback
import unnamed.PreloadManager as SearchSession
import unnamed.SearchUiState as SearchUiData
import unnamed.SearchViewModelFactories
import unnamed.SearchResultViewModelFactory
import unnamed.FilterTarget as SubLnbData
import unnamed.UrlUtils as UrlHelper
import unnamed.toDynamicUrl
import unnamed.WebViewManager

@AndroidEntryPoint
class SearchResultListFragment : Hilt_SearchResultListFragment() {

    /**
     * The lambda runs once per fragment instance, on first access. When moduleData.mode is 0, it
     * registers filterManager with KeepFilterManager before the factory is built, and the same
     * managers and callbacks are handed to the factory.
     */
    private val searchResultViewModel: SearchResultViewModel by viewModels {
        val factory = factorySearchResultViewModel
        val manager = resultManager
        if (moduleData.mode == 0) {
            KeepFilterManager.getInstance().addKeepParams(filterManager)
        }
        SearchViewModelFactories.provideFactory(
            this,
            factory,
            manager,
            this,
            filterManager,
            moduleData,
            createLnbCallback(),
            createNavigationCallback()
        )
    }

    private val resultHelper: ResultHelper by lazy { ResultHelper(this) }

    private val resultManager: ResultManager by lazy { ResultManager(this) }

    /**
     * Stays true until the first ReactUpdate is tracked or the fragment is paused. While it is
     * true, onResumeFragment sends no tracking.
     */
    private var firstVisit = true
    /**
     * Not assigned in this class; it must be set before searchResultViewModel is first read, or
     * the lateinit access throws.
     */
    lateinit var factorySearchResultViewModel: SearchResultViewModelFactory
    /**
     * Must be set before setupAutoLoad and the view model factory read it.
     */
    lateinit var filterManager: FilterManager
    /**
     * Assigned in onCreate, with ModuleData.Search(0) as the fallback.
     */
    lateinit var moduleData: ModuleData.Search

    /**
     * closeLnb goes through onBackPressed. openLnb does nothing unless the parent is a
     * SearchContainerFragment, whose aboveViewId hosts the filter screen.
     */
    private fun createLnbCallback() : LnbCallback {
        return object : LnbCallback {
            override fun closeLnb() {
                onBackPressed()
            }

            override fun openLnb(lnbUrl: String) {
                val containerFragment = (parentFragment as? SearchContainerFragment) ?: return
                // The URL is rewritten with toDynamicUrl from moduleData and displayMall. The
                // filter fragment receives this fragment's own filterManager, resultManager and
                // resultHelper instances.
                resultHelper.show(containerFragment.aboveViewId, LnbFilterMainFragment.newInstance(moduleData, UrlHelper.toDynamicUrl(lnbUrl, moduleData, displayMall), displayMall, filterManager, resultManager, resultHelper, this))
            }

            override fun openLnbWithOpenSubLnb(lnbUrl: String, subLnb: SubLnbData?) {
            }
        }
    }

    /**
     * Returns an empty string when the module has no query, so loading, tracking and recent-word
     * saving never receive null.
     */
    private fun getQueryText(): String {
        return moduleData.query.orEmpty()
    }

    /**
     * Each method forwards to the parent only when it is a SearchContainerFragment and otherwise
     * does nothing. A new object is created on every call, here and in setupAutoLoad.
     */
    private fun createNavigationCallback(): SearchNavigationCallback {
        return object : SearchNavigationCallback {
            override fun goBack() {
                activity?.let {
                    // Back navigation happens only when the activity's top fragment is a
                    // SearchContainerFragment.
                    if (FragmentUtils.getTopFragment(it) is SearchContainerFragment)
                        FragmentUtils.back(activity)
                }
            }
            override fun keywordClicked(view: View, keyword: String) {
                val containerFragment = parentFragment as? SearchContainerFragment
                containerFragment?.startKeywordAnimation(view, keyword)
            }
            override fun openNewSearchResult(query: String, moduleData: ModuleData.Search) {
                val containerFragment = parentFragment as? SearchContainerFragment
                containerFragment?.openSearchHome(query, moduleData)
            }
            override fun scrollToTop() {
                val containerFragment = parentFragment as? SearchContainerFragment
                containerFragment?.recyclerView?.smoothScrollToPosition(0)
            }
            override fun setFloatingFilter(filterData: ModuleFilterData, floatingFilterListener: FilterToggleListener) {
                val containerFragment = parentFragment as? SearchContainerFragment
                containerFragment?.initFloatingFilter(filterData, floatingFilterListener)
            }

            override fun setKeywordText(keyword: String) {
                val containerFragment = parentFragment as? SearchContainerFragment
                (containerFragment?.gnb as? GNBSearchView)?.setQuery(keyword)
            }

            override fun updateFloatingFilter(visible: Boolean) {
                val containerFragment = parentFragment as? SearchContainerFragment
                containerFragment?.updateFloatingFilter(visible)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerFragment = (parentFragment as? SearchContainerFragment)
        // If the parent, the nested bundle or the parcelable is absent, the fallback
        // ModuleData.Search(0) is used.
        moduleData = containerFragment?.arguments?.getBundle("KEY_CONTAINEE_BUNDLE")?.getParcelable<ModuleData.Search>("PARAM_MODULE") ?: ModuleData.Search(0)
        // Set before any result arrives so tracking already has a query; observeUiData may later
        // replace it with commId.
        trackingParam.query = getQueryText()
        displayMall.isUsingSet = true
    }

    override fun getViewModel(): SearchResultViewModel {
        return searchResultViewModel
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        // Finishes SearchSession before the base class tears down.
        SearchSession.finish()
        super.onDestroy()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        firstVisit = false
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // In mode 0, keep-filter use is switched on again at every resume.
        if (moduleData.mode == 0) {
            KeepFilterManager.getInstance().useKeepFilter = true
        }
        // This skips the first resume, because that screen hit is sent from the first ReactUpdate
        // instead.
        if (!firstVisit) ScreenTracker.get().sendTracking(this, trackingParam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: tracking fields are set before any hit can be sent, and auto-load is
        // configured before the first load. The observer is attached last, and LiveData still
        // delivers the latest value to it.
        trackingParam.isUsingLifeCycle = false
        setupTracking()
        initView()
        setupAutoLoad()
        loadInitialData()
        saveRecentWord()
        observeUiData()
    }

    private fun loadInitialData() {
        // preloadKey and typoErrorResearch come from this fragment's own arguments, unlike
        // moduleData, which comes from the parent's arguments.
        getViewModel().loadData(getQueryText(), arguments?.getString("preloadKey").orEmpty(), arguments?.getBoolean("typoErrorResearch") ?: false)
    }

    private fun saveRecentWord() {
        // Picks the site number for the recent word. For example, mode 2 stores under
        // moduleData.id, modes 1, 3, 4, 5 and 7 yield null so nothing is saved, and mode 0 or 6
        // uses displayMall.siteNo.
        val siteNo = when (this.moduleData.mode) {
            1 -> null
            3 -> null
            4 -> null
            5 -> null
            7 -> null
            2 -> this.moduleData.id
            else -> displayMall.siteNo
        }
        if (siteNo != null) {
            RecentWordRepository.addWord(SsgApplication.getContext(), siteNo, getQueryText())
        }
    }

    /**
     * 검색결과 내 자동로딩을 활성화 합니다.
     */
    private fun setupAutoLoad() {
        helper.getAdapter()?.setCustomProperty(ResultCustomProperty(filterManager, createNavigationCallback()))
        // Auto-load pages pass an empty preload key, so only the initial load in loadInitialData
        // can use "preloadKey". A non-empty list counts as new data for the load-more listener.
        helper.setSupportAutoLoad(getViewModel().dataList.map { it.isNotEmpty() }) { getViewModel().loadData(getQueryText(), "", arguments?.getBoolean("typoErrorResearch") ?: false) }
    }

    /**
     * 모듈에 따라 추적 정보를 설정합니다.
     */
    private fun setupTracking() {
        // Modes 3, 4, 5 and 7 record moduleData.id as spcShopId. These are the same modes for
        // which initView clears the GNB query.
        if (this.moduleData.mode == 3 || this.moduleData.mode == 5 || this.moduleData.mode == 4 || this.moduleData.mode == 7) {
            this.trackingParam.spcShopId = this.moduleData.id
        }
        trackingParam.depth1 = ProductBaseItemHelper.trackingExtraWithModule(this, this.moduleData)
    }

    private fun observeUiData() {
        getViewModel().searchUiLiveData.observe(viewLifecycleOwner) { uiData ->
            if (uiData is SearchUiData.DirectUrl) {
                // After a DirectUrl, the container fragment is removed on the main looper 500 ms
                // later. The removal is skipped if the parent is not a SearchContainerFragment.
                WebViewManager.get().loadUrl(uiData.directUrl)
                (parentFragment as? SearchContainerFragment)?.let { containerFragment ->
                    Handler(Looper.getMainLooper()).postDelayed({ removeContainerFragment(containerFragment) }, 500)
                }
            } else if (uiData is SearchUiData.ReactUpdate) {
                // Only the first ReactUpdate sends a hit; later updates, such as auto-loaded
                // pages, change no tracking fields.
                if (firstVisit) {
                    firstVisit = false
                    trackingParam.searchFail = resultManager.getSearchFail(uiData)
                    // commId from reactInfo takes precedence over the typed query.
                    trackingParam.query = uiData.reactInfo?.commId ?: getQueryText()
                    ScreenTracker.get().sendTracking(this, trackingParam)
                }
            }
        }
    }

    private fun initView() {
        // When the GNB is shown, it is configured only if the parent's gnb is a GNBSearchView.
        val isGnbVisible = GnbVisibilityHelper.isGnbVisibility(moduleData)
        if (isGnbVisible) {
            val containerFragment = (parentFragment as? SearchContainerFragment)
            val gnb = (containerFragment?.gnb as? GNBSearchView)
            if(gnb != null) {
                gnb.setProperties(this, SearchGNBMode.IS_RESULT_GNB, moduleData, object: GNBSearchView.SearchListener {
                    override fun onDismiss() {
                        onBackPressed()
                    }
                })
                // Modes 3, 4, 5 and 7 show an empty query; every other mode shows
                // moduleData.query.
                when (this.moduleData.mode) {
                    3 -> gnb.setQuery("")
                    5 -> gnb.setQuery("")
                    4 -> gnb.setQuery("")
                    7 -> gnb.setQuery("")
                    else -> gnb.setQuery(this.moduleData.query)
                }

                // The pre-animation step runs before animateEnter.
                GNBAnimator.onPreAnimateEnter(gnb)
                gnb.animateEnter()
            }
        } else {
            val containerFragment = (parentFragment as? SearchContainerFragment)
            // When the GNB is not shown, the container's gnb is hidden with GONE.
            containerFragment?.gnb?.visibility = View.GONE
        }
    }

    companion object {
        internal const val TAG = "SearchResultListFragment"

        /**
         * Removes the container by its own activity and tag. It is reached only from the delayed
         * DirectUrl callback in observeUiData.
         */
        private fun removeContainerFragment(containerFragment: SearchContainerFragment) = FragmentUtils.remove(containerFragment.activity, containerFragment.tag)
    }
}
