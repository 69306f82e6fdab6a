/*
 * A RecyclerView adapter that puts a spacer item edgeSpace pixels wide at each end of every
 * non-empty list. It diffs submissions through AsyncListDiffer and answers section-key and
 * prefetch lookups from the differ's current list. A RecyclerEndlessScrollListener, built lazily
 * from the screen's view lifecycle, is attached and detached together with the RecyclerView.
 * setEdgeSpace also gives that listener the edge width as its xOffset.
 */
package unnamed

import android.view.ViewGroup
import android.widget.Space
import androidx.annotation.Px
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import unnamed.StickyHeaderScrollListener as EndlessScroll

class SpacedListAdapter constructor(iViewHolder: EndlessScroll.EndlessDataListener, bridgeCallback: ScreenContext, videoListener: VideoEventListener) : BaseRecyclerAdapter(bridgeCallback, videoListener), EndlessScroll.SectionKeyProvider, PrefetchCandidateProvider
{
    private var edgeSpace: Int = 0
    private val viewHolder: EndlessScroll.EndlessDataListener = iViewHolder
    // Lazy, so the screen's viewLifecycleOwner is first read on attach or setEdgeSpace, not at
    // construction.
    private val offsetHelper: Lazy<RecyclerEndlessScrollListener> = lazy { createOffsetHelper(bridgeCallback) }
    internal val differ: AsyncListDiffer<HolderInfo> =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(DiffCallback()).build())

    init {
        setHasStableIds(false)
    }

    override val currentList: List<HolderInfo>
        get()
        {
            return differ.currentList
        }
    override fun getSectionKey(position: Int): Int?
    {
        // Positions include the leading spacer, so position 0 is the spacer, not the first caller
        // item.
        return safeGet(currentList, position)?.indexInfo?.sectionKey
    }
    override fun getPrefetchCandidateItem(position: Int): Any?
    {
        return safeGet(currentList, position)?.data
    }
    private fun getOffsetHelper(): RecyclerEndlessScrollListener
    {
        return offsetHelper.value
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView)
        getOffsetHelper().attachToRecyclerView(recyclerView, this, viewHolder)
    }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView)
        getOffsetHelper().detachFromRecyclerView(recyclerView)
    }
    // Only lists submitted afterwards use the new width; spacers already in the list keep their
    // old data.
    fun setEdgeSpace(@Px px: Int)
    {
        edgeSpace = px
        getOffsetHelper().xOffset = px
    }
    override fun submitList(dataList: List<HolderInfo>, runnable: Runnable)
    {
        var list = dataList
        // Non-empty lists get a spacer item at both ends
        if (!list.isEmpty())
        {
            list = list.toMutableList().apply {
                // The spacer's data is its width as an Int. With edgeSpace 16, [A, B] becomes
                // [spacer(16), A, B, spacer(16)].
                add(0, ItemViewFactory.create(SpacerHolder::class.java, edgeSpace))
                add(ItemViewFactory.create(SpacerHolder::class.java, edgeSpace))
            }
        }
        super.submitList(list, runnable)
        // currentList reads from the differ, so lookups reflect this list only after its diff is
        // applied.
        differ.submitList(list, runnable)
    }
    class SpacerHolder constructor(parent: ViewGroup, property: ViewHolderProperty) : BaseUnitViewHolder(Space(parent.context), property)
    {
        override fun setData(holderInfo: HolderInfo, position: Int)
        {
            val layoutParams = itemView.layoutParams as ViewGroup.LayoutParams
            layoutParams.apply {
                // Data that is not an Int gives width 0.
                width = (holderInfo.data as? Int) ?: 0
            }
            itemView.layoutParams = layoutParams
        }
        init {
            // The Space starts at 0×0 so setData has layout params to edit; its height stays 0.
            itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
        }
    }
    class DiffCallback : DiffUtil.ItemCallback<HolderInfo>()
    {
        override fun areItemsTheSame(oldItem: HolderInfo, newItem: HolderInfo): Boolean
        {
            // Items match only by identity. Spacers are created anew on each submit, so old ones
            // are removed and new ones inserted.
            return oldItem === newItem
        }
        override fun areContentsTheSame(oldItem: HolderInfo, newItem: HolderInfo): Boolean
        {
            // Null data or an isChanged flag on either side always counts as changed, which forces
            // a rebind.
            return oldItem.clazz == newItem.clazz && oldItem.data != null && oldItem.data == newItem.data && !oldItem.isChanged && !newItem.isChanged
        }
    }
    companion object
    {
        private fun createOffsetHelper(screenContext: ScreenContext) = RecyclerEndlessScrollListener(screenContext.screen.viewLifecycleOwner.lifecycle)
    }
}
