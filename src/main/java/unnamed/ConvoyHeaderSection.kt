package unnamed

/**
 * Holds the header a container hands to its template page (the "convoy" header: a Blossom store
 * header or a category path) and turns it into the section that goes above the page's own
 * sections. The header is added once per load: [procOuter] marks it added, and the view model
 * clears the mark before an initial load.
 */
class ConvoyHeaderSection(
    sectionHelper: SectionHelper,
    private val debugHelper: UnitDebugHelper
) {
    var convoyHeaderData: ListItemState? = null
        private set

    fun setConvoyHeaderData(headerData: ListItemState?) {
        convoyHeaderData = headerData
    }

    /**
     * The header section, or null when there is no header, it was already added, or a category
     * path header has no path to show. The section key sorts before every key the [sectionHelper]
     * hands out (from 0) and before -1, a section's unset key, so the header stays on top; the view
     * model's section map compares keys by subtraction, so the key is small enough not to overflow.
     */
    fun procOuter(): ArrayList<SectionInfo>? {
        val header = convoyHeaderData ?: return null
        if (header.isAdded) return null

        val holderInfo = when (header) {
            is ListItemState.SimpleDataItem ->
                ItemViewFactory.create(BlossomViewHolder::class.java, header.data.gnbBlossomViewUiData)
            is ListItemState.MenuNavigationItem ->
                header.data?.let { ItemViewFactory.create(CategoryPathViewHolder::class.java, it) }
        } ?: return null

        header.isAdded = true
        val sections = arrayListOf(ItemViewFactory.toSectionInfo(holderInfo, CONVOY_SECTION_KEY))
        debugHelper.setDebugSectionInfo(sections)
        return sections
    }

    companion object {
        const val CONVOY_SECTION_KEY = -2
    }
}
