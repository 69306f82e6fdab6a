/*
 * Adapter for a list of menu rows, each showing a menu name and opening its link when clicked.
 * setData replaces the backing list and redraws every row. Each holder inflates its binding and
 * sets a white ripple background and a click listener once, in init. Each bind then sets the name
 * and decides whether the row can be clicked.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData

class MenuListAdapter(
        bridgeCallback: ScreenContext, videoEventListener: VideoEventListener
) : BaseAdvertAdapter<MenuListAdapter.MenuViewHolder, MenuSubItemUiData2>(bridgeCallback, videoEventListener) {

    private val items = arrayListOf<MenuSubItemUiData2>()

    override fun getCurrentList(): List<MenuSubItemUiData2> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    /**
     * Nothing is done here; row content is set in MenuViewHolder.onDataChanged.
     */
    override fun onBindHolder(holder: MenuViewHolder, position: Int) {
        // no-op
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to dataList do not reach
     * the adapter.
     */
    fun setData(dataList: ArrayList<MenuSubItemUiData2>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(parent, property)
    }

    class MenuViewHolder(parent: ViewGroup, prop: ViewHolderProperty) : BindingViewHolder2<ItemBrandStoreCategoryMenuSubInnerBinding, MenuSubItemUiData2>(
            ItemBrandStoreCategoryMenuSubInnerBinding.inflate(parent.inflater, parent, false), prop
    ) {

        init {
            setRippleBackground(itemView, Color.WHITE)
            itemView.setOnClickListener { onItemClick() }
        }

        override fun onDataChanged(data: MenuSubItemUiData2, position: Int) {
            binding.tvMenuNm.text = data.menuNm

            // Rows with a null or empty linkUrl are not clickable.
            itemView.isClickable = !data.linkUrl.isNullOrEmpty()
        }

        /**
         * The data comes from itemView.tag, not from the bound item. If the tag is not a
         * MenuSubItemUiData2, the click does nothing.
         */
        private fun onItemClick() {
            (itemView.tag as? MenuSubItemUiData2)?.let { data ->
                sendReacting("t00054")
                UrlOpener.openUrl(data.linkUrl)
            }
        }
    }

}
