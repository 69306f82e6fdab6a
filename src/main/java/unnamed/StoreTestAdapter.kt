/*
 * Shows store test entries as a list, one plain TextView row per entry that fills the list width
 * and holds the entry's name. The adapter keeps its own copy of the entries.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.test.store.StoreTestItem

/**
 * The store test landing list (StoreTestLandingFragment): one row per store test, showing its name.
 */
class StoreTestAdapter : RecyclerView.Adapter<StoreTestAdapter.ItemHolder>() {

    private val items = arrayListOf<StoreTestItem>()

    /** Replaces the rows with data. */
    fun setData(data: Array<StoreTestItem>) {
        // Clearing first makes each call replace the rows rather than append to them; an empty
        // array leaves the list empty.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.tvName.text = items[position].name
    }

    class ItemHolder(val tvName: TextView) : RecyclerView.ViewHolder(tvName)
}
