/*
 * Hosts one child screen under a category title bar, choosing the child by URL or by class name.
 * newInstance reads the arguments before any view exists. onCreateContaineeView inflates the
 * layout, builds the ContaineeHost and wires the title-bar buttons. loadData waits until the view
 * lifecycle first reaches onStart before it attaches the child. The title, buttons and category
 * are pushed in through setTitle, setTitleBtn and setCategory. These touch the lateinit tbTitle,
 * so calling them before onCreateContaineeView throws UninitializedPropertyAccessException.
 */
package com.melvetix.fragment.dc

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.constants.GnbType
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment
import com.minolio.feature.category.module.presentation.unit.ctgheader.view.CategoryModuleTitleBarView
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.template.data.entity.TemplateOptionItemDiData
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import java.io.Serializable
import unnamed.BackFragmentHelper
import unnamed.ButtonClickListener
import unnamed.CartActions
import unnamed.CategoryModuleLauncher
import unnamed.getCategorySelectionInitialUiData
import unnamed.CloseListener
import unnamed.CtgHeaderUiData
import unnamed.FragmentStackManager2
import unnamed.GlobalTitleBarUiData
import unnamed.LayoutIds
import unnamed.LifecycleObserverAdapter
import unnamed.ReactingBuilders
import unnamed.SearchHomeLauncher
import unnamed.UrlOpener
import unnamed.ViewIds
import unnamed.findViewTreeBridgeCallback
import unnamed.getLandingUrl
import unnamed.sendReacting
import unnamed.setVerticalGnbPageOptn

class DynamicCompositeFragment : GnbAppBarContainerFragment() {
    /**
     * Stays null until onCreateContaineeView runs, so every use goes through a safe call.
     */
    private var containeeHolder: ContaineeHost? = null

    private lateinit var tbTitle: CategoryModuleTitleBarView
    /**
     * targetClassName and webUrl are set only by newInstance; loadData tries webUrl first.
     */
    private var targetClassName: String? = null
    private var extraBundle: Bundle? = null
    private var paramData: Serializable? = null
    private var webUrl: String? = null
    var screenName: String? = null
    private var categoryData: CtgHeaderUiData? = null

    private var titleText: String = ""
    /**
     * Stays true unless readArguments finds mGnbYn equal to "N", in any letter case, in the
     * landing URL.
     */
    private var displayGnb: Boolean = true

    /**
     * Asks the helper about the current child fragment; before the holder exists it passes null.
     */
    override fun isRemoveAsGroup(): Boolean = BackFragmentHelper.isContainerRemoveAsGroup(containeeHolder?.getContaineeFragment(childFragmentManager))

    /** base dynamic composition view */
    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        val containeeRoot = inflater.inflate(LayoutIds.fragment_dynamic_composite, parent, false)

        // When the child cannot be created, the back navigation is posted to the main looper, so
        // it runs on a later message rather than inside the failing call.
        containeeHolder = ContaineeHost(ViewIds.flContainer, this, null, object : ContaineeHost.FailureCallback {
            override fun onFailure() {
                Handler(Looper.getMainLooper()).post() {
                    FragmentStackManager2.back(fragmentActivity)
                }
            }
        })

        tbTitle = containeeRoot.findViewById(ViewIds.tbTitle)
        tbTitle.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // The button types match the keys that applyTitleButtons puts in the right-button
                // map; any other type falls through the when and does nothing.
                when (buttonType) {
                    "BACK" -> FragmentStackManager2.back(fragmentActivity)
                    "SEARCH" -> {
                        // If data is not a TemplateOptionItemDiData, the safe cast gives null and
                        // no search screen is opened.
                        val tempData: TemplateOptionItemDiData? = data as? TemplateOptionItemDiData
                        if (tempData != null) {
                            val moduleInfo = SearchInfo.ModuleInfo(tempData.optnVal1, tempData.optnVal5, tempData.optnVal4)
                            SearchHomeLauncher.addSearchHomeFragment(displayMall, SearchInfo(moduleInfo))
                        }
                    }
                    "CART" -> CartActions.loadCartPage()
                    "ALARM_TALK" -> (data as? TemplateOptionItemDiData)?.let { UrlOpener.openUrl(it.optnVal1) }
                    "PROFILE" -> (data as? TemplateOptionItemDiData)?.let { UrlOpener.openUrl(it.optnVal1) }
                }
            }
        })
        // Applies the title stored by readArguments, which also sets the title bar's visibility
        // once the view exists.
        setTitle(titleText)
        return containeeRoot
    }

    override fun loadData() {
        // The observer removes itself on the first onStart, so later starts, such as returning
        // from the background, do not attach the child again.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onStart(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                // The return inside these inline lambdas leaves onStart itself. With a URL and a
                // holder, the class-name path and the final update are skipped.
                webUrl?.let { url: String ->
                    containeeHolder?.apply {
                        setContaineeFragmentByUrl(displayMall, url, childFragmentManager, extraBundle, paramData)
                        updateTargetFragment(containeeHolder?.getContaineeFragment(childFragmentManager))
                        return
                    }
                }

                targetClassName?.let { className: String ->
                    containeeHolder?.apply {
                        setContaineeFragmentByClassName(className, childFragmentManager, extraBundle, paramData)
                    }
                }

                // Also reached when webUrl is null or the holder is missing; the child passed here
                // may then be null.
                updateTargetFragment(containeeHolder?.getContaineeFragment(childFragmentManager))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off lifecycle-driven handling of the tracking parameters for this container.
        trackingParam.setUsingLifeCycle(false)
    }

    /** 타이틀바 카데고리 셋팅 */
    fun setCategory(ctgList: ArrayList<TemplateOptionItemDiData>?) {
        // A null list does nothing. Only entries with optnId LEFT_CZ_CATE and non-null optnData
        // are used, and a later matching entry replaces categoryData and binds the title bar
        // again.
        if (ctgList != null) {
            for (tempData in ctgList) {
                if (tempData.optnId == "LEFT_CZ_CATE" && tempData.optnData != null) {
                    val currDispCtgLvl = tempData.optnData.currDispCtg?.dispCtgLvl
                    // At level 1, the prior-list entry whose id equals the current id is copied
                    // into priorCtgInfo and marked selected. The current category is then
                    // relabelled with a fixed text and given priorCtgInfo's id. Example: current
                    // id A with prior entry A gives priorCtgInfo A, selected, and current id A. If
                    // priorCtgInfo is null, the copies are skipped and the current id becomes
                    // null.
                    if (currDispCtgLvl == 1) {
                        for (temp in (tempData.optnData.priorCtgList ?: emptyList())) {
                            if (temp == null) continue
                            if (temp.dispCtgId == tempData.optnData.currDispCtg?.dispCtgId) {
                                tempData.optnData.priorCtgInfo?.dispCtgNm = temp.dispCtgNm
                                tempData.optnData.priorCtgInfo?.dispCtgId = temp.dispCtgId
                                tempData.optnData.priorCtgInfo?.linkUrl = temp.linkUrl
                                tempData.optnData.priorCtgInfo?.selected = true
                            }
                        }

                        tempData.optnData.currDispCtg?.let {
                            it.dispCtgNm = "전체보기"
                            it.dispCtgId = tempData.optnData.priorCtgInfo?.dispCtgId
                        }
                    }

                    // Read after the level-1 rewrite, so the selection screen starts from the
                    // rewritten id.
                    val selectData = tempData.optnData.currDispCtg
                    // Null entries are dropped from both lists before they reach the header data
                    // and the selection data.
                    categoryData = CtgHeaderUiData(
                        CtgHeaderDiData(
                            null,
                            tempData.optnData.priorCtgInfo,
                            tempData.optnData.currDispCtg,
                            tempData.optnData.siblingCtgList?.filterNotNullTo(ArrayList()),
                            tempData.optnData.priorCtgList?.filterNotNullTo(ArrayList()),
                            null,
                            "",
                            "",
                            "",
                            "",
                            "",
                            false
                        ), getCategorySelectionInitialUiData(selectData?.dispCtgId, tempData.optnData.priorCtgList?.filterNotNullTo(ArrayList()), tempData.optnData.siblingCtgList?.filterNotNullTo(ArrayList()))
                    ).apply { origin.unitType = "CTG_HEADER" }

                    // Built once for each matching entry and shared by the title bar and both
                    // navigation click handlers.
                    val logData = ReactingBuilders.createBuilder(this, "00013_000000498").setDtlInfo(
                        ReactingLogData.DtlInfo(
                            "text"
                        )
                    ).get()

                    categoryData?.let {
                        tbTitle.setData(it, null, logData, this)
                        bindNavigationClicks(logData)
                    }
                }
            }
        }
    }

    /** 타이틀 텍스트 변경 */
    fun setTitle(inTitle: String?) {
        // A null title is shown as an empty string.
        tbTitle.globalTitleBarUiWorker.setTitle(if (inTitle.isNullOrEmpty()) "" else inTitle)
        // The bar is hidden only for a vertical GNB marked as main while the GNB is displayed;
        // every other case shows it.
        if (displayMall.gnbType is GnbType.Vertical && (displayMall.gnbType as GnbType.Vertical).isMain && displayGnb) {
            tbTitle.visibility = View.GONE
        } else {
            tbTitle.visibility = View.VISIBLE
        }

    }

    /** 타이틀 버튼 셋팅 */
    fun setTitleBtn(btnList: ArrayList<TemplateOptionItemDiData>?) {
        // Each button is copied with templateId set to the screen name plus a fixed suffix and
        // with the current GNB flag. If screenName is null, the list becomes null and every right
        // button is cleared.
        val logViewList = screenName?.let { name: String -> btnList?.map { it.copy(templateId = name + "|헤더", isDisplayGnb = displayGnb) } }
        applyTitleButtons(logViewList)
    }

    fun setTitleUnfreeze() {
        moveLocationInNonBehaviorContainer(tbTitle)
    }

    fun setVerticalGnbSearchInfo(pageOptn: TemplatePageOptionDiData?) {
        setVerticalGnbPageOptn(gnb, pageOptn)
    }

    fun readArguments(arguments: Bundle) {
        extraBundle = arguments
        // A missing title defaults to an empty string.
        titleText = arguments.getString("extra_key_title_data", "")
        paramData = arguments.getSerializable("extra_key_param_data")
        // Any exception, for example from getLandingUrl or from parsing a null URL, leaves
        // displayGnb and gnbOption unchanged. Examples: "?mGnbYn=n" gives false; a URL without the
        // parameter gives null, which is not "N", so true.
        try {
            val landingUrl = arguments?.getLandingUrl()
            val uri = Uri.parse(landingUrl)
            val value = uri.getQueryParameter("mGnbYn")
            displayGnb = !"N".equals(value, true)
            gnbOption.isDisplayGnb = displayGnb
        } catch (e: Exception) {
            // keeps the default gnb display when the landing url can't be read
        }

    }

    fun applyTitleButtons(btnList: List<TemplateOptionItemDiData>?) {
        // A fresh map is built on each call, so setData replaces all right buttons, and an empty
        // or null list removes them. If two items share an optnId, the later one overwrites the
        // earlier.
        val rightBtnMap = ArrayMap<String, GlobalTitleBarUiData.RightBtnUiData>()
        if (btnList != null && btnList.isNotEmpty()) {
            for (temp in btnList) {
                when (temp.optnId) {
                    "BTN_PROFILE" ->
                        rightBtnMap["PROFILE"] = GlobalTitleBarUiData.RightBtnUiData(temp, screenName)

                    "BTN_NOTIFI" ->
                        rightBtnMap["ALARM_TALK"] = GlobalTitleBarUiData.RightBtnUiData(temp, screenName)

                    "BTN_CART" -> rightBtnMap["CART"] =
                        GlobalTitleBarUiData.RightBtnUiData(temp, screenName)

                    "BTN_SEARCH" ->
                        rightBtnMap["SEARCH"] = GlobalTitleBarUiData.RightBtnUiData(temp, screenName)

                    "BTN_LIKE" ->
                        rightBtnMap["CLIP"] = GlobalTitleBarUiData.RightBtnUiData(temp.optnData, screenName)

                    "BTN_CZ_SHARE" ->
                        rightBtnMap["SHARE"] = GlobalTitleBarUiData.RightBtnUiData(temp.optnData, screenName)
                }
            }
        }

        tbTitle.globalTitleBarUiWorker.setData(GlobalTitleBarUiData.Builder().setRightBtnMap(rightBtnMap).build())
    }

    /** 타이틀바 카테고리 클릭 리스너 셋팅 */
    fun bindNavigationClicks(logData: ReactingLogData) {
        val naviView = tbTitle.findViewById<CategoryModuleTitleBarView.NavigationView>(tbTitle.naviViewId)
        // The parent button opens the prior category's link URL when it has one. Otherwise it
        // opens the category module for the prior id, but only while an activity context is set.
        naviView.vBinding.btnParentCtg.setOnClickListener {
            naviView.data?.let { uiData ->
                uiData.origin.priorCtgInfo?.let { data ->
                    if (!TextUtils.isEmpty(data.linkUrl)) {
                        UrlOpener.openUrl(data.linkUrl)
                    } else {
                        data.dispCtgId?.let { dispCtgId ->
                            if (SsgApplication.sActivityContext != null) {
                                CategoryModuleLauncher.addCategoryModuleFragment(displayMall, CategoryModuleInfo(displayMall.siteNo, dispCtgId))
                            }
                        }
                    }
                }
            }
        }

        // The current-category button toggles the navigation view's selected state, sends a log,
        // and opens the selection screen from the bound data.
        naviView.vBinding.btnCurrentCtg.setOnClickListener { clickedView ->
            naviView.isSelected = !naviView.isSelected
            sendReacting("t00060", logData, arrayOf(UnitTextInfo("text", "카테고리전체")))

            naviView.data?.let { uiData ->
                var bottom = 0
                val contaioner = naviView.findViewTreeBridgeCallback()
                contaioner?.screen?.view?.apply {
                    if (this is ViewGroup) {
                        val rect = Rect()
                        tbTitle.getDrawingRect(rect)
                        offsetDescendantRectToMyCoords(tbTitle, rect)
                        bottom = rect.bottom
                    }
                }

                val categorySelectionFragment = CategorySelectionFragment.newInstance(displayMall, uiData.selectInitialUiData, null, bottom)
                // Closing the selection screen clears the selected state of the navigation view that
                // the button toggled.
                categorySelectionFragment.onCloseEventListener = CloseListener { resetSelected(naviView) }

                // The screen is added using the application's stored activity context, not this
                // fragment's activity.
                val actContext = SsgApplication.sActivityContext
                FragmentStackManager2.addScreen(actContext, categorySelectionFragment)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(webUrl: String?, targetNm: String?, extraBundle: Bundle): DynamicCompositeFragment {
            // readArguments runs before the view exists, so it only sets fields and gnbOption.
            // extraBundle is kept both as the fragment's arguments and as the bundle handed to the
            // child.
            val containeeFragment = DynamicCompositeFragment()
            containeeFragment.readArguments(extraBundle)
            containeeFragment.targetClassName = targetNm
            containeeFragment.arguments = extraBundle
            containeeFragment.webUrl = webUrl
            return containeeFragment
        }

        /**
         * Clears the selection that the current-category button toggled on.
         */
        private fun resetSelected(view: View) {
            view.isSelected = false
        }
    }
}
