/*
 * Shows one display menu entry with its name, an arrow when it has children, and a bold style when
 * selected. A click reads the DispMenuItem from itemView.tag. A leaf entry logs, goes back and
 * opens its link. A parent entry asks the menu bar's iVM to expand or collapse its children, then
 * flips isSelected and restyles the entry. onDataDuplicated only refreshes the selection state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class MenuItemViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<DispMenuItemBinding, DispMenuItem>(DispMenuItemBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        itemView.setOnClickListener {
            onItemClick(this, property, it)
        }
    }

    companion object {

        // 하위 메뉴가 없으면 링크로 이동하고, 있으면 펼침/접힘을 전환
        fun onItemClick(holder: MenuItemViewHolder2, property: ViewHolderProperty, view: View) {
            // A missing tag, or a tag of another type, ignores the click.
            val item = holder.itemView.tag as? DispMenuItem ?: return
            if (item.childList.isEmpty()) {
                holder.sendReacting("t00060", UnitTextInfo("tarea_addt_val", "카테고리"))
                // Back is pressed before the link opens. If openUrl returns false, the item goes
                // to the menu bar callback instead. Nothing happens if customProperty is not a
                // BrandStoreMenuBarHolder or its callback is null.
                holder.bridgeCallback.screen.onBackPressed()
                if (!UrlOpener.openUrl(item.linkUrl)) {
                    ((property.customProperty as? BrandStoreMenuBarHolder)?.menuBarCallback ?: return).onClickMenuData(item)
                }
            } else {
                // The branch reads the old flag: a selected entry collapses and an unselected one
                // expands. For example, when isSelected is false, onExpand runs, then the flag
                // becomes true and the name turns bold.
                item.isSelected
                        .let {
                            if (it) {
                                ((property.customProperty as? BrandStoreMenuBarHolder)?.iVM)?.onCollapse(item.childList, holder.requireIndexInfo())
                            } else {
                                ((property.customProperty as? BrandStoreMenuBarHolder)?.iVM)?.onExpand(item.childList, holder.requireIndexInfo())
                            }
                        }
                item.isSelected = !item.isSelected
                holder.updateSelection(item.isSelected)
            }
        }
    }

    private fun updateSelection(selected: Boolean) {
        binding.root.isSelected = selected
        if (selected) {
            binding.tvDispMenuNm.setBold(true)
        } else {
            binding.tvDispMenuNm.setBold(false)
        }
    }

    override fun onDataChanged(data: DispMenuItem, position: Int) {
        binding.tvDispMenuNm.text = data.dispMenuNm
        binding.ivArrow.isVisible = data.childList.isNotEmpty()
        updateSelection(data.isSelected)
    }

    /**
     * When rebound with the same data, only the selected style is refreshed.
     */
    override fun onDataDuplicated(data: DispMenuItem, position: Int) {
        updateSelection(data.isSelected)
    }
}
