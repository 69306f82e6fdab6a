/*
 * Shows a horizontal banner pager whose host area takes the aspect ratio of the first banner's
 * image. The layout is inflated and the single adapter is attached once in init. setData sizes the
 * pager host from the first item, gives the whole list to the adapter and returns to page 0.
 * setTopSpace and setBottomSpace size the spacer views above and below.
 */
package com.minolio.feature.nontemplate.trip.abcmm.unit.banner.linebanner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.banner.data.entity.BannerList
import kotlin.math.roundToInt
import unnamed.BannerPagerAdapter2
import unnamed.PagerBannerListBinding
import unnamed.UnitTextCallback
import unnamed.getInflater
import unnamed.isValid
import unnamed.safeGet
import unnamed.toPx

class TripPagerBannerListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PagerBannerListBinding = PagerBannerListBinding.inflate(getInflater(this), this, true)

    val vBinding get() = binding

    private val bannerAdapter = BannerPagerAdapter2(context)

    init {
        val pagerBanner = binding.pagerBanner
        // The 10 dp gap between pages is converted to pixels and rounded to a whole pixel.
        pagerBanner.pageMargin = 10.toPx().roundToInt()
        pagerBanner.adapter = bannerAdapter
    }

    fun setTopSpace(dp: Int) {
        val layoutParams = binding.spaceTop.layoutParams as LayoutParams
        // The dp value is converted to pixels and rounded, then written into the spacer's existing
        // params object.
        layoutParams.height = dp.toPx().roundToInt()
    }

    fun setBottomSpace(dp: Int) {
        val layoutParams = binding.spaceBottom.layoutParams as LayoutParams
        layoutParams.height = dp.toPx().roundToInt()
    }

    private fun calculateRatio(imgWidth: String, imgHeight: String): Float {
        // Either size counting as invalid, or being the literal "0", gives a fixed 4.29
        // width-to-height ratio, so the division never runs on a zero string. For example, "858"
        // and "200" give 4.29.
        if (!imgWidth.isValid() || "0" == imgWidth || !imgHeight.isValid() || "0" == imgHeight) {
            return 4.29F
        }
        return imgWidth.toFloat() / imgHeight.toFloat()
    }

    fun setData(banrList: ArrayList<BannerList>, sendReactingLogData: UnitTextCallback) {
        // An empty list leaves the ratio, the adapter data and the current page as they were.
        if (banrList.isNotEmpty()) {
            val params = binding.pagerHost.layoutParams as LayoutParams
            // Only the first banner's sizes set the ratio for every page, and a missing first item
            // passes "" for both sizes, which takes the fallback. ConstraintLayout reads the
            // resulting float string, such as "4.29", as width divided by height.
            params.dimensionRatio = calculateRatio(banrList.safeGet(0)?.imgWidth ?: "", banrList.safeGet(0)?.imgHeight ?: "").toString()

            bannerAdapter.setData(banrList, sendReactingLogData)

            // The pager goes back to the first page after each new list.
            binding.pagerBanner.currentItem = 0
        }
    }

}
