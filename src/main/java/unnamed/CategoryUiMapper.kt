/*
 * Turns category and banner data into lists of UI items for menu screens. getCategoryUiData maps a
 * plain category list to name and link items and flags the final one. toUiList builds the child
 * items of one parent category, choosing banner or item form for each child. getMenuCategoryUiData
 * calls toUiList for every parent so each parent item carries its own children, while
 * getTripCategoryUiData builds a flat five-column grid from banners. Each menu item gets log data
 * built from the ScreenContext and a tarea code looked up through BridgeTareaCodes for the current
 * display mall.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData
import com.minolio.feature.product.detail.data.entity.cmm.base.CtgData
import com.talmetec.reacting.dao.ReactingLogData
import java.util.ArrayList
import unnamed.MenuCategoryUiData2 as MenuCategoryUiData

/**
 *
 * @param data ArrayList<CtgData>? 카테고리 목록
 * @return ArrayList<CategoryUiData2>? 카테고리 UI 데이터 목록, 목록이 없거나 비어 있으면 null
 */
fun getCategoryUiData(data: ArrayList<CtgData>?) = data?.run {
    // A null list and an empty list both yield null through the safe calls, so callers never
    // receive an empty result list.
    if (this.size > 0) this else null
}?.let {
    val res = ArrayList<CategoryUiData2>()

    it.forEachIndexed { index, obj ->
        val name = obj.dispCtgNm ?: ""
        val link = obj.url ?: ""
        CategoryUiData2(name, link).apply {
            // Only the element at the final index is marked; for a three-item list, index 2 gets
            // isLastItem true and indices 0 and 1 get false.
            isLastItem = index == it.size - 1
        }.also { ctgUiData ->
            res.add(ctgUiData)
        }
    }

    res
}

object CategoryUiMapper {
    /**
     * 자식 카테고리 정보, 전시 카테고리 정보를 하나의 리스트로 구성하기 위한 로직

     * 전시 카테고리 샵 타입이 ChildBannerType 과 같을때 배너로 구성함
     */
    @JvmStatic
    fun toUiList(parentCategory: MLNBCategoryInnerDiData, bridgeCallback: ScreenContext, logProvider: BridgeTareaCodes) : ArrayList<MenuCategoryInnerUiData>{

        // Children are added in ctgList order; a null ctgList gives an empty list, not null.
        val list : ArrayList<MenuCategoryInnerUiData> = arrayListOf()
        parentCategory.ctgList?.forEach {
            list.add(
                if(it.dispCtgShopTypeCd == DisplayCategoryType.ChildBannerType.ctgCd){
                    // 이미지 없는건 배너 타입으로 사용하지 않도록
                    val type = if(!StringUtils2.isValid(it.imgFileNm)) DisplayCategoryType.ChildItemType else DisplayCategoryType.ChildBannerType
                    // Banner-coded children are always exposed and logged under the banner tarea
                    // code with the banner id, even when the type falls back to ChildItemType for
                    // a missing image; their image gets no radius.
                    MenuCategoryInnerUiData(
                            categoryId = it.dispCtgId ?: "",
                            categoryName = it.dispCtgNm ?: "",
                            linkUrl = it.linkUrl ?: "",
                            imageData = ImageUiData.createBuilder(it.imgFileNm).build(),

                            textColor = it.textColrCdVal,
                            isExposed = true,
                            categoryType = type,
                            logData = ReactingBuilders.createBuilder(
                                bridgeCallback,
                                logProvider.getCategoryBannerTareaCd(bridgeCallback.displayMall),
                                dtlInfo = ReactingLogData.DtlInfo("banr", it.banrId, null))
                                    .setSiteNo(bridgeCallback.displayMall.siteNo)
                                    .setImpression(false, true)
                                    .get()

                    )
                } else {
                    val type = DisplayCategoryType.ChildItemType
                    // Other children get a rounded image and are logged under the sub-category
                    // tarea code with the display category id; they are exposed only when their
                    // shop type code matches ChildAllType.
                    MenuCategoryInnerUiData(
                            categoryId = it.dispCtgId ?: "",
                            categoryName = it.dispCtgNm ?: "",
                            linkUrl = it.linkUrl ?: "",
                            imageData = ImageUiData.createBuilder(it.imgFileNm).setRadius(27f).build(),
                            textColor = it.textColrCdVal,
                            isExposed = it.dispCtgShopTypeCd == DisplayCategoryType.ChildAllType.ctgCd,
                            categoryType = type,
                            logData = ReactingBuilders.createBuilder(
                                    bridgeCallback,
                                    logProvider.getCategorySubTareaCd(bridgeCallback.displayMall),
                                    null,
                                    null,
                                    dtlInfo = ReactingLogData.DtlInfo("disp_ctg", it.dispCtgId, null))
                                    .setSiteNo(bridgeCallback.displayMall.siteNo)
                                    .setImpression(false, true)
                                    .get()
                    )
                }
            )
        }

        return list
    }

    /**
     * 전시 카테고리 작업 -> 전시 카테고리 자식 작업
     */
    @JvmStatic
    fun getMenuCategoryUiData(spanSize : Int,
                              ctgList : ArrayList<MLNBCategoryInnerDiData>?,
                              logProvider: BridgeTareaCodes,
                              bridgeCallback: ScreenContext
    ) : MenuCategoryUiData {
        val list : ArrayList<MenuCategoryInnerUiData> = arrayListOf()

        ctgList?.forEach {
            // Only the ChildType code marks an entry as ChildType; every other code, null
            // included, is treated as ParentType.
            val type = if(it.dispCtgShopTypeCd == DisplayCategoryType.ChildType.ctgCd) DisplayCategoryType.ChildType else DisplayCategoryType.ParentType
            // Each parent's children come from toUiList on that same parent, and its log detail
            // uses the category zone id rather than the category id.
            list.add(
                MenuCategoryInnerUiData(
                    categoryId = it.dispCtgId ?: "",
                    categoryName = it.dispCtgNm ?: "",
                    linkUrl = it.linkUrl ?: "",
                    imageData = ImageUiData.createBuilder(it.imgFileNm).setRadius(27f).build(),
                    textColor = it.textColrCdVal,
                    categoryType = type,
                    childrenList = toUiList(it, bridgeCallback, logProvider),
                    logData = ReactingBuilders.createBuilder(
                        bridgeCallback,
                        logProvider.getCategoryTareaCd(bridgeCallback.displayMall),
                        null,
                        null,
                        dtlInfo = ReactingLogData.DtlInfo("disp_ctg", it.dispCtgZoneId, null))
                        .setSiteNo(bridgeCallback.displayMall.siteNo)
                        .setImpression(false, true)
                        .get()

                )
            )
        }

        // spanSize passes through unchanged as the column count.
        return MenuCategoryUiData(
            defaultColumnCount = spanSize,
            categoryList = list
        )
    }

    /**
     * 여행 카테고리 배너 작업
     */
    @JvmStatic
    fun getTripCategoryUiData(bannerList : ArrayList<BannerList>,
                              logProvider: BridgeTareaCodes,
                              bridgeCallback: ScreenContext) : MenuCategoryUiData {
        val list : ArrayList<MenuCategoryInnerUiData> = arrayListOf()

        // The lambda parameter reuses the name bannerList, so inside it bannerList means the
        // current banner. The log detail carries no category id, so the position index is set as
        // the unit index; for the third banner that is 2.
        bannerList.forEachIndexed { index, bannerList ->
            list.add(
                MenuCategoryInnerUiData(
                    categoryId = bannerList.itemId,
                    categoryName = bannerList.title,
                    linkUrl = bannerList.lnkdUrl,
                    imageData = ImageUiData.createBuilder(bannerList.imgFileNm).setRadius(27f).build(),
                    logData = ReactingBuilders.createBuilder(
                            bridgeCallback,
                            logProvider.getCategorySubTareaCd(bridgeCallback.displayMall),
                            null,
                            null,
                            dtlInfo = ReactingLogData.DtlInfo("disp_ctg", null, null).setUnitIndex(index))
                            .setImpression(false, true)
                            .setSiteNo(bridgeCallback.displayMall.siteNo)
                            .get()
                )
            )
        }

        // The trip grid always uses five columns, whatever the caller shows elsewhere.
        return MenuCategoryUiData(
            defaultColumnCount = 5,
            categoryList = list
        )
    }
}
