/*
 * View holder that binds a video item to an auto video view. init sets up the view's buttons and
 * thumbnail image hierarchy once, and each onDataChanged applies padding, margins and background,
 * then passes the video, thumbnail URL and alt text to the view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView

class VideoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ContentVodBinding, ContentVodUiData, WebPageHost, ItemListener>(
        ContentVodBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        CommonUtils2.initAutoVideoViewButton(binding.avvVideo)

        // Asserts that the thumbnail view exists; a null thumbnail throws at construction.
        val thumbnailImageView: SimpleDraweeView = binding.avvVideo.thumbnailImageView!!
        thumbnailImageView.hierarchy = FrescoImageLoader.getHierarchy(thumbnailImageView)
    }

    override fun getVideoView(): View = binding.avvVideo

    override fun onDataChanged(uiData: ContentVodUiData, position: Int) {
        binding.applyLayoutOptions(uiData)

        val vod = uiData.diData.vod
        // A missing thumbnail URL becomes an empty string.
        val thumbnailUrl = uiData.diData.vodThumbImg.orEmpty()
        val altText = uiData.diData.vodAlt

        setContentDescription(binding.avvVideo, altText)
        binding.avvVideo.apply {
            setVideoListener(property.videoListener)
            setData(vod).setThumbnailUrl(thumbnailUrl).updateView()
        }
    }

    private fun ContentVodBinding.applyLayoutOptions(uiData: ContentVodUiData) {
        // Only the top is padded, using the option's topMargin value.
        avvVideo.setPadding(0, uiData.uiOption.topMargin, 0, 0)
        (avvVideo.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = uiData.uiOption.leftMargin
            rightMargin = uiData.uiOption.rightMargin
        }
        avvVideo.setBackgroundColor(uiData.uiOption.bgColor)
    }
}
