/*
 * Shows advertisement video cards in a rolling pager and turns a tap on a card into click logging
 * and opening the item's URL. Each bound holder is stored under its real position, so an outside
 * onClicked call reaches the same action as a tap on the card or its video. Item data is read from
 * currentList at the real position. Views are filled in the holder's onDataChanged.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.video.view.AutoVideoView
import unnamed.AdvertiseManager as AdvertiseLogger
import unnamed.GroceryDimensions as GroceryDesign
import unnamed.UrlOpener as UrlLauncher

class AdvertiseAdapter(property: ViewHolderProperty)
    : RollingViewPagerAdapter<AdvertiseAdapter.AdvertiseViewHolder, SsgTvSwipeInnerUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    /**
     * Keyed by real position. A later bind at the same real position replaces the stored holder.
     */
    private val holderMap = mutableMapOf<Int, AdvertiseViewHolder>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns null when safeGet finds no item at the real position.
        return safeGet(currentList, getRealPosition(position))?.logData
    }

    override fun onViewHolderBound(holder: AdvertiseViewHolder, position: Int) {
        holderMap[getRealPosition(position)] = holder
    }

    override fun onBindViewHolder(
        holder: AdvertiseViewHolder,
        data: SsgTvSwipeInnerUiData?,
        position: Int
    ) {
    }

    fun onClicked(realPosition: Int) {
        // Does nothing when no holder was bound at realPosition. The holder only decides whether
        // the call runs, since the data comes from currentList.
        holderMap[realPosition]?.onClickAction(realPosition)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdvertiseViewHolder {
        return AdvertiseViewHolder(parent, property)
    }

    inner class AdvertiseViewHolder(parent: ViewGroup, property: ViewHolderProperty)
        : BaseViewHolder8<VideoCardInnerBinding, SsgTvSwipeInnerUiData>(
        VideoCardInnerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

        private var roundCornerRadius = 0f

        init {
            itemView.setOnClickListener {
                onClickAction(getRealPosition(bindingAdapterPosition))
            }

            with(binding.avvMedia) {
                parentIVideo = this

                videoListener = property.videoListener

                clickCallback = AutoVideoView.ClickCallback {
                    // Forwards video taps to the card's own click listener, so both paths run
                    // onClickAction.
                    itemView.performClick()
                }
            }

            // Read once per holder; onDataChanged picks this value or 0f for each item.
            roundCornerRadius = GroceryDesign.getGroceryRadius4(bridgeCallback)
        }

        fun onClickAction(realPosition: Int) {
            // Sends the reacting log, then the advertise click log with the top display mall, then
            // opens ssgliveUrl. Nothing happens if no item exists at realPosition.
            val videoData = safeGet(currentList, realPosition)
            videoData?.run {
                sendReacting("t00025")

                val mall = MallManager.getTopDisplayMall()
                AdvertiseLogger.sendClick(advertiseItem, ClickType.VIEW, mall, videoData.logData)

                UrlLauncher.openUrl(ssgliveUrl)
            }
        }

        override fun getVideoView(): AutoVideoView {
            return binding.avvMedia
        }

        override fun onDataChanged(data: SsgTvSwipeInnerUiData, position: Int) {
            // Example: when useRounded is false the radius is 0f, so the video keeps square
            // corners.
            setRoundCorners(binding.avvMedia, if (data.useRounded) roundCornerRadius else 0f)

            with(binding.avvMedia) {
                setData(data.videoData, logData)

                aspectRatio = data.ratio
            }
        }
    }
}
