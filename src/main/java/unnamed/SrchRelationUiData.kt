package unnamed

/**
 * The related-search tags of a search result, in the order the server sent them; the mapper
 * builds it only when at least one tag has text.
 */
data class SrchRelationUiData(
    val srchRelationList: ArrayList<SrchRelationItemUiData>
)

/**
 * The relation tag holder binds the same related-search data under this name.
 */
typealias SearchRelationData = SrchRelationUiData
