package unnamed

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * Hands out the section keys of a template screen and remembers which key belongs to which area or
 * endless tab, so the view model and the processors sharing one instance agree on the keys.
 *
 * Keys only grow until [reset]; a key dropped by [removeAllExcept] is never handed out again, so a
 * new section cannot clash with one still shown. The menu builders use the same instance to track
 * the current section and its first adapter position through [updateSection].
 */
class SectionHelper {
    private val sectionKeyMap: LinkedHashMap<Any, Int> = LinkedHashMap()
    private var nextSectionKey = 0
    private var currentSectionKey = -1
    private var currentRealAdapterPosition = 0

    /**
     * Keys handed out so far and still in use, in the order they were handed out.
     */
    val sectionKeyValues: Collection<Int>
        get() = sectionKeyMap.values

    /**
     * The key handed out most recently; 0 before any key was handed out.
     */
    var lastSectionKey: Int = 0
        private set

    private fun keyFor(owner: Any): Int {
        return sectionKeyMap.getOrPut(owner) { nextSectionKey++ }.also { lastSectionKey = it }
    }

    /**
     * An area keeps the key it got first; a new area gets the next key.
     */
    fun getNonEndlessSectionKey(lastItem: BaseTemplateItemDiData): Int {
        return keyFor(lastItem)
    }

    /**
     * Endless content is keyed by its tab item, so every page of a tab lands in the tab's section.
     * Without a tab item the area's last item stands in.
     */
    fun getEndlessSectionKey(lastItem: BaseTemplateItemDiData, item: Any?): Int {
        return keyFor(item ?: lastItem)
    }

    /**
     * Keeps only the key of the section holding [indexInfo]; later keys start after the highest one
     * handed out.
     */
    fun removeAllExcept(indexInfo: HolderInfo.IndexInfo) {
        sectionKeyMap.entries.removeAll { it.value != indexInfo.sectionKey }
        lastSectionKey = indexInfo.sectionKey
    }

    /**
     * Starts a new section at the end of [items]: the next item added gets the new key and the
     * adapter position items.size.
     */
    fun updateSection(items: List<*>) {
        currentSectionKey++
        currentRealAdapterPosition = items.size
    }

    fun getCurrentSectionKey(): Int {
        return currentSectionKey
    }

    fun getCurrentRealAdapterPosition(): Int {
        return currentRealAdapterPosition
    }

    fun reset() {
        sectionKeyMap.clear()
        nextSectionKey = 0
        lastSectionKey = 0
        currentSectionKey = -1
        currentRealAdapterPosition = 0
    }
}
