package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData

/**
 * The description text is parsed as HTML; the button title is passed through unchanged.
 */
fun getFilterDescriptionUiData(data: FilterDescriptionDiData): FilterDescriptionUiData =
    FilterDescriptionUiData(
        desc = HtmlTextUtil.getHtmlText(data.text),
        buttonText = data.btnTitle
    )
