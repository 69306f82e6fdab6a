/*
 * Builds MoreLinkTextUiData for a more-link text; the first overload passes a
 * TMoreLinkDiData.Text's fields to the second, which turns null text and link into empty strings.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.more.TMoreLinkDiData

fun getTMoreLinkTextUiData(
    data: TMoreLinkDiData.Text
) : MoreLinkTextUiData = getTMoreLinkTextUiData(
    data.maiTitleNm1,
    data.lnkdUrl,
    data.titleColrCdVal,
    data.removeUpperLine,
)

fun getTMoreLinkTextUiData(
    displayText: String?,
    linkUrl: String?,
    textColor: String? = null,
    removeUpperLine: String? = null
) : MoreLinkTextUiData = MoreLinkTextUiData (
    dispTxt = StringUtils2.replaceFilterWithString(displayText.orEmpty()),
    linkUrl = linkUrl.orEmpty(),
    removeUpperLine = StringUtils2.isTrueY(removeUpperLine),
).apply {
    // This runs after construction, so the object's own txtColor value can be passed as the second
    // argument.
    txtColor = StringUtils2.toColorIntSafe(textColor, txtColor)
}
