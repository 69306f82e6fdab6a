/*
 * Shows a time-deal row: an infinite-scrolling ViewPager2 carousel of deal items under a header
 * timer view that follows the selected item. Each bind builds and stores a new
 * TimedealListAdapter, gives it the item list and refreshes the header with the first item. It
 * then posts a jump to page 0. A page change maps the pager position to a real list position and
 * updates the header with that item. Timer state changes from the header dim the current page
 * through the adapter, and pause and resume are forwarded to the header.
 */
package unnamed

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView
import unnamed.TKilrTimedealUiData as TimedealUiData

class KilrTimeDealViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<KilrTimeDealBinding, TimedealUiData>(
    KilrTimeDealBinding.inflate(parent.inflater, parent, false),
    property
) {
    /**
     * This is null until the first bind. Every use goes through a safe call, so events before
     * binding do nothing.
     */
    private var adapter: TimedealListAdapter? = null
    private val spacing: Int = 8
    private val margin: Float = itemView.context.resources.getRawDimension(
        DimensionIds.template_timedeal_margin
    )
    /**
     * The offset is spacing minus twice the margin, converted to pixels. For example, a margin of
     * 20 gives 8 - 40 = -32 before conversion. The page at position 1 then shifts left and the
     * page at -1 shifts right, pulling neighbours toward the centre page.
     */
    private val translationOffset: Float = (spacing - (2 * margin)).toPx()

    private val pageTransformer = ViewPager2.PageTransformer { page, position ->
        page.translationX = translationOffset * position
    }

    init {
        binding.vpTimedeal.apply {
            setUseInfiniteScroll(true)
            setRollingMode(0)
            setOffscreenPageLimit(3)
            setPageTransformer(pageTransformer)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With infinite scroll, pager positions do not match list indexes, so the
                    // position is mapped before the adapter lookup.
                    val realPosition = this@apply.getRealPosition(position)
                    this@KilrTimeDealViewHolder.adapter?.getCurrentItemData(realPosition)?.let { data ->
                        binding.headerTimedeal.update(data, true)
                    }
                }
            })
        }
        binding.headerTimedeal.setTimerListener(object : TKilrTimedealHeaderView.TimerListener {
            override fun onTimerChangeState(state: TKilrTimedealHeaderView.Companion.SellState) {
                // Applies the header timer's sell state to the page at the pager's current item.
                adapter?.updateDimAt(binding.vpTimedeal.currentItem, state)
            }
        })
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.headerTimedeal.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        // Finds the item now shown the same way page selection does, so the header resumes with
        // matching data.
        val realPosition = binding.vpTimedeal.getRealPosition(binding.vpTimedeal.currentItem)
        adapter?.getCurrentItemData(realPosition)?.also { data ->
            binding.headerTimedeal.onResumeView(data)
        }
    }

    override fun onDataChanged(data: TimedealUiData, position: Int) {
        binding.vpTimedeal.apply {
            // Every bind replaces the stored adapter, so later page and timer callbacks act on the
            // newest list.
            TimedealListAdapter(property, data.uiMaskSpec).apply {
                setAdapter(this, property.bridgeCallback)
                this@KilrTimeDealViewHolder.adapter = this
                // The cast needs itemList to be an ArrayList at runtime; any other list type
                // throws ClassCastException here.
                setData(data.itemList as ArrayList<TKilrTimedealInnerUiData>, logData)
            }

            // With an empty list the header is not refreshed and keeps its previous content.
            data.itemList.firstOrNull()?.also { first ->
                binding.headerTimedeal.refresh(first)
            }

            // first page.
            post { setCurrentItem(0, false) }
        }
    }
}
