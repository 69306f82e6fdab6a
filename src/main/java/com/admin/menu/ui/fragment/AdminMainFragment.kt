/*
 * Builds the admin debug menu screen: a category list above a menu list, both filled from
 * AdminMainViewModel LiveData, with every row action routed back through the MenuActionListener
 * overrides. A toggle change is first stored in AdminMenuPrefs, then copied into the view model's
 * item, then applied per key, usually by showing or hiding a tool button through the
 * AdminToolbarController, by showing a notice dialog, or by rebinding every visible list. Detail
 * taps and URL submissions open test screens or hand off to AdminMenuActions; bottom-sheet choices
 * come back as an index. The view binding exists only between onCreateView and onDestroyView, and
 * the helper is set only by newInstance, so it may be null.
 */
package com.admin.menu.ui.fragment

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.admin.feature.checker.CheckerManager
import com.admin.feature.front.FrontTestUrlFragment
import com.admin.feature.performance.PerfMonitor
import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment
import com.admin.menu.ui.viewmodel.AdminMainViewModel
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.test.fragment.ProdTestCaseFragment as ProdAdminSettingFragment
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.test.ProductUnitTestFragment
import com.minolio.feature.test.module.SearchModuleTestFragment
import com.tool.component.ButtonComponent
import unnamed.CategoryAdapter6 as AdminCategoryAdapter
import unnamed.AdminMainBinding
import unnamed.AdminMenuActions
import unnamed.MenuItem2 as AdminMenuItem
import unnamed.AdminMenuPrefs
import unnamed.AdminPreferences as AdminPrefs
import unnamed.AdminRemoteImageHelper
import unnamed.AdminToolbarController
import unnamed.AnimationMutex
import unnamed.NetConfig as ApiCaptureSettings
import unnamed.AppConfig
import unnamed.AdminBottomSheetViewType as BottomSheetItemType
import unnamed.CheckerItemAdapter
import unnamed.CustomAlertDialog
import unnamed.EmployeeAuth
import unnamed.EventBus
import unnamed.FeatureFlags
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.LayerWebViewFragmentManager as LayerManager
import unnamed.LogUtil
import unnamed.MallManager
import unnamed.MenuActionListener
import unnamed.MenuGroup
import unnamed.ServerModeDialogs
import unnamed.StateData
import kr.co.minolio.R
import unnamed.StringResourceIds
import unnamed.ToastManager

/**
 * Acts as its own MenuActionListener: both the menu adapter callbacks and the search screen opened
 * from here call the same override methods below, so a toggle behaves the same from either place.
 */
class AdminMainFragment: BaseFragment(), MenuActionListener {
    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, helper: AdminToolbarController): AdminMainFragment {
            // The display mall travels in the arguments bundle, but the helper is only assigned to
            // a field. A fragment built any other way keeps a null helper, and every helper?. call
            // in this class then does nothing.
            val fragment = AdminMainFragment()
            fragment.arguments = createBundle(displayMall)
            fragment.helper = helper
            return fragment
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the menu state survives configuration changes
     * while the fragment instance stays alive.
     */
    private val viewModel: AdminMainViewModel by viewModels()
    private var _binding: AdminMainBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView. Click
     * listeners, observers and dialog callbacks that touch it must only fire while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Controls the floating admin tool buttons and the admin toolbar; toggles for things like API,
     * image or tracking monitoring show or hide their buttons through it.
     */
    private var helper: AdminToolbarController? = null

    /**
     * 어드민 메뉴 카테고리 어댑터
     */
    private val categoryAdapter = AdminCategoryAdapter(
        selectedCategoryKey = AdminMenuPrefs.categoryKey,
        onCategorySelected = { category ->
            viewModel.filterMenuItems(category.key)
        }
    )

    /**
     * 어드민 메뉴 항목 어댑터
     */
    private val menuAdapter = CheckerItemAdapter(
        onToggleChanged = { menuItem, isEnabled -> onToggleChanged(menuItem, isEnabled) },
        onDetailClicked = { menuItem -> onDetailClicked(menuItem) },
        onUrlSubmitted = { menuItem, url -> onUrlSubmitted(menuItem, url) },
        onCheckerButtonClicked = { menuItem, button -> onCheckerButtonClicked(menuItem, button) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // root itself.
        _binding = AdminMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must be attached before observeData runs, because the LiveData observers may
        // deliver their current lists right away and submit them to these adapters.
        setupRecyclerViews()
        observeData()
        setupClickListeners()
        // Runs last, after the observers, and sets the checkbox and switch from saved state before
        // it attaches their listeners.
        setupEmployeeToggles()
    }

    /**
     * Left empty, so this screen opens with no enter animation.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // empty
    }

    /**
     * Returning null means no exit animation is played.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. The observers are tied to
        // viewLifecycleOwner, so they stop at the same point and no longer touch the cleared
        // binding.
        _binding = null
    }

    private fun setupRecyclerViews() {
        // Both lists use a vertical LinearLayoutManager built from the RecyclerView's own context.
        binding.rvCategory.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.rvMenu.apply {
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupClickListeners() {
        // Uses method references, so each handler takes the clicked View even though none of them
        // reads it.
        binding.bcBtnBack.setOnClickListener(::onBackClicked)
        binding.ivSSGbox.setOnClickListener(::openAdminBox)
        binding.bcSearch.setOnClickListener(::openSearch)
    }

    // 나가기
    private fun onBackClicked(v: View) {
        // Leaves the admin screen by popping it off the app's fragment stack for the hosting
        // activity.
        FragmentStackManager.back(fragmentActivity)
    }

    private fun openAdminBox(v: View) {
        // Opens the toolbox page in whatever app handles ACTION_VIEW for that address, usually a
        // browser. If no app can handle it, startActivity throws ActivityNotFoundException.
        Intent(Intent.ACTION_VIEW).run {
            data = Uri.parse("https://toolbox.admin.example/toolbox.php");
            startActivity(this)
        }
    }

    // 검색
    private fun openSearch(v: View) {
        // Passes this fragment as the listener, so toggles and taps made in the search results run
        // through the same override methods as the main list.
        FragmentStackManager.addScreen(
            SsgApplication.sActivityContext,
            AdminSearchFragment.newInstance(
                displayMall = MallManager.topDisplayMall,
                listener = this
            )
        )
    }

    /**
     * 설정 변경, 카테고리, 메뉴 목록 관찰
     */
    private fun observeData() {
        // When any admin preference changes, including through saveToggleState in onToggleChanged,
        // the view model refreshes the item with that key so its switch matches the stored value.
        // The key is force-unwrapped, so a null key throws.
        AdminMenuPrefs.preferenceChangedEvent.observe(viewLifecycleOwner) { key ->
            viewModel.refreshMenuItemForToggleState(key!!)
        }

        // Each new category list is sent to the adapter, then the list is scrolled so the saved
        // category is in view.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categoryAdapter.submitList(categories)
            // Index 0 is already at the top, so no scroll is needed. For a saved key whose group
            // sits at index 3, a scroll to position 3 is posted instead.
            val index = MenuGroup.getIndexByKey(AdminMenuPrefs.categoryKey)
            if (index != 0) {
                // Posted to the RecyclerView so the scroll runs after the list just submitted has
                // been laid out; scrolling at once could target rows that do not exist yet.
                binding.rvCategory.post {
                    scrollToCategory(index)
                }
            }
        }

        // Receives both the full list and the filtered list produced after a category is picked.
        viewModel.menuItems.observe(viewLifecycleOwner) { items ->
            menuAdapter.submitList(items)
        }
    }

    /**
     * Public so code holding this fragment can make the build-number row show a new value; the
     * view model rebuilds that item.
     */
    fun refreshMenuItemAppBuildNo() {
        viewModel.refreshMenuItemAppBuildNo()
    }

    /**
     * Same pattern as above for the module URL row.
     */
    fun refreshMenuItemForModuleUrl() {
        viewModel.refreshMenuItemForModuleUrl()
    }

    private fun scrollToCategory(index: Int) {
        // Animates toward the position instead of jumping, so the move stays visible after the
        // list loads.
        binding.rvCategory.smoothScrollToPosition(index)
    }

    /**
     * 상태 변경 및 저장
     * @param menuItem
     * @param isEnabled
     */
    override fun onToggleChanged(menuItem: AdminMenuItem, isEnabled: Boolean) {
        // The value is saved before anything else, so the per-key side effects below and any later
        // read of AdminMenuPrefs see the new state. A key with no branch in the when below is
        // saved and updated but has no further effect.
        AdminMenuPrefs.saveToggleState(menuItem.key, isEnabled)
        // Copies the item so only isEnabled changes and the rest of the existing state, such as
        // its message, is kept. If the item had no state yet, a new StateData holding just the
        // flag is created.
        viewModel.updateMenuItem(menuItem.copy(stateData = menuItem.stateData?.copy(isEnabled = isEnabled) ?: StateData(isEnabled = isEnabled)))
        // Keys that only log here, such as ReplaceTestData, WebMessage, DisplaySectionInfo,
        // JavascriptPlainText and ActiveChecker, depend on the saved preference alone for their
        // effect.
        when (menuItem.key) {
                "AdpayLog" -> {
                    LogUtil.v("AdminMenu", "AdpayLog toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showAdPayMonitoringButton() else helper?.hideAdPayMonitoringButton()
                }
                "AppStatic" -> {
                    LogUtil.v("AdminMenu", "AppStatic toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showAppStaticButton() else helper?.hideAppStaticButton()
                }
                "ChromeDebug" -> {
                    LogUtil.v("AdminMenu", "ChromeDebug toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        // Unlike the other dialogs, this one takes its context from the fragment
                        // view and is skipped when the view is gone.
                        view?.let {
                            CustomAlertDialog.Builder(it.context)
                                        .setTitle("알림")
                                        .setMessage("PC Chrome 브라우저를 이용해서 웹뷰 디버깅을 할 수 있습니다.\nPC Chrome 브라우저 주소창에\n\"chrome://inspect\"\n입력 후 현재 디바이스에 연결하면 됩니다. ")
                                        .setPositiveButton("OK")
                                        .show()
                        }
                    }
                }
                "DisplayMockUp" -> {
                    LogUtil.v("AdminMenu", "DisplayMockUp toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        // Shown only when the option is turned on; turning it off is silent and
                        // only saves the flag.
                        CustomAlertDialog.Builder(context)
                                        .setMessage(StringResourceIds.admin_action_bar_app_mock_up_data_noti)
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "ClientModuleLocalData" -> {
                    LogUtil.v("AdminMenu", "ClientModuleLocalData toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage("Client Api를 사용하는 화면에서 데이터 로딩 시,\n로컬에 저장된 데이터가 추가되어 나옵니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "ClientModuleUnit" -> {
                    LogUtil.v("AdminMenu", "ClientModuleUnit toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage("클라이언트 모듈 유닛에 대한 정보를 볼 수 있습니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "ApiHistory" -> {
                    LogUtil.v("AdminMenu", "ApiHistory toggle: isEnabled=$isEnabled")
                    // Turns capture on or off on the shared network config right away, in addition
                    // to showing or hiding the monitoring button.
                    ApiCaptureSettings.CAPTURE = isEnabled
                    if (isEnabled) helper?.showApiMonitoringButton() else helper?.hideApiMonitoringButton()
                }
                "EmptyScreenStack" -> {
                    LogUtil.v("AdminMenu", "EmptyScreenStack toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showEmptyStackButton() else helper?.hideEmptyStackButton()
                }
                "ExternalSdkData" -> {
                    LogUtil.v("AdminMenu", "ExternalSdkData toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showExtLogButton() else helper?.hideExtLogButton()
                }
                "ReplaceTestData" -> {
                    LogUtil.v("AdminMenu", "ReplaceTestData toggle: isEnabled=$isEnabled")
                }
                "DisplayUnitData" -> {
                    LogUtil.v("AdminMenu", "DisplayUnitData toggle: isEnabled=$isEnabled")
                    if (isEnabled) ToastManager.show(StringResourceIds.admin_action_bar_app_unit_data)
                    // Runs in both directions, after any toast, so lists already on screen rebind
                    // their rows and show or hide unit data without reopening their screens.
                    refreshAllFragments()
                }
                "DisplayUnitName" -> {
                    LogUtil.v("AdminMenu", "DisplayUnitName toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        ToastManager.show(StringResourceIds.admin_action_bar_app_viewholder_name_noti)
                    }
                    // As with DisplayUnitData, every visible list is rebound whether the option
                    // was turned on or off.
                    refreshAllFragments()
                }
                "WebMessage" -> {
                    LogUtil.v("AdminMenu", "WebMessage toggle: isEnabled=$isEnabled")
                }
                "DisplaySectionInfo" -> {
                    LogUtil.v("AdminMenu", "DisplaySectionInfo toggle: isEnabled=$isEnabled")
                }
                "HttpCookie" -> {
                    LogUtil.v("AdminMenu", "HttpCookie toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showHttpCookieButton() else helper?.hideHttpCookieButton()
                }
                "ImageHistory" -> {
                    LogUtil.v("AdminMenu", "ImageHistory toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showImageMonitoringButton() else helper?.hideImageMonitoringButton()
                }
                "ImageClassification" -> {
                    LogUtil.v("AdminMenu", "ImageClassification toggle: isEnabled=$isEnabled")
                    // Reloads the remote image view setting in both directions; the explanation
                    // dialog appears only when the option is turned on.
                    AdminRemoteImageHelper.reloadAdminRemoteImageViewSetting()
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage(StringResourceIds.admin_menu_remote_image)
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "JavascriptError" -> {
                    LogUtil.v("AdminMenu", "JavascriptError toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setTitle("알림")
                                        .setMessage("웹뷰 자바스크립트 오류를 디버깅 할 수 있습니다.")
                                        .setPositiveButton("OK")
                                        .show()
                    }
                }
                "DisplayCommonUi" -> {
                    LogUtil.v("AdminMenu", "DisplayCommonUi toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage(StringResourceIds.admin_action_bar_show_common_ui)
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "JavascriptPlainText" -> {
                    LogUtil.v("AdminMenu", "JavascriptPlainText toggle: isEnabled=$isEnabled")
                }
                "ModuleUnitInfo" -> {
                    LogUtil.v("AdminMenu", "ModuleUnitInfo toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage(StringResourceIds.admin_action_bar_app_template_unit_info)
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "ModuleApiInfo" -> {
                    LogUtil.v("AdminMenu", "ModuleApiInfo toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage(StringResourceIds.admin_action_bar_app_template_api_info)
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "LinkManagerTest" -> {
                    LogUtil.v("AdminMenu", "LinkManagerTest toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showLinkManagerTestButton() else helper?.hideLinkManagerTestButton()
                }
                "ProductUnitPriceInfoChecker" -> {
                    LogUtil.v("AdminMenu", "PRODUCT_UNIT_PRICE_INFO_CHECKER toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        // This option shows a dialog both when turned on and when turned off,
                        // unlike most of the others.
                        CustomAlertDialog.Builder(context)
                                        .setMessage("PriceInfo 가격 데이터 미사용 영역에 레드 배경색을 표시 합니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    } else {
                        CustomAlertDialog.Builder(context)
                                        .setMessage("기능을 비활성화합니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                    // Sent after either dialog, so the mall menu data reloads and price areas
                    // redraw with the new setting.
                    EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", "REFRESH_ALL_DATA")
                }
                "ProductUnitDisplayPriceYn" -> {
                    LogUtil.v("AdminMenu", "ProductUnitDisplayPriceYn toggle: isEnabled=$isEnabled")
                    
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage("상품유닛 가격영역이 미노출됩니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    } else {
                        CustomAlertDialog.Builder(context)
                                        .setMessage("상품유닛 가격영역이 노출됩니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                    // Same reload event as the price-info checker, so product units pick up the
                    // new price-area setting.
                    EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", "REFRESH_ALL_DATA")
                }
                "PushData" -> {
                    LogUtil.v("AdminMenu", "PushData detail clicked")
                    if (isEnabled) helper?.showPushLogButton() else helper?.hidePushLogButton()
                }
                "AppStorageData" -> {
                    LogUtil.v("AdminMenu", "AppStorageData toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showWebDataStorageButton() else helper?.hideWebDataStorageButton()
                }
                "SearchMetaData" -> {
                    LogUtil.v("AdminMenu", "SearchMetaData toggle: isEnabled=$isEnabled")
                    if (isEnabled) {
                        CustomAlertDialog.Builder(context)
                                        .setMessage("검색결과 메타데이터를 볼 수 있습니다.")
                                        .setPositiveButton(StringResourceIds.ok)
                                        .setCancelable(true)
                                        .show()
                    }
                }
                "TrackingLog" -> {
                    LogUtil.v("AdminMenu", "TrackingLog toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showTrackingMonitoringButton() else helper?.hideTrackingMonitoringButton()
                }
                "UI_CHECKER" -> {
                    // The only branch with no log line; it just shows or hides the UI checker
                    // through the helper.
                    if (isEnabled) helper?.showUiChecker() else helper?.hideUiChecker()
                }
                "Performance" -> {
                    LogUtil.v("AdminMenu", "Performance toggle: isEnabled=$isEnabled")
                    // Uses the application context, so monitoring is not tied to this fragment's
                    // lifetime and keeps running after the admin screen closes.
                    if (isEnabled) PerfMonitor.start(SsgApplication.getContext()) else PerfMonitor.stop(SsgApplication.getContext())
                }
                "WebHistory" -> {
                    LogUtil.v("AdminMenu", "WebHistory toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showWebHistoryButton() else helper?.hideWebHistoryButton()
                }
                "ActiveChecker" -> {
                    LogUtil.v("AdminMenu", "ActiveChecker toggle: isEnabled=$isEnabled")
                }
                "Reacting2Data" -> {
                    LogUtil.v("AdminMenu", "Reacting2Data toggle: isEnabled=$isEnabled")
                    if (isEnabled) helper?.showReactMonitoringButton() else helper?.hideReactMonitoringButton()
                }
            }
        }

    /**
     * Handles taps on a row's detail area; each known key either opens a test screen or calls
     * AdminMenuActions with this fragment as the host. Any other key does nothing.
     */
    override fun onDetailClicked(menuItem: AdminMenuItem) {
        when (menuItem.key) {
            "AdultCertification" -> {
                LogUtil.v("AdminMenu", "AdultCertification detail clicked")
                AdminMenuActions.initAgeVerification(this)
            }
            "ModuleTestList" -> {
                LogUtil.v("AdminMenu", "ModuleTestList detail clicked")
                FragmentStackManager.addScreen(SsgApplication.sActivityContext, FrontTestUrlFragment.newInstance())
            }
            "UiTest" -> {
                LogUtil.v("AdminMenu", "UiTest detail clicked")
                // The list order matters: the position of the chosen entry is what
                // showUiTestSheetResult receives.
                val uis = listOf(
                    "Label Component",
                    "Button Component",
                    "Icon Component",
                    "CheckBox Component",
                    "RadioButton Component",
                    "Toast Component",
                    "Token",
                    "Chip Component",
                    "Input Chip Component",
                    "Notification Component"
                )
                // showSelectedMark is false, so the sheet works as a plain chooser with no current
                // selection marked.
                AdminMenuActions.showBottomSheet(
                    this,
                    "확인하실 UI를 선택하세요.",
                    BottomSheetItemType.VIEW_TYPE_TEXT_ITEM,
                    uis,
                    showSelectedMark = false
                ) {
                    showUiTestSheetResult(it)
                }
            }
            "ProductDetailTest" -> {
                LogUtil.v("AdminMenu", "ProductDetailTest detail clicked")
                FragmentStackManager.addScreen(SsgApplication.sActivityContext, ProdAdminSettingFragment.newInstance())
            }
            "ModuleSearchTestData" -> {
                LogUtil.v("AdminMenu", "ModuleSearchTestData detail clicked")
                FragmentStackManager.addScreen(SsgApplication.sActivityContext, SearchModuleTestFragment.newInstance())
            }
            "RemoveSnsSession" -> {
                AdminMenuActions.removeSnsSession(this)
                LogUtil.v("AdminMenu", "RemoveSnsSession detail clicked")
            }
            "TestHtmlPage" -> {
                LogUtil.v("AdminMenu", "TestHtmlPage detail clicked")
                AdminMenuActions.showTestHtmlPage(this)
            }
            "TestWebMessageHtmlPage" -> {
                LogUtil.v("AdminMenu", "TestWebMessageHtmlPage detail clicked")
                AdminMenuActions.showWebMessageTestHtmlPage(this)
            }
            "LocalWebView" -> {
                LogUtil.v("AdminMenu", "LocalWebView detail clicked")
                // Loads an HTML page bundled in the app's assets into a layer web view, passing
                // the same display-mall bundle built for this fragment.
                LayerManager.addWebViewFragment("file:///android_asset/web/localWebViewTest.html", createBundle(displayMall))
            }
            "TestUrlCase" -> {
                LogUtil.v("AdminMenu", "TestUrlCase detail clicked")
                FragmentStackManager.addScreen(SsgApplication.sActivityContext, UrlTestCaseFragment.newInstance())
            }
            "ProductUnitUiTest" -> {
                LogUtil.v("AdminMenu", "PRODUCT_UNIT_UI_TEST detail clicked")
                // The chosen position from this list goes to showProductUnitSheetResult, which
                // turns it into a unit set.
                val uis = listOf<String>(
                    "Mall A 유닛",
                    "Mall B 유닛",
                    "Mall C 유닛"
                )
                AdminMenuActions.showBottomSheet(
                    this,
                    "상품유닛을 선택하세요.",
                    BottomSheetItemType.VIEW_TYPE_TEXT_ITEM,
                    uis,
                    showSelectedMark = false
                ) {
                    showProductUnitSheetResult(it)
                }
            }
            "AppCommonInfo" -> {
                LogUtil.v("AdminMenu", "AppCommonInfo detail clicked")
                AdminMenuActions.showAdminCommonInfo(this)
            }
            "AppCustomUrl" -> {
                LogUtil.v("AdminMenu", "AppCustomUrl detail clicked")
                AdminMenuActions.showAppCustomUrl(this)
            }
            "ServerSetting" -> {
                LogUtil.v("AdminMenu", "ServerSetting detail clicked")
                // A choice sheet filled from the server zone string array, with the stored server
                // mode passed as the current selection, using AppConfig.SEVER_MODE as the
                // fallback.
                AdminMenuActions.showBottomSheet(
                    this,
                    menuItem.uiData.title,
                    BottomSheetItemType.VIEW_TYPE_CHOICE_ITEM,
                    resources.getStringArray(R.array.server_zone_list).toList(),
                    AdminPrefs.getServerMode(AppConfig.SEVER_MODE)
                ) {
                    // The callback receives the chosen position, which is stored as the new server
                    // mode.
                    applyServerMode(it)
                }
            }
            "UrlLanding" -> {
                LogUtil.v("AdminMenu", "UrlLanding detail clicked")
                AdminMenuActions.showAdminInputDialog(this)
            }
            "FirstInstall" -> {
                LogUtil.v("AdminMenu", "FirstInstall detail clicked")
                AdminMenuActions.setFirstInstall(this)
            }
        }
    }

    /**
     * Handles text submitted from a row's input field; for AppBuildNoChange the url argument
     * carries a build number, not a URL.
     */
    override fun onUrlSubmitted(menuItem: AdminMenuItem, url: String) {
        // The item's message is replaced with an empty one and uiData is copied, so the row
        // redraws with no leftover message before the input is acted on. The other state fields
        // are kept.
        viewModel.updateMenuItem(
                menuItem.copy(
                        uiData = menuItem.uiData.copy(),
                        stateData = menuItem.stateData?.copy(message = "") ?: StateData(message = "")
                )
        )

        when (menuItem.key) {
            "ModuleUrl" -> {
                LogUtil.v("AdminMenu", "ModuleUrl submitted: url=$url")
                AdminMenuActions.setModuleInputCurDate(this, url)
            }
            "ProductDetailUrl" -> {
                LogUtil.v("AdminMenu", "ProductDetailUrl submitted: url=$url")
                AdminMenuActions.goProductDetail(this, url)
            }
            "AppBuildNoChange" -> {
                LogUtil.v("AdminMenu", "AppBuildNoChange submitted: buildNo=$url")
                AdminMenuActions.setCurAppBuildNo(this, url)
            }
        }
    }

    /**
     * Handles buttons placed inside checker rows; the button is passed in so its label can be
     * changed in place.
     */
    override fun onCheckerButtonClicked(menuItem: AdminMenuItem, button: ButtonComponent) {
        when (menuItem.key) {
            "ActiveChecker" -> {
                LogUtil.v("AdminMenu", "ActiveChecker detail clicked")
                // Asks CheckerManager to show the checker view; the method name suggests it only
                // appears when the checker is already on.
                CheckerManager.showCheckerViewWhenEnable()
            }
            "REDIRECT_URL" -> {
                // toggleFlag flips the flag and its Boolean result sets the label: true shows Y
                // for encoding, false shows N.
                if(FeatureFlags.toggleFlag("REDIRECT_URL_ENCODE")) {
                    button.setText("인코딩 Y")
                } else {
                    button.setText("인코딩 N")
                }
            }
        }
    }

    /**
     * The mode is saved before the reset, so the app starts again with the new server mode already
     * stored.
     */
    private fun applyServerMode(it: Int) {
        AdminPrefs.setServerMode(it)
        ServerModeDialogs.resetApp(activity)
    }

    private fun showUiTestSheetResult(it: Int) {
        // onBackPressed is called before opening the chosen UI test, so the test opens after the
        // current top entry has been handled.
        onBackPressed()
        AdminMenuActions.showUiTest(this, it)
    }

    private fun showProductUnitSheetResult(it: Int) {
        onBackPressed()
        // Maps the sheet position to a unit set: 1 gives NON_FOOD, 2 gives FOOD, and 0 or any
        // other value gives BASIC.
        val numberSet = when (it) {
            1 -> GlobalUnitSet.NON_FOOD
            2 -> GlobalUnitSet.FOOD
            else -> GlobalUnitSet.BASIC
        }
        FragmentStackManager.addScreen(fragmentActivity, ProductUnitTestFragment.newInstance(numberSet))
    }

    private fun refreshAllFragments() {
        // Only the activity's top-level fragments are listed here; their children are reached
        // through the recursion in refreshFragmentAdapters.
        for (fragment in SsgApplication.sActivityContext.supportFragmentManager.fragments) {
            refreshFragmentAdapters(fragment)
        }
    }

    /**
     * Walks depth first: it updates the fragment's debug state, rebinds its main list if it has
     * one, then repeats for each child fragment. A null fragment ends that branch.
     */
    private fun refreshFragmentAdapters(fragment: Fragment?) {
        if (fragment == null) return
        if (fragment is BaseFragment) {
            // Lets each BaseFragment re-read the debug display settings before its rows are
            // rebuilt.
            fragment.updateDebugState()
        }
        var recyclerView: RecyclerView? = null
        // Only these two base fragment types have a recyclerView to rebind; other fragments get
        // only the debug-state update and the walk into their children.
        if (fragment is AbstractGlobalFragment) {
            recyclerView = fragment.recyclerView
        } else if (fragment is AbstractGlobalCustomFragment<*>) {
            recyclerView = fragment.recyclerView
        }
        if (recyclerView != null) {
            val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
            // Setting the adapter to null and back to the same instance makes the RecyclerView
            // drop its view holders and bind every visible row again, so rows pick up the new
            // debug flags without new data.
            recyclerView.adapter = null
            recyclerView.adapter = adapter
        }
        // 자식 Fragment들도 재귀적으로 처리
        for (childFragment in fragment.childFragmentManager.fragments) {
            refreshFragmentAdapters(childFragment)
        }
    }

    private fun setupEmployeeToggles() {
        // Set before the listener is attached, so showing the stored state does not trigger an
        // auth change.
        binding.cbEmployeeValidation.isChecked = EmployeeAuth.isEmployeeAuthValid
        binding.cbEmployeeValidation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // On failure the checkbox is unchecked again, so it never stays checked after a
                // failed request; on success a toast confirms it.
                EmployeeAuth.setEnableEmployeeAuth(isChecked,
                    onSuccess = { showEmployeeAuthValid() },
                    onFailure = { resetEmployeeValidation() }
                )
            }
        }

        // As with the checkbox, the switch is set from the stored preference before its listener
        // is attached.
        binding.swToolBarVisibility.isChecked = AdminPrefs.isForceHideToolbar()
        binding.swToolBarVisibility.setOnCheckedChangeListener { buttonView, isChecked ->
            onToolbarVisibilityChanged(buttonView, isChecked)
        }
    }

    /**
     * Hiding the toolbar takes a confirmation first and the preference is saved only from the
     * positive button. Showing it again is saved and applied at once.
     */
    private fun onToolbarVisibilityChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            CustomAlertDialog.Builder(context)
                    .setTitle(StringResourceIds.admin_action_bar_hide_toolbar_title)
                    .setMessage(StringResourceIds.admin_action_bar_hide_msg)
                    .setPositiveButton(StringResourceIds.ok) { dialog, which ->
                        onHideToolbarConfirmed(dialog, which)
                    }
                    .show()
        } else {
            AdminPrefs.setForceHideToolbar(false)
            helper?.showAdminToolbar()
        }
    }

    private fun onHideToolbarConfirmed(dialogInterface: DialogInterface, which: Int) {
        // Saved before the toolbar is hidden, so the stored preference and the toolbar state
        // agree.
        AdminPrefs.setForceHideToolbar(true)
        helper?.hideAdminToolbar()
    }

    private fun resetEmployeeValidation() {
        // Changes the box in code, so the isPressed check in its listener ignores this change.
        binding.cbEmployeeValidation.isChecked = false
    }

    private fun showEmployeeAuthValid() {
        // Called from the onSuccess callback passed to EmployeeAuth.setEnableEmployeeAuth.
        ToastManager.show(StringResourceIds.admin_action_bar_auth_valid)
    }
}
