/*
 * Carries the display data for one review image scroll item and fills the PostingCountItem like
 * fields from its own constructor values.
 */
package unnamed

import android.text.Spanned

import com.talmetec.reacting.dao.ReactingLogData

data class TReviewImgScrollItemUiData(
    val isCornerRound : Boolean,

    //이미지
    val imgUrl : String,
    val isVideo : Boolean,

    //콘텐츠 영역
    val authorTxt : String,
    val myLikeYn : Boolean,
    val likeCnt : String,
    val reviewCntt :String,

    //상품 유닛 정보
    val productUnit: ProductUnit,
    val itemNm : Spanned,
    val itemRplcText : String,

    //성인 이미지
    val adultDrawableType: OnlyAdultDrawable.DrawableType? = null,

    // 좋아요
    override val postngId: String,
    override val postngLibuTypeCd: String,
    val logData: ReactingLogData?
) : PostingCountItem {
    /**
     * Starts as myLikeYn, which keeps its constructed value, and is declared in the body, so
     * equals, hashCode and copy ignore it.
     */
    override var isSelected: Boolean = myLikeYn
    /**
     * Starts as likeCnt, which keeps its constructed value.
     */
    override var count: String = likeCnt
}
