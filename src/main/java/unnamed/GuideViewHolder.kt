/*
 * Binds one guide entry to its row. It shows or hides the title text, sizes the image to the
 * entry's ratio and loads the image URL.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import unnamed.FrescoImageLoader as ImageLoaderUtil

class GuideViewHolder(private val vBinding: GuideBinding) : RecyclerView.ViewHolder(vBinding.root) {
    fun setData(data: CustomInfoLayerGuideUiData) {
        vBinding.tvGuideTitle.setTextWithVisibility(data.title)
        // The aspect ratio is set before the load starts, so the view already has its final shape
        // when the image arrives.
        vBinding.sdvGuideImage.setAspectRatio(data.imageRatio)
        ImageLoaderUtil.loadImage(200, vBinding.sdvGuideImage, data.imageUrl, null)
    }
}
