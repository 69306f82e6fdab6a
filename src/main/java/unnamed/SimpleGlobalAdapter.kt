package unnamed

/**
 * Plain BaseRecyclerAdapter over a list of its own: every submitted list replaces the rows and
 * redraws them all, with no diffing.
 */
open class SimpleGlobalAdapter(
    bridgeCallback: ScreenContext,
    videoListener: VideoEventListener
) : BaseRecyclerAdapter(bridgeCallback, videoListener) {

    private val items = ArrayList<HolderInfo>()

    override val currentList: List<HolderInfo>
        get() = items

    /**
     * Copies [dataList], so later changes to the caller's list are not seen here, and runs
     * [runnable] once the rows are replaced.
     */
    override fun submitList(dataList: List<HolderInfo>, runnable: Runnable) {
        super.submitList(dataList, runnable)
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
        runnable.run()
    }

    /** Asks every row to rebind in place. */
    fun notifyItemRangeChangedAll() {
        notifyItemRangeChanged(0, itemCount)
    }
}
