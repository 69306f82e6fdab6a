/*
 * Drives a grid of menu categories where tapping a parent inserts one copied child entry after the
 * tapped parent's row. Each parent holder's callback first removes every child entry. When
 * opening, it then inserts the copy at the first slot of the next row and logs an impression of
 * the first child. Row boundaries come from the column count given to setData. The list itself is
 * filled only by the first setData call that finds it empty.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class MenuCategoryAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<BaseUnitViewHolder, MenuCategoryInnerUiData>(property) {
    override fun getCurrentList(): List<MenuCategoryInnerUiData> = categories
    /**
     * Backs the item count, view types and log lookups; after the expand callback runs it holds at
     * most one ChildType entry.
     */
    private val categories = ArrayList<MenuCategoryInnerUiData>()
    /**
     * Stays at the normal span of 5 until setData supplies the real column count.
     */
    private var columnCount = MENU_CATEGORY_NORMAL_SPAN_COUNT

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ): ReactingLogData? {
        val category = categories.safeGet(position) ?: return null
        return category.logData
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        val category = categories.safeGet(position)
        // A missing position or a category without a type falls back to the parent view type.
        return category?.categoryType?.viewType ?: DisplayCategoryType.ParentType.viewType
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseUnitViewHolder {
        return if (viewType == DisplayCategoryType.ParentType.viewType) {
            val holder = CategoryViewHolder8(parent, property)
            holder.setCallback { position, category, isOpen ->
                // 현재 row, 하위 col count 계산하여 추가될 position 파악
                val rowPosition = position / columnCount + 1
                val addedPosition = rowPosition * columnCount
                // 현재 하위 item 전체 제거
                removeCategoryItems(category)
                if (isOpen) {
                    // 새로 추가될 하위 category 들은 ChildType
                    val childrenList = category.copyChild()
                    // If the computed slot is past the end, for example when tapping in a partly
                    // filled last row, the entry is appended instead.
                    if (addedPosition >= itemCount) {
                        categories.add(childrenList)
                    } else {
                        categories.add(addedPosition, childrenList)
                    }
                    // Only a copy of the first child's log data is marked as an impression, so the
                    // stored log data is left unchanged.
                    val impressionLog = category.childrenList.firstOrNull()?.logData?.deepCopy()
                    impressionLog?.setImpression()
                    enqueueImpression(holder.property.bridgeCallback, impressionLog)
                }
                // A full refresh covers both the removals and the insertion.
                notifyDataSetChanged()
            }
            holder
        } else if (viewType == DisplayCategoryType.ChildType.viewType) {
            CategoryViewHolder3(parent, property)
        } else {
            BlankSpaceViewHolder(parent, property)
        }
    }

    private fun removeCategoryItems(pressedCategory: MenuCategoryInnerUiData) {
        categories.removeAll {
            // Every category other than the pressed one has childrenOpen reset; only ChildType
            // entries are removed from the list.
            if (it != pressedCategory) {
                it.childrenOpen = false
            }
            return@removeAll it.categoryType == DisplayCategoryType.ChildType
        }
    }

    override fun onBindHolder(
        holder: BaseUnitViewHolder,
        position: Int,
    ) {
    }

    fun setData(
        dataList: ArrayList<MenuCategoryInnerUiData>,
        columnCount: Int,
    ) {
        // Later calls leave the current list and any expanded row as they are and only update the
        // column count.
        if (categories.isEmpty()) {
            categories.addAll(dataList)
            notifyDataSetChanged()
        }
        this.columnCount = columnCount
    }

    companion object {
        const val MENU_CATEGORY_TABLET_SPAN_COUNT = 8
        const val MENU_CATEGORY_NORMAL_SPAN_COUNT = 5
    }
}
