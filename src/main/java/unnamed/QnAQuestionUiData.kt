/*
 * Display data for one Q&A question; every field may be null.
 */
package unnamed

data class QnAQuestionUiData(
    val maskedMbrId: String?,
    val postId: String?,
    val dateWritten: String?,
    val title: String?,
    val body: String?,
    val modifyUrl: String?
)
