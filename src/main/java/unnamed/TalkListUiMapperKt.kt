/*
 * Maps talk detail data into list-item UI data. Each item shows either its first image or, when
 * there is none, its first product item. It also carries the elapsed time since registration, vote
 * text, colored body text, like and reply counts, and an optional custom badge. The list mapper
 * applies the item mapper to each non-null talk, passing the list-level corner and
 * registration-date flags.
 */
package unnamed

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkListDiData
import kotlin.Triple
import unnamed.OnlyAdultDrawable.Anchor
import unnamed.OnlyAdultDrawable.DrawableType

fun getTTalkListItemUiData(
    detailData: TalkDetailDiData,
    bridgeCallback: ScreenContext,
    isCornerRound: Boolean = true,
    hasNoRegDate:String? = null,
):TTalkListUiData {
        var productUnit: ProductUnit? = null
        var badgeType: DrawableType? = null
        val img = detailData.images?.safeGet(0)
        val unit = detailData.items?.safeGet(0)
        // With a first image, the image URL, alt text and image count are used, and productUnit
        // and badgeType stay null. Without one, the first item's URL, name and item count are
        // used, plus its product unit and adult badge. Example: 3 images and 2 items gives imgCnt
        // 3.
        var (imgUrl, text, imgCnt) = if (img != null) {
                Triple(img.imageFileName, img.imageAltText, detailData.images?.size ?: 0)
        } else {
            productUnit = ProductUnitHelper.getProductUnitData(unit, bridgeCallback)
            // 성인인증 뱃지 노출
            badgeType = unit?.let { BenefitMapper.getAdultDrawableType(it, adultDrawableOption = Anchor.EndAnchor) }
            Triple(unit?.itemImgUrl, unit?.itemNm, detailData.items?.size ?: 0)
        }
        // regDate is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; the elapsed-time label and the
        // 14-day flag both come from this one value.
        val regDateMillisecond = DateUtil.convertMillisecond(detailData.regDate, "yyyy-MM-dd HH:mm:ss")
        val elapsedMillis = getElapsedMillis(regDateMillisecond)
        val fExceeded14Days = isExceeded14Days(regDateMillisecond)
        // Null or empty surveys give "". Otherwise the text is built from the first survey's
        // count; if that text is empty, it becomes "투표" after 14 days and "투표중" before.
        val strSurveyList = detailData.surveys?.takeIf{it.isNotEmpty()}?.run{
            val surveyCnt = detailData.surveys.safeGet(0)?.surveyCount ?: ""
            getSurveyCntTxt(surveyCnt, fExceeded14Days).takeUnless { it.isEmpty() } ?:
            if(fExceeded14Days) "투표" else "투표중"

        } ?: ""
        val titleTxtSpannable = when(detailData.dispStatusTypeCode){
            "30" -> bridgeCallback.screen.getString(R.string.grocery_talk_list_forbidden_msg).toSpannable()
                .applyColor(ResourcesCompat.getColor(bridgeCallback.screen.resources, R.color.gray500, null))
            else -> {
                detailData.content?.replace(Regex("\n+"), "\u00a0").toSpannable()
                    .applyColor(
                        ResourcesCompat.getColor(bridgeCallback.screen.resources, R.color.gray800, null)
                    )
            }
        }

        return TTalkListUiData(
            detailData.dispTalkId ?: "",
            isCornerRound,
            customBadgeTxt = detailData.badge?.text,
            customBadgeLabelColorSet = detailData.badge?.text?.takeUnless { it.isEmpty() }?.run {
                // A label color set is built only when the badge text is non-empty: black for the
                // first two colors, and the badge bgColor converted with "#ebf08f" as the given
                // default.
                LabelColorSet(
                    Color.BLACK,
                    Color.BLACK,
                    detailData.badge!!.bgColor.toColorIntSafe(Color.parseColor("#ebf08f"))
                )
            },
            detailData.categoryTypeValue,
            formatElapsedTime(elapsedMillis, regDateMillisecond),
            detailData.title ?: "",

            titleTxtSpannable,
            getCntTxt(detailData.likeCount),
            getCntTxt(detailData.replyCount),
            strSurveyList,
            detailData.detailUrl,
            imgUrl,
            imgCnt,
            text,
            productUnit = productUnit,
            badgeType,
            !hasNoRegDate.isTrueY()
        )
}

/**
 * Returns null when data is null, when its talk list is null or empty, or when every entry is
 * null. Null entries are skipped.
 */
fun getTTalkListUiData(data: TTalkListDiData?, bridgeCallback: ScreenContext): java.util.ArrayList<TTalkListUiData>? {
        return data?.dispTalkList?.takeIf { it.isNotEmpty() }?.run {
            val uiData = arrayListOf<TTalkListUiData>()
            data.dispTalkList.forEach {
                it?.run {
                    uiData.add(getTTalkListItemUiData(this, bridgeCallback, data.isCornerRound, data.hasNoRegDate))
                }
            }
            // Turns a list that stayed empty into null, so callers never receive an empty list.
            uiData.takeIf { it.isNotEmpty() }
        }

}
