/*
 * Binds one row of a menu list: its name, an arrow when it has children, and a bottom divider on
 * every row except the last. Clicking a leaf row sends a reacting event, closes the bridge screen,
 * and opens the item's link, falling back to the menu bar callback. Clicking a parent row asks the
 * holder's iVM to expand or collapse its children, then flips isSelected. That flag drives the
 * selected state and bold text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo

class MenuItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<MenuItemBinding, DispMenuItem>(
        vBinding = MenuItemBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {
    companion object {

        /**
         * Reads the bound item from itemView.tag, so a click does nothing unless the tag holds a
         * DispMenuItem.
         */
        private fun handleItemClick(vp: MenuItemViewHolder, property: ViewHolderProperty, itemView: View) {
            (vp.itemView.tag as? DispMenuItem)?.also { data ->
                if (data.childList.isEmpty()) {
                    // 카테고리명 reacting
                    vp.sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "카테고리")))
                    vp.bridgeCallback.getScreen().onBackPressed() // 브릿지가 떠 잇는 화면을 닫는다.
                    // The menu bar callback is used only when openUrl returns false and
                    // customProperty is a BrandStoreMenuBarHolder.
                    if (!UrlOpener.openUrl(data.linkUrl)) {
                        (property.customProperty as? BrandStoreMenuBarHolder)?.menuBarCallback?.onClickMenuData(data)
                    }
                } else {
                    // isSelected also serves as the expanded flag: a selected row collapses and an
                    // unselected one expands.
                    if (data.isSelected) {
                        (property.customProperty as? BrandStoreMenuBarHolder)?.iVM?.onCollapse(data.childList, vp.requireIndexInfo())
                    } else {
                        (property.customProperty as? BrandStoreMenuBarHolder)?.iVM?.onExpand(data.childList, vp.requireIndexInfo())
                    }
                    // The flip comes after the expand or collapse call, so that call still sees
                    // the old state.
                    data.isSelected = !data.isSelected
                    vp.updateSelection(data.isSelected)
                }
            }
        }
    }


    init {
        itemView.setOnClickListener {
            handleItemClick(this, property, it)
        }
    }


    private fun updateSelection(isSelected: Boolean) {
        binding.root.isSelected = isSelected
        if (isSelected) {
            binding.tvDispMenuNm.setBold(true)
        } else {
            binding.tvDispMenuNm.setBold(false)
        }
    }

    override fun onDataChanged(data: DispMenuItem, position: Int) {
        binding.tvDispMenuNm.text = data.dispMenuNm
        binding.ivArrow.isVisible = data.childList.isNotEmpty()
        // With five items, position 4 gives 5 - 1 == 4, which hides the divider. With no adapter
        // the count is 0, so the divider always shows.
        binding.vBottomLine.isVisible = (bindingAdapter?.itemCount ?: 0) - 1 != position
        updateSelection(data.isSelected)
    }

    /**
     * A duplicate bind only restyles the selection and leaves the name, arrow and divider as they
     * were.
     */
    override fun onDataDuplicated(data: DispMenuItem, position: Int) {
        updateSelection(data.isSelected)
    }

}
