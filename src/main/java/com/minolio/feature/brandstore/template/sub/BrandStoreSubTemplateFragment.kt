/*
 * Shows a brand store sub page, with a menu bar on top and a TemplateFragment hosted in a child
 * container below it. It is built through newInstance, which wraps it in a
 * GnbAppBarContainerFragment carrying BrandStoreParamData. onCreateView reads that data back from
 * the parent before inflating the layout and creating the ContaineeHost. After loadData asks the
 * view model to load, two LiveData observers react: one fills the menu bar, and the other swaps in
 * a new TemplateFragment for the current menu and rebuilds the reacting log builder. The
 * BrandStoreHost overrides delegate to one BrandStoreHelper instance.
 */
package com.minolio.feature.brandstore.template.sub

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
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.template.sub.viewmodel.BrandStoreSubTemplateViewModel
import com.minolio.feature.template.presentation.TemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.BrandStoreHelper
import unnamed.BrandStoreHost
import unnamed.BrandStoreMenuHeaderUiData
import unnamed.BrandStoreParamData
import unnamed.BrandStoreSubTemplateBinding
import unnamed.BrandStoreSubTemplateStoreData
import unnamed.BrandStoreUtils
import unnamed.ChildFragmentPagerBinder
import unnamed.CommType
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.FragmentStackManager2
import unnamed.ListItemState
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.ViewIds
import unnamed.putDisplayMall

@AndroidEntryPoint
class BrandStoreSubTemplateFragment : Hilt_BrandStoreSubTemplateFragment(), BrandStoreHost {

    @Inject
    lateinit var repository: FamilyHeaderRepository

    //BrandStore 영역 로직 - Start
    private val helper: BrandStoreHelper = BrandStoreHelper()

    override var brandStoreInfo: BrandStoreInfo
        get() = helper.brandStoreInfo
        set(value) {
            helper.brandStoreInfo = value
        }

    override var fragment: WeakReference<Fragment>?
        get() = helper.fragment
        set(value) {
            helper.fragment = value
        }

    override val containeeBrandStoreHelper: ChildFragmentPagerBinder
        get() = helper.containeeBrandStoreHelper

    override fun setInitUpdateTargetRecyclerView(targetFragment: Fragment?) {
        helper.setInitUpdateTargetRecyclerView(targetFragment)
    }

    /**
     * Always true for this screen.
     */
    override fun isRemoveAsGroup(): Boolean {
        return true
    }

    override fun updateTargetRecyclerView(childFragment: Fragment?) {
        helper.updateTargetRecyclerView(childFragment)
    }

    override fun setBaseExtraData(bundle: Bundle) {
        helper.setBaseExtraData(bundle)
    }

    override fun setContaineeTemplateFragment(
        containeeHost: ContaineeHost?,
        childFm: FragmentManager,
        bundle: Bundle?,
        ext: Serializable?
    ) {
        helper.setContaineeTemplateFragment(containeeHost, childFm, bundle, ext)
    }

    override fun updateBrandStoreId(id: String?) {
        helper.updateBrandStoreId(id)
    }

    override fun moveHome(extra: Bundle) {
        helper.moveHome(extra)
    }
    //BrandStore 영역 로직 - End

    private val alertHelper: DtlCodeHandler = DtlCodeHandler()

    /**
     * Assigned in onCreateView, so touching it earlier throws.
     */
    private lateinit var binding: BrandStoreSubTemplateBinding
    /**
     * The view model is created lazily on first access, and the factory hands it storeExtraData as
     * it stands at that moment. storeExtraData therefore has to be set before that first access,
     * which onCreateView does when the parent supplies it.
     */
    private val viewModel: BrandStoreSubTemplateViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BrandStoreSubTemplateViewModel(
                    repository,
                    storeExtraData,
                    alertHelper,
                    this@BrandStoreSubTemplateFragment
                ) as T
            }
        }
    }

    /**
     * Created in onCreateView. Until then it is null, and the safe calls on it in this class do
     * nothing.
     */
    private var containeeHelper: ContaineeHost? = null

    private var storeExtraData : BrandStoreParamData? = null

    private var menuBarData: MenuBarUiData? = null

    /**
     * Null until the first menu emission reaches currentMenuMainLiveData, and replaced on each
     * later emission.
     */
    private var reactingBuilder : ReactingLogProvider? = null

    /**
     * Returns the hosted TemplateFragment when the container holds one, and otherwise falls back
     * to this fragment, so callers get a ScreenContext either way.
     */
    private fun findTemplateFragment(): ScreenContext {
        return containeeHelper?.getContaineeFragment(childFragmentManager) as? TemplateFragment?:this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackingParam.isUsingLifeCycle = false
        bindMenuBarCallback()
        observeLiveData()
    }

    private fun bindMenuBarCallback() {
        with(binding) {
            vMenuBar.setCallback(object : BrandStoreMenuBar.MenuBarCallback {
                override fun onClickLogo() {
                    //홈 이동

                    arguments?.let { moveHome(it) }
                }
            })
        }
    }

    override fun loadData() {
        //데이터 Init
        viewModel.loadInit()
    }

    private fun observeLiveData() {
        // Read once when the observers are registered, so the log codes below use the mall in
        // effect at that time.
        val isHomePlus = displayMall.isEmartMallOrGrocery
        //BrandStore Menu 로딩 완료
        with(viewModel.brandStoreLiveData) {
            observe(viewLifecycleOwner, { brandStoreMenuHeaderUiData: BrandStoreMenuHeaderUiData? ->
                //alert 얼럿 처리 (리던 표시되기 전에)
                alertHelper.showAlertIfErrMsgExist()
                // A null emission skips the menu bar update, but the alert check above still runs.
                if (brandStoreMenuHeaderUiData != null) {
                    //set BrandStore Menu Data
                    brandStoreMenuHeaderUiData.menuBarUiData.logData =
                        reactingBuilder?.makeDefaultReactBuilder(
                            if(isHomePlus) when(brandStoreInfo.storeType){
                                // In the mall-or-grocery branch, only NORMAL gets a code and every
                                // other store type gets an empty string. The outer else uses one
                                // fixed code whatever the store type. While reactingBuilder is
                                // null, logData becomes null.
                                BrandStoreDisplayPolicy.NORMAL -> "00148_000000090"
                                else -> ""
                            } else "00042_000000090",
                            ReactingLogData.DtlInfo("text")
                        )?.get()

                    // Follows the same pattern for the selection area. Nothing is set when
                    // selectionUiData is null.
                    brandStoreMenuHeaderUiData.menuBarUiData.selectionUiData?.logData = reactingBuilder?.run {
                       makeDefaultReactBuilder(
                            if(isHomePlus) when(brandStoreInfo.storeType){
                                BrandStoreDisplayPolicy.NORMAL -> "00148_000000603"
                                else -> ""
                            } else "00013_000000002",
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    }

                    updateMenuBar(brandStoreMenuHeaderUiData.menuBarUiData)
                }
            })
        }

        //BrandStore Menu 정보로 Template WebUrl 생성 및 Template Fragment 생성
        with(viewModel.currentMenuMainLiveData) {
            observe(viewLifecycleOwner, { menuMainUiData: BrandStoreSubTemplateStoreData? ->
                val menu = menuMainUiData?.menu
                // Without a menu nothing is replaced, and the previous template stays.
                if (menu != null) {
                    // The new TemplateFragment receives the menu link as template URL, the landing
                    // URL from BrandStoreParamData and the current store id.
                    val args = Bundle()
                    args.putString("templateWebUrl", menu.linkUrl)
                    args.putString("landingUrl", storeExtraData?.linkUrl)
                    args.putString("brandId", brandStoreInfo.storeId)
                    args.putDisplayMall(displayMall)

                    // Replaces the container content by class name. The lambda receives the
                    // created fragment so the header can be set on it.
                    containeeHelper?.setContaineeFragmentByClassName(
                        TemplateFragment::class.java.getName(),
                        childFragmentManager,
                        args,
                        null
                    ) { f: Fragment ->
                        if (f is TemplateFragment) {
                            //convoy
                            val store = menuMainUiData
                            // BARO_QUICK stores get no convoy header; every other store type gets
                            // the menu's sibling data as a navigation item.
                            if(brandStoreInfo.storeType != BrandStoreDisplayPolicy.BARO_QUICK){
                                //apply convoy header
                                f.convoyHeaderData =
                                    ListItemState.MenuNavigationItem(store?.siblingUiData)
                            }
                        }
                    }

                    //데이터 변경시
                    reactingBuilder = ReactingLogProvider(findTemplateFragment())
                    // Rebuilt after the containee is set, around whatever findTemplateFragment
                    // returns at this point, and tagged with the current store id.
                    reactingBuilder?.setCommTypeAndId(CommType.SPCSHOP, brandStoreInfo.storeId)

                    // Points the brand store helper at the fragment now in the container.
                    updateTargetRecyclerView(
                        containeeHelper?.getContaineeFragment(childFragmentManager)
                    )
                }
            })
        }
    }

    /**
     * @param menuBarData 매장별 메뉴바 데이터
     */
    private fun updateMenuBar(menuBarData:MenuBarUiData?){
        // Null data leaves the menu bar and the saved colours unchanged.
        menuBarData ?: return
        applyMenuBarData(menuBarData)
        binding.vMenuBar.setData(menuBarData,findTemplateFragment(),brandStoreInfo)
    }

    private fun applyMenuBarData(menuBarData: MenuBarUiData){
        // Kept so that onResumeFragment can reapply the colours later.
        this.menuBarData = menuBarData
        BrandStoreUtils.setSystemBarTheme(this.menuBarData?.bgColor,menuBarData.iconColor)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers this fragment as the initial target before the arguments and layout are set
        // up.
        setInitUpdateTargetRecyclerView(this)

        val args = arguments
        if (args != null) {
            setBaseExtraData(args)

            val parentFragment = parentFragment
            //for gnb BrandStoreData
            if(parentFragment is GnbAppBarContainerFragment){
                (parentFragment.extraData as? BrandStoreParamData)?.let {
                    // These are filled only when the parent is a GnbAppBarContainerFragment whose
                    // extra is BrandStoreParamData, as newInstance builds it. Otherwise they keep
                    // their defaults.
                    storeExtraData = it
                    brandStoreInfo = it.brandStoreInfo
                }
            }
        }

        binding = BrandStoreSubTemplateBinding.inflate(LayoutInflater.from(context), container, false)

        // Hosts child fragments in the flContainer view of this fragment.
        containeeHelper = ContaineeHost(ViewIds.flContainer,
            this,
            null, object : ContaineeHost.FailureCallback{
                override fun onFailure() {
                    // Posted to the main looper so the back navigation runs in a later message,
                    // not inside the failure callback.
                    Handler(Looper.getMainLooper()).post {
                        FragmentStackManager2.back(fragmentActivity)
                    }
                }
            })

        return binding.root
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Before any menu data arrives there is nothing to reapply.
        menuBarData?.let {
            BrandStoreUtils.setSystemBarTheme(it.bgColor, it.iconColor)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle, brandStoreInfo: BrandStoreInfo, linkUrl: String?) : GnbAppBarContainerFragment {

            // Stored under a fixed key in the caller's bundle, which is changed in place and
            // passed on.
            args.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            // The wrapper shows no GNB and carries BrandStoreParamData, which onCreateView reads
            // back through parentFragment.
            return GnbAppBarContainerFragment.newInstance(
                BrandStoreSubTemplateFragment::class.java.getName(),
                args,
                GnbOption.Builder().setDisplayGnb(false).build(),
                BrandStoreParamData(brandStoreInfo,linkUrl)
            )
        }
    }
}
