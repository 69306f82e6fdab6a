/*
 * Binds event title data to an inflated title layout. It sets the title from a string resource and
 * shows the winner button only when needWinner is set. The click handler takes its data from
 * itemView.tag, not from the bound data. It sends a reacting log, then opens the winner link.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ReactingSender

@StabilityInferred(parameters = 0)
class WinnerBannerViewHolder(parent: ViewGroup, property: ReactingSender.ViewHolderProperty) :
    AbstractItemViewModelHolder<ItemEventTitleBinding, EventTitleUiData>(
        ItemEventTitleBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ), property
    ) {
    init {
        binding.bcWinner.setOnClickListener { view ->
            (itemView.tag as? EventTitleUiData)?.let {
                sendReacting(
                    "t00026",
                    UnitTextInfo("tarea_addt_val", "당첨자발표")
                )
                UrlOpener.openUrl(it.winnerLink)
            }
        }
    }

    override fun onDataChanged(data: EventTitleUiData, position: Int) {
        binding.tvTitle.text = binding.tvTitle.context.getString(data.titleRes)
        binding.bcWinner.isVisible = data.needWinner
    }
}
