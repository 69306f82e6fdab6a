/*
 * Converts image collection data into its UI model. It drops null images and applies applyMedium
 * to the two main titles, while the subtitles, typeInfoText and moreData pass through unchanged.
 */
package unnamed

import android.text.SpannableString
import com.minolio.feature.abcmm.data.entity.module.unit.imagecollection.ImageCollectionDiData

/**
 * 이미지 콜렉션 데이터 UI 매핑
 */
fun getImageCollectionUiData(data: ImageCollectionDiData): ImageCollectionUiData {
    // A null image list becomes an empty list, and applyMedium runs only on titles that are
    // non-null.
    return ImageCollectionUiData(

        imgList = data.imgList?.filterNotNull() ?: arrayListOf(),
        typeInfoText = data.typeInfoText,
        mainTitle1 = data.maiTitleNm1?.let { SpannableString.valueOf(it) }?.applyMedium(),
        mainTitle2 = data.maiTitleNm2?.let { SpannableString.valueOf(it) }?.applyMedium(),
        subTitle1 = data.subtitlNm1,
        subTitle2 = data.subtitlNm2,
        moreData = data.moreData
    )
}
