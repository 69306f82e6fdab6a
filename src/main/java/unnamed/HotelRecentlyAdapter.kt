package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.minolio.base.data.entity.trip.HotelSearchInfo
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.FilterDetailTabs

/**
 * Pager of recent hotel searches of the trip search form, one page per [HotelSearchInfo]: hotel,
 * stay dates and guests on the recent search page layout (the route views hidden). A tap opens the
 * search again; the close button removes it.
 */
class HotelRecentlyAdapter(private val context: Context) : PagerAdapter() {

    private val items = ArrayList<HotelSearchInfo>()

    fun setData(itemList: ArrayList<HotelSearchInfo>) {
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
            FilterDetailTabs.deleteFlightRecentlySearch(position)
        }

        view.findViewById<ImageView>(ViewIds.iv_section).visibility = View.GONE
        view.findViewById<TextView>(ViewIds.tv_arvl).visibility = View.GONE
        view.findViewById<TextView>(ViewIds.tv_type).visibility = View.GONE

        view.findViewById<TextView>(ViewIds.tv_dpar).text = data.targetNm.orEmpty()
        view.findViewById<TextView>(ViewIds.tv_date).text = context.getString(
            R.string.trip_recently_search_dt, data.checkInDateStr.orEmpty(), data.checkOutDateStr.orEmpty()
        )
        val sb = StringBuilder()
        if (StringUtils.isValid(data.adultQuantity)) {
            sb.append(context.getString(R.string.trip_hotel_adult_count, data.adultQuantity))
        }
        if (StringUtils.isValid(data.childQuantity) && data.childQuantity != "0") {
            if (sb.isNotEmpty()) sb.append(context.getString(R.string.trip_dot))
            sb.append(context.getString(R.string.trip_hotel_child_count, data.childQuantity))
        }
        view.findViewById<TextView>(ViewIds.tv_desc).text = sb.toString()

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
