/*
 * Shows a sub-menu's item list as a three-column grid with thin gray dividers between rows and
 * columns. The grid, its two divider decorations and the adapter are set up once when the holder
 * is built. Each later bind only hands the new list to that same adapter.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.ViewGroup
import unnamed.MenuSubUiData as SubMenuUiData
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt

/**
 * 카테고리 화면 전용 카테고리 Grid 리스트 화면
 */
internal class CategoryGridViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<CategoryGridBinding, SubMenuUiData>(
    CategoryGridBinding.inflate(parent.inflater, parent, false),
    property
) {
    /**
     * There is one adapter per holder, kept for the holder's lifetime, so a bind swaps its data
     * instead of building a new adapter.
     */
    private val categoryAdapter = MenuListAdapter(property.bridgeCallback, property.videoListener)

    init {
        binding.rvCtg.run {
            layoutManager = GridLayoutManager(context, 3)
            // A VERTICAL divider draws lines between rows and takes their thickness from the
            // drawable's intrinsic height. SRC mode paints the whole shape in gray150, and the
            // rounded 1.toPx() value sets how thick each line is.
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ShapeDrawable().apply {
                        colorFilter = PorterDuffColorFilter(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.gray150,
                                null
                            ), PorterDuff.Mode.SRC
                        )
                        intrinsicHeight = 1.toPx().roundToInt()
                    })
                }
            )
            // A HORIZONTAL divider draws lines between columns, so this one takes its thickness
            // from the intrinsic width instead.
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                    setDrawable(ShapeDrawable().apply {
                        colorFilter = PorterDuffColorFilter(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.gray150,
                                null
                            ), PorterDuff.Mode.SRC
                        )
                        intrinsicWidth = 1.toPx().roundToInt()
                    })
                }
            )
            adapter = categoryAdapter
        }
    }

    /**
     * Position is unused, and each bind replaces the adapter's whole list with data.dataList.
     */
    override fun onDataChanged(data: SubMenuUiData, position: Int) {
        categoryAdapter.setData(data.dataList)
    }
}
