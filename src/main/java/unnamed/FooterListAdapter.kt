/*
 * Appends a footer row to each non-empty list handed to the recycler and supplies the row lookups
 * that sticky section headers need. A list goes through submitList to both the base adapter and an
 * AsyncListDiffer, and the differ's currentList answers every position query for prefetch, section
 * keys and stickiness. The sticky helper and the scroll listener are bound to the RecyclerView on
 * attach and unbound on detach. A footer must be set through setFooterInfo before submitList for
 * it to appear.
 */
package unnamed

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdminMenuPrefs as ToggleManager
import unnamed.GridSpanHelper as SpanCountUtils
import unnamed.SectionDebugItem as SectionItem
import unnamed.SectionTitleViewHolder as SectionHeader
import unnamed.SectionType as ItemType

class FooterListAdapter(
    bridgeCallback: ScreenContext,
    videoListener: VideoEventListener
) : BaseRecyclerAdapter(bridgeCallback, videoListener), PrefetchCandidateProvider, StickyHeaderHelper.Callback, StickyHeaderScrollListener.SectionKeyProvider {

    /**
     * Footer row added by submitList; null means no footer. Replaced outright by setFooterInfo,
     * but by updateFooterInfo only when the holder class matches.
     */
    private var footerInfo: HolderInfo? = null

    private val stickyHelper by lazy { StickyHeaderHelper(bridgeCallback) }
    /**
     * Lazy, so the view lifecycle is first read when the adapter is attached, not when it is
     * built.
     */
    private val lifecycleHelper by lazy { StickyHeaderScrollListener(bridgeCallback.screen.viewLifecycleOwner.lifecycle) }
    /**
     * The diff is computed by HolderInfoDiffCallback, and its updates go to this adapter through
     * AdapterListUpdateCallback.
     */
    private val differ: AsyncListDiffer<HolderInfo> =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder<HolderInfo>(HolderInfoDiffCallback()).build())
    override val currentList: MutableList<HolderInfo>
        get() = differ.currentList

    fun clearStickyHolderPool() {
        stickyHelper.clearStickyHolderPool()
    }

    override fun getPrefetchCandidateItem(position: Int): Any? {
        return ListUtils2.safeGet(currentList, position)?.data
    }

    override fun getSectionKey(position: Int): Int? {
        return ListUtils2.safeGet(currentList, position)?.indexInfo?.sectionKey
    }

    override fun isStickableHolder(position: Int): Boolean {
        return ListUtils2.safeGet(currentList, position)?.isSticky ?: false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        stickyHelper.attachToRecyclerView(recyclerView, this)
        lifecycleHelper.attachToRecyclerView(recyclerView, this, stickyHelper)
    }

    fun onConfigurationChanged() {
        footerInfo?.let {
            // Only the footer's span item is recomputed here, from the screen's current universal
            // mode.
            it.spanItem = SpanCountUtils.updateSpanItem(it.spanItem, bridgeCallback.screen.isUniversalMode)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The helpers are unbound before the base adapter sees the detach, the reverse of the
        // attach order.
        stickyHelper.detachFromRecyclerView(recyclerView)
        lifecycleHelper.detachFromRecyclerView(recyclerView)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setFooterInfo(holderInfo: HolderInfo?) {
        footerInfo = holderInfo
    }

    override fun submitList(dataList: List<HolderInfo>, runnable: Runnable) {
        var safeList = dataList
        // A non-empty list gets the footer appended (preceded by a section marker when debugging)
        if (dataList.isNotEmpty() && footerInfo != null) {
            safeList = dataList.toMutableList().apply {
                if (AppConfig.DEBUG && ToggleManager.getToggleState("DisplaySectionInfo")) {
                    add(HolderInfo(SectionHeader::class.java, SectionItem("Adapter Footer", ItemType.SECTION)))
                }
                // The non-null check above guards this.
                add(footerInfo!!)
            }
        }
        super.submitList(safeList, runnable)
        differ.submitList(safeList, runnable)
    }

    fun updateFooterInfo(holderInfo: HolderInfo?) {
        // A null argument or a different holder class leaves the footer unchanged; use
        // setFooterInfo to switch its type or clear it.
        if (footerInfo != null && holderInfo != null && footerInfo?.clazz == holderInfo.clazz) {
            footerInfo = holderInfo
        }
    }
}
