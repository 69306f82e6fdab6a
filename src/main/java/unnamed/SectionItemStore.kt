/*
 * Declares a store of list items grouped by a section key, with per-section read, append,
 * positional insert, clearing and replacement.
 */
package unnamed

import java.util.ArrayList
import java.util.TreeMap

interface SectionItemStore<SECTION> {
    fun getItems(section: SECTION): ArrayList<ListItemData>?
    fun putItems(section: SECTION, items: ArrayList<ListItemData>?)
    fun putItem(section: SECTION, baseItem: ListItemData?)
    fun putItem(section: SECTION, baseItem: ListItemData?, index: Int)
    fun clearItems(section: SECTION)
    fun clearItems(notify: Boolean = false)
    /**
     * Takes a TreeMap, so the sections arrive ordered by key.
     */
    fun resetSectionItem(items: TreeMap<SECTION, ArrayList<ListItemData>>?)
    fun resetSectionItem(section: SECTION, items: ArrayList<ListItemData>?)
    fun resetSectionItem(section: SECTION, item: ListItemData?)
}
