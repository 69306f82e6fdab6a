/*
 * Shows a debug column of colored chips that summarizes a log read through logData: an AD chip
 * when the log's tarea_dtl_info reports an advert, one chip per impression entry, and an
 * Impression X chip in the empty cases. showLogPreview prepares a view and registers this object
 * as its attach listener. Each attach then calls refreshLogChips, which takes one of three paths.
 * It rebuilds a LinearLayout of TextView chips found by viewId, or attaches ChipDecoration to a
 * RecyclerView or ViewPager2, or installs ChipDrawable as a plain view's foreground and touch
 * listener. Long-pressing a chip opens JsonEditorFragment with that impression's log or with the
 * screen log.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.minolio.net.capture.JsonEditorFragment
import com.tool.sticky.StickyLayout
import unnamed.DataChangeChecker as LogPreviewChangeChecker

import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * logData is called again on every rebuild, draw and long press rather than stored, so each one
 * reads whatever log it returns at that moment.
 */
class ChipDecorator(
    context: Context,
    val logData: () -> ReactingLogData?
) : View.OnAttachStateChangeListener {

    val viewId = View.generateViewId()
    /**
     * Alpha 178.5 rounds to 179 of 255, about 70 percent opacity, and all four chip colors share
     * it, leaving the content under the chips partly visible.
     */
    val neutralColor = ColorUtils.setAlphaComponent(Color.DKGRAY, 178.5.roundToInt())
    val redColor = ColorUtils.setAlphaComponent(Color.RED, 178.5.roundToInt())
    val purpleColor = Color.argb(178.5.roundToInt(), 129, 79, 227)
    val yellowColor = Color.argb(178.5.roundToInt(), 191, 180, 92)
    /**
     * These sizes are converted through toPx once with the constructor's context and are shared by
     * the TextView chips and both drawn variants; the drawn hit test divides by chipHeight minus
     * overlapPx, so chipHeight must stay larger than overlapPx.
     */
    val overlapPx = 6.toPx(context = context).roundToInt()
    val chipWidth = 60.toPx(context = context).roundToInt()
    val chipHeight = 26.toPx(context = context).roundToInt()
    /**
     * One ChipDecoration and one ChipDrawable serve every view this decorator handles, so their
     * cached counts reflect whichever view drew last.
     */
    val chipDecoration = ChipDecoration()
    val chipTouchListener = ChipDrawable()

    /**
     * Adds an empty vertical LinearLayout with id viewId for refreshLogChips to fill, but only
     * when isChildAddable accepts the parent. In a LinearLayout parent it goes in at index 0,
     * ahead of the existing children; elsewhere index -1 appends it. Any exception from building
     * or adding the layout is caught and dropped, and the parent is left without a chip column.
     */
    fun ensureLogLayout(parent: ViewGroup) {
        if (parent.isChildAddable()) {
            try {
                val context = parent.context
                val linearLayout = LinearLayout(context)
                linearLayout.id = viewId
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                parent.addView(linearLayout, if (parent is LinearLayout) 0 else -1)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Builds one chip of chipWidth by chipHeight for the LinearLayout column. A long press opens
     * the item log when the chip's tag is an ImpressionData and the screen log otherwise, which
     * covers the untagged AD and Impression X chips. The listener returns false, so the long click
     * is not reported as consumed.
     */
    fun createChipView(context: Context): TextView {
        return TextView(context).apply {
            setBold(true)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            layoutParams = LinearLayout.LayoutParams(chipWidth, chipHeight)

            setOnLongClickListener {
                val tag = it.tag

                if (tag is ReactingLogData.ImpressionData) {
                    showItemLog(tag)
                } else {
                    showScreenLog()
                }
                false
            }
        }
    }

    /**
     * logData() is called separately for each argument; when it returns null the code becomes
     * empty and toString turns the missing task into the text null.
     */
    fun showScreenLog() {
        JsonEditorFragment.newInstance(
            SsgApplication.sActivityContext,
            logData()?.scrn_cd.orEmpty(),
            logData()?.getLogTask("").toString(),
        ).show()
    }

    /**
     * Titles the editor with the impression's tAreaDtlCd and fills it with the current log's task
     * for that code and the impression's volatileInfo.
     */
    fun showItemLog(impression: ReactingLogData.ImpressionData) {
        JsonEditorFragment.newInstance(
            SsgApplication.sActivityContext,
            impression.tAreaDtlCd,
            logData()?.getLogTask(
                impression.tAreaDtlCd,
                impression.volatileInfo
            ).toString(),
        ).show()
    }

    /**
     * A ViewGroup that isChildAddable accepts gets its viewId column rebuilt. Anything else,
     * including null, falls to the drawn variants in the else branch.
     */
    fun refreshLogChips(sticky: View?) {
        val parent = sticky as? ViewGroup
        if (parent != null && parent.isChildAddable()) {
            val viewById = parent.findViewById<LinearLayout?>(viewId)

            // Nothing happens when the column is missing or when LogPreviewChangeChecker reports
            // no change, so an unchanged log keeps its existing chips.
            if (viewById != null && LogPreviewChangeChecker.isChanged(viewById, logData())) {
                viewById.removeAllViews()
                logData()?.also { log ->
                    val context = viewById.context

                    // Chips are added top to bottom: the AD chip first, then impressions in list
                    // order. Only impression chips carry a tag, which createChipView's long click
                    // uses to choose the item log.
                    if (log.tarea_dtl_info?.isAdvertYn() == true) {
                        val tview = createChipView(context)
                        tview.text = "AD"
                        tview.setBackgroundColor(redColor)
                        viewById.addView(tview)
                    }

                    log.impressionDataList.forEach { item ->
                        if (item.inInner) {
                            val tview = createChipView(context)
                            tview.tag = item
                            tview.text = "T10000"
                            tview.setBackgroundColor(yellowColor)
                            viewById.addView(tview)
                        } else {
                            val tview = createChipView(context)
                            tview.tag = item
                            tview.text = "T00000"
                            tview.setBackgroundColor(purpleColor)
                            viewById.addView(tview)

                        }
                    }
                }

                // The placeholder appears whenever no chip was added. That covers a null log as
                // well as a log with no advert and no impressions, and the placeholder uses the
                // smaller 9 text size.
                if (viewById.childCount == 0) {
                    val context = viewById.context
                    val tview = createChipView(context)
                    tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                    tview.text = "Impression X"
                    tview.setBackgroundColor(neutralColor)
                    viewById.addView(tview)
                }

                if (viewById.childCount > 1) {
                    // Stack the chips with a small overlap
                    for (idx in 1 until viewById.childCount) {
                        val child = viewById.getChildAt(idx)
                        if (child != null) {
                            (child.layoutParams as LinearLayout.LayoutParams).apply {
                                // Each chip after the first gets a negative top margin of
                                // overlapPx and is pulled up over the chip above. With chips of 26
                                // and an overlap of 6, three chips span 26 + 20 + 20 = 66.
                                topMargin = -overlapPx
                                child.layoutParams = this
                            }
                        }
                    }
                }
            }
        } else {
            // RecyclerView and ViewPager2 get the shared ChipDecoration drawn over their content.
            // Every other non-null view gets ChipDrawable as both touch listener and foreground,
            // which replaces any foreground set earlier.
            when (sticky) {
                is RecyclerView -> chipDecoration.setHelper(sticky)
                is ViewPager2 -> chipDecoration.setHelper(sticky)
                else -> {
                    sticky?.setOnTouchListener(chipTouchListener)
                    sticky?.foreground = chipTouchListener
                }
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // A StickyLayout is refreshed through a posted call, so onStickyClick runs later on the UI
        // thread instead of inside the attach callback; other views refresh at once.
        when (v) {
            is StickyLayout -> v.post { onStickyClick(v) }
            else -> refreshLogChips(v)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}

    /**
     * Refreshes the chips on the content wrapped by the StickyLayout.
     */
    fun onStickyClick(sticky: View) {
        // The cast requires a StickyLayout, and any other view fails it with ClassCastException;
        // the child at index 0 is the view passed on.
        refreshLogChips((sticky as StickyLayout).getChildAt(0))
    }

    fun showLogPreview(holder: RecyclerView.ViewHolder) =
        showLogPreview(holder.itemView)

    /**
     * A StickyLayout is unwrapped to its first child, so the chips go on the wrapped content. The
     * chip column is created only if no descendant already has viewId. The chips themselves are
     * built later, when the attach listener fires.
     */
    fun showLogPreview(itemView: View) {
        val orginChild: View? = if (itemView is StickyLayout) itemView.getChildAt(0) else itemView
        if (orginChild is ViewGroup && orginChild.findViewById<View>(viewId) == null) {
            ensureLogLayout(orginChild)
        }

        // Removing before adding keeps a single registration of this listener when the same view
        // is prepared again, for example on each rebind.
        orginChild?.removeOnAttachStateChangeListener(this)
        orginChild?.addOnAttachStateChangeListener(this)
        // The foreground becomes a frame from shape_admin_log_debug_rect with a stroke of 2
        // through toPx, in a random color at alpha 179. If the resource is not a GradientDrawable,
        // the as? cast yields null and the foreground is cleared.
        orginChild?.foreground =
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.shape_admin_log_debug_rect, null)
                .let { it as? GradientDrawable }
                ?.apply {
                    val strokeInt = 2.toPx().roundToInt()
                    val strokeColor = Color.argb(
                        178.5.roundToInt(),
                        Random.Default.nextInt(256),
                        Random.Default.nextInt(256),
                        Random.Default.nextInt(256)
                    )
                    setStroke(strokeInt, strokeColor)
                }
    }

    /**
     * Draws the chip column straight onto a view's canvas from its top-left corner and hit-tests
     * touches against the same area. draw rebuilds itemCount and impressionItems on every pass and
     * onTouch reads them, so touches map to the chips of the most recent draw. Before any draw,
     * itemCount is 0 and no touch reaches a long press.
     */
    inner class ChipDrawable : Drawable(), View.OnTouchListener {
        val fillPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(getFontTypeface("gothic_base"), Typeface.BOLD)
        }

        val textBounds = Rect()
        val chipRect = Rect()

        var itemCount: Int = 0
        var longPressed: Boolean = false
        /**
         * Keys are a chip's position from the top; the AD chip and the Impression X chip have no
         * entry.
         */
        val impressionItems = SparseArray<ReactingLogData.ImpressionData>()
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        /**
         * Long-press callbacks run on the main thread, and removeCallbacksAndMessages(null) drops
         * every pending callback on this handler.
         */
        val handler = Handler(Looper.getMainLooper())

        override fun draw(canvas: Canvas) {
            // Density and the 11 text size come from SsgApplication.sActivityContext rather than
            // the view being drawn. The size is set again on each pass because the placeholder
            // branch lowers it to 9.
            textPaint.density = SsgApplication.sActivityContext.resources.displayMetrics.density
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11f, SsgApplication.sActivityContext.resources.displayMetrics
            )

            // The reset makes each draw lay chips out from position 0 and rebuild the index map; a
            // null log draws nothing and leaves itemCount at 0.
            chipRect.setEmpty()
            textBounds.setEmpty()
            itemCount = 0
            impressionItems.clear()

            logData()?.also { log ->
                if (log.tarea_dtl_info?.isAdvertYn() == true) {
                    drawChipBackground(canvas, redColor)
                    drawCenteredText(canvas, "AD")
                    itemCount++
                }

                // Unlike the TextView column, the placeholder here is drawn whenever the
                // impression list is empty, even after an AD chip, so an advert with no
                // impressions shows both AD and Impression X.
                if (log.impressionDataList.isNotEmpty()) {
                    log.impressionDataList.forEach {
                        // The key is itemCount before the increment, so with an AD chip the
                        // impressions take positions 1, 2 and onward.
                        impressionItems.put(itemCount, it)
                        if (it.inInner) {
                            drawChipBackground(canvas, yellowColor)
                            drawCenteredText(canvas, "T10000")
                        } else {
                            drawChipBackground(canvas, purpleColor)
                            drawCenteredText(canvas, "T00000")
                        }
                        itemCount++
                    }
                } else {
                    textPaint.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        9f, SsgApplication.sActivityContext.resources.displayMetrics
                    )
                    drawChipBackground(canvas, neutralColor)
                    drawCenteredText(canvas, "Impression X")
                    itemCount++
                }
            }
        }

        // Places the next chip below the previous one, overlapping it after the first
        fun drawChipBackground(canvas: Canvas, bgColor: Int) = canvas.run {
            // bottomPos holds the new chip's top edge and topPos its bottom edge. Starting from an
            // empty rect with chipHeight 26 and overlapPx 6, the chips span 0 to 26, then 20 to
            // 46, then 40 to 66. The left edge stays at chipRect.left, which is 0 after setEmpty,
            // and the right edge is always chipWidth.
            val bottomPos = chipRect.bottom - (if (itemCount > 0) overlapPx else 0)
            val topPos = bottomPos + chipHeight
            chipRect.set(chipRect.left, bottomPos, chipWidth, topPos)
            fillPaint.color = bgColor
            drawRect(chipRect, fillPaint)
        }

        fun drawCenteredText(canvas: Canvas, label: String) {
            textBounds.setEmpty()
            textPaint.getTextBounds(label, 0, label.length, textBounds)
            val x = chipRect.left + chipRect.width() / 2f
            // Align.CENTER centers the text on x, and the baseline sits half the measured text
            // height below the chip's middle; for a chip from 20 to 46 with text 10 high, y is 33
            // + 5 = 38.
            val y = chipRect.top + chipRect.height() / 2f + textBounds.height() / 2f
            canvas.drawText(label, x, y, textPaint)
        }

        /**
         * Alpha and color filter requests are ignored, so the chips keep their own colors.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat"))
        override fun getOpacity(): Int = PixelFormat.OPAQUE

        /**
         * Touches are in the view's own coordinates, which matches the top-left column that draw
         * paints. A null event is not handled.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null) return false

            val action = event.action
            // Height of the touch area is the first chip plus (chipHeight - overlapPx) for each
            // later chip. With 26 and 6 and three chips that is 26 + 20 + 20 = 66.
            val totalHeight = if (itemCount > 0) chipHeight * itemCount - overlapPx * (itemCount - 1) else 0
            if (0f <= event.x && event.x <= chipWidth.toFloat() && 0f <= event.y && event.y <= totalHeight.toFloat()) {
                // Index of the touched chip, counted from the top
                val tapFormBottom = itemCount - 1 - minOf(floor(event.y / (chipHeight - overlapPx)).roundToInt(), itemCount - 1)
                // With totalHeight 66 and a 20 px step: y 5 gives index 0; y 30 gives index 1; y
                // 50 and y 64 give index 2.
                val actItemIdx = itemCount - tapFormBottom - 1

                // actItemIdx is -1 only when itemCount is 0 and the touch lands exactly on y 0;
                // that touch is consumed without a long press.
                if (actItemIdx > -1) {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            longPressed = false
                            // The long press fires after the system long-press timeout unless UP,
                            // CANCEL or a touch outside the chips removes it first.
                            handler.postDelayed({
                                onLongPressTriggered(this, actItemIdx)
                            }, longPressTimeout.toLong())
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handler.removeCallbacksAndMessages(null)
                            return true
                        }
                        else -> {}
                    }
                    // For DOWN and MOVE this returns false until the posted long press has run, so
                    // the view still receives the gesture. After the long press runs, later events
                    // over the chips return true.
                    return longPressed
                }
                return true
            } else {
                // Leaving the chip area cancels any pending long press and passes the event on.
                handler.removeCallbacksAndMessages(null)
                return false
            }
        }

        /**
         * Runs from the posted runnable, and the flag it sets makes later touches over the chips
         * consumed. A position with no impression entry, such as the AD chip, opens the screen
         * log.
         */
        fun onLongPressTriggered(drawable: ChipDrawable, actItemIdx: Int) {
            drawable.longPressed = true
            val actData = drawable.impressionItems[actItemIdx]
            if (actData != null) {
                this@ChipDecorator.showItemLog(actData)
            } else {
                this@ChipDecorator.showScreenLog()
            }
        }
    }

    /**
     * Uses the same chip column and hit test as ChipDrawable, but draws over a RecyclerView's
     * content through onDrawOver and receives touches through onInterceptTouchEvent. One instance
     * can be attached to several RecyclerViews, and its counts come from whichever one drew last.
     */
    inner class ChipDecoration : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
        val fillPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(getFontTypeface("gothic_base"), Typeface.BOLD)
        }

        val textBounds = Rect()
        val chipRect = Rect()

        var itemCount: Int = 0
        var longPressed: Boolean = false
        val impressionItems = SparseArray<ReactingLogData.ImpressionData>()
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val handler = Handler(Looper.getMainLooper())

        /**
         * onDrawOver paints after the items, so the chips sit above them at the RecyclerView's
         * top-left; density and text size here come from the RecyclerView's own context.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            textPaint.density = parent.context.resources.displayMetrics.density
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11f, parent.context.resources.displayMetrics,
            )

            chipRect.setEmpty()
            textBounds.setEmpty()
            itemCount = 0
            impressionItems.clear()

            logData()?.also { log ->
                if (log.tarea_dtl_info?.isAdvertYn() == true) {
                    drawChipBackground(canvas, redColor)
                    drawCenteredText(canvas, "AD")
                    itemCount++
                }

                if (log.impressionDataList.isNotEmpty()) {
                    log.impressionDataList.forEach {
                        impressionItems.put(itemCount, it)
                        if (it.inInner) {
                            drawChipBackground(canvas, yellowColor)
                            drawCenteredText(canvas, "T10000")
                        } else {
                            drawChipBackground(canvas, purpleColor)
                            drawCenteredText(canvas, "T00000")
                        }
                        itemCount++
                    }
                } else {
                    textPaint.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        9f, parent.context.resources.displayMetrics
                    )
                    drawChipBackground(canvas, neutralColor)
                    drawCenteredText(canvas, "Impression X")
                    itemCount++
                }
            }
        }

        // Places the next chip below the previous one, overlapping it after the first
        fun drawChipBackground(canvas: Canvas, bgColor: Int) = canvas.run {
            val bottomPos = chipRect.bottom - (if (itemCount > 0) overlapPx else 0)
            val topPos = bottomPos + chipHeight
            chipRect.set(chipRect.left, bottomPos, chipWidth, topPos)
            fillPaint.color = bgColor
            drawRect(chipRect, fillPaint)
        }

        fun drawCenteredText(canvas: Canvas, label: String) {
            textBounds.setEmpty()
            textPaint.getTextBounds(label, 0, label.length, textBounds)
            val x = chipRect.left + chipRect.width() / 2f
            val y = chipRect.top + chipRect.height() / 2f + textBounds.height() / 2f
            canvas.drawText(label, x, y, textPaint)
        }

        /**
         * Uses the same position math as ChipDrawable.onTouch. Returning true claims the rest of
         * the gesture for this listener, whose onTouchEvent does nothing, so the items under the
         * chips do not receive that release.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action
            val totalHeight = if (itemCount > 0) chipHeight * itemCount - overlapPx * (itemCount - 1) else 0
            if (0f <= e.x && e.x <= chipWidth.toFloat() && 0f <= e.y && e.y <= totalHeight.toFloat()) {
                // Index of the touched chip, counted from the top
                val tapFormBottom = itemCount - 1 - minOf(floor(e.y / (chipHeight - overlapPx)).roundToInt(), itemCount - 1)
                val actItemIdx = itemCount - tapFormBottom - 1

                if (actItemIdx > -1) {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            longPressed = false
                            handler.postDelayed({
                                // The decorator is passed as this@ChipDecorator because inside the
                                // lambda, this is the decoration.
                                onLongPressTriggered(this, actItemIdx, this@ChipDecorator)
                            }, longPressTimeout.toLong())
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handler.removeCallbacksAndMessages(null)
                            return true
                        }
                        else -> {}
                    }
                    return longPressed
                }
                return true
            } else {
                handler.removeCallbacksAndMessages(null)
                return false
            }
        }

        fun onLongPressTriggered(
            decoration: ChipDecoration,
            actItemIdx: Int,
            decorator: ChipDecorator,
        ) {
            decoration.longPressed = true
            val actData = decoration.impressionItems[actItemIdx]
            if (actData != null) {
                decorator.showItemLog(actData)
            } else {
                decorator.showScreenLog()
            }
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        fun setHelper(v: ViewPager2) {
            // The pager's first child is cast to RecyclerView and receives the decoration; get(0)
            // throws when the pager has no children.
            val get = v.get(0)
            setHelper(get as RecyclerView)
        }

        fun setHelper(v: RecyclerView) {
            // Removing first means repeated refreshes leave one copy of this decoration and touch
            // listener on the RecyclerView instead of stacking them.
            v.removeItemDecoration(this)
            v.removeOnItemTouchListener(this)
            v.addItemDecoration(this)
            v.addOnItemTouchListener(this)
        }
    }
}
