/*
 * Shows a search-result banner with an icon, an optional badge, and main and sub titles. Tapping
 * it sends a reacting log and opens its link. The panel corners are rounded only when the display
 * mall is a mart or grocery mall.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.FrescoImageLoader.loadImage

class MallViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<SearchResultMultiBannerBinding, BannerBadgeItem>(
    SearchResultMultiBannerBinding.inflate(getInflater(parent), parent, false),
    property
) {

    init {
        itemView.setOnClickListener {
            (itemView.tag as? BannerBadgeItem)?.run {
                sendReacting("t00001")
                UrlOpener.openUrl(origin.linkUrl)
            }
        }

        setRoundCorners(
            view = binding.vPanel,
            radius = when (bridgeCallback.displayMall.isEmartMallOrGrocery) {
                true -> 8.toPx()
                false -> 0F
            }
        )
    }

    override fun onDataChanged(data: BannerBadgeItem, position: Int) = with(binding) {

        loadImage(700, sdIcon, data.origin.imgFileNm ?: "", null)
        lcBadge.isVisible = data.badgeTxt.isNotEmpty()
        lcBadge.setText(data.badgeTxt)
        lcBadge.normalSet = data.labelNormalSet
        // With a badge the main title text is set directly; without one, setTextWithVisibility
        // handles it.
        when (data.badgeTxt.isNotEmpty()) {
            true -> tvMainTitle.text = data.origin.maiTitleNm1
            false -> tvMainTitle.setTextWithVisibility(data.origin.maiTitleNm1)
        }
        tvSubTitle.setTextWithVisibility(data.origin.subtitlNm1)
    }
}
