/*
 * Binds every item of the event main list into one reusable row built in code: each view type gets
 * the same CodeRowHolder, and onBindItemViewHolder rebuilds the row's children from the item's
 * viewType and data on every bind. The banner, benefit, coupon book, tab header and event rows
 * check their data's type first and are left without content when it does not match. Most taps
 * first send a reacting log through sendLog, built from the tapped data's reactingDepth1, and then
 * open the entry's link. A tab tap on the header row stores the newly selected data on that item,
 * redraws the row and reports it through the callback given to setCallback.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.base.ReactingData
import kr.co.minolio.R

/**
 * Rows of the legacy event main list (EventBasePresenter): the top banners (13), coupon counts
 * (14), the coupon book (15), page links (16), the ongoing-event title with its tabs (17), the
 * events (18, and 19 on the S.I.V mall), the login invitation (20), the spacer above the benefits
 * (21), the no-event text (22) and the S.I.V title (23). The rows' views are built in code; links
 * open in the web view. Choosing a tab hands the tab row's position and the area with that tab
 * chosen to the callback.
 */
class EventGroupAdapter(private val displayMall: DisplayMall) : RecyclerAdapter() {

    /**
     * Stays null until setCallback; a tab tap then still redraws the row but tells no one.
     */
    private var callback: ((Int, EventTabGroupUiData) -> Unit)? = null

    fun setCallback(callback: (position: Int, item: EventTabGroupUiData) -> Unit) {
        this.callback = callback
    }

    /**
     * One holder type serves every view type, because each bind rebuilds the row's content from
     * scratch.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CodeRowHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Holders are reused across view types, so the background is reset before each bind;
        // otherwise a spacer's grey would stay on a reused row.
        val row = (holder as CodeRowHolder).clearRow()
        row.setBackgroundColor(Color.TRANSPARENT)
        val data = item.item
        when (item.viewType) {
            // The data arrives as a raw list; filterIsInstance keeps only the BannerList entries
            // and drops any other element.
            VIEW_TYPE_TOP_BANNER -> (data as? List<*>)?.filterIsInstance<BannerList>()?.let { bindBanners(row, it) }
            // Coupon and link rows share one layout: the title, then the count when there is one.
            VIEW_TYPE_COUPON, VIEW_TYPE_LINK -> (data as? EventBenefitUiData)?.let { bindBenefit(row, it) }
            VIEW_TYPE_COUPON_BOOK -> (data as? List<*>)?.filterIsInstance<EventBenefitUiData>()?.let { bindCouponBook(row, it) }
            VIEW_TYPE_TAB_HEADER -> (data as? EventTabGroupUiData)?.let { bindTabHeader(row, item, it, position) }
            VIEW_TYPE_EVENT, VIEW_TYPE_SIV_EVENT -> (data as? EventGroup)?.let { bindEvent(row, it) }
            VIEW_TYPE_LOGIN -> {
                row.addView(rowText(row, row.context.getString(R.string.event_login_benefit), 14f, bold = true))
                row.setOnClickListener {
                    // The log needs ReactingData with depths; the login screen opens either way,
                    // as long as an activity context is present.
                    sendLog(data as? ReactingData, row.context.getString(R.string.event_login_benefit))
                    SsgApplication.sActivityContext?.let { FragmentStackManager2.showLoginScreen(it) }
                }
            }
            VIEW_TYPE_SPACER -> {
                row.setPadding(0, 0, 0, 0)
                row.setBackgroundColor(SPACER_COLOR)
                // A 10dp view spanning the full width forms the grey gap; padding is zeroed above
                // so it reaches both edges.
                row.addView(View(row.context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(row, 10)))
            }
            VIEW_TYPE_EMPTY -> row.addView(rowText(row, row.context.getString(R.string.event_no_event), 14f, bold = false).apply {
                gravity = Gravity.CENTER
                setPadding(0, dp(row, 40), 0, dp(row, 40))
                setTextColor(SUB_TEXT_COLOR)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            VIEW_TYPE_TITLE -> row.addView(rowText(row, data as? String, 18f, bold = true))
        }
    }

    private fun bindBanners(row: LinearLayout, banners: List<BannerList>) {
        // Zero padding lets each banner fill the width; with a ratio of 2 a 360dp-wide banner is
        // 180dp tall.
        row.setPadding(0, 0, 0, 0)
        banners.forEach { banner ->
            row.addView(SimpleDraweeView(row.context).apply {
                setAspectRatio(BANNER_RATIO)
                setImageURI(banner.imgFileNm)
                contentDescription = banner.banrRplcTextNm
                setOnClickListener {
                    // Uses the banner's alternative text as the log name, falling back to its
                    // title when that is null.
                    sendLog(banner, banner.banrRplcTextNm ?: banner.title)
                    openLink(banner.linkUrl)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun bindBenefit(row: LinearLayout, data: EventBenefitUiData) {
        row.orientation = LinearLayout.VERTICAL
        row.addView(rowText(row, data.title, 14f, bold = false))
        // Only a null count is skipped; an empty string still adds a blank text row.
        data.count?.let { row.addView(rowText(row, it, 18f, bold = true)) }
        row.setOnClickListener {
            sendLog(data, data.title)
            openLink(data.linkUrl)
        }
    }

    private fun bindCouponBook(row: LinearLayout, list: List<EventBenefitUiData>) {
        val entries = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        list.forEach { data ->
            entries.addView(LinearLayout(row.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 0, dp(row, 12), 0)
                // With no image URL the entry shows only its title.
                if (!data.imgUrl.isNullOrEmpty()) {
                    addView(SimpleDraweeView(row.context).apply {
                        setImageURI(data.imgUrl)
                        contentDescription = data.title
                    }, LinearLayout.LayoutParams(dp(row, 64), dp(row, 64)))
                }
                addView(rowText(row, data.title, 12f, bold = false))
                setOnClickListener {
                    sendLog(data, data.title)
                    openLink(data.linkUrl)
                }
            })
        }
        row.addView(rowScroll(row, entries))
    }

    private fun bindTabHeader(row: LinearLayout, item: ListItem, data: EventTabGroupUiData, position: Int) {
        row.addView(rowText(row, data.title, 18f, bold = true))
        // With one tab or none only the title is shown, because there is nothing to choose
        // between.
        if (data.tabList.size <= 1) return
        val tabs = LinearLayout(row.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dp(row, 8), 0, 0)
        }
        data.tabList.forEachIndexed { index, tabName ->
            tabs.addView(rowText(row, tabName, 14f, bold = index == data.selectedTabIndex).apply {
                setTextColor(if (index == data.selectedTabIndex) TEXT_COLOR else SUB_TEXT_COLOR)
                setPadding(0, dp(row, 4), dp(row, 16), dp(row, 4))
                setOnClickListener {
                    // Tapping the tab already selected sends no log, rebinds nothing and leaves
                    // the callback uncalled.
                    if (index == data.selectedTabIndex) return@setOnClickListener
                    sendLog(data.groupList.firstOrNull(), tabName)
                    val selected = data.select(index)
                    // The row keeps the chosen tab when it is drawn again.
                    item.item = selected
                    // position counts list items; when hasHeader() reports a header row the
                    // adapter position is one higher, e.g. item 3 is redrawn at adapter position
                    // 4.
                    notifyItemChanged(position + if (hasHeader()) 1 else 0)
                    // The callback gets the list position, not the adapter position that was just
                    // redrawn.
                    callback?.invoke(position, selected)
                }
            })
        }
        row.addView(rowScroll(row, tabs))
    }

    private fun bindEvent(row: LinearLayout, data: EventGroup) {
        if (data.imgUrl.isNotEmpty()) {
            row.addView(SimpleDraweeView(row.context).apply {
                setAspectRatio(EVENT_IMAGE_RATIO)
                setImageURI(data.imgUrl)
                contentDescription = data.title
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // NEW comes first, followed by the entry's icons, joined by two spaces into one text;
        // isNew with icons [A, B] gives "NEW  A  B".
        val badges = (if (data.isNew) listOf(NEW_BADGE) else emptyList()) + data.iconList
        if (badges.isNotEmpty()) {
            row.addView(rowText(row, badges.joinToString("  "), 11f, bold = true).apply { setTextColor(BADGE_COLOR) })
        }
        row.addView(rowText(row, data.title, 15f, bold = true))
        row.addView(rowText(row, data.subTitle1, 13f, bold = false))
        row.addView(rowText(row, data.subTitle2, 13f, bold = false))
        // Empty parts are dropped before joining, so a missing D-day leaves only the period with
        // no trailing spaces; when both are empty an empty text is still added.
        row.addView(rowText(row, listOf(data.period, data.dday).filter { it.isNotEmpty() }.joinToString("  "), 12f, bold = false).apply {
            setTextColor(SUB_TEXT_COLOR)
        })
        row.setOnClickListener {
            sendLog(data, data.title)
            openLink(data.linkUrl)
        }
    }

    /** The area log of a tapped row: the "screen|area|" depths the presenter set, then name. */
    private fun sendLog(data: ReactingData?, name: String?) {
        // For "a|b|" the split gives ["a", "b", ""]; the filter drops the empty part, leaving a as
        // the first depth and b as the second.
        val depths = data?.reactingDepth1.orEmpty().split("|").filter { it.isNotEmpty() }
        // Data with no depths, including null data, sends no log.
        if (depths.isEmpty()) return
        ReactingLogger.sendReacting(displayMall, depths.getOrNull(0), depths.getOrNull(1), name.orEmpty())
    }

    companion object {
        const val VIEW_TYPE_TOP_BANNER = 13
        const val VIEW_TYPE_COUPON = 14
        const val VIEW_TYPE_COUPON_BOOK = 15
        const val VIEW_TYPE_LINK = 16
        const val VIEW_TYPE_TAB_HEADER = 17
        const val VIEW_TYPE_EVENT = 18
        const val VIEW_TYPE_SIV_EVENT = 19
        const val VIEW_TYPE_LOGIN = 20
        const val VIEW_TYPE_SPACER = 21
        const val VIEW_TYPE_EMPTY = 22
        const val VIEW_TYPE_TITLE = 23

        /** Width / height of a top banner and of an event image. */
        private const val BANNER_RATIO = 2f
        private const val EVENT_IMAGE_RATIO = 2f

        private const val NEW_BADGE = "NEW"

        private val TEXT_COLOR = Color.parseColor("#222222")
        private val SUB_TEXT_COLOR = Color.parseColor("#888888")
        private val BADGE_COLOR = Color.parseColor("#ff5b59")
        private val SPACER_COLOR = Color.parseColor("#f5f5f5")
    }
}
