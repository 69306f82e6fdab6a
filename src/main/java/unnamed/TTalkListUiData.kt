package unnamed

import android.text.Spanned

/**
 * 톡 리스트 화면 구현용 데이터 클래스
 */
data class TTalkListUiData(
    val dispTalkId: String,//전시 고유 ID
    val isCornerRound: Boolean,//둥근 스타일 여부
    val customBadgeTxt : String?,//커스텀 뱃지 텍스트
    val customBadgeLabelColorSet : LabelColorSet?,//커스텀뱃지 색상
    val badgeTxt: String?,
    val dateTxt: String,
    val mainTitle: String,
    val contentTxt: Spanned? = null,
    val likeCntTxt: String? = null,
    val replyCntTxt: String? = null,
    val voteCntTxt: String? = null,
    val linkUrl: String? = null,//링크 url
    val itemImgUrl: String?,
    val itemImgCnt: Int,//이미지 개수
    val itemImgAlt: String?,//이미지 대체 텍스트
    val productUnit: ProductUnit?,
    val adultDrawableType: OnlyAdultDrawable.DrawableType? = null,
    val hasRegDate: Boolean,
)
