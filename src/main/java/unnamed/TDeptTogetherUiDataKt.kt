/*
 * Builds the UI data for a department together unit, made of one banner and the products shown
 * with it. It returns null when the unit has no banner, so such units are dropped entirely. Ad
 * callbacks run for the banner first and then for each product in list order.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.dept.TDeptTogetherItemInnerDiData
import unnamed.ScreenContext as DisplayScreenContractBridge

fun getTDeptTogetherItemUiData(
    item: TDeptTogetherItemInnerDiData,
    bridgeCallback: DisplayScreenContractBridge,
    processAdBanr: (BannerList) -> Unit,
    processAdItem: (ItemUnit) -> Unit,
    reactingLogData: (Int, ItemUnit) -> ReactingLogData?
): DeptTogetherItemUiData? {
    val banr = item.banr ?: return null
    processAdBanr(banr) // 배너 광고 처리
    val itemList = ArrayList<TogetherItemInnerUiData>().apply {
        item.itemList?.forEachIndexed { idx, it ->
            val unit = it as ItemUnit
            processAdItem(unit)
            val productData = ProductUnitHelper.getProductUnitData(unit, bridgeCallback)
            // Products for which getProductUnitData returns null are skipped. idx still counts
            // them, so log positions follow the source list rather than the filtered one.
            productData?.run {
                TogetherItemInnerUiData(productData).apply {
                    logData = reactingLogData(idx, unit) // 반응 로그 추가
                }
            }?.let { add(it) }
        }
    }
    // The image is always shown square, whatever the banner's own size; the second main title is
    // always empty and the title color is the default -1.
    return DeptTogetherItemUiData(
        imgData = ImageUiData.createBuilder(banr.imgFileNm)
            .setRatio(1f) // 1:1 고정형
            .removeDefaultReplaceText()
            .build(),
        itemList = itemList,
        isAdvert = banr.advertYn.isTrueY(),
        banrItemLnkdUrl = banr.lnkdUrl.orEmpty(),
        banrItemMainTitleNm1 = banr.maiTitleNm1.orEmpty(),
        banrItemMainTitleNm2 = "",
        banrItemSubTitleNm1 = banr.subtitlNm1.orEmpty(),
        banrItemSubTitleNm2 = banr.subtitlNm2.orEmpty(),
        textColrCdVal = -1,
        banrRplcTextNm = banr.getBannerReplaceText()
    )
}
