/*
 * Holds an answer's written date and body text for display; either may be null.
 */
package unnamed

data class QnAAnswerUiData(
    val dateWritten: String?,
    val body: String?
)
