/*
 * Maps text banner data to UI data, returning null for null input.
 */
package unnamed

import com.minolio.feature.search.home.keyin.module.data.entity.unit.textbanr.TextBanrDiData

fun getTextBanrUiData(textData: TextBanrDiData?): TextBannerUiData2? {
    if (textData != null) return TextBannerUiData2(
        TextBannerIconUiData(textData.imgUrl),
        textData.banrText ?: "",
        null,
        textData.linkUrl
    ).apply {
        // Stroke and text both take the same color field; an unparsable value keeps the existing
        // default.
        strokeColor = textData.color.toColorIntOrNull() ?: strokeColor
        txtColor = textData.color.toColorIntOrNull() ?: txtColor
    }
    else return null
}
