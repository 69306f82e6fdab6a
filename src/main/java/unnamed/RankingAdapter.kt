/*
 * Shows LiveSwipeInnerUiData items (aliased RankingItem) in a RecyclerView, each inflated from
 * LiveSwipeItemBinding with a video, ranking view, title, live label, view count and badge.
 * setData hands lists to an AsyncListDiffer, which diffs them off the main thread and notifies
 * this adapter of changes. Item count, the current list and log data are all read from the
 * differ's current list. onBindHolder does nothing; per-item setup lives in the holder's
 * onDataChanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.constants.label.LabelCornerType
import com.video.view.AutoVideoView
import java.util.ArrayList
import java.util.Date
import kotlin.to
import unnamed.StringUtils as PriceFormatUtil
import unnamed.LiveSwipeInnerUiData as RankingItem

@StabilityInferred(parameters = 0)
class RankingAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<RankingAdapter.RankingViewHolder, RankingItem>(property) {
    companion object {
        /**
         * Items match by id, and contents match by ==, so RankingItem's equality decides which
         * matched rows are rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RankingItem>() {
            override fun areItemsTheSame(oldItem: RankingItem, newItem: RankingItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RankingItem, newItem: RankingItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Passing this adapter makes the differ send its update notifications straight to it.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * getOrNull returns null for a position outside the current list instead of throwing.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int) =
        differ.currentList.getOrNull(position)?.logData

    override fun getCurrentList() = differ.currentList

    override fun getItemCount() = differ.currentList.size

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so each change
     * needs a new list, not a mutated one.
     */
    fun setData(dataList: ArrayList<RankingItem>) {
        differ.submitList(dataList)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(parent, property)
    }

    override fun onBindHolder(holder: RankingViewHolder, position: Int) {
        // Do not bind here.
    }

    class RankingViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty
    ) : BaseViewHolder7<LiveSwipeItemBinding, RankingItem>(
        binding = LiveSwipeItemBinding.inflate(parent.inflater, parent, false),
        property = property
    ) {

        init {

            // When p() is non-null, a click sends reaction t00025 only if logData is set, then
            // opens origin.lnkdUrl with origin.imgFileNm as the thumbnail entry.
            itemView.setOnClickListener {
                p()?.apply {
                    if (null != logData) sendReacting(
                        "t00025",
                        arrayOf<UnitTextInfo>()
                    )

                    UrlOpener.openUrl(
                        origin.lnkdUrl,
                        mutableMapOf("thumbnail" to origin.imgFileNm)
                    )
                }
            }

            m().vRanking.initView(bridgeCallback)

            m().avvVideo.setVideoListener(property.videoListener)
            // Taps on the video go through performClick, so they run the item click handler above.
            m().avvVideo.setClickCallback {
                itemView.performClick()
            }
        }

        override fun getVideoView(): AutoVideoView {
            return m().avvVideo
        }

        override fun onDataChanged(data: RankingItem, position: Int) {
            // Dept items get a 0 dp corner radius and, inside the date block, a RECT live label;
            // other items get 8 dp and ROUND_RECT.
            m().clContent.setRadius(DensityUtils.dpToPxInFloat(
                m().clContent.context,
                if (data.isDept) 0 else 8
            ))

            // The ranking view is hidden when rankTxt is null or blank, and setData is called only
            // when rankingData exists.
            m().vRanking.visibility =
                if (data.rankingData?.rankTxt.isNullOrBlank()) View.GONE else View.VISIBLE
            data.rankingData?.let { m().vRanking.setData(it) }

            videoView.setAspectRatio(data.origin.imgWidth, data.origin.imgHeight)
            videoView.setData(data.videoData, logData)

            m().tvTitle.setTextWithVisibility(data.origin.maiTitleNm1)

            m().lcLive.visibility = if (data.isLive) View.VISIBLE else View.GONE
            // Made visible here first; when both dates are set, the block below may hide it again.
            m().tvViewCount.visibility = View.VISIBLE

            val current = Date(System.currentTimeMillis())

            if (null != data.startDate && null != data.endDate) {
                m().lcLive.cornerType =
                    if (data.isDept) LabelCornerType.RECT
                    else LabelCornerType.ROUND_RECT

                val viewCount = data.viewCnt

                // The count shows only for a non-empty viewCnt after endDate has passed, formatted
                // by convertCommaString; before endDate, or when empty, the view is hidden.
                if (viewCount.isNotEmpty() && data.endDate!! < current)
                    m().tvViewCount.setTextWithVisibility(
                        PriceFormatUtil.convertCommaString(viewCount)
                    )
                else
                    m().tvViewCount.visibility = View.GONE
            }

            setBadgeText(data.origin.ssgLiveBdg)

            // Every rebind ends with stopVideo, leaving the newly bound video stopped.
            videoView.stopVideo()
        }

        private fun setBadgeText(badgeText: String?) {
            if (PriceFormatUtil.isValid(badgeText)) {
                m().lcBadge.visibility = View.VISIBLE
                m().lcBadge.setText(badgeText)
            } else {
                m().lcBadge.visibility = View.GONE
            }
        }
    }
}
