package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter of one filter of the collect template screen. Disabled entries are shown dimmed
 * and cannot be picked.
 */
class CollectFilterAdapter(
    context: Context,
    private val items: ArrayList<CollectFilterItem>,
    val filterType: CollectFilterItem.FilterType
) : ArrayAdapter<CollectFilterItem>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * The list the adapter shows; it is the adapter's own list, not a copy.
     */
    fun getItems(): ArrayList<CollectFilterItem> = items

    fun setItems(newItems: List<CollectFilterItem>) {
        // A copy first, since newItems may be the list returned by getItems.
        val copy = ArrayList(newItems)
        setNotifyOnChange(false)
        clear()
        addAll(copy)
        notifyDataSetChanged()
    }

    override fun areAllItemsEnabled(): Boolean = false

    override fun isEnabled(position: Int): Boolean = getItem(position)?.isEnabled == true

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindEnabled(position, super.getView(position, convertView, parent))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindEnabled(position, super.getDropDownView(position, convertView, parent))

    private fun bindEnabled(position: Int, view: View): View {
        val enabled = isEnabled(position)
        (view as? TextView)?.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.4f
        return view
    }
}
