package unnamed

/** Title row (view type 40) with a sub title, over the ranking blocks of an empty search result. */
data class TitleData(val title: String?, val subTitle: String?)
