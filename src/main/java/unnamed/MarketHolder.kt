/*
 * Binds a market summary section made of a title, an optional more button that opens the section
 * URL, and a horizontal list of market items fed through a section adapter. Construction wires up
 * the list and the click handler once. Each bind stores the URL on the button's tag, and the click
 * handler reads it from there.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.DpUtils as DimenUtils

class MarketHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
) : BaseViewHolder<ItemMarketLayoutBinding, ItemMarketSummary, WebPageHost, FullCaseTestState>(
        ItemMarketLayoutBinding.inflate(getInflater(parent), parent, false),
        property
) {
    private var marketAdapter = BaseSectionAdapter<ItemMarketSummaryUiData>(property)

    init {
        marketAdapter.setAutoOnlyOne(RecomStatViewHolder::class.java)
        binding.rvItemMarkets.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItemMarkets.addItemDecoration(SpacingItemDecoration2(
                DimenUtils.getDp(binding.rvItemMarkets.context, DimensionIds.pd_margin_left), 0,
                DimenUtils.getDp(binding.rvItemMarkets.context, DimensionIds.pd_margin_right_minus8)))
        binding.rvItemMarkets.adapter = marketAdapter
        binding.tvMore.setOnClickListener {
            // The tag is set in onDataChanged, and a null URL leaves no String tag, so the click
            // does nothing.
            if (it.tag is String) {
                // Falls back to false when the holder has no item listener.
                UrlOpener.openUrl(it.tag.toString(), mutableMapOf<String, Any>("isFullCaseTest" to (itemListener?.isFullCaseTest ?: false)))
            }
        }
    }

    override fun onDataChanged(data: ItemMarketSummary, position: Int) {
        // The parent log data is handed to the adapter before its items are replaced.
        marketAdapter.parentLogData = logData
        binding.run {
            tvTitle.text = data.title
            val link = data.url
            tvMore.tag = data.url
            if (link.isNullOrEmpty()) {
                tvMore.visibility = View.GONE
            } else {
                tvMore.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        DrawableUtils.getTintMutate(tvMore.context, DrawableRes2.svg_chevron_right_small, ResourcesCompat.getColor(tvMore.resources, R.color.gray900, null)),
                        null
                )
                // Visibility is set back explicitly because a recycled holder may have hidden the
                // button for an earlier item with no URL.
                tvMore.visibility = View.VISIBLE


            }
            data.itemMarketList?.let {
                marketAdapter.setData(it)
            }

        }
    }
}
