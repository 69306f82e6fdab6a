/*
 * Shows the detail screen for one plan shop: a title bar on top, a list fed by
 * PlanShopDetailViewModel, and an empty FrameLayout below. onViewCreated reads the fragment
 * arguments and passes them to the view model. It then wires the list adapter, pull-to-refresh and
 * auto-load, and starts collecting the view model's event flow. Each event becomes a title bar
 * update, a scroll, a group popup, a dialog, a URL open or an end layer. The title bar view and
 * its TitleBarInfo are shared state: setTitle and showEndLayer change titleBarInfo and then push
 * it to titleBarView again.
 */
package com.minolio.feature.planshopdetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseRecyclerAdapter as AbstractGlobalAdapter
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalFragment
import com.tool.appbar.view.AppBarViewTop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailEndLayerFragment
import com.minolio.feature.planshopdetail.group.PlanShopDetailGroupFragment
import com.minolio.feature.nontemplate.planshopdetail.view.PlanShopDetailHeaderContainer
import com.minolio.feature.planshopdetail.viewmodel.PlanShopDetailViewModel
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseUnitViewHolder
import unnamed.VideoEventListener
import unnamed.AlertDialogBuilder
import unnamed.FragmentTagUtil
import unnamed.LoginHelper
import unnamed.IvmCustomProperty as PlanShopDetailAdapterProperty
import unnamed.PlanShopDataSource as PlanShopDetailRepository
import unnamed.PlanShopHeaderViewHolder as PlanShopDetailViewHolder
import unnamed.PlanShopDetailEvent
import unnamed.PlanShopLogger
import unnamed.R
import unnamed.CommType as ReactingLog
import unnamed.TitleBarCallback
import unnamed.setRightBtnList
import unnamed.GlobalTitleBarUiData as TitleBarInfo
import unnamed.UrlOpener
import unnamed.getPlanShopDetailGroupUiDataList

/**
 * Hilt fills the injected fields when the fragment attaches, so repository is set before the view
 * model is first read in onViewCreated.
 */
@AndroidEntryPoint
class PlanShopDetailFragment: AbstractGlobalFragment() {

    companion object {
        const val THEME_ID_SEPARATOR = "_sectionTitle"
    }

    /**
     * The view model factory reads this field only when it builds the view model, so it must be
     * injected before planShopDetailViewModel is first touched.
     */
    @Inject
    lateinit var repository: PlanShopDetailRepository

    /**
     * The factory runs only when this fragment's ViewModelStore has no instance yet. It hands the
     * view model the repository and this fragment.
     */
    private val planShopDetailViewModel: PlanShopDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return PlanShopDetailViewModel(repository, this@PlanShopDetailFragment) as T
            }
        }
    }

    /**
     * Built once, on first access, so it needs an attached context for getString. setTitle and
     * showEndLayer later change the same object in place and push it to titleBarView again.
     */
    private val titleBarInfo by lazy {
        TitleBarInfo.Builder()
                .setTitle(getString(R.string.planshop_detail))
                .build()
    }
    /**
     * Stays null until createTopView has run, so any setData before that is skipped through the
     * safe calls.
     */
    private var titleBarView: GlobalTitleBarView? = null

    /**
     * Lazy, so every createBottomView call gets the same FrameLayout with the same generated id.
     */
    private val rootLayout by lazy {
        // requireContext means the first access must come after the fragment is attached.
        FrameLayout(requireContext()).apply {
            id = View.generateViewId()
        }
    }

    // Read from the arguments on every access
    private val dispCmptId : String?
        get() = arguments?.getString("dispCmptId", "")
    /**
     * Set only after the login screen is opened from the login dialog, and read on the next
     * onResumeFragment.
     */
    private var loginPending = false
    /**
     * Taken from the header view holder when the adapter creates it. If several header holders are
     * created, the last one is kept.
     */
    private var headerContainer: PlanShopDetailHeaderContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMall.isUsingSet = true
    }

    override fun onDestroyView() {
        // The web view is destroyed and the reference dropped before super, so nothing from the
        // destroyed view is kept.
        headerContainer?.onDestroyWebView()
        headerContainer = null
        super.onDestroyView()
    }

    override fun onResumeFragment() {
        // Example: the user taps OK, the login screen opens and loginPending becomes true. On
        // return the flag is cleared first, so the check runs once, and the screen goes back if
        // the user is still logged out.
        if (loginPending) {
            loginPending = false
            if (!LoginHelper.isLogin()) {
                FragmentTagUtil.back(activity)
            }
        }

        super.onResumeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // With no arguments there is no plan shop to show, so the screen leaves before the view
        // model, adapter or observers are set up.
        if (bundle == null) {
            FragmentTagUtil.back(activity)
            return
        }

        // Missing keys give "" for planShopId and themeId, false for forcedSiteNo and null for
        // url.
        val planShopId = bundle.getString("planShopId", "")
        val forcedSiteNo = bundle.getBoolean("forcedSiteNo")
        val url = bundle.getString("url")
        val themeId = bundle.getString(
            "themeId",
            ""
        )

        planShopDetailViewModel.initPlanShopDetailState(planShopId, dispCmptId, themeId, forcedSiteNo, url)
        // The tracking id is dispCmptId, not planShopId. These params are sent when
        // DataLoadSuccess arrives.
        trackingParam.planshopId = dispCmptId

        recyclerViewHelper?.getAdapter()?.apply {
            // Wrapping the view model as the adapter's custom property is how view holders reach
            // it.
            setCustomProperty(PlanShopDetailAdapterProperty(planShopDetailViewModel))
            addViewHolderCallback(object : AbstractGlobalAdapter.ViewHolderCallback() {
                override fun onViewHolderCreated(holder: BaseUnitViewHolder, viewType: Int) {
                    super.onViewHolderCreated(holder, viewType)
                    when (holder) {
                        is PlanShopDetailViewHolder -> {
                            headerContainer = holder.planShopDetailHeaderContainer
                        }
                    }
                }
            })
        }

        // Pull-to-refresh calls refreshData. Auto-load calls loadData, gated by the view model's
        // hasNext.
        recyclerViewHelper?.setSupportPullToRefresh(this::onPullToRefresh)
        recyclerViewHelper?.setSupportAutoLoad(planShopDetailViewModel.hasNext, this::loadMoreList)

        observeEvents()

        // The parent fragment's top app bar gets the same log extra as this title bar. This is
        // skipped if the parent, its view or the id is missing.
        findAppBarTop()?.setReactingLogExtra(ReactingLog.PNSHOP, dispCmptId)
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // The same lazy FrameLayout is returned on every call, so its generated id stays the same.
        return rootLayout
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return buildTitleBarView()
    }

    override val viewModel: PlanShopDetailViewModel
        get() = planShopDetailViewModel

    private fun findAppBarTop(): AppBarViewTop? {
        // Returns null when there is no parent fragment, the parent has no view, or the id is not
        // found.
        return parentFragment?.view?.findViewById<AppBarViewTop>(R.id.layout_appbar_top)
    }

    private fun observeEvents() {
        // The scope belongs to the view lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Main.immediate runs the handlers on the main thread without redispatching when the
            // code is already there.
            withContext(Dispatchers.Main.immediate) {

                launch {
                    // CREATED keeps collecting while the view is stopped, so events are still
                    // handled in the background until the view is destroyed.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        planShopDetailViewModel.eventChannelFlow.collect {
                            when (it) {
                                is PlanShopDetailEvent.DataLoadSuccess -> PlanShopLogger.sendPlanShopDetailLogEvent(trackingParam)
                                is PlanShopDetailEvent.UpdateTitleBar -> setTitle(it.info)
                                is PlanShopDetailEvent.ScrollToPosition -> {
                                    // Stopping any fling first keeps the ongoing scroll from
                                    // overriding the jump. If the layout manager is not linear,
                                    // the cast gives null and nothing scrolls.
                                    recyclerView?.stopScroll()
                                    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                        it.position,
                                        it.offset
                                    )
                                }
                                is PlanShopDetailEvent.ShowGroupPlanShopListPopup -> showPlanShopGroups(it.list)
                                is PlanShopDetailEvent.LoadWebViewUrl -> it.url?.let { url -> openUrl(url) }
                                is PlanShopDetailEvent.ShowEndPlanShopLayer -> showEndLayer(it.info)
                                is PlanShopDetailEvent.ShowEndAlert -> {
                                    // The alert is shown 100 ms later on the view's handler. If
                                    // the view is gone, it is never shown, and a null message
                                    // becomes empty text.
                                    view?.postDelayed({
                                        showErrorDialog(it.message.orEmpty())
                                    }, 100)
                                }
                                is PlanShopDetailEvent.ShowAlert -> showLoginDialog(it.message.orEmpty())
                                // Related-plan-shop, end-message and error events are not sent by this screen's view model.
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    private fun buildTitleBarView(): View {
        val titleBarView = GlobalTitleBarView(fragmentActivity)

        titleBarView.setData(titleBarInfo)
        titleBarView.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Only "BACK" is handled here. The CLIP and SHARE buttons added in setTitle do
                // nothing in this callback.
                when (buttonType) {
                    "BACK" -> FragmentTagUtil.back(activity)
                }
            }
        })
        titleBarView.setReactingLogExtra(ReactingLog.PNSHOP, dispCmptId)

        this.titleBarView = titleBarView
        return titleBarView
    }

    private fun showPlanShopGroups(groupPlanShop: ArrayList<GroupPlanShop>?) {
        // A null or empty list returns early. An empty converted list also opens no screen.
        if (groupPlanShop.isNullOrEmpty()) return

        val planShopDetailGroupUiDataList = getPlanShopDetailGroupUiDataList(groupPlanShop)

        if (planShopDetailGroupUiDataList.isNotEmpty()) {
            // The group screen is added through the application's stored activity context, not
            // this fragment's activity.
            FragmentTagUtil.addScreen(
                SsgApplication.sActivityContext,
                PlanShopDetailGroupFragment.newInstance(
                    this@PlanShopDetailFragment,
                    BaseUnitViewHolder.ViewHolderProperty(
                        this@PlanShopDetailFragment,
                        VideoEventListener.EmptyVideoEventListener()
                    ),
                    planShopDetailGroupUiDataList
                )
            )
        }
    }

    private fun showErrorDialog(retMsg: String) {
        val builder = AlertDialogBuilder(fragmentActivity)
        builder.setTitle(R.string.alert)
            .setMessage(retMsg)
            .setPositiveButton(R.string.ok) { dialogInterface, i -> onRemoveConfirm(dialogInterface, i) }
            .show()
    }

    private fun onRemoveConfirm(dialogInterface: DialogInterface, idx: Int) {
        try {
            // This closes the parent fragment by its tag. If there is no parent,
            // requireParentFragment throws and the catch leaves the screen open.
            FragmentTagUtil.remove(activity, requireParentFragment().tag)
        } catch (e: Exception) {
        }
    }

    private fun showEndLayer(planShopInfo: PlanShopInfo?) {
        if (planShopInfo == null) return

        // The right buttons are cleared before the layer appears, so the title bar shows no clip
        // or share buttons from then on.
        titleBarInfo.rightBtnMap.clear()
        titleBarView?.setData(titleBarInfo)

        // The lambda given to the layer removes the parent fragment, the same way the end alert
        // does.
        PlanShopDetailEndLayerFragment.newInstance(fragmentActivity, planShopInfo) {
            try {
                FragmentTagUtil.remove(activity, requireParentFragment().tag)
            } catch (e: Exception) {
            }
        }.show()
    }

    private fun showLoginDialog(retMsg: String) {
        val builder = AlertDialogBuilder(fragmentActivity)
        builder.setTitle(R.string.alert)
            .setMessage(retMsg)
            .setPositiveButton(R.string.ok) { dialogInterface, i -> onLoginConfirm(dialogInterface, i) }
            .setNegativeButton(R.string.cancel) { dialogInterface, i -> onLoginCancel(dialogInterface, i) }
            .show()
    }

    private fun openUrl(url: String) {
        UrlOpener.openUrl(url)
    }

    fun setTitle(planShopInfo: PlanShopInfo?) {
        if (planShopInfo == null) return

        // The title comes from dispCmptNm. CLIP and SHARE become the right buttons, carrying
        // clipInfo and shareInfo.
        titleBarInfo.title = planShopInfo.dispCmptNm
        titleBarInfo.setRightBtnList(arrayListOf("CLIP", "SHARE")
            , "", planShopInfo.clipInfo, planShopInfo.shareInfo)
        titleBarView?.setData(titleBarInfo)
    }

    private fun onLoginConfirm(dialogInterface: DialogInterface, i: Int) {
        // If the user is already logged in, OK does nothing and loginPending stays false.
        if (LoginHelper.isLogin()) {
            return
        }
        FragmentTagUtil.showLoginScreen(fragmentActivity)
        // The flag is set after opening the login screen, so the next resume checks whether login
        // succeeded.
        loginPending = true
    }

    private fun onLoginCancel(dialogInterface: DialogInterface, i: Int) {
        try {
            // Cancel closes the parent screen in the same way as the end alert.
            FragmentTagUtil.remove(activity, requireParentFragment().tag)
        } catch (e: Exception) {
        }
    }

    private fun onPullToRefresh() {
        // refreshData reloads from the start. loadData, used by auto-load, fetches the next page.
        planShopDetailViewModel.refreshData()
    }

    private fun loadMoreList() {
        planShopDetailViewModel.loadData()
    }

}
