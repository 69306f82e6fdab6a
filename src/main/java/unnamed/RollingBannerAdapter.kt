/*
 * Binds rolling banner pages into a paging list, each with a video, blurred backdrop titles over
 * copy titles, an optional label and an ad icon, and forwards video events and pause clicks to
 * callbacks the owner supplies. The adapter creates one VideoViewHolder per page. Each holder
 * wires clicks, video setup and blur once in init, then refreshes content in onDataChanged on
 * every bind. Positions are mapped through getRealPosition before currentList is indexed. Playback
 * start calls startVideo after the base handling, completion passes the finished video to
 * endVideo, and errors pass null.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.drawable.ScalingUtils
import com.video.view.AutoVideoView
import kotlin.math.roundToInt
import unnamed.TRollingBannerEmContentUiData as RollingBannerContentUiData
import unnamed.RollingViewPagerAdapter as BannerListUpdater

class RollingBannerAdapter(
    property: ViewHolderProperty,
    private val startVideo: () -> Unit,
    private val endVideo: (VideoData?) -> Unit,
    private val clickPauseBtn: () -> Unit,
) :
    BannerListUpdater<RollingBannerAdapter.VideoViewHolder, RollingBannerContentUiData>(
        property.bridgeCallback,
        property.videoListener) {
    /**
     * Returns null when safeGet finds no item at the mapped position, so a missing banner yields
     * no log data.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val bannerData = currentList.safeGet(getRealPosition(position)) ?: return null
        return bannerData.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(parent, property)
    }

    /**
     * Null data skips the bind, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(
        holder: VideoViewHolder,
        data: RollingBannerContentUiData?,
        position: Int,
    ) {
        data?.let {
            holder.onDataChanged(data, position)
        }
    }

    inner class VideoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder8<RollingBannerContentBinding, RollingBannerContentUiData>(
            RollingBannerContentBinding.inflate(parent.inflater, parent, false),
            property
        ) {

        init {
            // A card click uses the data bound at click time, so a recycled holder logs and opens
            // the current banner's link.
            itemView.setOnClickListener { onCardClick(this, it) }
            binding.avvMedia.run {
                setParentIVideo(this@VideoViewHolder)
                setVideoListener(property.videoListener)
                // The first and last offsets are 16 converted with toPx and rounded to whole
                // pixels, and the middle two are zero.
                setOffset(
                    16.toPx().roundToInt(),
                    0,
                    0,
                    16.toPx().roundToInt())

                // The hierarchy is fetched, changed and set back, so the placeholder color and
                // center-crop scaling apply to the thumbnail.
                val hierarchy = thumbnailImageView.hierarchy
                hierarchy.setPlaceholderImage(R.color.black_alpha3)
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                thumbnailImageView.hierarchy = hierarchy

                // Taps on the video call performClick on the item, so they follow the same logging
                // and URL path as a tap on the card.
                setClickCallback {
                    onVideoClick(this@VideoViewHolder, it)
                }
                // PauseClickListener forwards only pause clicks, and play-control clicks do
                // nothing.
                setControllerClickCallback(PauseClickListener(this@RollingBannerAdapter))
            }
            // The blur view samples layoutBlurSetup with a radius of 10.
            binding.vBlur.setupWith(binding.layoutBlurSetup).setBlurRadius(10f)
        }

        /**
         * Both the blurred and the copy text layers get the same gravity, so the backdrop stays
         * aligned under the visible text.
         */
        private fun setTextGravity(gravity: Int) {
            binding.tvMainBlur.gravity = gravity
            binding.tvMainCopy.gravity = gravity
            binding.tvSubBlur.gravity = gravity
            binding.tvSubCopy.gravity = gravity
        }

        private fun onCardClick(holder: VideoViewHolder, view: View) {
            // Nothing happens when no data has been bound yet.
            holder.currentData?.let { d ->
                holder.sendReacting("t00001")
                AdvertiseManager.sendClick(
                    d.originData, ClickType.VIEW, MallManager.topDisplayMall, d.logData)
                UrlOpener.openUrl(d.originData.lnkdUrl)
            }
        }

        private fun onVideoClick(holder: VideoViewHolder, view: AutoVideoView) {
            holder.itemView.performClick()
        }

        override fun getVideoView(): AutoVideoView = binding.avvMedia

        /**
         * The base result is returned unchanged, and startVideo runs whatever that result is.
         */
        override fun onPlayVideo(videoData: VideoData?): Boolean {
            val isContinuePlay = super.onPlayVideo(videoData)
            startVideo.invoke()
            return isContinuePlay
        }

        override fun onVideoCompleted(videoData: VideoData?) {
            endVideo.invoke(videoData)
        }

        /**
         * Unlike completion, an error reports no video to endVideo.
         */
        override fun onErrorVideo(videoData: VideoData?) {
            endVideo.invoke(null)
        }

        override fun onDataChanged(data: RollingBannerContentUiData, position: Int) {
            with(binding.avvMedia) {
                val radius = data.radius
                setRoundCorners(radius.toPx())
                setData(data.videoData, logData)
            }

            // The backdrop color contrasts with the text. Black text gets white_alpha60, and any
            // other color, for example white, gets black_alpha60.
            val textColor = data.textColor
            val textBgColor = ContextCompat.getColor(
                itemView.context,
                if (Color.BLACK == textColor) R.color.white_alpha60 else R.color.black_alpha60)

            if (data.isTextAlignLeft) {
                setTextGravity(android.view.Gravity.START)
            } else {
                setTextGravity(android.view.Gravity.CENTER)
            }
            // llTextCopy is hidden whenever removeBlurOption is true.
            binding.llTextCopy.isVisible = !data.removeBlurOption

            // The blur texts repeat the titles in the backdrop color. tvSubBlur is always
            // assigned, while tvSubCopy goes through setTextWithVisibility.
            binding.tvMainBlur.setTextColor(textBgColor)
            binding.tvMainBlur.text = data.mainTitle1

            binding.tvSubBlur.setTextColor(textBgColor)
            binding.tvSubBlur.text = data.mainTitle2

            binding.tvMainCopy.setTextColor(textColor)
            binding.tvMainCopy.text = data.mainTitle1

            binding.tvSubCopy.setTextColor(textColor)
            binding.tvSubCopy.setTextWithVisibility(data.mainTitle2)

            // The label is shown only when the badge text isValid, though setText runs either way.
            binding.lcLabel.isVisible = data.labelEventBadgeTxt.isValid()
            binding.lcLabel.setText(data.labelEventBadgeTxt)

            binding.ivAdIcon.visibility = if (data.isAd) View.VISIBLE else View.GONE

            // The page's accessibility text combines the ad icon replacement text, replaceText and
            // the badge text.
            AccessibilityUtils.setViewPagerPageAccessibility(
                itemView,
                AccessibilityUtils.getAdIconReplaceText(binding.ivAdIcon),
                data.replaceText,
                data.labelEventBadgeTxt)
        }
    }

    /**
     * This is a nested class that holds the adapter, which lets it reach the private
     * clickPauseBtn.
     */
    class PauseClickListener(private val rollingBanner: RollingBannerAdapter) :
        AutoVideoView.ControllerClickCallback {

        override fun onClickToPlayVideo() {}

        override fun onClickToPauseVideo() {
            rollingBanner.clickPauseBtn.invoke()
        }
    }
}
