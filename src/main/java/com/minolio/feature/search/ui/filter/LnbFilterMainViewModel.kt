/*
 * Loads the LNB filter module through LnbFilterUseCase, turns a successful result into UI models
 * with LnbFilterParser, and publishes them on filterLiveData. The click listener built here is
 * handed to that parser. Each tap on a filter row toggles the model and view selection, sends a
 * Reacting log, and adds or removes the filter in the shared FilterManager. The view model
 * registers itself as a FilterObserver when created and unregisters in onCleared, so manager
 * changes come back through update() and are posted as UpdateFilter events. brandUrl is captured
 * only from a successful load, and loadBrandData does nothing until it is set.
 */
package com.minolio.feature.search.ui.filter

import android.view.View
import androidx.lifecycle.viewModelScope
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.web.view.WebViewBaseFragment
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.comm.lnb.data.entity.LnbFilterModule
import com.minolio.feature.comm.lnb.data.entity.ModuleLnbData
import com.minolio.feature.search.data.entity.SearchModule
import com.minolio.feature.search.ui.base.SCBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.AdapterDependencyHolder
import unnamed.AdapterDependencyHolder.AdapterDependency
import unnamed.AdapterItem
import unnamed.AlertDialogBuilder2
import unnamed.AppConfig2
import unnamed.AppDataStore
import unnamed.BridgeCallback
import com.melvetix.data.DisplayMall
import unnamed.ExpandAnimator
import unnamed.FilterFrom
import unnamed.FilterItemModel
import unnamed.FilterKind
import unnamed.FilterLogFactory
import unnamed.FilterManager
import unnamed.FilterObserver
import unnamed.FilterTarget
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.FragmentStackManager2
import unnamed.LnbFilterBaseUiData
import unnamed.LnbFilterCategoryUiData
import unnamed.LnbFilterClickListener
import unnamed.LnbFilterColorUiData
import unnamed.LnbFilterHermesModel
import unnamed.LnbFilterMoreUiData
import unnamed.LnbFilterMySizeUiData
import unnamed.LnbFilterParser
import unnamed.LnbFilterPriceRangeUiData
import unnamed.LnbFilterPriceUiData
import unnamed.LnbFilterResearchUiData
import unnamed.LnbFilterRootUiData
import unnamed.LnbFilterSizeUiData
import unnamed.LnbFilterUseCase
import unnamed.LnbFilterViewTypeUiData
import unnamed.LnbStateListener
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.Logger
import unnamed.LoginChecker
import unnamed.LoginClickListener
import unnamed.ReactingLogger
import unnamed.ReactingProvider as ReactingTracker
import unnamed.RecyclerAdapterDependency
import unnamed.RecyclerScrollUtil
import unnamed.ResultState
import unnamed.SearchRepository
import unnamed.SearchViewTypeUtil
import unnamed.SingleLiveEvent as SingleLiveData
import unnamed.SubLnbRequest
import kr.co.minolio.R
import unnamed.OnResultListener as WebViewResultCallback
import unnamed.getDisplayMall

/**
 * Holds the LNB panel's state between the use case, the parser's UI models and the FilterManager.
 * It exposes one-shot SingleLiveData events for the view and shows progress through the inherited
 * _progressBar.
 */
class LnbFilterMainViewModel(
    private val lnbFilterUseCase: LnbFilterUseCase,
    private val searchRepository: SearchRepository,
    override var bridgeCallback: BridgeCallback,
    private val reacting: ReactingTracker,
    private val filterManager: FilterManager,
    private val lnbStateListener: LnbStateListener,
    private val moduleData: ModuleData,
    private val dynamicUrl: String,
) : SCBaseViewModel(), FilterObserver {

    companion object {
        /**
         * Log tag used by update() when tracing filter changes from the manager.
         */
        const val TAG = "FilterLog_LNB"
    }

    /**
     * Set as a side effect of generateUiData on every successful load. It stays null before that,
     * and loadBrandData returns early while it is null or blank.
     */
    private var brandUrl: String? = null

    /**
     * Built lazily so the constructor properties it reads are already assigned. It gets the
     * listener from getUiModelClickListener, so every UI model it creates routes its clicks back
     * into this view model.
     */
    private val mLnbFilterParser by lazy { LnbFilterParser(bridgeCallback, reacting, filterManager, moduleData, getUiModelClickListener()) }
    
    /**
     * Carries the parsed filter tree to the view; loadData(false) reads its current value back to
     * rebuild the tree.
     */
    private val _filterLiveData = SingleLiveData<LnbFilterHermesModel>()
    val filterLiveData: SingleLiveData<LnbFilterHermesModel>
        get() = _filterLiveData

    /**
     * Emits one event per FilterManager change received in update().
     */
    private val _updateFilterData = SingleLiveData<UpdateFilter>()

    /**
     * Asks the view to open a sub-panel, either for Brand from the more row or for Category after
     * a category tap.
     */
    private val _addSubLnbData = SingleLiveData<SubLnbRequest>()
    val addSubLnbData: SingleLiveData<SubLnbRequest>
        get() = _addSubLnbData

    /**
     * Brand names fetched for a tapped category; the value can be null when the response carried
     * no list.
     */
    private val _getBrandData = SingleLiveData<ArrayList<String>>()
    val getBrandData: SingleLiveData<ArrayList<String>>
        get() = _getBrandData

    val updateFilterData: SingleLiveData<UpdateFilter>
        get() = _updateFilterData

    /**
     * Registering here means update() also fires for changes this view model makes itself through
     * addFilter and deleteFilter.
     */
    init {
        filterManager.addObserver(this)
    }

    override fun onCleared() {
        // Unregisters before the scope is cleared, so the shared manager no longer calls back into
        // a cleared view model.
        filterManager.removeObserver(this)
        super.onCleared()
    }

    /**
     * Picks the request type from moduleData and combines it with the current display mall, the
     * module's commonId and the injected dynamicUrl.
     */
    private fun createParams(): LnbFilterUseCase.Params {
        val type = getFilterType()
        return LnbFilterUseCase.Params(type, bridgeCallback.getDisplayMall(), moduleData.commonId, dynamicUrl)
    }

    /**
     * Shows progress, then collects the use case flow on the main scope. flowOn(Dispatchers.IO)
     * moves only the upstream request and the generateUiData mapping off the main thread.
     */
    private fun fetchLnbModuleData() = viewModelScope.launch {
        try {
            _progressBar.value = true
            val params = createParams()
            lnbFilterUseCase(params)
                .map { result -> generateUiData(result) }
                .flowOn(Dispatchers.IO)
                .collect {
                    // A non-success result leaves filterLiveData unchanged, but progress is still
                    // hidden below.
                    if (it is ResultState.Success) {
                        _filterLiveData.value = it.data as LnbFilterHermesModel
                    }
                    _progressBar.value = false
                }
        } catch (e: Exception) {
            // Any exception thrown while collecting only hides the progress bar; no error is
            // published.
            _progressBar.value = false
        }
    }

    /**
     * Maps a successful response to UI models; any other result is passed on unchanged.
     */
    private fun generateUiData(result: ResultState<LnbFilterModule<ModuleLnbData>>): ResultState<out Any?> {
        // Only a success result is converted; errors and other states keep their original type and
        // reach the collector unchanged.
        if (result is ResultState.Success) {
            val data = result.data
            // Runs on the IO dispatcher as part of the map step, so brandUrl is refreshed on every
            // successful reload.
            brandUrl = data.brandUrl

            return ResultState.success(mLnbFilterParser.mapToPresentation(data.dataList, bridgeCallback))
        }

        return result
    }

    /**
     * Search with mode 1 maps to AD and any other Search mode, for example 2, maps to SEARCH.
     * Category maps to CATEGORY, and every other module kind maps to NONE.
     */
    private fun getFilterType() = when (val data = this.moduleData) {
        is ModuleData.Search -> {
            if (data.mode == 1) LnbFilterUseCase.Type.AD else LnbFilterUseCase.Type.SEARCH
        }
        is ModuleData.Category -> LnbFilterUseCase.Type.CATEGORY
        else -> LnbFilterUseCase.Type.NONE
    }

    /**
     * A single listener object that the parser attaches to the UI models; each callback mutates
     * both the model and the tapped view.
     */
    private fun getUiModelClickListener(): LnbFilterClickListener {
        return object : LnbFilterClickListener {
            override fun onRootFilterClicked(v: View, model: LnbFilterRootUiData, position: Int, adapterDependency: AdapterDependency<AdapterItem>) {
                // The new state is read from the view, not the model, and then written to both so
                // they stay equal.
                val isSelected = !v.isSelected
                model.checked = isSelected
                v.isSelected = isSelected

                // Adds the row name and a state text that differs for open and closed to the log,
                // only when logData and its detail info are both present.
                model.logData?.apply {
                    tarea_dtl_info?.apply {
                        unit_type = "text"

                        val unitTextList = arrayListOf<LogParam>()
                        unitTextList.add(LogParam("text", model.name))
                        unitTextList.add(LogParam("tarea_addt_val", if (isSelected) "펼침" else "닫힘"))
                        setUnitTexts(unitTextList)
                    }
                }
                ReactingLogger.sendReacting("t00070", model.logData)

                AccessibilityUtil.lnbClickedAccessAction(v, model)
                // Passes a position and adapter, which is what lets updateRecyclerExpand expand
                // and scroll; without them it can only collapse.
                updateRecyclerExpand(model, position, adapterDependency)
            }

            /**
             * Generic toggle for a filter row: it logs with the new state, then syncs the manager
             * through updateFilterManager.
             */
            override fun onItemClicked(v: View, filterUiData: LnbFilterBaseUiData, adapterDependency: AdapterDependency<AdapterItem>) {
                val isSelected = !v.isSelected
                filterUiData.checked = isSelected
                v.isSelected = isSelected

                FilterLogFactory.createFilterReactLogData(filterUiData.logData, filterUiData, isSelected)
                    ?.run { ReactingLogger.sendReacting("t00027", this) }

                AccessibilityUtil.lnbClickedAccessAction(v, filterUiData)
                updateFilterManager(filterUiData)
                // Called without a position, so an Expand state is ignored here and only a
                // Collapse is animated.
                updateRecyclerExpand(filterUiData)

                // image items need a full rebind to show their selection state
                if (filterUiData.hasImage) {
                    adapterDependency.notifyDataSetChanged()
                }
            }

            /**
             * mySizeSetting is the current state supplied by the caller. The toggle below inverts
             * it only after the login and saved-size checks pass.
             */
            override fun onMySizeClicked(v: View, filterUiData: LnbFilterMySizeUiData, mySizeSetting: Boolean) {
                val logData = filterUiData.logData?.apply {
                    tarea_dtl_info?.setUnitText(LogParam("tarea_addt_val", "내_사이즈_보기"))
                }
                ReactingLogger.sendReacting("t00060", logData)

                // Casts every child to LnbFilterSizeUiData. showSizeSetting is true only when at
                // least one child is marked as the user's size, and false for a null or empty
                // list.
                val sizeFilterList = filterUiData.getChildRecyclerViewState()?.getCurrentList()
                    ?.filter { (it as LnbFilterSizeUiData).isMySize }
                val showSizeSetting = sizeFilterList != null && sizeFilterList.isNotEmpty()

                // There are three outcomes: logged in with saved sizes toggles the filter, logged
                // in with none offers the size page, and a logged-out user gets the login prompt.
                if (LoginChecker.isLogin()) {
                    if (showSizeSetting) {
                        filterUiData.mySizeChecked = !mySizeSetting
                        v.isSelected = filterUiData.mySizeChecked
                        AccessibilityUtil.lnbClickedAccessAction(v, filterUiData)

                        setMyShoeSizeFilter(filterUiData)
                    } else {
                        showShoeSizeAlert(filterUiData)
                    }
                } else {
                    showLoginAlert(filterUiData)
                }
            }

            /**
             * Logs the setting tap, then opens the size page only for a logged-in user; otherwise
             * it shows the login prompt.
             */
            override fun onMySizeSettingClicked(filterUiData: LnbFilterMySizeUiData) {
                // 사이즈 설정 변경 t00060
                val logData = filterUiData.logData?.apply {
                    tarea_dtl_info?.setUnitText(LogParam("tarea_addt_val", "내_사이즈_설정"))
                }
                ReactingLogger.sendReacting("t00060", logData)

                if (LoginChecker.isLogin()) {
                    openShoeSizeSettingPage(filterUiData)
                } else {
                    showLoginAlert(filterUiData)
                }
            }

            /**
             * Handles both single price chips and the custom range; the checked flag and view are
             * toggled first for either kind.
             */
            override fun onPriceItemClicked(
                v: View,
                model: AdapterItem,
                filterUiData: FilterUiData,
                minPrice: String?,
                maxPrice: String?
            ) {
                val isSelected = !v.isSelected
                filterUiData.checked = isSelected
                v.isSelected = isSelected

                when (filterUiData) {
                    is LnbFilterPriceUiData -> {
                        // The radio-style accessibility announcement is sent only when the chip
                        // becomes unchecked.
                        if (!filterUiData.checked) {
                            AccessibilityUtil.lnbClickedAccessActionRadio(v, filterUiData, false)
                        }

                        updateFilterManager(filterUiData)
                        FilterLogFactory.createFilterReactLogData(filterUiData.logData, filterUiData, v.isSelected)?.run {
                            ReactingLogger.sendReacting("t00027", this)
                        }
                    }
                    is LnbFilterPriceRangeUiData -> {
                        // The range is applied only when both bounds are non-empty. For example,
                        // min "10000" with an empty max changes nothing in the manager, though the
                        // flag toggled above stays.
                        if (!minPrice.isNullOrEmpty() && !maxPrice.isNullOrEmpty()) {
                            filterUiData.updatePrice(minPrice, maxPrice)
                            filterManager.addFilter(FilterType.FilterTypeAll, filterUiData)
                        }
                    }
                }
            }

            /**
             * Logs only for FilterItemModel instances; every model is still synced to the manager
             * by its checked flag.
             */
            override fun updateFilter(filterUiData: FilterUiData) {
                if (filterUiData is FilterItemModel) {
                    FilterLogFactory.createFilterReactLogData(filterUiData.logData, filterUiData)?.run {
                        ReactingLogger.sendReacting("t00027", this)
                    }
                }

                updateFilterManager(filterUiData)
            }

            /**
             * A research entry is always logged as selected and added through addResearchFilter,
             * and then the panel is closed.
             */
            override fun onResearchSearchClicked(v: View, model: LnbFilterResearchUiData) {
                // 재검색 체크 t00027
                FilterLogFactory.createFilterReactLogData(model.logData, model, true)
                    ?.run { ReactingLogger.sendReacting("t00027", this) }

                filterManager.addResearchFilter(FilterType.FilterTypeAll, model)

                lnbStateListener.closeLnb()
            }

            /**
             * Reuses the more row's log data for the sub-panel request, so the sub-panel receives
             * the same tracking data.
             */
            override fun onMoreClicked(v: View, filterMoreUiData: LnbFilterMoreUiData) {
                ReactingLogger.sendReacting("t00004", filterMoreUiData.logData)
                _addSubLnbData.value = SubLnbRequest(FilterTarget.Brand, filterMoreUiData.logData)
            }

            /**
             * Unlike the toggles, a category tap always selects: it fetches brands for it, clears
             * the manager's cached category checks, then marks and adds this category.
             */
            override fun onCategoryClicked(
                v: View,
                filterUiData: LnbFilterCategoryUiData,
                adapterDependency: AdapterDependency<AdapterItem>
            ) {
                val commonId = moduleData.commonId

                FilterLogFactory.createFilterReactLogData(filterUiData.logData, filterUiData)
                    ?.run { ReactingLogger.sendReacting("t00027", this) }

                // Brand Category
                loadBrandData(commonId, filterUiData.id.orEmpty(), filterUiData.dispCtgLvl)

                // Runs before this category is checked and added, so the clearing step cannot undo
                // this tap.
                filterManager.uncheckCategoryCacheList()

                filterUiData.checked = true
                v.isSelected = true
                AccessibilityUtil.lnbClickedAccessAction(v, filterUiData)

                filterManager.addFilter(FilterType.FilterTypeAll, filterUiData)

                _addSubLnbData.value = SubLnbRequest(FilterTarget.Category, filterUiData.logData)
            }

            /**
             * The new state is taken from nameView rather than v. It is then written to the name,
             * swatch, stroke and check-arrow views, with the stroke style and visibility decided
             * by the model.
             */
            override fun onColorClicked(v: View, checkStroke: View, checkArrowView: View, nameView: View, filterUiData: LnbFilterColorUiData) {
                val isSelected = !nameView.isSelected

                FilterLogFactory.createFilterReactLogData(filterUiData.logData, filterUiData, isSelected)
                    ?.run { ReactingLogger.sendReacting("t00027", this) }

                filterUiData.checked = isSelected
                nameView.isSelected = isSelected

                v.isSelected = isSelected
                checkStroke.isSelected = filterUiData.strokeBorderSelected(isSelected)
                checkStroke.visibility = if (filterUiData.strokeBorderVisible(isSelected)) View.VISIBLE else View.GONE

                checkArrowView.visibility = if (isSelected) View.VISIBLE else View.GONE

                AccessibilityUtil.lnbClickedAccessAction(v, filterUiData)
                updateFilterManager(filterUiData)
            }

            /**
             * Logs the view-type name, or an empty text when viewtype is null, before saving the
             * choice.
             */
            override fun onViewTypeClicked(v: View, filterUiData: LnbFilterViewTypeUiData, adapterDependency: AdapterDependency<AdapterItem>) {
                // 상품목록형태 selectbox 변경 t00073
                val logData = filterUiData.logData
                val vt = filterUiData.viewtype
                val text = vt?.getViewtypeName() ?: ""
                ReactingLogger.sendReacting("t00073", logData, LogParam("text", text))

                filterUiData.checked = true
                // Stores the view type's ordinal for the current mall, or 1 when viewtype is null.
                // changeFilter is used instead of addFilter.
                SearchViewTypeUtil.setSearchViewType(
                    SsgApplication.getContext(),
                    bridgeCallback.getDisplayMall().origin,
                    filterUiData.viewtype?.ordinal ?: 1
                )
                filterManager.changeFilter(FilterType.FilterTypeAll, filterUiData)
            }

            /**
             * Tab filters get no handling in this panel.
             */
            override fun onRecyclerTabFilterClicked(
                v: View,
                filterUiData: FilterUiData,
                position: Int,
                adapterDependency: AdapterDependency<AdapterItem>?
            ) {
            }
        }
    }

    /**
     * Uses the URL stored under "sizesetting", falling back to the app config URL when that lookup
     * is empty. The page opens without GNB or app bar, and the callback receives its result.
     */
    private fun goShoesSizeSettingPage(displayMall: DisplayMall, callback: WebViewResultCallback) {
        val loadUrl = AppDataStore.getUrlCommonUrlInfo("sizesetting").ifEmpty { AppConfig2.getInstance().shoesSizeSettingUrl }

        val bundle = BaseFragment.createBundle(displayMall)
        bundle.putString(WebViewBaseFragment.PARAM_URL, loadUrl)
        bundle.putBoolean("showGnb", false)
        bundle.putBoolean("showAppBar", false)
        val webViewFragment = WebViewBaseFragment.newInstance(bundle).apply { setResultListener(callback) }
        FragmentStackManager2.addScreen(SsgApplication.sActivityContext, webViewFragment)
    }

    /**
     * Acts only on the size-change result code with String data. For example, "230,240" becomes
     * ["230","240"], and an empty string gives a null list so every child is unmarked.
     */
    private fun openShoeSizeSettingPage(filterModel: LnbFilterMySizeUiData) {
        goShoesSizeSettingPage(bridgeCallback.getDisplayMall(), WebViewResultCallback { responseCode, data ->
            if (responseCode == WebViewBaseFragment.RESULT_CODE_CHANGE_SHOES_SIZE && data is String) {
                // the page returns the chosen size ids separated by commas
                val idList = data.ifEmpty { null }?.split(',')
                filterModel.getChildRecyclerViewState()?.run {
                    getCurrentList()?.forEach {
                        val sizeFilter = it as LnbFilterSizeUiData
                        sizeFilter.isMySize = idList?.contains(sizeFilter.id) == true
                    }
                }
                // update filter manager
                Logger.d("DEV", "show size setting update")
                // Passes true so the size list is shown with the updated marks before the marked
                // sizes are re-added.
                setMyShoeSizeFilter(filterModel, true)
            }
        })
    }

    /**
     * Hides the size list, then hands only the first child to deleteFilterType as the
     * representative of the size filters.
     */
    private fun removeAllSizeFilter(filterModel: LnbFilterMySizeUiData) {
        filterModel.updateRecyclerView(false)

        filterModel.getChildRecyclerViewState()?.getCurrentList()?.get(0)?.let {
            filterManager.deleteFilterType(FilterType.FilterTypeAll, it as FilterUiData)
        }
    }

    /**
     * When my-size is on, it shows the list and adds every child marked isMySize to the manager;
     * when it is off, it removes the size filters instead.
     */
    private fun setMyShoeSizeFilter(filterModel: LnbFilterMySizeUiData, showSizeSetting: Boolean = false) {
        if (filterModel.mySizeChecked) {

            filterModel.updateRecyclerView(showSizeSetting)

            val filterList = arrayListOf<AdapterItem>()
            filterModel.getChildRecyclerViewState()?.getCurrentList()?.forEach {
                val sizeFilter = it as LnbFilterSizeUiData
                if (sizeFilter.isMySize) {
                    filterList.add(sizeFilter)
                }
            }

            filterList.forEach {
                filterManager.addFilter(FilterType.FilterTypeAll, it as FilterUiData)
            }
        } else {
            removeAllSizeFilter(filterModel)
        }
    }

    /**
     * The model shows the confirm dialog; only a confirm opens the login screen.
     */
    private fun showLoginAlert(filterModel: LnbFilterMySizeUiData) {
        filterModel.showMoveLoginPageConfirmDialog(object : LoginClickListener {
            override fun onLoginClick() {
                FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
            }
        })
    }

    /**
     * The positive button checks login again before opening the size page, so a logged-out tap
     * does nothing.
     */
    private fun showShoeSizeAlert(filterModel: LnbFilterMySizeUiData) {
        AlertDialogBuilder2(SsgApplication.sActivityContext)
            .setMessage(R.string.search_try_size_setting_msg)
            .setPositiveButton(R.string.search_try_size_setting_btn) { _, _ ->
                if (LoginChecker.isLogin()) {
                    openShoeSizeSettingPage(filterModel)
                }
            }
            .setNegativeButton(R.string.close) { _, _ -> }
            .show()
    }

    /**
     * filter manager update
     */
    override fun update(from: FilterFrom, filterUiData: FilterUiData) {
        // FilterManager callback; also fires for changes this view model triggers.
        Logger.d(TAG, "update() filter : " + filterUiData.name + ", from : " + from)
        val updateFilter = filterUiData.type

        // Both branches post the same UpdateFilter; the FilterTypeAll branch also logs the
        // manager's current params. Any other source is ignored.
        if (from == FilterType.FilterTypeOther) {
            // postValue is used, so the event is delivered on the main thread whichever thread the
            // manager called from.
            _updateFilterData.postValue(
                UpdateFilter(
                    updateFilter, filterUiData,
                    filterManager.getSelectedFilter(filterUiData)
                )
            )
        } else if (from == FilterType.FilterTypeAll) {
            Logger.d(TAG, "params(): " + filterManager.getParams())
            _updateFilterData.postValue(
                UpdateFilter(
                    updateFilter, filterUiData,
                    filterManager.getSelectedFilter(filterUiData)
                )
            )
        }
    }

    /**
     * The model's checked flag decides the operation, so callers must set checked before calling
     * this.
     */
    private fun updateFilterManager(filterUiData: FilterUiData) {
        if (filterUiData.checked) {
            filterManager.addFilter(FilterType.FilterTypeAll, filterUiData)
        } else {
            filterManager.deleteFilter(FilterType.FilterTypeAll, filterUiData)
        }
    }

    /**
     * In the Expand state it works only with a position: it marks the child expanded, scrolls the
     * parent list to that row when the adapter exposes a RecyclerView, then animates open. In the
     * Collapse state it animates closed and marks the child collapsed only after the animation
     * finishes.
     */
    private fun updateRecyclerExpand(hermesModel: AdapterItem, position: Int? = null, adapterDependency: AdapterDependency<AdapterItem>? = null) {
        hermesModel.childRecyclerViewState?.let { childRecyclerViewModel ->
            val recyclerView = childRecyclerViewModel.recyclerView
            if (recyclerView != null) {
                val itemState = childRecyclerViewModel.itemState
                if (itemState == AdapterDependencyHolder.ItemState.Expand) {
                    if (position != null) {
                        childRecyclerViewModel.setExpand(true)

                        if (adapterDependency is RecyclerAdapterDependency) {
                            (adapterDependency.recyclerView)?.let {
                                RecyclerScrollUtil.scrollTopPosition(it, position)
                            }
                        }
                        ExpandAnimator.expand(recyclerView)
                    }
                } else if (itemState == AdapterDependencyHolder.ItemState.Collapse) {
                    ExpandAnimator.collapse(recyclerView) {
                        childRecyclerViewModel.setExpand(false)
                    }
                }
            }
        }
    }

    /**
     * Reloads the LNB filter data.
     */
    override fun refresh() {
        // Refresh always performs a full reload from the use case.
        fetchLnbModuleData()
    }

    /**
     * 브랜드 데이터 fetch
     */
    fun loadBrandData(query: String, ctgId: String, ctgLvl: String) {
        // brandUrl comes only from a successful module load, so brand lookups before that are
        // silently skipped.
        if (brandUrl.isNullOrBlank()) {
            return
        }

        try {
            _progressBar.value = true

            // Progress is shown before launching, so the outer catch covers failures while
            // starting the launch, not errors inside the flow.
            viewModelScope.launch {
                val displayMall = bridgeCallback.getDisplayMall()
                searchRepository.getBrand(displayMall, brandUrl ?: "", query, ctgId, ctgLvl)
                    .map {
                        if (it is ResultState.Success) {
                            var brandNames: ArrayList<String>? = null
                            // A null dataList yields success(null), which posts null to
                            // getBrandData; entries whose value is null are dropped.
                            it.data.dataList?.let { searchAppData ->
                                brandNames = searchAppData.mapNotNullTo(arrayListOf()) { appData ->
                                    appData.value
                                }
                            }

                            ResultState.success(brandNames)
                        } else {
                            it
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { _progressBar.value = false }
                    .collect {
                        if (it is ResultState.Success) {
                            Logger.d("testBrandApi", " result.data " + it.data)
                            _getBrandData.value = it.data as? ArrayList<String>
                        }

                        _progressBar.value = false
                    }
            }
        } catch (e: Exception) {
            _progressBar.value = false
        }
    }

    /**
     * True once any parsed filter tree has been published.
     */
    fun hasGeneratedValidFilterData(): Boolean = filterLiveData.value != null

    /**
     * 초기 LNB 데이터 fetch
     */
    fun loadData(newData: Boolean = true) {
        // With false, it rebuilds from the current tree through the parser instead of calling the
        // network, so a tree must already have been loaded.
        if (newData) {
            fetchLnbModuleData()
        } else {
            val hermesModel = _filterLiveData.value as LnbFilterHermesModel
            _filterLiveData.postValue(mLnbFilterParser.refreshLnbFilterData(hermesModel))
        }
    }

    /**
     * Event payload posted by update(), carrying the filter's kind, the filter model and the
     * manager's selected-filter string for it.
     */
    data class UpdateFilter(val ssgFilter: FilterKind, val filterUiData: FilterUiData, val selectedFilterList: String)
}
