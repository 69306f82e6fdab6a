/*
 * Keeps a copy of URL info items and turns them into holder entries for UrlInfoItemViewHolder.
 * procInit builds entries for the full list, and onTextChanged builds them for a filtered subset.
 * Until procInit has run, filtering always returns an empty list.
 */
package unnamed

import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

class UrlInfoListFilter {
    /**
     * This list is replaced on each procInit call.
     */
    private val items: MutableList<UrlInfoItemDiData> = mutableListOf()

    fun procInit(dataList: List<UrlInfoItemDiData>?): ArrayList<HolderInfo> {
        items.clear()
        if (!dataList.isNullOrEmpty()) {
            items.addAll(dataList)
        }
        return ArrayList<HolderInfo>().apply {
            dataList?.forEach { item ->
                add(
                    ItemViewFactory.create(
                        UrlInfoItemViewHolder::class.java,
                        getLinkManagerTestItemUiData(item)
                    )
                )
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on the title or any sample. A null title, null
     * samples or null sample entries never match, and empty text returns every item.
     */
    fun onTextChanged(text: CharSequence?): ArrayList<HolderInfo> {
        return ArrayList<HolderInfo>().apply {
            (if (text.isNullOrEmpty()) items else
                items.filter { item ->
                    item.title?.contains(text) == true ||
                            (item.samples ?: listOf()).any { it?.contains(text) == true }
                }
                    ).forEach { item ->
                add(
                    ItemViewFactory.create(
                        UrlInfoItemViewHolder::class.java,
                        getLinkManagerTestItemUiData(item)
                    )
                )
            }
        }
    }
}
