package unnamed

import android.view.ViewGroup
import com.tool.sticky.StickyLayout

/**
 * The category module's title bar. Its category events go to the screen through the module
 * delegate's unitAction; the holder can stick to the top when its row is sticky.
 */
class CtgHeaderViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<CategoryCtgHeaderBinding, CtgHeaderUiData>(
    CategoryCtgHeaderBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    override fun getStickyLayout(): StickyLayout? = binding.root

    override fun onDataChanged(data: CtgHeaderUiData, position: Int) {
        val unitAction = (property.customProperty as? CategoryModuleDelegate)?.unitAction
        binding.vHeader.setData(data, unitAction, logData, bridgeCallback)
    }
}
