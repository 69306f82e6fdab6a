/*
 * Fills the title bar's right-button map from a list of button names, then can reorder it by a
 * fixed key list. setRightBtnList writes into rightBtnMap and stores the returned flag in
 * isBackBtn. SHARE and CLIP get a RightBtnUiData wrapping the first vararg item of type ShareInfo
 * or LikeInfo, together with the screen name. X and any unknown name map to null, and BACK adds no
 * entry.
 */
package unnamed

import com.api.like.data.LikeInfo
import unnamed.GlobalTitleBarUiData.RightBtnUiData
import unnamed.ShareInfo as AdvertFields

//Right btn
fun GlobalTitleBarUiData.setRightBtnList(
    rightBtnList: ArrayList<String>?,
    screenNm: String?,
    vararg datas: Any?
) {
    isBackBtn = RightBtnMapHelper.setRightBtnListToMap(rightBtnMap, rightBtnList, screenNm, *datas)
}

object RightBtnMapHelper {

fun setRightBtnListToMap(
    rightBtnMap: LinkedHashMap<String, RightBtnUiData?>,
    rightBtnList: ArrayList<String>?,
    screenNm: String?,
    vararg datas: Any?
): Boolean = rightBtnList?.toList()?.let {
    // Only BACK (true) and X (false) change the result, so the later of the two in the list wins:
    // [X, BACK] gives true and [BACK, X] gives false. A null list returns true.
    var result = true
    it.forEach { btnName ->
        when (btnName) {
            "SHARE" -> {
                var data: Any? = null
                for (itemData in datas) {
                    if (btnName == "SHARE" && itemData is AdvertFields) {
                        data = itemData
                        break
                    }
                }
                // With no ShareInfo in datas, the map is left untouched, so any SHARE entry
                // already there is kept.
                if (data != null)
                    rightBtnMap[btnName] =
                        RightBtnUiData(
                            data,
                            screenNm
                        )
            }

            "CLIP" -> {
                var data: Any? = null
                for (itemData in datas) {
                    if (btnName == "CLIP" && itemData is LikeInfo) {
                        data = itemData
                        break
                    }
                }

                if (data != null)
                    rightBtnMap[btnName] =
                        RightBtnUiData(
                            data,
                            screenNm
                        )
            }

            "BACK" -> {
                result = true
            }

            "X" -> {
                // X is still put in the map, with a null value.
                result = false
                rightBtnMap[btnName] = null
            }

            else -> rightBtnMap[btnName] = null
        }
    }

    result
} ?: true


/**
 * Reorders keys to rightBtnOrderList (RightBtnOrderConfig.kt); keys not in that list are dropped.
 */
fun sortRightBtnMap(rightBtnMap: LinkedHashMap<String, RightBtnUiData?>) {
    // Entries are taken from a copy, and the original map changes only in the final clear and
    // putAll.
    val snapshot = LinkedHashMap<String, RightBtnUiData?>(rightBtnMap)

    val tempMap = LinkedHashMap<String, RightBtnUiData?>()

    rightBtnOrderList.forEach { key ->
        if (snapshot.containsKey(key)) {
            tempMap[key] = snapshot.remove(key)
        }
    }


    // Example: {CLIP, FOO, SHARE} with an order list of [SHARE, CLIP] becomes {SHARE, CLIP},
    // keeping each entry's value.
    rightBtnMap.clear()
    rightBtnMap.putAll(tempMap)
}
}
