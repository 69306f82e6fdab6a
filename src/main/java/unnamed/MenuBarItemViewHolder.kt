/*
 * Shows one brand store menu name; a tap logs the click, goes back a screen, then opens the item's
 * link or, if that fails, hands the item to the menu bar callback.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.UrlOpener as LinkOpener

class MenuBarItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :

    BindingViewHolder2<BrandStoreMenuItemBinding, DispMenuItem>(BrandStoreMenuItemBinding.inflate(getInflater(parent), parent, false), property) {

    override fun onDataChanged(
        data: DispMenuItem,
        position: Int
    ) {
        binding.tvDispMenuNm.text = data.dispMenuNm
    }
    init {
        itemView.setOnClickListener {   view ->
            onItemClicked(property, view)
        }
    }

    companion object {
        /**
         * Nothing runs unless the item view's tag is a DispMenuItem; the fallback callback is
         * reached only when openUrl returns false and the custom property is a
         * BrandStoreMenuBarHolder.
         */
        fun MenuBarItemViewHolder.onItemClicked(property: ViewHolderProperty, view: View){
            (itemView.tag as? DispMenuItem)?.let {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val","카테고리"))
                bridgeCallback.screen.onBackPressed()
                if (!LinkOpener.openUrl(it.linkUrl)) {
                    (property.customProperty as? BrandStoreMenuBarHolder)?.menuBarCallback?.onClickMenuData(it)
                }

            }
        }
    }
}
