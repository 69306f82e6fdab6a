/*
 * Draws a text label over each visible grid cell whose row carries ClientModuleUnitInfo with a
 * non-null origin. onDrawOver finds each attached child's row through its binding position, and
 * drawLabel lays the text out with a StaticLayout into the shared textBounds Rect. drawLabel then
 * paints a translucent box and draws the text inside it. The paints and paddings are set up once
 * in init and reused for every child on every frame.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import kotlin.math.roundToInt
import unnamed.ResourceUtil as AppResources

/**
 * Draws the unit type, area code, unit index and holder name over each grid item.
 */
class GridUnitInfoDecoration : RecyclerView.ItemDecoration() {
    private val backgroundPaint = Paint()
    private val textPaint = TextPaint()
    private val textBounds = Rect()
    /**
     * Padding between the text and the edge of its box, applied on both sides, so widths and
     * heights subtract or add twice this value.
     */
    private val verticalPadding = DimensionUtils.toPx(2).toFloat()
    private val horizontalPadding = DimensionUtils.toPx(6).toFloat()

    init {
        backgroundPaint.apply {
            isAntiAlias = true
            isDither = true
            // 178.5 rounds to 179 (70% of 255) for the box, and 229.5 rounds to 230 (90% of 255)
            // for the yellow text below.
            color = ColorUtils.setAlphaComponent(
                AppResources.getColor(R.color.gray700),
                178.5f.roundToInt()
            )
        }
        textPaint.apply {
            isAntiAlias = true
            textSize = DimensionUtils.toPx(8).toFloat()
            color = ColorUtils.setAlphaComponent(
                Color.YELLOW,
                229.5f.roundToInt()
            )
        }
    }

    private fun drawLabel(
        canvas: Canvas,
        baseAdapter: BaseRecyclerAdapter,
        holder: RecyclerView.ViewHolder,
        origin: BaseClientModuleItemDiData,
    ) {
        val unitType = origin.unitType
        val tareaCd = origin.tareaCd
        val unitInx = origin.unitInx
        val name = holder.javaClass.simpleName
        var labelText = "Unit Type : $unitType | tareaCd : $tareaCd | unitInx : $unitInx | Name : $name"
        // Narrow-span cells get the label split into one field per line and only half the cell
        // width, so the text wraps into a tall, thin box.
        val useNarrowSpan = baseAdapter.getSpanItem(holder.bindingAdapterPosition) is GridSpanItem.NarrowGridSpan
        if (useNarrowSpan) {
            labelText = labelText.replace(" | ", "\n")
        }
        val rawSpanWidth = if (useNarrowSpan) {
            holder.itemView.width / 2
        } else {
            holder.itemView.width
        }
        // Text width is the span width minus both paddings, e.g. a 300px narrow cell with 12px
        // padding gives 150 - 24 = 126px.
        val availableWidth = rawSpanWidth - (horizontalPadding * 2).roundToInt()
        // Cells narrower than the two paddings get no label at all.
        if (availableWidth < 0) {
            return
        }
        val staticLayout: Layout = StaticLayout.Builder.obtain(labelText, 0, labelText.length, textPaint, availableWidth).build()
        textBounds.setEmpty()
        textBounds.set(
            if (useNarrowSpan) {
                holder.itemView.right - staticLayout.width - (horizontalPadding * 2).roundToInt()
            } else {
                holder.itemView.left
            },
            holder.itemView.top,
            holder.itemView.right,
            holder.itemView.top + staticLayout.height + (verticalPadding * 2).roundToInt()
        )
        canvas.drawRect(textBounds, backgroundPaint)
        // The translate is undone by restore so it doesn't shift later drawing on the shared
        // canvas, such as the next child's label.
        canvas.save()
        canvas.translate(
            textBounds.left + horizontalPadding,
            textBounds.top + verticalPadding
        )
        staticLayout.draw(canvas)
        canvas.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only GridLayoutManager lists are labelled; the cast result itself is not used.
        parent.layoutManager as? GridLayoutManager ?: return
        val baseAdapter = parent.adapter as? BaseRecyclerAdapter ?: return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val holder = parent.getChildViewHolder(parent.getChildAt(i))
            // A child whose binding position has no row in currentList, e.g. NO_POSITION (-1), is
            // skipped when safeGet yields null.
            val rowItemInfo = ListUtils.safeGet(baseAdapter.currentList, holder.bindingAdapterPosition) ?: continue
            val extraData = rowItemInfo.extraData
            if (extraData is ClientModuleUnitInfo) {
                val origin = extraData.origin
                if (origin != null) {
                    drawLabel(c, baseAdapter, holder, origin)
                }
            }
        }
    }
}
