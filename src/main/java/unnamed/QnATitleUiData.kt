/*
 * Q&A title data; the body vars are left out of equals, hashCode and copy.
 */
package unnamed

data class QnATitleUiData(
    val title: String,
    val totalCount: String? = null,
    val isInTotalMode : Boolean = false
) {
    var qnaUrl: String? = null
    var emailQnaUrl: String? = null
    var venEarlyWorkDayTxt: String? = null
}
