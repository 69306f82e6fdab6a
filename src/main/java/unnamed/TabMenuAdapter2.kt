/*
 * Shows tab menu items in an ad-capable list adapter and sends item clicks to a callback that can
 * be replaced. setData swaps the whole list and the callback together, then redraws everything.
 * Each holder shows the item's tab name in the adapter's current text color and, on click, reads
 * its item back from the view tag.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import unnamed.GnbBlossomMenuItemUiData as FCB0000RG

class TabMenuAdapter2(
    bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener
) : BaseAdvertAdapter<TabMenuAdapter2.MenuViewHolder, FCB0000RG>(
    bridgeCallback,
    videoEventListener
) {

    var onClickItem: ParamFunction<FCB0000RG, Unit>? = null //아이템클릭
    /**
     * Read when a row is bound, so a new color shows only on rows bound after the change.
     */
    var textColor: Int = Color.WHITE

    private val items = ArrayList<FCB0000RG>()

    override fun getCurrentList(): ArrayList<FCB0000RG> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The items are copied into the adapter's own list, so later changes to dataList don't affect
     * what is shown.
     */
    fun setData(dataList: ArrayList<FCB0000RG>, onClickItem: ParamFunction<FCB0000RG, Unit>) {
        this.onClickItem = onClickItem
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(parent, property)
    }

    override fun onBindHolder(holder: MenuViewHolder, position: Int) {
    }

    inner class MenuViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<ItemTabMenuBinding, FCB0000RG>(
            ItemTabMenuBinding.inflate(getInflater(parent), parent, false),
            property
        ) {

        init {
            itemView.setOnClickListener {
                handleItemClick(this, this@TabMenuAdapter2, it)
            }
        }

        // The bound item is kept in the item view's tag
        private fun handleItemClick(
            holder: MenuViewHolder,
            adapter: TabMenuAdapter2,
            view: View,
        ) {
            // Nothing happens if the tag is not a menu item or no callback is set.
            val rg = holder.itemView.tag as? FCB0000RG
            if (rg != null && adapter.onClickItem != null) {
                adapter.onClickItem?.invoke(rg!!)
            }
        }

        override fun onDataChanged(data: FCB0000RG, position: Int) {
            binding.tvMenu.text = data.tabNm
            binding.tvMenu.setTextColor(this@TabMenuAdapter2.textColor)
        }
    }
}
