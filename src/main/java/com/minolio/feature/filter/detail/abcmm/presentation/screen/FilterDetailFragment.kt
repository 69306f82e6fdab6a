/*
 * Shows a filter-detail bottom sheet whose tabs, history list and buttons are driven by a view
 * model chosen from the request's isApiType. Only newInstance sets filterOwner, status and
 * filterDetailInfo, so a fragment recreated from saved state lacks them: onCreate removes it, and
 * the view callbacks return early. After onCreate wires the keyboard detector and initializes the
 * view model, onViewCreated binds the sheet views to lazily built presenters and then subscribes
 * them to the view model's LiveData. The presenters, tab controller and view model share one
 * status and one logProvider, so resets and refreshes spread through them in a fixed order.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.BaseFragment.MutexOptions
import com.minolio.feature.filter.detail.presentation.unit.tab.TabUnitController
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.brand.presentation.vm.FilterDetailBrandFrontViewModel
import com.minolio.feature.filter.detail.client.presentation.vm.FilterDetailClientViewModel
import com.minolio.feature.filter.detail.front.presentation.vm.FilterDetailFrontViewModel
import com.tool.bottomsheet.BottomSheetHelper
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnimationMutex
import unnamed.BannerCloseHandler
import androidx.lifecycle.DefaultLifecycleObserver
import unnamed.FilterBinding2
import unnamed.FilterDetailButtonsController
import unnamed.FilterDetailDataSource
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailLoader
import unnamed.FilterDetailLoader2
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabUiData
import unnamed.FilterOwner
import unnamed.FilterStateController
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutModuleState
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.ScreenTracker
import unnamed.TripTabRecyclerController
import unnamed.ViewModelOwnerHolder
import unnamed.findRootFragment
import unnamed.getStringAndDrop
import unnamed.removeFromParent
import unnamed.sendReacting

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class FilterDetailFragment : Hilt_FilterDetailFragment<ViewBinding>() {

    /**
     * Used by createViewModelFactory when filterDetailInfo.isApiType is 2; it must be assigned
     * before viewModel is first read.
     */
    lateinit var brandFrontRepository: FilterDetailLoader

    /**
     * Used by the factory for any isApiType other than 1 or 2.
     */
    lateinit var clientRepository: FilterDetailDataSource

    /**
     * Used by the factory when isApiType is 1.
     */
    lateinit var frontRepository: FilterDetailLoader2

    /**
     * Created together with the fragment; the sheet views that initView, the observer helper and
     * the keyboard handler read all come from its sheetBinding.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, FilterBinding2>(this)

    /**
     * Set only by newInstance; the lifecycle callbacks check filterDetailInfo.isInitialized to
     * spot instances that never got these three fields.
     */
    private lateinit var filterOwner: FilterOwner<*>
    private lateinit var status: FilterDetailStatus
    private lateinit var filterDetailInfo: FilterDetailInfo

    /**
     * These lazy members are built on first use, and several read status, filterDetailInfo or
     * keyboardDetector, so none may be touched before newInstance has set those fields.
     */
    private val fragmentConfig by lazy{
        createFragmentConfig()
    }
    private val keyboardDetector by lazy{
        createKeyboardDetector()
    }
    private val logProvider by lazy{
        createLogProvider()
    }
    private val headerPresenter by lazy{
        createHeaderPresenter()
    }
    private val historyPresenter by lazy{
        createHistoryPresenter()
    }
    private val buttonPresenter by lazy{
        createButtonPresenter()
    }
    /**
     * The button and history presenters take this same instance, so creating either of them also
     * creates it.
     */
    private val tabController by lazy{
        createTabController()
    }
    private val observerHelper by lazy{
        createObserverHelper()
    }

    override var recyclerView: RecyclerView? = null

    /**
     * The owner comes from ViewModelOwnerHolder rather than from this fragment, and the factory
     * reads filterDetailInfo, so first access must follow newInstance.
     */
    override val viewModel by viewModels<BaseFilterDetailViewModel<*>>(
        ownerProducer = { createViewModelOwner(this) },
        factoryProducer = { createViewModelFactory(this) }
    )

    override fun getMutexOptions(): MutexOptions {
        return fragmentConfig
    }

    override fun isRemoveAsGroup(): Boolean {
        // A resumed child means the child list is non-empty, so the result is false; with no
        // resumed child, or no children at all, it is true.
        return childFragmentManager.fragments.find { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            ?.run {
                childFragmentManager.fragments.isEmpty()
            }
            ?: true
    }

    /**
     * Runs the full loadInit unless combined.second is true or combined.first is false, in which
     * case only the item count is fetched; e.g. null or (true, false) loads everything, while
     * (false, false) or (null, true) only refreshes the count.
     */
    override fun loadData() = viewModel.run {
        val combined = combinedLiveData.value
        val first = combined?.first

        if (combined?.second != true && first != false)
            loadInit()
        else {
            loadItemCountApi()
        }
    }

    fun onChangeCustFitInfo() {
        // The shared status and tab state are cleared before the owner and this screen reload, so
        // both refreshes start from a reset filter.
        status.resetAndNotify()
        tabController.onReset()
        filterOwner.owner.refreshData()
        refreshData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance was built without newInstance, so its lateinit fields are empty; it
        // removes itself instead of reading them.
        if (savedInstanceState != null) {
            removeFromParent()
            return
        }

        filterDetailInfo.setTrackingParams(this)
        // toString reads the screen name from filterDetailInfo, so this line also needs that
        // field.
        trackingParam.setDepth1(toString())

        keyboardDetector.addCallback { visible, windowHeight, keyboardHeight ->
            onKeyboardChanged(visible, windowHeight, keyboardHeight)
        }

        // Start the keyboard detector once, on the first resume.
        lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onResume(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                keyboardDetector.start()
            }
        })

        // The view model gets the same status and logProvider as the presenters, before any
        // observer is attached in onViewCreated.
        viewModel.init(filterDetailInfo, status, logProvider)
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val yo =  FilterBinding2.inflate(inflater, container, false)
        // Whatever binding the helper returns becomes this fragment's binding; the sheet views are
        // later reached through bottomSheetHelper.sheetBinding.
        return bottomSheetHelper.onCreateBindView(yo)
    }

    /**
     * fragment 의 animaton 을 하기위함이고, 이를 managing 하는 Mutex 관련해서 override 함.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        tabController.onCreateEnterAnimation(mutex)
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onDestroyView() {
        // Instances removed in onCreate never built their presenters, so only the base teardown
        // runs for them.
        if (!::filterDetailInfo.isInitialized) {
            super.onDestroyView()
            return
        }
        // The view model is reset, the detector stopped and every child subtree removed before the
        // status is told, and the keyboard is hidden just before the base teardown.
        viewModel.reset()
        keyboardDetector.stop()
        removeChildFragments(this)
        status.onDestroyView()

        KeyboardUtils.hide(fragmentActivity)
        super.onDestroyView()
    }

    override fun onPauseOption() {
        super.onPauseOption()
        // Pairs with resume() in onResumeOption; start() happens only in the first-resume
        // observer.
        keyboardDetector.pause()
    }

    override fun onResumeOption() {
        logQueue.resume()
        ScreenTracker.get().autoScreenTracking(this)
        // Only the child the tab controller reports as current is resumed; every other
        // BaseFragment child is paused, and children of other types are skipped by the safe call.
        if (isAdded) {
            childFragmentManager.fragments.forEach {
                val baseFragment = it as? BaseFragment
                if (tabController.isCurrentFragment(it))
                    baseFragment?.onResumeFragment()
                else
                    baseFragment?.onPauseFragment()
            }
        }
        keyboardDetector.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored instances have no request data, so their view is left unbound.
        if (!::filterDetailInfo.isInitialized) return
        initView()
        observeViewModel()
    }

    fun refreshData() {
        // The tab controller is prepared before the view model reloads, and the history list
        // refreshes after.
        tabController.onPreRefresh()
        viewModel.refreshData()
        historyPresenter.onRefresh()
    }

    /**
     * Delegates to filterDetailInfo, so on an instance not made by newInstance it throws, as any
     * unset lateinit read does.
     */
    override fun toString() = filterDetailInfo.getScreenName(this)
    private fun initView() {
        bottomSheetHelper.getBehavior().setExpandedRatio(0.68f)
        val sheetBinding = bottomSheetHelper.sheetBinding
        sheetBinding.tvTitle.setText(filterDetailInfo.getTitleText())
        headerPresenter.initView(sheetBinding.bcClose)
        // The last argument tells the tab controller whether tab data had already arrived before
        // the view existed.
        tabController.initView(sheetBinding.lyTab, sheetBinding.vpContent, viewModel.filterTabData.value != null)
        historyPresenter.initView(sheetBinding.rvHistory)
        buttonPresenter.initView(sheetBinding.btnReset, sheetBinding.btnShowItem)
        binding.root.setOnClickListener { onRootClicked(it) }
    }

    private fun onRootClicked(v: View) {
        // 로그 추가
        val reactBuilder = logProvider.getReactBuilder(ReactingLogData.DtlInfo("text")
            .setUnitText(UnitTextInfo("tarea_addt_val", "딤드영역")))

        // The reacting log is sent first, then the exit animation plays; the fragment is removed
        // only in onAnimationEnd, so a cancelled animation or a null animator leaves it in place.
        sendReacting("t00060", reactBuilder?.get())
        onCreateExitAnimation()?.run {
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    removeFromParent()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun observeViewModel() = viewModel.run {
        with(observerHelper) {
            // The observer helper subscribes to this view model with the view pager before the
            // fragment's own observers are added.
            setObserver(this@FilterDetailFragment, bottomSheetHelper.sheetBinding.vpContent, this@run)
        }
        // Clears any listAndHasNext observers registered with the view lifecycle owner; this
        // screen adds none of its own.
        listAndHasNext.removeObservers(viewLifecycleOwner)

        filterTabData.observe(viewLifecycleOwner, ::onFilterTabDataChanged)
        itemCount.observe(viewLifecycleOwner, ::onItemCountChanged)
        // The extra item-count observation is set up only when the request carries its own
        // item-count LiveData.
        if (filterDetailInfo.itemCountLiveData != null)
            viewModel.observeItemCount(viewLifecycleOwner)
        workerAction.observe(viewLifecycleOwner, ::onWorkerActionChanged)
    }

    private fun onFilterTabDataChanged(m: FilterDetailTabUiData) {
        // Tab data and item count are applied inside the base class's runWithLock.
        runWithLock {
            applyTabData(m)
        }
    }

    private fun applyTabData(m: FilterDetailTabUiData) {
        // The initial selection comes from the argument newInstance stored under this same key.
        tabController.setData(m, arguments?.getStringAndDrop("BUNDLE_KEY_INITIAL_SELECTED_FILTER_TYPE"))
    }

    private fun onItemCountChanged(integer: Int?) {
        runWithLock { applyItemCount(integer) }
    }

    private fun applyItemCount(integer: Int?) {
        buttonPresenter.setData(integer)
    }

    private fun onWorkerActionChanged(q: LayoutModuleState) = when(q) {
        is LayoutModuleState.Loaded -> {
            // Loaded data goes to the logProvider instance the presenters and view model also
            // hold.
            logProvider.setLogData(q.data)
        }
    }

    private fun onKeyboardChanged(
        visible: Boolean,
        windowHeight: Int,
        keyboardHeight: Int
    ) {
        // While the keyboard shows, the root moves up by the window height minus the button panel
        // height, e.g. 1800 and 200 give -1600; when it hides, the offset returns to 0.
        binding.root.translationY = when (visible) {
            true -> -(windowHeight - bottomSheetHelper.sheetBinding.vButtonPanel.height).toFloat()
            false -> 0f.toFloat()
        }
    }

    companion object {
        const val TAG = "FilterDetailFragment"
        /**
         * Stores selectedFilterType in the arguments, builds status from the owner's filterManager
         * and sets the request, all before the fragment is attached.
         */
        fun newInstance(filterOwner: FilterOwner<*>, selectedFilterType: String?, filterDetailInfo: FilterDetailInfo, displayMall: DisplayMall) =
            FilterDetailFragment().apply {
                arguments = createBundle(displayMall).apply {
                    putString("BUNDLE_KEY_INITIAL_SELECTED_FILTER_TYPE", selectedFilterType)
                }
                this.filterOwner = filterOwner
                status = FilterDetailStatus(filterOwner.filterManager)
                this.filterDetailInfo = filterDetailInfo
            }
    }

    private fun createViewModelFactory(fragment: FilterDetailFragment) =
        object : ViewModelProvider.Factory {
            // isApiType 1 builds the front model, 2 the brand front model, and any other value the
            // client model; each also gets the fragment, and the result is cast unchecked to the
            // requested T.
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                when(fragment.filterDetailInfo.isApiType) {
                    1 ->
                        FilterDetailFrontViewModel(fragment.frontRepository, fragment) as T

                    2 ->
                        FilterDetailBrandFrontViewModel(fragment.brandFrontRepository, fragment) as T

                    else ->
                        FilterDetailClientViewModel(fragment.clientRepository, fragment) as T
                }
        }

    private fun createViewModelOwner(fragment: FilterDetailFragment) =
        ViewModelOwnerHolder.getViewModelOwner(fragment)

    private fun createButtonPresenter() = FilterDetailButtonsController(this, status, viewModel, tabController, logProvider)

    private fun createHistoryPresenter() = TripTabRecyclerController(this, status, tabController, logProvider)

    /**
     * Reads activity, so it must first be used while attached; onCreate is where that happens.
     */
    private fun createKeyboardDetector() = KeyboardDetector(activity, findRootFragment())

    private fun createLogProvider() = LogProvider(this)

    private fun createHeaderPresenter() = BannerCloseHandler(this, logProvider)

    private fun createTabController() = TabUnitController(this, filterDetailInfo, status, keyboardDetector, logProvider)

    private fun createObserverHelper() = FilterStateController(bottomSheetHelper.sheetBinding)

    private fun createFragmentConfig() = MutexOptions.Builder().setForceMutexOnCurrent(true).build()

    /**
     * Dismiss the child fragment and the corresponding
     * child fragments recursively.
     */
    private fun removeChildFragments(fragment: Fragment) {
        try {
            val fragments = fragment.childFragmentManager.fragments
            // Children are visited last-added first, and each subtree is emptied before its root
            // is removed; an exception ends the walk and is only printed, and the fragment passed
            // in is never removed itself.
            fragments.reversed().forEach {
                removeChildFragments(it)
                it.removeFromParent()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
