/*
 * Turns a nullable menu entry and its log data into the inner category UI item, and declares the
 * section model that holds a title, an emoji image and a list of those items.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbMenuDiData

/**
 * Returns null only when menuData is null; a null logData is passed through unchanged.
 */
fun getBaroQuickLnbCategoryInnerUiData(menuData: BaroQuickLnbMenuDiData?, logData: ReactingLogData?): BaroQuickLnbCategoryInnerUiData? {
    return menuData?.let {
        // The image ratio is 1, so it is square; a missing name or link becomes an empty string,
        // but setReplaceText still gets the raw, possibly null, name.
        BaroQuickLnbCategoryInnerUiData(
            imageData = ImageUiData.createBuilder(it.lnbTitleImg)
                .setReplaceText(it.dispMenuNm)
                .useRandomPlaceHolder()
                .setRatio(1.toFloat())
                .build(),
            categoryName = it.dispMenuNm ?: "",
            linkUrl = it.linkUrl ?: "",
            showNewDot = it.newMarkgYn.isTrueY(),
            reactingLogData = logData
        )
    }
}

/**
 * Colors default to null, and categoryList is a mutable ArrayList.
 */
data class BaroQuickLnbCategoryUiData(
    val title: String,
    val emojiData: ImageUiData,
    val categoryList: ArrayList<BaroQuickLnbCategoryInnerUiData>,
    val backgroundColor: String? = null,
    val textColor: String? = null
)
