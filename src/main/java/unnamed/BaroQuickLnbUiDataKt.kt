/*
 * Turns a nullable LNB menu entry and its log data into a circular category UI item, and returns
 * null when there is no menu.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbMenuDiData

fun getBaroQuickLnbRecommendUiData(menuData: BaroQuickLnbMenuDiData?, logData: ReactingLogData?): BaroQuickLnbCategoryInnerUiData? {
    // A missing name or link becomes an empty string, and dispMenuNm also serves as the image's
    // replacement text.
    return if (menuData == null) null
    else BaroQuickLnbCategoryInnerUiData(
        imageData = ImageUiData.createBuilder(menuData.lnbTitleImg)
                .setReplaceText(menuData.dispMenuNm)
                .useRandomPlaceHolder()
                .setRatio(1f)
                .isCircle()
                .build(),
        categoryName = menuData.dispMenuNm.orEmpty(),
        linkUrl = menuData.linkUrl.orEmpty(),
        showNewDot = menuData.newMarkgYn.isTrueY(),
        reactingLogData = logData
    )
}
