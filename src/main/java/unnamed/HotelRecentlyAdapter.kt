/*
 * Fills each page of the shared recent-search pager with one hotel search. bind reuses the route
 * layout: it hides the section icon, arrival and type views, then writes the target name, the stay
 * dates and a guest summary into the remaining views. searchUrl and delete give the base class the
 * page's link and its removal.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.minolio.base.data.entity.trip.HotelSearchInfo
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.FilterDetailTabs

/**
 * Pager of recent hotel searches of the trip search form, one page per [HotelSearchInfo]: hotel,
 * stay dates and guests (the route views hidden).
 */
class HotelRecentlyAdapter(context: Context) : TripRecentPagerAdapter<HotelSearchInfo>(context) {

    override fun searchUrl(data: HotelSearchInfo): String? = data.searchUrl

    override fun delete(position: Int) {
        FilterDetailTabs.deleteFlightRecentlySearch(position)
    }

    override fun bind(view: View, data: HotelSearchInfo) {
        view.findViewById<ImageView>(ViewIds.iv_section).visibility = View.GONE
        view.findViewById<TextView>(ViewIds.tv_arvl).visibility = View.GONE
        view.findViewById<TextView>(ViewIds.tv_type).visibility = View.GONE

        view.findViewById<TextView>(ViewIds.tv_dpar).text = data.targetNm.orEmpty()
        view.findViewById<TextView>(ViewIds.tv_date).text = context.getString(
            R.string.trip_recently_search_dt, data.checkInDateStr.orEmpty(), data.checkOutDateStr.orEmpty()
        )
        // Adults "2" and children "1" give the adult text, the dot and then the child text.
        // Children "0" or invalid leave only the adult text. The dot is added only after some
        // earlier text.
        val sb = StringBuilder()
        if (StringUtils.isValid(data.adultQuantity)) {
            sb.append(context.getString(R.string.trip_hotel_adult_count, data.adultQuantity))
        }
        if (StringUtils.isValid(data.childQuantity) && data.childQuantity != "0") {
            if (sb.isNotEmpty()) sb.append(context.getString(R.string.trip_dot))
            sb.append(context.getString(R.string.trip_hotel_child_count, data.childQuantity))
        }
        view.findViewById<TextView>(ViewIds.tv_desc).text = sb.toString()
    }
}
