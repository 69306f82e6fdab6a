package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * Builds the rows of the legacy list screens: a [ListItem] of a view type holding its data, with
 * the old-style area log attached as the row's [OptionReacting] (the adapter hands it to the
 * holder, which completes and sends the click log). Depth 1 is the page, depth 2 the area on it,
 * depth 3 the click content and depth 4 its value (an item id or a link); the tracking parameter
 * carries the ids a search or plan-shop log sends along.
 */
class ItemCreator {

    companion object {

        /**
         * A row of viewType holding data. The area log is attached only when a depth is given; a
         * null spanItem keeps the default span.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            viewType: Int,
            data: Any? = null,
            reactingDepth1: String? = null,
            reactingDepth2: String? = null,
            reactingDepth3: String? = null,
            reactingDepth4: String? = null,
            spanItem: GridSpanItem? = null,
            searchParam: TrackingParam? = null,
        ): ListItem {
            val item = if (spanItem == null) ListItem(viewType, data) else ListItem(viewType, data, spanItem)
            return setReacting(item, reactingDepth1, reactingDepth2, reactingDepth3, reactingDepth4, searchParam)
        }

        /**
         * Attaches the area log "depth1|depth2|..." to the row and returns it. With both depths
         * empty the row is returned unchanged.
         */
        @JvmStatic
        @JvmOverloads
        fun setReacting(
            item: ListItem,
            reactingDepth1: String?,
            reactingDepth2: String?,
            onclickContent: String? = null,
            linkStr: String? = null,
            searchParam: TrackingParam? = null,
        ): ListItem {
            if (reactingDepth1.isNullOrEmpty() && reactingDepth2.isNullOrEmpty()) {
                return item
            }
            item.setIReacting(AreaReacting(reactingDepth1, reactingDepth2, onclickContent, linkStr, searchParam))
            return item
        }

        /**
         * Sets the reacting log the row's holder sends for impressions and clicks, and returns the
         * row.
         */
        @JvmStatic
        fun setReacting(item: ListItem, parameter: ReactingLogData?): ListItem {
            item.setLogData(parameter)
            return item
        }

        /**
         * The same for a unit-template row.
         */
        @JvmStatic
        fun setReacting(item: HolderInfo, parameter: ReactingLogData?): HolderInfo {
            item.logData = parameter
            return item
        }
    }

    /**
     * The fixed depths of one row; null depths read as "".
     */
    private class AreaReacting(
        private val depth1: String?,
        private val depth2: String?,
        private val depth3: String?,
        private val depth4: String?,
        private val param: TrackingParam?,
    ) : OptionReacting {
        override fun getReactingDepth1(): String = depth1.orEmpty()

        override fun getReactingDepth2(): String = depth2.orEmpty()

        override fun getReactingDepth3(): String = depth3.orEmpty()

        override fun getReactingDepth4(): String = depth4.orEmpty()

        override fun getReactingParam(): TrackingParam? = param
    }
}
