package unnamed

import unnamed.ListTypeRegistry.defineAutoViewHolder

/**
 * Rows of a folded native product description ([FoldViewHolder]). Each row's view type picks its
 * holder from [ListTypeRegistry], and the span of a row comes from its [ListItemData].
 */
class FoldAdapter(property: BaseUnitViewHolder.ViewHolderProperty) : BaseSectionAdapter<ListItemData>(property) {

    init {
        defineAutoViewHolder()
        setSectionNames(ListTypeRegistry.foldTypeNameMap)
    }

    /**
     * Adapter positions of the rows that hold a video (plain videos and SSG tips), in list order.
     */
    val videoState: List<Int>
        get() = items.indices.filter { items[it].viewType in VIDEO_VIEW_TYPES }

    private companion object {
        val VIDEO_VIEW_TYPES = setOf(
            ListTypeRegistry.LIST_TYPE_CONTENT_CMM_VOD,
            ListTypeRegistry.LIST_TYPE_CONTENT_SSG_TIPS
        )
    }
}
