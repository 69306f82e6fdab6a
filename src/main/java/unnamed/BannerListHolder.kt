/*
 * Binds a BannerList into an inflated banner row by writing its two main titles and its one
 * subtitle into three text views each time the holder receives new data.
 */
package unnamed

import android.view.ViewGroup
import com.api.banner.data.entity.BannerList

class BannerListHolder(parent: ViewGroup, unitViewHolderProperty: BaseUnitViewHolder.ViewHolderProperty) :
    ItemViewHolder3<BannerListBinding, BannerList>(
        BannerListBinding.inflate(parent.getInflater(), parent, false),
        unitViewHolderProperty
    ) {
    override fun onDataChanged(data: BannerList, position: Int) {
        binding.apply {
            tvMainTitle01.setTextWithVisibility(data.maiTitleNm1)
            tvMainTitle02.setTextWithVisibility(data.maiTitleNm2)
            tvSubTitle01.setTextWithVisibility(data.subtitlNm1)
        }
    }
}
