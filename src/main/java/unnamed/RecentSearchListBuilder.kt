/*
 * Turns recent search queries into holder rows: an empty-state row when there is nothing to show,
 * otherwise a title, one narrow keyword cell per query, an optional padding cell and a clear row.
 */
package unnamed

import unnamed.GridSpanItem.NarrowGridSpan
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ItemViewFactory.Companion.setReacting

class RecentSearchListBuilder(val bridgeCallback: ScreenContext) {

    fun procData(key: String?, dataList: List<NoteQuery>): ArrayList<HolderInfo> {
        val uiList = ArrayList<HolderInfo>()

        // An empty list or a null or empty key both yield only the empty-state row, so past this
        // point key is known to be non-empty.
        if (dataList.isEmpty() || key.isNullOrEmpty()) {
            uiList.add(
                ItemViewFactory.create(RecentKeywordEmptyHolder::class.java, Any())
            )

            return uiList
        }

        uiList.add(
            ItemViewFactory.create(RecentTitleHolder::class.java, getTitleUiData())
        )

        // Each query cell carries a reacting log with detail type "srchwd" and the query text.
        for (item in dataList) {
            uiList.add(
                ItemViewFactory.create(
                    KeywordItem::class.java,
                    RecentKeywordUiDataProvider.getRecentKeywordUiData(item),
                    NarrowGridSpan()
                ).setReacting(
                    ReactingBuilders.createBuilder(
                        bridgeCallback,
                        "00003_000000003",
                        CommType.SRCHWD
                    ).setDtlInfo(ReactingLogData.DtlInfo("srchwd", item.query))
                        .get()
                )
            )
        }

        // Pad an odd count with an empty keyword cell
        if (dataList.size % 2 != 0) {
            // The padding cell is built from a NoteQuery of empty strings and has no log, so 3
            // queries give 4 keyword cells.
            uiList.add(
                ItemViewFactory.create(
                    KeywordItem::class.java,
                    RecentKeywordUiDataProvider.getRecentKeywordUiData(
                        NoteQuery("", "", "")
                    ),
                    NarrowGridSpan()
                )
            )
        }

        // The clear row logs with the same code and type as the query cells, but without detail
        // info.
        uiList.add(
            ItemViewFactory.create(
                RecentKeywordClearHolder::class.java,
                getRecentKeywordClearUiData(key)
            ).setReacting(
                ReactingBuilders.createBuilder(
                    bridgeCallback,
                    "00003_000000003",
                    CommType.SRCHWD
                ).get()
            )
        )

        return uiList
    }
}
