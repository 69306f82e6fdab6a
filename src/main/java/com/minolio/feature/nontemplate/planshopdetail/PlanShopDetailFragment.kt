/*
 * Shows a plan-shop detail screen as a list fragment. When the view is created, it reads the
 * screen arguments and hands them to the view model. It then wires pull-to-refresh, auto-load and
 * a header-holder callback into the shared recycler helper, and starts collecting the view model's
 * event flow. Each event becomes one UI step: updating the title bar, scrolling the list, opening
 * a URL, logging a view, pushing the group screen, or showing an error dialog, login dialog or end
 * layer. The title bar view and its config object are shared state, so the config is changed in
 * place and then pushed back to the view with setData.
 */
package com.minolio.feature.nontemplate.planshopdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.group.PlanShopDetailGroupFragment
import com.minolio.feature.nontemplate.planshopdetail.view.PlanShopDetailHeaderContainer
import com.minolio.feature.nontemplate.planshopdetail.viewmodel.PlanShopDetailViewModel
import com.tool.appbar.view.AppBarViewTop
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker as AddToCartLogger
import unnamed.BaseRecyclerAdapter
import unnamed.BaseUnitViewHolder
import unnamed.BaseViewHolder3
import unnamed.ButtonClickListener
import unnamed.CommType
import unnamed.LoginChecker as CookieSync
import unnamed.CkwhereResolver
import unnamed.AlertDialogBuilder
import unnamed.PlanShopDetailGroupUiData as GroupTabData
import unnamed.IvmCustomProperty
import unnamed.PlanShopAction
import unnamed.PlanShopDataSource
import unnamed.getPlanShopDetailGroupUiDataList
import unnamed.PlanShopHeaderViewHolder as PlanShopDetailViewHolder
import unnamed.ResourceIds
import unnamed.setRightBtnList
import unnamed.ScreenNavigator
import unnamed.StringResources
import unnamed.GlobalTitleBarUiData as TitleBarData
import unnamed.UrlOpener

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class PlanShopDetailFragment : Hilt_PlanShopDetailFragment() {
    companion object {
        const val THEME_ID_SEPARATOR = "_sectionTitle"
    }

    /**
     * Kept by createTitleBarView so setTitle and onLoadMore can push config changes to the live
     * view; while it is still null, their safe calls skip the update.
     */
    private var titleBar: GlobalTitleBarView? = null
    /**
     * Set when the login dialog opens the login screen; onResumeFragment reads it once on the next
     * resume and clears it.
     */
    private var loginPending: Boolean = false
    /**
     * Filled by the view-holder callback when the header holder is created, and released in
     * onDestroyView together with its web view.
     */
    private var headerContainer: PlanShopDetailHeaderContainer? = null

    @Inject
    lateinit var repository: PlanShopDataSource


    /**
     * ViewModel (lazy 초기화)
     */
    override val viewModel: PlanShopDetailViewModel by viewModels {
        // The factory builds PlanShopDetailViewModel whatever class is asked for, hence the
        // unchecked cast; it needs the injected repository, so the view model must not be touched
        // before injection.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PlanShopDetailViewModel(repository, this@PlanShopDetailFragment) as T
            }
        }
    }

    /**
     * Built once and reused: setTitle and onLoadMore change this same object and then send it to
     * the title bar again.
     */
    val titleBarConfig: TitleBarData by lazy {
        TitleBarData.Builder()
            .setTitle(getString(StringResources.planshop_detail))
            .build()
    }

    /**
     * Returns the same lazily created container on every call.
     */
    override fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View {
        return containerB2C
    }

    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return createTitleBarView()
    }


    private fun createTitleBarView(): View {
        return GlobalTitleBarView(fragmentActivity).apply {
            this.setData(titleBarConfig)
            // Only the "BACK" button type is handled; any other type falls through the when and
            // does nothing.
            addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, obj: Any?) {
                    when {
                        buttonType == "BACK" -> {
                            ScreenNavigator.back(activity)
                        }
                    }
                }
            })
            // Tags the title bar's logging with the plan-shop comm type and the dispCmptId
            // argument, which may be null.
            setReactingLogExtra(CommType.PNSHOP, getDispCmptId())
            titleBar = this
        }
    }


    /**
     * On OK, it removes the parent fragment by its tag; requireParentFragment throws when there is
     * no parent, and that exception is swallowed so the dialog just closes.
     */
    fun showErrorDialog(retMsg: String) {
        AlertDialogBuilder(fragmentActivity)
            .setTitle(StringResources.alert)
            .setMessage(retMsg)
            .setPositiveButton(StringResources.ok) { dialog, which ->
                try {
                    val handle = requireParentFragment()
                    ScreenNavigator.remove(activity, handle.tag)
                } catch (e: Exception) {
                }
            }
            .show()
    }

    /**
     * A null info does nothing; otherwise the title bar's right buttons are cleared before the end
     * layer opens, and the layer's callback closes the screen the same way the error dialog does.
     */
    fun onLoadMore(planShopInfo: PlanShopInfo?) {
        if (planShopInfo == null) return
        titleBarConfig.rightBtnMap.clear()
        titleBar?.setData(titleBarConfig)
        PlanShopDetailEndLayerFragment.newInstance(fragmentActivity, planShopInfo) {
            try {
                val parent = requireParentFragment()
                ScreenNavigator.remove(activity, parent.tag)
            } catch (e: Exception) { /* no-op */ }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMall.isUsingSet = true
    }

    override fun onDestroyView() {
        // Tears down the header's web view before the view hierarchy goes away, and drops the
        // reference so the old holder is not kept past the view.
        headerContainer?.onDestroyWebView()
        headerContainer = null
        super.onDestroyView()
    }

    override fun onResumeFragment() {
        // The flag is cleared first, so only the first resume after the login screen runs this
        // check; if the user did log in, the screen stays.
        if (loginPending) {
            loginPending = false
            if (!CookieSync.isLogin()) {
                // 미로그인 상태에서 로그인 화면 이동 시 상세 화면 pop
                ScreenNavigator.back(activity)
            }
        }
        super.onResumeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initArgs = arguments
        // Without arguments there is nothing to load, so the screen goes back and none of the
        // wiring below runs.
        if (initArgs == null) {
            ScreenNavigator.back(activity)
            return
        }

        // Missing string keys fall back to "" and a missing boolean to false; url stays nullable.
        val planShopId = initArgs.getString("planShopId", "")
        val forcedSiteNo = initArgs.getBoolean("forcedSiteNo")
        val dispCmptId = getDispCmptId()
        val urlArgs = initArgs.getString("url")
        val groupId = initArgs.getString("themeId", "")

        // The screen state is set before refresh, auto-load and event collection are wired below.
        viewModel.initPlanShopDetailState(planShopId, dispCmptId, groupId, forcedSiteNo, urlArgs)

        // Tracking uses dispCmptId, not planShopId; the SendPocLog event reads it back from here.
        trackingParam.planshopId = dispCmptId


        val callback = object : BaseRecyclerAdapter.ViewHolderCallback() {
            override fun onViewHolderCreated(holder: BaseUnitViewHolder, viewType: Int) {
                super.onViewHolderCreated(holder, viewType)
                // Only the header holder is captured; if several are created, the last one wins.
                if (holder is PlanShopDetailViewHolder) {
                    headerContainer = holder.planShopDetailHeaderContainer
                }
            }
        }


        recyclerViewHelper?.getAdapter()?.run {
            // Lets adapter items reach the view model through the custom property.
            customProperty = IvmCustomProperty(viewModel)
            addViewHolderCallback(callback)
        }
        recyclerViewHelper?.setSupportPullToRefresh { viewModel.refreshData() }
        // Auto-load is given viewModel.hasNext and calls loadData, while pull-to-refresh calls
        // refreshData instead.
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) { viewModel.loadData() }
        initObserve()

        // The app bar lookup can return null, in which case no log extra is set.
        getParentAppBar()?.setReactingLogExtra(CommType.PNSHOP, dispCmptId)
    }

    private fun initObserve() {
        // Collection is bound to the view's lifecycle scope on the immediate main dispatcher, so
        // it stops when the view is destroyed and runs again if the view lifecycle re-enters
        // CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect { planShopAction ->
                            when (planShopAction) {
                                is PlanShopAction.UpdateTitleBar -> {
                                    val planShopInfo = planShopAction.planShopInfo
                                    setTitle(planShopInfo)
                                }
                                is PlanShopAction.ScrollToPosition -> {
                                    // Stopping any fling first keeps it from carrying the list
                                    // past the target; the jump only happens when the layout
                                    // manager is a LinearLayoutManager.
                                    recyclerView?.stopScroll()
                                    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                        planShopAction.position,
                                        planShopAction.offset
                                    )
                                }
                                is PlanShopAction.ShowWebView -> {
                                    planShopAction.url?.let { openUrl(it) }
                                }
                                is PlanShopAction.SendPocLog -> {
                                    // Missing tracking values are logged as empty strings rather
                                    // than left out.
                                    AddToCartLogger.logEvent("view_planshop", Bundle().apply {
                                        putString("dispCmptId", trackingParam.planshopId ?: "")
                                        putString("domainSite", trackingParam.domainSiteNo ?: "")
                                        putString("ckwhere", CkwhereResolver.getSsgCkwhere(SsgApplication.getContext()))
                                    })
                                }
                                is PlanShopAction.ShowGroupPlanShopListPopup -> {
                                    showPlanShopGroups(planShopAction.groupPlanShop)
                                }
                                is PlanShopAction.ShowInvalidPlanShopPopup -> {
                                    // The error dialog is posted on the view after 100 ms, so
                                    // nothing is shown when the view is already null.
                                    view?.postDelayed({
                                        showErrorDialog(planShopAction.resultDtlMsg.orEmpty())
                                    }, 100)
                                }
                                is PlanShopAction.ShowStaffPlanShopNeedLoginPopup -> {
                                    showLoginDialog(planShopAction.resultDtlMsg.orEmpty())
                                }
                                is PlanShopAction.ShowEndPlanShopLayer -> {
                                    onLoadMore(planShopAction.planShopInfo)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early on null or empty input, or when the mapped tab list is empty; otherwise it
     * pushes the group screen with this fragment as its owner.
     */
    private fun showPlanShopGroups(groupPlanShop: ArrayList<GroupPlanShop>?) {
        if (groupPlanShop.isNullOrEmpty()) {
            return
        }

        val groupPlanShopList: ArrayList<GroupTabData> =
            getPlanShopDetailGroupUiDataList(groupPlanShop)
        if (groupPlanShopList.isEmpty()) {
            return
        }
        ScreenNavigator.addScreen(
            SsgApplication.sActivityContext,
            PlanShopDetailGroupFragment.newInstance(
                this, BaseUnitViewHolder.ViewHolderProperty(this, videoViewModel), groupPlanShopList
            )
        )
    }

    /**
     * OK opens the login screen only when the user is not logged in and sets loginPending so
     * onResumeFragment can check the outcome; Cancel closes the parent fragment, ignoring any
     * failure.
     */
    fun showLoginDialog(retMsg: String) {
        AlertDialogBuilder(fragmentActivity)
            .setTitle(StringResources.alert)
            .setMessage(retMsg)
            .setPositiveButton(StringResources.ok) { dialog, which ->
                if (!CookieSync.isLogin()) {
                    ScreenNavigator.showLoginScreen(fragmentActivity)
                    loginPending = true
                }
            }
            .setNegativeButton(StringResources.cancel) { dialog, which ->
                try {
                    val handle = requireParentFragment()
                    ScreenNavigator.remove(activity, handle.tag)
                } catch (e: Exception) {
                }
            }
            .show()
    }

    fun openUrl(url: String) {
        UrlOpener.openUrl(url)
    }

    /**
     * A null info keeps the current title; otherwise the title becomes dispCmptNm, the right
     * buttons become CLIP and SHARE with their info, and the config is pushed to the view.
     */
    fun setTitle(planShopInfo: PlanShopInfo?) {
        if (planShopInfo == null) {
            return
        }
        titleBarConfig.title = planShopInfo.dispCmptNm
        titleBarConfig.setRightBtnList(
            arrayListOf("CLIP", "SHARE"), "",
            planShopInfo.clipInfo, planShopInfo.shareInfo
        )
        titleBar?.setData(titleBarConfig)
    }

    /**
     * Content container, created once with a generated view id.
     */
    private val containerB2C: FrameLayout by lazy {
        // requireContext throws if the fragment is not attached, so the first access must come
        // after attachment; the generated id keeps this container's id unique.
        FrameLayout(requireContext()).apply {
            this.id = View.generateViewId()
        }
    }

    fun getParentAppBar(): AppBarViewTop? {
        // Returns null when there is no parent, the parent has no view, or the view holds no such
        // id.
        return parentFragment?.view?.findViewById(ResourceIds.layout_appbar_top)
    }

    fun getDispCmptId(): String? {
        // Yields "" when the key is missing and null only when there are no arguments at all.
        return arguments?.getString("dispCmptId", "")
    }


}
