/*
 * Pager adapter for rolling banners, where every page is a VideoHolder. The three constructor
 * callbacks are stored and fired by the holders. onStartVideo fires after each play attempt,
 * onEndVideo gets the finished data on completion or null on error, and onClickPause fires when
 * the controller's pause is tapped. Binding happens in the holder's onDataChanged; the adapter's
 * onBindViewHolder is empty. Clicking a page sends a reacting event and an ad click, then opens
 * the banner link. ratio is shared by all holders and applied on every data change.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.video.view.AutoVideoView
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import kotlin.math.roundToInt

class RollingVideoBannerAdapter(
    property: ViewHolderProperty,
    startVideo: () -> Unit,
    endVideo: (VideoData?) -> Unit,
    clickPauseBtn: () -> Unit
) : RollingViewPagerAdapter<RollingVideoBannerAdapter.VideoHolder, RollingVideoBannerUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    private val onStartVideo = startVideo
    private val onEndVideo = endVideo
    private val onClickPause = clickPauseBtn

    /**
     * Read in onDataChanged, so a change applies to pages bound afterwards.
     */
    var ratio: Float = 0.714f

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // The pager position is mapped with getRealPosition before the lookup; the result is null
        // when no item is found there.
        return getCurrentItemData(getRealPosition(position))?.logData
    }

    override fun onBindViewHolder(holder: VideoHolder, data: RollingVideoBannerUiData?, position: Int) {
        // nothing to do..
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(parent, property)
    }


    /* *
     * 메소드 설명 : 비디오 배너 Holder
     * */
    inner class VideoHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder7<PmRollingBannerBinding, RollingVideoBannerUiData>(
            PmRollingBannerBinding.inflate(getInflater(parent), parent, false),
            property
        ) {

        init {
            binding2.avvVideo.setParentIVideo(this)
            binding2.avvVideo.setVideoListener(property.videoListener)
            // Only pause taps are forwarded to the adapter's callback; play taps are ignored.
            binding2.avvVideo.setControllerClickCallback(object : AutoVideoView.ControllerClickCallback {
                override fun onClickToPauseVideo() {
                    onClickPause.invoke()
                }

                override fun onClickToPlayVideo() {
                    // nothing to do...
                }
            })

            itemView.setOnClickListener(this::onRootClick)
            binding2.vBlur.setupWith(binding2.layoutBlurSetUp)
                .setBlurRadius(20f)
        }


        /* *
         * 메소드 설명 : 롤링 배너 클릭 이벤트
         * */
        private fun onRootClick(v: View) {
            // Does nothing without bound data. Otherwise it sends t00001 with a "banr" unit
            // holding the item id, then an ad click for the top display mall, then opens the link.
            boundData?.let {
                sendReacting("t00001", ReactingInfoHolder(
                    ReactingInfoHolder.UnitInfoHolder("banr", it.origin.itemId, "")))
                AdvertiseManager.sendClick(it.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), it.logData)
                UrlOpener.openUrl(it.origin.lnkdUrl)
            }
        }

        /* *
        * 메소드 설명 : 비디오 뷰의 하단 offset 을 화면 너비에 맞게 재설정한다.
        * */
        private fun updateVideoOffset(binding : PmRollingBannerBinding) {
            // 화면 너비 375 기준 147 높이
            val ratioHeight = DensityUtils.getDisplayWidth(itemView.context) * 147 / 375.0f - binding.vBottomAutoVideoViewArea.measuredHeight
            // A 1080 px wide display gives 1080 × 147 / 375 = 423.36. Subtracting a bottom area of
            // 120 px leaves 303.36, rounded to 303. A bottom area taller than the ratio height
            // yields a negative offset.
            binding.avvVideo.setOffset(0, 0, 0, ratioHeight.roundToInt())
        }

        override fun getVideoView(): View {
            return binding2.avvVideo
        }

        /* *
         * 메소드 설명 : 비디오 재생 실패 콜백
         * */
        override fun onErrorVideo(videoData: VideoData?) {
            // Passes null rather than videoData, so onEndVideo gets null for an error and the data
            // for a completion.
            this@RollingVideoBannerAdapter.onEndVideo.invoke(null)
        }


        /* *
        * 메소드 설명 : 비디오 재생 시작
        * */
        override fun onPlayVideo(videoData: VideoData?): Boolean {
            // The start callback fires whatever super returned.
            val isPlayed = super.onPlayVideo(videoData)
            this@RollingVideoBannerAdapter.onStartVideo.invoke()
            return isPlayed
        }


         /* *
          * 메소드 설명 : 비디오 재생 완료 콜백
          * */
        override fun onVideoCompleted(videoData: VideoData?) {
            this@RollingVideoBannerAdapter.onEndVideo.invoke(videoData)
        }

        override fun onDataChanged(data: RollingVideoBannerUiData, position: Int) {
            binding2.let{ binding->

                val isVideoExists = data.videoData.videoUrl.isValid()
                binding.vBlur.visibility = if (isVideoExists) View.GONE else View.VISIBLE
                binding.vOnlyVodBg.visibility = if (isVideoExists) View.VISIBLE else View.GONE
                binding.avvVideo.setData(data.videoData, logData)
                binding.avvVideo.setAspectRatio(ratio)

                // A banner counts as an ad when advertYn is true, or when both the bid id and the
                // account id are non-empty.
                val isAdvert = data.origin.advertYn.isTrueY() || (data.origin.advertBidId.isNotEmpty() && data.origin.advertAcctId.isNotEmpty())
                binding.ivAdIcon.visibility = if (isAdvert) View.VISIBLE else View.GONE

                binding.tvMainTitle01.setTextWithVisibility(data.origin.maiTitleNm1)
                binding.tvMainTitle02.setTextWithVisibility(data.origin.maiTitleNm2)
                binding.tvSubTitle.setTextWithVisibility(data.origin.subtitlNm1)

                // The 50 ms delay lets vBottomAutoVideoViewArea be measured before its height is
                // used.
                binding.avvVideo.postDelayed({
                    updateVideoOffset(binding)
                }, 50)
            }
        }
    }

}
