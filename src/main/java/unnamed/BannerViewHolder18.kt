/*
 * Shows a BannerList entry in an inflated item layout, writing its two text fields into the title
 * and description views each time the data changes.
 */
package unnamed

import android.view.ViewGroup
import com.api.banner.data.entity.BannerList

internal class BannerViewHolder18(parent: ViewGroup, property: ViewHolderProperty) :
    ItemViewHolder3<TripTorcoTitleBinding, BannerList>(
        TripTorcoTitleBinding.inflate(getInflater(parent), parent, false), property
    ) {

    override fun onDataChanged(data: BannerList, position: Int) {
        with(binding) {
            tvTitle.setTextWithVisibility(data.maiTitleNm1)
            tvDesc.setTextWithVisibility(data.subtitlNm1)
        }
    }
}
