/*
 * Inflates a tooltip note layout into the parent. On each data change it sets the tooltip text
 * view to the data's display text.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseViewHolder7 as BaseViewHolder

class TooltipViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder<NoteTooltipBinding, ToolTipUiData>(NoteTooltipBinding.inflate(parent.getInflater(), parent, false), property) {

    override fun onDataChanged(data: ToolTipUiData, position: Int) {
        binding.tvTooltip.text = data.dispTxt
    }
}
