/*
 * View holder for a sticky header bar. It inflates its own binding and routes the header's BACK
 * button to the screen's back press. Each bound title-bar data object is passed to the header
 * view, and the binding root serves as the sticky layout.
 */
package unnamed

import android.view.ViewGroup
import com.tool.sticky.StickyLayout

class HeaderViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<ItemBrandProductsHeaderBinding, GlobalTitleBarUiData>(
    ItemBrandProductsHeaderBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    init {
        binding2.vHeader.run {
            addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Only the BACK button type is acted on; any other type is ignored.
                    when (buttonType) {
                        "BACK" -> this@HeaderViewHolder.bridgeCallback.screen.onBackPressed()
                    }
                }
            })
        }
    }

    override fun getStickyLayout(): StickyLayout = binding2.root

    override fun onDataChanged(data: GlobalTitleBarUiData, position: Int) {
        binding2.vHeader.setData(data)
    }
}
