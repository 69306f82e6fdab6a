/*
 * Turns a menu response into an ordered flat list of HolderInfo entries, each made by
 * ItemViewFactory.create from a view holder class and its UI data, and most given a react log
 * builder through setReacting. processMenu is the entry point. It calls the private create
 * builders in a fixed order: text banners, categories, trip categories, service menu, then the
 * banner area, and it appends each returned list, so screen order follows call order. Every
 * builder shares the two constructor values: bridgeCallback supplies displayMall for site checks
 * and area codes, and logProvider supplies area codes and react builders. processFooter runs
 * separately and returns one footer entry.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.api.banner.data.entity.BannerList
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBServiceDiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidgetContentDiData
import unnamed.BannerViewHolder2 as TextBannerViewHolder
import unnamed.InnerUnitViewHolder as DeliveryWidgetViewHolder
import unnamed.ItemViewFactory.Companion.setReacting
import unnamed.ResourceUtil.getString

/**
 * File: BannerMenuBuilder.kt
 * Description: 메뉴 및 배너를 생성하는 팩토리 클래스
 */
class BannerMenuBuilder(
    private val bridgeCallback: ScreenContext,
    private val logProvider: BridgeTareaCodes
) {

    // 전체서비스배너 아이템
    private fun createAllServiceItems(title: String?, bannerList: ArrayList<BannerList>?): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        // The mapper decides what is shown, and a null result from it makes this method return an
        // empty list.
        val allServiceList = AllServiceUiMapper.getMenuAllServiceUiData(bannerList)

        // A null list adds neither the title nor the 30 spacer, while a non-null empty list still
        // adds both.
        if (allServiceList != null) {
            getMenuTitleUiData(title)?.let { titleUiData ->
                result.add(ItemViewFactory.create(MallViewHolder2::class.java, titleUiData))
            }
            // Each service item gets its own inner react builder, with its position as the unit
            // index, so the third item is logged with unit index 2.
            allServiceList.forEachIndexed { index, item ->
                result += ItemViewFactory
                    .create(ServiceItemViewHolder::class.java, item, GridSpanItem.NarrowGridSpan())
                    .setReacting(
                        logProvider.getReactBuilder(
                            logProvider.getAllServiceBannerTareaCd(bridgeCallback.displayMall),
                            DtlInfo("banr", item.id).setUnitIndex(index),
                            inInner = true
                        ).apply {
                            // 첫 번째 아이템만 노출 로그 추가
                            if (index == 0) {
                                addImpression(0, false, false)
                            }
                        }
                    )
            }
            // The 30 spacer closes the block only when the mapper produced a list.
            result += createSpacer(30)
        }
        return result
    }

    // 텍스트배너 아이템
    private fun createTextBannerItems(bannerList: ArrayList<BannerList>?): ArrayList<HolderInfo> {
        // A null bannerList gives an empty result, and each banner's isAdvertise flag is passed to
        // the UI data mapper.
        val result = arrayListOf<HolderInfo>()
        // 텍스트 배너
        bannerList?.forEach { banner ->
            result += ItemViewFactory.create(
                TextBannerViewHolder::class.java,
                getTTextBannerUiData(banner, banner.isAdvertise)
            ).setReacting(logProvider.getReactBuilder(logProvider.getTextBannerTareaCd(bridgeCallback.displayMall), DtlInfo("banr", banner.itemId), inInner = true))
        }
        return result
    }

    // 구분선
    private fun createSpacer(height: Int): HolderInfo {
        // The height is the whole data payload of the blank space holder, so createSpacer(30)
        // makes a gap entry carrying 30.
        return ItemViewFactory.create(BlankSpaceViewHolder::class.java, height)
    }

    // 카테고리메뉴 아이템
    private fun createCategoryItems(ctgSource: MLNBCategoryDiData, bridgeCallback: ScreenContext): ArrayList<HolderInfo>? {
        val ctgList = ctgSource.ctgList

        // This method returns null rather than an empty list here, and processMenu then adds
        // nothing for categories.
        if (ctgList.isNullOrEmpty()) {
            return null
        }

        val result = arrayListOf<HolderInfo>()
        // The flag records that a 20 spacer is still owed before the next category block, and it
        // is cleared once a title or spacer has been added so the two never stack.
        var showSpacer: Boolean

        // 사이트 번호 6005에서는 전체 카테고리 타이틀을 먼저 표시
        if (bridgeCallback.displayMall.siteNo == "6005") {
            // On site 6005 the title takes the place of the leading spacer, which is why
            // showSpacer starts false.
            getMenuTitleUiData("전체 카테고리")?.let {
                result.add(ItemViewFactory.create(MallViewHolder2::class.java, it))
            }
            showSpacer = false
        } else {
            showSpacer = true
        }

        // 샵 유형 40이면서 하위 카테고리가 있는 항목
        val ctgTypeSubList = ctgList.filter { (it as? MLNBCategoryInnerDiData)?.dispCtgShopTypeCd.equals("40") }
            .filter { (it as? MLNBCategoryInnerDiData)?.ctgList.isNullOrEmpty().not() }

        // Only entries that cast to MLNBCategoryInnerDiData, have shop type code "40" and have a
        // non-empty inner ctgList reach the loop. lastIndex stays -1 only when that filtered list
        // is empty.
        var lastIndex = -1
        ctgTypeSubList.forEachIndexed { index, item ->
            val ctg = item as MLNBCategoryInnerDiData

            // A block whose siteNo differs from the current mall's gets its own title from the
            // category name, and that title cancels any pending spacer.
            if (bridgeCallback.displayMall.siteNo != ctg.siteNo) {
                getMenuTitleUiData(title = ctg.dispCtgNm, siteNo = ctg.siteNo)?.let {
                    result.add(ItemViewFactory.create(MallViewHolder2::class.java, it))
                }
                showSpacer = false
            }

            // On a site other than 6005 whose first block matches the mall's siteNo, a 20 spacer
            // comes before that block. Later blocks never get it because the flag is already
            // cleared.
            if (showSpacer) {
                result.add(createSpacer(20))
                showSpacer = false
            }
            // The block uses the category's mlnbUiType as its layout type, and falls back to 5
            // when it is null.
            result += ItemViewFactory.create(
                CategoryViewHolder5::class.java,
                CategoryUiMapper.getMenuCategoryUiData(ctg.mlnbUiType?.toInt() ?: 5, ctg.ctgList, logProvider, bridgeCallback)
            ).setReacting(logProvider.getReactBuilder(logProvider.getCategoryTareaCd(bridgeCallback.displayMall)))
            // The index counts the filtered list and is compared with the filtered list's last
            // index. The 50 spacer therefore follows the final block. Every other block is
            // followed by a VideoPlayerHolder item.
            if (index == ctgTypeSubList.lastIndex) {
                result.add(createSpacer(50))
            } else {
                result.add(ItemViewFactory.create(VideoPlayerHolder::class.java))
            }
            // Only the sentinel check below reads lastIndex, and it only tests whether any
            // filtered block was built.
            lastIndex = index
        }

        // 전체 카테고리
        if (lastIndex == -1) {
            // showSpacer can only still be true here on sites other than 6005, because the loop
            // did not run.
            if (showSpacer) {
                result.add(createSpacer(20))
            }
            result += ItemViewFactory
                .create(
                    CategoryViewHolder5::class.java,
                    CategoryUiMapper.getMenuCategoryUiData(
                        5,
                        ctgSource.ctgList,
                        logProvider,
                        bridgeCallback
                    )
                )
                .setReacting(logProvider.getReactBuilder(logProvider.getCategoryTareaCd(bridgeCallback.displayMall)))
        }
        return result
    }

    // 배송 위젯
    private fun createDeliveryWidget(shppTimeList: ArrayList<TEmDeliveryWidgetContentDiData>?): HolderInfo? {
        // The lambda builds a react builder for each delivery entry with its shppTypeNm as text
        // detail. A null from the mapper means no widget, and the method returns null.
        getTDeliveryWidget03UiData(shppTimeList, bridgeCallback, null) { item ->
            logProvider.getReactBuilder(
                logProvider.getEmDeliveryWidgetTareaCd(), DtlInfo("text", item?.shppTypeNm)
            )
        }?.let {
            return ItemViewFactory.create(DeliveryWidgetViewHolder::class.java, it)
        }

        return null
    }

    // 서비스메뉴 아이템
    private fun createServiceItems(serviceList: ArrayList<MLNBServiceDiData>): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        serviceList.forEach {
            // Keys are matched against enum constant names. A key that matches none adds nothing,
            // and the serviceList order is kept in the output.
            when (it.key) {
                MenuServiceType.DeliveryServiceBanner.name -> {  // 배송 위젯
                    createDeliveryWidget(it.shppTimeList)?.let { shppTypeContent -> result.add(shppTypeContent) }
                }
                // The split and non-split variants produce identical items through the same
                // builder.
                MenuServiceType.AllServiceBanner.name, MenuServiceType.AllServiceBannerSplit.name -> {  // 전체서비스
                    result.addAll(createAllServiceItems(it.titleNm, it.banrList))
                }
                MenuServiceType.AllServiceRecomm.name -> {  // 전체서비스 추천메뉴
                    result.addAll(createRecommServiceItems(it.titleNm, it.banrList))
                }
                MenuServiceType.NewServiceBanner.name -> {  // 신규서비스
                    // Only the special banner list is filled here, so the service's banrList is
                    // shown as new-service banners and no ad banner is built.
                    createSpecialBannerItems(it.titleNm, specialBannerList = it.banrList)?.let { list -> result.addAll(list) }
                }
                MenuServiceType.ThemeServiceBanner.name -> {    // 테마추천 배너
                    result.addAll(createThemeRecommendItems(it.titleNm, it.banrList))
                }
                MenuServiceType.FavoredServiceBanner.name -> {  // 그리드배너
                    result.addAll(createGridBannerItems(it.titleNm, it.banrList, it.lnkdUrl))
                }
            }
        }
        return result
    }

    // 그리드배너 아이템
    private fun createGridBannerItems(title: String?, bannerList: ArrayList<BannerList>?, lnkdUrl: String?): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        // The mapper gets a per-item builder factory. The title and grid holder are added only
        // when it returns data, so a null result leaves this block empty.
        getMenuGridBannerUiData(bannerList, lnkdUrl) { item ->
            logProvider.getReactBuilder(logProvider.getEmGridBannerTareaCd(), DtlInfo("banr", item.id))
        }?.let { gridBannerData ->
            result += ItemViewFactory.create(MallViewHolder2::class.java, getMenuTitleUiData(title))
            // The grid block itself gets an area-level builder with no detail info, on top of the
            // per-item builders passed to the mapper.
            result += ItemViewFactory.create(BannerViewHolder4::class.java, gridBannerData)
                .setReacting(logProvider.getReactBuilder(logProvider.getEmGridBannerTareaCd()))
        }
        return result
    }

    // 신규서비스 아이템
    private fun createSpecialBannerItems(
        title: String?,
        adBannerList: ArrayList<BannerList>? = null,
        specialBannerList: ArrayList<BannerList>? = null
    ): ArrayList<HolderInfo>? {
        // This returns null only when both lists are null or empty. If either has entries, the
        // title is added even when the other list is absent.
        if (adBannerList.isNullOrEmpty() && specialBannerList.isNullOrEmpty()) return null

        val result = arrayListOf<HolderInfo>()
        // The ad banner block is logged with the item id of topOriginBannerList as its banner
        // detail.
        getMenuTitleUiData(title)?.let { result.add(ItemViewFactory.create(MallViewHolder2::class.java, it)) }
        // 광고배너
        getMenuAdBannerUiData(adBannerList)?.let { data ->
            result += ItemViewFactory.create(AdBannerViewHolder::class.java, data).setReacting(logProvider.getReactBuilder(logProvider.getAdBannerTareaCd(bridgeCallback.displayMall), DtlInfo("banr", data.topOriginBannerList?.itemId)))
        }
        // 신규서비스
        getMenuServiceBannerUiData(specialBannerList)?.let { serviceBannerList ->
            serviceBannerList.forEachIndexed { index, item ->
                result += ItemViewFactory.create(BannerViewHolder25::class.java, item, GridSpanItem.NarrowGridSpan())
                    .setReacting(
                        logProvider.getReactBuilder(
                            logProvider.getServiceBannerTareaCd(bridgeCallback.displayMall),
                            DtlInfo("banr", item.id).setUnitIndex(index),
                            inInner = true
                        ).apply {
                            // 첫 번째 아이템만 노출 로그 추가
                            if (index == 0) {
                                addImpression(0, false, false)
                            }
                        }
                    )
            }
            // The 26 spacer follows only the service banners, so a call with only ad banners ends
            // without a spacer.
            result += createSpacer(height = 26)
        }
        return result
    }

    /**
     * Recommended service items all sit inside one MenuRecyclerViewHolder entry instead of
     * separate entries, so each gets its react builder through its logData field before wrapping.
     */
    private fun createRecommServiceItems(title: String?, bannerList: ArrayList<BannerList>?): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        val recommServiceList = getMenuRecommServiceUiData(bannerList)

        if (recommServiceList != null) {
            recommServiceList.dataList.forEachIndexed { index, item ->
                item.apply {
                    // The unit index is the item's position in dataList, so the first item is
                    // index 0.
                    logData = logProvider.getReactBuilder(logProvider.getRecommBannerTareaCd(bridgeCallback.displayMall), DtlInfo("banr", item.id).setUnitIndex(index), inInner = true)
                }
            }
            getMenuTitleUiData(title)?.let {
                result.add(ItemViewFactory.create(MallViewHolder2::class.java, it))
            }
            result += ItemViewFactory
                .create(
                    MenuRecyclerViewHolder::class.java,
                    recommServiceList
                )
                .setReacting(logProvider.getReactBuilder(logProvider.getRecommBannerTareaCd(bridgeCallback.displayMall)))
            // The title, the recycler entry and the 34 spacer are added together, and only when
            // the mapper returned data.
            result += createSpacer(34)
        }
        return result
    }

    // 푸터메뉴 아이템
    private fun createFooter(isEmpty: Boolean): HolderInfo {
        // The holder class depends on isEmartMallOrGrocery, and isEmpty is passed to the footer UI
        // data mapper.
        return ItemViewFactory.create(
            if (bridgeCallback.displayMall.isEmartMallOrGrocery) SupportMenuViewHolder::class.java else CustomerServiceViewHolder::class.java,
            getMenuFooterUiData(bridgeCallback.displayMall, isEmpty)
        ).setReacting(logProvider.getReactBuilder(logProvider.getFooterTareaCd(bridgeCallback.displayMall)))
    }

    // 테마추천 아이템
    private fun createThemeRecommendItems(title: String?, bannerList: ArrayList<BannerList>?): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        // isEmartMallOrGrocery is also passed to the mapper, so the grid data can differ by mall
        // type.
        val themeRecommendList = getMenuThemeRecommendUiData(bannerList, bridgeCallback.displayMall.isEmartMallOrGrocery)

        if (themeRecommendList != null) {
            themeRecommendList.dataList.forEachIndexed { index, item ->
                item.apply {
                    logData =
                        logProvider.getReactBuilder(logProvider.getThemeRecommTareaCd(bridgeCallback.displayMall), DtlInfo("banr", item.id).setUnitIndex(index), inInner = true)
                }
            }
            getMenuTitleUiData(title).let {
                result.add(ItemViewFactory.create(MallViewHolder2::class.java, it))
            }
            result += ItemViewFactory
                .create(MenuGridViewHolder::class.java, themeRecommendList)
                .setReacting(logProvider.getReactBuilder(logProvider.getThemeRecommTareaCd(bridgeCallback.displayMall)))
            // Malls where isEmartMallOrGrocery is true get no 34 spacer after the theme grid.
            if (bridgeCallback.displayMall.isEmartMallOrGrocery.not()) {
                result += createSpacer(34)
            }
        }
        return result
    }

    /**
     * Trip categories are always wrapped in a 20 spacer before and a 34 spacer after, and no react
     * builder is set on the block itself.
     */
    private fun createTripItems(tripList: ArrayList<BannerList>, bridgeCallback: ScreenContext): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        val tripData = CategoryUiMapper.getTripCategoryUiData(tripList, logProvider, bridgeCallback)
        result += createSpacer(20)
        result += ItemViewFactory.create(CategoryViewHolder5::class.java, tripData)
        result += createSpacer(34)
        return result
    }

    // 전문을 화면 정보로 변환
    fun processMenu(menuData: MLNBDiData?): ArrayList<HolderInfo> {
        // When menuData is null every section is skipped, and the result holds only the 16 spacer.
        val result = arrayListOf<HolderInfo>()
        // 1. 텍스트배너 대이벤트
        menuData?.banrList?.bigEventBanner?.let {
            result += createTextBannerItems(it.banrList)
        }

        // 2. 카테고리메뉴
        menuData?.ctgList?.let {
            // A null from createCategoryItems, meaning empty categories, adds nothing.
            createCategoryItems(it, bridgeCallback)?.let { categoryList ->
                result.addAll(categoryList)
            }
        }

        // 2-1. 여행 카테고리
        menuData?.tripList?.let {
            // The trip block follows the category blocks directly.
            result.addAll(createTripItems(it, bridgeCallback))
        }

        // 3. 서비스메뉴
        menuData?.let { serviceMenuMenuData ->
            serviceMenuMenuData.serviceList?.let {
                createServiceItems(it)?.let { serviceMenuList ->
                    result.addAll(serviceMenuList)
                }
            }
        }

        // 4. 배너 영역
        menuData?.banrList?.let { additionalBanner ->
            createSpecialBannerItems(additionalBanner.specialBanner?.titleNm, additionalBanner.specialBanner?.specialAdBannerList, additionalBanner.specialBanner?.specialShoppingBannerList)?.let {
                // Special banners come first in the banner area, built from the ad list and the
                // shopping list of specialBanner.
                result.addAll(it)
            }
            // Null titles and lists are passed through as they are, and each builder adds nothing
            // when its mapper returns null.
            result.addAll(createRecommServiceItems(additionalBanner.recommServiceBanner?.titleNm, additionalBanner.recommServiceBanner?.banrList))
            // 전체서비스
            result.addAll(createAllServiceItems(additionalBanner.allServiceBanner?.titleNm, additionalBanner.allServiceBanner?.banrList))
            // The theme and shop banner titles come from string resources, not from the response.
            result.addAll(createThemeRecommendItems(getString(StringResourceIds.menu_theme_recommend_title), additionalBanner.themeRecommandList))
            // 샵 배너
            result.addAll(createShopBannerItems(getString(StringResourceIds.menu_recommend_service_title), additionalBanner.shopBannerList))
        }

        // 5. 하단 여백
        result += createSpacer(height = 16)

        // 6. 마지막 항목이 VideoPlayerHolder이면 제거
        if (result.lastOrNull()?.clazz == VideoPlayerHolder::class.java) {
            // Only one trailing entry is removed, so two VideoPlayerHolder entries in a row at the
            // end would leave one.
            result.removeAt(result.lastIndex)
        }

        return result
    }


    // footer
    fun processFooter(isEmpty: Boolean): ArrayList<HolderInfo> {
        // The footer is always a single-entry list, built apart from processMenu so it can be
        // requested on its own.
        return arrayListOf(createFooter(isEmpty))
    }

    private fun createShopBannerItems(title: String?, bannerList: ArrayList<BannerList>?): ArrayList<HolderInfo> {
        val result = arrayListOf<HolderInfo>()
        // Shop banners are logged with item.itemId, while the other banner builders use item.id.
        val shopBannerList = getMenuShopBannerUiData(bannerList)
        if (shopBannerList != null) {
            shopBannerList.dataList.forEachIndexed { index, item ->
                item.apply {
                    logData = logProvider.getReactBuilder(logProvider.getShopBannerTareaCd(bridgeCallback.displayMall), DtlInfo("banr", item.itemId).setUnitIndex(index), inInner = true)
                }
            }
            getMenuTitleUiData(title).let {
                result += ItemViewFactory.create(MallViewHolder2::class.java, it)
            }
            result += ItemViewFactory
                .create(MenuViewHolder::class.java, shopBannerList)
                .setReacting(logProvider.getReactBuilder(logProvider.getShopBannerTareaCd(bridgeCallback.displayMall)))
            // The 34 spacer closes the shop banner block only when the mapper returned data.
            result += createSpacer(34)
        }
        return result
    }
}
