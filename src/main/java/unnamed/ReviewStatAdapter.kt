/*
 * Shows review attribute statistics as an expandable list. setData replaces the held groups, and
 * each group row shows the group's selected attribute with a percentage bar. Child rows show each
 * of their attributes, whether selected or not. Counts, view types and ids are all looked up by
 * position with getOrNull, so an out-of-range position gives 0 or the base class's view type
 * instead of throwing. isExpandMode is read only when a group row is bound, and expanding or
 * collapsing a group by touch is always refused.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewRecomAttrGrpItem
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewRecomAttrItem

import java.util.Locale
import unnamed.PDGroupItemUiData as ExpandableGroup

class ReviewStatAdapter : AbstractExpandableItemAdapter<ReviewStatAdapter.GroupViewHolder, ReviewStatAdapter.ChildViewHolder>() {

    /**
     * Adapter-owned list; setData copies the items into it, so later changes to the caller's list
     * do not reach the adapter until setData is called again.
     */
    private val groupList: ArrayList<ExpandableGroup> = arrayListOf()

    /**
     * Read in setGroupData to choose between the folded layout with fold controls (false) and the
     * plain expanded layout (true).
     */
    var isExpandMode: Boolean = false

    init {
        // Stable ids come from getGroupId and getChildId, which map both missing positions and
        // null ids to 0. Ids therefore stay distinct only as far as the items' own ids are
        // distinct.
        setHasStableIds(true)
    }

    /**
     * 그룹아이템 개수 반환
     */
    override fun getGroupCount(): Int = groupList.size

    /**
     * 자식아이템 개수 반환
     */
    override fun getChildCount(groupPosition: Int): Int = groupList.getOrNull(groupPosition)?.children?.size ?: 0

    /**
     * [groupPosition] 위치의 그룹아이템 view type 반환
     */
    override fun getGroupItemViewType(groupPosition: Int): Int
            = groupList.getOrNull(groupPosition)?.viewType ?: super.getGroupItemViewType(groupPosition)

    /**
     * [groupPosition], [childPosition]에 위치한 자식아이템 view type 반환
     */
    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int
            = groupList.getOrNull(groupPosition)?.children?.getOrNull(childPosition)?.viewType
            ?: super.getChildItemViewType(groupPosition, childPosition)

    override fun getGroupId(groupPosition: Int): Long = groupList.getOrNull(groupPosition)?.id?.toLong() ?: 0

    override fun getChildId(groupPosition: Int, childPosition: Int): Long
            = groupList.getOrNull(groupPosition)?.children?.getOrNull(childPosition)?.id?.toLong() ?: 0

    /**
     * 그룹아이템 viewholder 생성
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ItemReviewStatGroupBinding.inflate(
            getInflater(parent),
            parent,
            false
        )
        return GroupViewHolder(binding)
    }

    /**
     * 자식아이템 viewholder 생성
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding = ItemReviewStatChildBinding.inflate(
            getInflater(parent),
            parent,
            false
        )
        return ChildViewHolder(binding)
    }

    /**
     * Nothing is bound when the group's item is not a ReviewRecomAttrGrpItem, so a recycled holder
     * keeps the texts it showed before.
     */
    override fun onBindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        (groupList.getOrNull(groupPosition)?.item as? ReviewRecomAttrGrpItem)?.let { item ->
            holder.setGroupData(item, groupPosition)
        }
    }

    override fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        // The child list size is passed along so that the holder can tell which child is last when
        // it sets the bottom divider.
        groupList.getOrNull(groupPosition)?.children?.let { childList ->
            (childList.getOrNull(childPosition)?.item as? ReviewRecomAttrItem)?.let { item ->
                holder.setChildData(item, childPosition, childList.size)
            }
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        groupViewHolder: GroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        return false // 마우스로 클릭해서 접고 펼치기 방지
    }

    /**
     * data 적용
     */
    fun setData(groupList: ArrayList<ExpandableGroup>?) {
        // Cleared first, so a null or empty argument leaves the adapter empty instead of still
        // showing the old groups.
        this.groupList.clear()

        if (!groupList.isNullOrEmpty()) {
            this.groupList.addAll(groupList)
        }

        // Full refresh, because the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_GROUP_STAT = 0
        const val TYPE_CHILD_STAT = 1000
    }

    inner class GroupViewHolder(private val binding: ItemReviewStatGroupBinding)
        : AbstractExpandableItemViewHolder(binding.root) {

        fun setGroupData(groupData: ReviewRecomAttrGrpItem, groupPosition: Int) {
            if (isExpandMode) {
                // 펼치기 버튼, 분할선이 없는 레이아웃
                binding.gpFoldMode.visibility = View.GONE

                // 그룹 아이템이 첫번째에 있을 경우는 상단라인 안보이도록, 아닌 경우는 보일 수 있도록
                binding.vTopLine.visibility = if (groupPosition != 0) View.VISIBLE else View.GONE
            } else {
                // 펼치기 버튼, 분할선 모두 아이콘으로 보여질 있는 레이아웃
                binding.gpFoldMode.visibility = View.VISIBLE

                // 기본 접기모드일 경우는 그룹별 상단 라인은 안보이도록
                binding.vTopLine.visibility = View.GONE
            }

            binding.apply {
                bindTitle(groupData.recomAttrGrpNm, isExpandMode)

                // Reset before the loop, so a group with no selected attribute shows blanks and an
                // empty bar rather than values left over from a recycled row.
                tvAttrDesc.text = ""
                tvAttrPercent.text = ""
                tvReviewCount.text = ""
                pbBar.progress = 0

                // Each selected attribute overwrites the same fields, so when several are selected
                // the last one in the list is the one shown.
                groupData.recomAttrList?.let { attrList ->
                    attrList.forEach { selectedAttr ->
                        if (selectedAttr.isSelected) {
                            // toIntOrNull returns null for text that is not a whole number, so a
                            // missing or unparsable percentage shows as 0. For example, "75" gives
                            // 75 and "75.5" gives 0.
                            val attrPercent = try {
                                selectedAttr.recomAttrPer?.toIntOrNull() ?: 0
                            } catch (e: Exception) {
                                0
                            }
                            tvAttrDesc.text = selectedAttr.recomAttrNm
                            // The percent sign is doubled in the format, so 75 becomes "75%"
                            // before it is passed to getAttrPercentage.
                            tvAttrPercent.text = getAttrPercentage(String.format(Locale.KOREA, "%d%%", attrPercent))
                            tvReviewCount.text = String.format("(%s)", selectedAttr.recomAttrCont)

                            // The bar uses the same whole-number percent as the text, so the two
                            // always agree.
                            pbBar.progress = attrPercent
                        }
                    }
                }
            }

        }

        /**
         * Title styling follows the mode: expanded titles get 13sp and gray900, folded titles get
         * 12sp and gray700, and a null title shows as empty text.
         */
        private fun bindTitle(title: String?, isExpand: Boolean) = with(binding.tvAttrTitle) {
            setBold(isExpand)

            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isExpand) 13f else 12f)
            setTextColor(ContextCompat.getColor(context, if (isExpand) R.color.gray900 else R.color.gray700))

            text = title.orEmpty()
        }
    }

    inner class ChildViewHolder(private val binding: ItemReviewStatChildBinding)
        : AbstractExpandableItemViewHolder(binding.root) {

        /**
         * Selection does not hide any child. It only changes the bar drawable, while the text and
         * progress are set for every child.
         */
        fun setChildData(data: ReviewRecomAttrItem, position: Int, childCnt: Int) {
            // Uses the same parsing as the group row, so "40" gives 40 and null or "abc" gives 0.
            val attrPercent = try {
                data.recomAttrPer?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                0
            }
            binding.tvAttr.text = data.recomAttrNm
            binding.tvAttrPercent.text = getAttrPercentage(String.format(Locale.KOREA, "%d%%", attrPercent))
            binding.tvReviewCount.text = String.format("(%s)", data.recomAttrCont)

            updateChildStyle(data.isSelected, position, childCnt)

            binding.pbBar.progress = attrPercent
        }

        /**
         * Both branches assign a drawable, so a recycled row never keeps the look of the other
         * selection state.
         */
        private fun updateChildStyle(isSelected: Boolean, position: Int, childCnt: Int) {
            if (isSelected) {
                binding.pbBar.progressDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.pd_shape_review_stat_child_progress_major)
            } else {
                binding.pbBar.progressDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.pd_shape_review_stat_child_progress_minor)
            }
            updateDividers(position, childCnt)
        }

        /**
         * With childCnt 3, position 0 gets only the top line, position 2 only the bottom line, and
         * position 1 neither. With childCnt 1, the single child gets both lines.
         */
        private fun updateDividers(position: Int, childCnt: Int) {
            // 첫째 아이템인 경우 상단 선 표시, 아닌 경우 안보이도록
            binding.sTop.visibility = if (position == 0) View.VISIBLE else View.GONE
            // 마지막 아이템인 경우 하단 선 표시, 아닌 경우 안보이도록
            binding.sBottom.visibility = if (position == childCnt - 1) View.VISIBLE else View.GONE
        }

    }
}
