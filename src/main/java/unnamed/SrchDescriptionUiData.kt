/*
 * Holds an optional styled display text together with the search description data it was built
 * from.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

import com.minolio.feature.search.result.data.entity.unit.srchdescription.SrchDescriptionDiData

data class SrchDescriptionUiData(
    val dispTxt: AnnotatedString?,
    val origin: SrchDescriptionDiData
) {

}
