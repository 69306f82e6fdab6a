/*
 * Contract for keeping list items grouped by enum sections behind a SectionAdapter2, with insert,
 * put, replace, remove and clear operations for one section or for all of them.
 */
package unnamed

import java.util.ArrayList
import java.util.TreeMap

interface SectionedItemManager<SECTION : Enum<*>> {
    val adapter: SectionAdapter2<SECTION>
    fun insertItem(section: SECTION, sectionIndex: Int, itemIndex: Int, ansData: ListItemData?)
    fun putItem(section: SECTION, newBaseItem: ListItemData?)
    fun putItem(section: SECTION, newBaseItem: ListItemData?, index: Int)
    fun putItems(section: SECTION, newBaseItems: ArrayList<ListItemData>?)
    fun getSectionPosition(section: SECTION): Int
    fun resetSectionItem(section: SECTION, newItem: ListItemData?)
    fun resetSectionItem(section: SECTION, newItems: ArrayList<ListItemData>?)
    /**
     * Under a TreeMap's natural ordering, enum keys sort by ordinal, so sections arrive in
     * declaration order.
     */
    fun resetSectionItem(newItems: TreeMap<SECTION, ArrayList<ListItemData>>?)
    fun removeItem(section: SECTION, sectionIndex: Int, itemIndex: Int)
    fun clearItems()
    fun clearItems(section: SECTION)
    fun getItems(section: SECTION): ArrayList<ListItemData>?

}
