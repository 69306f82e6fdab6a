/*
 * Hosts one brand store sub page: a menu bar on top and a swappable content area below it that
 * holds a VariableTemplateFragment. newInstance fills the request parameters and the GNB option.
 * After the view is created, the fragment observes two LiveData streams from the view model. Store
 * data sets up the menu bar and, for Exclusive stores, the header colors. Current menu data
 * rebuilds the content fragment and wires its category title to a CategorySelectFragment layer.
 * Selecting a sibling in that layer goes to the matching sub menu. The system bar colors are
 * applied again on resume and reset to the display mall's origin on detach.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.template

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment
import com.minolio.base.presentation.productlist.specialstore.sub.template.viewmodel.BrandStoreSubTemplateViewModel
import com.minolio.base.presentation.variabletemplate.VariableTemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AreaCode
import com.minolio.base.data.entity.specialstore.BrandStoreData
import unnamed.BrandStoreDelegate
import unnamed.BrandStoreDelegateControl
import unnamed.BrandStoreSubTemplateBinding
import unnamed.BundleDisplayMall
import unnamed.CategoryCallback
import unnamed.CategoryMenu
import com.melvetix.fragment.dc.ContaineeHost as ContaineeContainer
import unnamed.CurrentMenuData
import unnamed.DisplayUtils
import unnamed.FragmentUtils
import unnamed.IconColors
import kr.co.minolio.R
import unnamed.ListUtils
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.ParamData as RequestParams
import unnamed.ScreenTracker
import unnamed.StoreHeaderData
import unnamed.StoreType
import unnamed.SystemBarTheme
import unnamed.TopClickable

// ⚪️ 브랜드관 Sub Template Fragment
@AndroidEntryPoint
class BrandStoreSubTemplateFragment : Hilt_BrandStoreSubTemplateFragment(),
    ScreenTracker.TrackingHost,
    BrandStoreDelegateControl by BrandStoreDelegate() {
    /**
     * Set only in onCreateContaineeView, so bindMenuBar and updateMenuBar must not run before the
     * view exists.
     */
    private lateinit var brandstoreSubTemplateBinding: BrandStoreSubTemplateBinding

    /**
     * Created in onViewCreated, so it stays null until then; every use goes through a safe call.
     */
    private var containee: ContaineeContainer? = null
    /**
     * Starts from the top display mall and is replaced by setExtraBundle. The same bundle is
     * passed on to moveHome, showLeftMenu and moveSubMenu.
     */
    private var extraBundle: Bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
    private var webUrl: String? = null
    /**
     * Must be set by one of the newInstance factories before loadData runs, otherwise the lateinit
     * read throws.
     */
    private lateinit var reqPrams: RequestParams
    /**
     * Stays null unless applyHeaderTheme ran for an Exclusive store. onResumeFragment and the
     * category layer colors read it.
     */
    private var headerTheme: StoreHeaderData? = null

    val vm: BrandStoreSubTemplateViewModel by viewModels()

    /**
     * If the data is null or has no menu, the menu bar is left as it was.
     */
    private fun onBrandStoreChanged(brandStoreData: BrandStoreData?) {
        brandStoreData?.menu?.let { updateMenuBar(it) }
    }

    /**
     * Each emission replaces the content fragment with a fresh VariableTemplateFragment. The
     * fragment's arguments come from the menu link and the store id.
     */
    private fun onCurrentMenuChanged(currentData: CurrentMenuData?) {
        val menuTree = currentData?.menu

        if (currentData == null || menuTree == null) {
            return
        }

        val bundle = Bundle().apply {
            // Official stores leave dispSiteNo unset.
            if (brandStoreType !is StoreType.Official) {
                putString("dispSiteNo", "6005")
            }
            // The same link is sent under two keys, templateWebUrl and landingUrl.
            putString("templateWebUrl", menuTree.linkUrl)

            putString("landingUrl", menuTree.linkUrl)
            putString(
                "brandId",
                brandStoreId
            )
            BundleDisplayMall.putDisplayMall(this, displayMall)
        }
        // The trailing lambda receives the fragment that was set. Category data and the listener
        // are attached there, after creation, because a listener object cannot be put into the
        // Bundle.
        containee?.setContaineeFragmentByClassName(
            VariableTemplateFragment::class.java.name,
            childFragmentManager,
            bundle,
            null
        ) { fragment ->
            if (fragment is VariableTemplateFragment) {
                // The grandparent and parent click callbacks below do nothing; only a title click
                // opens the layer.
                fragment.setBrandStoreCategorySiblingData(currentData.categorySiblingData)
                fragment.setBrandStoreCategoryListener(object : CategoryMenu.CategoryClickListener {
                    override fun OnCategoryGrandParentClick(category: View?) {
                    }

                    override fun OnCategoryParentClick(category: View?) {
                    }

                    override fun OnCategoryTitleClick(category: View?, title: TextView?) {
                        ReactingLogger.sendReacting(
                            reactingDepth1, "카테고리", "카테고리_클릭"
                        )

                        // ✅ top 파라메터는 statusBar height 값을 빼서 계산.
                        val top = DisplayUtils.getLocationOnScreen(category).bottom - DisplayUtils.getStatusBarHeight(
                            activity
                        )
                        // Example: the category's bottom edge is at 400px on screen and the status
                        // bar is 60px, so the layer opens at top 340. It uses the header colors
                        // only when headerTheme is set.
                        val fragmentSelect =
                            CategorySelectFragment.newInstance(
                                displayMall,
                                top,
                                currentData.siblingList, headerTheme?.bgColor, headerTheme?.iconColor
                            )
                        fragmentSelect.setOnCategorySelectEventListener(object : CategoryCallback {
                            override fun categoryUnselected() {
                                // Clears the title's selected state when the layer closes without
                                // a choice.
                                title?.isSelected = false
                            }

                            // ⚪️ 선택 가능 카테고리 리스트 영역 콜백 수신 및 이동 처리.
                            override fun selectSiblingCategory(categoryIndex: Int) {
                                // An index outside siblingList gives null, so nothing is logged
                                // and nothing moves.
                                ListUtils.safeGet(currentData.siblingList, categoryIndex)?.let { ctg ->
                                    val dispCtgId = ctg.dispCtgId

                                    ReactingLogger.sendReacting(
                                        reactingDepth1,
                                        "카테고리",
                                        "카테고리_레이어_클릭"
                                    )

                                    moveSubMenu(extraBundle, ctg.menuType, dispCtgId, ctg.dispCtgLinkUrl)
                                }
                            }

                        })
                        // The layer is added as its own screen on the activity, not inside the
                        // containee.
                        FragmentUtils.addScreen(fragmentActivity, fragmentSelect)
                    }
                })
            }
        }

        // containee 의 RecyclerView 를 헤더 스크롤 대상으로 설정.
        containee?.getRecyclerViewFromFragment()?.let {
            // Points the header sliding behavior at the new content's list. If no RecyclerView is
            // found, the previous target stays.
            baseSlidingHelper.updateTarget(it)
        }
    }

    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Inflates with attachToParent false; the root is returned for the caller to attach.
        brandstoreSubTemplateBinding = BrandStoreSubTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        return brandstoreSubTemplateBinding.root
    }

    /**
     * Example: with existGnbYn false and an Official store, the result is true; any other type
     * gives false. If existGnbYn is true, useGnbYn decides alone.
     */
    fun isUseGnb(): Boolean {
        if (existGnbYn) {
            return useGnbYn
        }
        // Gnb 존재 여부가 없으면 브랜드관 타입으로 Gnb 사용 여부 결정.
        return when (brandStoreType) {
            is StoreType.Official -> true
            else -> false
        }
    }

    override fun loadData() {
        // Uses reqPrams as newInstance set it.
        vm.loadData(displayMall, brandStoreType, reqPrams)
    }

    fun bindMenuBar() {
        brandstoreSubTemplateBinding.menuBarView.apply {
            this.setDisplayMall(this@BrandStoreSubTemplateFragment.displayMall)
            this.bridgeCallback = this@BrandStoreSubTemplateFragment
            this.onLogoClicked = {
                moveHome(extraBundle)
            }
            // The logo callback is handed to showLeftMenu, so a logo tap inside the side menu also
            // goes home.
            this.onMenuClicked = { view, storeHeaderData ->
                showLeftMenu(
                    view,
                    storeHeaderData,
                    extraBundle,
                    this@BrandStoreSubTemplateFragment,
                    onLogoClicked
                )
            }
        }
    }

    fun observeLiveData() {
        // Tied to viewLifecycleOwner, so a recreated view registers again and receives the latest
        // values.
        vm.brandStoreLiveData.observe(viewLifecycleOwner) {
            onBrandStoreChanged(it)
        }
        vm.currentMenuMainLiveData.observe(viewLifecycleOwner) {
            onCurrentMenuChanged(it)
        }
    }

    override fun onDetach() {
        // Puts back the mall's default system bar colors that an Exclusive header may have
        // changed.
        SystemBarTheme.setSystemBarTheme(displayMall.origin)

        super.onDetach()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()

        // Reapplies the Exclusive header colors after returning to this screen; otherwise the mall
        // default is used.
        headerTheme?.let {
            IconColors.setHeaderSystemBarTheme(it.bgColor, it.iconColor)
        } ?: SystemBarTheme.setSystemBarTheme(displayMall.origin)
    }

    override fun onSelectedTrackingChild() {
        containee?.apply {
            // Screen tracking goes to the current child fragment, not to this host.
            val fragment = this.getContaineeFragment(childFragmentManager)
            if (fragment is BaseFragment) {
                ScreenTracker.get().sendTracking(fragment)
            }
        }
    }

    override fun onTopClick() {
        containee?.apply {
            // Forwards the top action only when the content fragment supports it.
            val fragment = this.getContaineeFragment(childFragmentManager)
            if (fragment is TopClickable) {
                (fragment as TopClickable).onTopClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(false)

        // Observers are registered before containee is created. LiveData delivers only once the
        // view lifecycle is started, which is after this method returns, so containee is set by
        // the first emission.
        observeLiveData()

        bindMenuBar()

        // 콘텐츠 로딩 실패 시 이전 화면으로 복귀.
        containee = ContaineeContainer(
            R.id.flContainer, this, null,
            object : ContaineeContainer.OnFailureListener {
                override fun onFailure() {
                    val handler = Handler(Looper.getMainLooper())
                    // Posting defers the back navigation until the current failure callback has
                    // returned on the main thread.
                    handler.post {
                        FragmentUtils.back(fragmentActivity)
                    }
                }
            }
        )
    }

    fun setExtraBundle(extraBundle: Bundle) {
        // Stores the bundle first, then hands the same instance to setBaseExtraData.
        setBaseExtraData(extraBundle.also { this.extraBundle = it })
    }

    fun updateMenuBar(headerData: StoreHeaderData?) {
        if (headerData != null) {
            applyHeaderTheme(headerData)
            // The header area code is sent only when reactingDepth1 is not blank; otherwise null
            // is passed.
            brandstoreSubTemplateBinding.menuBarView.setData(
                headerData,
                if (!reactingDepth1.isBlank()) AreaCode(reactingDepth1, "헤더") else null
            )
        }
    }

    fun applyHeaderTheme(headerData: StoreHeaderData) {
        // Only Exclusive (blossom) stores change the system bar colors and headerTheme here.
        if (brandStoreType !is StoreType.Exclusive) {
            return
        }
        // Saved so onResumeFragment and the category layer can reuse these colors later.
        headerTheme = headerData
        IconColors.setHeaderSystemBarTheme(headerData.bgColor, headerData.iconColor)
    }

    override fun isRemoveAsGroup(): Boolean = true

    companion object {
        /**
         * Builds reqPrams from brandStoreId and brandStoreType as they stand after setExtraBundle,
         * then decides GNB display from isUseGnb.
         */
        @JvmStatic
        fun newInstance(webUrl: String?, extraBundle: Bundle): BrandStoreSubTemplateFragment {
            val fragment = BrandStoreSubTemplateFragment()

            fragment.setExtraBundle(extraBundle)
            fragment.arguments = BaseFragment.createBundle(BundleDisplayMall.getDisplayMall(extraBundle))
            fragment.webUrl = webUrl

            fragment.reqPrams =
                RequestParams(fragment.brandStoreId, brandStoreType = fragment.brandStoreType, webUrl = webUrl)

            fragment.gnbOption.isDisplayGnb = fragment.isUseGnb()
            return fragment
        }

        /**
         * Uses the given parameters as they are and takes the store id and type from them. This
         * overrides the values set by setExtraBundle, so isUseGnb reads the type from paramData.
         */
        @JvmStatic
        fun newInstance(webUrl: String?, extraBundle: Bundle, paramData: RequestParams): BrandStoreSubTemplateFragment {
            val fragment = BrandStoreSubTemplateFragment()

            fragment.setExtraBundle(extraBundle)
            fragment.arguments = BaseFragment.createBundle(BundleDisplayMall.getDisplayMall(extraBundle))
            fragment.webUrl = webUrl

            fragment.reqPrams = paramData
            fragment.brandStoreId = paramData.spcshopId
            fragment.brandStoreType = paramData.brandStoreType

            fragment.gnbOption.isDisplayGnb = fragment.isUseGnb()
            return fragment
        }
    }
}
