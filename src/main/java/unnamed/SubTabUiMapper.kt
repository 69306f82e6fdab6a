/*
 * Builds tab UI models from server subtab data. buildSubTabUiData is the shared builder. Each
 * variant passes a factory that turns one item into a tab, or returns null to drop it. The builder
 * marks the selected tab, applies shared flags to every tab, works out the tab height and copies
 * container options onto the result. It returns null when the data is null or has no sub pages.
 */
package unnamed

import android.graphics.Color

import com.minolio.feature.template.data.entity.unit.subtab.TSubTabDiData
import com.minolio.feature.template.data.entity.unit.subtab.TSubTabDiItem

import kotlin.math.roundToInt
import unnamed.TSubTabUiData as SubTabUiData
import unnamed.MallManager.getTopDisplayMall

/**
 * TSubTabDiData -> SubTabUiData
 */
fun <T: SubTabs> TSubTabDiData?.buildSubTabUiData(createSubTabUiItem: (TSubTabDiItem) -> T?): SubTabUiData<T>? {
    if (this == null || subPageList.isNullOrEmpty()) return null

    val items = ArrayList<T>()

    // 초기값(서버에서 index)
    var selectedIdx: Int? = subPageOrdr.toIntDef(0)
    // subPageOrdr is the server's selected index, parsed with a default of 0. An index at or past
    // the list size falls back to 0. For example, with 3 pages and "5", the first tab is selected.
    if (selectedIdx != null && selectedIdx >= (subPageList?.size ?: 0))
        selectedIdx = null

    val selected = selectedIdx ?: 0

    // subPageList 가 빈 경우는 없다
    var isInValidSubTitle = false
    subPageList?.forEachIndexed { index, item ->
        if (index == 0) {
            // Only the first item decides whether every tab drops its subtitle area, and that
            // needs both of its subtitles to be invalid.
            isInValidSubTitle = !item.subtitlNm1.isValid() && !item.subtitlNm2.isValid()
        }

        // UI 모델 만들어서 적용처리
        createSubTabUiItem(item)?.also { tab ->
            tab.isSelected = index == selected
            tab.isCornerRound = isCornerRound
            tab.removeSubTitleArea = isInValidSubTitle
            items.add(tab)
        }
    }

    // 서브탭의 타이틀3 이 나오는 경우에 대해 높낮이 처리
    val tabHeightByShowTabImage = if (items.any { it.maiTitleNm3.isValid() } && items.any { it.maiTitleNm3.isValid().not() }) {
        // Mixed tabs, some with maiTitleNm3 and some without, get 86. Otherwise the first page's
        // maiTitleNm2 decides: invalid gives 70, valid gives 86. Both values go through toPx and
        // are rounded.
        86.toPx().roundToInt()
    } else {
        if (subPageList.safeGet(0)?.maiTitleNm2.isValid().not()) {
            70.toPx().roundToInt()
        } else {
            86.toPx().roundToInt()
        }
    }

    // 나머지 설정값 적용
    return SubTabUiData(items, this).also {
        // A null hasImgRounded means no rounding. Blur stays on unless hasNoBlur is Y.
        it.isCornerRound = hasImgRounded?.isTrueY() ?: false
        it.isUiOptionSticky = hasFixedLayer.isTrueY()
        it.useBlurEffect = hasNoBlur.isTrueY().not()
        it.tabHeightByShowTabImage = tabHeightByShowTabImage
    }
}


/**
 * SubTabUiData
 */
fun TSubTabDiData._01?.getTSubTab01UiData(): SubTabUiData<SubTabs.ColorSubTab>? {
    // Items without a valid maiTitleNm1 are dropped. The fallback background depends on the top
    // display mall. showTabImage is true unless hasNoImgSubTab is Y.
    return this.buildSubTabUiData { data ->
        if (data.maiTitleNm1.isValid()) {
            SubTabs.ColorSubTab(
                item = data,
                backgroundColor = data.bakgrndColrCdVal.toColorIntSafe(
                    if (getTopDisplayMall().isEmartMallOrGrocery()) ResourceUtil.getColor(R.color.emart_brand) else Color.parseColor("#f5f5f5")
                ),
                showTabImage = this?.hasNoImgSubTab?.isTrueY()?.not() ?: true,
                openNewWindowYn = data.openNewWindowYn?.isTrueY() ?: false
            ).apply {
                // 서브 타이틀3가 없는 경우 공통으로 사용하도록 설정
                maiTitleNm3 = if (origin.maiTitleNm1.isNullOrEmpty().not() && origin.maiTitleNm2.isNullOrEmpty()) {
                    // Title1 alone gives title1, an empty title1 gives title2, and both present
                    // give an empty string.
                    origin.maiTitleNm1 ?: ""
                } else if (origin.maiTitleNm1.isNullOrEmpty()) {
                    origin.maiTitleNm2 ?: ""
                } else {
                    ""
                }
            }
        } else null
    }
}

fun TSubTabDiData._03?.getTSubTab03UiData(): SubTabUiData<SubTabs.SimpleSubTab>? {
    // Keeps every item; only the new window flag is read.
    return this.buildSubTabUiData { data ->
        SubTabs.SimpleSubTab(
            item = data,
            openNewWindowYn = data.openNewWindowYn?.isTrueY() ?: false
        )
    }
}

fun TSubTabDiData._04?.getTSubTab04UiData(): SubTabUiData<SubTabs.AdSubTab>? {
    // Missing colors default to a black selected border and white backgrounds. The ad icon follows
    // advertArea through isTrue rather than isTrueY.
    return this.buildSubTabUiData { data ->
        SubTabs.AdSubTab(
            item = data,
            isNew = data.newBadgeYn.isTrueY(),
            showAdIcon = data.advertArea.isTrue(),
            selBorderColr = data.lineColrCdVal.toColorIntSafe(Color.parseColor("#000000")),
            selBgColr = data.bakgrndColrCdVal.toColorIntSafe(Color.parseColor("#ffffff")),
            defBgColr = data.wholeBakgrndColrCdVal.toColorIntSafe(Color.parseColor("#ffffff"))
        )
    }
}

fun TSubTabDiData.Delivery?.getTSubTabDeliveryUiData(): SubTabUiData<SubTabs.GradationSubTab>? {
    // Each text and background color falls back to a fixed default, and a null gradationToken
    // becomes an empty string.
    return this.buildSubTabUiData { data ->
        SubTabs.GradationSubTab(
            item = data,
            isNew = data.newBadgeYn.isTrueY(),
            bgColor = data.bakgrndColrCdVal.toColorIntSafe(Color.parseColor("#f5f5f5")),
            gradationToken = data.gradationToken.orEmpty(),
            mainTxtColor = data.mainTextColrCdVal.toColorIntSafe(Color.parseColor("#222222")),
            subTxtColor = data.subTextColrCdVal.toColorIntSafe(Color.parseColor("#666666")),
            openNewWindowYn = data.openNewWindowYn?.isTrueY() ?: false
        )
    }
}

fun TSubTabDiData.Swipe?.getTSubTabSwipeUiData(): SubTabUiData<SubTabs.BorderSubTab>? {
    // Uses the border and background colors from the item. When the data is null, useSCoreFont
    // falls back to false.
    return this.buildSubTabUiData { data ->
        SubTabs.BorderSubTab(
            item = data,
            backgroundColor = data.bakgrndColrCdVal.toColorIntSafe(Color.parseColor("#f5f5f5")),
            borderColor = data.lineColrCdVal.toColorIntSafe(Color.parseColor("#e5e5e5")),
            showTabImage = this?.hasNoImgSubTab.isTrueY().not(),
            openNewWindowYn = data.openNewWindowYn?.isTrueY() ?: false,
            useSCoreFont = this?.useScoreFont() ?: false
        )
    }
}
