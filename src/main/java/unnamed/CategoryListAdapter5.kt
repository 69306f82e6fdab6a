/*
 * Adapter over a caller-supplied list of sibling menu items, each shown as a text row. The list is
 * held by reference, so the count and log data follow the caller's changes to it. A tap on a row
 * reads the item from the view's tag and sends a reaction log. It then removes and closes the
 * current screen and opens the item's link. If the link does not open, the item is passed to
 * customProperty when that is a CategoryItemListener.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import unnamed.FragmentStackManager2 as PopupMenuManager
import unnamed.ReviewActionListener as CategoryItemListener

class CategoryListAdapter5(
    val dataList: ArrayList<MenuNavigationSiblingItemUiData>,
    bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener,
    customProperty: BaseUnitViewHolder.CustomProperty?,
) :
    BaseAdvertAdapter<CategoryListAdapter5.CategoryViewHolder, MenuNavigationSiblingItemUiData>(
        bridgeCallback,
        videoEventListener,
        customProperty
    ) {

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val item = safeGet(dataList, position)
        return item?.logData
    }

    override fun getCurrentList(): List<MenuNavigationSiblingItemUiData> {
        return dataList
    }

    /**
     * getCurrentList returns dataList itself, so this is its live size.
     */
    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent, property)
    }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
    }

    class CategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder2<LcuListItemSideTabBinding, MenuNavigationSiblingItemUiData>(
        LcuListItemSideTabBinding.inflate(parent.inflater, parent, false),
        property
    ) {

        /**
         * isSelected sets both the bold text and the root view's selected state.
         */
        override fun onDataChanged(data: MenuNavigationSiblingItemUiData, position: Int) {
            binding.root.text = data.dispCtgNm

            if (data.isSelected) {
                binding.root.setBold(
                    true
                )
            } else {
                binding.root.setBold(
                    false
                )
            }
            binding.root.isSelected = data.isSelected
        }

        init {
            itemView.setOnClickListener {
                onItemClick()
            }
        }

        private fun onItemClick() {
            // The item comes from itemView.tag, not from the adapter position. A missing tag, or a
            // tag of another type, makes the tap do nothing.
            val data = itemView.tag as? MenuNavigationSiblingItemUiData?
            data?.run {
                sendReacting("t00054")
                // The screen is removed and closed before the link is tried, so the tap leaves
                // this menu whether or not the URL opens.
                PopupMenuManager.remove(SsgApplication.sActivityContext, bridgeCallback.screen.tag)
                bridgeCallback.screen?.onCloseEventListener?.onClose()

                // Only a false result from openUrl reaches the listener. If customProperty is not
                // a CategoryItemListener, nothing more happens.
                if (!UrlOpener.openUrl(linkUrl)) {
                    (property.customProperty as? CategoryItemListener)?.onClickSibling(
                        this
                    )
                }
            }
        }
    }
}
