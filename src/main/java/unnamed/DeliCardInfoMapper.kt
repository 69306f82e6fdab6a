/*
 * Maps product-delivery data entities into UI data for delivery cards. getPrdInfoDeliCardNewUiData
 * is the entry point: it turns each entry of the root's card list into card UI data through
 * getDeliCardInfoNewUiData. That method builds its parts with createDeliBadge, createInfoItem and
 * toInfoItemList. The entry point then attaches the more-link, the shopping info from
 * createShppInfo and the extra info list. The object keeps no state, and each call builds new
 * objects from its input.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdInfoDeliRoot
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card.CardTypeInfoNewDiData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card.DeliLocInfoDiData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import unnamed.DeliCardInfoNewUiData as DeliveryCardInfoUiData

object DeliCardInfoMapper {

/**
 * Picks a badge in priority order: a non-empty icon URL wins; otherwise a text badge, but only
 * when txtColor is set; otherwise NoDrawable. For example, an empty icon URL, a set txtColor and a
 * null backgroundColor give a text badge with gray150 passed as the background fallback.
 */
fun createDeliBadge(data: CardTypeInfoNewDiData): DrawableSpec {
    return if (!data.infoIconImgUrl.isNullOrEmpty()) {
        DrawableSpec.ImageDrawable(data.infoIconImgUrl)
    } else {
        if (!data.txtColor.isNullOrEmpty()) {
            DrawableSpec.TextDrawable(
                data.backgroundColor.toColorIntSafe(
                    ContextCompat.getColor(SsgApplication.sActivityContext,R.color.gray150)
                ), data.txtColor.toColorIntSafe(
                    ContextCompat.getColor(SsgApplication.sActivityContext,R.color.gray700)
                ), data.deliSiteTxt ?: ""
            )
        } else {
            DrawableSpec.NoDrawable
        }
    }
}

/**
 * Returns null rather than an empty list for null or empty input. Each item keeps its own
 * getViewType and gets reactingTxt and textUnit 1.
 */
fun toInfoItemList(
    data: ArrayList<PrdInfoItem>?,
    reactingTxt: String = ""
): ArrayList<PrdInfoUiData>? {
    if (data != null && data.isNotEmpty()) {
        val result = ArrayList<PrdInfoUiData>()
        data.forEach {
            result.add(
                PrdInfoUiData(it.getViewType(), it, reactingTxt).apply {
                    textUnit = 1
                }
            )
        }
        return result
    }
    return null
}


/**
 * Yields null unless data is present and linkTxt is non-empty, so there is never shopping info
 * without a button label.
 */
fun createShppInfo(data: DeliLocInfoDiData?): ShoppingInfo? {
    return data?.takeIf { !it.linkTxt.isNullOrEmpty() }?.run {
        val infoTextInfo = TextInfo(
            text = locInfo ?: "",
            textColor = infoColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray700))
        )

        // Type "02" builds the LoginRequired variant with the primary button style; any other
        // type, including null, builds Named.
        if (type == "02") {
            ShoppingInfo.LoginRequired(
                textInfo = infoTextInfo, buttonInfo = ButtonInfo(
                    text = linkTxt.orEmpty(), linkUrl = linkUrl ?: "", colorSetRes = R.style.btn_text_primary_01
                )
            )
        } else {
            ShoppingInfo.Named(
                name = locNm?.takeIf { !locNm.isNullOrEmpty() }?.run {
                    TextInfo(
                        text = this,
                        textColor = nmColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray800))
                    )
                },
                textInfo = infoTextInfo,
                buttonInfo = ButtonInfo(text = linkTxt.orEmpty(), linkUrl = linkUrl ?: "")
            )
        }

    }
}

/**
 * Uses the fixed view type 115 instead of the item's own getViewType, unlike toInfoItemList; a
 * null item gives null.
 */
fun createInfoItem(infoItem: PrdInfoItem?): PrdInfoUiData? = infoItem?.let {
    PrdInfoUiData(
        115, it
    ).apply {
        textUnit = 1
    }
}

/**
 *  @param data CardTypeInfoNewDiData
 *
 *  @param isRadioBtnVisible Boolean = true // 라디오 버튼 visible 조건
 */
fun getDeliCardInfoNewUiData(
    data: CardTypeInfoNewDiData,
    isRadioBtnVisible: Boolean = true
): DeliveryCardInfoUiData {

    // Only the first two entries of infoListForAppLayout are used. getOrNull gives null for a
    // missing index, so a one-entry list leaves deliInfoText2 null.
    val cp = DeliveryCardInfoUiData(
        deliveryType = (data.deliSiteTxt ?: ""),
        deliveryEmblem = createDeliBadge(data),
        infoUrl = (data.infoUrl ?: ""),
        deliInfoText1 = createInfoItem(data.infoListForAppLayout?.getOrNull(0)),
        deliInfoText2 = createInfoItem(data.infoListForAppLayout?.getOrNull(1)),
        infoList = toInfoItemList(data.infoList),
        packageInfo = data.packageInfo?.takeIf { !it.txt.isNullOrEmpty() }?.run {
            // Image URL and text as a pair; the whole packageInfo is null when txt is null or
            // empty, even if imgUrl is set.
            imgUrl.orEmpty() to txt.orEmpty()
        },
        isSelected = data.isSelected.isTrueY()
    )
    cp.isRadioBtnVisible = isRadioBtnVisible
    return cp
}


/**
 * 배송상세 UiData용 Mapper
 */
fun getPrdInfoDeliCardNewUiData(data: PrdInfoDeliRoot?): DeliCardUiData? =
    data?.takeIf { !data.selectCardTypeInfoList.isNullOrEmpty() }?.let {
        DeliCardUiData(
            infoTitle = data.infoTitle ?: "",
            cardInfoList = ArrayList<DeliveryCardInfoUiData>().apply {
                addAll(
                    data.selectCardTypeInfoList!!.map {
                        getDeliCardInfoNewUiData(
                            it,
                            data.selectCardTypeInfoList?.size ?: 0 > 1
                        )
                    }
                )
            }).apply {
            // moreLinkData stays unset when infoLnkdMap is null; otherwise a missing text or URL
            // becomes an empty string.
            data.infoLnkdMap?.run { this@apply.moreLinkData = Pair2(lnkdTxt.orEmpty(), lnkdUrl.orEmpty()) }
            this.shppInfo = createShppInfo(data.deliLocInfo)
            // Root-level infoList, null when empty.
            this.etcInfoList = toInfoItemList(data.infoList)
        }
    }
}
