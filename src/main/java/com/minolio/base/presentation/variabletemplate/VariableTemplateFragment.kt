/*
 * Hosts a template-driven product list in a recycler view and passes every user action on it to a
 * presenter that lives as this fragment's ViewModel. The route fields come from the arguments in
 * onCreateContentView. The presenter is built on the first read of templatePresenter, and it
 * copies those fields at that moment, so it must not be read before they are set. Clicks from the
 * adapter go to presenter methods. Back from the presenter come popups through popUpLiveData and
 * calls that set the title, category, screen name and title buttons, which reach a
 * DynamicCompositeFragment parent when there is one. EventBus registration starts in
 * onActivityCreated and ends in onDestroy.
 */
package com.minolio.base.presentation.variabletemplate

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.minolio.base.R
import com.environs.SsgApplication
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.GiftSvcThemeList
import com.minolio.base.data.entity.varialbletemplate.ITKeywordUnitData
import com.minolio.base.data.entity.varialbletemplate.TGiftPopupData
import com.minolio.base.data.entity.template.TOptionItem as TOptnListItem
import com.minolio.base.presentation.common.popup.fullpopup.PromotionPopupFragment
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView
import com.minolio.base.presentation.dc.DynamicCompositeFragment
import com.minolio.base.presentation.mallmain.MallMainFragment
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData
import com.minolio.base.presentation.variabletemplate.presenter.VariableTemplatePresenter

import unnamed.BlossomViewHeaderUiData as BlossomHeaderUiData
import unnamed.BrandStoreCategory
import unnamed.CategoryViewHolder
import unnamed.DefaultListDelegate
import unnamed.DisplayUtils
import unnamed.EventBus
import unnamed.EventTag
import unnamed.SsgPrefs as AppPrefs
import unnamed.FragmentUtils
import unnamed.ListTabFactory
import unnamed.ListPage
import unnamed.ListPresenter
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.MainPopupData
import unnamed.MallManager
import unnamed.SiteMenuManager as MenuLandingUrls
import unnamed.PausableView as PausableViewHolder
import unnamed.PopupDialogs
import unnamed.PopupKeyFilter
import unnamed.ReactingLogger
import unnamed.ReactingUtils
import unnamed.RecyclerAdapter
import unnamed.LayoutType as RecyclerLayoutType
import unnamed.ResetManager
import unnamed.SSGRecyclerViewHelper
import unnamed.ScrollAnimCallback
import unnamed.ScrollCallback
import unnamed.SpacingDecoration
import unnamed.SubTabItem2 as SubTabContentUiData
import unnamed.SubTabHolder
import unnamed.SubTab01Data as SubTabUiData
import unnamed.TabItem
import unnamed.TemplateAdapter
import unnamed.VariableTemplateContract as TemplatePresenter
import unnamed.TemplateListHost
import unnamed.TemplateTabHost
import unnamed.TitleDecorations
import unnamed.VariableTemplateRepository
import unnamed.VariableTemplateView
import unnamed.StringUtils as ColorUtils2
import unnamed.AlertDialogBuilder
import unnamed.WebViewManager

class VariableTemplateFragment : Hilt_VariableTemplateFragment(),
    VariableTemplateView,
    TemplateListHost,
    TemplateTabHost {

    /**
     * Built on the first getAdapter call and then reused, so the title decorations and click
     * callbacks are set up only once.
     */
    private var templateAdapter: TemplateAdapter? = null
    /**
     * Stored by addOnScrollListener and attached to the recycler only in onActivityCreated.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The adapter that already has the insert observer, so that running onActivityCreated again on
     * the same adapter does not register a second observer.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Last title given to updateTitle; while it is empty, a new title is passed on to the parent.
     */
    private var title = ""

    var brandStoreCategorySiblingData: SpecialCategoryHeaderData? = null // 형제관 카테고리
    /**
     * Position from the latest onTabSelected call; -1 until a tab is chosen.
     */
    private var selectedTabIndex = -1 // 선택된 카테고리 탭의 위치
    /**
     * Created in onActivityCreated only when the root view is a ViewGroup, and
     * fullLayerExpandClick adds views to it, so it must exist before the adapter reports a
     * full-layer click.
     */
    private lateinit var fullLayerLayout: ViewGroup

    var brandStoreCategoryListener: BrandStoreCategory.Listener? = null
    var blossomViewHeaderUiData: BlossomHeaderUiData? = null

    /**
     * menuId and landingUrl are filled from the arguments; selectTab may later replace landingUrl
     * with the URL looked up for menuId.
     */
    var menuId: String = ""
    var landingUrl: String = ""

    /**
     * Read from the arguments and passed to the presenter constructor when the presenter is first
     * created.
     */
    internal var menuDispNm: String = ""
    internal var templateWebUrl: String = ""
    internal var dispSiteNo: String = ""
    internal var brandId: String = ""

    /**
     * Must be assigned before templatePresenter is first read, because the factory passes it into
     * the presenter.
     */
    lateinit var repository: VariableTemplateRepository

    private val mRecyclerHelper: DefaultListDelegate
        get() = recyclerController

    /**
     * Lazy: the factory runs on first access, ignores the requested class and always builds a
     * VariableTemplatePresenter from the current field values; later changes reach the presenter
     * only through calls such as refreshLandingUrl.
     */
    private val viewModel by viewModels<ViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return VariableTemplatePresenter(
                    repository, this@VariableTemplateFragment, mRecyclerHelper.model,
                    this@VariableTemplateFragment, templateWebUrl, landingUrl, menuDispNm, dispSiteNo
                ) as T
            }
        }
    }
    /**
     * Unchecked cast; it holds because the factory above only ever returns a
     * VariableTemplatePresenter.
     */
    private val templatePresenter: TemplatePresenter<*>
        get() = viewModel as TemplatePresenter<*>

    private val scrollAnimCallback = ScrollAnimCallback {
        onScrollAnim()
    }

    override fun isUniversalMode(): Boolean {
        return true
    }

    companion object {

        /**
         * onCreateContentView reads these same key strings as literals, so changing a constant
         * here does not change what is read.
         */
        const val BUNDLE_DISP_SITE_NO = "dispSiteNo"
        const val BUNDLE_BRAND_ID = "brandId"

        @JvmStatic
        fun newInstance(): VariableTemplateFragment {
            return VariableTemplateFragment()
        }
    }

	/**
	 * Returns the cached adapter, or on first call adds five title decorations to the recycler and
	 * builds the adapter with each click callback pointing to a handler here or to the presenter.
	 */
	override fun getAdapter() : RecyclerAdapter {
        templateAdapter?.let {
            return it
        } ?: kotlin.run {
            val titleDeco = TitleDecorations(requireContext())
            mRecyclerHelper.addItemDecoration(titleDeco.titleDeco00)
            mRecyclerHelper.addItemDecoration(titleDeco.titleDeco01)
            mRecyclerHelper.addItemDecoration(titleDeco.titleDeco02)
            mRecyclerHelper.addItemDecoration(titleDeco.titleDeco03)
            mRecyclerHelper.addItemDecoration(titleDeco.titleDeco04)

	        templateAdapter =
                TemplateAdapter(
                    displayMall,
                    titleDeco.stikerItemDecorationListener,
                    this,
                    scrollAnimCallback
                ).also { adapter -> adapter.setBridgeCallback(this) }
                .also { adapter -> adapter.onTFullLayerClicked = ::fullLayerExpandClick }
                .also { adapter -> adapter.onTSubTabItemClicked = ::subTabItemClick }
                .also { adapter -> adapter.onTCategoryTabClicked = {
                    mRecyclerHelper.stopScroll()
                    templatePresenter.onCategoryTabClicked(it)
                } }
                .also { adapter -> adapter.onKeywordClicked = ::kidSelect }
                .also { adapter -> adapter.setBridgeCallback(this) }
                .also { adapter -> adapter.onGiftSvcClicked = ::giftThemeSelect }
	            .also { adapter -> adapter.onBrandStoreCategoryClicked = brandStoreCategoryListener }

	        // Not null, because it was assigned just above.
	        return templateAdapter!!
        }
    }

	// 키워드 클릭
	fun kidSelect(data: ITKeywordUnitData) {
		templatePresenter.onKidSelect(data)
	}

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The recycler is inflated first; keys missing from the bundle give empty strings, and a
        // null bundle leaves the fields unchanged.
        val view = mRecyclerHelper.inflateRecycler(inflater, container, true)
        arguments?.apply {
            menuId = getString("menuId", "")
            menuDispNm = getString("menuDispNm", "")
            templateWebUrl = getString("templateWebUrl", "")
            landingUrl = getString("landingUrl", "")
            dispSiteNo = getString("dispSiteNo", "")
            brandId = getString("brandId", "")
        }
        return view
    }

	// 기프트 테마 클릭
	fun giftThemeSelect(giftSvcThemeList: GiftSvcThemeList?) {
		templatePresenter.onClickGiftSvc(giftSvcThemeList)
	}

	/* DynamicComposite 안에서 리스트가 동작하는 경우의 체크 */
	val isInDynamicComposite: Boolean
		get() = parentFragment is DynamicCompositeFragment
	/**
	 * Marks the list as nested when the parent is a DynamicCompositeFragment, before
	 * super.onAttach runs; nothing here resets it to false.
	 */
	override fun onAttach(activity: Activity) {
		if (parentFragment is DynamicCompositeFragment) {
			isNestedList = true
		}
		super.onAttach(activity)
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation, before any view exists.
        displayMall.isUsingSet = true
    }

	override fun initStickyPosition() {
		stickyHelper.initStickyPosition()
	}

	override fun addOnScrollListener(clbScroll: RecyclerView.OnScrollListener?) {
        scrollListener = clbScroll
    }

	override fun setScrollCallback(callback: ScrollCallback?) {
		super.setScrollCallback(callback)
	}

	override fun forceVideoViewScroll() {
		getVideoViewModel().onScrolled()
	}

	private fun fullLayerExpandClick(view: View, position: Int) {
		fullLayerLayout.addView(view)
		// Scrolls the clicked row to the top with offset 0, unless that row is already the sticky
		// one; a stickyPosition of -1 means nothing is sticky, so it always scrolls then.
		if (getAdapter().stickyHelper.stickyPosition == -1 || getAdapter().stickyHelper.stickyPosition != position) {
			mRecyclerHelper.scrollToPositionWithOffset(position, 0)
		}
	}

    override fun getPresenter(): ListPresenter<*> {
        return templatePresenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This first read of templatePresenter normally creates the presenter, so the sibling and
        // header data must be set on the fragment before onActivityCreated runs.
        templatePresenter.brandStoreCategorySiblingData = brandStoreCategorySiblingData // 형제관 카테고리 데이터
        templatePresenter.blossomViewHeaderUiData = blossomViewHeaderUiData  // 헤더 데이터 셋팅
        templatePresenter.spcshopId = brandId

	    EventBus.get().register(this)
        trackingParam.apply {
            // depth1 gets toString(), for example "TemplateFragment_" followed by templateWebUrl,
            // and brandId is copied only when ColorUtils2.isValid accepts it.
            depth1 = this@VariableTemplateFragment.toString()
            if (ColorUtils2.isValid(this@VariableTemplateFragment.brandId)) {
                brandId = this@VariableTemplateFragment.brandId
            }
        }

        super.onActivityCreated(savedInstanceState)

	    // With splitting off, touches are not split across several child views, and fixed size
	    // means content changes do not trigger a resize of the recycler.
	    mRecyclerHelper.recyclerView.setMotionEventSplittingEnabled(false)
        mRecyclerHelper.recyclerView.setHasFixedSize(true)

        scrollListener?.run { mRecyclerHelper.addOnScrollListener(this) }

        // Whenever items are inserted, the observer invalidates the item decorations so they are
        // recomputed for rows whose positions moved.
        val currentAdapter = mRecyclerHelper.recyclerView.adapter
        if (currentAdapter != null && currentAdapter !== observedAdapter) {
        observedAdapter = currentAdapter
        currentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
	        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				try {
					mRecyclerHelper.recyclerView.invalidateItemDecorations()
				} catch (e: Exception) {
				}
	        }
        })
        }

        // Full width (-1 is MATCH_PARENT) and wrap-content height (-2); added as the root's last
        // child, so it is drawn above the recycler. If the fragment has no context, the
        // application's stored activity context is used instead.
        if (view is ViewGroup) {
            fullLayerLayout = FrameLayout(context ?: SsgApplication.sActivityContext).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
            (view as ViewGroup).addView(fullLayerLayout)
        }

        // Pull-to-refresh reloads everything, and reaching the end of the list asks the presenter
        // for more data.
        mRecyclerHelper.supportPullToRefresh {
            templatePresenter.refreshData()
        }
        mRecyclerHelper.supportAutoMoreData {
            templatePresenter.moreDataWithoutReacting()
        }
    }

    override fun onDestroy() {
	    // Pairs with the register call in onActivityCreated.
	    EventBus.get().unRegister(this)
        super.onDestroy()
    }

    override fun onPageTabSelected() {
        super.onPageTabSelected()
        // Ad tracking is sent each time this page's tab is selected, after the base class handles
        // the selection.
        templatePresenter.sendAdvertiseTracking()
    }

    /**
     * Runs when the EventBus posts this tag, so that the presenter reloads the kid setting.
     */
    @EventTag(eventTag = "SSGBABY_MY_KID_SETTING")
    fun onReload() {
        templatePresenter.refreshKidSetting()
    }

    fun subTabItemClick(item: SubTabUiData, subTabItem: SubTabContentUiData) {
        templatePresenter.onSubTabSelected(item, subTabItem)
    }

    /**
     * subPageId 로 검색되면 해당 서브탭으로 이동하는 기능
     */
    fun findSubTabThenReload(uri: Uri) : Boolean {
        val str = uri.getQueryParameter("subPageId")
        if (str.isNullOrEmpty()) return false

        val list = getAdapter().baseItemList

        var position = -1
        var index = 0
        for (listItem in list) {
            if (listItem.viewType == 25) {
                position = index
            }
            index++
        }

        // 서브탭을 찾을 수 없음.
        if (position == -1) return false

        val data = templatePresenter.savedSubTab01Data ?: return false

        var found = false
        index = 0
        for (subTabItem in data.subTabItemList) {
            if (str == subTabItem.pageId) {
                // When the category holder is on screen, only the visible sub-tab is marked
                // checked; otherwise the saved selection is moved to this index and
                // subTabItemClick runs as if the user had tapped it.
                mRecyclerHelper.recyclerView?.let { recyclerView ->
                    val vh = recyclerView.findViewHolderForAdapterPosition(position)
                    // 카테고리 뷰홀더가 화면에 있는 경우
                    if (vh is CategoryViewHolder) {
                        (vh.binding.rvImgCtg.findViewHolderForAdapterPosition(index) as? SubTabHolder.Item)?.run {
                            setTabChecked(data)
                        }
                    } else {
                        // 뷰홀더가 없으면 선택 위치를 갱신하고 서브탭을 선택
                        templatePresenter.savedSubTab01Data?.run {
                            selectedPosition = index
                            selectedItem?.let {
                                subTabItemClick(this, it)
                            }
                        }
                    }
                }

                scrollToPosition(position)
                found = true
            }
            index++
        }
        return found
    }

    override fun showMainPopup(popupData: MainPopupData?) {
        if (popupData == null) return
        try {
            // Posting to the main looper delays the popup until the current message finishes; an
            // exception while posting is printed and the popup is skipped.
            Handler(Looper.getMainLooper()).post { showMainPopupDelayed(popupData, this) }
        } catch (e: Exception) {
            e.printStackTrace()
	    }
    }

    private fun onScrollAnim() {

    }

    private fun showMainPopupDelayed(popupData: MainPopupData, frag: VariableTemplateFragment) {
        var popupList = popupData.popupList
        // Popups are filtered against the stored template popup key; if none are left, no
        // impression is logged and nothing is shown.
        popupList = PopupKeyFilter.checkPopupKey(popupList, AppPrefs.getTemplatePopupKey())
        if (popupList == null || popupList.isEmpty()) {
            return
        }
        frag.enqueueImpressionLog(popupData.logData)
        val newInstance = PromotionPopupFragment.newInstance(
            MallManager.getTopDisplayMall(),
            popupList,
            PromotionPopupFragment.PopupType.TEMPLATE,
            popupData.iReacting
        )
        // The impression is logged before the promotion popup is added to the activity.
        FragmentUtils.addScreen(frag.fragmentActivity, newInstance)
    }

    fun enqueueImpressionLog(logData: LogData?) {
        if (logData == null) return
        ReactingLogger.enqueueImpression(this, logData)
    }

    fun setObservePopup() {
        // Observes with the view lifecycle, so the observer is removed with the view;
        // onViewCreated calls this for each new view.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launchWhenCreated {
            templatePresenter.popUpLiveData.observe(viewLifecycleOwner, ::onPopupEvent)
        }
    }

    private fun onPopupEvent(data: Any?) {
        // Any other payload type is ignored.
        when (data) {
            is PopupDialogs.Dialog -> showPopupDialog(data)
            is MainPopupData -> showMainPopup(data)
            is TGiftPopupData -> showGiftPopup(data)
        }
    }

    fun showPopupDialog(dialog: PopupDialogs.Dialog) {
	    enqueueImpressionLog(dialog.logData)
        dialog.show(this)
    }

    fun showGiftPopup(data: TGiftPopupData) {
	    // ResetManager decides by data.key whether this gift popup may be shown; if not, nothing
	    // is logged or shown.
	    if (!ResetManager.getInstance().isShow(data.key, data)) {
		    return
	    }

	    enqueueImpressionLog(data.logData)
		// Each message item becomes its own span: it is colored when a color code is present and
		// bold when boldYn is "Y", and the items are joined with no separator.
		val message = SpannableStringBuilder()
		data.msgList.forEach {
			val string = SpannableString(it.title)
			if (it.titleColrCdVal.isNullOrEmpty().not()) {
				string.setSpan(ForegroundColorSpan(Color.parseColor(it.titleColrCdVal)), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			if (it.boldYn == "Y") {
				string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			message.append(string)
		}

        // The layout is inflated with the application context, while the dialog itself uses the
        // stored activity context.
        val context = SsgApplication.getContext()
		val view = LayoutInflater.from(context).inflate(R.layout.template_birthday_pop_up, null)
		view.findViewById<TextView>(R.id.tv_title_01).text = message

		AlertDialogBuilder(SsgApplication.sActivityContext)
			.setView(view)
			.setPositiveButton(data.btnTitle) { _, _ -> onGiftPopupConfirm(data) }
			.setNegativeButton(R.string.popup_close) { _, _ -> onGiftPopupClose(data) }
			.show()
	}

    private fun onGiftPopupConfirm(data: TGiftPopupData) {
	    // With no link, the confirm does nothing, not even the reacting log; otherwise the log is
	    // sent before the URL loads.
	    val url = data.linkUrl ?: return
	    ReactingLogger.sendReacting(data.reactingDepth1, data.reactingDepth2, "쿠폰_받기")
		WebViewManager.get().loadUrl(url)
	}

	private fun onGiftPopupClose(data: TGiftPopupData) {
	    ReactingLogger.sendReacting(data.reactingDepth1, data.reactingDepth2, "닫기")
	}

	override fun loadData() {
        templatePresenter.loadData()
    }

    override fun onTopClick() {
        // Jumps straight to the first row.
        mRecyclerHelper.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservePopup()
    }

    override fun updateTitleBarHidden() {
        if (parentFragment is DynamicCompositeFragment) {
            (parentFragment as DynamicCompositeFragment).setTitleUnfreeze()
        }
    }

    override fun updateTitle(str: String?) {
        // 타이틀이 아직 없을 때만 부모에 전달
        if (this.title.isEmpty() && parentFragment is DynamicCompositeFragment) {
            (parentFragment as DynamicCompositeFragment).setTitle(str)
        }
        title = str ?: ""
    }

    override fun updateCategory(list: ArrayList<TOptnListItem>?) {
        if (parentFragment is DynamicCompositeFragment) {
            (parentFragment as DynamicCompositeFragment).setCategory(list)
        }
    }

    override fun updateScreenName(str: String) {
        if (parentFragment is DynamicCompositeFragment) {
            (parentFragment as DynamicCompositeFragment).screenName = str
        }
    }

    override fun updateTitleBtn(list: ArrayList<TOptnListItem>?) {
        if (parentFragment is DynamicCompositeFragment) {
            (parentFragment as DynamicCompositeFragment).setTitleBtn(list)
        }
    }

    override fun updateMoreScroll(z: Boolean) {
        mRecyclerHelper.setUpdateMoreScroll(z)
    } // end updateMoreScroll

    override fun scrollToPosition(position: Int) {
        val holder = mRecyclerHelper.recyclerView.findViewHolderForLayoutPosition(position)
        // If the row is not laid out, or its top is at or below the recycler's top, it jumps
        // there. If the row is partly scrolled above the top (negative top), it smooth-scrolls
        // instead. Afterwards a MallMainFragment parent's app bar header is collapsed.
        if (holder == null || holder.itemView.top >= 0) {
            mRecyclerHelper.scrollToPositionWithOffset(position, 0)
        } else {
            mRecyclerHelper.smoothScrollToPosition(position)
        }

        if (parentFragment is MallMainFragment) {
            (parentFragment as MallMainFragment).setAppbarHeaderExpend(false)
        }
    }

    override fun selectTab() {
        // The landing URL for this menu is looked up again; the field and presenter change only
        // when the URL is non-null and valid.
        val url = MenuLandingUrls.getMenuLandingUrl(displayMall.siteNo, menuId)
        if (url != null && ColorUtils2.isValid(url)) {
            landingUrl = url
            templatePresenter.refreshLandingUrl(landingUrl)
        }
    }

    override fun setRecyclerView(type: RecyclerLayoutType, isForceChange: Boolean) {
        // 15dp of spacing; clipping is turned off on every call, even when the layout manager is
        // kept.
        val pad = DisplayUtils.dpToPx(context, 15f).toInt()
        val recyclerView = mRecyclerHelper.recyclerView
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false

        when (type) {
            RecyclerLayoutType.STAGGER -> {
                // STAGGER changes to a two-column vertical staggered grid only when forced or when
                // a different manager is set, removing the existing decorations and then adding
                // the spacing.
                if (isForceChange || recyclerView.layoutManager !is StaggeredGridLayoutManager) {
                    mRecyclerHelper.removeAllItemDecoration()

                    (mRecyclerHelper as SSGRecyclerViewHelper).setLayoutManager(
                        context,
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    )
                    recyclerView.addItemDecoration(SpacingDecoration(pad))
                }
            }
            RecyclerLayoutType.GRID -> {
                // GRID hands a null layout manager to the helper and adds its common decoration,
                // but only if the helper is an SSGRecyclerViewHelper; other layout types change
                // nothing.
                if (isForceChange || recyclerView.layoutManager !is GridLayoutManager) {
                    mRecyclerHelper.removeAllItemDecoration()

                    val recyclerHelper = mRecyclerHelper
                    if (recyclerHelper is SSGRecyclerViewHelper) {
                        recyclerHelper.setLayoutManager(
                            context,
                            null
                        )

                        recyclerView.addItemDecoration(recyclerHelper.makeCommonDecoration(context, this))
                    }
                }
            }
            else -> {}
        }

    }

	override fun onResumeStateChanged(resumed: Boolean) {
		// Sends resume or pause to each attached child whose view holder is a PausableViewHolder;
		// rows that are not attached are not told.
		val helper = mRecyclerHelper ?: return
		for (index in 0 until helper.childCount) {
			(mRecyclerHelper.getChildViewHolder(mRecyclerHelper.getChildAt(index)) as? PausableViewHolder)?.let {
				if (resumed) it.onResumeView() else it.onPauseView()
			}
		}
	}

    override fun createHeaderView(inflater: LayoutInflater?, savedInstanceState: Bundle?): View? {
        return null
    }

	override fun createStickyAdapter(viewType: Int): ListPage<*> {
        // Every sticky view type gets the same tab factory.
        return ListTabFactory(
            false,
            this,
            displayMall
        )
    }

    override fun createStickyHeaderView(viewType: Int): View {
        // An empty placeholder view is used as the sticky header.
        return View(context)
    }

    override fun createStickyTabView(viewType: Int): CenterScrollableRecyclerView {
        return CommonSwipeTabLayout(activity)
    }

	override fun onTabSelected(tab: View?, position: Int, item: TabItem?) {
        super.onTabSelected(tab, position, item)
		// A tab inside CommonSwipeTabLayout is logged as the inline category; any other parent, or
		// a null tab, is logged as the layer category.
		val type = when (tab?.parent) {
			is CommonSwipeTabLayout -> "카테고리"
			else -> "레이어_카테고리"
		}

        // The item must be a CategoryTabItem; any other type, or null, throws here.
        val cateItem = item as CategoryTabItem

        // The chosen position is saved in the endless category data before the reacting log, which
        // falls back to an empty name.
        cateItem.endlessCategoryData?.initSelectedTabPosition = position
        ReactingLogger.sendReacting(cateItem.reactingDepth1, type, cateItem.dispCtgNm ?:  "")

        selectedTabIndex = position

	    // The load waits 100 ms; the coroutine uses the view lifecycle scope, so it is cancelled
	    // if the view is destroyed before the delay ends.
	    viewLifecycleOwner.lifecycleScope.launch {
		    delay(100)
		    templatePresenter.loadDataSelectTab(position)
	    }
	}

    override fun toString(): String {
        // This string is also used as the tracking depth1 in onActivityCreated.
        return "TemplateFragment_${templateWebUrl}"
    }
}
