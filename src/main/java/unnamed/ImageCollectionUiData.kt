package unnamed

import android.text.Spannable

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData

/**
 * 컬렉션 썸네일형(=사진 멀티형) 관련 데이터
 */
data class ImageCollectionUiData(
    val imgList: List<String>,
    val typeInfoText: String?,  // 컬렉션 정보 텍스트
    val mainTitle1: Spannable?, // 컬렉션 메인 타이틀1
    val mainTitle2: Spannable?, // 컬렉션 메인 타이틀2
    val subTitle1: String?,     // 컬렉션 서브 타이틀1
    val subTitle2: String?,     // 컬렉션 서브 타이틀2
    val moreData: CollectionLayerDiData?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; null without
     * moreData.
     */
    val linkUrl = moreData?.linkUrl
}
