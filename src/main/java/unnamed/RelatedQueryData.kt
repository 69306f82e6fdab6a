package unnamed

import com.melvetix.data.DisplayMall

/** "More" footer row (view type 20) that opens the full search result of query in displayMall. */
data class RelatedQueryData(val query: String?, val displayMall: DisplayMall)
