/*
 * Shows menu entries as rows of their names; a row with a link sends a reacting log and opens the
 * link through UrlOpener. A row without a link is not clickable. getCurrentList, getItemCount and
 * getLogDataAt all read the same items list, which setData replaces wholesale before a full
 * redraw. Edits made to items elsewhere are not reported to the RecyclerView.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.MenuSubItemUiData2 as MenuSubItemUiData

class MenuAdapter(
    bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener
) : BaseAdvertAdapter<MenuAdapter.MenuViewHolder, MenuSubItemUiData>(bridgeCallback, videoEventListener) {
    val items = ArrayList<MenuSubItemUiData>()

    class MenuViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
        BindingViewHolder2<ItemBrandStoreCategoryMenuSubInnerBinding, MenuSubItemUiData>(
            ItemBrandStoreCategoryMenuSubInnerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

        init {
            setRippleBackground(itemView, Color.WHITE)
            itemView.setOnClickListener { onItemClick(it) }
        }

        override fun onDataChanged(data: MenuSubItemUiData, position: Int) {
            binding.tvMenuNm.text = data.menuNm

            // A null or empty linkUrl turns off clicks, so onItemClick is not reached for rows
            // that have nothing to open.
            itemView.isClickable = !(data.linkUrl.isNullOrEmpty())
        }

        private fun onItemClick(v: View) {
            // The item comes from the view's tag rather than from position; if the tag is not a
            // MenuSubItemUiData, the click does nothing.
            val item = itemView.tag as? MenuSubItemUiData ?: return

            sendReacting("t00054")
            UrlOpener.openUrl(item.linkUrl)
        }
    }

    override fun getCurrentList(): List<MenuSubItemUiData> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(parent, property)
    }

    override fun onBindHolder(holder: MenuViewHolder, position: Int) {
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns the log data of the item at position, or null when safeGet yields no item.
        return safeGet(items, position)?.logData
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<MenuSubItemUiData>) {
        // Copies the caller's elements into items, so later changes to dataList are not shown
        // until setData is called again.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }
}
