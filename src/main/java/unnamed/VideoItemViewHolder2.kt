/*
 * Binds a VideoBannerUiData to a video banner item, setting the video and its ratio, the ad icon,
 * the titles, the link arrow and the corner styling. Taps on the item and on the video both end in
 * onItemClicked, which reads the data from the view tag, sends a reacting log and opens the linked
 * url.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.video.view.AutoVideoView
import unnamed.BaseUnitViewHolder as ReactingHolder

class VideoItemViewHolder2(
    parent: ViewGroup,
    property: ReactingHolder.ViewHolderProperty
) : BaseViewHolder7<VideoBannerItemBinding, VideoBannerUiData>(VideoBannerItemBinding.inflate(parent.inflater, parent, false), property) {

    companion object {
        /**
         * Without a VideoBannerUiData tag the click does nothing, and no reacting log is sent.
         */
        private fun onItemClicked(holder: VideoItemViewHolder2, view: View) {
            val data = view.tag as? VideoBannerUiData ?: return
            holder.sendReacting("t00001")
            UrlOpener.openUrl(data.origin.lnkdUrl)
        }

        private fun onVideoClicked(holder: VideoItemViewHolder2, view: AutoVideoView) {
            // Calling performClick on itemView sends video taps through the item click listener,
            // so both paths log and open the link the same way.
            holder.itemView.performClick()
        }
    }

    init {
        itemView.setOnClickListener {
            onItemClicked(this, it)
        }
        // The video listener comes from the shared holder property, not from the bound data.
        binding.avvVideo.setVideoListener(property.videoListener)
        binding.avvVideo.setClickCallback {
            onVideoClicked(this, it)
        }
    }

    override fun getVideoView(): View {
        return binding.avvVideo
    }

    override fun getAnimateSDView(): SimpleDraweeView {
        return binding.avvVideo.thumbnailImageView
    }

    override fun onDataChanged(data: VideoBannerUiData, position: Int) {
        binding.avvVideo.setAspectRatio(data.ratio)
        binding.avvVideo.setData(data.videoData, logData)
        AccessibilityUtils.setContentDescription(binding.avvVideo, data.origin.banrRplcTextNm)

        binding.vAdIcon.visibility = if (data.origin.isAdvertise) VISIBLE else GONE

        // The text block is hidden only when both titles are null or empty; otherwise each title
        // is set together with its own visibility.
        if (data.mainTitle.isNullOrEmpty() && data.subTitle.isNullOrEmpty()) {
            binding.clContent.visibility = GONE
        } else {
            binding.clContent.visibility = VISIBLE
            binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
            binding.tvSubTitle.setTextWithVisibility(data.subTitle)
            binding.tvMainTitle.setTitleTextSize(true, data)
            binding.tvSubTitle.setTitleTextSize(false, data)

            // The arrow is hidden for the dept UI or when notUsingArrow is set; otherwise it shows
            // only when lnkdUrl is valid.
            if (data.usingDeptUi || data.notUsingArrow) {
                binding.ivLink.visibility = GONE
            } else {
                binding.ivLink.visibility = if (StringUtils2.isValid(data.origin.lnkdUrl)) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        }

        // Both branches set the radius and the margin, so a rebound holder does not keep the
        // previous item's rounding.
        if (data.isCornerRound) {
            binding.avvVideo.setRoundCorner(itemView.resources.getDimension(R.dimen.t_cmm_corner_radius))
            binding.avvVideo.setBannerMargin(itemView.resources.getDimensionPixelOffset(R.dimen.edge))
        } else {
            binding.avvVideo.setRoundCorner(0f)
            binding.avvVideo.setBannerMargin(0)
        }
    }

    /**
     * The dept UI uses smaller titles: main 15sp instead of 23sp, sub 14sp instead of 15sp.
     */
    private fun TextView.setTitleTextSize(isMainTitle: Boolean, data: VideoBannerUiData) {
        if (isMainTitle) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (data.usingDeptUi) 15f else 23f)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (data.usingDeptUi) 14f else 15f)
        }
    }
}
