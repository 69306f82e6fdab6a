/*
 * Callback contract for inserting or removing answer data at a section and item position.
 */
package unnamed

interface AnswerDataListener {
    fun onInsertAnswerData(
        section: Enum<*>?,
        sectionIndex: Int,
        itemIndex: Int,
        ansData: QnaPostUiData
    )
    fun onRemoveAnswerData(
        section: Enum<*>?,
        sectionIndex: Int,
        itemIndex: Int
    )
}
