/*
 * Immutable tooltip display text, whose toString uses a fixed label.
 */
package unnamed

data class ToolTipUiData(
    val dispTxt: String,
) {
    override fun toString(): String = "MemoNoteToolTipUiData(dispTxt=$dispTxt)"
}
