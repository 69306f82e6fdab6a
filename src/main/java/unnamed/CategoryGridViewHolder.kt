/*
 * Shows a sub-menu's entries as a three-column grid inside one row of an outer list. All setup
 * happens once in init: the grid layout, two one-pixel gray divider decorations (lines between
 * rows and lines between columns), and a MenuAdapter wired to the property's callbacks. Each later
 * bind only replaces the adapter's list.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt

class CategoryGridViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<CategoryGridBinding, MenuSubUiData>(
    vBinding = CategoryGridBinding.inflate(getInflater(parent), parent, false), property
) {
    val adapter: MenuAdapter = MenuAdapter(
        bridgeCallback = property.bridgeCallback,
        videoEventListener = property.videoListener)

    init {
        binding.rvCtg.layoutManager = GridLayoutManager(binding.rvCtg.context, 3)

        val divider1 = DividerItemDecoration(binding.rvCtg.context, DividerItemDecoration.VERTICAL)
        val dividerDrawable1 = ShapeDrawable()
        // SRC mode paints the bare ShapeDrawable entirely in gray150, ignoring its own paint
        // color.
        dividerDrawable1.setColorFilter(PorterDuffColorFilter(ResourcesCompat.getColor(binding.rvCtg.context.resources, R.color.gray150, null), PorterDuff.Mode.SRC))
        // A ShapeDrawable has no size of its own. This height, converted by toPx and rounded to
        // whole pixels, sets the line thickness.
        dividerDrawable1.intrinsicHeight = 1.toPx().roundToInt()
        divider1.setDrawable(dividerDrawable1)
        binding.rvCtg.addItemDecoration(divider1)


        val divider2 = DividerItemDecoration(binding.rvCtg.context, DividerItemDecoration.HORIZONTAL)
        val dividerDrawable2 = ShapeDrawable()
        dividerDrawable2.setColorFilter(PorterDuffColorFilter(ResourcesCompat.getColor(binding.rvCtg.context.resources, R.color.gray150, null), PorterDuff.Mode.SRC))
        // Width is set here, not height, because the horizontal-orientation decoration draws
        // vertical lines between columns.
        dividerDrawable2.intrinsicWidth = 1.toPx().roundToInt()
        divider2.setDrawable(dividerDrawable2)
        binding.rvCtg.addItemDecoration(divider2)
        binding.rvCtg.adapter = adapter
    }

    /**
     * The same adapter is reused across binds; only its list is swapped.
     */
    override fun onDataChanged(data: MenuSubUiData, position: Int) {
        adapter.setData(data.dataList)
    }
}
