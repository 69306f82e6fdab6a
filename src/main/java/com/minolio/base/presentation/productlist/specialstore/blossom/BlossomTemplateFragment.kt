/*
 * Hosts a brand-store screen whose body is a VariableTemplateFragment placed into a container
 * view, driven by the current menu that the view model emits. onCreateView3 starts observing that
 * menu and builds the container. Each emitted menu sets the header system bar, wires header
 * callbacks back into this fragment and swaps in a child built from the menu link. Store identity
 * and navigation calls are forwarded to a BaseDelegate. The last header colors applied are kept in
 * systemBarSavedState so onResumeFragment can restore them, falling back to the display mall's
 * theme when none are saved.
 */
package com.minolio.base.presentation.productlist.specialstore.blossom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.minolio.base.data.entity.specialstore.MenuTree
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GnbBlossomViewUiData
import com.minolio.base.presentation.productlist.specialstore.blossom.viewmodel.BlossomTemplateViewModel
import com.minolio.base.presentation.variabletemplate.VariableTemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import unnamed.BaseDelegate
import unnamed.BlossomTemplateContract
import unnamed.ParamData as BrandStoreArgs
import unnamed.BridgeCallback
import com.melvetix.fragment.dc.ContaineeHost as ContaineeContainer
import unnamed.CurrentMenuState
import unnamed.FragmentStack
import unnamed.LayoutIds
import unnamed.BundleDisplayMall as MallBundleUtil
import unnamed.MallManager
import unnamed.StoreHeaderData
import unnamed.StoreType
import unnamed.TopClickListener
import unnamed.ViewIds
import unnamed.IconColors.setHeaderSystemBarTheme
import unnamed.SystemBarTheme.setSystemBarTheme
import unnamed.getDisplayMall
import unnamed.getFragmentActivity

@AndroidEntryPoint
class BlossomTemplateFragment: Hilt_BlossomTemplateFragment() , BlossomTemplateContract {

    private val viewModel by viewModels<BlossomTemplateViewModel>()

    /**
     * Created in onCreateView3 and null before it, which is why every later use goes through a
     * safe call.
     */
    private var containeeContainer: ContaineeContainer? = null

    private var webUrl: String? = null
    /**
     * Set in newInstance; loadData falls back to a default BrandStoreArgs() when it is still null.
     */
    private var brandStoreArgs: BrandStoreArgs? = null

    /**
     * These contract properties keep no value of their own: every read and write goes to
     * baseDelegate. The getters only run after construction, so declaring the delegate further
     * down is fine.
     */
    override var brandStoreType: StoreType
        get() = baseDelegate.brandStoreType
        set(value) {
            baseDelegate.brandStoreType = value
        }
    override var brandStoreId: String
        get() = baseDelegate.brandStoreId
        set(value) {
            baseDelegate.brandStoreId = value
        }
    override var existGnbYn: Boolean
        get() = baseDelegate.existGnbYn
        set(value) {
            baseDelegate.existGnbYn = value
        }
    override var reactingDepth1: String
        get() = baseDelegate.reactingDepth1
        set(value) {
            baseDelegate.reactingDepth1 = value
        }
    override var useGnbYn: Boolean
        get() = baseDelegate.useGnbYn
        set(value) {
            baseDelegate.useGnbYn = value
        }

    private val baseDelegate = BaseDelegate()

    /**
     * Holds a bundle for the top display mall until newInstance replaces it with the caller's
     * bundle.
     */
    private var extraBundle: Bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
    /**
     * Also hands the bundle to the delegate, so both hold the same extras that later header
     * callbacks pass on.
     */
    private fun setExtraBundle(bundle: Bundle) {
        extraBundle = bundle
        setBaseExtraData(extraBundle)
    }

    /**
     * isEmpty is true when either field is blank. For example, bgColor "#ffffff" with iconType ""
     * counts as empty, so onResumeFragment falls back to the mall theme.
     */
    data class SystemBarSavedState(var bgColor: String = "", var iconType: String = "") {
        val isEmpty: Boolean
            get() = bgColor.isEmpty() || iconType.isEmpty()
    }

    var systemBarSavedState = SystemBarSavedState()

    /**
     * Observation is bound to viewLifecycleOwner, so menu updates stop when the view is destroyed.
     */
    override fun onCreateView3(inflater: LayoutInflater, root: ViewGroup): View {
        // ViewModel LiveData 옵저빙
        observeCurrentMenu()

        val view = inflater.inflate(LayoutIds.fragment_brandstore_container, root, false)
        containeeContainer = ContaineeContainer(
            ViewIds.flContainer,
            this,
            null,
            object : ContaineeContainer.Listener {
                // Back navigation is posted to the main looper, so it runs after the container's
                // failure callback has returned, not inside it.
                override fun onFailure() {
                    Handler(Looper.getMainLooper()).post { FragmentStack.back(getFragmentActivity())}
                }
            }
        )
        return view
    }

    /**
     * Receives the fragment explicitly; the only caller passes this.
     */
    private fun applyCurrentMenu(fragment: BlossomTemplateFragment, currentMenu: CurrentMenuState?) {
        currentMenu ?: return

        // 앱 시스템바 처리
        fragment.setBlossomHeaderSystemBarTheme(currentMenu.gnbBlossomViewUiData)

        // VariableTemplateFragment 교체 시 사용할 파라미터 설정
        val bundle = Bundle().apply {
            // Both keys carry the same menu link, and dispSiteNo is fixed for every menu.
            putString("templateWebUrl", currentMenu.menuCurrent.linkUrl)
            putString("landingUrl", currentMenu.menuCurrent.linkUrl)
            putString("dispSiteNo", "6005")
            putString("brandId", fragment.brandStoreId)
            MallBundleUtil.putDisplayMall(this, fragment.getDisplayMall())
        }

        // Header actions are routed back into this fragment. The menu click also passes the logo
        // callback, so the left menu can trigger the same reset as the logo.
        currentMenu.gnbBlossomViewUiData.onLogoClicked = fragment::clickLogo
        currentMenu.gnbBlossomViewUiData.onMenuClicked =
            { view, data -> fragment.showLeftMenu(view, data, fragment.extraBundle, fragment, currentMenu.gnbBlossomViewUiData.onLogoClicked) }
        currentMenu.gnbBlossomViewUiData.onSubMenuClicked = { menuTree ->
            fragment.moveSubMenu(fragment.extraBundle, menuTree)
        }
        currentMenu.gnbBlossomViewUiData.brandStoreId = fragment.brandStoreId
        currentMenu.gnbBlossomViewUiData.onFragmentBridgeCallback = fragment
        currentMenu.gnbBlossomViewUiData.onGnbHeaderSystemBar = fragment::setBlossomHeaderSystemBarTheme
        currentMenu.gnbBlossomViewUiData.onStickySystemBar = fragment::setStickyHeaderViewSystemBarTheme

        // Replaces the child with a VariableTemplateFragment built from the bundle above. The
        // callback hands the current menu to the new child and ignores any other fragment type.
        fragment.containeeContainer?.setContaineeFragmentByClassName(VariableTemplateFragment::class.java.name,
            fragment.childFragmentManager,
            bundle,
            null,
            { fragment -> when (val containee = fragment) {
                is VariableTemplateFragment -> containee.setBlossomViewHeaderUiData(currentMenu)
                else -> {}
            }}
        )

        // ScrollHelper로 스크롤 동기화
        fragment.containeeContainer?.getRecyclerViewFromFragment()?.let {
            // Points scroll syncing at the new child's RecyclerView; if none is found, the helper
            // keeps its previous target.
            fragment.getScrollHelper().updateTarget(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackingParam.usingLifeCycle = false
    }

    override fun onDetach() {
        // Restores the display mall's system bar on detach, so the header colors set here do not
        // carry over to the next screen.
        setSystemBarTheme(displayMall.origin)

        super.onDetach()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()

        // Header colors saved by applyHeaderTheme or the sticky header win; otherwise the mall's
        // default theme is applied.
        if (systemBarSavedState.isEmpty.not()) {
            setHeaderSystemBarTheme(systemBarSavedState.bgColor, systemBarSavedState.iconType)
        } else {
            setSystemBarTheme(displayMall.origin)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(webUrl: String?, extraBundle: Bundle): BlossomTemplateFragment {
            val f = BlossomTemplateFragment()

            f.setExtraBundle(extraBundle)
            f.arguments = BaseFragment.createBundle(MallBundleUtil.getDisplayMall(extraBundle))

            f.webUrl = webUrl
            f.brandStoreType = StoreType.Default()
            // brandStoreId is read here, after setExtraBundle has already passed the bundle to the
            // delegate.
            f.brandStoreArgs = BrandStoreArgs(f.brandStoreId)

            // Turns off the global navigation bar for this screen.
            f.gnbOptions.displayGnb = false

            return f
        }
    }

    override fun onTopClick() {
        // Returns quietly when there is no container or child; only children that implement
        // TopClickListener get the tap.
        val containeeFragment = containeeContainer?.getContaineeFragment(childFragmentManager) ?: return

        when(containeeFragment) {
            is TopClickListener -> containeeFragment.onTopClick()
            else -> {}
        }
    }

    private fun observeCurrentMenu() {
        viewModel.currentMenuLiveData.observe(viewLifecycleOwner) { currentMenu ->
            applyCurrentMenu(this, currentMenu)
        }
    }

    private fun applyHeaderTheme(blossomViewHeaderUiData: GnbBlossomViewUiData?, fragment: BlossomTemplateFragment) {
        // Applies the theme first, then saves it for onResumeFragment. The only caller has already
        // returned on null.
        setHeaderSystemBarTheme(blossomViewHeaderUiData!!.headerUiData.bgColor, blossomViewHeaderUiData.headerUiData.iconType)

        fragment.systemBarSavedState.bgColor = blossomViewHeaderUiData.headerUiData.bgColor
        fragment.systemBarSavedState.iconType = blossomViewHeaderUiData.headerUiData.iconType
    }

    fun setBlossomHeaderSystemBarTheme(blossomViewHeaderUiData: GnbBlossomViewUiData?) {
        blossomViewHeaderUiData ?: return

        // Posted to the view so the theme is applied once the view's queue runs. With no view,
        // nothing is applied and the saved state stays as it was.
        view?.post { applyHeaderTheme(blossomViewHeaderUiData, this) }
    }

    fun setStickyHeaderViewSystemBarTheme() {
        // A sticky header always uses a white bar with black icons, and it is saved like any other
        // header theme.
        setHeaderSystemBarTheme("#ffffff", "BLACK")

        systemBarSavedState.bgColor = "#ffffff"
        systemBarSavedState.iconType = "BLACK"
    }

    fun clickLogo(view: View?) {
        // The headers and the containee are reset before the old child is removed.
        // commitAllowingStateLoss lets the removal go through even after state is saved, and
        // loadData then triggers a fresh menu that adds a new child.
        resetHeader()
        resetContainee()
        // 기존 containee 제거
        containeeContainer?.getContaineeFragment(childFragmentManager)?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }
        // 데이터 새로 로드
        loadData()
    }

    override fun loadData() {
        // Loads the menu for the current display mall; the result arrives through
        // currentMenuLiveData.
        viewModel.loadData(displayMall, brandStoreArgs ?: BrandStoreArgs())
    }

    /**
     * Navigation and setup calls from here down forward unchanged to baseDelegate, which holds the
     * store state.
     */
    override fun moveHome(extraBundle: Bundle) {
        baseDelegate.moveHome(extraBundle)
    }

    override fun moveSubMenu(extraBundle: Bundle, menuTree: MenuTree) {
        baseDelegate.moveSubMenu(extraBundle, menuTree)
    }

    override fun moveSubMenu(extraBundle: Bundle, brandStoreType: String?, brandId: String?, url: String?) {
        baseDelegate.moveSubMenu(extraBundle, brandStoreType, brandId, url)
    }

    override fun moveSubCategoryFragment(site: String?, dispClsfNo: String?, extraBundle: Bundle, brandStoreType: StoreType) {
        baseDelegate.moveSubCategoryFragment(site, dispClsfNo, extraBundle, brandStoreType)
    }

    override fun moveSubMenuFragment(linkUrl: String, salestrNo: String?, gnfPushYn: String?, extraBundle: Bundle, brandStoreType: StoreType) {
        baseDelegate.moveSubMenuFragment(linkUrl, salestrNo, gnfPushYn, extraBundle, brandStoreType)
    }

    override fun updateBrandStoreId(brandStoreId: String?) {
        baseDelegate.updateBrandStoreId(brandStoreId)
    }

    override fun setBaseExtraData(bundle: Bundle) {
        baseDelegate.setBaseExtraData(bundle)
    }

    override fun setContaineeTemplateFragment(containeeContainer: ContaineeContainer?, childFm: FragmentManager, bundle: Bundle?, listener: Serializable?) {
        baseDelegate.setContaineeTemplateFragment(containeeContainer, childFm, bundle, listener)
    }

    override fun showLeftMenu(view: View, data: StoreHeaderData, extraBundle: Bundle, bridgeCallback: BridgeCallback, onLogoClicked: ((View) -> Unit)?) {
        baseDelegate.showLeftMenu(view, data, extraBundle, bridgeCallback, onLogoClicked)
    }

    /**
     * Always reports true; no branch changes it.
     */
    override val isRemoveAsGroup: Boolean
        get() = true

}
