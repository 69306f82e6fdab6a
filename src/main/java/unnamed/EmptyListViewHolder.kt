package unnamed

import android.view.ViewGroup

/**
 * The layout alone shows the empty state, and setData binds nothing.
 */
class EmptyListViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(parent, R.layout.global_list_item_empty_list, property) {

    /**
     * 빈화면 출력을 위한 뷰 데이타 셋팅
     * @param holderInfo
     * @param position
     */
    override fun setData(holderInfo: HolderInfo, position: Int) {

    }

}
