package unnamed

/** Title row of a collection inserted into the search result list. */
data class CollectionTitleData(val title: String?)
