package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * One seller row of the item market list: the seller, the price and the seller's stats. A tap on
 * the row sends its area log and opens the seller's item; the recommendation mark, shown only when the seller has a
 * recommendation page, opens that page in a layer.
 */
class ItemMarketItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ItemMarketItemBinding, ItemMarketUiData2>(
    ItemMarketItemBinding.inflate(getInflater(parent), parent, false),
    property
) {

    private val statAdapter = StatListAdapter()

    /** The row's area log, sent when the row is tapped; null sends none. */
    var reacting: OptionReacting? = null

    init {
        binding.rvStat.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStat.adapter = statAdapter
        // Both handlers read their URL from the tag that onDataChanged set.
        itemView.setOnClickListener { view ->
            (view.tag as? String)?.let {
                ReactingLogger.sendReacting(reacting)
                UrlOpener.openUrl(it)
            }
        }
        binding.vRecom.setOnClickListener { view ->
            (view.tag as? String)?.let { ProductWebLayerHelper.addFragment(it, displayMall) }
        }
    }

    override fun onDataChanged(data: ItemMarketUiData2, position: Int) {
        val item = data.deligate
        itemView.tag = item.url
        itemView.isSelected = data.selectedItemYn
        binding.tvMarketNm.text = item.venNm
        binding.tvPrice.text = data._bestAmt

        val recomUrl = item.ssgChoiceRecUrl
        if (recomUrl.isNullOrEmpty()) {
            binding.vRecom.tag = null
            binding.vRecom.visibility = View.GONE
        } else {
            binding.vRecom.tag = recomUrl
            binding.vRecom.visibility = View.VISIBLE
        }

        statAdapter.setStats(item.statList)
    }
}
