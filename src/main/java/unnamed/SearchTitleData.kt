package unnamed

/** Title row (view type 48) over a search result block, e.g. the ad group's joined title. */
data class SearchTitleData(val title: String?)
