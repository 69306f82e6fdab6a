/*
 * Turns an optional menu entity plus log data into the inner category UI model, returning null
 * when the menu is absent.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbMenuDiData

fun getBaroQuickLnbQuickMenuUiData(menuData: BaroQuickLnbMenuDiData?,logData: ReactingLogData?): BaroQuickLnbCategoryInnerUiData?=
   menuData?.run {
        BaroQuickLnbCategoryInnerUiData(
            imageData = ImageUiData.createBuilder(lnbTitleImg).setReplaceText(dispMenuNm).useRandomPlaceHolder().setRatio(1f).setRadius(16.0f).build(),
            categoryName = dispMenuNm.orEmpty(),
            linkUrl = linkUrl.orEmpty(),
            showNewDot = newMarkgYn.isTrueY(),
            reactingLogData = logData
        )
    }
