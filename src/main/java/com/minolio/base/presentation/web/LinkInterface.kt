/*
 * Turns link-function URLs raised from web views into native actions. Each urlFunc method takes
 * the landing URL and a caller-supplied parameter map, then reads query values or path segments
 * from the URL. It then does one of three things: adds a native screen through FragmentTagUtil,
 * forwards the call to the web bridge, or starts an external activity. It returns false when
 * required input is missing and true once it has acted. Most screen landings start from
 * createUrlBundle, which stores the URL and a DisplayMall parsed from it, and then add their own
 * keys. The params map carries caller context under fixed keys such as webView, webViewFragment,
 * runnerData and itemUnit, and each key is read with a safe cast, so a missing or mistyped entry
 * becomes null. Exception lists in StaticDataHolder and MainMenuRepository make some landings
 * return false, which leaves those pages to loadWebView or the web.
 */
package com.minolio.base.presentation.web

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.webkit.WebView

import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.fragment.dc.DynamicCompositeFragment
import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.monitoring.ReqMonitoring
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.api.launch.setup.data.MenuListDiData as MenuList
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo
import com.melvetix.data.DisplayMall
import com.melvetix.constants.GnbType as MallGnbType
import com.minolio.base.presentation.history.HistoryFragment
import com.minolio.base.presentation.main.livecommerce.LiveCommerceWebViewFragment
import com.minolio.base.presentation.openmarket.fragment.OMStoreDetailFragment
import com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment
import com.minolio.base.presentation.productlist.brandshop.fragment.BrandProductsFragment
import com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment
import com.minolio.feature.brandstore.template.family.FamilyTemplateFragment
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreSubFragment
import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy as BrandStoreType
import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment
import com.minolio.feature.product.detail.presentation.common.asso.fragment.RelayAssoItemListFragment
import com.minolio.feature.product.detail.presentation.common.intro.requestDealItemView
import com.minolio.feature.product.detail.presentation.common.intro.requestProdItemView
import com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.fragment.ITMKFragment
import com.minolio.feature.product.detail.presentation.deal.fragment.DealDetailFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.product.review.presentation.fragment.main.ProdReviewFragment
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.aipick.presentation.screen.AIPickFragment
import com.minolio.feature.template.presentation.TemplateFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.web.infrastructure.abcmm.constants.WebViewType
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.constants.WebUrlInfo
import com.web.presentation.constants.WebViewInfo

import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLDecoder

import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.WebAppBridge as AppBridge
import unnamed.AppConfig
import unnamed.BrowserEventListener
import unnamed.JavascriptBridge
import unnamed.MainMenuRepository
import unnamed.SiteMenuManager as BottomMenuHelper
import unnamed.BrandStoreUtils as BrandStoreInfoHelper
import unnamed.CategoryModuleLauncher as CategoryModuleHelper
import unnamed.DialUtils as DialUtil
import unnamed.CustomAlertDialog as DialogHelper
import unnamed.BundleDisplayMall as DisplayMallBundle
import unnamed.DisplayMallUtil
import unnamed.EventBus as EventSender
import unnamed.FidoBridge as FidoHelper
import unnamed.FragmentTagUtil
import unnamed.FragmentUtil
import unnamed.GnbMenuCode
import unnamed.GnbType
import unnamed.GnbUiDataHelper
import unnamed.MallGnbTypeMapper
import unnamed.LayerConfig
import unnamed.SwipeBackConfig as LayerOption
import unnamed.LayerScreenHelper
import unnamed.LoginChecker
import unnamed.LoginPageChecker as LoginPageHelper
import unnamed.LoginUrlBundleFactory as LoginReturnUrlHelper
import unnamed.MenuRegistry as MallMap
import unnamed.MarketUtil
import unnamed.LandingDataType as MenuType
import unnamed.LinkUtils as PackageUtil
import unnamed.RequestParams as ParamMap
import unnamed.PlanshopEventSender
import unnamed.SsgPrefs as PushSettings
import unnamed.QueryParamUtil
import unnamed.ResourceUtil
import unnamed.SearchHomeLauncher as SearchFragmentHelper
import unnamed.SearchResultLauncher as SearchResultHelper
import unnamed.SettingAlarmNavigator as SettingHelper
import unnamed.ShopTypeCode
import unnamed.StackMenuCache as StackMenuHelper
import unnamed.StaticDataHolder
import kr.co.minolio.R
import unnamed.FragmentNavigator as TalkHelper
import unnamed.TalkManager as TalkUtil
import unnamed.ToastHelper
import unnamed.UrlFuncDescription
import unnamed.UrlOpener
import unnamed.McCodeUtil as UrlParamUtil
import unnamed.getParametersFromUrl
import unnamed.getQueryParameterIgnoreCase
import unnamed.StringUtils2 as UrlUtil
import unnamed.MallUrlRouter as UrlValidator
import unnamed.LayerWebViewFragmentManager as WebFragmentHelper
import unnamed.MethodDescription as WebOnlyDescription
import unnamed.UrlType as WebUrlType

/**
 * 웹뷰에서 호출되는 로컬 링크 함수들.
 */
object LinkInterface {

    /**
     * noNativeSpcshopIdList 포함 여부
     */
    private fun isNoNativeSpcshopId(specialStoreId: String): Boolean {
        // Returns false while static data is not loaded; otherwise true only when the id is in
        // noNativeSpcshopIdList. urlFuncSpecialStoreSub calls this to refuse a native sub screen
        // for listed stores.
        StaticDataHolder.staticData ?: return false
        val noNativeSpcshopIdList = StaticDataHolder.staticData?.noNativeSpcshopIdList
        noNativeSpcshopIdList?.let {
            if (noNativeSpcshopIdList.contains(specialStoreId)) {
                return true
            }
        }
        return false
    }

    /**
     * holidaySpcshopIdList 포함 여부
     */
    private fun isHolidaySpcshop(specialStoreId: String): Boolean {
        // Same null guard as the other static-data checks. Here a listed id does not refuse the
        // landing: it switches urlFuncSpecialStoreSub to the brand-store sub-category screen.
        StaticDataHolder.staticData ?: return false
        val holidaySpcshopIdList = StaticDataHolder.staticData?.holidaySpcshopIdList
        holidaySpcshopIdList?.let {
            if (holidaySpcshopIdList.contains(specialStoreId)) {
                return true
            }
        }
        return false
    }

    /**
     * noNativeSpcshopIdList 포함 여부
     */
    private fun isNoNativeSpcshop(specialStoreId: String): Boolean {
        // Reads the same noNativeSpcshopIdList as isNoNativeSpcshopId with the same result for any
        // id; urlFuncSpecialStore is the caller of this one.
        StaticDataHolder.staticData ?: return false
        val noNativeSpcshopIdList = StaticDataHolder.staticData?.noNativeSpcshopIdList
        noNativeSpcshopIdList?.let {
            if (noNativeSpcshopIdList.contains(specialStoreId)) {
                return true
            }
        }
        return false
    }

    /**
     * 기획전 네이티브 예외처리 대상 여부
     */
    private fun isNoNativeDispCmpt(dispCmptId: String): Boolean {
        //STATIC_DATA내 기획전 예외처리 확인
        StaticDataHolder.staticData ?: return false
        // Planshop ids in noNativeDispCmptIdList make urlFuncPlanshopDetail return false; a
        // missing list counts as "not listed", just like missing static data.
        val noNativeDispCmptIdList = StaticDataHolder.staticData?.noNativeDispCmptIdList
        noNativeDispCmptIdList?.let {
            if (noNativeDispCmptIdList.contains(dispCmptId)) {
                return true
            }
        }
        return false
    }

    /**
     * 브랜드샵 네이티브 예외처리 대상 여부
     */
    private fun isNoNativeBrandShop(brandId: String): Boolean {
        //공통 메뉴 데이터 내 브랜드샵 예외처리 확인
        val commonMenu = MainMenuRepository.commonMenu ?: return false
        // Scans the common menu's sites for the one whose number equals the top display mall's
        // site number. The return inside forEach leaves the whole function, so the first matching
        // site that has a "brandshop" entry decides. A matching site without such an entry, a null
        // entry list or a null siteList lets the scan go on and end in false.
        commonMenu.siteList?.forEach { siteList ->
            if (siteList != null && siteList.getSiteNo() == DisplayMallUtil.getTopDisplayMall().siteNo) {
                siteList.noNativeList?.let { noNativeLists ->
                    noNativeLists.find { it != null && it.type == "brandshop" }
                        ?.let { noNativeList ->
                            return noNativeList.list?.contains(brandId) == true
                        }
                }
            }
        }
        return false
    }

    /**
     * Starts the system app-details screen for this package, built from a package URI with the
     * context's own package name. The dialog and which parameters are unused; they only match the
     * positive-button lambda in urlFuncSSGTalkCardSetting.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        SsgApplication.sActivityContext.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", SsgApplication.sActivityContext.packageName, null)
            )
        )
    }

    /**
     * Button counterpart of openAppSettings that opens the in-app setting screen rather than the
     * system one; both parameters are unused.
     */
    private fun openSettingFragment(dialog: DialogInterface, which: Int) {
        SettingHelper.showSettingFragment()
    }

    /**
     * Web fallback: builds the usual URL bundle and uses the WebUrlInfo in params["webUrlInfo"]
     * when the caller gave one. Otherwise it wraps the landing URL as a NORMAL url type. A String
     * in params["webForceTitle"] becomes the forced title, and anything else leaves it null.
     */
    @WebOnlyDescription(description = "앱 내 매칭되는 네이티브 케이스가 없는 경우, 웹뷰로 랜딩.")
    fun loadWebView(landingUrl: String, params: Map<String, Any>) {
        val bundle = createUrlBundle(landingUrl)
        val webUrlInfo = params["webUrlInfo"] as? WebUrlInfo ?: WebUrlInfo(WebUrlType.NORMAL, landingUrl)
        val webViewInfo = WebViewInfo(WebViewType.DEFAULT, webUrlInfo)
        webViewInfo.forceTitle = params["webForceTitle"] as? String
        WebFragmentHelper.addWebViewFragment(webViewInfo, bundle)
    }

    /**
     * 최상단 템플릿 화면의 apiUrl이 요청한 url과 동일하면 true 리턴한다.
     */
    private fun isTemplateShowing(landingUrl: String): Boolean {
        // Looks only at the top fragment of the basic area. It returns true when that fragment is
        // a DynamicCompositeFragment with GNB type None or Normal, its child is a
        // TemplateFragment, and the child's apiUrl equals the requested URL exactly. Callers then
        // report success without stacking a second identical template screen.
        val baseFragment =
            FragmentTagUtil.getTopFragmentAtBasicArea(SsgApplication.sActivityContext)
        if (baseFragment is DynamicCompositeFragment) {
            val gnbType = baseFragment.displayMall.gnbType
            if (gnbType is MallGnbType.None || gnbType is MallGnbType.Normal) {
                val fragment = FragmentUtil.getChildFragment(baseFragment)
                if (fragment is TemplateFragment) {
                    if (fragment.apiUrl == landingUrl) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Shared first step of most landings. The bundle always holds landingUrl and a DisplayMall
     * parsed from the URL with an empty extra map. When GnbUiDataHelper finds GNB data in the URL,
     * the mall's gnbType is replaced by the value mapped for the mall's site number; otherwise the
     * parsed gnbType stays.
     */
    fun createUrlBundle(landingUrl: String): Bundle {
        val bundle = Bundle()
        bundle.putString("landingUrl", landingUrl)
        val displayMall = DisplayMall.getFromUrl(landingUrl, emptyMap())
        val gnbUiData = GnbUiDataHelper.getGnbUiDataFromUrl(landingUrl)
        if (gnbUiData != null) {
            displayMall.gnbType = MallGnbTypeMapper.toMallGnbType(gnbUiData, displayMall.siteNo)
        }
        DisplayMallBundle.putDisplayMall(bundle, displayMall)
        return bundle
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // UrlFuncDescription 함수
    // 각 함수는 파라미터로 Url과 Map(String, Object)값을 받으며, 성공시 true를 리턴, 실패시 false를 리턴한다.
    //////////////////////////////////////////////////////////////////////////////////////////////

    /*
     * 지정한 GNB 타입으로 템플릿 화면을 연다.
     */
    private fun openTemplateWithGnb(
        landingUrl: String,
        mainGnbType: GnbType?,
        subGnbType: GnbType?,
    ): Boolean {
        // An invalid URL is rejected before any bundle is built, so nothing is added to the screen
        // stack.
        if (UrlValidator.isUrlInvalid(landingUrl)) {
            return false
        }
        val landingUri = Uri.parse(landingUrl)
        val urlBundle = createUrlBundle(landingUrl)
        // 거점정보
        if (AppConfig.getInstance().getSiteNoFromUrl(landingUrl) == "6005") {
            val displayMall = DisplayMallBundle.getDisplayMall(urlBundle)
            val path = landingUri.path
            val navigationType =
                if (path != null && UrlUtil.contains(path, *arrayOf("/main"))) mainGnbType else subGnbType
            displayMall.gnbType = MallGnbTypeMapper.toMallGnbType(GnbUiDataHelper.getGnbUiData(navigationType), displayMall.siteNo)
            DisplayMallBundle.putDisplayMall(urlBundle, displayMall)
        }
        // url 정보
        urlBundle.putString("templateWebUrl", landingUrl)
        // The URL goes in under templateWebUrl, and the container gets a null first argument plus
        // the TemplateFragment class name. urlFuncGNBTemplate and the template case of
        // urlFuncMainMenuLink build the container the same way.
        val fragmentContainer =
            DynamicCompositeFragment.newInstance(
                null, TemplateFragment::class.java.name, urlBundle
            )
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            fragmentContainer)
        return true
    }

    // 명품관
    @UrlFuncDescription(description = "명품관 템플릿 화면 랜딩.")
    fun urlFuncLuxury(landingUrl: String, params: Map<String, Any>): Boolean {
        // The luxury, beauty and food landings differ only in the main/sub GNB pair handed to
        // openTemplateWithGnb; the params map is ignored.
        return openTemplateWithGnb(
            landingUrl,
            GnbType.LUXURY_MAIN,
            GnbType.LUXURY
        )
    }

    // 뷰티관
    @UrlFuncDescription(description = "뷰티 템플릿 화면 랜딩.")
    fun urlFuncSSGBeauty(landingUrl: String, params: Map<String, Any>): Boolean {
        return openTemplateWithGnb(
            landingUrl,
            GnbType.BEAUTY_MAIN,
            GnbType.BEAUTY
        )
    }

    // 미식관
    @UrlFuncDescription(description = "미식관 템플릿 화면 랜딩.")
    fun urlFuncSSGFood(landingUrl: String, params: Map<String, Any>): Boolean {
        return openTemplateWithGnb(landingUrl, GnbType.FOOD_MAIN, GnbType.FOOD)
    }

    /**
     * Tries three routes in order: a bottom-menu (Info1) landing, a stack screen registered in
     * MallMap, and a template specialty store. Any other link returns false. params["runnerData"]
     * must hold a MenuList, or the method fails at once.
     */
    @UrlFuncDescription(description = "Info1 데이터 기반으로 바닥 메뉴 또는 스택으로 매장 화면 랜딩.")
    fun urlFuncMainMenuLink(landingUrl: String, params: Map<String, Any>): Boolean {
        // 거점정보
        val mcCode = UrlParamUtil.getMCCode(landingUrl)
        // A URL passes when its mc code names a valid mall. Failing that, a non-empty site number
        // from AppConfig is enough, so a link without a valid mc code but with a resolvable site
        // number still goes on.
        val checkValidMall = DisplayMallUtil.checkValidMall(mcCode)

        // 유효한 mc 코드도 점군도 없으면 랜딩하지 않는다.
        if (!checkValidMall) {
            val museSiteNo = AppConfig.getInstance().getSiteNoFromUrl(landingUrl)
            if (museSiteNo.isNullOrEmpty()) {
                return false
            }
        }
        val landingUri = Uri.parse(landingUrl)
        // Without runner data from the caller none of the three routes can be matched, so the
        // method reports no landing.
        val runnerData =
            params["runnerData"] as? MenuList ?: return false
        val landingDataType = landingUri.getQueryParameter("ldt")
        // A missing or empty ldt parameter becomes MenuType.EMPTY's string. That never equals the
        // MENU string, so such links skip the bottom-menu case.
        val menuType = if (landingDataType.isNullOrEmpty()) MenuType.EMPTY.typeString else landingDataType
        //Info1(바닥 메뉴) 케이스
        if (menuType == MenuType.MENU.typeString
            && runnerData.maShopTypeCd == ShopTypeCode.MALL_MENU_TYPE.type) {
            // The bottom-menu entry for the URL supplies the site number, menu id and stored web
            // URL; a null site number becomes a DisplayMall with an empty site.
            val menuInfo =
                BottomMenuHelper.getBottomMenuInfo(landingUrl) ?: return false
            val siteNo = menuInfo.siteNo
            val displayMall = DisplayMall(siteNo ?: "")
            val menuId = menuInfo.menuId
            val webUrl = menuInfo.webUrl
            // When the link differs from the menu's stored URL, it is recorded as that menu's
            // landing URL before showMallMain runs. showMallMain still receives the menu's own
            // webUrl read before the update.
            if (menuInfo.webUrl != landingUrl) {
                BottomMenuHelper.setMenuLandingUrl(displayMall.siteNo, menuId, landingUrl)
            }
            FragmentTagUtil.showMallMain(
                SsgApplication.sActivityContext,
                displayMall,
                menuId,
                webUrl
            )
            // After the mall main is shown, a splash fragment is shown for the same landing URL
            // and mall, and the method returns true.
            FragmentTagUtil.showMallSplashFragment(landingUrl, displayMall)
            return true
        }
        // The bundle is built only after the bottom-menu case has returned; the stack and template
        // cases share this one bundle.
        val urlBundle = createUrlBundle(landingUrl)

        // info2(사이트, 메뉴) 데이터 매칭
        val runnerDetailData =
            StackMenuHelper.getStackMenu(landingUrl) ?: return false
        // A null stack-menu lookup returns false before the template case below is reached, even
        // when runnerData.menuType is "template". The registry key is the site number joined
        // directly to the menu id; for example, site "1000" with menu "20" looks up "100020".
        val menuMap = MallMap.MALL_MAP[runnerDetailData.siteNo]
        val menuKey = runnerDetailData.siteNo + runnerDetailData.menu.menuId
        //STACK 매장 케이스
        if (menuMap != null && menuMap.containsKey(menuKey)) {
            // Stack screens get the menu's display name as title data and the URL's query
            // parameters as a serializable map.
            urlBundle.putString("extra_key_title_data", runnerDetailData.menu.menuDispNm)
            urlBundle.putSerializable("extra_key_param_data",
                QueryParamUtil.getQueryParamsFromUrl(landingUrl))
            val displayMall = DisplayMall(runnerDetailData.siteNo)
            // The runner data's GNB code picks the sub variant: luxury, food or beauty, and NORMAL
            // for any other code. The screen class is whatever runnerDetailData.fragmentNm names,
            // and the landing URL is passed as well.
            val gnbUiData = GnbUiDataHelper.getGnbUiData(
                when (runnerData.getGnbMenuCd()) {
                    GnbMenuCode.SSG_LUXURY -> GnbType.LUXURY
                    GnbMenuCode.SSG_FOOD -> GnbType.FOOD
                    GnbMenuCode.SSG_BEAUTY -> GnbType.BEAUTY
                    else -> GnbType.NORMAL
                })
            displayMall.gnbType = MallGnbTypeMapper.toMallGnbType(gnbUiData, displayMall.siteNo)
            DisplayMallBundle.putDisplayMall(urlBundle, displayMall)
            FragmentTagUtil.addScreen(
                SsgApplication.sActivityContext,
                DynamicCompositeFragment.newInstance(
                    landingUrl,
                    runnerDetailData.fragmentNm,
                    urlBundle
                )
            )
            return true
        }
        //추가 템플릿 전문관 일때
        if (runnerData.menuType == "template") {
            // Guard order: a sub tab already open counts as handled, an invalid URL fails, and a
            // template already showing this URL counts as handled without adding another.
            if (UrlValidator.isSubTabOpen(landingUrl)) {
                return true
            }
            if (UrlValidator.isUrlInvalid(landingUrl)) {
                return false
            }
            if (isTemplateShowing(landingUrl)) {
                return true
            }
            urlBundle.putString("templateWebUrl", landingUrl)
            val displayMall = DisplayMallBundle.getDisplayMall(urlBundle)
            // Unlike the stack case, templates take the MAIN variants; for example, a luxury code
            // gives LUXURY_MAIN here but LUXURY in the stack case.
            displayMall.gnbType = MallGnbTypeMapper.toMallGnbType(GnbUiDataHelper.getGnbUiData(
                when (runnerData.getGnbMenuCd()) {
                    GnbMenuCode.SSG_LUXURY -> GnbType.LUXURY_MAIN
                    GnbMenuCode.SSG_FOOD -> GnbType.FOOD_MAIN
                    GnbMenuCode.SSG_BEAUTY -> GnbType.BEAUTY_MAIN
                    else -> GnbType.NORMAL
                }), displayMall.siteNo)
            DisplayMallBundle.putDisplayMall(urlBundle, displayMall)
            FragmentTagUtil.addScreen(
                SsgApplication.sActivityContext,
                DynamicCompositeFragment.newInstance(
                    null, TemplateFragment::class.java.name, urlBundle
                )
            )
            return true
        }
        // Reached when the registry has no entry for the menu key and the menu type is not
        // "template".
        return false
    }

    /**
     * Opens a template screen with the GNB that createUrlBundle derived, without the per-path GNB
     * choice of openTemplateWithGnb.
     */
    @UrlFuncDescription(description = "스택으로 템플릿 매장 화면 랜딩.")
    fun urlFuncGNBTemplate(landingUrl: String, params: Map<String, Any>): Boolean {
        // An open sub tab is treated as success before the URL is even validated.
        if (UrlValidator.isSubTabOpen(landingUrl)) {
            return true
        }
        if (UrlValidator.isUrlInvalid(landingUrl)) {
            return false
        }

        // 유효한 mc 코드도 점군도 없으면 랜딩하지 않는다.
        if (!DisplayMallUtil.checkValidMall(UrlParamUtil.getMCCode(landingUrl))) {
            // Same mall rule as urlFuncMainMenuLink: a valid mc code, or else a non-empty site
            // number.
            val museSiteNo = AppConfig.getInstance().getSiteNoFromUrl(landingUrl)
            if (museSiteNo.isNullOrEmpty()) {
                return false
            }
        }
        if (isTemplateShowing(landingUrl)) {
            return true
        }
        val bundle = createUrlBundle(landingUrl)
        bundle.putString("templateWebUrl", landingUrl)
        val fragmentContainer =
            DynamicCompositeFragment.newInstance(
                null, TemplateFragment::class.java.name, bundle
            )
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            fragmentContainer)
        return true
    }

    /**
     * Needs a store id from the URL. A path containing "/page" opens the brand-store sub template,
     * and only this branch checks validity first. Any other or empty path opens the blossom main
     * template.
     */
    @UrlFuncDescription(description = "블라썸관 메인 / 서브 화면 랜딩.")
    fun urlFuncBlossomStore(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val brandStoreInfo = BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl)
        if (brandStoreInfo.storeId.isNullOrEmpty()) {
            return false
        }
        val landingPath = landingUri.path
        if (!landingPath.isNullOrEmpty() && UrlUtil.contains(
                landingPath,
                "/page"
            )
        ) {
            if (UrlValidator.isUrlInvalid(landingUrl)) {
                return false
            }
            // 서브 템플릿
            FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
                BrandStoreSubTemplateFragment.newInstance(createUrlBundle(landingUrl),
                    brandStoreInfo,
                    landingUrl))
        } else {
            // 블라썸 템플릿관 화면
            FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
                BlossomTemplateFragment.newInstance(createUrlBundle(landingUrl),
                    brandStoreInfo,
                    landingUrl))
        }
        return true
    }

    /**
     * Needs brandId. Brands on the brandshop exception list of the current top mall return false.
     * ctgId, order and sort are copied as read, so the bundle may hold nulls for them. siteNo
     * comes from AppConfig, not from the query.
     */
    @UrlFuncDescription(description = "브랜드 화면 랜딩.")
    fun urlFuncBrandShop(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val brandId = landingUri.getQueryParameter("brandId")
        if (brandId.isNullOrEmpty()) {
            return false
        }
        // 브랜드샵 예외처리 확인
        if (isNoNativeBrandShop(brandId)) {
            return false
        }
        val bundle = createUrlBundle(landingUrl)
        bundle.putString("brandId", brandId)
        bundle.putString("ctgId", landingUri.getQueryParameter("ctgId"))
        bundle.putString("siteNo", AppConfig.getInstance().getDispSiteNoFromUrl(landingUrl))
        bundle.putString("order", landingUri.getQueryParameter("order"))
        bundle.putString("sort", landingUri.getQueryParameter("sort"))
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            BrandProductsFragment.newInstance(bundle))
        return true
    }

    /**
     * The planshop id comes from dispCmptId when present and from planShopId otherwise. Only the
     * dispCmptId form carries a theme id, taken from the URL fragment with "_sectionTitle"
     * removed. For example, ...?dispCmptId=100#best_sectionTitle gives id "100" and theme "best",
     * while ...?planShopId=100 gives theme "".
     */
    @UrlFuncDescription(description = "기획전 상세 화면 랜딩.")
    fun urlFuncPlanshopDetail(landingUrl: String, params: Map<String, Any>): Boolean {
        val dispCmptId: String
        val landingUri = Uri.parse(landingUrl)
        var dispCmptId1 = landingUri.getQueryParameter("dispCmptId")
        val themeId: String
        var isForcedSiteNo = false
        if (!dispCmptId1.isNullOrEmpty()) {
            themeId = landingUri.fragment.orEmpty().replace("_sectionTitle", "")
            dispCmptId = dispCmptId1
        } else {
            dispCmptId = landingUri.getQueryParameter("planShopId") ?: ""
            themeId = ""
        }
        //1. planshopId값이 획득되지 않는 경우.
        //2. STATIC_DATA내 기획전 예외처리 확인
        if (dispCmptId.isNullOrEmpty()) {
            // An id missing in both forms, or one on the static exception list, ends here with
            // false and no screen.
            return false
        } else if (isNoNativeDispCmpt(dispCmptId)) {
            return false
        } else if (!dispCmptId.isNullOrEmpty() && dispCmptId.toLongOrNull() == null
        ) {
            (params.get("webView") as? WebView)?.let {
                // A non-numeric id, such as "abc", is reported along with the web view's original
                // URL when params holds a WebView. The landing still goes on afterwards.
                PlanshopEventSender.sendEventWebUrlForPlanshopIssue(it.getOriginalUrl())
            }
        }

        // 현재 siteNo 세팅 (custom link 'forcedSiteNo')
        var dispSiteNo: String?
        val forcedSiteNo = landingUri.getQueryParameter("forcedSiteNo")
        // A non-empty forcedSiteNo query value wins over the AppConfig site number and sets the
        // forcedSiteNo flag. For example, forcedSiteNo=7 yields "7" with the flag true, while an
        // empty value falls back to AppConfig with the flag false.
        dispSiteNo = if (!forcedSiteNo.isNullOrEmpty()) {
            isForcedSiteNo = true
            forcedSiteNo
        } else {
            AppConfig.getInstance().getDispSiteNoFromUrl(landingUrl)
        }
        val bundle = createUrlBundle(landingUrl)
        // The site number is stored under the planShopId key and the id under dispCmptId; the full
        // URL goes under url.
        bundle.putString("planShopId", dispSiteNo)
        bundle.putString("dispCmptId", dispCmptId)
        bundle.putString("themeId", themeId)
        bundle.putBoolean("forcedSiteNo", isForcedSiteNo)
        bundle.putString("url", landingUrl)
        // The detail screen is not created directly: GnbAppBarContainerFragment receives the
        // PlanShopDetailFragment class name and the bundle.
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            GnbAppBarContainerFragment.newInstance(PlanShopDetailFragment::class.java.name,
                bundle))
        return true
    }

    @UrlFuncDescription(description = "최근 본 화면 랜딩. (웹뷰 전문관 상세 앱바 등)")
    fun urlFuncOpenHistoryLayer(landingUrl: String, params: Map<String, Any>): Boolean {
        // Ignores the URL and params and opens history for whatever mall is on top.
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            HistoryFragment.newInstance(DisplayMallUtil.getTopDisplayMall()))
        return true
    }

    @UrlFuncDescription(description = "")
    fun urlFuncOpenMLNB(landingUrl: String, params: Map<String, Any>): Boolean {
        // An empty URL fails. A missing tab parameter is passed as an empty string, and the top
        // display mall is used rather than one from the URL.
        if (landingUrl.isEmpty()) {
            return false
        }
        val landingUri = Uri.parse(landingUrl)
        val tab = landingUri.getQueryParameter("tab")
        FragmentTagUtil.addScreen(
            SsgApplication.sActivityContext,
            MLNBFragment.newInstance(DisplayMallUtil.getTopDisplayMall(),
                tab ?: ""))
        return true
    }

    @UrlFuncDescription(description = "AIPick 매장")
    fun urlFuncAIPick(landingUrl: String, params: Map<String, Any>): Boolean {
        // Opens the screen with the plain URL bundle; nothing in the URL is checked, so this
        // always returns true.
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            AIPickFragment.newInstance(createUrlBundle(landingUrl)))
        return true
    }

    @UrlFuncDescription(description = "장바구니 카운트")
    fun urlFuncCartCount(landingUrl: String, params: Map<String, Any>): Boolean {
        val params = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (params.isNotEmpty()) {
            AppBridge.cartCount(params[params.size - 1])
        }
        return true
    }

    @UrlFuncDescription(description = "공유장바구니 모드 변경")
    fun urlFuncChangeSharedCart(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        // All query values are passed through as read, so any missing one reaches changeSharedCart
        // as null; only a missing WebView makes this fail.
        val modeYn = landingUri.getQueryParameter("modeYn")
        val isDeliveryLayer = landingUri.getQueryParameter("isDeliveryLayer")
        val cartName = landingUri.getQueryParameter("cartNm")
        val cartShareId = landingUri.getQueryParameter("cartShareId")
        val returnUrl = landingUri.getQueryParameter("returnUrl")
        val webView =
            params["webView"] as? WebView ?: return false
        AppBridge.changeSharedCart(webView, modeYn, isDeliveryLayer, cartName, cartShareId, returnUrl)
        return true
    }

    @UrlFuncDescription(description = "Google PlayStore 처리 (안드로이드)")
    fun urlFuncGooglePlayStore(landingUrl: String, params: Map<String, Any>): Boolean {
        if (landingUrl.isEmpty()) {
            return false
        }
        val playstoreUri = Uri.parse(landingUrl)
        // The package id comes from the id query parameter; without it no market page is opened.
        val id = playstoreUri.getQueryParameter("id")
        if (id.isNullOrEmpty()) {
            return false
        }
        MarketUtil.goGoogleMarket(SsgApplication.getContext(), id)
        return true
    }

    @UrlFuncDescription(description = "세금 계산서 이미지 다운로드")
    fun urlFuncImageDownload(landingUrl: String, params: Map<String, Any>): Boolean {
        // Passes the raw URL to the bridge and always reports success.
        AppBridge.imageDownload(landingUrl)
        return true
    }

    @UrlFuncDescription(description = "팝업 웹뷰 랜딩. (우선 순위 1)")
    fun urlFuncShowModal(landingUrl: String, params: Map<String, Any>): Boolean {
        // retURL is required, and the layer opens retURL rather than the landing URL.
        val landingUri = Uri.parse(landingUrl)
        val retUrl = landingUri.getQueryParameter("retURL")
        if (retUrl.isNullOrEmpty()) {
            return false
        }
        // getDispSiteNoFromUrl receives "0000" as its default. Only a different result replaces
        // the bundle's display mall with a new DisplayMall for that site number; otherwise the
        // mall parsed by createUrlBundle stays.
        var dispSiteNo = AppConfig.getInstance().getDispSiteNoFromUrl(landingUrl, "0000")
        val bundle = createUrlBundle(landingUrl)
        if (dispSiteNo != "0000") {
            DisplayMallBundle.putDisplayMall(bundle, DisplayMall(dispSiteNo))
        }
        WebFragmentHelper.addLayerWebViewFragment(retUrl, bundle)
        return true
    }

    @UrlFuncDescription(description = "팝업 웹뷰 랜딩. (우선 순위 2)")
    fun urlFuncOpenPopupWebView(landingUrl: String, params: Map<String, Any>): Boolean {
        //방어 URL Decoding
        val url: Uri
        // Decoding comes before parsing, so an encoded target URL inside the query turns into
        // plain text that is part of the outer query. A decoding failure, such as a broken %
        // escape, returns false.
        try {
            val decode = URLDecoder.decode(landingUrl, "UTF-8")
            url = Uri.parse(decode)
        } catch (e: Exception) {
            return false
        }
        val query = url.query ?: return false
        if (query.length > 4) {
            val title = url.getQueryParameter("title")
            var webUrl = query.substring(4)
            val titleParam = "&title="
            if (UrlUtil.contains(webUrl, titleParam)) {
                val start = webUrl.indexOf(titleParam)
                webUrl = webUrl.substring(0, start)
            }
            // hideCloseBtn is read from the target URL's own query, not the landing URL's, and is
            // handed to WebPageStateCallback.
            val hideCloseBtn = UrlUtil.isTrueY(Uri.parse(webUrl).getQueryParameter("hideCloseBtn"))

            // 레이어 웹뷰로 띄워줌.
            val webViewInfo = WebViewInfo(webUrl)
            // The layer web view is zoomable and uses the title parameter as its forced title,
            // which may be null.
            webViewInfo.forceTitle = title
            webViewInfo.isZoomable = true
            // The layer is attached with drag direction TOP, left offset 0 and dragging turned
            // off.
            WebFragmentHelper.addLayerWebViewFragment(webViewInfo, createUrlBundle(landingUrl),
                LayerConfig.Builder()
                    .setLayerOption(LayerOption.Builder()
                        .setDragDirection(SwipeBackLayout.DragDirection.TOP).setOffsetLeft(0)
                        .isDraggable(false).build())
                    .setStateCallback(WebPageStateCallback(hideCloseBtn))
                    .build())
            return true
        }
        return false
    }

    @UrlFuncDescription(description = "웹뷰 풀팝업 : 상품상세 > 상세정보탭 > 하단 메뉴 > 교환/반품/환불 안내, 배송안내")
    fun urlFuncPopUpView(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val popupUrl = landingUri.getQueryParameter("url")
        val showType = landingUri.getQueryParameter("showType")
        // A title from resources is used only when popupUrl contains one of the listed markers;
        // every other popup gets an empty title.
        val title = if (UrlUtil.contains(popupUrl, "safetykorea", "www.rra.go.kr/ko/license/A_b_popup_keyno.do")) {
            ResourceUtil.getString(R.string.safetycorea)
        } else {
            ""
        }
        // A missing or unknown showType does nothing, but the method still returns true. Type "1"
        // opens a layer web view, "2" opens the URL through UrlOpener, and "3" does the same as
        // "2" and then closes the caller.
        if (!showType.isNullOrEmpty()) {
            when (showType) {
                "1" -> {
                    // A null popupUrl becomes an empty URL here, whereas the "2" and "3" branches
                    // pass it to UrlOpener as is.
                    val webViewInfo = WebViewInfo(popupUrl ?: "")
                    webViewInfo.forceTitle = title
                    WebFragmentHelper.addLayerWebViewFragment(webViewInfo, createUrlBundle(landingUrl))
                }
                "2" -> {
                    UrlOpener.openUrl(popupUrl, mutableMapOf<String, Any>("webForceTitle" to title))
                }
                "3" -> {
                    // The calling web view fragment is dismissed only when openUrl reports
                    // success, so a failed open leaves the current page in place.
                    if (UrlOpener.openUrl(popupUrl, mutableMapOf<String, Any>("webForceTitle" to title))) {
                        (params["webViewFragment"] as? GlobalWebViewFragment)?.dismiss()
                    }
                }
            }
        }
        return true
    }

    @UrlFuncDescription(description = "Intent 처리 (안드로이드)")
    fun urlFuncIntent(landingUrl: String, params: Map<String, Any>): Boolean {
        // STATIC 데이터의 thirdPartyAppInfo를 확인하여 미설치시 마켓으로 이동시킨다.
        if (landingUrl.isEmpty()) {
            return false
        }
        // Plain web URLs are refused here with false, before any intent parsing.
        if (UrlUtil.isNormalUrl(landingUrl)) {
            return false
        }
        val intent: Intent
        try {
            // Whatever action the URI names, the intent is sent as ACTION_VIEW with single-top and
            // new-task flags and the BROWSABLE category; a parse failure returns false.
            intent = Intent.parseUri(landingUrl, Intent.URI_INTENT_SCHEME)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .addCategory(Intent.CATEGORY_BROWSABLE)
        } catch (ex: Exception) {
            return false
        }
        // Clearing component and selector stops the URI from naming an explicit target, so the
        // activity is resolved from action, data, category and package alone.
        intent.component = null
        intent.selector = null
        try {
            SsgApplication.getContext().startActivity(intent)
        } catch (e1: Exception) {
            try {
                // First fallback: a browser_fallback_url extra, which is opened as a plain VIEW
                // intent from the activity context.
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                if (!fallbackUrl.isNullOrEmpty()) {
                    SsgApplication.sActivityContext.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
                    return true
                }
                // Second fallback: a package named in the intent leads to its market page.
                val targetPackage = intent.getPackage() ?: ""
                if (targetPackage.isNotEmpty()) {
                    MarketUtil.goGoogleMarket(SsgApplication.getContext(), targetPackage)
                    return true
                }
                val scheme = intent.scheme
                if (!scheme.isNullOrEmpty()) {
                    // Third fallback: the first entry in thirdPartyAppInfo's "and" list whose
                    // scheme matches supplies appStoreUrl for a market intent. A missing list or
                    // no match falls through to false.
                    StaticDataHolder.staticData?.thirdPartyAppInfo?.and?.find {
                        scheme == it?.scheme
                    }?.let { item ->
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(item.appStoreUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        SsgApplication.getContext().startActivity(marketIntent)
                        return true
                    }
                }
            } catch (e2: Exception) {
            }
            // Reached when every fallback is missing, or when one of them threw, since the inner
            // catch swallows the exception.
            return false
        }
        return true
    }

    @UrlFuncDescription(description = "국민카드 앱 결제 실행")
    @Throws(URISyntaxException::class)
    fun urlFuncIntentKBCard(landingUrl: String, params: Map<String, Any>): Boolean {
        // Accepts only the two package names listed below, and needs srCode as well.
        if (landingUrl.isEmpty()) {
            return false
        }
        val srCode = Uri.parse(landingUrl).getQueryParameter("srCode")
        // Intent.parseUri may throw URISyntaxException here, which is not caught and propagates as
        // declared. An intent without a package returns false.
        val packageName = Intent.parseUri(landingUrl, Intent.URI_INTENT_SCHEME).getPackage() ?: ""
        if (packageName.isEmpty()) {
            return false
        }
        if (packageName != "com.kbcard.cxh.appcard" && packageName != "com.kbcard.kbkookmincard") {
            return false
        }
        if (srCode.isNullOrEmpty()) {
            return false
        }
        // srCode is placed into a fixed deep link that is started with a new-task flag, rather
        // than launching the parsed intent itself.
        val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse("kb-acp://pay?srCode=$srCode&kb-acp://"))
        try {
            SsgApplication.sActivityContext.startActivity(intent)
        } catch (e: Exception) {
            // If the deep link cannot be started, the market page for the parsed package opens. If
            // that also throws, the market page for the first listed package opens. The method
            // returns true either way.
            try {
                MarketUtil.goGoogleMarket(SsgApplication.getContext(), packageName)
            } catch (e1: Exception) {
                MarketUtil.goGoogleMarket(SsgApplication.getContext(), "com.kbcard.cxh.appcard")
            }
        }
        return true
    }

    @UrlFuncDescription(description = "외부 브라우저 앱으로 랜딩.")
    fun urlFuncOpenBrowser(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val query = landingUri.query ?: return false
        if (query.length > 4) {
            val value = query.substring(4)
            PackageUtil.startLinkUrl(SsgApplication.sActivityContext, value)
            return true
        }
        return false
    }

    @UrlFuncDescription(description = "Url 복사하기")
    fun urlFuncClipBoard(landingUrl: String, params: Map<String, Any>): Boolean {
        // The last path piece is URL-decoded and copied. For example, .../clipBoard/a%20b copies
        // "a b". An empty piece list copies nothing, and the method still returns true.
        val clipeBoardParams = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (clipeBoardParams.isNotEmpty()) {
            try {
                val value =
                    URLDecoder.decode(clipeBoardParams[clipeBoardParams.size - 1], "UTF-8")
                AppBridge.clipBoard(value)
            } catch (exception: UnsupportedEncodingException) {
                exception.printStackTrace()
            }
        }
        return true
    }

    @UrlFuncDescription(description = "SMS 보내기")
    fun urlFuncSmsSend(landingUrl: String, params: Map<String, Any>): Boolean {
        // At least two pieces are needed: the second-to-last is the key and the last is the value,
        // both decoded. For example, .../smsSend/k/hello%21 sends key "k" and value "hello!".
        val smsSendParams = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (smsSendParams.size > 1) {
            try {
                val value = URLDecoder.decode(smsSendParams[smsSendParams.size - 1], "UTF-8")
                val key =
                    URLDecoder.decode(smsSendParams[smsSendParams.size - 2], "UTF-8")
                AppBridge.smsSend(key, value)
            } catch (exception: UnsupportedEncodingException) {
                exception.printStackTrace()
            }
        }
        return true
    }

    @UrlFuncDescription(description = "클립데이터 갱신")
    fun urlFuncClipReload(landingUrl: String, params: Map<String, Any>): Boolean {
        // As in the other bridge calls, a missing WebView in params is the only failure case; the
        // URL itself is not read.
        val webView =
            params["webView"] as? WebView ?: return false
        AppBridge.clipReload(webView)
        return true
    }

    @UrlFuncDescription(description = "닫기")
    fun urlFuncCloseScreen(landingUrl: String, params: Map<String, Any>): Boolean {
        // The fragment may be null here; the bridge receives it either way, and this always
        // reports success.
        AppBridge.closeScreen(params["webViewFragment"] as? GlobalWebViewFragment)
        return true
    }

    @UrlFuncDescription(description = "선물하기 시 전화번호 목록 불러오기")
    fun urlFuncOpenPhonebook(landingUrl: String, params: Map<String, Any>): Boolean {
        val webViewFragment = params["webViewFragment"] as? GlobalWebViewFragment
        // The last path piece names the callback handed to openPhonebook. The fragment is passed
        // even when params has none.
        val phoneBookParams = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (phoneBookParams.isNotEmpty()) {
            val callback = phoneBookParams[phoneBookParams.size - 1]
            if (callback.isNotEmpty()) {
                AppBridge.openPhonebook(webViewFragment, callback)
            }
        }
        return true
    }

    @UrlFuncDescription(description = "템플릿 전문관 (공식스토어) 메인 화면 랜딩.")
    fun urlFuncSpecialStore(landingUrl: String, params: Map<String, Any>): Boolean {
        val range = Regex("/specialStore/(.)+/main.ssg").find(landingUrl)?.range
        var segment: String? = null

        if (range != null) {
            val url: String = landingUrl.substring(range)
            val tempSegment = Uri.parse(url).lastPathSegment
            segment = Uri.parse(url.replace(tempSegment ?: "", "")).lastPathSegment
        }

        // No match, or an empty segment, returns false, as does an id on the
        // noNativeSpcshopIdList.
        if (segment.isNullOrEmpty()) {
            return false
        }
        // 예외처리된 전문관 ID 확인
        if (isNoNativeSpcshop(segment)) {
            return false
        }
        val bundle = createUrlBundle(landingUrl)
        // The id goes in under spcshopId next to the URL and display mall from createUrlBundle.
        bundle.putString("spcshopId", segment)
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            SpecialStoreMainFragment.newInstance(bundle))
        return true
    }

    @UrlFuncDescription(description = "그룹사관 메인 화면 랜딩.")
    fun urlFuncFamilyMain(landingUrl: String, params: Map<String, Any>): Boolean {
        // Needs a store id parsed from the URL; the family main template then receives the URL
        // bundle and that store info.
        val brandStoreInfo =
            BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl)
        if (brandStoreInfo.storeId.isNullOrEmpty()) {
            return false
        }
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            FamilyTemplateFragment.newInstance(createUrlBundle(landingUrl), brandStoreInfo))
        return true
    }

    @UrlFuncDescription(
        description = "그룹사관 메인 화면에 대한 3차 도메인 처리."
    )
    fun urlFuncFamilyMain3Domain(landingUrl: String, params: Map<String, Any>): Boolean {
        // Differs from urlFuncFamilyMain only in the second argument, true, passed when parsing
        // the store info.
        val info = BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl, true)

        if (info.storeId.isNullOrEmpty()) return false

        FragmentTagUtil.addScreen(
            SsgApplication.sActivityContext,
            FamilyTemplateFragment.newInstance(createUrlBundle(landingUrl), info)
        )
        return true
    }

    @UrlFuncDescription(description = "그룹사관 서브 카테고리 템플릿 화면 랜딩.")
    fun urlFuncFamilySubCategory(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        // Both ctgId and a store id are required. The category id is written into the store info
        // before the sub-category screen opens.
        val categoryId = landingUri.getQueryParameter("ctgId")
        val brandStoreInfo =
            BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl)
        if (categoryId.isNullOrEmpty()) {
            return false
        }
        if (brandStoreInfo.storeId.isNullOrEmpty()) {
            return false
        }
        brandStoreInfo.ctgId = categoryId
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            BrandStoreSubCategoryFragment.newInstance(createUrlBundle(landingUrl),
                brandStoreInfo))
        return true
    }

    @UrlFuncDescription(description = "그룹사관 서브 템플릿 화면 랜딩.")
    fun urlFuncFamilySubTemplate(landingUrl: String, params: Map<String, Any>): Boolean {
        // Validity is checked before the store id is parsed; both must pass.
        if (UrlValidator.isUrlInvalid(landingUrl)) {
            return false
        }
        val brandStoreInfo =
            BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl)
        if (brandStoreInfo.storeId.isNullOrEmpty()) {
            return false
        }
        // 서브 템플릿
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            BrandStoreSubTemplateFragment.newInstance(createUrlBundle(landingUrl),
                brandStoreInfo, landingUrl))
        return true
    }

    @UrlFuncDescription(description = "템플릿 전문관 (공식스토어) 서브 화면 랜딩.")
    fun urlFuncSpecialStoreSub(landingUrl: String, params: Map<String, Any>): Boolean {
        // ctgId is required before the path is examined at all.
        val landingUri = Uri.parse(landingUrl)
        val categoryId = landingUri.getQueryParameter("ctgId")
        if (categoryId.isNullOrEmpty()) {
            return false
        }
        var segment: String? = null
        // Same extraction as urlFuncSpecialStore, but the pattern ends in sub.ssg. For example,
        // /specialStore/abc/sub.ssg gives "abc".
        val range = Regex("/specialStore/(.)+/sub.ssg").find(landingUrl)?.range
        if (range != null) {
            val url: String = landingUrl.substring(range)
            val tmpSegment = Uri.parse(url).lastPathSegment
            segment = Uri.parse(url.replace(tmpSegment ?: "", "")).lastPathSegment
        }
        if (segment.isNullOrEmpty()) {
            return false
        }
        // 예외처리된 전문관 ID 확인
        if (isNoNativeSpcshopId(segment)) {
            return false
        }
        // Ids on the holiday list open the brand-store sub-category screen with NORMAL store type
        // and the category id. All other ids open the special-store sub screen with spcshopId and
        // ctgId in the bundle.
        if (isHolidaySpcshop(segment)) {
            val brandStoreInfo = BrandStoreInfo(BrandStoreType.NORMAL, segment)
            brandStoreInfo.ctgId = categoryId
            FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
                BrandStoreSubCategoryFragment.newInstance(createUrlBundle(landingUrl), brandStoreInfo))
        } else {
            val bundle = createUrlBundle(landingUrl)
            bundle.putString("spcshopId", segment)
            bundle.putString("ctgId", categoryId)
            FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
                SpecialStoreSubFragment.newInstance(bundle))
        }
        return true
    }

    @UrlFuncDescription(description = "설정 화면 랜딩.")
    fun urlFuncGoAppSetting(landingUrl: String, params: Map<String, Any>): Boolean {
        // Ignores the URL and params and always opens the in-app setting screen.
        SettingHelper.showSettingFragment()
        return true
    }

    @UrlFuncDescription(description = "go App Main")
    fun urlFuncGoAppMain(landingUrl: String, params: Map<String, Any>): Boolean {
        // Sends "Y" when the URL contains status/goAppMain and "N" otherwise, together with the
        // calling fragment if params has one.
        AppBridge.goAppMain(if (UrlUtil.contains(landingUrl, "status/goAppMain")) "Y" else "N", fragment = params["webViewFragment"] as? GlobalWebViewFragment)
        return true
    }

    @UrlFuncDescription(description = "상품상세 > Q&A탭 > 문의하기 작성완료시")
    fun urlFuncStatusQnaRegOk(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        AppBridge.statusQnaRegOk(webView)
        return true
    }

    @UrlFuncDescription(description = "")
    fun urlFuncAppBarCountUpdate(landingUrl: String, params: Map<String, Any>): Boolean {
        // Ignores the URL and only asks the bridge to refresh the order count.
        AppBridge.tripOrderCountUpdate()
        return true
    }

    @UrlFuncDescription(description = "브랜드관 (일반관) 메인 / 서브 화면 랜딩.")
    fun urlFuncBrandStore(landingUrl: String, params: Map<String, Any>): Boolean {
        // Validity is checked up front for both branches, then a store id is required.
        if (UrlValidator.isUrlInvalid(landingUrl)) {
            return false
        }
        val landingUri = Uri.parse(landingUrl)
        val brandStoreInfo = BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl)
        if (brandStoreInfo.storeId.isNullOrEmpty()) {
            return false
        }
        val landingPath = landingUri.path
        // A non-empty path without "/main" opens the sub template. A path containing "/main", or
        // an empty path, opens the brand-store main template.
        if (!landingPath.isNullOrEmpty() && !UrlUtil.contains(landingPath, "/main")) {
            // 서브 템플릿
            FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
                BrandStoreSubTemplateFragment.newInstance(createUrlBundle(landingUrl),
                    brandStoreInfo,
                    landingUrl))
        } else {
            // 브랜드관 템플릿 화면
            FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
                BrandStoreTemplateFragment.newInstance(createUrlBundle(landingUrl),
                    brandStoreInfo,
                    landingUrl))
        }
        return true
    }

    @UrlFuncDescription(description = "브랜드관 (일반관) / 블라썸관 카테고리 템플릿 화면 랜딩.")
    fun urlFuncBrandSub(landingUrl: String, params: Map<String, Any>): Boolean {
        // Same rule as urlFuncFamilySubCategory: both ctgId and a store id are required, and the
        // category id goes into the store info.
        val categoryId = Uri.parse(landingUrl).getQueryParameter("ctgId")
        val brandStoreInfo =
            BrandStoreInfoHelper.getBrandStoreInfoFromUrl(landingUrl)
        if (categoryId.isNullOrEmpty()) {
            return false
        }
        if (brandStoreInfo.storeId.isNullOrEmpty()) {
            return false
        }
        brandStoreInfo.ctgId = categoryId
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            BrandStoreSubCategoryFragment.newInstance(createUrlBundle(landingUrl),
                brandStoreInfo))
        return true
    }

    @UrlFuncDescription(description = "카테고리 화면 랜딩.")
    fun urlFuncCategoryList(landingUrl: String, params: Map<String, Any>): Boolean {
        val categoryLink = Uri.parse(landingUrl)
        // dispCtgId is preferred; ctgId is read only when dispCtgId is missing or empty.
        var categoryId = categoryLink.getQueryParameter("dispCtgId")
        if (categoryId.isNullOrEmpty()) {
            categoryId = categoryLink.getQueryParameter("ctgId")
        }
        if (categoryId.isNullOrEmpty()) {
            return false
        }
        var templateId: String? = null
        // The template id is the segment before "category". For example, /disp/tpl/category.ssg
        // matches "/disp/tpl/category" and yields "tpl". A URL without this pattern leaves
        // templateId null, and the landing still proceeds.
        val range = Regex("/disp/(.)+/category").find(landingUrl)?.range
        if (range != null) {
            val url: String = landingUrl.substring(range)
            val tempSegment = Uri.parse(url).lastPathSegment
            templateId = Uri.parse(url.replace(tempSegment ?: "", "")).lastPathSegment
        }
        CategoryModuleHelper.addCategoryModuleFragment(createUrlBundle(landingUrl),
            CategoryModuleHelper.getCategoryModuleInfoFromUrl(landingUrl,
                categoryId,
                templateId))
        return true
    }

    @UrlFuncDescription(description = "웹 히스토리 백")
    fun urlFuncWebHistoryBack(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        AppBridge.webHistoryBack(webView)
        return true
    }

    @UrlFuncDescription(description = "상품평 수정")
    fun urlFuncmyPdtCommMod(landingUrl: String, params: Map<String, Any>): Boolean {
        // Modify and register differ only in the RegiModType passed to ReviewArgument.create; both
        // open the same review screen with the URL.
        val reviewArgs = ReviewArgument.create(ReviewArgument.RegiModType.MODIFY, landingUrl)
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            ProdReviewFragment.newInstance(reviewArgs, landingUrl))
        return true
    }

    @UrlFuncDescription(description = "상품평 등록")
    fun urlFuncMyPdtCommReg(landingUrl: String, params: Map<String, Any>): Boolean {
        val reviewArgs = ReviewArgument.create(ReviewArgument.RegiModType.REGISTER, landingUrl)
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            ProdReviewFragment.newInstance(reviewArgs, landingUrl))
        return true
    }

    @UrlFuncDescription(description = "상품 상세 화면 랜딩.")
    fun urlFuncItemDetailNative(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val globalWebViewFragment = params["webViewFragment"] as? GlobalWebViewFragment
        //앱내 상품상세 랜딩 케이스검증.
        if (globalWebViewFragment != null && globalWebViewFragment.webViewInfo?.webViewType == WebViewType.FULL) {
            // Only inside a FULL web view: a redirect (isRedirect true) while the web view has no
            // original URL yet returns false, so nothing is opened.
            val shouldOverrideUrlLoading = params["isRedirect"] as? Boolean ?: false
            if (globalWebViewFragment.webView?.originalUrl == null && shouldOverrideUrlLoading) {
                return false
            }
            // The item id of the URL already open is compared with the one requested. Equal,
            // non-empty ids count as in-page navigation, so history is cleared and no new screen
            // is added.
            val currentWebUrl = globalWebViewFragment.webViewInfo.urlInfo.url
            //오픈전 URL 상품ID
            val currentItemId =
                Uri.parse(currentWebUrl ?: "").getQueryParameter("itemId")
            //오픈할 URL 상품ID
            val loadingItemId = landingUri.getQueryParameter("itemId")
            //현재 오픈된 객체와 오픈할 객체의 itemID 비교.
            if (!currentItemId.isNullOrEmpty() && !loadingItemId.isNullOrEmpty() && currentItemId == loadingItemId) {
                //상품페이지 > Tab안에서 URL이동 : 웹뷰 히스토리 정리.
                val webView =
                    globalWebViewFragment.webView
                webView?.clearHistory()
                return true
            }
            //상품페이지 > 타 상품 페이지 이동(관련상품 등) : 웹뷰 새로 Full 웹뷰 생성
            WebFragmentHelper.addFullWebViewFragment(landingUrl)
            // A different item, or a missing id on either side, opens a new full web view; in that
            // case the native detail screen is never used.
            return true
        }
        val itemId = landingUri.getQueryParameter("itemId")
        // Outside a FULL web view, the native screen needs itemId.
        if (itemId.isNullOrEmpty()) {
            return false
        }
        val queryParams = HashMap<String, String>()
        // Every query parameter is copied into a plain map, with null values stored as empty
        // strings. getQueryParameterNames throws on non-hierarchical URIs, and that exception is
        // swallowed, leaving the map partly filled or empty.
        try {
            val query = landingUri.queryParameterNames
            for (key in query) {
                if (!key.isNullOrEmpty()) {
                    val value = landingUri.getQueryParameter(key) ?: ""
                    queryParams[key] = value
                }
            }
        } catch (e: Exception) {
        }
        val dispSiteNo = AppConfig.getInstance().getDispSiteNoFromUrl(landingUrl)
        // dispSiteNo from AppConfig overwrites any query parameter of the same name.
        queryParams["dispSiteNo"] = dispSiteNo
        // The replace-data list and itemUnit come from the caller and may be null; they are stored
        // in the bundle as is.
        val replaceDataConfig = params["KEY_TEST_CDN_REPLACE_DATA_CONFIG"] as? ArrayList<Parcelable>
        val bundle = createUrlBundle(landingUrl)
        val displayMall = DisplayMallBundle.getDisplayMall(bundle)
        //landing에서 확인한 아이템 정보를 추가
        val itemUnit = params["itemUnit"] as? ItemUnit
        bundle.putParcelable("itemUnit", itemUnit)
        bundle.putParcelableArrayList("KEY_TEST_CDN_REPLACE_DATA_CONFIG", replaceDataConfig)
        bundle.putString("url", landingUrl)
        bundle.putSerializable("params", queryParams)
        // The item request is issued with the mall, item id and finished bundle before the screen
        // is added.
        requestProdItemView(displayMall, itemId, bundle)
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            ProdDetailFragment.newInstance(bundle))
        return true
    }

    @UrlFuncDescription(description = "딜 상품 상세 화면 랜딩.")
    fun urlFuncDealItemDetailNative(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        //앱내 상품상세 랜딩 케이스검증.
        val globalWebViewFragment = params["webViewFragment"] as? GlobalWebViewFragment
        if (globalWebViewFragment != null && globalWebViewFragment.webViewInfo?.webViewType == WebViewType.FULL) {
            //앱내 상품상세끼리 직접 리다이렉트된 케이스 - URL변경만, 웹뷰 새로 생성하지 않음.
            val shouldOverrideUrlLoading = params["isRedirect"] as? Boolean ?: false
            if (globalWebViewFragment.webView?.originalUrl == null && shouldOverrideUrlLoading) {
                return false
            }
            val currentWebUrl = globalWebViewFragment.webViewInfo.urlInfo.url
            val currentItemId =
                Uri.parse(currentWebUrl ?: "").getQueryParameter("itemId")
            val loadingItemId = landingUri.getQueryParameter("itemId")
            if (!currentItemId.isNullOrEmpty() && !loadingItemId.isNullOrEmpty() && currentItemId == loadingItemId) {
                //상품페이지 > Tab안에서 URL이동 : 웹뷰 히스토리 정리.
                val webView =
                    globalWebViewFragment.webView
                webView?.clearHistory()
                return true
            }
            //상품페이지 > 타 상품 페이지 이동(관련상품 등) : 웹뷰 새로 Full 웹뷰 생성
            WebFragmentHelper.addFullWebViewFragment(landingUrl)
            return true
        }
        val itemId = landingUri.getQueryParameter("itemId")
        if (itemId.isNullOrEmpty()) {
            return false
        }
        val queryParams = HashMap<String, String>()
        try {
            val query = landingUri.queryParameterNames
            for (key in query) {
                if (!key.isNullOrEmpty()) {
                    val value = landingUri.getQueryParameter(key) ?: ""
                    queryParams[key] = value
                }
            }
        } catch (e: Exception) {
        }
        val dispSiteNo = AppConfig.getInstance().getDispSiteNoFromUrl(landingUrl)
        queryParams["dispSiteNo"] = dispSiteNo
        val replaceDataConfig = params["KEY_TEST_CDN_REPLACE_DATA_CONFIG"] as? ArrayList<Parcelable>
        val bundle = createUrlBundle(landingUrl)
        val displayMall = DisplayMallBundle.getDisplayMall(bundle)

        val itemUnit = params["itemUnit"] as? ItemUnit
        bundle.putParcelable("itemUnit", itemUnit)
        bundle.putParcelableArrayList("KEY_TEST_CDN_REPLACE_DATA_CONFIG", replaceDataConfig)
        bundle.putString("url", landingUrl)
        bundle.putSerializable("params", queryParams)
        requestDealItemView(displayMall, itemId, bundle)
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            DealDetailFragment.newInstance(bundle))
        return true
    }

    @UrlFuncDescription(description = "배송비 세이브 화면 랜딩.")
    fun urlFuncDispBundle(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingBundle = createUrlBundle(landingUrl)
        // Arguments derived from the URL are appended to the bundle before the layer screen is
        // added, so the layer sees both.
        LayerScreenHelper.appendArguments(landingBundle, landingUrl)
        LayerScreenHelper.addLayerScreen(landingBundle)
        return true
    }

    @UrlFuncDescription(description = "로그아웃 프로세스")
    fun urlFuncLogout(landingUrl: String, params: Map<String, Any>): Boolean {
        val logoutUri = Uri.parse(landingUrl)
        // returnUrl is matched without regard to case, and the result may be null when the
        // parameter is absent.
        val returnUrl = logoutUri.getQueryParameterIgnoreCase("returnUrl")
        AppBridge.logout(returnUrl)
        return true
    }

    @UrlFuncDescription(description = "SNS로그인, 휴대폰 로그인 토큰")
    fun urlFuncLoginSuccess(landingUrl: String, params: Map<String, Any>): Boolean {
        val callbackUri = Uri.parse(landingUrl)
        val authToken = callbackUri.getQueryParameter("authToken")
        val refreshToken = callbackUri.getQueryParameter("refreshToken")
        val nonMemberLandingUrl = callbackUri.getQueryParameter("url")
        val globalWebViewFragment = params["webViewFragment"] as? GlobalWebViewFragment
        // Checked in order sns, cert, nonMember. The first two pass both tokens; nonMember passes
        // empty tokens and the url parameter. A URL matching none of them does nothing, and the
        // method still returns true.
        if (UrlUtil.contains(landingUrl, "login_success/sns")) {
            AppBridge.loginSuccess("sns",
                authToken,
                refreshToken,
                "",
                globalWebViewFragment)
        } else if (UrlUtil.contains(landingUrl, "login_success/cert")) {
            AppBridge.loginSuccess("cert",
                authToken,
                refreshToken,
                "",
                globalWebViewFragment)
        } else if (UrlUtil.contains(landingUrl, "login_success/nonMember")) {
            AppBridge.loginSuccess("nonMember",
                "",
                "",
                nonMemberLandingUrl,
                globalWebViewFragment)
        }
        return true
    }

    // SNS, 휴대폰, 비회원 로그인 실패
    @UrlFuncDescription(description = "SNS, 휴대폰, 비회원 로그인 실패")
    fun urlFuncLoginFail(landingUrl: String, params: Map<String, Any>): Boolean {
        // Login failure and retry only forward the calling fragment, which may be null; the URL is
        // not read.
        AppBridge.loginFail(params["webViewFragment"] as? GlobalWebViewFragment)
        return true
    }

    @UrlFuncDescription(description = "SNS, 휴대폰, 비회원 로그인 재시도")
    fun urlFuncLoginRetry(landingUrl: String, params: Map<String, Any>): Boolean {
        AppBridge.loginRetry(params["webViewFragment"] as? GlobalWebViewFragment)
        return true
    }

    @UrlFuncDescription(description = "검색 홈 화면으로 이동")
    fun urlFuncGoSearch(landingUrl: String, params: Map<String, Any>): Boolean {
        // Ignores the URL and opens search home for the mall on top.
        val displayMall = DisplayMallUtil.getTopDisplayMall()
        SearchFragmentHelper.addSearchHomeFragment(displayMall)
        return true
    }

    @UrlFuncDescription(description = "검색 결과 화면 랜딩.")
    fun urlFuncSearchList(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val query: String?
        if (UrlUtil.contains(landingUrl, "#")) {
            // A "#" would start the URL fragment and cut the query short, so every "#" is swapped
            // for a placeholder before parsing and swapped back afterwards. For example,
            // ...?query=a#b yields "a#b" rather than "a".
            val sharpReplacedUrl = landingUrl.replace("#", "<sharp>")
            val decodedUri = Uri.parse(sharpReplacedUrl)
            query = decodedUri.getQueryParameter("query")?.replace("<sharp>", "#")
        } else {
            query = landingUri.getQueryParameter("query")
        }
        if (query.isNullOrEmpty()) {
            return false
        }
        val mcCode = UrlParamUtil.getMCCode(landingUrl)

        // A valid mc code sets the mall directly. Otherwise the siteNo query value is used, and
        // when that is missing or empty the site number from AppConfig is used.
        val displayMall = if (DisplayMallUtil.checkValidMall(mcCode)) {
            DisplayMall(mcCode)
        } else {
            var siteNo = landingUri.getQueryParameter("siteNo")
            siteNo = siteNo ?: ""
            if (siteNo.isEmpty()) {
                siteNo = AppConfig.getInstance().getDispSiteNoFromUrl(landingUrl)
            }
            DisplayMall(siteNo)
        }

        SearchResultHelper.addSearchResultFragment(displayMall, SearchInfo(query))

        return true
    }

    @UrlFuncDescription(description = "ssglive 상품상세이동")
    fun urlFuncSsgLiveDetail(landingUrl: String, params: Map<String, Any>): Boolean {
        // The url parameter is forwarded as read and may be null.
        val detailUrl = Uri.parse(landingUrl).getQueryParameter("url")
        AppBridge.ssgLiveDetail(detailUrl)
        return true
    }

    @UrlFuncDescription(description = "ssglive 방송종료")
    fun urlFuncSsgLiveFinish(landingUrl: String, params: Map<String, Any>): Boolean {
        // Finish, close and login for the live screen are forwarded to the bridge without reading
        // the URL.
        AppBridge.ssgLiveFinish()
        return true
    }

    @UrlFuncDescription(description = "ssgLive 종료하기")
    fun urlFuncSsgLiveClose(landingUrl: String, params: Map<String, Any>): Boolean {
        AppBridge.ssgLiveClose()
        return true
    }

    @UrlFuncDescription(description = "ssgLive 로그인")
    fun urlFuncSsgLiveLogin(landingUrl: String, params: Map<String, Any>): Boolean {
        AppBridge.ssgLiveLogin()
        return true
    }

    @UrlFuncDescription(description = "ssglive 상품리스트 열고닫기")
    fun urlFuncSsgLiveStore(landingUrl: String, params: Map<String, Any>): Boolean {
        // The open value is passed as a raw string, with no Y/N conversion.
        val isOpen = Uri.parse(landingUrl).getQueryParameter("open")
        AppBridge.ssgLiveStore(isOpen)
        return true
    }

    @UrlFuncDescription(description = "ssgLive 공유")
    fun urlFuncSsgLiveShare(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        // Sharing needs the WebView; a missing one is the only failure.
        AppBridge.ssgLiveShare(webView)
        return true
    }

    @UrlFuncDescription(description = "다이얼에 전화번호 표기.")
    fun urlFuncTel(landingUrl: String, params: Map<String, Any>): Boolean {
        DialUtil.showDial(
            SsgApplication.sActivityContext,
            landingUrl.replace("tel://", "tel:")
        )
        return true
    }

    @UrlFuncDescription(description = "카카오링크")
    @Throws(URISyntaxException::class)
    fun urlFuncToKakaoLink(landingUrl: String, params: Map<String, Any>): Boolean {
        // When the package named here is missing, its market page opens instead and the URI is
        // never parsed.
        if (!PackageUtil.isPackageInstalled(SsgApplication.getContext(), "com.kakao.talk")) {
            MarketUtil.goKakaoTalkGoogleMarket(SsgApplication.getContext())
        } else {
            // parseUri may throw URISyntaxException, which propagates as declared. Component and
            // selector are cleared, so the target is resolved from the rest of the intent.
            val intent = Intent.parseUri(landingUrl, Intent.URI_INTENT_SCHEME)
            if (intent != null) {
                intent.component = null
                intent.selector = null
                SsgApplication.getContext().startActivity(intent)
            }
        }
        return true
    }

    @UrlFuncDescription(description = "WebPage 오류 시")
    fun urlFuncPageError(landingUrl: String, params: Map<String, Any>): Boolean {
        // Without a calling fragment this fails; otherwise the fragment's layout helper gets the
        // URL with the flag true.
        val globalWebViewFragment = params["webViewFragment"] as? GlobalWebViewFragment ?: return false
        globalWebViewFragment.layoutHelper.onChangeLayoutVisibility(landingUrl, true)
        return true
    }

    @UrlFuncDescription(description = "동영상 url")
    fun urlFuncMovie(landingUrl: String, params: Map<String, Any>): Boolean {
        // The URL is opened as video/mp4 by whichever activity handles that type.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(landingUrl), "video/mp4")
        SsgApplication.sActivityContext.startActivity(intent)
        return true
    }

    @UrlFuncDescription(description = "네이티브 랜딩 케이스 중 웹뷰로 노출되어야 되는 케이스 대응.")
    fun urlFuncMustWebLanding(landingUrl: String, params: Map<String, Any>): Boolean {
        // Always returns false, which reports these links as not handled natively.
        return false
    }

    @UrlFuncDescription(description = "네이티브 로그인 화면 랜딩.")
    fun urlFuncAppLogin(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        // The result comes from showLoginPage, and the params are wrapped in WebLoginCallback for
        // it.
        return LoginPageHelper.showLoginPage(landingUrl,
            landingUri,
            WebLoginCallback(params))
    }

    @UrlFuncDescription(description = "로그인 선 체크")
    fun urlFuncLoginPreCheck(landingUrl: String, params: Map<String, Any>): Boolean {
        // Shows the login screen with a bundle that returns to this URL and reports true only when
        // the user is logged out. When logged in it returns false and does nothing.
        if (!LoginChecker.isLogin()) {
            FragmentTagUtil.showLoginScreen(SsgApplication.sActivityContext,
                null,
                LoginReturnUrlHelper.createLoginReturnUrlBundle(landingUrl))
            return true
        }
        return false
    }

    @UrlFuncDescription(description = "Push 설정 On/Off")
    fun urlFuncAppPush(landingUrl: String, params: Map<String, Any>): Boolean {
        val pushParams = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (pushParams.isNotEmpty()) {
            val isEnable = if (pushParams.size > 4) pushParams[4] else "N"
            val topicList = if (pushParams.size > 5) pushParams[5] else ""
            // This WebView check happens only after the URL splits into at least one piece, so an
            // empty split returns true without calling the bridge.
            val webView = params["webView"] as? WebView ?: return false
            AppBridge.appPush(webView, isEnable, topicList, "")
        }
        return true
    }

    @UrlFuncDescription(description = "APP 메인의 유효성 오류 체크하여, 정보전달")
    fun urlFuncMonitoring(landingUrl: String, params: Map<String, Any>): Boolean {
        // Only URLs carrying app_banrId are logged. logId3 is the top mall's site number, an
        // underscore, and the banner id; for example, site "1000" with banner "77" gives
        // "1000_77". The whole URL goes in logCntt.
        if (UrlUtil.contains(landingUrl, "app_banrId")) {
            // logId3 : siteNo_파라미터값, logCntt : 랜딩URL
            val landingUri = Uri.parse(landingUrl)
            val body = ParamMap.create()
            body.put("logId3",
                DisplayMallUtil.getTopDisplayMall().siteNo + "_" + landingUri.getQueryParameter(
                    "app_banrId"))
            body.put("logCntt", landingUrl)
            ReqMonitoring().send(ApiRequest.MallSiteInfo(DisplayMallUtil.getTopDisplayMall().siteNo), body)
        }
        val webView =
            params["webView"] as? WebView ?: return false
        // A history-back step follows whether or not anything was logged; only a missing WebView
        // returns false.
        AppBridge.webHistoryBack(webView)
        return true
    }

    @UrlFuncDescription(description = "항공웹팝업 닫기")
    fun urlFuncTripClosePopup(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        AppBridge.tripClosePopup(webView)
        return true
    }

    @UrlFuncDescription(description = "항공웹팝업 Select fnName")
    fun urlFuncTripFnName(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        val fnName = Uri.parse(landingUrl).getQueryParameter("fnName")
        // With a browser event listener, a non-empty fnName is required, and the function is
        // called with no arguments. A non-null JS result goes to OnTripDataSet.
        val tripDialogListener = params["browserEventListener"] as? BrowserEventListener
        if (tripDialogListener != null) {
            if (fnName.isNullOrEmpty()) return false
            JavascriptBridge.callJS(webView, "$fnName()") { s -> s?.let { tripDialogListener.OnTripDataSet(it) } }
            return true
        }
        // Without a listener, the bridge decides the result, and fnName may be null.
        return AppBridge.tripFnName(webView, fnName)
    }

    @UrlFuncDescription(description = "호텔 최근본")
    fun urlFuncTripHotelInfo(landingUrl: String, params: Map<String, Any>): Boolean {
        // The decoded query is rewritten into a flat JSON object of string values. For example,
        // a=1&b=2 becomes {"a":"1","b":"2"} and is parsed as HotelSearchInfo. Any parsing error
        // returns false, as does a URL without a query.
        val query = Uri.parse(landingUrl).query
        if (query != null) {
            try {
                // key=value&key=value 형태의 쿼리를 JSON 문자열로 변환
                val keyValueQuery = Regex("=").replace(query, "\":\"")
                val json = "{\"" + Regex("&").replace(keyValueQuery, "\",\"") + "\"}"
                AppBridge.tripHotelInfo(Gson().fromJson(json, HotelSearchInfo::class.java))
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    @UrlFuncDescription(description = "항공웹팝업 로드 완료")
    fun urlFuncTripLoadFinish(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        AppBridge.tripLoadFinish(webView)
        return true
    }

    @UrlFuncDescription(description = "상품 주문 완료 ( 앱 서프라이 및 애드브릭스 연동 )")
    fun urlFuncOrderCompletePage(landingUrl: String, params: Map<String, Any>): Boolean {
        //상품 주문완료 전용 케이스 : 웹 히스토리를 초기화한다.
        val webView =
            params["webView"] as? WebView ?: return false
        // Only clears the web view's back history; the URL is not read.
        webView.clearHistory()
        return true
    }

    @UrlFuncDescription(description = "다다익선, One Free 화면 랜딩.")
    fun urlFuncRelayAssoItem(landingUrl: String, params: Map<String, Any>): Boolean {
        val bundle = createUrlBundle(landingUrl)
        // inflowType and prodItemId come from params, not the URL, and may be null.
        val inflowType = params["inflowType"] as? String
        bundle.putString("inflowType", inflowType)
        val prodItemId = params["prodItemId"] as? String
        bundle.putString("prodItemId", prodItemId)
        // Added as a layer screen; the mall is parsed here with the caller's params, unlike
        // createUrlBundle, which uses an empty map.
        FragmentTagUtil.addLayerScreen(SsgApplication.sActivityContext,
            RelayAssoItemListFragment.newInstance(DisplayMall.getFromUrl(landingUrl, params),
                landingUrl,
                bundle))
        return true
    }

    @UrlFuncDescription(description = "대체 상품 화면 랜딩.")
    fun urlFuncReplacement(landingUrl: String, params: Map<String, Any>): Boolean {
        val landingUri = Uri.parse(landingUrl)
        val itemId = landingUri.getQueryParameter("itemId")
        // itemId is required; siteNo is copied from the query even when absent.
        if (itemId.isNullOrEmpty()) {
            return false
        }
        val bundle = createUrlBundle(landingUrl)
        bundle.putString("itemId", itemId)
        bundle.putString("siteNo", landingUri.getQueryParameter("siteNo"))
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            AlternativeProductsLayerFragment.newInstance(bundle))
        return true
    }

    @UrlFuncDescription(description = "신발 사이즈 설정")
    fun urlFuncShoesSize(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        val shoesSizeParams = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val value =
            if (shoesSizeParams.size == 7) shoesSizeParams[shoesSizeParams.size - 1] else ""
        AppBridge.shoesSize(webView, value)
        return true
    }

    @UrlFuncDescription(description = "fido action")
    fun urlFuncFidoAction(landingUrl: String, params: Map<String, Any>): Boolean {
        val fidoUri = Uri.parse(landingUrl)
        val fidoType = fidoUri.getQueryParameter("type")
        val fidoFuncName = fidoUri.getQueryParameter("fnName")
        val webView =
            params["webView"] as? WebView ?: return false
        // The call happens only when both type and fnName pass isValid; otherwise nothing runs,
        // yet the method still returns true.
        if (UrlUtil.isValid(fidoType) && UrlUtil.isValid(fidoFuncName)) {
            FidoHelper.fidoAction(webView, fidoType, fidoFuncName, "")
        }
        return true
    }

    @UrlFuncDescription(description = "fido status")
    fun urlFuncFidoStatus(landingUrl: String, params: Map<String, Any>): Boolean {
        val fidoUri = Uri.parse(landingUrl)
        // A missing fnName returns false; an empty one returns true without a call.
        val fidoFuncName = fidoUri.getQueryParameter("fnName") ?: return false
        val webView =
            params["webView"] as? WebView ?: return false
        if (fidoFuncName.isNotEmpty()) {
            FidoHelper.fidoStatus(webView, fidoFuncName, "")
        }
        return true
    }

    @UrlFuncDescription(description = "고객센터톡 > 카드행사 알림 설정")
    fun urlFuncSSGTalkCardSetting(landingUrl: String, params: Map<String, Any>): Boolean {
        // Three cases in order. With system notifications off, a dialog leads to the system app
        // settings. With only the app's push setting off, a dialog leads to the in-app settings.
        // Otherwise the talk setting screen opens directly.
        if (!NotificationManagerCompat.from(SsgApplication.sActivityContext)
                .areNotificationsEnabled()) {
            DialogHelper.Builder(SsgApplication.sActivityContext)
                .setMessage(R.string.talk_csbot_system_push_popup_title,
                    Gravity.CENTER)
                .setPositiveButton(R.string.talk_csbot_push_popup_allow) { dialog, which ->
                    openAppSettings(dialog, which)
                }
                .setNegativeButton(R.string.cancel)
                .show()
        } else if (!PushSettings.getPushEnable()) {
            DialogHelper.Builder(SsgApplication.sActivityContext)
                .setMessage(R.string.talk_csbot_system_push_popup_title,
                    Gravity.CENTER)
                .setPositiveButton(R.string.talk_csbot_push_popup_allow) { dialog, which ->
                    openSettingFragment(dialog, which)
                }
                .setNegativeButton(R.string.cancel)
                .show()
        } else {
            TalkHelper.talkSettingFragment(SsgApplication.sActivityContext)
        }
        return true
    }

    @UrlFuncDescription(description = "고객센터톡 > 건의하기 이동")
    fun urlFuncSSGTalkProposal(landingUrl: String, params: Map<String, Any>): Boolean {
        // The talk proposal, talk setting and profile actions ignore the URL and params.
        TalkHelper.talkSettingProposalFragment(SsgApplication.sActivityContext)
        return true
    }

    @UrlFuncDescription(description = "쓱톡 웹뷰 내 쓱톡 설정")
    fun urlFuncSSGTalkAppSetting(landingUrl: String, params: Map<String, Any>): Boolean {
        TalkHelper.talkSettingFragment(SsgApplication.sActivityContext)
        return true
    }

    @UrlFuncDescription(description = "MYSSG(웹뷰) > 프로필사진 클릭")
    fun urlFuncSSGTalkSettingProfile(landingUrl: String, params: Map<String, Any>): Boolean {
        TalkUtil.openTalkProfile()
        return true
    }

    @UrlFuncDescription(description = "주문 취소/환불")
    fun urlFuncOrderCancel(landingUrl: String, params: Map<String, Any>): Boolean {
        val orderCancelUri = Uri.parse(landingUrl)
        // The last path segment is read as a query string by appending it to a placeholder URL.
        // For example, a segment of orderNo=1&orderCancelPrice=500 yields order "1" and price
        // "500".
        val deeplink = String.format("ssg://temp?%s", orderCancelUri.lastPathSegment)
        val deepLinkUri = Uri.parse(deeplink)
        val orderNumber = deepLinkUri.getQueryParameter("orderNo")
        val totalOrderPrice = deepLinkUri.getQueryParameter("orderCancelPrice")
        AppBridge.orderCancel(orderNumber, totalOrderPrice, null)
        return true
    }

    @UrlFuncDescription(description = "주문 완료")
    fun urlFuncOrderComplete(landingUrl: String, params: Map<String, Any>): Boolean {
        val orderCompleteParams = landingUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (orderCompleteParams.size > 4) {
            val orderNo = orderCompleteParams[4]
            AppBridge.orderComplete(orderNo)
        }
        return true
    }

    @UrlFuncDescription(description = "알림 수신 설정화면으로 이동할 경우")
    fun urlFuncOpenPushAlarmSetting(landingUrl: String, params: Map<String, Any>): Boolean {
        val pushParams: GlobalWebViewFragment? = params["webViewFragment"] as? GlobalWebViewFragment
        AppBridge.openPushAlarmSetting(pushParams)
        return true
    }

    @UrlFuncDescription(description = "쿠키 갱신")
    fun urlFuncUserInfoRefresh(landingUrl: String, params: Map<String, Any>): Boolean {
        AppBridge.userInfoRefresh()
        return true
    }

    @UrlFuncDescription(description = "데이터 갱신 & 배송지 변경")
    fun urlFuncReloadData(landingUrl: String, params: Map<String, Any>): Boolean {
        // Sends "Y" when the URL contains reloadData/deliveryLayer and "N" for every other reload.
        val reloadDataType = if (UrlUtil.contains(landingUrl,
                "reloadData/deliveryLayer")
        ) "Y" else "N"
        AppBridge.reloadData(reloadDataType)
        return true
    }

    @UrlFuncDescription(description = "웹뷰 사이즈 변경(IOS 관련, 안드로이드는 기타 처리 없음)")
    fun urlFuncReloadWebViewSize(landingUrl: String, params: Map<String, Any>): Boolean {
        // Nothing happens on this platform; success is reported so the link is treated as handled.
        return true
    }

    @UrlFuncDescription(description = "성인인증 성공")
    fun urlFuncAdultComplete(landingUrl: String, params: Map<String, Any>): Boolean {
        val adultGlobalWebViewFragment =
            params["webViewFragment"] as? GlobalWebViewFragment ?: return false
        // The close listener is dropped before dismiss() and the success event is sent afterwards.
        // A missing fragment returns false and sends no event.
        adultGlobalWebViewFragment.onCloseEventListener = null
        adultGlobalWebViewFragment.dismiss()
        EventSender.get().send("SUCCESS_AUTH_ADULT")
        return true
    }

    @UrlFuncDescription(description = "성인인증 성공(ios만 처리해야 하는 부분이지만 걸러 내야함.)")
    fun urlFuncAdultCompleteDummy(landingUrl: String, params: Map<String, Any>): Boolean {
        // Always returns false, so this link is never reported as handled here.
        return false
    }

    @UrlFuncDescription(description = "쓱 컬렉션 (판매자의 동일 상품 모아보기) 화면 랜딩.")
    fun urlFuncItemMarketList(landingUrl: String, params: Map<String, Any>): Boolean {
        // The mall is parsed with the caller's params, and all URL parameters are handed to the
        // screen.
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            ITMKFragment.newInstance(DisplayMall.getFromUrl(landingUrl, params),
                getParametersFromUrl(landingUrl)))
        return true
    }

    @UrlFuncDescription(description = "포스트 상세 화면 랜딩.")
    fun urlFuncOMStoreDetailAction(landingUrl: String, params: Map<String, Any>): Boolean {
        // dpostId is required and is passed together with the mall parsed from the URL and params.
        val postId = Uri.parse(landingUrl).getQueryParameter("dpostId")
        if (postId.isNullOrEmpty()) {
            return false
        }
        FragmentTagUtil.addScreen(SsgApplication.sActivityContext,
            OMStoreDetailFragment.newInstance(DisplayMall.getFromUrl(landingUrl, params), postId))
        return true
    }

    @UrlFuncDescription(description = "SSG Live 화면 랜딩.")
    fun urlFuncSSGLive(landingUrl: String, params: Map<String, Any>): Boolean {
        val thumnailUrl = params["thumbnail"] as? String
        // getInstance supplies one reused fragment. The first landing gives it a bundle with a
        // fixed site mall, the URL and the thumbnail. Later landings leave its arguments alone and
        // update the URL and thumbnail through setNewUrl and setThumnail.
        val liveFragment =
            LiveCommerceWebViewFragment.getInstance()
        if (liveFragment.arguments == null) {
            val bundle = createUrlBundle(landingUrl)
            DisplayMallBundle.putDisplayMall(bundle, DisplayMall("6005"))
            bundle.putString("url", landingUrl)
            bundle.putString("thumbnail", thumnailUrl)
            liveFragment.arguments = bundle
        } else {
            liveFragment.setNewUrl(landingUrl)
            liveFragment.setThumnail(thumnailUrl)
        }
        FragmentTagUtil.addSsgLiveTopScreen(SsgApplication.sActivityContext,
            liveFragment)
        return true
    }

    @UrlFuncDescription(description = "회원 가입")
    fun urlFuncJoinSuccess(landingUrl: String, params: Map<String, Any>): Boolean {
        val joinLanding = Uri.parse(landingUrl)
        // retURL is matched without regard to case and forwarded with the calling fragment, either
        // of which may be null.
        val redirectUrl = joinLanding.getQueryParameterIgnoreCase("retURL")
        AppBridge.joinSuccess(redirectUrl, params["webViewFragment"] as? GlobalWebViewFragment)
        return true
    }

    @UrlFuncDescription(description = "회원 가입 완료")
    fun urlFuncMemberJoinComplete(landingUrl: String, params: Map<String, Any>): Boolean {
        val memberJoinLanding = Uri.parse(landingUrl)
        val userId = memberJoinLanding.getQueryParameter("mbrId")
        val userType = memberJoinLanding.getQueryParameter("mbrTypeCd")
        AppBridge.memberJoinComplete(userId, userType)
        return true
    }

    @UrlFuncDescription(description = "멤버십 가입 완료")
    fun urlFuncMembershipComplete(landingUrl: String, params: Map<String, Any>): Boolean {
        val memberJoinLanding = Uri.parse(landingUrl)
        val userId = memberJoinLanding.getQueryParameter("mbrId")
        val userType = memberJoinLanding.getQueryParameter("mbrTypeCd")
        // Besides member id and type, the join site code and round sequence are forwarded as read,
        // and any of them may be null.
        val siteNo = memberJoinLanding.getQueryParameter("mbrspJoinSiteCd")
        val rndSeq = memberJoinLanding.getQueryParameter("mbrspJoinRndSeq")
        AppBridge.membershipComplete(userId, userType, siteNo, rndSeq)
        return true
    }

    @UrlFuncDescription(description = "앱바 히스토리 상품 이미지 업데이트 전문관 상세 웹뷰 진입시 호출되며 앱 최근본 아이콘에 상품 이미지를 표시하기 위해 사용됨")
    fun urlFuncAddHistoryItem(landingUrl: String, params: Map<String, Any>): Boolean {
        val themeUrl = Uri.parse(landingUrl)
        // Only a URL whose path passes isValid sends the item id and image URL; either may be
        // null.
        if (UrlUtil.isValid(themeUrl.path)) {
            val itemId = themeUrl.getQueryParameter("itemId")
            val imgUrl = themeUrl.getQueryParameter("itemImgUrl")
            AppBridge.addHistoryItem(itemId, imgUrl)
        }
        return true
    }

    @UrlFuncDescription(description = "페이스북 화면 닫기")
    fun urlFuncFacebookClose(landingUrl: String, params: Map<String, Any>): Boolean {
        val fragment = params["webViewFragment"] as? GlobalWebViewFragment ?: return false
        fragment.dismiss()
        // The toast shows the share-success text for 3000 ms after the fragment is dismissed; a
        // missing fragment returns false.
        ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, SsgApplication.getContext().resources.getString(R.string.share_success), 3000L)
        return true
    }

    @UrlFuncDescription(description = "클립 추가/삭제")
    fun urlFuncStatusClip(landingUrl: String, params: Map<String, Any>): Boolean {
        val path = Uri.parse(landingUrl).path
        if (!path.isNullOrEmpty()) {
            // The last three path pieces are sent in the order third-last, last, second-last. For
            // example, /a/b/c/d/e sends "c", "e", "d". Five or fewer pieces (split from a leading
            // slash) do nothing.
            val clipParams = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (clipParams.size > 4) {
                val thirdFromLast = clipParams[clipParams.size - 3]
                val secondFromLast = clipParams[clipParams.size - 2]
                val lastSegment = clipParams[clipParams.size - 1]
                AppBridge.statusClip(thirdFromLast, lastSegment, secondFromLast)
            }
        }
        return true
    }

    @UrlFuncDescription(description = "로딩바 노출 여부")
    fun urlFuncStatusLoadingView(landingUrl: String, params: Map<String, Any>): Boolean {
        val webViewLink = params["webView"] as? WebView ?: return false
        // The flag is true when the URL contains loadingShow, and the bridge's result is returned.
        return AppBridge.statusLoadingView(webViewLink, UrlUtil.contains(landingUrl, "loadingShow"))
    }

    @UrlFuncDescription(description = "GNB, TITLE, APPBAR 영역 노출 여부")
    fun urlFuncStatusNavi(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView = params["webView"] as? WebView ?: return false
        // The flag is true when the URL contains naviShow, and the bridge's result is returned.
        return AppBridge.statusNavi(webView, UrlUtil.contains(landingUrl, "naviShow"))
    }

    @UrlFuncDescription(description = "상품상세 정보 클립")
    fun urlFuncStatusPrd(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView = params["webView"] as? WebView ?: return false
        val path = Uri.parse(landingUrl).path
        if (!path.isNullOrEmpty()) {
            // The status is path piece 3, while the item id comes from the web view's current URL,
            // not the link. For example, /status/prd/Y splits into "", "status", "prd", "Y" and
            // gives "Y". No item id means no call.
            val prdParams = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (prdParams.size > 3) {
                val status = prdParams[3]
                val webViewUri = Uri.parse(webView.url)
                if (webViewUri != null) {
                    val itemId = webViewUri.getQueryParameter("itemId")
                    if (!itemId.isNullOrEmpty()) {
                        AppBridge.statusPrd(status, itemId)
                    }
                }
            }
        }
        return true
    }

    @UrlFuncDescription(description = "파일 업로드(안드로이드)")
    fun urlFuncUploadFile(landingUrl: String, params: Map<String, Any>): Boolean {
        // idx is forwarded as read, together with the calling fragment; either may be null.
        val index = Uri.parse(landingUrl).getQueryParameter("idx")
        val webViewFragment = params["webViewFragment"] as? GlobalWebViewFragment
        AppBridge.uploadFile(webViewFragment, index)
        return true
    }

    @UrlFuncDescription(description = "문제 신고하기 - 앱 데이터 전달")
    fun urlFuncEmailCounselSendAppData(landingUrl: String, params: Map<String, Any>): Boolean {
        val webView =
            params["webView"] as? WebView ?: return false
        // Only the WebView is passed; the other two arguments are always null.
        AppBridge.counselFormSendAppData(webView, null, null)
        return true
    }

    @UrlFuncDescription(description = "이마트몰 앱 랜딩")
    fun urlFuncEmartMallAppLanding(landingUrl: String, params: Map<String, Any>): Boolean {
        // 접근성 서비스가 실행 중이면 웹뷰로 연다.
        if (AccessibilityUtil.checkAccessibilityPermissions(
                SsgApplication.sActivityContext)) {
            // A running accessibility service always sends the link to a full web view, and no app
            // launch is tried.
            WebFragmentHelper.addFullWebViewFragment(landingUrl)
            return true
        } else {
            val landingUri = Uri.parse(landingUrl)
            // A missing appLanding parameter or mallSiteNo param returns false without any web
            // view fallback.
            val appLanding = landingUri.getQueryParameter("appLanding") ?: return false

            val mallSiteNo = params["mallSiteNo"] as? String ?: return false
            if ((appLanding == "Y") || (appLanding == "H")) {
                // For appLanding "Y" or "H", the mall's package name is looked up, with null
                // treated as empty. Only an installed package is launched, with its launch intent
                // carrying dl_type and the landing URL as dl_url.
                val packageMall = DisplayMallUtil.getPackageInfoMall(mallSiteNo)

                val pkgName = packageMall.orEmpty()
                if (PackageUtil.isPackageInstalled(
                        SsgApplication.sActivityContext, pkgName)) {
                    val intent =
                        SsgApplication.sActivityContext.getPackageManager()
                            .getLaunchIntentForPackage(pkgName)
                            ?.putExtra("dl_type", 1007)?.putExtra("dl_url", landingUrl)
                            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    SsgApplication.sActivityContext.startActivity(intent)
                    return true
                }
            }
        }
        // Other appLanding values, or a package that is not installed, end in a full web view for
        // the same URL.
        WebFragmentHelper.addFullWebViewFragment(landingUrl)
        return true
    }

    @UrlFuncDescription(description = "이벤트 웹뷰 화면 랜딩.")
    fun urlFuncEvent(landingUrl: String, params: Map<String, Any>): Boolean {
        val eventLanding = Uri.parse(landingUrl)
        val promId = eventLanding.getQueryParameter("promId")
        // promId is required but not added to the bundle; the web view opens the landing URL
        // itself.
        if (promId.isNullOrEmpty()) {
            return false
        }
        WebFragmentHelper.addWebViewFragment(landingUrl, createUrlBundle(landingUrl))
        return true
    }

}
