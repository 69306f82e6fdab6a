package unnamed

/**
 * A screen whose list is split into sections of type SECTION: it creates the section adapter,
 * keeps it as [iAdapter], and refreshes or scrolls the list. SectionGridManager implements it too
 * and forwards adapter creation to the screen it was given.
 */
interface SectionDataContract<SECTION : Enum<*>> {
    /**
     * Null until [createIAdapter] has run, or when the screen gave no adapter.
     */
    val iAdapter: SectionedItemManager<SECTION>?

    fun createIAdapter(): SectionedItemManager<SECTION>?

    fun notifyDataSetChanged()

    /**
     * Refreshes only the rows of [section].
     */
    fun notifyItemRangeChanged(section: SECTION)

    fun scrollToPosition(position: Int)

    fun scrollToPositionWithOffset(adapterPosition: Int, offset: Int)
}
