/*
 * Binds a brand ranking title row: it shows or hides the ranking view depending on whether ranking
 * data is present, sets the brand name and like state, and wires up the clicks. A row click sends
 * reacting code t00053 with the shop id and opens the link. The like button reads its data from
 * itemView.tag, not from currentData.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder

class BrandViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder8<ItemTBrandRankItemTitleBinding, BrandRankItemTitleUiData>(
        ItemTBrandRankItemTitleBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
    init {
        // vRanking gets the bridge callback once here, before onDataChanged can call its setData.
        binding.vRanking.initView(bridgeCallback)

        binding.apply {
            itemView.setOnClickListener {
                // Nothing is logged or opened when currentData is null.
                currentData?.let { data ->
                    sendReacting("t00053", ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("brand", data.spcshopId, "")))
                    UrlOpener.openUrl(data.linkUrl)
                }
            }
            btnLike.setOnClickListener {
                (itemView.tag as? BrandRankItemTitleUiData)?.likeData?.let {
                    sendReacting("t00003")
                    onLikeClick(it, property.bridgeCallback, binding.btnLike)
                }
            }
        }
    }

    /**
     * When the same data is bound again, only the like status is refreshed; the ranking view and
     * the name keep their values.
     */
    override fun onDataDuplicated(data: BrandRankItemTitleUiData, position: Int) {
        data.likeData?.let { updateLikeStatus(it, binding.btnLike) }
    }

    override fun onDataChanged(data: BrandRankItemTitleUiData, position: Int) {
        // Hiding on null keeps a recycled row from showing an earlier item's ranking.
        if (data.rankingDao != null) {
            binding.vRanking.setData(data.rankingDao)
            binding.vRanking.isVisible = true
        } else {
            binding.vRanking.isVisible = false
        }
        binding.tvBrandNm.text = data.brandNm

        setStoreLikeInfo(binding.btnLike, data.likeData)
    }
}
