/*
 * Builds list rows from ItemMapHolder's stored items: procInit keeps all, procFilter narrows by
 * the optional filterData type and a key substring, highlighting the first match. Data rows use
 * view type 0; an empty result becomes one type-1 row with null data.
 */
package unnamed

import android.graphics.Color
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

class WebDataFilter {
  /**
   * Set filterData.type before calling procFilter; null means no type filtering.
   */
  val filterData = FilterData2()

  fun procFilter(filterKey: String?): ArrayList<ListItem> {
    val res = arrayListOf<ListItem>()
    val datas =
      filterData.type?.let { type ->
        ItemMapHolder.getStoredData()
          .filter { item ->
            item.storageType == type
          }
          .toMutableList()
      } ?: ItemMapHolder.getStoredData()
    datas
      .forEach { value ->
        if (filterKey.isNullOrEmpty()) {
          res.add(
            ListItem(
              0,
              getWebDataItemUiData(value)
            )
          )
        } else {
          if (value.key.contains(filterKey)) {
            val data = getWebDataItemUiData(value)
            // indexOf finds only the first occurrence, so only it is highlighted; e.g. key "abab"
            // with filter "ab" marks 0 to 2.
            val sIdx = data.key.indexOf(filterKey)
            if (sIdx > -1) {
              // Background alpha is 102 (255 × 0.4 rounded), with text color and bold applied over
              // the same range.
              data.key.setSpan(
                BackgroundColorSpan(
                  ColorUtils.setAlphaComponent(
                    Color.parseColor("#50e3c2"),
                    (255 * 0.4f).roundToInt()
                  )
                ),
                sIdx, sIdx + filterKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
              data.key.applyColor(Color.parseColor("#9766E3"), sIdx, sIdx + filterKey.length)
              data.key.applyBold(sIdx, sIdx + filterKey.length)
            }
            res.add(
              ListItem(
                0,
                data
              )
            )
          }
        }
      }
    if (res.isEmpty()) {
      res.add(
        ListItem(
          1,
          null
        )
      )
    }
    return res
  }

  fun procInit(): ArrayList<ListItem> {
    val res = arrayListOf<ListItem>()
    ItemMapHolder.getStoredData()
      .forEach { value ->
        res.add(
          ListItem(
            0,
            getWebDataItemUiData(value)
          )
        )
      }
    if (res.isEmpty()) {
      res.add(
        ListItem(
          1,
          null
        )
      )
    }
    return res
  }

  class FilterData2 {
    var type: ItemMapHolder.StorageType? = null
  }
}
