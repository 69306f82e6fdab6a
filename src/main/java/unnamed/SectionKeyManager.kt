/*
 * Hands out integer section keys and records each one. An empty list gives 0; otherwise the next
 * key is the last key plus one, so [0, 1] yields 2. After a reset or a reload from section data,
 * numbering continues from the list's last entry.
 */
package unnamed

class SectionKeyManager {

    @JvmField
    val sectionKeys: ArrayList<Int> = arrayListOf<Int>()

    fun getSectionKey(): Int {
        return sectionKeys.lastOrNull()?.let { lastKey ->
            (lastKey + 1).apply {
                sectionKeys.add(this)
            }
        } ?: 0.apply { sectionKeys.add(this) }
    }

    fun getSectionKeyList() = sectionKeys.toList()
    fun reset() = sectionKeys.clear()
    fun updateSectionKeyList(sectionList: ArrayList<SectionData>) {
        sectionKeys.clear()
        sectionList.map { it.sectionKey }.toCollection(sectionKeys)
    }
}
