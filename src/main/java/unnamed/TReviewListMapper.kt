/*
 * Turns review-list data into ReviewListItem2 rows for display. Each review is paired with product
 * unit data built for the given screen context, and reviews lacking either that or additional info
 * are dropped. For each kept review it gathers media, like state and product text, and every row
 * and image takes the receiver's isCornerRound flag.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.review.TReviewListDiData
import unnamed.ProductUnitHelper.getProductUnitData

/**
 * Returns null when the receiver is null or its itemList is null or empty; otherwise returns a
 * list that can still be empty if every item is dropped.
 */
fun TReviewListDiData?.getTReviewListUiData(
    bridgeCallback: ScreenContext,
): ArrayList<ReviewListItem2>? {
    return this?.takeIf { !this.itemList.isNullOrEmpty() }
        ?.itemList
        ?.let {
            ArrayList<ReviewListItem2>().apply {
                // Items are added in source order; a null item, a null result from
                // getProductUnitData, or a missing reviewAddtInfoData skips that review without
                // error.
                it.forEach { reviewItem ->
                    reviewItem?.let { item ->
                        val productData = getProductUnitData(item, bridgeCallback)
                        productData?.let { pData ->
                            item.reviewAddtInfoData?.let { reviewAddtInfoData ->
                                val imageList = arrayListOf<ReviewImage>()

                                // When its URL is non-empty, the video thumbnail always comes
                                // first in mediaList, ahead of the still images.
                                if (reviewAddtInfoData.vodThumbUrl.isNotEmpty()) {
                                    imageList.add(
                                        ReviewImage(
                                            cornerRound = this@getTReviewListUiData.isCornerRound,
                                            isVideo = true,
                                            src = reviewAddtInfoData.vodThumbUrl
                                        )
                                    )
                                }

                                // A null or empty imgUrlList adds nothing; null URLs inside it are
                                // skipped, and the rest keep their order.
                                reviewAddtInfoData.imgUrlList.takeIf { list -> !list.isNullOrEmpty() }
                                    ?.forEach { url ->
                                        url?.let { src ->
                                            imageList.add(
                                                ReviewImage(
                                                    cornerRound = this@getTReviewListUiData.isCornerRound,
                                                    isVideo = false,
                                                    src = src
                                                )
                                            )
                                        }
                                    }
                                // This record supplies the like state, like count and like type;
                                // if it is null, likeCnt falls back to "0" and postngLibuTypeCd to
                                // an empty string.
                                val postngLibuCdVo = reviewAddtInfoData.postngLibu.safeGet(0)
                                val productName = getProductName(pData.itemUnit)
                                // Joins name, discount rate and display price with single spaces;
                                // a null dcRate becomes empty, so name "Cap", no rate and price
                                // "9,900" give "Cap  9,900" with two spaces.
                                val productInfo = productName.toString() + " " + (pData.priceData.dcRate ?: "") + " " + pData.priceData.dispPrice

                                // Shipping benefits are resolved against the unit set that
                                // UnitSetResolver picks for this screen context.
                                add(
                                    ReviewListItem2(
                                        isCornerRound = this@getTReviewListUiData.isCornerRound,
                                        authorTxt = reviewAddtInfoData.postngMbrLoginId,
                                        strRegDts = reviewAddtInfoData.postngRegDtsNm,
                                        myLikeYn = postngLibuCdVo?.postngLibuYn.isTrueY(),
                                        likeCnt = postngLibuCdVo?.libuCnt ?: "0",
                                        reviewCntt = reviewAddtInfoData.postngCntt,
                                        mediaList = imageList,
                                        productUnit = pData,
                                        puBenefitList = getBenefitFromShppcstInfo(
                                            shppcstInfo = pData.itemUnit.shppcstInfo,
                                            set = UnitSetResolver.getUnitSet(bridgeCallback),
                                            true
                                        ),
                                        itemNm = productName,
                                        itemRplcText = productInfo,
                                        adultDrawableType = getAdultDrawableType(
                                            itemUnit = pData.itemUnit,
                                            adultDrawableOption = OnlyAdultDrawable.Anchor.EndAnchor
                                        ),
                                        postngId = reviewAddtInfoData.postngId,
                                        postngLibuTypeCd = postngLibuCdVo?.postngLibuTypeCd ?: ""//추천 종류
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

}
