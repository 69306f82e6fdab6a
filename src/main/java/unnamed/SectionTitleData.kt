package unnamed

/** Section title row (view type 40) over a collection's swipe row in the search result. */
data class SectionTitleData(val title: String?)
