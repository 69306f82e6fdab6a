/*
 * Shows one logged event row with a colored tag label, the event name and its JSON properties.
 * Tapping the row flips the isExpanded flag of its data and asks the adapter to rebind that
 * position. The properties text and the arrow then follow the flag.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ReactingSender

class PropertyViewHolder(parent: ViewGroup, property: ReactingSender.ViewHolderProperty)
    : BindingViewHolder2<PropertyBinding, ExtLogItemUiData>(PropertyBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        // The data is read from itemView.tag, and if the tag is not ExtLogItemUiData the tap does
        // nothing.
        itemView.setOnClickListener {
            (itemView.tag as? ExtLogItemUiData)?.let { data ->
                data.isExpanded = !data.isExpanded
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    private fun bindExpandState(data: ExtLogItemUiData) {
        // The properties show only when the row is both expandable and expanded. For example, an
        // expandable but collapsed row hides the text and shows the arrow at 0 degrees.
        binding.tvProperties.visibility = if (data.isExpandable && data.isExpanded) View.VISIBLE else View.GONE
        binding.btnArrow.visibility = if (data.isExpandable) View.VISIBLE else View.GONE
        binding.btnArrow.rotation = if (data.isExpanded) 180F else 0F
    }

    override fun onDataChanged(data: ExtLogItemUiData, position: Int) {
        with(binding) {
            lcType
                .normalSet = LabelColorSet(textColor = Color.WHITE, fillColor = itemView.context.getColor(data.labelBgColor))
            lcType
                .setText(data.info.tag)
            tvEventName.text = data.info.eventName
            tvProperties.text = data.info.jsonProperty
        }
        // Rows that cannot expand stop taking clicks.
        itemView.setClickable(data.isExpandable)
        bindExpandState(data)
    }

    override fun onDataDuplicated(data: ExtLogItemUiData, position: Int) {
        // When the same data is bound again, only the expand state is re-applied.
        bindExpandState(data)
    }
}
