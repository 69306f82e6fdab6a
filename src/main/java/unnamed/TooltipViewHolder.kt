package unnamed

import android.view.ViewGroup

class TooltipViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder<NoteTooltipBinding, ToolTipUiData>(NoteTooltipBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * Only the tooltip text is bound. dispTxt is shown as is.
     */
    override fun onDataChanged(data: ToolTipUiData, position: Int) {
        binding.tvTooltip.text = data.dispTxt
    }
}
