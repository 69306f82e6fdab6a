/*
 * Binds a video banner row. It lays out the auto-playing video and passes it the data and log
 * data, sets its accessibility text, and toggles the ad icon, link arrow and title block. Row taps
 * go through onItemClick, and taps on the video reach the same handler through performClick.
 * getVideoView returns the player view for the base holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.talmetec.reacting.dao.UnitTextInfo
import com.video.view.AutoVideoView
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.TVideoBannerUiData as VideoBannerUiData

class VideoAdViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<VideoAdBinding, VideoBannerUiData>(
        VideoAdBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
        with (binding) {
            val videoListener = property.videoListener
            // The video listener comes from the shared property and is set once per holder, not on
            // every bind.
            avvVideo.setVideoListener(videoListener)
            avvVideo.setClickCallback { onVideoClick(this@VideoAdViewHolder, it) }
        }
    }

    override fun onDataChanged(data: VideoBannerUiData, position: Int) = with (binding) {
        avvVideo.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Right-aligned items stretch to the parent's right edge. Other items stop at the
            // glRight guideline.
            rightToRight = if (data.isRightAlign) ConstraintLayout.LayoutParams.PARENT_ID else glRight.id
        }
        avvVideo.setAspectRatio(data.ratio)
        avvVideo.setData(data.videoData, logData)
        AccessibilityUtil.setContentDescription(avvVideo, data.origin.banrRplcTextNm)
        advIcon.visibility = if (data.origin.isAdvertise) View.VISIBLE else View.GONE
        // Without a valid link the arrow is hidden. With one, the arrow shows unless
        // isNotUsingArrow is set, and INVISIBLE keeps its space in the layout.
        ivLink.visibility = if (!StringUtils.isValid(data.origin.lnkdUrl)) View.INVISIBLE else if (data.isNotUsingArrow.not()) View.VISIBLE else View.INVISIBLE
        // The title block shows if either title is non-empty. For example, an empty main title
        // with a subtitle still shows it.
        if (data.mainTitle.isNotEmpty() || data.subTitle.isNotEmpty()) {
            clContent.visibility = View.VISIBLE
            tvMainTitle.setTextWithVisibility(data.mainTitle)
            tvSubTitle.setTextWithVisibility(data.subTitle)
        } else {
            clContent.visibility = View.GONE
        }
    }

    override fun getVideoView(): View = binding.avvVideo

    companion object {
        private fun onItemClick(holder: VideoAdViewHolder, view: View) {
            // Only items with a valid link react to a tap: an ad click is sent, then a reacting
            // event, and then the URL opens.
            holder.getItemData()?.takeIf{ StringUtils.isValid(it.origin.lnkdUrl) }?.let {
                AdvertiseManager.sendClick(it.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), holder.logData)
                holder.sendReacting("t00001", arrayOf<UnitTextInfo>())
                UrlOpener.openUrl(it.origin.lnkdUrl)
            }
        }

        private fun onVideoClick(holder: VideoAdViewHolder, view: AutoVideoView) {
            holder.itemView.performClick()
        }
    }
}
