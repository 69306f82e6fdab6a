/*
 * Lists sibling categories as selectable text chips, keeping its own item list that setData
 * replaces wholesale and exposing it to BaseAdvertAdapter through getCurrentList and per-position
 * log data. Each CategoryViewHolder builds a state-list background once, and later binds only
 * adjust the corner radius and selected colour of its two drawables. Tapping a chip that is not
 * already selected sends a reacting log and lands on that category through CategoryLanding.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class CategoryAdapter2(property: ViewHolderProperty) : BaseAdvertAdapter<CategoryAdapter2.CategoryViewHolder, CategoryTextSwipeItem>(property) {

    private val items = ArrayList<CategoryTextSwipeItem>()

    fun setData(dataList: ArrayList<CategoryTextSwipeItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Positions that safeGet cannot resolve yield null, so that row has no log data.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
            items.safeGet(position)?.logData

    override fun getCurrentList(): List<CategoryTextSwipeItem> {
        return items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent, property)
    }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
    }

    class CategoryViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<ItemCategorySiblingsCtgTextSwipeInnerBinding, CategoryTextSwipeItem>(
            ItemCategorySiblingsCtgTextSwipeInnerBinding.inflate(parent.getInflater(), parent, false), property
        ) {

        /**
         * mutate gives this holder its own drawable state, so the radius and colour changes in
         * onDataChanged do not spread to other views using the same resource.
         */
        private val normalBackground = AppCompatResources.getDrawable(itemView.context, R.drawable.shape_category_siblings_ctg_text_swipe_bg)?.mutate() as GradientDrawable
        private val selectedBackground = AppCompatResources.getDrawable(itemView.context, R.drawable.shape_category_siblings_ctg_text_swipe_selected_bg)?.mutate() as GradientDrawable

        init {
            // state 별 drawable 생성
            val rippleLess = StateListDrawable().apply {
                // StateListDrawable uses the first matching entry, so selected and pressed must
                // precede the wildcard, which matches any state.
                addState(intArrayOf(android.R.attr.state_selected), selectedBackground)
                addState(intArrayOf(android.R.attr.state_pressed), selectedBackground)
                addState(StateSet.WILD_CARD, normalBackground)
            }
            itemView.background = rippleLess
            itemView.setOnClickListener {
                val data = it.tag as? CategoryTextSwipeItem
                if (data != null) {
                    // Returning before the log call means tapping the current category neither
                    // logs nor navigates.
                    if (data.isSelected) return@setOnClickListener // 선택된 것이면 동작 안함
                    sendReacting("t00054")
                    // 현재 선택된 카테고리는 클릭 비활성화
                    CategoryLanding.landToCategory(data.dispCtgId, data.linkUrl, property.customProperty as? CategoryModuleDelegate)
                }
            }
        }

        override fun onDataChanged(data: CategoryTextSwipeItem, position: Int) {
            binding.root.text = data.dispCtgNm // set text
            // Rounded items get toPx(8), the others 0f; both drawables share the radius so
            // selection does not change the shape.
            val CORNER_RADIUS = if (data.isCornerRound) UiFormatUtils.toPx(8) else 0f
            normalBackground.cornerRadius = CORNER_RADIUS
            selectedBackground.cornerRadius = CORNER_RADIUS
            // Only the selected colour comes from data; the normal background keeps its resource
            // colour.
            selectedBackground.setColor(data.selectedBgColor)
            binding.root.isSelected = data.isSelected
        }

        /**
         * Only selection is refreshed here, so text, corners and colour keep the values from the
         * last onDataChanged.
         */
        override fun onDataDuplicated(data: CategoryTextSwipeItem, position: Int) {
            binding.root.isSelected = data.isSelected
        }
    }

}
