/*
 * Holds a memo note's title and a mutable, nullable edit-text focus flag.
 */
package unnamed

data class MemoNoteAddUiData(
    val title: String,
    var editTextFocus: Boolean?,
)
