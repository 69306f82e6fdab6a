/*
 * Binds a sub-category grid row. The holder inflates its own layout and, once in init, sets up the
 * inner list as a three-column grid with thin gray row and column lines. It also attaches one
 * ReactingCategoryAdapter built from the shared property. Later binds through onDataChanged only
 * toggle the top line and pass the new list to that same adapter, so the layout manager and
 * decorations are added once per holder, not on every bind.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder as ViewHolderContract

internal class CategoryViewHolder2(parent: ViewGroup, property: ViewHolderContract.ViewHolderProperty) :
    BindingViewHolder2<CategorySubGridBinding, CategorySubGridUiData>(
        CategorySubGridBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    /**
     * Created once per holder and reused across every bind.
     */
    private val adapter = ReactingCategoryAdapter(property)

    init {
        /**
         * 각 행별 line 표시를 위한 divider 객체 생성
         */
        binding.rvCtg.run {
            layoutManager = GridLayoutManager(context, 3)
            /**
             * 수평선 그어주기
             */
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                val shapeDrawable = ShapeDrawable()
                // SRC mode paints the shape entirely in gray150, replacing the ShapeDrawable's
                // default paint color.
                val porterDuffColorFilter = PorterDuffColorFilter(ResourcesCompat.getColor(context.resources, R.color.gray150, null), PorterDuff.Mode.SRC)
                shapeDrawable.colorFilter = porterDuffColorFilter
                // In VERTICAL orientation the decoration uses the drawable's intrinsic height as
                // the line thickness. 1.toPx() is rounded to whole pixels.
                shapeDrawable.intrinsicHeight = 1.toPx().roundToInt()
                this.setDrawable(shapeDrawable)

            }.let {
                addItemDecoration(it)
            }

            /**
             * 수직선 그어주기
             */
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                val shapeDrawable = ShapeDrawable()
                val porterDuffColorFilter = PorterDuffColorFilter(ResourcesCompat.getColor(context.resources, R.color.gray150, null), PorterDuff.Mode.SRC)
                shapeDrawable.colorFilter = porterDuffColorFilter
                // In HORIZONTAL orientation the intrinsic width sets the thickness of the lines
                // between columns.
                shapeDrawable.intrinsicWidth = 1.toPx().roundToInt()
                this.setDrawable(shapeDrawable)

            }.let {
                addItemDecoration(it)
            }

            // The qualifier is needed because, inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CategoryViewHolder2.adapter
        }
    }

    override fun onDataChanged(data: CategorySubGridUiData, position: Int) {
        binding.vTopLine.isVisible = data.isShowTopLine

        // The position argument is not used; only the list content changes per bind.
        adapter.setData(data.dataList)
    }
}
