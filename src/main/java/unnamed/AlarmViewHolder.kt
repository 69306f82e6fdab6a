/*
 * Holds a promotion alarm item whose button opens the alarm URL of the bound item. onDataChanged
 * binds nothing, so the click handler reads the PromotionAlarmUiData back from itemView.tag at the
 * moment of the click.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

internal class AlarmViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder<ItemPromotionAlarmBinding, PromotionAlarmUiData, WebPageHost, ItemListener>(
    binding = ItemPromotionAlarmBinding.inflate(
        parent.inflater,
        parent,
        false
    ),
    property = property
) {

    init {
        binding.btnPromoAlarm.setOnClickListener { view -> openAlarmUrl(this, view) }
    }

    override fun onDataChanged(data: PromotionAlarmUiData, position: Int) {
    }

    companion object {
        private fun openAlarmUrl(
            eventParameter: BaseViewHolder<*, *, *, *>,
            view: View
        ) {
            // If the tag holds no PromotionAlarmUiData, the click returns without opening any URL.
            val data = eventParameter.itemView.tag as? PromotionAlarmUiData ?: return
            UrlOpener.openUrl(data.alarmUrl)
        }
    }
}
