package unnamed

import com.minolio.feature.legacy.data.entity.BundleInfo
import com.minolio.feature.legacy.data.entity.Total

/**
 * Data of a product list's filter header row (list view type 15): the screen the list belongs to
 * (its tracking name), the result totals, the item count text and, for a search, the query. A
 * bundled-delivery list also carries its vendor's bundle info.
 */
class FilterHeaderData @JvmOverloads constructor(
    val from: String?,
    val total: Total?,
    val itemCount: String?,
    val query: String? = null
) {
    /** Whether the row keeps its top margin; screens without a top gap above the list turn it off. */
    var showTopMargin: Boolean = true

    var bundleInfo: BundleInfo? = null
}
