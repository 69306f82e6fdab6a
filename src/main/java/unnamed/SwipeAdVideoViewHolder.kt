/*
 * Shows a video banner card with titles and an optional ad icon, and handles taps on it. Taps on
 * the card and taps passed on by the video view both reach one click handler. That handler reads
 * the bound data from the item view's tag, sends a reacting event, logs an ad click for ad
 * banners, and opens the link. onDataChanged binds the video, corners and texts, and setAsSwipe
 * resizes the card for a swipe row.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.video.view.AutoVideoView
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder as ReactingSender

class SwipeAdVideoViewHolder(
    parent: ViewGroup,
    property: ReactingSender.ViewHolderProperty
) : BaseViewHolder7<ItemSwipeVideoBinding, BannerSwipeRadiusItemUiData>(
    ItemSwipeVideoBinding.inflate(
        parent.getInflater(),
        parent,
        false
    ), property
) {

    private companion object {

        fun onItemClick(holder: SwipeAdVideoViewHolder, view: View) {
            // The data comes from the item view's tag. If the tag is not this type, the click does
            // nothing.
            val data = holder.itemView.tag as? BannerSwipeRadiusItemUiData
            if (data != null) {
                //이벤트로그 호출
                holder.sendReacting("t00001", emptyArray<UnitTextInfo>())
                updateAdvertiseLog(data)
                //링크
                UrlOpener.openUrl(data.origin.lnkdUrl)
            }
        }

        //광고 클릭 로그전송
        fun updateAdvertiseLog(data: BannerSwipeRadiusItemUiData) {
            val ad = data.origin
            // Non-ad banners skip the click log, but onItemClick still opens their link.
            if (!ad.isAdvertise) {
                return
            }
            AdvertiseManager.sendClick(
                data = ad,
                adPosition = ClickType.VIEW,
                displayMall = MallManager.topDisplayMall,
                logData = data.logData
            )
        }

        fun forwardVideoClick(holder: SwipeAdVideoViewHolder, view: AutoVideoView) {
            // Performing the card's click sends video taps through the same listener as card taps,
            // so both log and navigate the same way.
            holder.itemView.performClick()
        }

    }

    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
        m().avvVideo.setVideoListener(property.videoListener)
        m().avvVideo.setClickCallback { forwardVideoClick(this, it) }
    }

    fun setAsSwipe() {
        val layoutParams = itemView.layoutParams
        // The width becomes a fixed 200 converted by toPx, and the horizontal padding is cleared
        // below.
        layoutParams.width = 200.toPx().roundToInt()
        itemView.layoutParams = layoutParams

        itemView.setPadding(0, itemView.paddingTop, 0, itemView.paddingBottom)

        m().tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        m().tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        m().glRight.setGuidelineEnd(8.toPx().roundToInt())
    }

    override fun getVideoView(): AutoVideoView = m().avvVideo

    override fun onDataChanged(data: BannerSwipeRadiusItemUiData, position: Int) {
        val isRound = data.isCornerRound
        m().avvVideo.let {
            // The radius is 8 converted by toPx when rounding is on, or 0 for square corners.
            setRoundCorners(it, if (isRound) 8.toPx() else 0f)
            it.setAspectRatio(data.ratio)
            it.setData(data.videoData, logData)
        }

        // GONE also frees the icon's space in the layout.
        m().ivAdIcon.visibility = if (data.isShowAdIcon) View.VISIBLE else View.GONE
        m().tvMainTitle.text = data.mainTitleTxt
        m().tvSubTitle.text = data.subTitleTxt
    }

}
