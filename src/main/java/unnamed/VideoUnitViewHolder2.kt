/*
 * Binds a brand banner shown through a video view. Tapping the item or the video sends one event
 * code and opens the link. The clip button sends its own code and passes the clip info to the like
 * handler. Listeners are set once in init and read currentData at tap time, so they act on
 * whatever data was bound last.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.drawable.ScalingUtils
import com.video.view.AutoVideoView
import unnamed.TBrandBanrItemUiData as BrandBannerItemUiData

class VideoUnitViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) :
    BaseViewHolder8<BrandBannerItemBinding, BrandBannerItemUiData>(
        BrandBannerItemBinding.inflate(parent.inflater, parent, false), property
    ) {

    init {
        itemView.setOnClickListener {
            currentData?.let { data ->
                sendReacting("t00053")
                // A blank link still sends the event but opens nothing.
                if (!data.linkUrl.isBlank()) {
                    UrlOpener.openUrl(data.linkUrl)
                }
            }
        }

        vBinding.lbtnClip.setOnClickListener {
            currentData?.let { data ->
                sendReacting("t00003")
                // With no clip info the tap is still reported, but no like call is made.
                data.clipInfo?.let { clipInfo ->
                    onLikeClick(clipInfo, property.bridgeCallback, vBinding.lbtnClip)
                }
            }
        }

        videoView.apply {
            setParentIVideo(vBinding.avvVideo)
            setVideoListener(property.videoListener)
            getThumbnailImageView().hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            // A click on the video acts like a click on the whole item
            setClickCallback {
                itemView.performClick()
            }
        }
    }

    override fun getVideoView(): AutoVideoView {
        return vBinding.avvVideo
    }

    override fun onDataChanged(data: BrandBannerItemUiData, position: Int) {
        videoView.setData(data.videoData, null)
        videoView.setAspectRatio(data.ratio)
        // Corners are rounded by 8dp, converted to pixels, when isRound is set; otherwise they
        // stay square.
        videoView.setRoundCorners(if (data.isRound) DensityUtils.dpToPxInFloat(itemView.context, 8) else 0F)

        setStoreLikeInfo(vBinding.lbtnClip, data.clipInfo)
        vBinding.tvMainTitle.text = data.mainTitle
        vBinding.tvSubTitle.setTextWithVisibility(data.subTitle)
        // The bottom spacer is shown only while the subtitle is hidden
        vBinding.sBottom.visibility =
            if (vBinding.tvSubTitle.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The replacement text serves as the video's accessibility description.
        AccessibilityUtils.setContentDescription(videoView, data.banrRplcTextNm)
    }
}
