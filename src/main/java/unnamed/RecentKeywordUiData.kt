/*
 * Pairs a nullable recent search keyword with its source query object.
 */
package unnamed

data class RecentKeywordUiData(

    val keyword: String?,
    val origin: NoteQuery

) {
    override fun toString(): String {
        return "RecentKeywordUiData(keyword=$keyword, origin=$origin)"
    }
}
