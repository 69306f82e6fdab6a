/*
 * Adapter for a row of tab menu items, each row inflated from ItemTabMenuBinding. setData replaces
 * the internal list that backs both getCurrentList and getItemCount. Each view holder shows the
 * item's name and text colour. On click it reads the item from the view's tag, reports a reacting
 * event with the tab name and opens the item's link URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import java.util.ArrayList

class TabMenuAdapter(
    bridgeCallback: ScreenContext,
) : BaseAdvertAdapter<TabMenuAdapter.TabMenuViewHolder, GnbBlossomMenuItemUiData>(
    bridgeCallback, bridgeCallback.screen.videoViewModel
) {

    private val items = ArrayList<GnbBlossomMenuItemUiData>()

    override fun getCurrentList(): List<GnbBlossomMenuItemUiData> = items

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown until setData runs again.
     */
    fun setData(dataList: ArrayList<GnbBlossomMenuItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabMenuViewHolder {
        return TabMenuViewHolder(
            parent = parent,
            property = property,
        )
    }

    override fun onBindHolder(holder: TabMenuViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    class TabMenuViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<ItemTabMenuBinding, GnbBlossomMenuItemUiData>(
            ItemTabMenuBinding.inflate(getInflater(parent), parent, false), property
        ) {

        override fun onDataChanged(data: GnbBlossomMenuItemUiData, position: Int) {
            binding.tvMenu.setTextColor(data.txtColor)
            binding.tvMenu.text = data.tabNm
        }

        init {
            itemView.setOnClickListener { view -> onItemClick(view) }
        }


        companion object {
            /**
             * Does nothing unless the view's tag holds a GnbBlossomMenuItemUiData.
             */
            private fun TabMenuViewHolder.onItemClick(view: View) {
                (itemView.tag as? GnbBlossomMenuItemUiData)?.let {
                    sendReacting("t00014", UnitTextInfo("text", it.tabNm))
                    UrlOpener.openUrl(it.origin.linkUrl)
                }
            }
        }
    }
}
