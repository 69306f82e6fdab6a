/*
 * Binds a video banner row. The init block sets up the video view's thumbnail hierarchy, its
 * listener and a row click handler once per holder. onDataChanged fills in the titles, arrow, ad
 * icon, video data and aspect ratio, and getVideoView hands the same video view to
 * BindingViewHolder2.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class VideoItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemCategoryVodBanrBinding, VodBannerUiData>(
        ItemCategoryVodBanrBinding.inflate(
            getInflater(parent),
            parent,
            false
        ),
        property
    ) {
    override fun getVideoView(): View {
        return binding.avvVideo
    }

    init {
        binding.avvVideo.thumbnailImageView.hierarchy =
            FrescoImageLoader.getHierarchy(binding.avvVideo.thumbnailImageView)
        binding.avvVideo.setVideoListener(property.videoListener)

        itemView.setOnClickListener { v ->
            val vodData = v.tag as? VodBannerUiData
            vodData?.let {
                sendReacting("t00011")
                UrlOpener.openUrl(it.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: VodBannerUiData, position: Int) {
        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
        // The arrow is hidden when the link is null or empty.
        binding.btnArrow.visibility = if (data.linkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vAdIcon.visibility = if (data.isShowAdIcon) View.VISIBLE else View.GONE
        binding.avvVideo.setData(data.videoData, logData)
        binding.avvVideo.setAspectRatio(data.videoRatio)
    }
}
