/*
 * Converts template content and banner entities into UI data for either a swipe pager or a plain
 * list. getTContentUiData passes the content list to toContentListUiData, which picks the event
 * type and maps each content through toContentItemUiData. That function builds the banner with
 * toBannerUiData and filters the products. The entity-based overload then applies cart, like and
 * margin flags to the finished event; the list-only overload skips that step.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.content.ITContentItemDiData
import com.minolio.feature.template.data.entity.unit.content.TContentDiData
import unnamed.VideoBuilderFactory as VideoDataFactory
import unnamed.TContentItemProductItemUiData as ProductItemUiData

/**
 * Map DiData to UiData
 */
fun toBannerUiData(
    banner: BannerList,
    isCornerRound: Boolean
): BannerData {
    // The video data is built from the banner's data file, with the image file as its thumbnail.
    val videoData = VideoDataFactory.createBuilder(banner.dataFileNm)
        .setThumbnailUrl(banner.imgFileNm)
        .setItemNm(banner.getBannerReplaceText())
        .videoData

    val data = BannerData(videoData, banner)
    data.isCornerRound = isCornerRound
    // The ratio BannerData already holds is passed as the third argument, and the helper's result
    // replaces it.
    data.ratio = StoreCommonUtil.getAspectRatioByWidth(banner.imgWidth, banner.imgHeight, data.ratio)
    data.isAd = banner.isAdvertise
    data.isNew = StringUtils2.isTrueY(banner.newYn)
    return data
}


fun toContentItemUiData(
    data: ITContentItemDiData?,
    isCornerRound: Boolean,
    bridgeCallback: ScreenContext
): TContentItemUiData? {
    // A missing content or banner yields null, so callers drop that content rather than show
    // products without a banner.
    if (data == null) return null

    val banr = data.banr ?: return null

    val bannerUiData = toBannerUiData(banr, isCornerRound)
    val productList = arrayListOf<ProductItemUiData>()

    data.itemList?.forEach { itemUnit ->
        val dispPrice = ProductUnitHelper.getPriceWithRentalData(itemUnit).dispPrice.toString()

        // Items with a null or empty name are skipped; a null itemList gives an empty product
        // list.
        if (itemUnit.itemNm?.isNotEmpty() == true) {
            val productItemUiData = ProductItemUiData(
                imageData = ImageUiData.createBuilder(itemUnit.itemImgUrl)
                    .useRandomPlaceHolder()
                    .setRadius(if (isCornerRound) 8f else 0f)
                    .build(),
                brandNm = itemUnit.brandNm,
                itemNm = itemUnit.itemNm,
                dispPrice = dispPrice,
                deliveryData = BenefitMapper.getBenefitFromShppcstInfo(
                    itemUnit.shppcstInfo,
                    UnitSetResolver.getUnitSet(bridgeCallback)
                ),
                origin = itemUnit,
            )

            productList.add(productItemUiData)
        }
    }
    return TContentItemUiData(
        banr = bannerUiData,
        productList = productList,
        likeInfo = data.clipInfo
    )
}

private fun toContentListUiData(
    contentList: ArrayList<out ITContentItemDiData>?,
    isSwipeable: Boolean,
    isCornerRound: Boolean,
    bridgeCallback: ScreenContext
): SwipeEvent? {
    // A null or empty list yields no event.
    if (contentList.isNullOrEmpty()) return null
    // The swipe layout needs both swipe enabled and at least two contents. A single content goes
    // to the plain list branch even when swipe is on.
    return if (isSwipeable && contentList.size > 1) {
        val firstContent = contentList.firstOrNull() ?: return null
        // The first content's raw item count caps every page. If the first has 3 items and another
        // keeps 5 after name filtering, the latter shows only its first 3; a first content with no
        // item list empties every page.
        val maxItemCount = firstContent.itemList?.size ?: 0
        // One ratio, from the first banner with 1.64 as the fallback argument, is later applied to
        // every banner, so all pages share one shape.
        val ratio = StoreCommonUtil.getAspectRatioByWidth(
            firstContent.banr?.imgWidth,
            firstContent.banr?.imgHeight,
            1.64F
        ) //커스텀  배너 가로 세로 비율값 사용하기

        val dataList = ArrayList<TContentItemUiData>()
        var hasTextData = false

        contentList.forEach { contentItem ->

            if (!hasTextData) {
                // Once any banner has a main title or a subtitle, the flag stays true for all
                // later contents.
                hasTextData = StringUtils2.isValid(contentItem.banr?.maiTitleNm1) || StringUtils2.isValid(contentItem.banr?.subtitlNm1)
            }
            val uiData = toContentItemUiData(contentItem, isCornerRound, bridgeCallback)
            uiData?.let {

                //배너의 가로세로 값 적용
                uiData.banr.ratio = ratio

                //구매선물 아이콘 사용가능/불가능
                uiData.productList.forEach { product ->
                    //품절 -> Y, 판매중 -> N
                    product.isCartEnabled = product.itemUnit.stoppedSellingYn == "N"
                }

                //contentItem이 가진 itemList와 maxItemCount값을 비교하여 itemList 갯수재조정
                val newItemList = uiData.productList.take(maxItemCount)

                // take has already copied the kept items, so clearing the same list object loses
                // nothing.
                uiData.productList.clear()
                uiData.productList.addAll(newItemList)

                dataList.add(uiData)
            }
        }

        //row 갯수만큼 돌며, hasTextData값을 일괄적으로 모든 row에 설정해준다.
        val event = TContentSwipeUiData(dataList = dataList)
        event.dataList.forEach {
            // The flag is final only after every content has been scanned, so it is applied in a
            // separate pass.
            it.isKeepTextAreaWhenEmpty = hasTextData
        }
        SwipeEvent.SwipeDataEvent(event)
    } else {
        // The plain list keeps every mapped product, with no count cap or shared ratio.
        val itemList = arrayListOf<TContentItemUiData>()
        contentList.forEach { contentItem ->
            val uiData = toContentItemUiData(contentItem, isCornerRound, bridgeCallback)
            uiData?.let {
                it.productList.forEach { product ->
                    product.isCartEnabled = product.itemUnit.stoppedSellingYn == "N"
                }
                itemList.add(uiData)
            }
        }
        SwipeEvent.ItemListEvent(itemList = itemList)
    }
}

fun getTContentUiData(
    data: TContentDiData,
    isSwipeable: Boolean,
    bridgeCallback: ScreenContext
): SwipeEvent? {
    val event =
        toContentListUiData(
            contentList = data.contentList,
            isSwipeable = isSwipeable || StringUtils2.isTrueY(data.hasHoriScroll),
            isCornerRound = MallManager.topDisplayMall.isEmartMallOrGrocery(),
            bridgeCallback = bridgeCallback
        )

    //build 이후 데이터 재설정
    when (event) {
        is SwipeEvent.ItemListEvent -> {
            event.itemList.forEach {
                val dataList = it.productList
                dataList.forEach { element ->
                    element.isDisplayCart = data.displayCart ?: false
                    element.isNotDisplayLike = StringUtils2.isTrueY(data.hasNoItemLike)
                }
            }
        }

        is SwipeEvent.SwipeDataEvent -> {
            val swipeData = event.swipeData
            swipeData.dataList.forEach {
                val dataList = it.productList
                dataList.forEach { element ->
                    element.isDisplayCart = data.displayCart ?: false
                    element.isNotDisplayLike = StringUtils2.isTrueY(data.hasNoItemLike)
                }
            }
            // The margin flag is set only for swipe data; list events have no such setting.
            swipeData.useUiMargin = StringUtils2.isTrueY(data.hasUiMargin)
        }

        // A null event needs no adjustment and is returned as null.
        null -> {

        }
    }
    return event
}

fun getTContentUiData(
    contentList: ArrayList<out ITContentItemDiData>?,
    isSwipeable: Boolean,
    isCornerRound: Boolean,
    bridgeCallback: ScreenContext
): SwipeEvent? {
    // Returns the mapped event without the later cart, like or margin flags.
    return toContentListUiData(contentList, isSwipeable, isCornerRound, bridgeCallback)
}
