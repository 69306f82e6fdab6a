package unnamed

/**
 * What a brand store screen asks its header for: the store id, the kind of store and the web URL
 * the store was opened from. Screens that know only the id leave the rest at the defaults.
 */
data class ParamData(
    val spcshopId: String = "",
    val brandStoreType: StoreType = StoreType.Default(),
    val webUrl: String? = null
)
