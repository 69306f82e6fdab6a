/*
 * Shows a row of category tabs as buttons, backed by the adapter's own list that setData replaces
 * as a whole. The adapter only creates holders and leaves drawing to each holder's onDataChanged
 * and onDataDuplicated, which set the label and a solid or outline style from isSelected. A tap on
 * an unselected tab sends a reacting log and passes the holder's adapter position to
 * onClickCategory. The highlighted tab changes only when items are rebound, such as through a new
 * setData call.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.TalkCategoryDiData
import com.tool.component.constants.button.OutlineButtonType
import com.tool.component.constants.button.SolidButtonType
import unnamed.ReactableTabItem as TabItem

@StabilityInferred(parameters = 0)
class CategoryTabAdapter3(
    property: ViewHolderProperty,
    private val onClickCategory: ParamFunction<in Int, Unit>
) :
    BaseAdvertAdapter<CategoryTabAdapter3.CategoryViewHolder, TabItem<TalkCategoryDiData>>(property) {

    /**
     * Owned by the adapter. setData copies the caller's items into it, so later changes to the
     * caller's list are not seen until setData runs again.
     */
    private val categoryList = arrayListOf<TabItem<TalkCategoryDiData>>()

    override fun getCurrentList(): List<TabItem<TalkCategoryDiData>> = categoryList

    override fun getItemCount() = categoryList.size

    /**
     * Returns null when safeGet gives no item for the position, or when the item carries no log
     * data.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val item = categoryList.safeGet(position)
        return item?.logData
    }

    fun setData(dataList: ArrayList<out TabItem<TalkCategoryDiData>>) {
        categoryList.clear()
        categoryList.addAll(dataList)
        // The items are swapped without diffing, so the whole list is refreshed and every visible
        // holder is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent, property, onClickCategory)
    }

    // Binding is done by the holder's onDataChanged / onDataDuplicated
    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
    }

    inner class CategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClickTab: ParamFunction<in Int, Unit>
    ) : BindingViewHolder2<TalkCategoryTabBinding, TabItem<TalkCategoryDiData>>(
        TalkCategoryTabBinding.inflate(parent.inflater, parent, false), property
    ) {
        init {
            // The item is read from itemView.tag at click time rather than captured here, so this
            // listener, set once per holder, follows whatever item the holder shows now. A missing
            // tag, or a tag of another type, ends the click.
            binding.bcCategory.setOnClickListener { v ->
                val holder =
                    (itemView.tag ?: return@setOnClickListener) as? TabItem<TalkCategoryDiData>
                if (holder != null) {
                    // Tapping the tab that is already selected does nothing: no log is sent and no
                    // callback is made.
                    if (holder.isSelected) return@setOnClickListener
                    sendReacting("t00054")
                    onClickTab(bindingAdapterPosition)
                }
            }
        }

        /**
         * When the same item is bound again, only the selection style is reapplied. The label set
         * by onDataChanged is left as it is.
         */
        override fun onDataDuplicated(
            data: TabItem<TalkCategoryDiData>,
            position: Int
        ) {
            super.onDataDuplicated(data, position)
            applySelectionStyle(data.isSelected)
        }

        /**
         * Selected tabs get the large solid type with the solid style. All other tabs get the
         * large outline type with the gray outline style.
         */
        private fun applySelectionStyle(isSelected: Boolean) {
            val button = binding.bcCategory

            if (isSelected) {
                button.buttonType = SolidButtonType.LG
                button.normalSetRes = R.style.btn_solid_ssgfood_01
            } else {
                button.buttonType = OutlineButtonType.LG
                button.normalSetRes = R.style.btn_outline_gray_03
            }
        }

        override fun onDataChanged(data: TabItem<TalkCategoryDiData>, position: Int) {
            with(binding.bcCategory) {
                text = data.dispTxt
            }

            applySelectionStyle(data.isSelected)
        }

    }
}
