/*
 * Wraps a brand item list; scrollState sits outside equals, hashCode and copy.
 */
package unnamed

import android.os.Parcelable
import unnamed.BrandListItemUiData2 as BrandListItemUiData

data class BrandListSimpleUiData(
    val dataList: ArrayList<BrandListItemUiData>
) {
    var scrollState: Parcelable? = null
}
