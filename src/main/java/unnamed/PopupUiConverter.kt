/*
 * Turns popup data into UI data tagged with a display type: 3 for emergency coupons, 1 for
 * emergency notices with a title or maiTitleNm1, and 2 otherwise.
 */
package unnamed

import com.api.launch.option.data.EmergencyNoticePopupDiData
import com.api.launch.option.data.PopupItemDiData
import kotlin.math.min

val PopupItemDiData.displayType: Int
    get() = when (type) {
        PopupItemDiData.POPUP_TYPE.EMER_COUPON -> 3
        else -> when {
            this !is EmergencyNoticePopupDiData -> 2
            title.isNotEmpty() || maiTitleNm1.isNotEmpty() -> 1
            else -> 2
        }
    }

fun convertUiDatas(diDataList: ArrayList<PopupItemDiData>): ArrayList<PopupItemUiData> {
    val uiDatas = ArrayList<PopupItemUiData>()
    // 最多只轉換前 5 筆
    val pageSubList = diDataList.subList(0, min(diDataList.size, 5))
    pageSubList.forEach {
        uiDatas.add(
            PopupItemUiData(it, it.displayType)
        )
    }

    return uiDatas
}
