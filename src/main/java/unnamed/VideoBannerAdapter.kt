/*
 * Supplies a RecyclerView with video items. setData replaces the whole list, and onCreateHolder
 * picks one of two holder layouts from the bridge callback's display mall. onBindHolder here does
 * nothing, so the views are filled in each holder's onDataChanged. In both holders a tap on the
 * video is passed on as a click on the item view. A tap on the video or on the card therefore runs
 * the same handler: it sends a reacting log and an ad click report, then opens the item's URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.video.view.AutoVideoView
import unnamed.AccessibilityUtils as AccessibilityUtil

class VideoBannerAdapter(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<RecyclerView.ViewHolder, SsgTvSwipeInnerUiData>(property) {

    /**
     * Hands out the adapter's own list field rather than a new list.
     */
    override fun getCurrentList(): ArrayList<SsgTvSwipeInnerUiData> = items

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    private var items: ArrayList<SsgTvSwipeInnerUiData> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is chosen as each holder is created. A change of display mall therefore
        // reaches only holders created afterwards, not ones already in the pool.
        return if (property.bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            DummyVideoViewHolder(parent, property)
        } else {
            VideoViewHolder(parent, property)
        }
    }

    fun setData(data: SwipeUiData) {
        // Swaps in the new list and redraws every row, because no per-item diff is computed.
        items = data.dataList
        notifyDataSetChanged()
    }

    class VideoViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) : BindingViewHolder2<VideoItemBinding2, SsgTvSwipeInnerUiData>(
        VideoItemBinding2.inflate(getInflater(parent), parent, false),
        property,
    ) {
        init {
            // Listeners are attached once when the holder is created, not on each bind, so
            // recycled holders keep them.
            itemView.setOnClickListener { onItemClick(it) }
            binding2.avvVideo.setVideoListener(property.videoListener)
            binding2.avvVideo.setClickCallback { onVideoClick(it) }
        }

        override fun getVideoView(): AutoVideoView = binding2.avvVideo

        /**
         * The view is hidden when isNoTitle is set or the text is null or empty. For example,
         * isNoTitle false with "" still gives GONE.
         */
        fun setTitleText(tv: TextView, str: String?, isNoTitle: Boolean) {
            when {
                isNoTitle || str.isNullOrEmpty() -> {
                    tv.visibility = View.GONE
                }
                else -> {
                    tv.visibility = View.VISIBLE
                    tv.text = str
                }
            }
        }

        override fun onDataChanged(data: SsgTvSwipeInnerUiData, position: Int) {
            binding2.avvVideo.setData(data.videoData, logData)
            binding2.avvVideo.setAspectRatio(data.ratio)
            // With isNoTitle set, the main title and the tag line are both hidden together.
            setTitleText(binding2.tvMainTitle, data.maiTitleNm, data.isNoTitle)
            setTitleText(binding2.tvSubTitle, data.tagNm, data.isNoTitle)
            binding2.ivAdIcon.visibility = if (data.isAdvertise) View.VISIBLE else View.GONE
        }

        fun onItemClick(view: View) {
            (itemView.tag as? SsgTvSwipeInnerUiData)?.also {
                sendReacting("t00025")
                // This passes the holder's logData, while DummyVideoViewHolder passes the item's
                // own logData.
                AdvertiseManager.sendClick(
                    it.advertiseItem,
                    ClickType.VIEW,
                    MallManager.getTopDisplayMall(),
                    logData,
                )
                UrlOpener.openUrl(it.ssgliveUrl)
            }
        }

        fun onVideoClick(avv: AutoVideoView) {
            // The video tap is routed through the item view's click listener, so it follows the
            // same onItemClick path as a card tap.
            itemView.performClick()
        }
    }

    class DummyVideoViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) : BindingViewHolder2<SwipeInnerItemBinding, SsgTvSwipeInnerUiData>(
        SwipeInnerItemBinding.inflate(getInflater(parent), parent, false),
        property,
    ) {
        init {
            itemView.setOnClickListener { onItemClick(it) }
            binding2.avvVideo.setVideoListener(property.videoListener)
            binding2.avvVideo.setClickCallback { onVideoClick(it) }
        }

        override fun getVideoView(): AutoVideoView = binding2.avvVideo

        override fun onDataChanged(data: SsgTvSwipeInnerUiData, position: Int) {
            binding2.dummy.updateHeight(binding2.tvTitle, binding2.tvTagNm)
            binding2.avvVideo.setData(data.videoData, logData)
            binding2.avvVideo.setAspectRatio(data.ratio)
            // The video view's accessibility description comes from videoReplaceText.
            // VideoViewHolder does not set one.
            AccessibilityUtil.setContentDescription(binding2.avvVideo, data.videoReplaceText)
            // isNoTitle is not consulted here, unlike in VideoViewHolder, so titles depend only on
            // their text.
            binding2.tvTitle.setTextWithVisibility(data.maiTitleNm)
            binding2.tvTagNm.setTextWithVisibility(data.tagNm)
            binding2.ivAdIcon.visibility = if (data.isAdvertise) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        fun onItemClick(view: View) {
            (itemView.tag as? SsgTvSwipeInnerUiData)?.also {
                sendReacting("t00025")
                AdvertiseManager.sendClick(
                    it.advertiseItem,
                    ClickType.VIEW,
                    MallManager.getTopDisplayMall(),
                    it.logData,
                )
                UrlOpener.openUrl(it.ssgliveUrl)
            }
        }

        fun onVideoClick(avv: AutoVideoView) {
            // As in VideoViewHolder, a video tap becomes an item view click.
            itemView.performClick()
        }
    }
}
