/*
 * Binds a market summary row showing best price, vendor name, a stat list and an optional
 * recommendation button. The button carries its URL in its view tag and opens it as a web layer
 * for the holder's mall; a tap on the whole item opens a URL read from the item view's tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.ItemListener as DetailPresenter
import unnamed.WebPageHost as DetailView

class RecomStatViewHolder(
	parent: ViewGroup, 
	property: ViewHolderProperty
) : BaseViewHolder<ItemMarketItemBinding, ItemMarketSummaryUiData, DetailView, DetailPresenter>(
	ItemMarketItemBinding.inflate(getInflater(parent), parent, false), 
	property
) {
	
	val statAdapter = StatListAdapter()
	
	init {
		binding.rvStat.adapter = statAdapter
		itemView.setOnClickListener(::openRecomUrl)
		binding.vRecom.setOnClickListener { view ->
			addRecomFragment(this, view)
		}
	}
	
	companion object {
		
		private fun addRecomFragment(holder: RecomStatViewHolder, view: View)  {
			(view.tag as? String)?.apply {
				ProductWebLayerHelper.addFragment(this, holder.displayMall)
			}
		}
		
		/**
		 * Opens nothing unless the view's tag is an ItemMarketSummaryUiData.
		 */
		private fun openRecomUrl(view: View) {
			(view.tag as? ItemMarketSummaryUiData)?.run {
				UrlOpener.openUrl(url)
			}
		}
	}
	
	override fun onDataChanged(data: ItemMarketSummaryUiData, position: Int) = binding.run {
		tvPrice.text = data.bestAmt
		tvMarketNm.text = data.venNm
		
		// A null or empty winnerRecUrl hides the button; otherwise the URL goes into the tag that
		// addRecomFragment reads.
		data.winnerRecUrl?.takeIf {
			it.isNotEmpty()
		}?.apply {
			vRecom.tag = this
			vRecom.visibility = View.VISIBLE
		} ?: run {
			vRecom.visibility = View.GONE
		}
		
		statAdapter.setStats(data.statList)
	}
}
