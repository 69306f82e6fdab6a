package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import unnamed.TEmTitleUnitUiData.TitleDecoration

/**
 * TTitleUnitDiData 를 TEmTitleUnitUiData 로 변환.
 */
fun getTEmTitleUnitUiData(data: TTitleUnitDiData): TEmTitleUnitUiData =
    TEmTitleUnitUiData(
        mainTitle = concatString(arrayOf(data.maiTitleNm1, data.maiTitleNm2)),
        subTitle = data.subtitlNm1 ?: "",
    ).apply {
        //주제목 글자색 값 설정
        mainTxtColor = data.mainTitleColorCd.toColorIntSafe(mainTxtColor)
        //부제목 글자색 값 설정
        subTxtColor = data.subTitleColorCd.toColorIntSafe(subTxtColor)
        //옵션 설정
        uiOptionList = buildUiOptions(data)

        //강조 텍스트 색상 설정
        setHighlightTextColor(data.highlightTextColorCd)
    }

/** tEmTitleUnit 에 따라 디플레이션 옵션을 설정한다.  */
private fun buildUiOptions(data: TTitleUnitDiData) =
    ArrayList<TitleDecoration>().apply {
        // Centre alignment excludes every other option: no ad icon and no show-all button.
        if (data.hasCenterAlignment.isTrueY()) {
            // 제목 가운데 정렬
            add(TitleDecoration.CenterAlign)
            return@apply
        }

        // The ad icon takes precedence. The show-all button appears only for non-ad titles with a
        // valid link.
        if (data.advertArea.isTrueY()) {
            add(TitleDecoration.ShowAdIcon)
        } else if (data.linkUrl.isValid()) {
            // 모두 보기 버튼 노출
            add(TitleDecoration.ShowAllButton(data.linkUrl))
        }
    }
