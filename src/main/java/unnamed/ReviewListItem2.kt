/*
 * Holds the display data for one review list row and implements PostingCountItem through the
 * posting id, type code, selection flag and count. The like flag and like count only seed the
 * mutable selection flag and count, which can then change independently of the constructor values.
 */
package unnamed

import android.text.Spanned

/**
 * 리뷰 listView item class.
 */
data class ReviewListItem2(
    val isCornerRound: Boolean,
    val authorTxt: String,
    val strRegDts: String?,
    val myLikeYn: Boolean,
    val likeCnt: String,
    val reviewCntt: String?,
    val mediaList: ArrayList<ReviewImage>?,
    val productUnit: ProductUnitData2,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val itemNm: Spanned,
    val itemRplcText: String,
    val adultDrawableType: OnlyAdultDrawable.DrawableType? = null,
    override val postngId: String,
    override val postngLibuTypeCd: String
): PostingCountItem {



    // whether item is selected or not.
    override var isSelected: Boolean = myLikeYn

    /**
     * Declared in the body, so this and isSelected are left out of equals and hashCode, and copy
     * resets both from myLikeYn and likeCnt.
     */
    override var count: String = likeCnt

    override fun toString(): String {
        return "TReviewListItemUiData(isCornerRound=$isCornerRound, authorTxt=$authorTxt, strRegDts=$strRegDts, " +
            "myLikeYn=$myLikeYn, likeCnt=$likeCnt, reviewCntt=$reviewCntt, mediaList=$mediaList, " +
            "productUnit=$productUnit, puBenefitList=$puBenefitList, itemNm=$itemNm, itemRplcText=$itemRplcText, " +
            "adultDrawableType=$adultDrawableType, postngId=$postngId, postngLibuTypeCd=$postngLibuTypeCd)"
    }
}
