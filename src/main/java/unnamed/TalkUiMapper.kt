/*
 * Maps talk swipe data into UI models for a talk carousel. getTTalkImgSwipeUiData drops input with
 * no talk list, derives one title color from the data, and hands the list to buildTalkItems, which
 * turns each non-null talk that has an image URL into a TalkItemUi. The section is returned only
 * if at least one item survives, texts are tinted with the title color, and an optional callback
 * supplies log data keyed by a running index.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkImgSwipeDiData
import kotlin.to

fun buildTalkItems(
    isCornerRound: Boolean,
    textColor: Int,
    datas: ArrayList<out TalkDetailDiData?>?,
    bridgeCallback: ScreenContext,
    reactingLogData: BinaryFunction<in Int, in TalkDetailDiData, ReactingLogData?>?,
): ArrayList<TalkUiData.TalkItemUi> {

    val resultList = ArrayList<TalkUiData.TalkItemUi>()

    // index counts only emitted rows that asked for log data, so it is the position among produced
    // rows, not the input position: with inputs [null, talkA without an image URL, talkB], talkB
    // gets index 0.
    var index = 0
    datas?.forEach { data ->
        // null 항목은 건너뜀
        val item = data ?: return@forEach
        val img = item.images.safeGet(0)
        val itemDetail = item.items.safeGet(0)
        val productData = ProductUnitHelper.getProductUnitData(itemDetail, bridgeCallback)

        var rightTypeInfo: OnlyAdultDrawable.DrawableType? = null
        // A talk with its own images uses the first image and its alt text; otherwise the first
        // product's image URL and name stand in, and only that path sets rightTypeInfo from
        // getAdultDrawableType.
        val url = if (item.images?.isNotEmpty() == true) {
            img?.imageFileName to img?.imageAltText
        } else {
            val drawable = itemDetail?.let { getAdultDrawableType(it, bridgeCallback, OnlyAdultDrawable.Anchor.EndAnchor) }
            rightTypeInfo = drawable
            itemDetail?.itemImgUrl to itemDetail?.itemNm
        }
        val strImgUrl = url.first
        val imgDesc = url.second ?: ""
        // A talk whose chosen image URL is null produces no row at all, while a missing alt text
        // just becomes empty.
        strImgUrl?.let {
            // The author text is the login id, or empty if missing, followed by the suffix 님.
            val nickNm = (item.regMbrLoginId ?: "") + "님"
            val title = item.title ?: ""
            val topTitle = item.badge?.text
            // Badge label colors exist only when the badge text is non-empty, and the fill falls
            // back to the given default when bgColor cannot be converted.
            val badgeColor = if ((item.badge?.text).isNullOrEmpty()) null else LabelColorSet(
                textColor = Color.BLACK,
                outlineColor = Color.BLACK,
                fillColor = item.badge?.bgColor.toColorIntSafe(Color.parseColor("#ebf08f"))
            )

            val labelText = nickNm.toSpannable().applyColor(textColor, 0, nickNm.length)
            val titleText = title.toSpannable().applyColor(textColor, 0, title.length)
            val colorSet = ButtonColorSet(
                textColor = textColor,
                iconColor = textColor
            )
            // Counts that format to null or empty are shown as "0".
            val likeCnt = getCntTxt(item.likeCount).ifNullOrEmpty { "0" }
            val commentCnt = getCntTxt(item.replyCount).ifNullOrEmpty { "0" }
            val url = item.detailUrl
            val attrs = rightTypeInfo

            var lgData: ReactingLogData? = null
            if (reactingLogData != null) {
                lgData = reactingLogData(index, item)
                index++
            }

            resultList.add(
                TalkUiData.TalkItemUi(
                    isCornerRound = isCornerRound,
                    badgeTxt = topTitle,
                    badgeLabelColorSet = badgeColor,
                    authorTxt = labelText,
                    titleTxt = titleText,
                    likeReplyBtnColorSet = colorSet,
                    likeCntTxt = likeCnt,
                    replyCntTxt = commentCnt,
                    linkUrl = url,
                    imgUrl = strImgUrl,
                    imgAlt = imgDesc,
                    productUnitData = productData,
                    rightTypeInfo = attrs,
                    imageData = img,
                    logData = lgData
                )
            )
        }
    }

    return resultList
}


fun getTTalkImgSwipeUiData(
    data: TTalkImgSwipeDiData?,
    bridgeCallback: ScreenContext,
    reactingLogData: BinaryFunction<in Int, in TalkDetailDiData, ReactingLogData?>? = null
): TalkUiData? {

    return data?.let {
        if (it.dispTalkList.isNullOrEmpty()) {
            null
        } else {
            it
        }
    }?.let { its ->
        val strTitleBorderCol = its.titleColrCdVal.toColorIntSafe(Color.BLACK)

        val items =
            buildTalkItems(
                isCornerRound = its.isCornerRound,
                textColor = strTitleBorderCol,
                datas = its.dispTalkList,
                bridgeCallback = bridgeCallback,
                reactingLogData = reactingLogData
            )

        val title1 = its.maiTitleNm1 ?: ""
        val title2 = its.maiTitleNm2 ?: ""
        val subTitle1 = its.subtitlNm1 ?: ""
        val imgUrl = its.imgFileNm ?: ""

        val ts1 =
            title1.toSpannable().applyColor(strTitleBorderCol, 0, title1.length)
        val ts2 =
            title2.toSpannable().applyColor(strTitleBorderCol, 0, title2.length)
        val ts3 =
            subTitle1.toSpannable().applyColor(strTitleBorderCol, 0, subTitle1.length)

        // A non-empty input list can still yield no rows when every talk is null or lacks an image
        // URL, and the whole section is dropped then.
        if (items.isEmpty()) {
            null
        } else {
            TalkUiData(
                useScoreFont = its.useScoreFont(),
                isCornerRound = its.isCornerRound,
                bgImgUrl = imgUrl,
                mainTitle1 = ts1,
                mainTitle2 = ts2,
                subTitle = ts3,
                itemList = items,
                moreUrl = its.linkUrl,
                moreBtnColorSet = ButtonColorSet(
                    strTitleBorderCol,
                    strTitleBorderCol,
                    null,
                    strTitleBorderCol
                )
            )
        }
    }
}
