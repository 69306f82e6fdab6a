/*
 * Shows a menu as a two-column grid inside a row view holder. The nested adapter is created and
 * attached once in init, and each bind replaces its items with data.dataList.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt

class MenuGridViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<MenuBinding, MenuUiData>(
    MenuBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    private val menuAdapter = ReactingLogAdapter3(property)

    init {
        with(binding.rvMenu) {
            layoutManager = GridLayoutManager(context, 2)

            // Converts the spacing values with toPx and rounds them to whole pixels, because the
            // decoration takes integer pixel sizes.
            val spacingHor = 16.toPx().roundToInt()
            val spacingView = 12.toPx().roundToInt()
            addItemDecoration(
                GridSpacingDecoration(
                    spacingHor, spacingView, spacingHor
                )
            )
            adapter = menuAdapter
        }
    }


    override fun onDataChanged(data: MenuUiData, position: Int) {
        menuAdapter.setData(data.dataList)
    }
}
