/*
 * Fills the pages of the recent-flight-search pager. TripRecentPagerAdapter drives the pages, and
 * this class supplies each page's search URL, its deletion and its view text. bind writes the
 * route, the date range, the trip-type label and icon, and a passenger and cabin summary into
 * views found by id.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.minolio.base.data.entity.trip.JourneyInfo

/**
 * Pager of recent flight searches of the trip search form, one page per [JourneyInfo]: route,
 * dates, trip type and passengers.
 */
class FlightRecentlyAdapter(context: Context) : TripRecentPagerAdapter<JourneyInfo>(context) {

    /**
     * delete passes the page position to this store unchanged, so the pages must be listed in the
     * store's order.
     */
    private val recentSearchHelper = FlightJourneyManager(context)

    override fun searchUrl(data: JourneyInfo): String? = data.searchUrl

    override fun delete(position: Int) {
        recentSearchHelper.deleteFlightRecentlySearch(position)
    }

    override fun bind(view: View, data: JourneyInfo) {
        view.findViewById<TextView>(ViewIds.tv_dpar).text =
            context.getString(R.string.trip_recently_search_city, data.dparCity, data.dparCode)
        view.findViewById<TextView>(ViewIds.tv_arvl).text =
            context.getString(R.string.trip_recently_search_city, data.arvlCity, data.arvlCode)
        val dateText = view.findViewById<TextView>(ViewIds.tv_date)
        // Shows the departure-to-arrival range by default; the one-way branch below replaces it.
        dateText.text = context.getString(R.string.trip_recently_search_dt, data.depDt, data.arrDt)

        val typeText = view.findViewById<TextView>(ViewIds.tv_type)
        val typeImage = view.findViewById<ImageView>(ViewIds.iv_section)
        // An unknown type only clears the label, and the icon keeps whatever it showed before.
        when (data.selectedType) {
            "RT" -> {
                typeText.text = context.getString(R.string.trip_section_type_rt)
                typeImage.setImageResource(DrawableRes2.tr_ic_section2_gr_14)
            }
            "OW" -> {
                typeText.text = context.getString(R.string.trip_section_type_ow)
                typeImage.setImageResource(DrawableRes2.tr_ic_section1_gr_14)
                // A one-way trip has no return date, so only the departure date is shown.
                dateText.text = data.depDt
            }
            "MT" -> {
                typeText.text = context.getString(R.string.trip_section_type_mt)
                typeImage.setImageResource(DrawableRes2.tr_ic_section3_gr_14)
            }
            else -> typeText.text = ""
        }

        // For example, with counts "2", "0" and "1", the result is adult title 2, dot, infant
        // title 1, dot, cabin name; the zero child count is skipped.
        val sb = StringBuilder()
        appendCount(sb, context.getString(R.string.trip_seat_type_adt), data.adtcount)
        appendCount(sb, context.getString(R.string.trip_seat_type_chd), data.chdcount)
        appendCount(sb, context.getString(R.string.trip_seat_type_inf), data.infcount)
        view.findViewById<TextView>(ViewIds.tv_desc).text =
            sb.append(context.getString(R.string.trip_dot)).append(data.cabinclassName.orEmpty()).toString()
    }

    /** Adds "title count" for a positive count, dot-separated from what is there. */
    private fun appendCount(sb: StringBuilder, title: String, cntStr: String?) {
        // A null or non-numeric count adds nothing.
        val cnt = cntStr?.toIntOrNull() ?: return
        if (cnt <= 0) return
        if (sb.isNotEmpty()) sb.append(context.getString(R.string.trip_dot))
        // Appends the original string rather than the parsed number, so "02" stays "02".
        sb.append(title).append(cntStr)
    }
}
