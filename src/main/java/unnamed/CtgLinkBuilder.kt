package unnamed

/**
 * Builds the value (depth 4) of a category click log: the category name followed by the
 * appended category ids, joined with "_" like the other area logs' values. Null or empty ids
 * are left out.
 */
class CtgLinkBuilder(private val ctgName: String) {
    private val ctgIds = ArrayList<String>()

    fun appendCtgId(ctgId: String?): CtgLinkBuilder {
        if (!ctgId.isNullOrEmpty()) ctgIds.add(ctgId)
        return this
    }

    fun build(): String = (listOf(ctgName) + ctgIds).joinToString("_")
}
