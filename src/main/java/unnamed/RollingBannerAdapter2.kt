/*
 * Feeds TCardRollingBannerInnerUiData items to card holders that are built in code, on top of
 * RollingViewPagerAdapter. That base receives the bridge callback and video listener from the
 * ViewHolderProperty. onBindViewHolder passes each non-null item to CardViewHolder.bind, which
 * stores the item in the card's tag, applies the adapter-wide ratio, and fills the video, ad icon
 * and titles. The card's tap handler later reads the item back from that tag. The ratio is read
 * only at bind time, so setRatio should come before cards are bound.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.tool.ad.AdIconView
import com.video.view.AutoVideoView
import kotlin.math.roundToInt

/**
 * Cards of the rolling card banner. Each card is the banner's video (a still banner shows as its
 * thumbnail) with the four banner titles over its lower part; the card holder's page transformer
 * fades those titles by their ids. Playback drives the rolling: a video that starts calls
 * [onVideoStarted], a finished video is handed to [onVideoEnded], and the pause button calls
 * [onPauseClicked].
 */
class RollingBannerAdapter2(
    property: ViewHolderProperty,
    private val onVideoStarted: () -> Unit,
    private val onVideoEnded: (VideoData?) -> Unit,
    private val onPauseClicked: () -> Unit,
) : RollingViewPagerAdapter<RollingBannerAdapter2.CardViewHolder, TCardRollingBannerInnerUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    /** Width to height ratio of every card's video, applied when a card is bound. */
    private var ratio: Float = 1f

    /**
     * A card already bound keeps its old ratio until it is bound again.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    /**
     * The pager position goes through getRealPosition before the item lookup; when there is no
     * item there, the log data is null.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        getCurrentItemData(getRealPosition(position))?.logData

    /**
     * viewType is not used, so each row gets the same card holder.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CardViewHolder = CardViewHolder(parent, property)

    /**
     * A null item leaves a reused holder showing what it last bound.
     */
    override fun onBindViewHolder(holder: CardViewHolder, data: TCardRollingBannerInnerUiData?, position: Int) {
        data?.let { holder.bind(it) }
    }

    /**
     * Inner, so bind can read the adapter's ratio and the card can call the adapter's three
     * callbacks.
     */
    inner class CardViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseUnitViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }, property) {

        // Fields are set in declaration order. root therefore exists before the views below use
        // its context, and all of them are built before init adds them.
        private val root = itemView as FrameLayout
        private val videoView = AutoVideoView(root.context)
        private val adIcon = AdIconView(root.context)
        private val titleArea = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
        private val mainTitle1 = titleView(R.id.tvMainTitle1, 20f, true)
        private val mainTitle2 = titleView(R.id.tvMainTitle2, 20f, true)
        private val subTitle1 = titleView(R.id.tvSubTitlNm1, 13f, false)
        private val subTitle2 = titleView(R.id.tvSubTitlNm2, 13f, false)

        init {
            // FrameLayout draws children in the order they are added, so the titles and then the
            // ad icon sit over the video.
            root.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The same margin keeps the titles off the sides and bottom, and the ad icon off the
            // top and end.
            val margin = 16.toPx().roundToInt()
            root.addView(titleArea, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply {
                setMargins(margin, 0, margin, margin)
            })
            root.addView(adIcon, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END).apply {
                setMargins(0, margin, margin, 0)
            })
            listOf(mainTitle1, mainTitle2, subTitle1, subTitle2).forEach { titleArea.addView(it) }

            videoView.setParentIVideo(this)
            videoView.setVideoListener(property.videoListener)
            // A tap on the video takes the same path as a tap on the card.
            videoView.setClickCallback { itemView.performClick() }
            videoView.setControllerClickCallback(object : AutoVideoView.ControllerClickCallback {
                override fun onClickToPlayVideo() {}

                override fun onClickToPauseVideo() {
                    onPauseClicked()
                }
            })
            itemView.setOnClickListener { openBanner() }
        }

        // One line each; bold keeps the current typeface family and adds the bold style.
        private fun titleView(id: Int, sizeSp: Float, bold: Boolean) = TextView(root.context).apply {
            this.id = id
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            if (bold) setTypeface(typeface, Typeface.BOLD)
        }

        fun bind(data: TCardRollingBannerInnerUiData) {
            // Set first, since openBanner finds the card's item through the tag.
            itemView.tag = data
            logData = data.logData
            videoView.setAspectRatio(ratio)
            videoView.setRoundCorners(data.radius.toPx())
            videoView.setData(data.videoData, data.logData)

            adIcon.visibility = if (data.isAd) View.VISIBLE else View.GONE
            // Hiding the area hides all four titles, though their text is still set below.
            titleArea.visibility = if (data.removeTextArea) View.GONE else View.VISIBLE
            val origin = data.origin
            mainTitle1.setTextWithVisibility(origin.maiTitleNm1?.let { StringUtils2.replaceHtml(it) })
            mainTitle2.setTextWithVisibility(origin.maiTitleNm2?.let { StringUtils2.replaceHtml(it) })
            subTitle1.setTextWithVisibility(origin.subtitlNm1?.let { StringUtils2.replaceHtml(it) })
            subTitle2.setTextWithVisibility(origin.subtitlNm2?.let { StringUtils2.replaceHtml(it) })
            listOf(mainTitle1, mainTitle2, subTitle1, subTitle2).forEach { it.setTextColor(data.textColor) }
        }

        override fun setData(holderInfo: HolderInfo, position: Int) {
            (holderInfo.data as? TCardRollingBannerInnerUiData)?.let { bind(it) }
        }

        override fun getVideoView(): AutoVideoView = videoView

        // onVideoStarted runs whether or not the base class reports a play, and that result is
        // returned unchanged.
        override fun onPlayVideo(videoData: VideoData?): Boolean {
            val isPlayed = super.onPlayVideo(videoData)
            onVideoStarted()
            return isPlayed
        }

        override fun onVideoCompleted(videoData: VideoData?) {
            onVideoEnded(videoData)
        }

        // A failed video is reported through onVideoEnded with null instead of its data.
        override fun onErrorVideo(videoData: VideoData?) {
            onVideoEnded(null)
        }

        /**
         * Does nothing before a card is bound.
         */
        private fun openBanner() {
            // A tag that is missing or holds another type stops here, before anything is sent.
            val data = itemView.tag as? TCardRollingBannerInnerUiData ?: return
            // sendReacting and the ad click both run before the link opens.
            sendReacting("t00001")
            AdvertiseManager.sendClick(data.origin, ClickType.VIEW, MallManager.topDisplayMall, data.logData)
            UrlOpener.openUrl(data.origin.lnkdUrl)
        }
    }
}
