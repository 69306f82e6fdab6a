/*
 * A feed holder that shows one banner, video or image, with a blurred info area over its bottom,
 * titles, and a horizontal product list below. The constructor wires the video listener, click,
 * blur and product list once. onDataChanged sets the per-banner state and, 50ms later, sets the
 * banner's bottom offset from the info area's height. useRoundedInSsg is stored on each bind and
 * read later by both that delayed update and the inner product adapter.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import kotlin.math.roundToInt
import unnamed.TPMTogetherItem2InnerUiData as TpmTogetherItem2InnerUiData

class Together2BrUiItem(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<FeedBlurBinding, TogetherBannerUiData>(
    FeedBlurBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    /**
     * ProductAdapter and updateLayoutOffset read this when they run, so onDataChanged sets it
     * before it fills the product list and posts the offset update.
     */
    private var useRoundedInSsg: Boolean = false
    private val productAdapter: ProductAdapter

    init {
        // 109dp converted to pixels and rounded, then passed on to BaseListAdapter.
        val size = 109.toPx().roundToInt()

        productAdapter = ProductAdapter(property, size)

        binding.run {
            avvBanner.setVideoListener(property.videoListener)
        }

        // A tap anywhere on the item sends the t00001 log and opens the banner link; before any
        // data is bound, a tap does nothing.
        itemView.setOnClickListener { _ ->
            openBannerLink()
        }

        binding.run {
            vBlur.setupWith(layoutBlurSetUp).setBlurRadius(20f)

            rvProdItem.layoutManager = LinearLayoutManager(rvProdItem.context, LinearLayoutManager.HORIZONTAL, false)
            rvProdItem.addItemDecoration(SpacingItemDecoration2(
                20,
                GroceryDimensions.getUnitGapRawDimension(property.bridgeCallback).roundToInt()
            ))
            rvProdItem.adapter = productAdapter
        }
    }

    private fun openBannerLink() {
        boundData?.let {
            sendReacting("t00001")
            UrlOpener.openUrl(it.banrItemLnkdUrl)
        }
    }

    /**
     * The height is 0 before the info area is laid out, so it is measured instead. Rounded mode
     * adds 6dp to the bottom and passes 6dp as the first argument: at density 3, a 120px info area
     * gives 18 and 138.
     */
    private fun updateLayoutOffset(layoutBinding: FeedBlurBinding, holder: Together2BrUiItem) {
        var offsetBottom = layoutBinding.layoutInfoArea.height
        if (offsetBottom == 0){ // Todo GONE 일때
            offsetBottom = ViewMeasureUtils.getHeight(layoutBinding.layoutInfoArea)
        }

        var roundedCorner = 0
        if (holder.useRoundedInSsg) {
            roundedCorner = 6.toPx().roundToInt()
            offsetBottom += 6.toPx().roundToInt()
        }
        layoutBinding.avvBanner.setOffset(roundedCorner,0, 0, offsetBottom)
    }

    private fun applyTextColor(colrCdVal: Int) {
        binding.run {
            tvMainTitleNm1.setTextColor(colrCdVal)
            tvSubTitleNm1.setTextColor(colrCdVal)
        }
    }

    override fun getVideoView(): View {
        return binding.avvBanner
    }

    override fun onDataChanged(data: TogetherBannerUiData, position: Int) {
        val layoutBinding = binding

        // Only one backdrop shows: the blur when there is no valid video URL, the plain video
        // background otherwise.
        val isVideoValid = data.videoData.videoUrl.isValid()
        layoutBinding.vBlur.visibility = if (!isVideoValid) View.VISIBLE else View.GONE
        layoutBinding.vOnlyVodBg.visibility = if (isVideoValid) View.VISIBLE else View.GONE

        useRoundedInSsg = data.useRoundedInSsg

        // Both branches set the corners, since holders are reused and a rounded banner's corners
        // would otherwise carry over.
        if(useRoundedInSsg) {
            layoutBinding.avvBanner.setRoundCorners( 4.toPx())
            layoutBinding.vBlur.setRoundCorners( 4.toPx(), Gravity.BOTTOM)
        } else {
            layoutBinding.avvBanner.setRoundCorners(0f)
            layoutBinding.vBlur.setRoundCorners(0f)
        }

        layoutBinding.avvBanner.setData(data.videoData, logData)

        AccessibilityUtils.setContentDescription(layoutBinding.avvBanner, data.banrRplcTextNm)

        layoutBinding.advIcon.visibility = if (data.isAdvert) View.VISIBLE else View.GONE

        layoutBinding.tvMainTitleNm1.setTextWithVisibility(data.banrItemMainTitleNm1)
        layoutBinding.tvSubTitleNm1.setTextWithVisibility(data.banrItemSubTitleNm1)

        applyTextColor(data.textColrCdVal)

        productAdapter.setDataAndLogData(data.itemList, logData)

        val holder = this
        // The delay gives the info area time to lay out its new titles before the height is read.
        // If the holder is bound again first, the update reads the newer height and flag.
        layoutBinding.layoutInfoArea.postDelayed({ updateLayoutOffset(layoutBinding, holder) }, 50)

    }

    inner class ProductAdapter(
        property: ViewHolderProperty,
        roundToInt: Int
    ) : BaseListAdapter<ProductViewHolder, TpmTogetherItem2InnerUiData>(
        property,
        roundToInt
    ) {

        override fun onCreateInnerHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(parent, property)
        }

        override fun onViewHolderBound(holder: ProductViewHolder, position: Int) {
            // Each product's corners follow the banner's flag as it stands when the product is
            // bound.
            holder.setRoundCorner(useRoundedInSsg)
        }

        override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
            val item = getItem(position)
            // The log data comes from the item itself; null when getItem returns null for the
            // position.
            return item?.logData
        }
    }
}
