/*
 * Shows a banner card with a video or a blurred background, titles, an ad icon and a horizontal
 * row of product cards. onDataChanged drives the binding: it picks the background, sets corner
 * rounding, passes video and log data to the banner view, fills the titles and replaces the inner
 * product list. After a short delay it offsets the video by the info area's height. The
 * removeRoundedCorners flag written there is read by the inner adapter whenever it binds a card,
 * so banner and cards share one rounding choice. A click on the card sends a reacting event and
 * opens the banner link.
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
import unnamed.TPMTogetherItem2InnerUiData as ProductItemUiData
import unnamed.BaseListAdapter as InnerHolderAdapter
import unnamed.ProductViewHolder as ProductItemHolder
import unnamed.ViewUtils.getHeight

class BannerHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<ProdBlurItemBinding, TogetherBannerUiData>(
    ProdBlurItemBinding.inflate(getInflater(parent), parent, false),
    property
) {

    private var removeRoundedCorners = false  // 카드 라운드 제거 여부
    /**
     * The callbacks below read removeRoundedCorners at bind time, so a card picks up a new value
     * only when it is bound again.
     */
    private val productAdapter = object : InnerHolderAdapter<ProductItemHolder, ProductItemUiData>(property, 109.toPx().roundToInt()) {
        // Log data comes from the item at that position, or null when getItem yields none.
        override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
            return getItem(position)?.logData
        }

        override fun onCreateInnerHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
            return ProductItemHolder(parent, property)
        }

        override fun onViewHolderBound(holder: ProductItemHolder, position: Int) {
            holder.setRoundCorner(!removeRoundedCorners)
        }
    }


    init {
        val binding = binding2
        binding.avvBanner.setVideoListener(property.videoListener)

        itemView.setOnClickListener(this::onItemClick)

        // The blur view samples layoutBlurSetUp with radius 20.
        binding.vBlur.setupWith(binding2.layoutBlurSetUp).setBlurRadius(20f)

        with(binding.rvProdItem) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Spacing uses 20 and the unit gap from GroceryDimensions, rounded to whole pixels.
            addItemDecoration(SpacingItemDecoration2(20,
                GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()
            ))
            adapter = productAdapter
        }

    }

    private fun onItemClick(view: View) {
        openBannerLink()
    }


    /* *
    * 메소드 설명 : 배너 링크 열기
    * */
    fun openBannerLink() {
        // Does nothing before any data is bound; the event is sent before the URL is opened.
        boundData?.let {
            sendReacting("t00001")
            UrlOpener.openUrl(it.banrItemLnkdUrl)
        }

    }

    /* *
     * 메소드 설명 : 배너 Title 컬러를 설정한다.
     * */
    private fun setTitleColor(colrCdVal: Int) {
        binding2.let { binding ->
            binding.tvMainTitleNm1.setTextColor(colrCdVal)
            binding.tvSubTitleNm1.setTextColor(colrCdVal)
        }
    }

    override fun getVideoView(): View {
        return binding2.avvBanner
    }

    override fun onDataChanged(data: TogetherBannerUiData, position: Int) {
        binding2.let{binding->
            val isVideoExists = data.videoData.videoUrl.isValid()
            // Exactly one background shows: the plain video background when the video URL is
            // valid, otherwise the blur.
            binding.vBlur.visibility = if (isVideoExists) View.GONE else View.VISIBLE
            binding.vOnlyVodBg.visibility = if (isVideoExists) View.VISIBLE else View.GONE

            removeRoundedCorners = data.removeRoundedInEm
            // With the flag set, banner and blur corners are 0; otherwise both use 4dp, the blur
            // with Gravity.BOTTOM.
            if (removeRoundedCorners) {
                binding.avvBanner.setRoundCorners(0.0f)
                binding.vBlur.setRoundCorners(0.0f)
            } else {
                binding.avvBanner.setRoundCorners(4.toPx())
                binding.vBlur.setRoundCorners(4.toPx(), Gravity.BOTTOM)
            }

            binding.avvBanner.setData(data.videoData, logData)
            AccessibilityUtils.setContentDescription(binding.avvBanner, data.banrRplcTextNm)

            binding.advIcon.visibility = if(data.isAdvert) View.VISIBLE else View.GONE

            binding.tvMainTitleNm1.setTextWithVisibility(data.banrItemMainTitleNm1)
            binding.tvSubTitleNm1.setTextWithVisibility(data.banrItemSubTitleNm1)

            setTitleColor(data.textColrCdVal)
            // Runs after removeRoundedCorners is updated, so cards bound from this list see the
            // current flag.
            productAdapter.setDataAndLogData(data.itemList, logData)

            // The 50 ms delay gives the info area a chance to lay out the titles set above before
            // its height is read.
            binding.layoutInfoArea.postDelayed({
                adjustInfoOffset(binding)
            }, 50)
        }
    }

    /* *
     * 메소드 설명 : layoutInfoArea 높이를 기준으로 비디오 offset 을 설정한다.
     * */
    private fun adjustInfoOffset(binding : ProdBlurItemBinding) {
        val topOffset = 6.toPx().roundToInt()
        // A height of 0 means not yet laid out, so getHeight measures it. For example, a height of
        // 120 px with 6dp at 18 px gives a top offset of 18 and a bottom offset of 138.
        val bottomOffset = if(binding.layoutInfoArea.height == 0) getHeight(binding.layoutInfoArea) else binding.layoutInfoArea.height
        binding.avvBanner.setOffset(topOffset, 0, 0,
            bottomOffset + 6.toPx().roundToInt())
    }

}
