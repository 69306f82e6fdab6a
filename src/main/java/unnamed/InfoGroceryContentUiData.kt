/*
 * Immutable UI data pairing a title string with a message string.
 */
package unnamed

data class InfoGroceryContentUiData(
    val title: String,
    val msg: String
)
