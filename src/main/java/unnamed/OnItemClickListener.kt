/*
 * Declares a callback that receives the index of a clicked item.
 */
package unnamed

interface OnItemClickListener {
        fun onItemClicked(index: Int)
    }
