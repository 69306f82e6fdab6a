package unnamed

import android.text.Spannable
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkImageDiData
import com.talmetec.reacting.dao.ReactingLogData

/**
 * 톡톡 이미지 스와이프 유닛: the card's titles and background, and one page per talk.
 */
data class TalkUiData(
    val useScoreFont: Boolean,
    val isCornerRound: Boolean,
    val bgImgUrl: String?,
    val mainTitle1: Spannable,
    val mainTitle2: Spannable,
    val subTitle: Spannable,
    val itemList: ArrayList<TalkItemUi>,
    /** 더보기 링크 */
    val moreUrl: String?,
    val moreBtnColorSet: ButtonColorSet?
) {
    /**
     * One talk page: its image (the talk's first image, else its first product's image), badge,
     * author, title and like/reply counts.
     */
    data class TalkItemUi(
        val isCornerRound: Boolean,
        val badgeTxt: String?,
        /** Null when the talk has no badge text. */
        val badgeLabelColorSet: LabelColorSet?,
        val authorTxt: Spannable,
        val titleTxt: Spannable,
        val likeReplyBtnColorSet: ButtonColorSet,
        val likeCntTxt: String,
        val replyCntTxt: String,
        /** 톡 상세 URL */
        val linkUrl: String?,
        val imgUrl: String,
        val imgAlt: String,
        val productUnitData: ProductUnit?,
        /** Set only when the page shows the product's image (adult mark over it). */
        val rightTypeInfo: OnlyAdultDrawable.DrawableType?,
        val imageData: TalkImageDiData?,
        val logData: ReactingLogData?
    ) {
        fun getAdultDrawableType(): OnlyAdultDrawable.DrawableType? = rightTypeInfo
    }
}
