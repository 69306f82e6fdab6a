/*
 * Extends ProductUnit for a recommendation item with two optional fields that start as null: a
 * thumbnail list and a styled attribute line. The constructor arguments pass straight through.
 */
package unnamed

import android.text.SpannableString
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme

class RecomItemUnit(itemUnit: ItemUnit, set: GlobalUnitSet, theme: ProductTheme) :
    ProductUnit(itemUnit, set, theme) {

    var thumbnailList: ArrayList<PUThumbnailInfo>? = null
    var recomAttrLineText: SpannableString? = null
}
