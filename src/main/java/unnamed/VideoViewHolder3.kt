/*
 * Binds a BannerSwipeRadiusItemUiData video banner. Taps on the card and on the video both run
 * itemView's listener. That listener sends a reacting code, reports ad clicks separately, then
 * opens the banner link. setAsSwipe narrows the card and shrinks its text for a swipe row.
 * onDataChanged sets corners, aspect ratio, video data, ad icon and titles.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.video.view.AutoVideoView
import kotlin.math.roundToInt

class VideoViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemVideoBinding, BannerSwipeRadiusItemUiData>(ItemVideoBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        itemView.setOnClickListener {
            val item = itemView.tag as? BannerSwipeRadiusItemUiData ?: return@setOnClickListener

            sendReacting("t00001")

            //상품 광고를 클릭했을 때는 별도로 클릭 광고에 대해 전달해야 한다.
            if (item.origin.isAdvertise) {
                AdvertiseManager.sendClick(item.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), item.logData)
            }

            UrlOpener.openUrl(item.origin.lnkdUrl)
        }
        binding.avvVideo.setVideoListener(property.videoListener)
        // Forwards video taps to the card so both follow one click path.
        binding.avvVideo.setClickCallback { itemView.performClick() }
    }

    /**
     * Nothing in onDataChanged restores the width, horizontal padding or text sizes, so these
     * changes stay on this holder for every later bind.
     */
    fun setAsSwipe() {
        with(itemView) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = UiFormatUtils.toPx(210).roundToInt()
            }
            setPadding(0, paddingTop, 0, paddingBottom)
        }
        binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    override fun onDataChanged(data: BannerSwipeRadiusItemUiData, position: Int) {
        binding.avvVideo.apply {
            // Video corners are 8 dp when the item asks for rounding, else 0.
            setRoundCorners(if (data.isCornerRound) UiFormatUtils.toPx(8) else 0f)
            setAspectRatio(data.ratio)
            setData(data.videoData, logData)
        }
        binding.ivAdIcon.visibility = if (!data.isShowAdIcon) View.GONE else View.VISIBLE
        binding.tvMainTitle.text = data.mainTitleTxt
        binding.tvSubTitle.text = data.subTitleTxt
    }

    override fun getVideoView(): AutoVideoView {
        return binding.avvVideo
    }
}
