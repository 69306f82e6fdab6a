/*
 * Counts items within the current section and adds that count to a running adapter offset whenever
 * a new section starts. Each getIndexInfo call uses up one item slot. A debug header built here
 * also takes a slot, so it becomes item 0 of its section.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks the current section key and the real adapter position across sections.
 * In debug builds, with the "DisplaySectionInfo" toggle on, it also emits a section header item.
 */
class SectionTracker(private val initialKey: Int = -1) {
    /**
     * With the default -1, the first startNewSection returns 0.
     */
    private val sectionKey: AtomicInteger = AtomicInteger(initialKey)
    private var realAdapterPosition: Int = 0
    private var itemCount = 0

    private fun nextItemIndex(): Int {
        return itemCount++
    }

    private fun createSectionHeader(): HolderInfo? {
        return if (AppConfig.DEBUG && AdminMenuPrefs.getToggleState("DisplaySectionInfo")) {
            ItemViewFactory.create(
                SectionTitleViewHolder::class.java,
                SectionDebugItem("Section ${getCurrentSectionKey()}", SectionType.SECTION)
            ).apply {
                indexInfo = getIndexInfo()
            }
        } else {
            null
        }
    }

    fun startNewSection(): Int {
        // If the finished section used 3 slots, the offset moves from 0 to 3 and indexes restart
        // at 0.
        realAdapterPosition += itemCount
        itemCount = 0
        return sectionKey.incrementAndGet()
    }

    fun getCurrentRealAdapterPosition(): Int {
        return realAdapterPosition
    }

    fun getCurrentSectionKey(): Int {
        return sectionKey.get()
    }

    /**
     * Each call advances the item counter, even if its result is discarded.
     */
    fun getIndexInfo(): HolderInfo.IndexInfo {
        return HolderInfo.IndexInfo(
            getCurrentSectionKey(),
            getCurrentSectionKey(),
            nextItemIndex()
        )
    }

    /**
     * Returns null and leaves the list unchanged when no header is built. A null index appends the
     * header at the end.
     */
    fun insertSectionHeader(out: ArrayList<HolderInfo>, index: Int? = null): HolderInfo? {
        return createSectionHeader()?.also {
            if (index == null) {
                out.add(it)
            } else {
                out.safeAdd(index, it)
            }
        }
    }

    fun updateSection(list: ArrayList<HolderInfo>): Int {
        // The section is advanced first, so the header carries the new key and index 0.
        return startNewSection().also { insertSectionHeader(list) }
    }
}
