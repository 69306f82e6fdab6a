/*
 * Shows a horizontal row of category tabs, tracking which one is selected. The adapter keeps a
 * single CategoryBanrUiData: its categoryTabList supplies the rows and the log data, and its
 * selectedPosition records the chosen tab. setData replaces that state and redraws every row. When
 * a tab is clicked, TabViewHolder calls back into onTabSelectionChanged, which moves
 * selectedPosition and redraws the old and new rows. The holder then scrolls the list to the
 * clicked tab. onBindHolder does nothing here; the holder's onDataChanged sets each tab's label,
 * selected flag and, for the food vertical, its colours.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.constants.GnbType

internal class CategoryTabAdapter6(property: ViewHolderProperty) :
    BaseAdvertAdapter<CategoryTabAdapter6.TabViewHolder, CategoryBannerTabItemUiData>(property) {

    /**
     * With no state yet, this is an empty list, so the item count is 0 and nothing is drawn.
     */
    override fun getCurrentList(): List<CategoryBannerTabItemUiData> = state?.categoryTabList ?: ArrayList<CategoryBannerTabItemUiData>()

    /**
     * getOrNull gives null for a position outside the list instead of throwing.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? = getCurrentList().getOrNull(position)?.logData

    /**
     * Only setData and onTabSelectionChanged write this; both then notify the adapter so rows are
     * redrawn.
     */
    var state: CategoryBanrUiData? = null

    /**
     * Example: if tab 2 is selected and tab 5 is clicked, selectedPosition becomes 5 and rows 2
     * and 5 are redrawn. If there is no state, nothing changes and nothing is redrawn.
     */
    fun onTabSelectionChanged(position: Int) {
        val old = state?.selectedPosition ?: return
        state?.selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    /**
     * Passes onTabSelectionChanged by reference, so each holder reports clicks straight back to
     * this adapter.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder = TabViewHolder(parent, property, ::onTabSelectionChanged)

    override fun getItemCount(): Int = getCurrentList().size

    override fun onBindHolder(holder: TabViewHolder, position: Int) {
    }

    fun setData(data: CategoryBanrUiData) {
        this.state = data
        notifyDataSetChanged()
    }

    class TabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onTabSelectionChanged: (Int) -> Unit,
    ) : BindingViewHolder2<CategoryBannerTabItemBinding, CategoryBannerTabItemUiData>(
        CategoryBannerTabItemBinding.inflate(parent.inflater, parent, false),
        property,
    ) {

        init {
            // Selecting a tab that is not selected yet notifies the adapter and scrolls the tab into view.
            itemView.setOnClickListener {
                // A click is ignored unless the view's tag holds a CategoryBannerTabItemUiData.
                val item = itemView.tag as? CategoryBannerTabItemUiData ?: return@setOnClickListener
                if (!item.isSelected) {
                    sendReacting("t00027")
                    val position = bindingAdapterPosition
                    // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is
                    // not bound to an adapter position, so such clicks are dropped.
                    if (position <= -1) return@setOnClickListener
                    onTabSelectionChanged(position)
                    val parent = itemView.parent as? RecyclerView ?: return@setOnClickListener
                    // post delays the scroll to a later pass of the main thread, after the click
                    // handling above has returned.
                    parent.post { parent.smoothScrollToPosition(position) }
                }
            }
        }

        override fun onDataChanged(data: CategoryBannerTabItemUiData, position: Int) {
            binding.root.run {
                // Only GnbType.Vertical.Food tabs get their own normal and selected colour sets;
                // other types keep whatever sets the view already has.
                if (data.gnbType is GnbType.Vertical.Food) {
                    normalSet =
                        ButtonColorSet(
                            textColor = ContextCompat.getColor(itemView.context, R.color.gray700),
                            fillColor = 0,
                            outlineColor = ContextCompat.getColor(binding.root.context, R.color.gray300)
                        )
                    selectedSet = (
                        ButtonColorSet(
                            textColor = ContextCompat.getColor(itemView.context, R.color.gray900),
                            fillColor = ContextCompat.getColor(itemView.context, R.color.ssgfood_primary),
                            outlineColor = ContextCompat.getColor(binding.root.context, R.color.ssgfood_primary)
                        )
                    )
                }
                setText(data.setNm)
                isSelected = data.isSelected
            }
        }
    }
}
