/*
 * Sets up a RecyclerView with a grid layout manager and a sectioned adapter supplied by a
 * contract, then forwards section item operations to that adapter. Construction configures the
 * view once: each item's span comes from the adapter's per-section row span, capped at the grid's
 * span count. The view, layout manager and contract are held weakly. Scroll calls do nothing once
 * the view or layout manager is collected, and item calls do nothing while no adapter exists.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.TreeMap

class SectionGridManager<SECTION : Enum<*>>(recyclerView: RecyclerView,
                                            layoutManager: GridLayoutManager, vContract: SectionDataContract<SECTION>)
    : SectionItemStore<SECTION>,
    SectionDataContract<SECTION> {

    /**
     * Backing store for iAdapter. It stays null until createIAdapter returns a value, and is null
     * again if the contract has been collected or returns null.
     */
    private var sectionAdapter: SectionedItemManager<SECTION>? = null
    private var recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
    private var layoutManagerRef: WeakReference<LinearLayoutManager> = WeakReference(layoutManager)
    private val contractRef: WeakReference<SectionDataContract<SECTION>> = WeakReference(vContract)

    /**
     * This is only a default. Setup replaces it with the layout manager's span count, and it then
     * serves as the full-row span.
     */
    private var spanCount = 2

    init {
        setUpRecyclerView(recyclerView, layoutManager)
    }

    private fun setUpRecyclerView(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        spanCount = layoutManager.spanCount
        recyclerView.layoutManager = layoutManager

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return try {
                    // Until an adapter exists, every item fills a whole row.
                    val adapter = iAdapter?.adapter ?: return spanCount
                    val sectionPos = adapter.getSectionIndexAndRelativePosition(position)
                    val rowSpan = adapter.getRowSpan(
                        layoutManager.spanCount,
                        sectionPos[0],
                        sectionPos[1],
                        position
                    )

                    // Example: with a span count of 2, a row span of 3 becomes 2 and a row span of
                    // 1 stays 1.
                    minOf(rowSpan, spanCount)
                } catch (e: Exception) {
                    // Any failure in the section lookup falls back to a full-row span instead of
                    // escaping from layout.
                    spanCount
                }
            }
        }

        // Children are recycled into the pool when the RecyclerView detaches from its window.
        layoutManager.recycleChildrenOnDetach = true

        val adapter = null

        recyclerView.itemAnimator = null
        recyclerView.isMotionEventSplittingEnabled = false

        recyclerView.setHasFixedSize(true)

        createIAdapter()
        // The adapter must exist before stable ids are set, and setHasStableIds must run before
        // attaching, because it throws once the adapter has observers.
        iAdapter?.adapter?.setHasStableIds(true)
        // If the contract yields no adapter, the view gets null.
        recyclerView.adapter = iAdapter?.adapter ?: adapter
    }

    override fun createIAdapter(): SectionedItemManager<SECTION>? {
        // Each call replaces the stored adapter, possibly with null, but the RecyclerView keeps
        // the adapter attached during setup.
        iAdapter = contractRef.get()?.createIAdapter()
        return iAdapter
    }

    override var iAdapter: SectionedItemManager<SECTION>?
        get() = sectionAdapter
        set(value) {
            sectionAdapter = value
        }

    val layoutManager: LinearLayoutManager?
        get() = layoutManagerRef.get()

    val recyclerView: RecyclerView?
        get() = recyclerViewRef.get()

    override fun notifyDataSetChanged() {
        iAdapter?.adapter?.notifyDataSetChanged()
    }

    override fun notifyItemRangeChanged(section: SECTION) {
        val sectionItems = iAdapter?.getItems(section)
        val sectionPosition = iAdapter?.getSectionPosition(section)

        // An empty, unknown or unpositioned (-1) section triggers a full refresh. Otherwise, a
        // section at position 4 with 3 items refreshes adapter positions 4 to 6.
        if (sectionItems.isNullOrEmpty() || sectionPosition == null || sectionPosition == -1) {
            notifyDataSetChanged()
        } else {
            iAdapter?.adapter?.notifyItemRangeChanged(sectionPosition, sectionItems.size)
        }
    }

    override fun scrollToPosition(position: Int) {
        try {
            recyclerView?.apply {
                stopScroll()
                // Near the top (offset under 500 px) it animates with the half-speed scroller;
                // farther down it jumps without animation.
                if (computeVerticalScrollOffset() < 500) {
                    val linearSmoothScroller: SlowSmoothScroller = SlowSmoothScroller(context)
                    linearSmoothScroller.targetPosition = position
                    this@SectionGridManager.layoutManager?.startSmoothScroll(linearSmoothScroller)
                } else {
                    this@SectionGridManager.layoutManager?.scrollToPosition(position)
                }
            }
        } catch (neu: NullPointerException) {
        }
    }

    override fun scrollToPositionWithOffset(adapterPosition: Int, offset: Int) {
        try {
            recyclerView?.stopScroll()
            layoutManager?.scrollToPositionWithOffset(adapterPosition, offset)
        } catch (e: NullPointerException) {
        }
    }

    override fun clearItems(notify: Boolean) {
        iAdapter?.clearItems()
        // With notify false the view is not told that the data was cleared, so the caller must
        // notify it.
        if (notify) {
            iAdapter?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * These methods only delegate: none calls a notify method here, and each does nothing while
     * iAdapter is null.
     */
    override fun getItems(section: SECTION): ArrayList<ListItemData>? {
        return iAdapter?.getItems(section)
    }

    override fun putItems(section: SECTION, items: ArrayList<ListItemData>?) {
        iAdapter?.putItems(section, items)
    }

    override fun putItem(section: SECTION, baseItem: ListItemData?) {
        iAdapter?.putItem(section, baseItem)
    }

    override fun resetSectionItem(section: SECTION, item: ListItemData?) {
        iAdapter?.resetSectionItem(section, item)
    }

    override fun clearItems(section: SECTION) {
        iAdapter?.clearItems(section)
    }

    override fun putItem(section: SECTION, baseItem: ListItemData?, index: Int) {
        iAdapter?.putItem(section, baseItem, index)
    }

    override fun resetSectionItem(section: SECTION, items: ArrayList<ListItemData>?) {
        iAdapter?.resetSectionItem(section, items)
    }

    override fun resetSectionItem(items: TreeMap<SECTION, ArrayList<ListItemData>>?) {
        iAdapter?.resetSectionItem(items)
    }
}
