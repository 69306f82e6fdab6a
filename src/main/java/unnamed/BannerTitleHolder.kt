/*
 * View holder that fills the banner's main title and subtitle from two BannerList title fields,
 * passing each through replaceFilterWithString before setTextWithVisibility.
 */
package unnamed

import android.view.ViewGroup
import com.api.banner.data.entity.BannerList
import unnamed.BaseUnitViewHolder as BannerHolderConfig

class BannerTitleHolder(parent: ViewGroup, property: BannerHolderConfig.ViewHolderProperty) :
    BannerAdViewHolder2(parent, property) {

    override fun setTitle(data: BannerList) {
        binding.tvMainTitle.setTextWithVisibility(data.maiTitleNm1.replaceFilterWithString())
        binding.tvSubTitle.setTextWithVisibility(data.maiTitleNm2.replaceFilterWithString())
    }
}
