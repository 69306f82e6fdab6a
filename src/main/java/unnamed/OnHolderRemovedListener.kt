/*
 * Notified with the index information of a removed holder.
 */
package unnamed

interface OnHolderRemovedListener {
    fun onRemoveHolder(indexInfo: HolderInfo.IndexInfo)
}
