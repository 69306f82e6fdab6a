package unnamed

import android.view.View
import android.view.ViewGroup

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson

/**
 * Expandable adapter of the left-menu categories. Each [MenuGroup] is one row (a category of view
 * type 2000 carrying its [LeftMenuJson]); its [MenuChild] rows (view type 3000) are the lower
 * categories and show when the group is expanded. A tap on a child, or on a group without
 * children, goes to [childClickListener] with that row's menu data. The rows look the same in
 * every mall, so [displayMall] is taken only for the callers' sake.
 */
class LeftMenuModel(
    private val expandableItemManager: RecyclerViewExpandableItemManager,
    private val childClickListener: ChildClickListener?,
    displayMall: DisplayMall
) : AbstractExpandableItemAdapter<LeftMenuModel.GroupViewHolder, LeftMenuModel.ChildViewHolder>(), ExpandableModel {

    /** One group row; [id] is the stable id the presenter numbers from 2000 (or -1 when it has none). */
    class MenuGroup(val id: Int, val item: ListItem, val children: List<MenuChild>?) {
        constructor(item: ListItem, children: List<MenuChild>?) : this(NO_ID, item, children)
    }

    /** One child row; [id] is numbered from 3000 by the presenter. */
    class MenuChild(val id: Int, val item: ListItem)

    private val groupList = arrayListOf<MenuGroup>()

    override fun getGroupCount(): Int = groupList.size

    override fun getChildCount(groupPosition: Int): Int = groupList.getOrNull(groupPosition)?.children?.size ?: 0

    override fun getGroupId(groupPosition: Int): Long = groupList.getOrNull(groupPosition)?.id?.toLong() ?: NO_ID.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        groupList.getOrNull(groupPosition)?.children?.getOrNull(childPosition)?.id?.toLong() ?: NO_ID.toLong()

    override fun getGroupItemViewType(groupPosition: Int): Int =
        groupList.getOrNull(groupPosition)?.item?.viewType ?: super.getGroupItemViewType(groupPosition)

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int =
        groupList.getOrNull(groupPosition)?.children?.getOrNull(childPosition)?.item?.viewType
            ?: super.getChildItemViewType(groupPosition, childPosition)

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(MenuItemBinding.inflate(getInflater(parent), parent, false))

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder =
        ChildViewHolder(CategorySubItemBinding.inflate(getInflater(parent), parent, false))

    override fun onBindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        val group = groupList.getOrNull(groupPosition) ?: return
        holder.bind(group, expandableItemManager.isGroupExpanded(groupPosition))
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        val child = groupList.getOrNull(groupPosition)?.children?.getOrNull(childPosition) ?: return
        holder.bind(child.item.item as? LeftMenuJson)
    }

    /**
     * A group with children toggles open and shut; a group without children is a link and goes to
     * the click listener instead.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: GroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        val group = groupList.getOrNull(groupPosition) ?: return false
        if (group.children.isNullOrEmpty()) {
            childClickListener?.onChildClicked(group.item.item as? LeftMenuJson)
            return false
        }
        return true
    }

    /**
     * Shows [itemData]: the menu groups in it (other elements are skipped), all collapsed.
     */
    fun setItemData(itemData: List<*>?) {
        groupList.clear()
        itemData?.filterIsInstance<MenuGroup>()?.let { groupList.addAll(it) }
        expandableItemManager.collapseAll()
        notifyDataSetChanged()
    }

    /**
     * Swaps the category groups (view type 2000) for [categoryGroups], at the place the first old
     * category group held (at the end when there was none); the other groups stay.
     */
    override fun refreshCategory(categoryGroups: List<MenuGroup>) {
        val first = groupList.indexOfFirst { it.item.viewType == VIEW_TYPE_CATEGORY }
        groupList.removeAll { it.item.viewType == VIEW_TYPE_CATEGORY }
        groupList.addAll(if (first < 0) groupList.size else first, categoryGroups)
        expandableItemManager.collapseAll()
        notifyDataSetChanged()
    }

    inner class GroupViewHolder(private val binding: MenuItemBinding) : AbstractExpandableItemViewHolder(binding.root) {

        fun bind(group: MenuGroup, expanded: Boolean) {
            val json = group.item.item as? LeftMenuJson
            binding.tvDispMenuNm.text = json?.NM.orEmpty()
            // The arrow shows only on groups that open; it points up while the group is open.
            binding.ivArrow.visibility = if (group.children.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ivArrow.rotation = if (expanded) 180f else 0f
            // The bottom line closes a group row only while its children are hidden.
            binding.vBottomLine.visibility = if (expanded) View.GONE else View.VISIBLE
        }
    }

    inner class ChildViewHolder(private val binding: CategorySubItemBinding) : AbstractExpandableItemViewHolder(binding.root) {

        fun bind(json: LeftMenuJson?) {
            binding.tvMenuNm.text = json?.NM.orEmpty()
            binding.vHot.visibility = View.GONE
            binding.root.setOnClickListener { childClickListener?.onChildClicked(json) }
        }
    }

    companion object {
        const val NO_ID = -1
        const val VIEW_TYPE_CATEGORY = 2000
    }
}
