/*
 * Shows recent hotel searches as ViewPager pages. setData replaces the held list and notifies the
 * pager; because getItemPosition reports every page as gone, the pager then removes each page
 * through destroyItem and asks instantiateItem to build it again from the new list. Each page is
 * the inflated view itself, which is why isViewFromObject compares the view with the object. An
 * item that is not a HotelSearchInfo still gets a page, but one with no text and no click
 * handlers.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.FilterDetailTabs

/**
 * 호텔 검색 > 최근 검색 리스트 pager adapter (항공 이외의 최근 검색)
 * Uses the flight recent search page layout: the hotel name goes in the departure text, the stay
 * dates in the date text and the room/guest counts in the description; the route views stay hidden.
 */
class OtherSearchPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Held as Any? so setData can take a list of any element type; only HotelSearchInfo entries
     * get bound.
     */
    private val items: ArrayList<Any?> = arrayListOf()

    fun setData(itemList: ArrayList<*>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // setData rebinds every page
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(context).inflate(LayoutIds.pager_item_trip_recently_search, container, false)

        items.safeGet(position)?.let { childData ->
            if (childData is HotelSearchInfo) {
                view.setOnClickListener {
                    // A stored search url wins; otherwise the url is built from the search conditions
                    UrlOpener.openUrl(childData.searchUrl?.takeIf { StringUtils.isValid(it) } ?: FilterDetailTabs.getSearchUrl(childData))
                }
                view.findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
                    // The position captured when this page was built is what gets passed, not the
                    // item itself.
                    FilterDetailTabs.deleteFlightRecentlySearch(position)
                }

                view.findViewById<ImageView>(ViewIds.iv_section).visibility = View.GONE
                view.findViewById<TextView>(ViewIds.tv_arvl).visibility = View.GONE
                view.findViewById<TextView>(ViewIds.tv_type).visibility = View.GONE

                view.findViewById<TextView>(ViewIds.tv_dpar).text = childData.targetNm.orEmpty()
                // A display date string wins over the raw date; when both are null that slot is
                // empty.
                view.findViewById<TextView>(ViewIds.tv_date).text = context.getString(
                    R.string.trip_recently_search_dt,
                    childData.checkInDateStr ?: childData.checkInDate.orEmpty(),
                    childData.checkOutDateStr ?: childData.checkOutDate.orEmpty()
                )

                // Joins the room, adult and child counts with the trip_dot separator, which is
                // added only when something is already written, so the text never starts with a
                // dot. For roomCnt "1", adultQuantity "2" and childQuantity "0" it gives the room
                // text, a dot and the adult text, and the child part is left out.
                val sb = StringBuilder()
                if (StringUtils.isValid(childData.roomCnt)) {
                    sb.append(context.getString(R.string.trip_hotel_room_count, childData.roomCnt))
                }
                if (StringUtils.isValid(childData.adultQuantity)) {
                    if (sb.isNotEmpty()) {
                        sb.append(context.getString(R.string.trip_dot))
                    }
                    sb.append(context.getString(R.string.trip_hotel_adult_count, childData.adultQuantity))
                }
                if (StringUtils.isValid(childData.childQuantity) && childData.childQuantity != "0") {
                    if (sb.isNotEmpty()) {
                        sb.append(context.getString(R.string.trip_dot))
                    }
                    sb.append(context.getString(R.string.trip_hotel_child_count, childData.childQuantity))
                }
                view.findViewById<TextView>(ViewIds.tv_desc).text = sb.toString()
            }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
