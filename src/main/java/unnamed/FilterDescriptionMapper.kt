/*
 * Maps filter description data to UI data, converting the text through HtmlTextParser and copying
 * the button title as is.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import unnamed.HtmlTextParser as HtmlTextUtil

fun getFilterDescriptionUiData(data: FilterDescriptionDiData): FilterDescriptionUiData =
    FilterDescriptionUiData(
        dispTxt = HtmlTextUtil.getHtmlText(data.text),
        btnText = data.btnTitle
    )
