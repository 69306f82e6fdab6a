/*
 * Builds a brand store screen from a menu bar at the top and a tab strip whose entries come from
 * BaroQuickViewModel. onCreate reads the BrandStoreInfo argument, and the lazily built view model
 * takes its storeId from whatever that field holds when the view model is first accessed. After
 * the view exists, setupMenuBar wires the logo and menu callbacks and observeTabSelection logs tab
 * clicks. observeHeaderData turns each header emission into a BrandMenuBarState that colours the
 * tab layout, status bar and menu bar, then passes the menu list back through setTabList.
 * configureTab later reads that list by position and styles each tab with the last stored
 * presenter.
 */
package com.minolio.feature.brandstore.template.baroquick

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.setup.data.MenuListDiData
import com.environs.SsgApplication
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.tabs.TabLayout
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.stackpager.StackPagerContainerFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment
import com.minolio.feature.brandstore.template.baroquick.viewmodel.BaroQuickViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.BaroQuickDefinedMenuInfo
import unnamed.BaroQuickRepository
import unnamed.BrandMenuBarState
import unnamed.BrandStoreUtils as BrandStoreInfoParser
import kr.co.minolio.R
import unnamed.LayoutIds
import unnamed.MainTabBinding
import unnamed.ReactingLogHelper
import unnamed.ScreenTracker
import unnamed.SystemBarColorHelper
import unnamed.FragmentStackManager2.addScreen
import unnamed.getLandingUrl
import unnamed.getParcelableOrNull
import unnamed.isTrueY
import unnamed.FrescoImageLoader.loadImage
import unnamed.safeGet
import unnamed.sendReacting
import unnamed.stopAnimatable

@AndroidEntryPoint
class BaroQuickFragment : Hilt_BaroQuickFragment() {

    companion object {
        /**
         * The caller's bundle is changed in place by adding the store info, and the key must match
         * the one onCreate reads back.
         */
        fun newInstance(bundle: Bundle, brandStoreInfo: BrandStoreInfo): StackPagerContainerFragment {
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            return StackPagerContainerFragment.newInstance(BaroQuickFragment::class.java, bundle)
        }
    }

    @Inject lateinit var repository: BaroQuickRepository

    /**
     * Stays null if the argument is absent, and then the view model receives a null storeId.
     */
    private var brandStoreInfo: BrandStoreInfo? = null
    private var menuBar: BrandStoreMenuBar? = null
    /**
     * Holds the presenter from the latest header emission. Before the first emission it is null,
     * so tabs configured then keep their default colours and onChangeStatusBarTheme returns false.
     */
    private var headerPresenter: BrandMenuBarState? = null

    override val iMenuInfo = BaroQuickDefinedMenuInfo
    private val reactingLogger = ReactingLogHelper(this)

    /**
     * A custom factory is needed because the view model takes the fragment, the injected
     * repository and the store id. Since viewModels is lazy, create runs on first access and
     * captures brandStoreInfo as it is at that moment.
     */
    override val viewModel: BaroQuickViewModel by viewModels<BaroQuickViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return BaroQuickViewModel(
                    this@BaroQuickFragment,
                    repository,
                    brandStoreInfo?.storeId
                ) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.setUsingLifeCycle(true)

        // StackPagerContainerFragment에 arguments로 전달된 매장 정보
        this.brandStoreInfo = arguments?.getParcelableOrNull("BUNDLE_KEY_BRAND_STORE_INFO", BrandStoreInfo::class.java)

        // 매장 정보의 inflowSiteNo는 랜딩 URL에서 전달 받은 값으로 갱신
        brandStoreInfo?.inflowSiteNo = AppConfig.getInstance().getDispSiteNoFromUrl(arguments?.getLandingUrl())
    }

    override fun onCreateGnbView(inflater: LayoutInflater, container: ViewGroup?): View {
        // 브랜드스토어 메뉴바(GNB) 구성.
        menuBar = BrandStoreMenuBar(requireContext())
        return menuBar!!
    }

    override fun onCreateTabView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(LayoutIds.view_brand_store_stack_tablayout, container, false) as TabLayout
    }

    override fun onResumeOption() {
        super.onResumeOption()
        ScreenTracker.get().autoScreenTracking(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenuBar()
        observeTabSelection()
        observeHeaderData()
    }

    private fun observeHeaderData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips the empty start state, and each pair holds the header data and
            // the tab menu list. Collection runs in the view lifecycle scope, so it ends when the
            // view is destroyed.
            viewModel.headerState.filterNotNull().collect { (headerData, menuData) ->
                headerData.logData = reactingLogger.getReactingLogData()
                applyHeaderData(headerData)
                applyTabList(menuData)
            }
        }
    }

    private fun applyHeaderData(headerData: MenuBarUiData) {
        val presenter = BrandMenuBarState(headerData)

        // The tab layout is recoloured before the presenter is stored, so tabs built afterwards in
        // configureTab use the same theme.
        tabLayout?.setBackgroundColor(presenter.getBackgroundColor())
        headerPresenter = presenter
        // The status bar is recoloured only while the fragment reports itself resumed; a false or
        // null value leaves the system bars untouched.
        if (isResumeFragment().value == true)
            onChangeStatusBarTheme()
        menuBar?.setData(headerData, this, brandStoreInfo)
    }

    private fun applyTabList(menuData: ArrayList<MenuListDiData>) {
        viewModel.setTabList(menuData)
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    /**
     * Returns true only when both bgColor and iconColor are present; the return inside the nested
     * let exits the whole method.
     */
    override fun onChangeStatusBarTheme(): Boolean {
        headerPresenter?.data?.bgColor?.let { bgColor ->
            headerPresenter?.data?.iconColor?.let { iconColor ->
                BrandStoreInfoParser.setSystemBarTheme(bgColor, iconColor)
                return true
            }
        }
        return false
    }

    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabView = LayoutInflater.from(context).inflate(
            LayoutIds.view_mall_main_tab, tabLayout, false
        )

        // The value is null when the tab list has not been set yet, and then the tab shows a text
        // view with no text.
        val menuData = viewModel.getTabList().value?.get(position)
        val binding = MainTabBinding.bind(tabView)

        if (menuData == null || menuData.banrImgNm.isNullOrEmpty()) {
            binding.tvMenuNm.apply {
                visibility = View.VISIBLE
                text = menuData?.menuDispNm
            }
        } else {
            // 이미지 노출
            binding.tvMenuNm.visibility = View.VISIBLE
            binding.tvMenuNm.text = menuData.menuDispNm
            binding.sdMenuImg.run sdMenuImg@{
                visibility = View.VISIBLE

                // 이미지 비율값 계산.
                menuData.banrImgSize?.let {
                    // A size such as "3:1" splits into "3" and "1", which gives a ratio of 3.0. A
                    // ratio is set only when both parts are non-null. Text that is not a number
                    // throws, which is caught, so the aspect ratio stays at its previous value.
                    val split = it.split(":")
                    if (split.isNotEmpty()) {
                        val w = safeGet(split, 0)
                        val h = safeGet(split, 1)

                        if (w != null && h != null) {
                            try {
                                aspectRatio = w.toFloat() / h.toFloat()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // 이미지/애니메이션 이미지 노출.
                loadImage(
                    0,
                    this@sdMenuImg,
                    menuData.banrImgNm.orEmpty(),
                    null,
                    object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            // The name text remains visible while the image loads and is hidden
                            // only once the final image is set.
                            binding.tvMenuNm.visibility = View.GONE

                            // With no ratio from banrImgSize, the loaded image's size is used
                            // instead, e.g. 120 by 40 gives 3.0.
                            if (this@sdMenuImg.aspectRatio == 0.0F && imageInfo != null) {
                                this@sdMenuImg.aspectRatio = (imageInfo.width.toFloat() / imageInfo.height.toFloat())
                            }

                            // 화면이 재개 상태가 아니면 애니메이션 정지
                            if (isResumeFragment().value == false) {
                                // The stop is posted to run after the current frame, and it
                                // happens only when the resume state is exactly false.
                                this@sdMenuImg.post { this@sdMenuImg.stopAnimatable() }
                            }
                        }
                    }
                )
            }
        }

        // A "Y"-style flag shows the new-menu icon tinted with the red colour resource; any other
        // value hides it.
        val newIconVisibility = if (menuData?.expsrMenuYn.isTrueY()) {
            ImageViewCompat.setImageTintList(
                binding.vNewIcon,
                ColorStateList.valueOf(ContextCompat.getColor(SsgApplication.getContext(), R.color.color_ff3e3e))
            )
            View.VISIBLE
        } else View.GONE

        // 테마 색상 업데이트
        headerPresenter?.let { presenter ->
            binding.tvMenuNm.setTextColor(ColorStateList.valueOf(presenter.getIconColor()))
            binding.vIndicator.setBackgroundColor(presenter.getIconColor())
            binding.vBar.setBackgroundColor(presenter.getBackgroundColor())
        }
        binding.vNewIcon.visibility = newIconVisibility

        // tab.text is set as well as the custom view because the selection listener logs tab.text.
        tab.text = menuData?.menuDispNm
        tab.customView = tabView
    }

    private fun setupMenuBar() {
        menuBar?.let { bar ->
            bar.setCallback(object : BrandStoreMenuBar.MenuBarCallback {
                override fun onOpenMenuLayer(): Boolean {
                    // LNB 노출
                    val context = SsgApplication.sActivityContext
                    val bundle = BaseFragment.createBundle(this@BaroQuickFragment.displayMall)
                    // apply changes the shared brandStoreInfo itself, refreshing inflowSiteNo from
                    // the landing URL again before the LNB receives it. If no info exists, null is
                    // passed.
                    val info = brandStoreInfo?.apply {
                        inflowSiteNo = AppConfig.getInstance().getDispSiteNoFromUrl(this@BaroQuickFragment.arguments?.getLandingUrl())
                    }
                    addScreen(context, BaroQuickLnbFragment.newInstance(bundle, info))
                    // The system bar colours are reset from the menu bar's resources after the LNB
                    // screen is added.
                    SystemBarColorHelper.setSystemBarColor(bar.resources)
                    return true
                }

                override fun onClickLogo() {
                    // The logo click is logged first, and then the view model is asked to refresh
                    // its data.
                    sendReacting("t00060", reactingLogger.getReactingLogData(), UnitTextInfo("tarea_addt_val", "로고"))
                    viewModel.refreshData()
                }
            })
        }
    }

    private fun observeTabSelection() {
        // Each selected tab is logged with its text. A null tab logs the string "null", because
        // toString on a null value returns that.
        addTabSelectedListener { tab ->
            sendReacting(
                "t00060",
                reactingLogger.getReactingLogData(),
                UnitTextInfo("tarea_addt_val", "탭클릭"),
                UnitTextInfo("text", tab?.text.toString())
            )
        }
    }

}
