/*
 * Binds a recipe step to an auto-play video item. Setup that is the same for every item runs once,
 * in init: FIT_CENTER thumbnail scaling, rounded 8dp corners with a translucent border colour, the
 * play buttons and the listener from the shared property. Each bind then chains the file name, the
 * log data and the thumbnail URL into the video view and calls updateView. After that, it loads
 * the same image URL into the thumbnail through Fresco.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.facebook.drawee.drawable.ScalingUtils

class VodVideoViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<VodVideoItemBinding, RecipeStepItem, WebPageHost, ItemListener>(
    binding = VodVideoItemBinding.inflate(getInflater(parent), parent, false),
    property = property
) {

    init {

        with(binding.avvVideo) {
            //썸네일 이미지 비율 조정
            val hierarchy = thumbnailImageView.hierarchy
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            thumbnailImageView.hierarchy = hierarchy

            setRoundCorner(
                this,
                itemView.context.dpToPx(8f),
                ContextCompat.getColor(itemView.context, R.color.black_alpha3)
            )
            CommonUtils2.initAutoVideoViewButton(this)
            setVideoListener(property.videoListener)
        }

    }


    override fun getVideoView(): View = binding.avvVideo

    override fun onDataChanged(data: RecipeStepItem, position: Int) {


        binding.avvVideo
            .setData(data.vodDataFileNm)
            .setLogData(logData)
            .setThumbnailUrl(data.imgUrl)
            .updateView()

        FrescoImageLoader.loadImage(0, binding.avvVideo.thumbnailImageView, data.imgUrl, null)
    }

}
