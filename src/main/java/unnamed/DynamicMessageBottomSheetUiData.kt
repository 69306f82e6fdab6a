package unnamed

import android.text.Spanned

/**
 * What the dynamic message bottom sheet shows: its HTML title, the product cards and an optional
 * button, shown only when both its text and its link are valid.
 */
data class DynamicMessageBottomSheetUiData(
    val title: Spanned,
    val btnText: String?,
    val btnLinkUrl: String?,
    val itemList: ArrayList<HolderInfo>
)
