/*
 * Hosts a brand store screen whose content is a child TemplateFragment driven by header data from
 * BlossomTemplateViewModel. newInstance places the screen inside a GnbAppBarContainerFragment, and
 * onCreateView reads the launch parameters back from that parent and builds the ContaineeHost for
 * the child container. Each header emission from the view model sets the system bar theme,
 * attaches a TemplateFragment with a fresh argument bundle, wires its callbacks and attaches log
 * data. The BrandStoreHost calls are delegated to BrandStoreHelper. The last system bar theme is
 * kept so onResumeFragment can restore it.
 */
package com.minolio.feature.brandstore.template.blossom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.melvetix.fragment.dc.ContaineeHost
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.template.blossom.viewmodel.BlossomTemplateViewModel
import com.minolio.feature.template.presentation.TemplateFragment
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.BackFragmentHelper
import unnamed.BlossomViewHeaderUiData as BlossomHeaderUiData
import unnamed.BrandStoreHelper
import unnamed.BrandStoreHost
import unnamed.BrandStoreParamData
import unnamed.ChildFragmentPagerBinder
import unnamed.CommType
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.FragmentStackManager2
import unnamed.GnbBlossomViewUiData
import unnamed.LayoutIds
import unnamed.ListItemState
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.BrandStoreUtils as SystemBarThemeManager
import unnamed.ViewIds
import unnamed.putDisplayMall

class BlossomTemplateFragment :
    Hilt_BlossomTemplateFragment(),
    BrandStoreHost {

    /**
     * Mutable so that applySystemBarTheme can update the single instance in place instead of
     * replacing it.
     */
    data class SystemBarState(
        var bgColor: String = "",
        var iconType: String = ""
    ) {
        /**
         * True when either value is still unset, so onResumeFragment only reapplies a theme that
         * has both a background colour and an icon type.
         */
        fun isEmpty() = bgColor.isEmpty() || iconType.isEmpty()
        override fun toString(): String = "SystemBarSavedState(bgColor=$bgColor, iconType=$iconType)"
    }

    companion object {
        /**
         * Brand info goes into the bundle, and BrandStoreParamData goes in as the container's
         * extra data, which onCreateView later reads from the parent fragment; the global
         * navigation bar is turned off for this screen.
         */
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            brandStoreInfo: BrandStoreInfo,
            webUrl: String? = null
        ): GnbAppBarContainerFragment {
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            return GnbAppBarContainerFragment.newInstance(
                BlossomTemplateFragment::class.java.name,
                bundle,
                GnbOption.Builder().setDisplayGnb(false).build(),
                BrandStoreParamData(brandStoreInfo, webUrl)
            )
        }
    }

    private val fragmentHelper: BrandStoreHelper = BrandStoreHelper()

    private val alertHelper: DtlCodeHandler = DtlCodeHandler()

    /**
     * The factory runs on first access and captures repository and launchExtra at that moment, so
     * repository must be assigned and launchExtra set beforehand; the first access normally
     * happens in onViewCreated, after onCreateView has filled launchExtra.
     */
    private val viewModel: BlossomTemplateViewModel by viewModels<BlossomTemplateViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = BlossomTemplateViewModel(
                repository,
                launchExtra,
                alertHelper,
                this@BlossomTemplateFragment
            ) as T
        }
    }

    // Last header system bar theme, reapplied when the fragment resumes.
    private var systemBarState = SystemBarState()

    lateinit var repository: FamilyHeaderRepository

    /**
     * Created in onCreateView, so before that every call that goes through it, such as
     * isRemoveAsGroup or removeContaineeAndReload, sees null and does nothing.
     */
    private var containeeHelper: ContaineeHost? = null

    private var launchExtra: BrandStoreParamData? = null

    /**
     * Rebuilt on every header bind, so it always refers to the screen context resolved at that
     * bind.
     */
    private var reactingBuilder: ReactingLogProvider? = null

    override var brandStoreInfo: BrandStoreInfo
        get() = fragmentHelper.brandStoreInfo
        set(value) {
            fragmentHelper.brandStoreInfo = value
        }

    override val containeeBrandStoreHelper: ChildFragmentPagerBinder
        get() = fragmentHelper.containeeBrandStoreHelper

    override var fragment: WeakReference<Fragment>?
        get() = fragmentHelper.fragment
        set(value) {
            fragmentHelper.fragment = value
        }

    override fun setContaineeTemplateFragment(
        helper: ContaineeHost?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    ) {
        fragmentHelper.setContaineeTemplateFragment(helper, childFm, extraBundle, iSerializable)
    }

    /**
     * Grouped back-removal depends on whichever child fragment is currently shown in the
     * container.
     */
    override fun isRemoveAsGroup(): Boolean = BackFragmentHelper.isContainerRemoveAsGroup(
        containeeHelper?.getContaineeFragment(childFragmentManager)
    )

    override fun updateBrandStoreId(brandStoreId: String?) {
        fragmentHelper.updateBrandStoreId(brandStoreId)
    }

    override fun setInitUpdateTargetRecyclerView(fragment: Fragment?) {
        fragmentHelper.setInitUpdateTargetRecyclerView(fragment)
    }

    override fun updateTargetRecyclerView(fragment: Fragment?) {
        fragmentHelper.updateTargetRecyclerView(fragment)
    }

    override fun moveHome(extraBundle: Bundle) {
        fragmentHelper.moveHome(extraBundle)
    }

    override fun setBaseExtraData(bundle: Bundle) {
        fragmentHelper.setBaseExtraData(bundle)
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setInitUpdateTargetRecyclerView(this@BlossomTemplateFragment)

        // launchExtra is taken only when the parent is a GnbAppBarContainerFragment whose extra
        // data is BrandStoreParamData; otherwise it stays null and the view model receives null.
        arguments?.let { args ->
            setBaseExtraData(args)
            (parentFragment as? GnbAppBarContainerFragment)?.extraData?.let {
                if (it is BrandStoreParamData) launchExtra = it
            }
        }

        val view = inflater.inflate(
            LayoutIds.fragment_brand_store_template_blossom,
            container,
            false
        )

        // On failure, going back is posted to the main looper so it runs as a later message rather
        // than inside the failing call.
        containeeHelper = ContaineeHost(
            ViewIds.flContainer,
            this,
            null,
            object : ContaineeHost.FailureCallback {
                override fun onFailure() {
                    Handler(Looper.getMainLooper()).post {
                        FragmentStackManager2.back(fragmentActivity)
                    }
                }
            }
        )

        return view
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Restores the theme recorded by applySystemBarTheme, because another screen may have
        // changed the system bars while this one was in the background.
        if (!systemBarState.isEmpty()) {
            SystemBarThemeManager.setSystemBarTheme(
                systemBarState.bgColor,
                systemBarState.iconType
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(false)
        observeHeaderLiveData()
    }

    private fun observeHeaderLiveData() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered again when a new view is created.
        viewModel.headerLiveData.observe(viewLifecycleOwner) { headerViewData ->
            bindHeaderData(headerViewData)
        }
    }

    private fun bindHeaderData(headerViewData: BlossomHeaderUiData?) {
        // Runs before the null check, so a pending error message is still shown when the header
        // data is null.
        alertHelper.showAlertIfErrMsgExist()

        if (headerViewData == null) return

        setBlossomHeaderSystemBarTheme(headerViewData.gnbBlossomViewUiData)

        // Inside run, this is the new Bundle, so these values become the child's arguments; both
        // URL keys carry the current menu's link and are null when there is no current menu.
        Bundle().run {
            putString("templateWebUrl", headerViewData.menuCurrent?.linkUrl)
            putString("landingUrl", headerViewData.menuCurrent?.linkUrl)
            putString("dispSiteNo", "6005")
            putString("brandId", brandStoreInfo.storeId)
            putDisplayMall(displayMall)

            containeeHelper?.setContaineeFragmentByClassName(
                TemplateFragment::class.java.name,
                childFragmentManager,
                this,
                null
            ) { fragment ->
                bindContaineeFragment(headerViewData, fragment)
            }
        }

        // Uses the attached TemplateFragment as the screen context when there is one, otherwise
        // this fragment.
        reactingBuilder = ReactingLogProvider(resolveTemplateFragment()).apply {
            setCommTypeAndId(CommType.SPCSHOP, brandStoreInfo.storeId)
        }

        headerViewData.gnbBlossomViewUiData.menuBarUiData.logData =
            reactingBuilder?.makeDefaultReactBuilder(
                "00042_000000090",
                ReactingLogData.DtlInfo("text")
            )?.get()

        // Skipped when the menu bar has no selection data.
        headerViewData.gnbBlossomViewUiData.menuBarUiData.selectionUiData?.logData =
            reactingBuilder?.makeDefaultReactBuilder(
                "00013_000000002",
                ReactingLogData.DtlInfo("text")
            )?.get()

        // Points the recycler view target at whichever child the container holds after the bind.
        updateTargetRecyclerView(
            containeeHelper?.getContaineeFragment(childFragmentManager)
        )
    }

    /**
     * Only a TemplateFragment gets wired up; any other fragment is left as it is.
     */
    private fun bindContaineeFragment(
        headerViewData: BlossomHeaderUiData,
        fragment: Fragment
    ) = when (fragment) {
        is TemplateFragment -> {
            with(headerViewData.gnbBlossomViewUiData) {
                // A logo click and the header item's own callback both lead to the same reload
                // path.
                onLogoClicked = {
                    removeContaineeAndReload()
                }
                brandStoreId = brandStoreInfo.storeId
                // Both system bar callbacks go through setBlossomHeaderSystemBarTheme, so their
                // themes are also recorded for restoring on resume.
                onGnbHeaderSystemBar = {
                    setBlossomHeaderSystemBarTheme(it)
                }
                onStickySystemBar = {
                    setBlossomHeaderSystemBarTheme(it)
                }
            }
            fragment.setConvoyHeaderData(
                ListItemState.SimpleDataItem(headerViewData) {
                    removeContaineeAndReload()
                }
            )
        }
        else -> { }
    }

    /**
     * The reload clears the current child so that the next header emission from loadInit attaches
     * a new TemplateFragment.
     */
    private fun removeContaineeAndReload() {
        (parentFragment as? GnbAppBarContainerFragment)?.resetSlidingHelper()

        containeeHelper?.let { helper ->
            helper.getContaineeFragment(childFragmentManager)?.let { containee ->
                with(childFragmentManager) {
                    // commitAllowingStateLoss lets the removal go through even after the state has
                    // been saved, where a plain commit would throw.
                    beginTransaction()
                        .remove(containee)
                        .commitAllowingStateLoss()
                }
            }
        }

        loadData()
    }

    /**
     * Falls back to this fragment whenever no TemplateFragment child is present.
     */
    fun resolveTemplateFragment(): ScreenContext {
        val containee = containeeHelper?.getContaineeFragment(childFragmentManager)
        return (containee as? TemplateFragment) ?: this@BlossomTemplateFragment
    }

    /**
     * Applies the theme and also records it in systemBarState, which is what onResumeFragment
     * reads back.
     */
    private fun applySystemBarTheme(data: GnbBlossomViewUiData) {
        SystemBarThemeManager.setSystemBarTheme(
            data.headerUiData.bgColor,
            data.headerUiData.iconType
        )
        systemBarState.apply {
            bgColor = data.headerUiData.bgColor
            iconType = data.headerUiData.iconType
        }
    }

    /**
     * Null data is ignored. The update is posted to the view, so it does nothing when there is no
     * view, and in that case the theme is not recorded either.
     */
    fun setBlossomHeaderSystemBarTheme(data: GnbBlossomViewUiData?) {
        data ?: return
        view?.post { applySystemBarTheme(data) }
    }
}
