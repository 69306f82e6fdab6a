/*
 * Mutable holder for a list of ListItemData to restore; null until assigned.
 */
package unnamed

class RestoreDataHolder {
    var restoreData: ArrayList<ListItemData>? = null
}
