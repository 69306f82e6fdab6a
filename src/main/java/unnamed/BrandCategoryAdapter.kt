/*
 * Supplies a RecyclerView with category chips: setData replaces the backing list and redraws every
 * row, and each view holder shows the chip's text, bold and selected when it is the current
 * category. Items marked hot get a span holding a HOT badge drawable, set on the item's own
 * dispTxt. The isHotAttached flag on the data stops that span from being added again on rebind.
 * Tapping a chip that is not selected sends a reacting log and lands on that category.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextPaint
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import unnamed.SiblingsCtgGroceryItemBinding as CategoryItemBinding

class BrandCategoryAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<BrandCategoryAdapter.CategoryViewHolder, SiblingsCtgGroceryItemUiData>(property) {

    /**
     * Backing list owned by the adapter; only setData changes it, so getItemCount and getLogDataAt
     * read the same contents.
     */
    private val items = arrayListOf<SiblingsCtgGroceryItemUiData>()

    override fun getCurrentList(): List<SiblingsCtgGroceryItemUiData> = items

    override fun getItemCount(): Int = items.size

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Log data comes from the item itself, so logging follows the list last passed to setData.
        return items.safeGet(position)?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(parent, property)

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {

    }

    /**
     * Copies the caller's list rather than keeping it, so later changes to that list do not reach
     * the adapter until setData runs again; notifyDataSetChanged then rebinds every row.
     */
    fun setData(dataList: ArrayList<SiblingsCtgGroceryItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    class CategoryViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<CategoryItemBinding, SiblingsCtgGroceryItemUiData>(
            CategoryItemBinding.inflate(getInflater(parent), parent, false),
            property
        ) {

        override fun onDataChanged(data: SiblingsCtgGroceryItemUiData, position: Int) {
            // The span is set on the data's own dispTxt, so it outlives this view; isHotAttached
            // keeps a second badge span from stacking up each time the row is bound.
            if (data.isHot) {
                if (data.isHotAttached.not()) {
                    data.isHotAttached = true
                    data.dispTxt?.let {
                        val badge: Drawable = HotBadgeDrawable(itemView.context)
                        val firstSpan: Any = FirstLineMarginDrawableSpan(
                            badge, 3.toPx(2).roundToInt()
                        )
                        val end = it.length
                        it.setSpan(firstSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } else {
                // A non-hot item has every span of any type stripped from dispTxt, badge or not.
                data.dispTxt?.let {

                    it.getSpans(0, it.length, Any::class.java).forEach { span ->

                        it.removeSpan(span)

                    }

                }
            }
            // The text is assigned after the span work so the view shows the current spans.
            binding.root.text = data.dispTxt
            binding.root.setBold(data.isSelected)
            binding.root.isSelected = data.isSelected
        }

        init {
            itemView.setRippleBackground(ContextCompat.getColor(itemView.context, R.color.gray150))

            itemView.setOnClickListener {
                // The item is read from the view's tag, so a row without a tag of this type
                // ignores taps.
                val item = it.tag as? SiblingsCtgGroceryItemUiData ?: return@setOnClickListener
                if (item.isSelected) return@setOnClickListener // 현재 카테고리는 이동하지 않음.
                sendReacting("t00145")
                CategoryLanding.landToCategory(
                    item.dispCtgId, item.linkUrl, property.customProperty as? CategoryCustomProperty
                )
            }

        }

        /**
         * Draws the word HOT in the primary color at 10sp bold; its intrinsic size is the measured
         * text bounds, so the span gets a box that fits the text.
         */
        private class HotBadgeDrawable(context: Context) : Drawable() {
            private val text = "HOT"

            private val paint = TextPaint()

            private val bounds = Rect()
            private val padding = 3.toPx(2)

            init {
                paint.apply {
                    color = ResourcesCompat.getColor(
                        context.resources, R.color.primary, null
                    )
                    density = context.resources.displayMetrics.density
                    textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics
                    )
                    typeface = Typeface.create(getFontTypeface("gothic_base"), Typeface.BOLD)
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                }
            }

            /**
             * With center alignment, an x of half the text width centres the text; the baseline
             * sits at the text height plus padding.
             */
            override fun draw(canvas: Canvas) {
                bounds.setEmpty()
                paint.getTextBounds(text, 0, text.length, bounds)
                canvas.drawText(
                    text, bounds.width() / 2f, bounds.height() + padding.toFloat(), paint
                )
            }

            override fun setAlpha(alpha: Int) {
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
            }

            @Deprecated(
                "Deprecated in Java",
                ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat")
            )
            override fun getOpacity(): Int {
                return PixelFormat.TRANSLUCENT
            }

            /**
             * The size is measured again on each call rather than cached, and this reuses the same
             * bounds Rect that draw uses.
             */
            override fun getIntrinsicWidth(): Int {
                bounds.setEmpty()
                paint.getTextBounds(text, 0, text.length, bounds)
                return bounds.width()
            }

            override fun getIntrinsicHeight(): Int {
                bounds.setEmpty()
                paint.getTextBounds(text, 0, text.length, bounds)
                return bounds.height()
            }

        }

    }

}
