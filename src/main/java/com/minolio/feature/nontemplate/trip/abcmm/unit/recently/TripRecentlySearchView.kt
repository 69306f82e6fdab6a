/*
 * Shows a horizontally paged banner of recent searches and picks one of two pager adapters by the
 * runtime type of the first element of an untyped list. setData hides both the pager and the top
 * spacer when there is nothing to show. Otherwise it attaches the matching adapter, hands it the
 * list, shows the pager and moves to the requested page. setClickLogData only reaches the
 * recent-search adapter, so click logging applies to lists that start with a FlightJourneyInfo.
 */
package com.minolio.feature.nontemplate.trip.abcmm.unit.recently

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.minolio.feature.flight.data.entity.FlightJourneyInfo
import kotlin.math.roundToInt
import unnamed.OtherSearchPagerAdapter
import unnamed.RecentSearchPagerAdapter
import unnamed.TripRecentlySearchBinding
import unnamed.UnitTextCallback
import unnamed.inflater
import unnamed.toPx
import androidx.constraintlayout.widget.ConstraintLayout

class TripRecentlySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val vBinding = TripRecentlySearchBinding.inflate(inflater, this, true)
    /**
     * Both adapters are created once per view and reused across setData calls, and only one is
     * attached to the pager at a time.
     */
    private val recentAdapter = RecentSearchPagerAdapter(context)
    private val otherAdapter = OtherSearchPagerAdapter(context)

    init {
        // Gap between pages, 10 passed through toPx and rounded to whole pixels.
        vBinding.pagerBanner.pageMargin = 10.toPx().roundToInt()
    }

    fun setClickLogData(tripLogData: UnitTextCallback) {
        recentAdapter.clickLogData = tripLogData
    }


    /**
     * The kind of list is decided only by its first element, and scrollIndex is passed straight to
     * setCurrentItem with smooth scrolling.
     */
    fun setData(recentlyData: ArrayList<*>?, scrollIndex: Int) {
        //최초값 나와있는 데이터  있으면 보여줌.
        val firstItem = recentlyData?.firstOrNull()
        // firstOrNull returns null both for an empty list and for a list whose first element is
        // null, so both cases hide the section just as a null list does.
        if (recentlyData == null || firstItem == null) {
            vBinding.pagerBanner.visibility = View.GONE
            vBinding.spaceTop.visibility = View.GONE
            return
        }

        when (firstItem) {
            is FlightJourneyInfo -> {
                if (recentlyData.size > 0) {
                    // The adapter is reassigned on every call, so switching between the two kinds
                    // of list swaps adapters on the same pager.
                    this.vBinding.pagerBanner.adapter = recentAdapter
                    recentAdapter.setData(recentlyData)
                    this.vBinding.pagerBanner.visibility = View.VISIBLE
                    this.vBinding.spaceTop.visibility = View.GONE
                    this.vBinding.pagerBanner.setCurrentItem(scrollIndex, true)
                } else {
                    this.vBinding.pagerBanner.visibility = View.GONE
                    this.vBinding.spaceTop.visibility = View.GONE
                    return
                }
            }

            else -> {
                if (recentlyData.size > 0) {
                    this.vBinding.pagerBanner.adapter = otherAdapter
                    otherAdapter.setData(recentlyData)
                    this.vBinding.pagerBanner.visibility = View.VISIBLE
                    // Unlike the FlightJourneyInfo branch, this branch shows the top spacer.
                    this.vBinding.spaceTop.visibility = View.VISIBLE
                    this.vBinding.pagerBanner.setCurrentItem(scrollIndex, true)
                } else {
                    this.vBinding.pagerBanner.visibility = View.GONE
                    this.vBinding.spaceTop.visibility = View.GONE
                    return
                }
            }
        }
    }

}
