/*
 * Lets a component take a shared RecyclerView pool so its item views can be reused.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ViewPoolSettable {
    fun setViewPool(pool: RecyclerView.RecycledViewPool)
}
