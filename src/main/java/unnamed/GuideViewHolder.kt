package unnamed

import androidx.recyclerview.widget.RecyclerView

class GuideViewHolder(private val vBinding: GuideBinding) : RecyclerView.ViewHolder(vBinding.root) {
    fun setData(data: CustomInfoLayerGuideUiData) {
        setTextWithVisibility(vBinding.tvGuideTitle, data.title)
        // The ratio is set before loading, so the view's shape comes from data, not from the
        // image.
        vBinding.sdvGuideImage.setAspectRatio(data.imageRatio)
        ImageLoaderUtil.loadImage(200, vBinding.sdvGuideImage, data.imageUrl, null)
    }
}
