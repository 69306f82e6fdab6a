/*
 * Holds the rows of a refresh list and its bottom button text.
 */
package unnamed

import unnamed.TPMTogetherRefreshItemUiData as TogetherRefreshItemUiData

data class RefreshUiData(
    val uiDataList: ArrayList<TogetherRefreshItemUiData>,
    val bottomBtnTxt: String
)
