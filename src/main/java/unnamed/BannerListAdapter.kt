/*
 * Shows live-notification banner items in a RecyclerView and picks one of two holder types for
 * each item from its playAnim flag. Each holder fills itself from the item in
 * BannerViewHolder.onDataChanged. setData stores the list, the log data and a content width of
 * 240dp, then redraws every row. getItemCount, getCurrentList, getItemViewType and getLogDataAt
 * all read the same dataList, so assigning it directly does not tell the RecyclerView. Clicks
 * inside a holder read the holder's current item, send a reacting log and open a link.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData

import java.util.ArrayList

import kotlin.math.roundToInt

import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.DensityUtils.dpToPxInFloat as dpToPx
import unnamed.StringUtils.isValid

class BannerListAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<BannerListAdapter.BannerViewHolder, LiveNotiScrollContentUiData>(property) {

    companion object{
        /**
         * View type codes: getItemViewType returns them and onCreateHolder reads them back.
         */
        const val VIEW_NORMAL = 0
        const val VIEW_ANIM = 1
    }

    /**
     * setData replaces this list by reference without copying it, so later changes the caller
     * makes show up here without any notify call.
     */
    var dataList: ArrayList<LiveNotiScrollContentUiData> = arrayListOf()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Only VIEW_ANIM builds the animated holder; every other value, VIEW_NORMAL included,
        // builds the plain one.
        return if(VIEW_ANIM == viewType) {
            LiveNotiAnimator(parent, property)
        } else {
            LiveNotiViewHolder(parent, property)
        }
    }

    override fun onBindHolder(holder: BannerViewHolder, position: Int) {}

    override fun getCurrentList(): ArrayList<LiveNotiScrollContentUiData> {
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A playAnim item maps to VIEW_ANIM (1); a position for which safeGet yields no item falls
        // back to VIEW_NORMAL (0).
        return dataList.safeGet(position)?.run {
            if(playAnim) VIEW_ANIM else VIEW_NORMAL
        } ?: VIEW_NORMAL
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns null when the position has no item.
        return dataList.safeGet(position)?.logData
    }

    open class BannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder8<LiveNotiScrollItemBinding, LiveNotiScrollContentUiData>(
            LiveNotiScrollItemBinding.inflate(getInflater(parent), parent, false), property
        ) {

        /**
         * Rounded to whole pixels; onDataChanged applies it to the left and right of non-scroll
         * items only.
         */
        private val sidePadding: Int = UnitSetResolver.getUnitDimension(property.bridgeCallback).roundToInt()

        /**
         * Both branches set padding, image ratio, title size and guideline, because holders are
         * recycled and a row that showed a scroll item must be reset. Scroll items get no side
         * padding, a square image, 13sp text and an 8dp guideline; other items get sidePadding, a
         * 5:3 image, 14sp text and 40dp.
         */
        override fun onDataChanged(data: LiveNotiScrollContentUiData, position: Int) {
            itemView.setPadding(
                if(data.isScroll) 0 else sidePadding,
                itemView.paddingTop,
                if(data.isScroll) 0 else sidePadding,
                itemView.paddingBottom
            )
            if(data.isScroll) {
                binding.sdvBannerImage.run {
                    // Assigning layoutParams again makes the view lay out with the new ratio; the
                    // cast needs a ConstraintLayout parent.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "H,1:1"
                    }
                }
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                binding.glRight.setGuidelineEnd(dpToPx(binding.glRight.context, 8f).roundToInt())
            } else {
                binding.sdvBannerImage.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "H,5:3"
                    }
                }
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.glRight.setGuidelineEnd(dpToPx(binding.glRight.context, 40f).roundToInt())
            }
            // category
            val validCategory = isValid(data.categoryLabel)
            // The label text is set even when the chip is hidden.
            binding.lcCategory.isVisible = validCategory
            binding.lcCategory.setText(data.categoryLabel)

            // banner image
            ProductImageBinder.setStoreImageData(binding.sdvBannerImage, data.bannerImageData, imageViewType = 200)

            // rep product
            val repItemExist = isValid(data.repItemName)
            // The six representative-item views are shown or hidden together, but their content is
            // filled only when a name exists.
            binding.ivShadow.isVisible = repItemExist
            binding.sdvRepItemImage.isVisible = repItemExist
            binding.ivHighlight.isVisible = repItemExist
            binding.tvRepItemName.isVisible = repItemExist
            binding.tvRepItemStrikePrice.isVisible = repItemExist
            binding.tvRepItemDispPrice.isVisible = repItemExist
            if(repItemExist) {
                ProductImageBinder.setStoreImageData(binding.sdvRepItemImage, data.itemImageData, imageViewType = 700)
                binding.tvRepItemName.text = data.repItemName
                binding.tvRepItemStrikePrice.setTextWithVisibility(data.repItemStrikePrice)
                binding.tvRepItemDispPrice.setTextWithVisibility(data.repItemDispPrice)
            }

            // live noti
            binding.tvLiveNoti.isSelected = data.isLiveYn
            binding.tvLiveNoti.text = data.noticeDate
            // The alarm button appears only while the item is not live.
            binding.bcAlarm.isVisible = data.isLiveYn.not()

            // main title
            binding.tvMainTitle.text = data.mainTitle

            // delivery price
            if(isValid(data.deliveryPrice)) {
                binding.lcDelivery.isVisible = true
                binding.lcDelivery.setText(data.deliveryPrice)
            } else {
                binding.lcDelivery.isVisible = false
            }

            // The six fields are joined with no separator into one spoken description.
            AccessibilityUtils.setContentDescription(
                itemView,
                data.categoryLabel +
                            data.repItemName +
                            data.repItemDispPrice +
                            data.mainTitle +
                            data.noticeDate+
                            data.deliveryPrice
            )
        }

        /**
         * Runs once per holder. The listeners read currentData at click time, so they follow
         * whichever item is bound at that moment, and a click with no item does nothing.
         */
        init {
            binding.tvRepItemStrikePrice.setStrikeThrough()
            itemView.setOnClickListener {
                currentData?.let { item ->
                    sendReacting("t00025")
                    // Animated items open playerLinkUrl; all others open detailLinkUrl.
                    UrlOpener.openUrl(if(item.playAnim) item.playerLinkUrl else item.detailLinkUrl)
                }
            }
            binding.bcAlarm.setOnClickListener {
                currentData?.let { item ->
                    sendReacting("t00109")
                    UrlOpener.openUrl(item.noticeUrl)
                }
            }
            setupShadow()
        }

        private fun setupShadow() {
            // Blurs the shadow view against the root view with a radius of 7.
            binding.ivShadow.setupWith(binding.root).setBlurRadius(7f)
        }
    }

    /**
     * The 240dp width is converted to pixels and rounded; at a density of 3.0 it becomes 720.
     * notifyDataSetChanged then rebinds every row.
     */
    fun setData(dataList: ArrayList<LiveNotiScrollContentUiData>, logData: ReactingLogData?, context: Context) {
        val itemWidth = dpToPx(context, 240f)
        contentWidth = itemWidth.roundToInt()
        this.logData = logData
        this.dataList = dataList
        notifyDataSetChanged()
    }
}
