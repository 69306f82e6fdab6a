/*
 * Shows a looping pager of product items in a list row, with a scroll progress view. The current
 * page lives in the row's ProductCarouselData, reached through itemView.tag: each page selection
 * and each detach write it, and each attach jumps back to it without animation. This keeps the
 * page across view recycling. Pause and resume are passed on to the pager.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

class ProductCarouselViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<ProductCarouselPagerBinding, ProductCarouselData>(
    ProductCarouselPagerBinding.inflate(parent.inflater, parent, false),
    property
) {

    private val productAdapter: ProductAdAdapter = ProductAdAdapter(property)

    init {
        with(binding.vpProducts) {
            setAdapter(productAdapter, bridgeCallback)
            setUseInfiniteScroll(true)
            setOffscreenPageLimit(1)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    (itemView.tag as? ProductCarouselData)?.apply {
                        // A tag that is missing or of another type is ignored, so nothing is
                        // saved.
                        selectedPosition = position
                    }
                }
            })

            ViewAccessibilityHelper.removeViewPagerAccessibility(viewPager)
        }

        ScrollProgressBinder(
            binding.vpProducts, binding.vProgress, false
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (itemView.tag as? ProductCarouselData)?.also { data ->
            LogUtil.d("onAttachedToWindow")
            binding.vpProducts.setCurrentItem(data.selectedPosition, false)
        }
    }

    override fun onDetachedFromWindow() {
        (itemView.tag as? ProductCarouselData)?.also { data ->
            data.selectedPosition = binding.vpProducts.getRealCurrentItem()
        }
        super.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.vpProducts.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.vpProducts.onResumeView()
    }

    override fun onDataChanged(data: ProductCarouselData, position: Int) {
        // The list is copied, so later changes to data.dataList do not reach the adapter's list.
        productAdapter.setData(ArrayList(data.dataList))
        binding.vProgress.isVisible = data.isProgressVisible
    }
}
