package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.minolio.base.data.entity.trip.JourneyInfo

/**
 * Pager of recent flight searches of the trip search form, one page per [JourneyInfo]: route,
 * dates, trip type and passengers. A tap opens the search again; the close button removes it.
 */
class FlightRecentlyAdapter(private val context: Context) : PagerAdapter() {

    private val items = ArrayList<JourneyInfo>()
    private val recentSearchHelper = FlightJourneyManager(context)

    fun setData(itemList: ArrayList<JourneyInfo>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(LayoutIds.pager_item_trip_recently_search, container, false)
        val data = items[position]

        view.setOnClickListener { UrlOpener.openUrl(data.searchUrl) }
        view.findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            recentSearchHelper.deleteFlightRecentlySearch(position)
        }

        view.findViewById<TextView>(ViewIds.tv_dpar).text =
            context.getString(R.string.trip_recently_search_city, data.dparCity, data.dparCode)
        view.findViewById<TextView>(ViewIds.tv_arvl).text =
            context.getString(R.string.trip_recently_search_city, data.arvlCity, data.arvlCode)
        val dateText = view.findViewById<TextView>(ViewIds.tv_date)
        dateText.text = context.getString(R.string.trip_recently_search_dt, data.depDt, data.arrDt)

        val typeText = view.findViewById<TextView>(ViewIds.tv_type)
        val typeImage = view.findViewById<ImageView>(ViewIds.iv_section)
        when (data.selectedType) {
            "RT" -> {
                typeText.text = context.getString(R.string.trip_section_type_rt)
                typeImage.setImageResource(DrawableRes2.tr_ic_section2_gr_14)
            }
            "OW" -> {
                typeText.text = context.getString(R.string.trip_section_type_ow)
                typeImage.setImageResource(DrawableRes2.tr_ic_section1_gr_14)
                dateText.text = data.depDt
            }
            "MT" -> {
                typeText.text = context.getString(R.string.trip_section_type_mt)
                typeImage.setImageResource(DrawableRes2.tr_ic_section3_gr_14)
            }
            else -> typeText.text = ""
        }

        val sb = StringBuilder()
        appendCount(sb, context.getString(R.string.trip_seat_type_adt), data.adtcount)
        appendCount(sb, context.getString(R.string.trip_seat_type_chd), data.chdcount)
        appendCount(sb, context.getString(R.string.trip_seat_type_inf), data.infcount)
        view.findViewById<TextView>(ViewIds.tv_desc).text =
            sb.append(context.getString(R.string.trip_dot)).append(data.cabinclassName.orEmpty()).toString()

        container.addView(view)
        return view
    }

    /** Adds "title count" for a positive count, dot-separated from what is there. */
    private fun appendCount(sb: StringBuilder, title: String, cntStr: String?) {
        val cnt = cntStr?.toIntOrNull() ?: return
        if (cnt <= 0) return
        if (sb.isNotEmpty()) sb.append(context.getString(R.string.trip_dot))
        sb.append(title).append(cntStr)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
