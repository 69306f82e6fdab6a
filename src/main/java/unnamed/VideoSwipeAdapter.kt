/*
 * Shows a swipeable row of video cards, each with an optional ranking, badge, product block, title
 * and view count. setData replaces the whole item list and redraws it, and getCurrentList returns
 * that same backing list. Each card's view holder sets up video, click and layout behaviour once
 * in its constructor and fills its views in onDataChanged. A repeat bind and a resume refresh only
 * the live label. Clicks on the video, the bottom area or the card all reach one handler that
 * reads the card's tag, sends a log and opens the item link.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.TSsgLiveSwipe02InnerUiData as LiveSwipeItemUiData
import kotlin.to

class VideoSwipeAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<VideoSwipeAdapter.VideoCardViewHolder, LiveSwipeItemUiData>(property) {
    private val items: ArrayList<LiveSwipeItemUiData> = arrayListOf()

    // 해당 위치 아이템의 로그 데이터
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    override fun getItemCount(): Int {
        val itemCount = items.size
        return itemCount
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoCardViewHolder {
        return VideoCardViewHolder(parent, property)
    }

    override fun onBindHolder(holder: VideoCardViewHolder, position: Int) {}

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<LiveSwipeItemUiData>) {
        // addAll copies the elements into items, so later adds or removals on dataList do not
        // change the adapter's list.
        items.clear()
        items.addAll(dataList)
        // Every item may have changed, so the whole list is refreshed; this is why the lint
        // warning is suppressed.
        notifyDataSetChanged()
    }

    override fun getCurrentList(): ArrayList<LiveSwipeItemUiData> {
        return items
    }

    class VideoCardViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<ItemVideoCardBinding, LiveSwipeItemUiData>(ItemVideoCardBinding.inflate(getInflater(parent), parent, false), property) {
        init {
            binding.avvVideo.let {
                it.addDimmedView()
                it.setVideoListener(property.videoListener)
                // The video view passes its clicks on to the card, so tapping the video runs the
                // card's click handler.
                it.setClickCallback {
                    itemView.performClick()
                }
            }
            binding.lyContent.let {
                setRoundCorners(it, 8.toPx())
            }

            binding.tvStrikeOutPrice.let {
                it.setStrikeThrough()
            }
            binding.sBackPanel.let {
                // The panel height is the estimated heights of title and view count plus their top
                // margins. For example, heights 40 and 20 with margins 8 and 4 give 72. Layout
                // params without margins count as 0.
                it.updateLayoutParams {
                    height = binding.tvTitle.getEstimateHeight() + ((binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                            binding.tvViewCnt.getEstimateHeight() + ((binding.tvViewCnt.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                }
            }
            binding.vBottom.setOnClickListener {
                itemView.performClick()
            }
            itemView.setOnClickListener {
                // The click does nothing unless the tag holds a LiveSwipeItemUiData.
                val item = itemView.tag as? LiveSwipeItemUiData ?: return@setOnClickListener
                sendReacting("t00025")
                UrlOpener.openUrl(item.origin.lnkdUrl, mutableMapOf("thumbnail" to item.origin.imgFileNm))
            }
        }

        override fun onDataChanged(data: LiveSwipeItemUiData, position: Int) {
            binding.vRanking.let {
                val rankingData = data.rankingData
                // The view is hidden when there is no ranking data, so a reused card does not keep
                // an earlier item's ranking.
                if (rankingData != null) {
                    it.setData(rankingData)
                    it.isVisible = true
                } else {
                    it.isVisible = false
                }
            }

            binding.avvVideo.let {
                it.setAspectRatio(data.origin.imgWidth, data.origin.imgHeight)
                it.setData(data.videoData, logData)
            }

            binding.lbBadge.let {
                val ssgLiveBdg = data.origin.ssgLiveBdg
                // The badge shows only when it is present and isValid() returns true.
                if (ssgLiveBdg != null && ssgLiveBdg.isValid()) {
                    binding.lbBadge.setText(ssgLiveBdg)
                    it.isVisible = true
                } else {
                    it.isVisible = false
                }
            }

            val productInfo = data.productInfo
            // Without product info the whole product group is hidden; otherwise the image, name
            // and three price texts are filled.
            if (productInfo != null) {
                binding.gpItem.isVisible = true
                FrescoImageLoader.loadImage(0, binding.sdItem, productInfo.imgUrl, null)
                binding.tvItemNm.text = productInfo.itemNm
                binding.tvStrikeOutPrice.text = productInfo.strikeOutPrice
                binding.tvDispPrice.text = productInfo.dispPrice
                binding.tvDeliveryPrice.text = productInfo.deliveryPrice
            } else {
                binding.gpItem.isVisible = false
            }
            binding.tvTitle.let {
                it.setTextWithVisibility(data.origin.maiTitleNm1)
            }

            binding.tvViewCnt.let {
                it.setTextWithVisibility(data.viewCnt)
            }
            // Playback from the previously bound item is stopped whenever new data is bound.
            getVideoView().stopVideo()
            binding.lbLive.isVisible = data.isLive()
        }
        override fun onDataDuplicated(data: LiveSwipeItemUiData, position: Int) {
            // When the same data is bound again, only the live label is recomputed; the other
            // views keep their content.
            binding.lbLive.isVisible = data.isLive()
        }

        override fun onResumeView() {
            super.onResumeView()
            (itemView.tag as? LiveSwipeItemUiData)?.let {
                binding.lbLive.isVisible = it.isLive()
            }
        }

        override fun getVideoView() = binding.avvVideo
    }
}
