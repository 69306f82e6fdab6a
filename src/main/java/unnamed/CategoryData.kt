package unnamed

/** A live broadcast category whose broadcasts SSG TV lists below the live row. */
data class CategoryData(
    val brocDispCtgId: String?,
    val ctgNm: String?
)
