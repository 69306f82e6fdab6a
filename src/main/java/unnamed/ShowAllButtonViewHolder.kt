/*
 * A button row that shows a total count and, when tapped, asks the item view model for the next
 * page. The corner style is chosen once per holder from the display mall.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.constants.button.ButtonCornerType

class ShowAllButtonViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : AbstractItemViewModelHolder<ItemShowAllBinding, EventMoreBoxUiData>(
    ItemShowAllBinding.inflate(parent.inflater, parent, false),
    property
) {
    init {
        binding.bcTitle.setCornerType(
            if (bridgeCallback.displayMall.isEmartMallOrGrocery) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT
        )
        itemView.setOnClickListener { view -> onLoadMoreClick(view) }
    }

    override fun onDataChanged(data: EventMoreBoxUiData, position: Int) {
        binding.bcTitle.text = String.format(
            binding.bcTitle.context.getString(R.string.event_show_all),
            data.countString
        )
    }

    companion object {
        private fun ShowAllButtonViewHolder.onLoadMoreClick(v: View) {
            val data: EventMoreBoxUiData? = itemView.tag as? EventMoreBoxUiData
            data?.let {
                sendReactingInfo("t00004")
                // Increments the stored page before the request, for example "2" becomes "3"; a
                // non-numeric page throws. The same moreData object is then passed on.
                it.moreData.page = (it.moreData.page.toInt() + 1).toString()
                itemViewModel?.onLoadListMore(data.moreData, requireIndexInfo())
            }
        }
    }
}
