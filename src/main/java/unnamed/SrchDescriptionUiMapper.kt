/*
 * Maps search description data to UI data, parsing its HTML into an annotated string.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.srchdescription.SrchDescriptionDiData

fun getSrchDescriptionUiData(data: SrchDescriptionDiData): SrchDescriptionUiData {
    val displayText = data.description ?: ""
    // Nullable because getHtmlText may return null.
    val tagedText = HtmlTextHelper.getHtmlText(displayText)?.toAnnotatedString()
    return SrchDescriptionUiData(tagedText, data)
}
