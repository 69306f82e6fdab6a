/*
 * Turns filter items into color swatch UI data. Items with an image URL get white plus that URL,
 * while the rest need a parseable colorCd. Null entries and items whose color can't be read are
 * skipped. The result is null when the input is null or empty, or when no item survives.
 */
package unnamed

import android.graphics.Color

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.ColorFilterItemUiData as ColorFilterItem

fun getColorFilterUiData(dataList: ArrayList<FilterUnitItemDiData>?): ColorFilterUiData? {
    if (dataList.isNullOrEmpty()) {
        return null
    }

    val items = arrayListOf<ColorFilterItem>()
    for (data in dataList) {
        if (data == null) continue
        var color = Color.WHITE
        var imgUrl = ""
        if (data.colorImgUrl.isNullOrEmpty()) {
            try {
                // A null colorCd, or a string that Color.parseColor rejects by throwing, drops the
                // item instead of failing the list.
                val colorCd = data.colorCd ?: continue
                color = Color.parseColor(colorCd)
            } catch (e: Exception) {
                continue
            }
        } else {
            color = Color.WHITE
            imgUrl = data.colorImgUrl ?: ""
        }
        val item = ColorFilterItem(data)
        item.color = color
        item.colorImgUrl = imgUrl
        // Only overwrites the item's isBorderWhite when the source sets it, keeping the default
        // otherwise.
        if (data.isBorderWhite != null) {
            item.isBorderWhite = data.isBorderWhite == true
        }
        items.add(item)
    }

    return if (items.isEmpty()) {
        null
    } else {
        ColorFilterUiData(items)
    }
}
