/*
 * Immutable UI data for one memo popup pager page: a title and an optional image.
 */
package unnamed

import android.graphics.drawable.Drawable

data class MemoPopupPagerItemUiData(
    /** 팝업 제목 */
    val title: String,
    val imgDrawable: Drawable?,
)
