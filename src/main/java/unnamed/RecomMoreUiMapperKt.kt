/*
 * Builds the recommendation-more UI data from an associated-item unit and returns null unless it
 * has exactly four item images.
 */
package unnamed

import android.text.SpannableString
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoEndPlusUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

fun getRecomMoreUiData(data: AssoEndPlusUnit, bridgeCallback: ScreenContext): RecomMoreUiData? {
    val itemImgList = data.itemImgList
    if (itemImgList.isNullOrEmpty() || itemImgList.size != 4) return null
    // The title is bold for the NON_FOOD unit set and medium otherwise; a null styled result falls
    // back to a plain SpannableString.
    val title = if (UnitSetResolver.getUnitSet(bridgeCallback) == GlobalUnitSet.NON_FOOD) getBoldString(data.title.orEmpty()) else getMediumString(data.title.orEmpty())
    return RecomMoreUiData(title ?: SpannableString(data.title.orEmpty()), data.url.orEmpty(), itemImgList)
}
