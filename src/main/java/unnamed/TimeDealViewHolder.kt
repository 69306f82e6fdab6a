/*
 * Shows time deal items in a rolling ViewPager2 carousel. The centered page is full size, and its
 * neighbours shrink, slide inward and fade so that they peek in at the sides. Init works out all
 * sizes once, in dp, from dimension resources and the screen width. It then fixes the pager
 * height, sets up rolling, and adds a page callback that forwards scroll state to the video
 * listener and prefetches images two pages ahead. onDataChanged only passes the list to the
 * adapter built in init and picks the rolling mode.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.viewpager2.GlobalRollingViewPager
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityUtil

class TimeDealViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<TimedealItemBinding2, TimedealItemUiData2>(
    TimedealItemBinding2.inflate(parent.getInflater(), parent, false),
    property
) {

    private val adapter: ReactingAdapter2
    private val currentMargin: Float
    private val nextMargin: Float
    private val pageWidth: Int
    private val wingRatio: Float

    init {
        adapter = ReactingAdapter2(property)
        currentMargin = itemView.context.resources.getRawDimension(DimensionIds.t_pm_timedeal_current_margin)
        nextMargin = itemView.context.resources.getRawDimension(DimensionIds.t_pm_timedeal_next_margin)
        // Example: with a 360 dp screen and a 20 dp margin, (360 − 40) × 4 / 3 = 426.67, which
        // rounds to 427 dp. That value becomes the pager height below.
        pageWidth = ((ScreenDensity.screenWidthDp - currentMargin * 2) * 4 / 3f).roundToInt()
        // This is the wing bottom margin as a fraction of pageWidth. For example, a 42.7 dp margin
        // over 427 gives 0.1, which the transformer uses for shrinking side pages.
        wingRatio = itemView.context.resources.getRawDimension(DimensionIds.t_pm_timedeal_wing_bottom_margin) / pageWidth

        binding.apply {
            rvPager.layoutParams = (rvPager.layoutParams as ViewGroup.LayoutParams).apply {
                height = DensityUtils.dpToPx(itemView.context, pageWidth)
            }

            // Keeping three pages laid out on each side lets the transformer draw the neighbouring
            // pages that peek in.
            rvPager.offscreenPageLimit = 3
            rvPager.setRollingDuration(400)
            rvPager.setRollingInterval(2200)
            rvPager.setAdapter(adapter, property.bridgeCallback)
            rvPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    property.videoListener.onScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    // The pager position is mapped through getRealPosition before the adapter list
                    // is indexed. The size check keeps forcePosition + 2 inside the list, and
                    // there is no wrap-around, so the last two items prefetch nothing.
                    val forcePosition = rvPager.getRealPosition(position)
                    // Prefetch the image two pages ahead
                    if (adapter.currentList.size > 2 && adapter.currentList.size > forcePosition + 2) {
                        (adapter.getCurrentItemData(forcePosition + 2) as TimedealItemUiData?)
                            ?.imageData?.imageUrl?.let { imageUrl ->
                            ProductImageBinder.prefetch(imageUrl, 200)
                        }
                    }
                }
            })
            rvPager.setPageTransformer { page: View, offset: Float ->
                val topArea = page.findViewById<ConstraintLayout>(ViewIds.clTopArea)
                val bottomArea = page.findViewById<ConstraintLayout>(ViewIds.clBottomArea)
                val image = page.findViewById<SimpleDraweeView>(ViewIds.sdvImage)
                val badge = page.findViewById<ConstraintLayout>(ViewIds.llBadge)

                // At offset 0, scale and alpha are both 1. At offset ±1 with wingRatio 0.1, scale
                // is 0.9 and alpha is 0. At ±0.5, scale is 0.95 and alpha is 0.5.
                val scale = 1 - wingRatio * abs(offset)
                val alpha = 1 - abs(offset)

                page.apply {
                    scaleY = scale
                    // Each unit of offset pulls the page toward the centre by currentMargin +
                    // nextMargin, converted to px, so side pages overlap into view.
                    translationX = toPx(-currentMargin - nextMargin) * offset
                    // At offset ±1, this lifts the page by half of pageWidth × wingRatio, which is
                    // about half the wing bottom margin.
                    translationY = toPx(-(pageWidth * wingRatio) / 2) * abs(offset)
                }
                // The page shrinks only vertically, but the image shrinks on both axes so it keeps
                // its proportions.
                image.apply {
                    scaleX = scale
                    scaleY = scale
                }
                topArea.alpha = alpha
                bottomArea.alpha = alpha
                image.alpha = alpha
                badge.alpha = alpha

                // Only a page that has settled exactly at the centre stays in the accessibility
                // tree and gets a focus event. Pages mid-swipe are hidden from it.
                if (offset == 0f) {
                    page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    page.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else {
                    page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
            AccessibilityUtil.removeViewPagerAccessibility(rvPager.viewPager)
        }
    }

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager {
        return binding.rvPager
    }

    private fun toPx(dp: Float): Float {
        return DensityUtils.dpToPxInFloat(itemView.context, dp)
    }

    override fun onDataChanged(data: TimedealItemUiData2, position: Int) {
        adapter.setData(data.uiDataList, logData)

        // The mode is recomputed on every bind because the list size can change. An empty list
        // also gets mode 1.
        binding.rvPager.setRollingMode(if (data.uiDataList.size == 1) 0 else {
            1
        })
    }
}
