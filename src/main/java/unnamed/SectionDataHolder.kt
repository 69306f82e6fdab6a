package unnamed

/**
 * Cache of the real-time keyword layer: the keyword sections built for each category (by its
 * category id) and the detail row loaded for each keyword section (by its section key), so that
 * switching back to a category or keyword needs no new request.
 */
class SectionDataHolder {
    private val sectionListMap = HashMap<String, ArrayList<SectionInfo>>()
    private val itemMap = HashMap<Int, HolderInfo>()

    /** Stores [sectionList] for [ctgId], replacing any list stored before. */
    fun addSectionList(ctgId: String?, sectionList: ArrayList<SectionInfo>) {
        sectionListMap[ctgId.orEmpty()] = sectionList
    }

    fun getSectionList(ctgId: String?): ArrayList<SectionInfo>? = sectionListMap[ctgId.orEmpty()]

    /** The section of [ctgId] stored under [sectionKey], or null when there is none. */
    fun getSection(ctgId: String?, sectionKey: Int): SectionInfo? =
        getSectionList(ctgId)?.firstOrNull { it.sectionKey == sectionKey }

    /** Keeps the detail row loaded for the keyword section [sectionKey]. */
    fun addItem(sectionKey: Int, holderInfo: HolderInfo) {
        itemMap[sectionKey] = holderInfo
    }

    fun getItem(sectionKey: Int): HolderInfo? = itemMap[sectionKey]

    fun hasItem(sectionKey: Int): Boolean = itemMap.containsKey(sectionKey)

    /** Drops every cached section list and detail row. */
    fun clear() {
        sectionListMap.clear()
        itemMap.clear()
    }
}
