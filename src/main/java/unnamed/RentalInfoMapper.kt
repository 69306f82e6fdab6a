/*
 * Builds title and text rows for rental prices whose type is "0006". It returns null for a null
 * price, other types, or a missing or empty list, and it skips rows without titles.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDPrice

fun getRentalInfoUiData(data: PDPrice?): java.util.ArrayList<RentalInfoUiData>? {
    data ?: return null
    if (data.type != "0006") return null

    val dataList = data.rentalInfoList ?: return null
    if (dataList.isEmpty()) return null

    val resultList = java.util.ArrayList<RentalInfoUiData>()
    dataList.forEach {
        if (!it.title.isNullOrEmpty()) {
            resultList.add(RentalInfoUiData(it.title, it.txt.orEmpty()))
        }
    }
    return resultList
}
