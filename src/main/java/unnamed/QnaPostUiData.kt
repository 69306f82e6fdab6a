/*
 * Carries one Q&A post for display. The mutable fields declared in the body are left out of
 * equals, hashCode, copy and toString.
 */
package unnamed

data class QnaPostUiData(
    val question: QnAQuestionUiData,
    val answer: QnAAnswerUiData?,
    val isAnswered: Boolean,
    val isSecretQnA: Boolean,
    val isEditable: Boolean
) {
    var itemNm: String? = null
    var isOpen = false
    var isFirstItem = false
    var position = 0
}
