/*
 * Hands out section keys and records each one, so later keys continue from the last recorded
 * value.
 */
package unnamed

class SectionKeyTracker {
    private val sectionKeys: ArrayList<Int> = arrayListOf()

    fun getSectionKey(): Int {
        // The next key is the last stored key plus one, e.g. [0, 4] gives 5; an empty list gives
        // 0.
        return (sectionKeys.lastOrNull()?.let {
            sectionKeys.add(it + 1)
            it + 1
        } ?: run {
            sectionKeys.add(0)
            0
        })
    }

    fun getSectionKeyList(): List<Int> {
        return sectionKeys.toList()
    }

    fun reset() {
        sectionKeys.clear()
    }

    fun updateSectionKeyList(sectionList: ArrayList<SectionData>) {
        sectionKeys.clear()
        sectionKeys.addAll(sectionList.map { it.sectionKey})
    }
}
