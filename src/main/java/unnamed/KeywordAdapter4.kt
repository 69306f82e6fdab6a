/*
 * Shows search keywords in a RecyclerView and, when one is tapped, posts a location search event
 * with the tapped view's screen position. The adapter keeps its own copy of the items, which
 * setData replaces in full before redrawing every row. Binding happens in the holder's
 * onDataChanged rather than in onBindHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class KeywordAdapter4(property: ViewHolderProperty) : BaseAdvertAdapter<KeywordAdapter4.KeywordViewHolder, SrchwdrlItemUiData>(property) {

    private val items = ArrayList<SrchwdrlItemUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Log data comes from the item at this position in the adapter's own list.
        return items.safeGet(position)?.logData
    }

    override fun getCurrentList(): List<SrchwdrlItemUiData> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: KeywordViewHolder, position: Int) {}

    fun setData(dataList: ArrayList<SrchwdrlItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        return KeywordViewHolder(parent, property)
    }

    class KeywordViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<KeywordItemBinding, SrchwdrlItemUiData>(KeywordItemBinding.inflate(parent.getInflater(), parent, false), property) {

        init {
            // The tap acts only when the view's tag holds a SrchwdrlItemUiData and the custom
            // property is a SearchResultProperty, yet the log is sent before those checks. A null
            // origin text is sent as an empty string.
            itemView.setOnClickListener { view ->
                if (!ClickGuard.checkDoubleClick()) {
                    sendReacting("t00001")
                    val data = view.tag as? SrchwdrlItemUiData
                    data?.run {
                        // getLocationOnScreen fills these two slots with the x and y screen
                        // coordinates.
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val property = property.customProperty as? SearchResultProperty
                        property?.unitAction?.value = UnitAction.LocationSearchEvent(location, origin.text?:"")
                    }
                }
            }
        }

        override fun onDataChanged(data: SrchwdrlItemUiData, position: Int) {
            binding.tvKeyword.text = data.dispKeyword
        }
    }
}
