/*
 * Holds one dynamic bottom-sheet message: two styled text lines, plus an optional type, image,
 * link and the raw sheet data.
 */
package unnamed

import android.text.Spanned
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageBottomSheetDiData

class BottomSheetMessage(
    val type: String?,
    val largeMessage: Spanned,
    val smallMessage: Spanned,
    val imgUrl: String?,
    val linkUrl: String?,
    val bottomSheetData: DynamicMessageBottomSheetDiData?
)
