/*
 * Rolling pager adapter for video banners. Each holder binds a TBlurRollingBannerInnerUiData to an
 * AutoVideoView plus title, badge and ad-icon views. It forwards video events to the constructor
 * callbacks: startVideo after play, endVideo with the VideoData on completion or null on error,
 * and clickPauseBtn on the pause control. Clicks on the video are redirected to the item view,
 * whose listener logs, reports an ad click and opens the banner link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.drawable.ScalingUtils
import com.video.view.AutoVideoView

class VideoBannerAdapter3(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val startVideo: Producer<Unit>,
    private val endVideo: ParamFunction<VideoData?, Unit>,
    private val clickPauseBtn: Producer<Unit>,
) : RollingViewPagerAdapter<VideoBannerAdapter3.VideoBannerViewHolder, TBlurRollingBannerInnerUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, pos: Int): ReactingLogData? {
        return getItem(pos)?.logData
    }

    override fun onBindViewHolder(
        holder: VideoBannerViewHolder,
        item: TBlurRollingBannerInnerUiData?,
        pos: Int
    ) {
        // Null items are skipped, so the holder keeps whatever it showed before.
        item?.apply { holder.onDataChanged(this, pos) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoBannerViewHolder {
        return VideoBannerViewHolder(parent, property)
    }

    inner class VideoBannerViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
        : BaseViewHolder7<BannerVideoBinding, TBlurRollingBannerInnerUiData>(
            BannerVideoBinding.inflate(getInflater(parent), parent, false), property
        ) {

        init {
            this.itemView.setOnClickListener {
                // Acts only when the holder has item data. It sends the log first, then reports a
                // VIEW ad click with the item's log data, then opens lnkdUrl.
                getItemData()?.let {
                    sendReacting("t00001")
                    AdvertiseManager.sendClick(it.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), it.logData)
                    UrlOpener.openUrl(it.origin.lnkdUrl)
                }
            }
            with(binding.avvMedia) {
                setParentIVideo(this@VideoBannerViewHolder)
                setVideoListener(property.videoListener)
                this.thumbnailImageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                this.setShowZoomButton(false)

                this.setClickCallback {
                    // 비디오를 클릭하면, 리스트가 클릭되도록 적용
                    itemView.performClick()
                }
                this.setControllerClickCallback(object : AutoVideoView.ControllerClickCallback {
                    // A play tap is not forwarded; only pause reaches the adapter through
                    // clickPauseBtn.
                    override fun onClickToPlayVideo() {
                    }

                    override fun onClickToPauseVideo() {
                        this@VideoBannerAdapter3.clickPauseBtn.invoke()
                    }
                })
            }
        }

        override fun getVideoView(): View = binding.avvMedia

        /**
         * endVideo gets null here but the finished VideoData in onVideoCompleted.
         */
        override fun onErrorVideo(`object`: VideoData?) {
            this@VideoBannerAdapter3.endVideo.invoke(null)
        }

        override fun onPlayVideo(`object`: VideoData?): Boolean {
            // super runs first, and startVideo fires whatever isPlayed turns out to be.
            val isPlayed = super.onPlayVideo(`object`)
            this@VideoBannerAdapter3.startVideo.invoke()
            return isPlayed
        }

        override fun onVideoCompleted(`object`: VideoData?) {
            this@VideoBannerAdapter3.endVideo.invoke(`object`)
        }

        fun bindTitle(tv: TextView, text: String?, textColorCode: String?) {
            tv.setTextWithVisibility(text)
            // White is the fallback color passed to toColorIntSafe for textColorCode.
            tv.setTextColor(StringUtils2.toColorIntSafe(textColorCode, ResourceUtil.getColor(R.color.white)))
        }

        override fun onDataChanged(item: TBlurRollingBannerInnerUiData, pos: Int) {
            this.itemView.tag = item
            // The pager position is stored under its own tag id, next to the item kept as the
            // default tag.
            this.itemView.setTag(ViewIds.t_pager_position, pos)
            // A fresh hierarchy from FrescoImageLoader is assigned on every bind, before setData
            // loads the new video and thumbnail.
            binding.avvMedia.thumbnailImageView.hierarchy = FrescoImageLoader.getHierarchy(binding.avvMedia.thumbnailImageView)
            binding.avvMedia.setData(item.videoData, logData)

            // All three text lines share titleColrCdVal, so one color code drives the whole title
            // block.
            bindTitle(binding.tvMainTitle1, item.mainTitle1, item.titleColrCdVal)
            bindTitle(binding.tvMainTitle2, item.mainTitle2, item.titleColrCdVal)
            bindTitle(binding.tvSubTitle, item.subCopy, item.titleColrCdVal)

            // The ad icon shows only when advertYn passes isTrueY; otherwise it is GONE, not
            // INVISIBLE.
            binding.ivAdIcon.visibility = if (StringUtils2.isTrueY(item.origin.advertYn)) View.VISIBLE else View.GONE
            binding.tvBannerBadge.setTextWithVisibility(item.bannerBadgeTitle)

            // The last argument turns the pager position into a one-based "current/total" label.
            // Example: getRealPosition(pos)=2 with getRealItemCount()=5 gives "3/5".
            AccessibilityUtils.setViewPagerPageAccessibility(itemView,
                AccessibilityUtils.getAdIconReplaceText(binding.ivAdIcon),
                item.bannerBadgeTitle,
                item.rplcTxt,
                item.mainTitle1,
                item.mainTitle2,
                item.subCopy,
                "${getRealPosition(pos) + 1}/${getRealItemCount()}"
            )

            // Builds the same sequence as a space-joined description. The ad label is a literal
            // Korean word meaning "ad" rather than text taken from the icon, and it is empty for
            // non-ads.
            itemView.contentDescription = StringUtils2.concatString(arrayOf(
                if (StringUtils2.isTrueY(item.origin.advertYn)) "광고" else "",
                item.bannerBadgeTitle,
                item.rplcTxt,
                item.mainTitle1,
                item.mainTitle2,
                item.subCopy,
                "${getRealPosition(pos) + 1}/${getRealItemCount()}"
            ), " ")

        }
    }
}
