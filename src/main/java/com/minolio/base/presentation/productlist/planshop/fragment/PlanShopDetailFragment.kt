/*
 * Shows a plan-shop detail screen as an endless list fragment. PlanShopDetailPresenter loads the
 * data, and this class draws what the presenter calls back with: a header container, clip and
 * share title-bar buttons, an end-of-plan-shop overlay and a staff login dialog. The calls must
 * come in order: createTitleBarView builds titleBarView, createListView builds contentView and the
 * presenter, and only then does onActivityCreated read the arguments and call initData. The sticky
 * category tab exists both above the list and inside it, and the tab methods keep the two
 * selections in step. The loginRequested flag carries state across the login screen so
 * onResumeFragment can pop this screen if login did not happen.
 */
package com.minolio.base.presentation.productlist.planshop.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.environs.SsgApplication
import com.minolio.base.data.entity.CommonPopupData
import com.minolio.base.data.entity.common.planshopdetail.GroupPlanShop
import com.minolio.base.data.entity.common.planshopdetail.PlanShopBrandInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopCategoryInfo
import com.minolio.feature.planshopdetail.data.entity.PlanShopInfo
import com.minolio.base.presentation.AbstractGnbAppbarEndlessListFragment
import com.minolio.base.presentation.common.popup.commonpopup.CommonPopupFragment
import com.minolio.base.presentation.common.tab.CommonCategoryTabView
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView
import com.minolio.base.presentation.productlist.planshop.presenter.PlanShopDetailPresenter
import com.minolio.base.presentation.productlist.planshop.view.PlanShopDetailHeaderContainer
import com.minolio.base.presentation.titlebar.GlobalTitleBarView

import unnamed.AlertDialogBuilder2
import kr.co.minolio.R
import unnamed.FragmentStack
import unnamed.ListItem
import unnamed.ListTabFactory
import unnamed.ListPage
import unnamed.LayoutIds
import unnamed.LoginChecker
import unnamed.OptionReacting
import unnamed.PlanShopDetailAdapter
import unnamed.PlanShopDetailView
import com.minolio.base.presentation.productlist.planshop.fragment.RelatedPlanShopListener
import unnamed.ReactingBuilder
import unnamed.ReactingLogger
import unnamed.TabItem
import unnamed.TitleBarCallback
import unnamed.ToastManager
import unnamed.ViewIds
import unnamed.WebViewManager
import unnamed.CommonPopupCallbacks

class PlanShopDetailFragment : AbstractGnbAppbarEndlessListFragment(), PlanShopDetailView {
    /**
     * Assigned only in createListView; every presenter call in this class depends on that having
     * run.
     */
    private lateinit var planShopPresenter: PlanShopDetailPresenter

    /**
     * Null until the presenter sends a header and again after a null header or onDestroyView;
     * whoever clears it also calls onDestroyWebView on it.
     */
    private var headerContainer: PlanShopDetailHeaderContainer? = null

    /**
     * Root returned by super.createListView; the sticky tab layer and the end overlay are both
     * added to this group.
     */
    private lateinit var contentView: ViewGroup

    /**
     * Set only when the login dialog's OK opens the login screen, and read and cleared once in
     * onResumeFragment.
     */
    private var loginRequested = false

    /**
     * Handed to the header container, so clicks inside the header come back to this fragment.
     */
    private val eventListener = object : RelatedPlanShopListener {
        override fun onRelatedPlanShopClicked(relatedPlanShopList: ArrayList<GroupPlanShop>?) {
            if (relatedPlanShopList.isNullOrEmpty()) return

            CommonPopupFragment.newInstance(displayMall).apply {
                setTitle(this@PlanShopDetailFragment.getString(R.string.planshop_group_list))
                // Popup rows are built in list order, so popup position i matches
                // relatedPlanShopList[i], which RelatedPlanShopItemClickListener relies on.
                setItems(ArrayList<CommonPopupData>().apply {
                    for (planShop in relatedPlanShopList) {
                        add(CommonPopupData(planShop.dispCmptNm))
                    }
                })
                setItemClickListener(RelatedPlanShopItemClickListener(relatedPlanShopList))
                show()
            }
        }

        override fun onWebViewUrl(url: String?) {
            WebViewManager.get().loadUrl(url)
        }
    }

    override fun createTitleBarView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        return createTitleBar()
    }

    override fun createListView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        contentView = super.createListView(layoutInflater, viewGroup) as ViewGroup

        // Built here rather than earlier because it needs listView.model, which exists only after
        // super.createListView.
        planShopPresenter = PlanShopDetailPresenter(this, listView.model, displayMall, this)
        return contentView
    }

    override fun addPlanShopHeader(planShopHeader: PlanShopInfo?) {
        if (planShopHeader == null) {
            // A null header removes the container from the list and destroys its web view before
            // the reference is dropped.
            headerContainer?.let {
                listView.removeHeaderView(it)
                it.onDestroyWebView()
            }
            headerContainer = null
        } else {
            // The container is built and added when missing; later calls with a non-null header
            // only refresh its content.
            if (headerContainer == null) {
                headerContainer = PlanShopDetailHeaderContainer(context).apply {
                    setPlanShopDetailEventListener(eventListener)
                }
                listView.addHeaderView(headerContainer!!)
            }

            headerContainer?.setPlanShopHeader(planShopHeader, displayMall)
        }
    }

    override fun createStickyHeaderView(viewType: Int): View {
        // The tab view is built with SsgApplication.sActivityContext rather than this fragment's
        // own context.
        val activity = SsgApplication.sActivityContext
        return CommonCategoryTabView(activity).apply {
            setListener(this@PlanShopDetailFragment)
            // The layer view is always removed first, so a repeated show never adds it twice; on
            // show it comes back full width and wrap-content high.
            setLayerCallback { view, show ->
                contentView.removeView(view)
                if (show) {
                    contentView.addView(
                        view, RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )

                    // A null aboveView also counts as not shown, so the list then scrolls to the
                    // content item.
                    if (stickyHeaderDelegate.aboveView?.isShown != true) {
                        scrollToContentItem()
                    }
                }
            }
            setIReacting(DetailReactingInfo())
        }
    }

    override fun populateStickyView(stickyView: View?, stickyValue: Any?) {
        // Any value that is not a non-empty ArrayList is ignored and leaves the sticky view as it
        // was.
        if (stickyValue !is ArrayList<*>) return
        if (stickyValue.isEmpty()) return

        val tabItems = ArrayList<ListItem>().apply {
            // Entries that are not ListItem are skipped, so tab indexes count ListItems only.
            for (item in stickyValue) {
                if (item is ListItem) {
                    add(item)
                }
            }
        }

        (stickyView as? CommonCategoryTabView)?.setData(tabItems)

        // indexOfFirst gives -1 when no item has TAG_SELECTED set to TRUE, and -1 goes to
        // updateStickyView unchanged; for [A, B(selected), C] it gives 1.
        val selectedIndex =
            tabItems.indexOfFirst { tabItem -> (tabItem["TAG_SELECTED"] == java.lang.Boolean.TRUE) }

        updateStickyView(selectedIndex)
    }

    override fun getSelectedStickyPosition(): Int {
        // When the two tab views disagree the result falls back to 0: above at 2 and in-list at 3
        // gives 0; stickyAdapterView is cast without a check, so this branch expects it to be a
        // CommonCategoryTabView too.
        if (stickyAboveView is CommonCategoryTabView) {
            val aboveSelectedPos =
                (stickyAboveView as CommonCategoryTabView).getSelectedPosition()
            val currentOptePos = (stickyAdapterView as CommonCategoryTabView).getSelectedPosition()
            if (aboveSelectedPos != currentOptePos) {
                return 0
            }
            return aboveSelectedPos
        } else {
            return super.getSelectedStickyPosition()
        }
    }

    override fun createStickyRecyclerView(viewType: Int): CenterScrollableRecyclerView {
        return CommonSwipeTabLayout(activity)
    }

    override fun createStickyAdapter(viewType: Int): ListPage<*> {
        return ListTabFactory(false, this, displayMall)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val arguments = arguments
        // Without arguments there is nothing to load, so the screen is popped right after
        // super.onActivityCreated runs.
        if (arguments == null) {
            super.onActivityCreated(savedInstanceState)
            FragmentStack.back(activity)
            return
        }

        // Missing string arguments become empty strings, except url, which may be null.
        val tpSiteNo = arguments.getString("planShopId", "")
        val forcedSiteNo = arguments.getBoolean("forcedSiteNo")
        val dispCmptId = arguments.getString("dispCmptId", "")
        val url = arguments.getString("url")
        val themeId = arguments.getString("themeId", "")
        // Every "_sectionTitle" occurrence is removed, so "abc_sectionTitle" becomes "abc".
        val sectionTitle = themeId.replace("_sectionTitle", "")

        // The tracking id comes from dispCmptId, not from planShopId.
        trackingParam.setPlanshopId(dispCmptId)

        super.onActivityCreated(savedInstanceState)

        // Pull-to-refresh and auto-load both route to the presenter through the helpers below.
        listView.supportPullToRefresh { refreshContent(this) }
        listView.supportAutoMoreData { loadMoreContent(this) }

        // planShopPresenter is a lateinit created in createListView; this call and getPresenter
        // throw if that has not run yet.
        planShopPresenter.initData(tpSiteNo, dispCmptId, sectionTitle, forcedSiteNo, url)
    }

    private fun refreshContent(fragment: PlanShopDetailFragment) {
        fragment.planShopPresenter.refreshData()
    }

    private fun loadMoreContent(fragment: PlanShopDetailFragment) {
        // The label string is passed through to moreData unchanged.
        fragment.planShopPresenter.moreData("기획전_상세|상품_목록|")
    }

    override fun onDestroyView() {
        // The header's web view is destroyed before super.onDestroyView runs.
        headerContainer?.onDestroyWebView()
        headerContainer = null

        super.onDestroyView()
    }

    /**
     * Null category info does nothing; otherwise its linkUrl and dispCtgNm go to
     * WebViewManager.loadUrl.
     */
    private fun onCategoryClick(categoryInfo: PlanShopCategoryInfo?, view: View) {
        categoryInfo?.let {
            WebViewManager.get().loadUrl(it.linkUrl, "", false, it.dispCtgNm, "", "", "")
        }
    }

    private fun onBackButtonClick(stub: ViewStub, fragment: PlanShopDetailFragment, view: View) {
        // After inflation, ViewStub.setVisibility applies to the inflated view, so this hides the
        // overlay before the screen is popped.
        stub.visibility = View.GONE
        FragmentStack.back(fragment.activity)
    }

    private fun onBrandClick(brandInfo: PlanShopBrandInfo?, view: View) {
        brandInfo?.let {
            WebViewManager.get().loadUrl(it.linkUrl, "", false, it.brandNm, "", "", "")
        }
    }

    /**
     * If the user is already logged in, OK only closes the dialog and the screen stays.
     */
    private fun onLoginConfirm(fragment: PlanShopDetailFragment, dialog: DialogInterface, which: Int) {
        if (!LoginChecker.isLogin()) {
            FragmentStack.showLoginScreen(fragment.fragmentActivity)
            fragment.loginRequested = true
        }
    }

    /**
     * Cancel leaves the staff plan shop by popping this screen.
     */
    private fun onLoginCancel(fragment: PlanShopDetailFragment, dialog: DialogInterface, which: Int) {
        FragmentStack.back(fragment.activity)
    }

    override fun onResumeFragment() {
        // The flag is cleared first so the check runs once per login attempt; still being logged
        // out on return pops the screen.
        if (loginRequested) {
            loginRequested = false

            if (!LoginChecker.isLogin()) {
                FragmentStack.back(activity)
            }
        }

        super.onResumeFragment()
    }

    /**
     * The order is: sync both tab views, bring the content into view, load the tab's data, then
     * log the click with the tab name (empty when tabItem is null).
     */
    override fun onTabSelected(tabCategory: View?, position: Int, tabItem: TabItem?) {
        super.onTabSelected(tabCategory, position, tabItem)
        postStickyViewUpdate(position)
        scrollToContentItem()

        planShopPresenter.loadDataSelectTab(position)

        ReactingBuilder(tabItem?.tabItemNm ?: "").apply {
            appendPlanshopId(tabItem?.tabItemId)
            ReactingLogger.sendReacting("기획전_상세", "네비게이션", "탭_클릭", build())
        }
    }

    override fun postStickyViewUpdate(position: Int) {
        (stickyAboveView as? CommonCategoryTabView)?.apply {
            setSelectedPosition(position)
            smoothScrollToPosition(position)
        }

        (stickyAdapterView as? CommonCategoryTabView)?.apply {
            setSelectedPosition(position)
            smoothScrollToPosition(position)
        }
    }

    override fun selectStickyItem(stickyHeaderView: View, position: Int) {
        if (stickyHeaderView !is CommonCategoryTabView) return

        stickyHeaderView.setSelectedPosition(position)
        // The scroll is posted to the list's message queue, so it runs after the selection change
        // rather than inside this call.
        listView.post { scrollStickyTabTo(stickyHeaderView, position) }
    }

    private fun scrollStickyTabTo(categoryTab: CommonCategoryTabView, position: Int) {
        categoryTab.scrollToPosition(position)
    }

    override fun planShopEnd(endMessage: String?) {
        // The end message shows for 3000 ms, and then this fragment is removed from the stack by
        // its tag.
        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, endMessage, 3000L)

        FragmentStack.remove(activity, tag)
    }

    override fun postLoadData() {
        planShopPresenter.loadData()
    }

    lateinit var titleBarView: GlobalTitleBarView
    /**
     * Only the BACK button is handled: it logs when planShopInfo is present and then pops the
     * screen either way.
     */
    private fun createTitleBar(): View {
        titleBarView = GlobalTitleBarView(fragmentActivity).apply {
            setTitle(getString(R.string.planshop_detail))
            setBridgeCallback(this@PlanShopDetailFragment)
            addCallback(object : TitleBarCallback {
                override fun onClickButton(buttonName: String, buttonUrl: Any?) {
                    if ("BACK" == buttonName) {
                        planShopPresenter.planShopInfo?.let {
                            ReactingBuilder(it.dispCmptNm ?: "").apply {
                                appendPlanshopId(it.dispCmptId)
                                ReactingLogger.sendReacting("기획전_상세", "헤더", "뒤로가기", build())
                            }
                        }
                        FragmentStack.back(this@PlanShopDetailFragment.activity)
                    }
                }
            })
        }
        return titleBarView
    }

    /**
     * A null header adds no buttons; titleBarView must already exist through createTitleBarView or
     * this throws.
     */
    override fun setTitle(planShopHeader: PlanShopInfo?) {
        if (planShopHeader == null) return
        titleBarView.apply {
            // CLIP receives only clipInfo, while SHARE receives the whole header; each gets its
            // own logging info.
            addButton("CLIP", planShopHeader.clipInfo, ClipReactingInfo(planShopHeader))
            addButton("SHARE", planShopHeader, ShareReactingInfo(planShopHeader))
        }
    }

    override fun showPlanShopEndPop(data: PlanShopInfo?) {
        // Returns early on null data or when the fragment has no context; otherwise it removes the
        // header buttons and lays the end overlay over contentView.
        if (data == null) return
        val context = context ?: return

        titleBarView.apply {
            removeButton("CLIP")
            removeButton("SHARE")
        }

        val stub = ViewStub(context).apply {
            setLayoutResource(LayoutIds.layout_planshop_end_pop)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The bottom margin equals appbar_unit_height, which keeps the overlay clear of
                // that bar.
                val tabBarHeight = context.resources.getDimensionPixelSize(R.dimen.appbar_unit_height)
                setMargins(0, 0, 0, tabBarHeight)
            }
        }
        contentView.addView(stub)
        // inflate replaces the stub in contentView with the layout and returns the inflated root
        // used below.
        stub.inflate()
            .also { view ->
                val backButton = view.findViewById<View>(ViewIds.img_back)
                val brandButton = view.findViewById<View>(ViewIds.layout_brand_btn)
                val categoryButton = view.findViewById<View>(ViewIds.layout_category_btn)
                val alertText = view.findViewById<TextView>(ViewIds.alert_text)
                val endIcon = view.findViewById<ImageView>(ViewIds.end_badge)

                val brandInfo = data.brandInfo
                val categoryInfo = data.categoryInfo

                // The check ignores case, so "TRUE" also picks msg1 and hides the end badge; any
                // other value shows the badge with the default message.
                if (data.isShowEndPlanshopLayerByNoItem().equals("true", true)) {
                    alertText.text = context.getString(R.string.planshop_end_msg1)
                    endIcon.visibility = View.GONE
                } else {
                    alertText.text = context.getString(R.string.planshop_end_msg)
                    endIcon.visibility = View.VISIBLE
                }

                val brandName = brandInfo?.brandNm
                val brandUrl = brandInfo?.linkUrl
                // The brand button hides if either its name or URL is null or blank; the category
                // button's top margin then drops to 0 when it uses LinearLayout params.
                if (brandName.isNullOrBlank() || brandUrl.isNullOrBlank()) {
                    brandButton.visibility = View.GONE

                    val layoutParams = categoryButton.layoutParams
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.topMargin = 0
                    }
                }

                // The category button hides under the same rule, with no margin change.
                if (categoryInfo == null || categoryInfo.dispCtgNm.isNullOrBlank() || categoryInfo.linkUrl.isNullOrBlank()) {
                    categoryButton.visibility = View.GONE
                }

                // Inside this lambda, this is the fragment, which onBackButtonClick uses to pop
                // the screen.
                backButton.setOnClickListener { onBackButtonClick(stub, this, it) }
                brandButton.setOnClickListener { onBrandClick(brandInfo, it) }
                categoryButton.setOnClickListener { onCategoryClick(categoryInfo, it) }
            }
    }

    private fun scrollToContentItem() {
        // Looks up the list position for data area 11 and shifts it by one when the list has a
        // header.
        var contentPosition = listView.model.getItemPositionAtDataArea(11)
        if (listView.isHeader) {
            contentPosition += 1
        }

        val holder = listView.recyclerView.findViewHolderForLayoutPosition(contentPosition)
        // A bound item whose top sits above the viewport, such as top -40, is smooth-scrolled; an
        // unbound item or one at or below the top jumps with offset 0.
        if (holder != null && holder.itemView.top < 0) {
            listView.smoothScrollToPosition(contentPosition)
        } else {
            listView.scrollToPositionWithOffset(contentPosition, 0)
        }
    }

    override fun showStaffPlanshopLoginPop(message: String?) {
        // OK goes to onLoginConfirm and Cancel to onLoginCancel, both with this fragment passed
        // in.
        AlertDialogBuilder2(fragmentActivity).setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, which -> onLoginConfirm(this, dialog, which) }
            .setNegativeButton(R.string.cancel) { dialog, which -> onLoginCancel(this, dialog, which) }
            .show()
    }

    override fun getAdapter(): PlanShopDetailAdapter {
        // A new adapter is created on every call.
        return PlanShopDetailAdapter(displayMall)
    }

    override fun getPresenter(): PlanShopDetailPresenter {
        return planShopPresenter
    }

    override fun refreshAfterLogin() {
    }

    /**
     * Supplies only the first two logging depths, used by the sticky category tab.
     */
    class DetailReactingInfo : OptionReacting {
        override fun getReactingDepth1() = "기획전_상세"
        override fun getReactingDepth2() = "네비게이션"
    }

    /**
     * Depth 4 is built on each call from the plan shop name, or empty when it is null, plus its
     * dispCmptId.
     */
    class ClipReactingInfo(private val info: PlanShopInfo) : OptionReacting {
        override fun getReactingDepth1() = "기획전_상세"
        override fun getReactingDepth2() = "헤더"
        override fun getReactingDepth3() = "기획전_클립"
        override fun getReactingDepth4(): String {
            return ReactingBuilder(info.dispCmptNm ?: "").apply {
                appendPlanshopId(info.dispCmptId)
            }.build()
        }
    }

    /**
     * Matches ClipReactingInfo except for its depth-3 label.
     */
    class ShareReactingInfo(private val info: PlanShopInfo) : OptionReacting {
        override fun getReactingDepth1() = "기획전_상세"
        override fun getReactingDepth2() = "헤더"
        override fun getReactingDepth3() = "기획전_공유하기"
        override fun getReactingDepth4(): String {
            return ReactingBuilder(info.dispCmptNm ?: "").apply {
                appendPlanshopId(info.dispCmptId)
            }.build()
        }
    }


    class RelatedPlanShopItemClickListener(private val relatedPlanShopList: ArrayList<GroupPlanShop>) :
        CommonPopupCallbacks.PopupItemClickListener() {
        override fun onPopupItemClick(position: Int) {
            // getOrNull makes an out-of-range position do nothing.
            relatedPlanShopList.getOrNull(position)?.let { planShop ->
                WebViewManager.get().loadUrl(planShop.lnkdUrl)
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PlanShopDetailFragment {
            return PlanShopDetailFragment().apply { arguments = bundle }
        }
    }
}
