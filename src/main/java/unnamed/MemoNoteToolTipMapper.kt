/*
 * Maps a memo note's subtitle to tooltip data; null or empty gives null.
 */
package unnamed

import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData

fun getMemoNoteToolTipUiData(data: MemoNoteFindData): ToolTipUiData? {
    return data.subTitle?.takeIf { it.isNotEmpty() }?.let { ToolTipUiData(it) }
}
