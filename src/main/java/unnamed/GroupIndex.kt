package unnamed

/**
 * The template group (page set and page) that a variable template row was built from. Rows of one
 * group are found, replaced and extended together; equal ids mean the same group.
 */
data class GroupIndex(val pageSetId: String, val pageId: String)
