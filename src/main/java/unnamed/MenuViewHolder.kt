/*
 * Shows menu shop banners in a horizontal list. The init block sets up the layout manager, a
 * spacing of 15 each way and a category banner adapter, once per holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MenuViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) :
    BindingViewHolder2<MenuBinding, MenuShopBannerUiData>(
        MenuBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    private val menuAdapter = CategoryBanrListAdapter(property)

    private val spacingHorizontal = 15
    private val spacingVertical = 15

    init {

        binding.rvMenu.run {

            this.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            addItemDecoration(SpacingItemDecoration2(spacingHorizontal, spacingVertical))
            adapter = menuAdapter
        }
    }

    /**
     * The same adapter is reused on every bind, and only its data is replaced.
     */
    override fun onDataChanged(data: MenuShopBannerUiData, position: Int) {
        menuAdapter.setData(data.dataList)
    }

}
