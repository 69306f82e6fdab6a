/*
 * Drives a row of tab buttons with a single selection. selectedPosition marks the checked tab. A
 * click on another tab moves the selection and rebinds only the old and new rows. Their holders
 * then set the checked state and bold text by comparing each row's position with selectedPosition.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Group Tab Adapter
 */
class GroupTabAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<GroupTabAdapter.GroupTabViewHolder, PlanShopDetailGroupUiData>(property) {

    private val items: ArrayList<PlanShopDetailGroupUiData> = arrayListOf()

    var selectedPosition = 0

    /**
     * Returns the backing list itself rather than a copy, so edits made through it bypass change
     * notifications.
     */
    override fun getCurrentList(): ArrayList<PlanShopDetailGroupUiData> = items

    /**
     * setData for adapter
     * @param groupList
     */
    fun setData(groupList: ArrayList<PlanShopDetailGroupUiData>) {
        // Copies the given items into the adapter's own list and leaves selectedPosition
        // unchanged.
        items.run {
            clear()
            addAll(groupList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GroupTabViewHolder =
        GroupTabViewHolder(parent, property)

    override fun onBindHolder(holder: GroupTabViewHolder, position: Int) {}

    /**
     * Group Tab ViewHolder
     */
    inner class GroupTabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) : BaseItemViewHolder2<ItemPlanshopDetailGroupInnerBinding, PlanShopDetailGroupUiData>(
        vBinding = ItemPlanshopDetailGroupInnerBinding.inflate(parent.inflater, parent, false),
        property = property
    ) {

        init {
            binding.rbButton.setOnClickListener { view ->
                onTabClicked(view)
            }
        }

        /**
         * Tab Button Click Event
         * @param view View
         */
        private fun onTabClicked(view: View) {
            with(itemView) {
                // The tag check skips rows without bound data, and clicks on the already selected
                // tab are ignored. For example, with tab 0 selected, tapping tab 2 sets
                // selectedPosition to 2 and rebinds rows 0 and 2.
                if (tag is PlanShopDetailGroupUiData && bindingAdapterPosition != selectedPosition) {
                    val mPrevPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(mPrevPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
        }

        override fun onDataChanged(data: PlanShopDetailGroupUiData, position: Int) {
            val isSelected = (position == selectedPosition)

            with(binding) {
                rbButton.text = data.dispCmptNm

                rbButton.isChecked = isSelected
                rbButton.setBold(isSelected)
            }
        }

        /**
         * Unlike onDataChanged, this leaves the label alone and refreshes only the selection
         * state.
         */
        override fun onDataDuplicated(data: PlanShopDetailGroupUiData, position: Int) {
            val isSelected = (position == selectedPosition)

            with(binding) {
                rbButton.isChecked = isSelected
                rbButton.setBold(isSelected)
            }
        }
    }
}
