/*
 * Maps DynamicMessageDiData to a BottomSheetMessage, returning null when the data or its snackBar
 * is missing, and converts both HTML texts.
 */
package unnamed

import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageDiData

class DynamicMessageMapper {

    fun procInit(data: DynamicMessageDiData?): BottomSheetMessage? {
        data ?: return null
        val snackBar = data.snackBar ?: return null

        val sLargeTextHtml = snackBar.largeTextHtml
        // A large text like <b style="x"> becomes <b><span style="x"> before fromHtml.
        return BottomSheetMessage(
            data.type,
            StringUtils2.fromHtml(sLargeTextHtml?.replace("<b style", "<b><span style")),
            StringUtils2.fromCustomHtml(snackBar.smallTextHtml),
            snackBar.imgUrl,
            snackBar.linkUrl,
            data.bottomSheet
        )
    }
}
