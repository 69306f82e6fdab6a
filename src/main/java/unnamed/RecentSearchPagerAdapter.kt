/*
 * Shows recent flight searches as swipeable pages. setData replaces the adapter's list and
 * triggers a refresh, instantiateItem inflates one page per item and fills it only when the item
 * is a FlightJourneyInfo, and destroyItem removes that page's view. Because getItemPosition always
 * returns POSITION_NONE, every refresh makes the pager discard and rebuild all pages. Tapping a
 * page fires the click-log callback and then opens the search URL, while the close icon asks the
 * journey helper to delete the entry at that page's position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.minolio.feature.flight.data.entity.FlightJourneyInfo

/**
 * 항공 검색 > 최근 여정 검색 리스트 pager adapter
 */
class RecentSearchPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Invoked with two null arguments each time a page is tapped, before the search URL is opened.
     */
    var clickLogData: UnitTextCallback? = null

    // PagerAdapter 내 아이템 관리
    private val items: ArrayList<Any?> = arrayListOf()
    // 최근 검색 기록 관리 Helper
    private val recentSearchHelper = FlightJourneyManager(context)

    /** 조회 데이터 리스트 관리용 **/
    fun setData(itemList: ArrayList<*>) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not shown until setData is called again.
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    /** 아이템 단일 갯수별 카운트 텍스트 생성 **/
    private fun appendCountText(sb: StringBuilder, title: String, cntStr: String) {
        // A count of zero or less adds nothing, and the dot separator is only placed between
        // parts. For example, adults "2", children "0" and infants "1" give adult title + "2",
        // dot, infant title + "1".
        if (StringUtils.isValid(cntStr)) {
            val cnt = cntStr.toInt()

            if (cnt > 0) {
                if (sb.isNotEmpty()) {
                    sb.append(context.getString(R.string.trip_dot))
                }

                sb.append(title).append(cntStr)
            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page object, so a plain equality
        // check is enough to match them.
        return view == obj
    }

    /**
     * Returning POSITION_NONE for every page makes the pager destroy and re-create all pages on
     * each notifyDataSetChanged. This also rebuilds the close listeners so they use current
     * positions.
     */
    override fun getItemPosition(obj: Any): Int {
        // 데이터가 변경되었을 때 올바르게 포지션을 관리하기 위해 처리
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(LayoutIds.pager_item_trip_recently_search, container, false)

        // An item that is missing or is not a FlightJourneyInfo still adds the inflated page to
        // the pager, but its texts and listeners are left unset.
        items.safeGet<Any?>(position)?.let { childData ->
            if (childData is FlightJourneyInfo) { // 일단 파라미터 데이터가 FlightJourneyInfo 일 때만 처리
                val onItemClick = View.OnClickListener {
                    clickLogData?.execute(null, null)

                    // 항공 최근 검색 클릭시 검색 URL 로 진입
                    UrlOpener.openUrl(childData.searchUrl)
                }

                val onCloseClick = View.OnClickListener {
                    // The position is captured when the page is built, so it stays correct only
                    // because pages are rebuilt after each data change.
                    recentSearchHelper.deleteFlightRecentlySearch(position)
                }

                view.setOnClickListener(onItemClick)
                view.findViewById<ImageView>(ViewIds.iv_close).setOnClickListener(onCloseClick)

                val dparText = view.findViewById<TextView>(ViewIds.tv_dpar)
                val typeImage = view.findViewById<ImageView>(ViewIds.iv_section)
                val arvlText = view.findViewById<TextView>(ViewIds.tv_arvl)
                val dateText = view.findViewById<TextView>(ViewIds.tv_date)
                val typeText = view.findViewById<TextView>(ViewIds.tv_type)
                val descText = view.findViewById<TextView>(ViewIds.tv_desc)

                // 출발 및 도착 공항 데이터 세팅
                dparText.text = context.getString(R.string.trip_recently_search_city, childData.depNm, childData.depId)
                arvlText.text = context.getString(R.string.trip_recently_search_city, childData.arvlNm, childData.arvlId)

                // 출발 및 도착일 텍스트 세팅
                dateText.text = context.getString(R.string.trip_recently_search_dt, childData.depDateDisp, childData.arrDateDisp)
                // 여정 형태 텍스트 세팅
                when {
                    childData.selectedType == "RT" -> {
                        // 왕복
                        typeText.text = context.getString(R.string.trip_section_type_rt)
                        typeImage.setImageResource(DrawableRes2.tr_ic_section2_gr_14)
                    }
                    childData.selectedType == "OW" -> {
                        // 편도
                        typeText.text = context.getString(R.string.trip_section_type_ow)
                        typeImage.setImageResource(DrawableRes2.tr_ic_section1_gr_14)
                        // For one-way trips, this replaces the departure–arrival date text set
                        // above with the departure date alone.
                        dateText.text = childData.depDateDisp // 출발일자만
                    }
                    childData.selectedType == "MT" -> {
                        // 다구간
                        typeText.text = context.getString(R.string.trip_section_type_mt)
                        typeImage.setImageResource(DrawableRes2.tr_ic_section3_gr_14)
                    }
                    else -> {
                        // An unknown trip type clears the label, but the section icon keeps
                        // whatever the layout defines.
                        typeText.text = ""
                    }
                }

                // 인원 및 좌석 정보 텍스트 세팅
                val sb = StringBuilder()
                appendCountText(sb, context.getString(R.string.trip_seat_type_adt), childData.adtcount.orEmpty())
                appendCountText(sb, context.getString(R.string.trip_seat_type_chd), childData.chdcount.orEmpty())
                appendCountText(sb, context.getString(R.string.trip_seat_type_inf), childData.infcount.orEmpty())
                // The dot and cabin class are appended after the passenger counts, whether or not
                // any count text was added.
                descText.text = sb.append(context.getString(R.string.trip_dot)).append(childData.cabinclassName.orEmpty()).toString() // 좌석 정보
            }
        }

        // 생성한 뷰 리턴
        container.addView(view) // pager 에 아이템 추가
        // The view must already be added to the container here, because the pager matches this
        // returned object against it in isViewFromObject.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View) // pager 의 아이템 제거
    }
}
