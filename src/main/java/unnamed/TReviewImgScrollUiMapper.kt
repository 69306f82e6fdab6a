/*
 * Converts review image scroll data into UI data, producing one item for each non-null item unit
 * that yields product unit data and carries review extra info. Units that fail either check are
 * skipped. The result is null when the input is null, when its item list is null or empty, or when
 * no unit survives mapping. Each item uses a video thumbnail if one is present, otherwise the
 * first image, and takes an optional log entry from the caller's function.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.review.TReviewImgScrollDiData
import kotlin.to
import unnamed.TReviewImgScrollItemUiData as ReviewImgScrollItemUiData
import unnamed.TReviewImgScrollUiData as ReviewImgScrollUiData

object TReviewImgScrollUiMapper {

    /**
     * With the default null reactingLogData, every mapped item gets a null logData.
     */
    @JvmStatic
    fun getTReviewImgScrollUiData(
        data: TReviewImgScrollDiData?,
        bridgeCallback: ScreenContext,
        reactingLogData: BinaryFunction<in Int, in ItemUnit, ReactingLogData?>? = null,
    ): ReviewImgScrollUiData? = data?.run {
        itemList?.takeIf { it.isNotEmpty() }?.run {
            // Declared outside mapNotNull so it counts across items; for units A, null, B where
            // both A and B map, A gets index 0 and B gets index 1.
            var index = 0
            mapNotNull { itemUnit ->
                itemUnit ?: return@mapNotNull null
                val productUnitData = ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback) ?: return@mapNotNull null
                val reviewAddtInfoData = itemUnit.reviewAddtInfoData ?: return@mapNotNull null

                // A non-empty video thumbnail takes priority and marks the item as video;
                // otherwise the first image URL is used, or an empty string when none is returned.
                val (mediaUrl, isMovie) = if (reviewAddtInfoData.vodThumbUrl.isNotEmpty()) {
                    (reviewAddtInfoData.vodThumbUrl to true)
                } else {
                    (reviewAddtInfoData.imgUrlList.safeGet(0).orEmpty() to false)
                }

                val productName = getProductName(productUnitData.itemUnit)
                val productNameText = productName.toString()

                // Only the first like entry is read; when it is missing, the like count falls back
                // to "0" and the type code to an empty string.
                val data = reviewAddtInfoData.postngLibu.safeGet(0)

                // isCornerRound resolves to the outer data object, because the inner run receiver
                // is the item list.
                ReviewImgScrollItemUiData(
                    isCornerRound = isCornerRound,
                    imgUrl = mediaUrl,
                    isVideo = isMovie,
                    authorTxt = "${reviewAddtInfoData.postngMbrLoginId}님의 리뷰",
                    myLikeYn = data?.postngLibuYn.isTrueY(),
                    likeCnt = data?.libuCnt ?: "0",
                    reviewCntt = reviewAddtInfoData.postngCntt,
                    productUnit = productUnitData,
                    itemNm = productName,
                    itemRplcText = productNameText,
                    adultDrawableType = BenefitMapper.getAdultDrawableType(productUnitData.itemUnit, null, OnlyAdultDrawable.Anchor.EndAnchor),
                    postngId = reviewAddtInfoData.postngId,
                    postngLibuTypeCd = data?.postngLibuTypeCd.orEmpty(),
                    // The index only advances for items that are actually mapped
                    logData = reactingLogData?.invoke(index++, itemUnit),
                )
            }.takeIf { it.isNotEmpty() }?.let { ReviewImgScrollUiData(ArrayList(it)) }
        }
    }

}
