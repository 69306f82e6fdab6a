/*
 * Shows a list of top-level category menus with one selected item, and keeps that single selection
 * in step with two scroll callbacks. setData replaces the list. Selection changes from outside
 * through updateSelected (by id) or updateAdapter (by section key), or from a tap on a row. In
 * each path the flag moves from the old item to the new one, only those two rows are redrawn, and
 * scrollParentPosition gets the new row's position. Rows whose isAppliedGroceryCd is true use a
 * separate layout and font style.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.braze.BrazeLogData

/**
 * 대카테고리 adapter
 * */
class CategoryAdapter3(
    private val scrollParentPosition: (Int) -> Unit,
    private val scrollChildPosition: (Int) -> Unit,
    ) : RecyclerView.Adapter<CategoryAdapter3.BaseItemViewHolder>() {

    var defaultViewType: Int = 0 // 일반코드
    val groceryViewType: Int = 1

    /**
     * setData copies the entries in, so the caller's list object is not kept, but the CategoryMenu
     * objects are shared and selection code changes their isSelected flag in place.
     */
    private val items: ArrayList<CategoryMenu> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemViewType(position: Int): Int {
        // A null from safeGet and a false or null flag both lead to defaultViewType.
        return if (items.safeGet(position)?.isAppliedGroceryCd == true) groceryViewType else defaultViewType
    }

    fun setData(list: ArrayList<CategoryMenu>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateAdapter(key: Int) {
        // The key is checked against the list size, so only keys 0 through items.size - 1 are
        // handled. Example: sectionKeys [0, 1, 2] with row 0 selected and key 2 give newPosition 2
        // and oldPosition 0, so row 0 is cleared, row 2 is set, the parent scrolls to 2, and rows
        // 0 and 2 are redrawn.
        if (key > -1 && key < items.size) {
            // 새로이 선택된 항목의 position 계산
            val newPosition = items.indexOfFirst { it.sectionKey == key }
            // 기존 선택된 항목의 position 계산
            val oldPosition = items.indexOfFirst { it.isSelected }
            // indexOfFirst gives -1 when nothing matches, and the ?. leaves state alone whenever
            // safeGet yields null.
            items.safeGet(oldPosition)?.isSelected = false
            items.safeGet(newPosition)?.isSelected = true
            if (newPosition > -1) scrollParentPosition(newPosition)
            // 변경된 두 항목만 업데이트
            if (oldPosition > -1) notifyItemChanged(oldPosition)
            if (newPosition > -1) notifyItemChanged(newPosition)
        }
    }

    fun updateSelected(id: String): Boolean {
        // An unknown id returns false with no change. Otherwise selection moves by the item's
        // sectionKey, and the child list scrolls to its realPosition.
        val item = items.find { it.id == id } ?: return false
        updateAdapter(item.sectionKey)
        scrollChildPosition.invoke(item.realPosition)
        return true
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        items.safeGet(position)?.let { holder.setData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return when(viewType) {
            // Any view type other than defaultViewType gets the grocery holder.
            defaultViewType -> ItemViewHolder(ItemParentCategoryBinding.inflate(parent.getInflater(), parent, false))
            else -> GroceryItemViewHolder(ItemParentCategoryGroceryBinding.inflate(parent.getInflater(), parent, false))
        }
    }

    inner class ItemViewHolder(val binding: ItemParentCategoryBinding) : BaseItemViewHolder(binding.root) {

        override fun setTextView(data: CategoryMenu) {
            binding.tvParentCategory.also {
                if (data.isSelected)
                    it.setBold()
                else
                    it.setNormal()
                it.text = data.title
                it.isSelected = data.isSelected
            }
        }
    }

    inner class GroceryItemViewHolder(val binding: ItemParentCategoryGroceryBinding) : BaseItemViewHolder(binding.root) {

        override fun setTextView(data: CategoryMenu) {
            binding.tvParentCategory.also {
                if (data.isSelected)
                    it.setSCoreMedium()
                else
                    it.setSCoreRegular()
                it.text = data.title
                it.isSelected = data.isSelected
            }
        }
    }

    abstract inner class BaseItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        init {
            // The listener is set once per holder. The click reads the item from the tag at click
            // time, so a recycled holder acts on its current row.
            itemView.setOnClickListener { v -> onItemClicked(this, this@CategoryAdapter3, v) }
        }

        fun setData(data: CategoryMenu) {
            // Stored so onItemClicked can find the bound CategoryMenu.
            itemView.tag = data
            setTextView(data)
        }

        abstract fun setTextView(data: CategoryMenu)

        private fun onItemClicked(holder: BaseItemViewHolder, adapter: CategoryAdapter3, view: View) {
            (holder.itemView.tag as? CategoryMenu)?.let { item ->
                if (item.isSelected)
                    // Tapping the row that is already selected does nothing, not even logging.
                    return
                sendReacting("t00054", item.logData, emptyArray(), brazeLogData = BrazeLogData(item.title))
                val oldPosition = adapter.items.indexOfFirst { it.isSelected }
                adapter.items.safeGet(oldPosition)?.isSelected = false
                item.isSelected = !item.isSelected
                // Redraws the previous row and the tapped one. Then the child list scrolls to the
                // item's realPosition and the parent list to the tapped row.
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                scrollChildPosition(item.realPosition)
                scrollParentPosition(bindingAdapterPosition)
            }
        }
    }
}
