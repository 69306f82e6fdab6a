package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The keyword tab strip of [KeywordTabsHolder]: one text tab per keyword, the selected one shown
 * selected and bold. A tap on another tab is logged and handed to [onClickTab] with its position;
 * the holder moves the selection.
 */
class KeywordTabAdapter(
    bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener,
    private val onClickTab: (Int) -> Unit
) : BaseModuleAdapter<KeywordTabAdapter.TabViewHolder, KeywordSwipeItemUiData>(bridgeCallback, videoEventListener) {

    private val items = ArrayList<KeywordSwipeItemUiData>()

    override val currentList: List<KeywordSwipeItemUiData>
        get() = items

    /**
     * Copies the tabs, so later changes to the caller's list show only after the next call.
     */
    fun setData(dataList: List<KeywordSwipeItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /** Asks every tab to rebind in place, e.g. after the selection moved. */
    fun notifyItemRangeChangedAll() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(parent, property, onClickTab)

    override fun onBindHolder(holder: TabViewHolder, position: Int) {}

    override fun getLogData(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        items.getOrNull(position)?.logData

    class TabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClickTab: (Int) -> Unit
    ) : BaseViewHolder7<SearchKeywordSwipeInnerBinding, KeywordSwipeItemUiData>(
        SearchKeywordSwipeInnerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
        init {
            itemView.setOnClickListener {
                // Tapping the tab already selected does nothing.
                val data = getItemData() ?: return@setOnClickListener
                if (data.isSelected) return@setOnClickListener
                sendReacting("t00027")
                onClickTab(bindingAdapterPosition)
            }
        }

        override fun onDataChanged(data: KeywordSwipeItemUiData, position: Int) {
            binding.root.text = data.dispTxt
            onDataDuplicated(data, position)
        }

        /** The same tab bound again only refreshes its selection. */
        override fun onDataDuplicated(data: KeywordSwipeItemUiData, position: Int) {
            binding.root.isSelected = data.isSelected
            binding.root.setBold(data.isSelected)
        }
    }
}
