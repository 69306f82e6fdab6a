package unnamed

import com.minolio.feature.category.module.data.entity.unit.itemimgbanr.ItemImgBanrDiData
import unnamed.ItemImgBanrUiData as ItemBannerUiData

/**
 * 아이템 배너형 유닛 UI 데이터 변환 함수
 * 제목: 메인 제목1, 메인 제목2 / 부제목: 부제목1, 부제목2 를 각각 줄바꿈으로 조합하여 셋팅
 */
internal fun getItemImgBanrUiData(data: ItemImgBanrDiData): ItemBannerUiData? {
    // Returns null when banr is null, so no banner is built.
    return data.banr?.run {
        // Only the main title is made medium; the subtitle stays plain text.
        ItemBannerUiData(
            mainTitle = concatString(
                arrayOf(maiTitleNm1, maiTitleNm2),
                "\n"
            ).toSpannable().applyMedium(),
            subTitle = concatString(
                arrayOf(subtitlNm1, subtitlNm2),
                "\n"
            ),
            origin = this
        )
    }
}
