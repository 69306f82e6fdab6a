/*
 * Shows a side filter panel for a search, category or special listing. It hosts a RecyclerView of
 * filter sections and swaps in category or brand sub-panels inside the same body layout. A
 * ViewModel, scoped to the parent fragment when there is one, publishes sections, item updates,
 * sub-panel requests, brand data and loading state. The fragment applies these to the list, to the
 * FilterManager brand cache and to the loading view. The list scroll position is kept in the
 * shared LnbFilterStackManager: it is saved in onDestroy and restored once section data has
 * arrived. The body layout's bottom margin follows the soft keyboard height.
 */
package com.minolio.feature.search.ui.filter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.legacy.presentation.constants.ModuleData
import unnamed.LnbFilterCategoryUiData as CategoryUiData
import unnamed.ClassUtils
import com.melvetix.data.DisplayMall
import unnamed.EventBus
import unnamed.EventTag
import unnamed.LnbFilterAdapter as FilterAdapter
import unnamed.FilterManager
import unnamed.FilterTarget
import unnamed.FilterUiModel as FilterUiData
import unnamed.LnbFilterHermesModel as FilterUiState
import unnamed.AdapterItem
import unnamed.GridAdapter
import kr.co.minolio.R
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.KeyboardDetector
import unnamed.LnbFilterFactories
import unnamed.LnbFilterFactory
import unnamed.LnbFilterStackManager
import unnamed.LnbStateListener
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.Logger
import unnamed.ReactingLogger
import unnamed.ReactingProvider as SearchNewReacting
import unnamed.SubLnbRequest
import unnamed.SubLnbStateListener

//  |`-LnbFilterMainFragment  - 실제 생성된다.
//    |`-LnbFilterSubCategoryFragment2 - 카테고리 보여주는 서브 Fragment
//    |`-LnbFilterSubBrandFragment2    - 브랜드 보여주는 서브 Fragment
open class LnbFilterMainFragment : Hilt_LnbFilterMainFragment(), LnbFilterSubCategoryFragment2.Listener {
    companion object {
        const val PARAM_URL = "dynamicUrl"
        const val TAG: String = "LnbFilterMainFragment"

        /**
         * Only the display mall, URL and module data go into the arguments. The manager, reacting,
         * stack manager and listener objects are assigned straight onto the instance, and the
         * ViewModel factory and click handlers read them later.
         */
        fun newInstance(
            moduleData: ModuleData,
            dynamicUrl: String,
            displayMall: DisplayMall,
            filterObserveManager: FilterManager,
            searchNewReacting: SearchNewReacting,
            lnbFilterStackManager: LnbFilterStackManager,
            lnbStateListener: LnbStateListener,
            openSubLnbType: FilterTarget? = null
        ) = LnbFilterMainFragment().apply {
            val bundle : Bundle = BaseFragment.createBundle(displayMall)
            bundle.putString(PARAM_URL, dynamicUrl)
            // The "PARAM_MODULE" key must match the one read back in onCreate.
            bundle.putParcelable("PARAM_MODULE", moduleData)

            arguments = bundle
            this.newReacting = searchNewReacting
            this.filterManager = filterObserveManager
            this.lnbFilterStackManager = lnbFilterStackManager  // 저장되었던 Scroll 위치를 복구하는 역할
            this.lnbStateListener = lnbStateListener  // 외부에서 들어오는 객체, 화면 종료에 대한 이벤트나 기타 잡용도
            this.openSubLnbType = openSubLnbType
        }
    }

    var rootView: View? = null
    private var bodyLayout: FrameLayout? = null
    private var tareaCd: String? = null
    private var subLnbFragment: BaseFragment? = null

    /**
     * Built once per fragment and returned unchanged by getMutexOptions.
     */
    private val mutexOptions = BaseFragment.MutexOptions.Builder()
        .setForceMutexOnCurrent(true)
        .build()

    /**
     * The ViewModel lives in the parent fragment's store when a parent exists, so it outlives this
     * fragment. saveScrollState may clear that parent store.
     */
    private val ownerProvider: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { parentFragment ?: this }
    /**
     * Creation extras come from the owner when it supplies defaults, else they are empty. The
     * factory captures filterManager, newReacting, lnbStateListener and the URL, so those lateinit
     * fields must be set before the first viewModel access in onViewCreated.
     */
    private val viewModel: LnbFilterMainViewModel by createViewModelLazy(
        LnbFilterMainViewModel::class,
        { ownerProvider.value.viewModelStore },
        {
            (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            LnbFilterFactories.provideFactory(
                this,
                factory,
                this,
                newReacting,
                filterManager,
                lnbStateListener ,
                moduleData,
                getDynamicUrl()
            )
        }
    )

    lateinit var factory: LnbFilterFactory
    /**
     * One adapter instance is shared by createRecyclerView, loadData and onUpdateFilterData.
     */
    private val filterAdapter: Lazy<FilterAdapter> = lazy { FilterAdapter() }
    lateinit var moduleData: ModuleData
    private var openSubLnbType: FilterTarget? = null

    // 서브 LNB 열기/닫기 처리
    private val subLnbCallback: SubLnbStateListener = object : SubLnbStateListener {
        // The reference is cleared first, so later close or reset clicks do not close the same
        // sub-panel twice. The sub fragment's onDestroy is then called directly, followed by this
        // fragment's back handling.
        override fun closeSubLnb(fragment: BaseFragment) {
            Logger.d("KTH", "LnbFilter - closeSubLnb")
            subLnbFragment = null
            fragment.onDestroy()

            onBackPressed()
        }

        override fun openSubLnb(fragment: BaseFragment) {
            // Replaces whatever fragment sits in the body container. This does nothing while
            // bodyLayout is null, that is, before getContainerView has run.
            bodyLayout?.let { childFragmentManager.beginTransaction().apply { replace(it.id, fragment) }.commit() }
        }
    }

    private lateinit var lnbStateListener: LnbStateListener
    var keyboardDetector: KeyboardDetector? = null
    private lateinit var filterManager: FilterManager
    private lateinit var lnbFilterStackManager: LnbFilterStackManager
    private lateinit var newReacting: SearchNewReacting
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("KTH", "LnbFilterMainFragment - onCreate")
        // Falls back to ModuleData.Search(0) when no module was passed in the arguments.
        moduleData = arguments?.getParcelable<ModuleData>("PARAM_MODULE") ?: ModuleData.Search(0)
        applyTrackingParam()
        // Posted to the main looper so the detector starts after the current message. The detector
        // was already created in onAttach.
        Handler(Looper.getMainLooper()).post { this.startKeyboardDetector() }
    }

    override fun onStart() {
        super.onStart()
        Logger.d("KTH", "LnbFilterMainFragment - onStart")
        // Registered only between onStart and onStop, so LOGIN_COMPLETED is handled only while the
        // fragment is started.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, LnbFilterMainFragment::class.java))
    }

    override fun onStop() {
        super.onStop()
        Logger.d("KTH", "LnbFilterMainFragment - onStop")
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, LnbFilterMainFragment::class.java))
    }

    override fun getAboveView(inflater: LayoutInflater?, parent: ViewGroup?): View? = null

    override fun getRootLayoutResId() = R.layout.fragment_common_right_full_popup

    override fun getBodyContainerId() = R.id.body_container

    override fun getContainerView(inflater: LayoutInflater?, parent: ViewGroup?): View? {
        // The RecyclerView becomes bodyLayout's first child, and several methods later rely on
        // children.first() being that list.
        rootView = inflater?.inflate(R.layout.fragment_searchnew_lnb, parent, false)
        bodyLayout = rootView?.findViewById(R.id.layout_lnb_body)
        bodyLayout?.addView(createRecyclerView())
        rootContainerView.setOnClickListener { view: View ->
            this.onCloseClicked(
                view
            )
        }
        // The callback is attached here, but the detector itself only starts from the post made in
        // onCreate.
        keyboardDetector?.addCallback { isKeyboardVisible: Boolean, height: Int, screenHeight: Int ->
            this.onKeyboardHeightChanged(
                isKeyboardVisible,
                height,
                screenHeight
            )
        }
        rootView?.findViewById<TextView>(R.id.lnb_filter_title_reset)?.let { textView ->
            textView.setOnClickListener { view: View ->
                this.onResetClicked(
                    view
                )
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drag is disabled so the panel cannot be swiped away.
        swipeContainer.setDisableDrag(true)
        // All five observers are bound to viewLifecycleOwner and are dropped with the view.
        viewModel.filterLiveData.observe(viewLifecycleOwner, Observer { g: FilterUiState -> this.onFilterLiveDataChanged(g) })
        viewModel.updateFilterData.observe(viewLifecycleOwner, Observer { b1: LnbFilterMainViewModel.UpdateFilter -> this.onUpdateFilterData(b1) })
        viewModel.addSubLnbData.observe(viewLifecycleOwner, Observer { pm: SubLnbRequest -> this.onAddSubLnb(pm) })
        viewModel.getBrandData.observe(viewLifecycleOwner, Observer { b1: ArrayList<*> -> this.onBrandDataChanged(b1) })
        viewModel.progressBar.observe(viewLifecycleOwner, Observer { b1: Boolean? -> this.onProgressChanged(b1) })
    }

    public override fun loadData() {
        // With a selected filter or no saved scroll state, the ViewModel loads with true.
        // Otherwise, with no selection but a saved scroll state, the current list is emptied first
        // and the load uses false.
        if (hasRestorableState()) {
            viewModel.loadData(true)
        } else {
            val filterAdapter = this.filterAdapter
            filterAdapter.value.getCurrentList().clear()
            filterAdapter.value.notifyDataSetChanged()
            viewModel.loadData(false)
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveBaseLoginFinish() {
        viewModel.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.d("KTH", "LnbFilterMainFragment - onAttach")
        // The window no longer resizes for the keyboard. Instead, onKeyboardHeightChanged moves
        // the body up by changing its margin.
        SsgApplication.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        keyboardDetector = KeyboardDetector(getActivity(), this)
    }

    override fun onDestroyView() {
        Logger.d("KTH", "LnbFilterMainFragment - onDestroyView")
        // The detector is stopped before the view goes away, so its callback stops touching
        // bodyLayout.
        keyboardDetector?.stop()
        super.onDestroyView()
    }

    override fun getMutexOptions() = mutexOptions

    override fun onDestroy() {
        // Runs before super.onDestroy so the layout manager can still be reached through
        // bodyLayout.
        saveScrollState()
        super.onDestroy()
    }

    // 이벤트 처리
    override fun onSubCategoryItemClick(view: View, position: Int, filterUiData: FilterUiData) {
        // The cast is unchecked, so the clicked item must be a category item. Its display level is
        // passed along with the module id.
        viewModel.loadBrandData(getModuleCommonId(), filterUiData.id.orEmpty(), (filterUiData as CategoryUiData).dispCtgLvl)
    }

    override fun onSubCategoryAllTypeItemClick() {
        // The brand cache is reset 350 ms later rather than immediately.
        Handler(Looper.getMainLooper()).postDelayed({ this.resetBrandCacheDelayed() }, 350L)
    }

    //region Private Method
    private fun onKeyboardHeightChanged(isKeyboardVisible: Boolean, height: Int, screenHeight: Int) {
        // The non-null cast requires bodyLayout to exist inside a ConstraintLayout. For example, a
        // keyboard height of 800 gives bottomMargin 800, and a hidden keyboard gives 0.
        // Reassigning layoutParams makes the new margin take effect.
        val layoutParams = bodyLayout?.layoutParams as ConstraintLayout.LayoutParams
        if (isKeyboardVisible) {
            layoutParams.bottomMargin = height
            bodyLayout?.layoutParams = layoutParams
            return
        }
        layoutParams.bottomMargin = 0
        bodyLayout?.layoutParams = layoutParams
    }

    // "초기화" 눌렀을 때 로그를 보내고 필터를 초기화한다.
    private fun onResetClicked(view: View) {
        // The log goes out before the reset, with tareaCd falling back to "" in buildTrackingInfo.
        ReactingLogger.sendReacting(
            "t00060",
            buildTrackingInfo(LogData.ReactingUnitBuilder("text").apply { setUnitText(LogParam("tarea_addt_val", "초기화")) })
        )

        filterManager.resetFilters()  // 실제 초기화 처리됨.
        // An open sub-panel is closed through the same path as the close button, including the
        // back handling.
        subLnbFragment?.let(subLnbCallback::closeSubLnb)
    }

    // 키보드 감지
    private fun startKeyboardDetector() {
        keyboardDetector?.start()
    }

    private fun resetBrandCacheDelayed() {
        filterManager.resetBrandCache()
    }

    private fun onAddSubLnb(pm: SubLnbRequest) {
        // Any other target clears the reference without closing a sub-panel that may already be
        // shown.
        when (pm.type) {
            FilterTarget.Category -> subLnbFragment = LnbFilterSubCategoryFragment2.newInstance(getModuleCommonId(), this, filterManager, subLnbCallback)
            FilterTarget.Brand -> subLnbFragment = LnbFilterSubBrandFragment2.newInstance(filterManager, subLnbCallback, pm.logData)
            else -> subLnbFragment = null
        }

        subLnbFragment?.let(subLnbCallback::openSubLnb)
    }

    private fun onBrandDataChanged(data: ArrayList<*>) {
        Logger.d("testBrandApi", "getBrandData observe $data")
        // The raw list from the ViewModel is handed to the FilterManager brand cache unchanged.
        filterManager.updateBrandCache(data)
    }

    private fun onProgressChanged(b: Boolean?) {  // Loading 처리
        // A null value leaves the loading view as it is.
        when (b) {
            true -> showLoadingView()
            false -> hideLoadingView()
            else -> Unit
        }
    }

    private fun onFilterLiveDataChanged(g: FilterUiState) {
        Logger.d("KTH", "LnbFilter - filterLiveData $g")
        // When hasRestorableState is false, the base animationMutex is unlocked before runWithLock
        // is entered.
        when (hasRestorableState()) {
            true -> Unit
            else -> animationMutex.unlock()
        }

        runWithLock {
            Logger.d("KTH", "mutexTest| viewModel.filterLiveData observe")
            // Blank or null titles keep the previous text. The subtitle is written onto the reset
            // button.
            g.mainTitle?.takeIf { it.isNotBlank() }?.let { rootView?.findViewById<TextView>(R.id.lnb_filter_title_text)?.text = it }
            g.subTitle?.takeIf { it.isNotBlank() }?.let { rootView?.findViewById<TextView>(R.id.lnb_filter_title_reset)?.text = it }
            // An empty area code in a later update keeps the earlier tareaCd.
            if (!g.getTareaCd().isNullOrEmpty()) {
                tareaCd = g.getTareaCd()
            }

            g.sectionList?.takeIf { it.isNotEmpty() }?.let {
                // This assumes the RecyclerView is still the first child and that its adapter is a
                // GridAdapter. An empty section list leaves the current data in place.
                val recyclerView = bodyLayout?.children?.first() as RecyclerView
                val adapter = recyclerView.adapter as GridAdapter<AdapterItem>
                adapter.setData(it)  // Filtering 목록들을 데이터에 넣어서 처리함.
            }

            // After 100 ms the 1000px bottom padding is removed, and then the saved scroll state
            // is restored.
            Handler(Looper.getMainLooper()).postDelayed({ this.restoreRecyclerPadding() }, 100L)
            // This is one-shot: the type is cleared before opening, so later emissions do not
            // reopen the brand panel.
            if (openSubLnbType == FilterTarget.Brand) {
                openSubLnbType = null
                this.openBrandSubLnb()
            }
        }
    }

    // paddingBottom을 원래 상태로 복구한다.
    private fun restoreRecyclerPadding() {
        (bodyLayout?.children?.first() as RecyclerView).setPadding(0, 0, 0, 0)
        restoreScrollState()
    }

    // handle filter updates
    private fun onUpdateFilterData(b1: LnbFilterMainViewModel.UpdateFilter) {
        Logger.d("KTH", "LnbFilter - updateFilterData $b1")
        getFilterAdapter().updateData(b1)
    }

    private fun restoreScrollState() {
        // The saved state is consumed only once. Setting it to null also makes hasRestorableState
        // true from then on.
        lnbFilterStackManager.scrollState?.let {
            (bodyLayout?.children?.first() as? RecyclerView)
                ?.let { recyclerView -> recyclerView.layoutManager as? LnbFilterLayoutManager }
                ?.also {
                    it.onRestoreInstanceState(lnbFilterStackManager.scrollState)
                }
            lnbFilterStackManager.scrollState = null
        }
    }

    private fun createRecyclerView(): RecyclerView = RecyclerView(requireContext()).apply {
        // The custom layout manager is what saveScrollState and restoreScrollState look for. With
        // any other layout manager, nothing is saved or restored.
        layoutManager = LnbFilterLayoutManager(context).apply { supportsPredictiveItemAnimations() }
        adapter = getFilterAdapter()
        setHasFixedSize(true)
        // The temporary bottom padding stays until restoreRecyclerPadding runs after the first
        // section data.
        setPadding(0, 0, 0, 1000)
    }

    private fun getFilterAdapter() = filterAdapter.value
    /**
     * True when any filter is selected or when no scroll state is saved. For example, no selection
     * with a saved state gives false.
     */
    private fun hasRestorableState() = filterManager.hasSelectedFilter() || lnbFilterStackManager.scrollState == null
    private fun getModuleCommonId() = moduleData.commonId
    private fun getModuleCommonType() = moduleData.commonType

    /**
     * A missing argument or bundle yields "".
     */
    private fun getDynamicUrl() = arguments?.getString(PARAM_URL, "") ?: ""
    private fun buildTrackingInfo(dtlInfo: LogData.ReactingUnitBuilder): LogData {
        // A null tareaCd becomes "", and the site number comes from the base displayMall.
        return ImpressionTracker.createBuilder(
            this,
            tareaCd ?: "",
            getModuleCommonType(),
            getModuleCommonId(),
            dtlInfo
        ).setSiteNo(displayMall.siteNo).get()
    }

    private fun onCloseClicked(view: View) {
        // An open sub-panel is closed first, which also runs the back handling. The whole panel is
        // closed after that.
        subLnbFragment?.let {
            subLnbCallback.closeSubLnb(it)
            Logger.d("KTH", "LnbFilter - subLnbStateListener.closeSubLnb")
        }
        lnbStateListener.closeLnb()
        Logger.d("KTH", "LnbFilter - lnbStateListener.closeLnb")
    }

    private fun openBrandSubLnb() {
        // Opened without log data, unlike the ViewModel-driven path in onAddSubLnb.
        subLnbFragment = LnbFilterSubBrandFragment2.newInstance(filterManager, subLnbCallback, null)
        subLnbFragment?.let { subLnbCallback.openSubLnb(it) }
    }

    private fun saveScrollState() {
        (bodyLayout?.children?.first() as? RecyclerView)?.let { recyclerView -> recyclerView.layoutManager as? LnbFilterLayoutManager }?.also {
            // Scroll state is kept only when the ViewModel reports valid filter data.
            if (viewModel.hasGeneratedValidFilterData()) {
                lnbFilterStackManager.scrollState = it.onSaveInstanceState()
                return
            }
            // Otherwise the parent's whole ViewModel store is cleared, so the next panel builds a
            // fresh ViewModel. Without a parent, nothing is cleared.
            parentFragment?.viewModelStore?.clear()
        }
    }

    private fun applyTrackingParam() {
        when {
            // A category module sets ctgId and a search module sets query, both from commonId.
            // Special and other modules leave trackingParam untouched.
            moduleData is ModuleData.Category -> trackingParam.ctgId = (moduleData as ModuleData.Category).commonId
            moduleData is ModuleData.Search -> trackingParam.query = (moduleData as ModuleData.Search).commonId
            moduleData is ModuleData.Special -> { }
            else -> Unit
        }
    }
}
