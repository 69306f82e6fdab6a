/*
 * Shows an overlay that measures the spacing of another fragment's views. It snapshots the target
 * view tree into a bitmap, then walks the tree recursively to record each measurable view's
 * on-screen bounds, margins, paddings and RecyclerView decoration offsets. The fragment builds a
 * white FrameLayout that holds the lazily created SpacingView, and in onViewCreated it hands the
 * view of the fragment below it in the stack to the overlay. SpacingView keeps one list of
 * SpacingArea records: setTargetView rebuilds it, and onDraw reads it to draw green outlines and
 * red, blue and orange indicators labelled in dp.
 */
package com.admin.feature.uichecker

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.DimensionUtils
import unnamed.FontResourceIds
import unnamed.FragmentStackManager2
import unnamed.MallManager
import unnamed.DensityUtils as ScreenUtils
import unnamed.ViewZoomHandler
import unnamed.getFragmentActivity

class SpacingCheckerFragment : AbstractGlobalCustomFragment<ViewBinding>() {
    companion object {
        /**
         * Arguments come from createBundle with whatever MallManager.getTopDisplayMall returns.
         * The target view is not chosen here; it is found later in onViewCreated.
         */
        fun newInstance(): SpacingCheckerFragment {
            return SpacingCheckerFragment().apply {
                arguments = createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    /**
     * Created on first access with requireContext, so it must not be read before the fragment is
     * attached. createContentView is the first reader, which makes the instance placed in the
     * layout the same one that later receives the target view.
     */
    val spacingView: SpacingView by lazy { createOverlay() }

    /**
     * Both overrides are null: the overlay has no list of its own and no view model.
     */
    override val recyclerView: RecyclerView? = null

    override val viewModel: GlobalViewModel? = null

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The lambda implements the binding's root by building the content view, which contains
        // the lazily created spacingView.
        return ViewBinding { createContentView() }
    }

    /**
     * Enter and exit animations are empty, so the overlay appears and disappears without
     * animation.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the content view, and with it spacingView, already exists when the
        // target is bound.
        bindTargetView()
    }

    private fun bindTargetView() {
        // Takes the fragment directly below this one in the stack and uses the view of its
        // backFragment. Every step is a safe call. If that fragment is not a BaseFragment, has no
        // backFragment, or the backFragment has no view, nothing is bound and only the white
        // background shows.
        val topBelowFragment = FragmentStackManager2.getTopBelowFragmentInStack(getFragmentActivity())
        val baseFragment = topBelowFragment as? BaseFragment
        val backFragment = baseFragment?.backFragment
        val targetView = backFragment?.view
        targetView?.let { spacingView.setTargetView(it) }
    }

    /**
     * Describes one measured view. Bounds are in overlay coordinates, meaning the global visible
     * rect shifted up by the status and action bar heights. The margins may be replaced by
     * ConstraintLayout gone margins, and the decoration values stay 0 unless the view is a
     * decorated RecyclerView item.
     */
    data class SpacingArea(
        val view: View,
        val bounds: Rect,
        val marginLeft: Int,
        val marginTop: Int,
        val marginRight: Int,
        val marginBottom: Int,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int,
        val decorationLeft: Int = 0,
        val decorationTop: Int = 0,
        val decorationRight: Int = 0,
        val decorationBottom: Int = 0
    )

    /**
     * Draws the snapshot and the measurements. Its state is the target reference, the bitmap and
     * areas: setTargetView fills them and onDraw only reads them.
     */
    inner class SpacingView(context: Context) : View(context) {
        private var targetView: View? = null
        private var targetBitmap: Bitmap? = null

        /**
         * Stroke paints by meaning: green outlines each view's bounds, red marks margins, blue
         * marks paddings and orange marks ItemDecoration offsets. All four share the width
         * returned by DimensionUtils.toPx(0.5f).
         */
        private val greenPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensionUtils.toPx(0.5f, context = context)
            color = Color.GREEN
        }
        private val redPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensionUtils.toPx(0.5f, context = context)
            color = Color.RED
        }
        private val bluePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensionUtils.toPx(0.5f, context = context)
            color = Color.BLUE
        }
        private val orangePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensionUtils.toPx(0.5f, context = context)
            color = Color.parseColor("#ffa700")
        }


        /**
         * Text paints match the stroke colours and are centre aligned, so the x passed to drawText
         * is the middle of the label. fitTextSize rewrites their textSize for every label.
         */
        private val redTextPaint = Paint().apply {
            color = Color.RED
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_base)
        }

        private val blueTextPaint = Paint().apply {
            color = Color.BLUE
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_base)
        }

        private val orangeTextPaint = Paint().apply {
            color = Color.parseColor("#ffa700")
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_base)
        }

        /**
         * White at alpha 200 of 255 sits behind each label so the number stays readable over the
         * snapshot.
         */
        private val labelBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.argb(200, 255, 255, 255)
        }

        /**
         * Filled depth-first with each parent before its children, so onDraw paints child
         * indicators over those of their parents.
         */
        private val areas = mutableListOf<SpacingArea>()
        /**
         * Limits for the label text size in pixels: fitTextSize starts at 24 and never goes below
         * 4.
         */
        private val minTextSize = 4f
        private val maxTextSize = 24f
        /**
         * Scratch rect for text measurement shared by drawLabel and fitTextSize. Both overwrite
         * it, so its values are only meaningful right after a getTextBounds call.
         */
        private val tempBounds = Rect()

        init {
            // The view is neither clickable nor focusable, yet onTouchEvent still returns true for
            // every event.
            isClickable = false
            isFocusable = false
        }

        fun setTargetView(view: View) {
            this.targetView = view
            // drawToBitmap throws if the view has not been laid out, and it captures the view at
            // its current size. The bitmap is later drawn at the overlay's origin.
            this.targetBitmap = view.drawToBitmap()
            // Clearing before collecting stops a repeated call from appending a second set of
            // areas. invalidate then schedules onDraw with the new data.
            areas.clear()
            collectAreas(view)
            invalidate()
        }

        /**
         * Measures one view, appends its SpacingArea and recurses into its children. A view is
         * skipped together with its whole subtree if it is GONE, is an empty ViewGroup, is a
         * ViewGroup with no VISIBLE child, or has no visible rect on screen.
         */
        private fun collectAreas(view: View) {
            val bounds = Rect()
            var hasMeasurement = false

            // A Guideline is measured from its parent's visible rect; the guide's own position is
            // added further down.
            if (view is Guideline) {
                (view.parent as? ViewGroup)?.let { parent ->
                    if (parent.getGlobalVisibleRect(bounds)) {
                        hasMeasurement = true
                    }
                }
            } else {
                if (view.visibility == View.GONE) return

                if (view is ViewGroup && view.childCount == 0) {
                    return
                } else if (view is ViewGroup) {
                    var hasVisibleChild = false
                    view.children.forEach {
                        // Only VISIBLE counts, so a group whose children are all INVISIBLE or GONE
                        // is dropped even if it has a size.
                        if (it.visibility == View.VISIBLE) hasVisibleChild = true
                    }
                    if (!hasVisibleChild) return
                }

                // getGlobalVisibleRect returns false when no part of the view is visible on
                // screen. That leaves hasMeasurement false and ends the walk for this branch.
                if (view.getGlobalVisibleRect(bounds)) {
                    hasMeasurement = true
                }
            }
            if (!hasMeasurement) return

            // Both edges move by the same amount, so the height is kept. For example, a status bar
            // of 72 and an action bar of 168 turn a global top of 400 into 160. Without an
            // activity context the action bar part is 0.
            val statusBarHeight = ScreenUtils.getStatusBarHeight(view.context)
            val actionBarHeight = SsgApplication.sActivityContext?.let { ScreenUtils.getActionBarHeight(it) } ?: 0
            bounds.top -= (statusBarHeight + actionBarHeight)
            bounds.bottom -= (statusBarHeight + actionBarHeight)

            // Each margin defaults to 0 when the layout params carry no margins.
            var mLeft = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            var mTop = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            var mRight = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            var mBottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

            // For a Guideline, the parent's rect is narrowed to a one-pixel line at the guide
            // position, and the guide offset is recorded as the margin toward that edge. Percent,
            // begin and end are checked in that order, and only the first one that is set, meaning
            // not -1, is used.
            if (view is Guideline) {
                (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    if (layoutParams.orientation == ConstraintLayout.LayoutParams.VERTICAL) {
                        if (layoutParams.guidePercent != -1f) {
                            // Percent example: a parent width of 1080 and a guidePercent of 0.25
                            // give mLeft 270. The line then sits 270 pixels right of the parent's
                            // left edge, and mRight is cleared.
                            val parentView = (view.parent as? ViewGroup)
                            parentView?.let { parent ->
                                mLeft = (parent.width * layoutParams.guidePercent).roundToInt()
                                bounds.left += mLeft
                                // Width 1 makes the guideline's outline a single vertical line.
                                bounds.right = bounds.left + 1
                                mRight = 0
                            }
                        } else if (layoutParams.guideBegin != -1) {
                            mLeft = layoutParams.guideBegin
                            bounds.left += mLeft
                            bounds.right = bounds.left + 1
                        } else if (layoutParams.guideEnd != -1) {
                            // guideEnd counts from the right edge, so the line is placed inward
                            // from bounds.right and the offset is drawn as a right margin.
                            mRight = layoutParams.guideEnd
                            bounds.right -= mRight
                            bounds.left = bounds.right - 1
                        }
                    } else {
                        // Horizontal guides repeat the same three cases on the vertical axis,
                        // using the parent's height and the top and bottom margins.
                        if (layoutParams.guidePercent != -1f) {
                            val parentView = (view.parent as? ViewGroup)
                            parentView?.let { parent ->
                                mTop = (parent.height * layoutParams.guidePercent).roundToInt()
                                bounds.top += mTop
                                bounds.bottom = bounds.top + 1
                                mBottom = 0
                            }
                        } else if (layoutParams.guideBegin != -1) {
                            mTop = layoutParams.guideBegin
                            bounds.top += mTop
                            bounds.bottom = bounds.top + 1
                        } else if (layoutParams.guideEnd != -1) {
                            mBottom = layoutParams.guideEnd
                            bounds.bottom -= mBottom
                            bounds.top = bounds.bottom - 1
                        }
                    }
                }

            } else if (view.layoutParams is ConstraintLayout.LayoutParams) {
                // For ConstraintLayout children, the plain margins are replaced by gone margins
                // when an anchor sibling checked below is GONE.
                val constraintLayoutParams =
                    view.layoutParams as ConstraintLayout.LayoutParams
                var matchedView: View? = null

                // Returns the gone margin when one of the anchored siblings is GONE
                fun resolveGoneMargin(
                    goneMargin: Int,
                    vararg ids: Int
                ): Int? {
                    // Int.MIN_VALUE is treated as no gone margin, so nothing is looked up.
                    // Otherwise each anchor id is searched in the parent, ids that match no view
                    // are skipped, and the first found sibling that is GONE returns the gone
                    // margin. Null means the normal margin is kept.
                    if (goneMargin != Int.MIN_VALUE) {
                        ids.forEach { id ->
                            (view.parent as? ViewGroup)?.findViewById<View>(id)
                                ?.let { v ->
                                    matchedView = v
                                    if (v.visibility == View.GONE) return goneMargin
                                }
                        }
                    }
                    return null
                }

                // Left side: goneLeftMargin is checked against the left-to-left, left-to-right,
                // start-to-start and start-to-end anchors.
                val goneStart = constraintLayoutParams.goneLeftMargin
                val goneStartLeft = constraintLayoutParams.leftToLeft
                val goneStartRight = constraintLayoutParams.leftToRight
                val goneStartStart = constraintLayoutParams.startToStart
                val goneStartToEnd = constraintLayoutParams.startToEnd
                val validGoneStart = resolveGoneMargin(
                    goneStart,
                    goneStartLeft,
                    goneStartRight,
                    goneStartStart,
                    goneStartToEnd
                )

                // goneStartMargin is checked against the same four anchors as goneLeftMargin.
                val goneEnd = constraintLayoutParams.goneStartMargin
                val goneEndLeft = constraintLayoutParams.leftToLeft
                val goneEndRight = constraintLayoutParams.leftToRight
                val goneEndStart = constraintLayoutParams.startToStart
                val goneEndToEnd = constraintLayoutParams.startToEnd
                val validGoneEnd = resolveGoneMargin(goneEnd, goneEndLeft, goneEndRight, goneEndStart, goneEndToEnd)

                // When both apply, the larger wins: goneLeftMargin 8 and goneStartMargin 12 give a
                // left margin of 12. The result is null when neither applies.
                val validVisibleGoneStart =
                    listOfNotNull(validGoneStart, validGoneEnd).maxOrNull()


                // Top and bottom each have a single gone margin, checked against two anchors.
                val goneTop = constraintLayoutParams.goneTopMargin
                val goneTopRight = constraintLayoutParams.topToTop
                val goneTopBottom = constraintLayoutParams.topToBottom
                val validGoneTop = resolveGoneMargin(goneTop, goneTopRight, goneTopBottom)

                // The right side mirrors the left: goneRightMargin and goneEndMargin are each
                // checked against the right and end anchors, and the larger one is used.
                val goneEnd2 = constraintLayoutParams.goneRightMargin
                val goneEndRight2 = constraintLayoutParams.rightToRight
                val goneEndLeft2 = constraintLayoutParams.rightToLeft
                val goneEndEnd2 = constraintLayoutParams.endToEnd
                val goneEndStart2 = constraintLayoutParams.endToStart
                val validGoneEnd2 = resolveGoneMargin(
                    goneEnd2,
                    goneEndRight2,
                    goneEndLeft2,
                    goneEndEnd2,
                    goneEndStart2
                )

                val goneEnd3 = constraintLayoutParams.goneEndMargin
                val goneEndRight3 = constraintLayoutParams.rightToRight
                val goneEndLeft3 = constraintLayoutParams.rightToLeft
                val goneEndEnd3 = constraintLayoutParams.endToEnd
                val goneEndStart3 = constraintLayoutParams.endToStart
                val validGoneEnd3 = resolveGoneMargin(goneEnd3, goneEndRight3, goneEndLeft3, goneEndEnd3, goneEndStart3)

                val validVisibleGoneEnd =
                    listOfNotNull(validGoneEnd2, validGoneEnd3).maxOrNull()

                val goneBottom = constraintLayoutParams.goneBottomMargin
                val goneBottomRight = constraintLayoutParams.bottomToBottom
                val goneBottomBottom = constraintLayoutParams.bottomToTop
                val validGoneBottom = resolveGoneMargin(
                    goneBottom,
                    goneBottomRight,
                    goneBottomBottom
                )

                // Only sides with a resolved gone margin change; the others keep the layout-params
                // margin read earlier.
                validVisibleGoneStart?.let { mLeft = it }
                validGoneTop?.let { mTop = it }
                validVisibleGoneEnd?.let { mRight = it }
                validGoneBottom?.let { mBottom = it }
            }

            var decorationLeft = 0
            var decorationTop = 0
            var decorationRight = 0
            var decorationBottom = 0

            // Decorations are measured only when the direct parent is a RecyclerView that has a
            // layout manager, an adapter, a valid adapter position for this view and at least one
            // decoration. Any failed check leaves all four decoration values at 0.
            val recyclerView: RecyclerView? = if (
                (view.parent as? RecyclerView)?.run {
                    layoutManager != null && adapter != null && getChildAdapterPosition(view) != RecyclerView.NO_POSITION &&
                        itemDecorationCount > 0
                } != true
            ) null else {
                view.parent as RecyclerView
            }

            recyclerView?.let { rv ->
                val rect = Rect()

                // Get or create a RecyclerView.State object
                var state = try {
                    // Try using reflection to access RecyclerView's internal mState field
                    val field = RecyclerView::class.java.getDeclaredField("mState")
                    field.isAccessible = true
                    // getItemOffsets takes a RecyclerView.State, so the RecyclerView's own one is
                    // read from its private mState field to give decorations the real item count.
                    field.get(rv) as RecyclerView.State
                } catch (e: Exception) {
                    // Fallback: Create a new state with reflection to set itemCount
                    val newState = RecyclerView.State()

                    // Try to set the item count using reflection
                    try {
                        // If mState cannot be read, a fresh State gets the adapter's item count,
                        // or 0 without an adapter. The code first tries the mItemCount field and
                        // then a setItemCount method; if both fail, the fresh State keeps its
                        // default.
                        val field = RecyclerView.State::class.java.getDeclaredField("mItemCount")
                        field.isAccessible = true
                        field.setInt(newState, rv.adapter?.itemCount ?: 0)
                    } catch (e2: Exception) {
                        // If the field is not accessible, try a setItemCount method
                        try {
                            val method = RecyclerView.State::class.java.getMethod("setItemCount", Int::class.javaPrimitiveType)
                            method.invoke(newState, rv.adapter?.itemCount ?: 0)
                        } catch (e3: Exception) {
                            // All attempts failed, use the default state
                        }
                    }

                    newState
                }
                // For each item decoration
                for (i in 0 until rv.itemDecorationCount) {
                    val decoration = rv.getItemDecorationAt(i)

                    // Reset for every decoration so each one's offsets are added once, even when
                    // getItemOffsets leaves some sides unset.
                    rect.setEmpty()
                    decoration.getItemOffsets(rect, view, rv, state)

                    // Accumulate decoration insets
                    decorationLeft += rect.left
                    // Offsets are totals across all decorations: left offsets of 8 and 4 give
                    // decorationLeft 12.
                    decorationTop += rect.top
                    decorationRight += rect.right
                    decorationBottom += rect.bottom
                }
            }

            // The view is recorded before its children are visited, which gives areas its
            // parent-before-child order.
            areas.add(
                SpacingArea(
                    view, bounds,
                    mLeft, mTop, mRight, mBottom,
                    view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom,
                    decorationLeft, decorationTop, decorationRight, decorationBottom
                )
            )

            if (view is ViewGroup) {
                // Only ViewGroups that passed the checks above are descended into; a Guideline is
                // not a ViewGroup, so recursion stops there.
                view.children.forEach { child -> collectAreas(child) }
            }
        }

        /**
         * Draws in layers: the snapshot first, then every green outline, then for each area its
         * margin, padding and decoration indicators. Because of this order, outlines never cover a
         * label.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Draw target bitmap if available
            targetBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }

            // Draw borders of all collected areas
            areas.forEach { area ->
                canvas.drawRect(area.bounds, greenPaint)
            }

            // Draw margins and padding indicators
            areas.forEach { area ->
                val centerY = area.bounds.top + area.bounds.height() / 2f
                // centerY is the row for left and right indicators, and centerX is the column for
                // top and bottom ones.
                val centerX = area.bounds.left + area.bounds.width() / 2f
                // Draw left margin
                if (area.marginLeft > 0) {
                    // Margins lie outside the bounds. The line runs from the outer margin edge to
                    // the view's edge, with an arrowhead at the outer end and a 30-pixel tick at
                    // the view's edge. Only positive values are drawn, so zero or negative margins
                    // show nothing.
                    val startX = (area.bounds.left - area.marginLeft).toFloat()
                    val endX = area.bounds.left.toFloat()

                    canvas.drawLine(startX, centerY, endX, centerY, redPaint)
                    // Each arrowhead stroke starts 10 pixels inward and 10 pixels above or below
                    // the line (15 minus 5), and meets the line at its end.
                    canvas.drawLine(
                        startX + 10f,
                        centerY - 15f + 5f,
                        startX,
                        centerY,
                        redPaint
                    )
                    canvas.drawLine(startX + 10f, centerY + 15f - 5f, startX, centerY, redPaint)
                    canvas.drawLine(endX, centerY - 15f, endX, centerY + 15f, redPaint)
                    // Draw dp label
                    drawLabel(
                        canvas,
                        formatDp(area.marginLeft),
                        (startX + endX) / 2f,
                        centerY,
                        redTextPaint,
                        endX - startX
                    )
                }

                // Draw top margin
                if (area.marginTop > 0) {
                    // Vertical version of the left margin: the line runs from bounds.top minus the
                    // margin down to bounds.top. vertical = true makes the label fit the gap's
                    // height.
                    val startY = (area.bounds.top - area.marginTop).toFloat()
                    val endY = area.bounds.top.toFloat()
                    canvas.drawLine(
                        centerX,
                        startY,
                        centerX,
                        endY,
                        redPaint
                    )
                    canvas.drawLine(
                        centerX - 15f + 5f,
                        startY + 10f,
                        centerX,
                        startY,
                        redPaint
                    )
                    canvas.drawLine(
                        centerX + 15f - 5f,
                        startY + 10f,
                        centerX,
                        startY,
                        redPaint
                    )
                    canvas.drawLine(
                        centerX - 15f,
                        endY,
                        centerX + 15f,
                        endY,
                        redPaint
                    )
                    drawLabel(
                        canvas = canvas,
                        text = formatDp(area.marginTop),
                        x = centerX,
                        y = (startY + endY) / 2f,
                        paint = redTextPaint,
                        sizeIndicator = endY - startY,
                        vertical = true
                    )
                }

                // Draw right margin
                if (area.marginRight > 0) {
                    // The right margin starts at the view's right edge, so the tick sits at startX
                    // and the arrowhead at the outer endX.
                    val startX = area.bounds.right.toFloat()
                    val endX = (area.bounds.right + area.marginRight).toFloat()

                    canvas.drawLine(startX, centerY, endX, centerY, redPaint)
                    canvas.drawLine(startX, centerY - 15f, startX, centerY + 15f, redPaint)

                    canvas.drawLine(
                        endX - 10f,
                        centerY - 15f + 5f,
                        endX,
                        centerY,
                        redPaint
                    )
                    canvas.drawLine(
                        endX - 10f,
                        centerY + 15f - 5f,
                        endX,
                        centerY,
                        redPaint
                    )


                    // Draw dp label
                    drawLabel(
                        canvas,
                        formatDp(area.marginRight),
                        (startX + endX) / 2f,
                        centerY,
                        redTextPaint,
                        endX - startX
                    )
                }

                // Draw bottom margin
                if (area.marginBottom > 0) {
                    // The bottom margin extends below bounds.bottom, with the tick at the view's
                    // edge and the arrowhead at the outer end.
                    val startY = area.bounds.bottom.toFloat()
                    val endY = (area.bounds.bottom + area.marginBottom).toFloat()

                    canvas.drawLine(
                        centerX,
                        startY,
                        centerX,
                        endY,
                        redPaint
                    )
                    canvas.drawLine(
                        centerX - 15f,
                        startY,
                        centerX + 15f,
                        startY,
                        redPaint
                    )
                    canvas.drawLine(
                        centerX - 15f + 5f,
                        endY - 10f,
                        centerX,
                        endY,
                        redPaint
                    )
                    canvas.drawLine(
                        centerX + 15f - 5f,
                        endY - 10f,
                        centerX,
                        endY,
                        redPaint
                    )


                    drawLabel(
                        canvas = canvas,
                        text = formatDp(area.marginBottom),
                        x = centerX,
                        y = (startY + endY) / 2f,
                        paint = redTextPaint,
                        sizeIndicator = endY - startY,
                        vertical = true
                    )
                }

                // Draw left padding
                if (area.paddingLeft > 0) {
                    // Paddings lie inside the bounds and get a tick at each end instead of an
                    // arrowhead.
                    val startX = area.bounds.left.toFloat()
                    val endX = (area.bounds.left + area.paddingLeft).toFloat()

                    canvas.drawLine(startX, centerY, endX, centerY, bluePaint)
                    canvas.drawLine(startX, centerY - 15f, startX, centerY + 15f, bluePaint)
                    canvas.drawLine(endX, centerY - 15f, endX, centerY + 15f, bluePaint)

                    // startX plus half the padding is the same midpoint that the other sides
                    // compute as (startX + endX) / 2.
                    drawLabel(
                        canvas,
                        formatDp(area.paddingLeft),
                        (startX + area.paddingLeft / 2f),
                        centerY,
                        blueTextPaint,
                        sizeIndicator = endX - startX
                    )
                }

                // Draw top padding
                if (area.paddingTop > 0) {
                    val startY = area.bounds.top.toFloat()
                    val endY = (area.bounds.top + area.paddingTop).toFloat()

                    canvas.drawLine(
                        centerX - 15f,
                        startY,
                        centerX + 15f,
                        startY,
                        bluePaint
                    )
                    canvas.drawLine(
                        centerX,
                        startY,
                        centerX,
                        endY,
                        bluePaint
                    )
                    canvas.drawLine(
                        centerX - 15f,
                        endY,
                        centerX + 15f,
                        endY,
                        bluePaint
                    )

                    drawLabel(
                        canvas = canvas,
                        text = formatDp(area.paddingTop),
                        x = centerX,
                        y = (startY + endY) / 2f,
                        paint = blueTextPaint,
                        sizeIndicator = endY - startY,
                        vertical = true
                    )
                }

                // Draw right padding
                if (area.paddingRight > 0) {
                    // Right and bottom paddings are measured back from the far edge: a right edge
                    // of 500 with paddingRight 24 spans 476 to 500.
                    val startX = area.bounds.right.toFloat() - area.paddingRight
                    val endX = area.bounds.right.toFloat()

                    canvas.drawLine(startX, centerY, endX, centerY, bluePaint)
                    canvas.drawLine(startX, centerY - 15f, startX, centerY + 15f, bluePaint)
                    canvas.drawLine(endX, centerY - 15f, endX, centerY + 15f, bluePaint)

                    drawLabel(
                        canvas,
                        formatDp(area.paddingRight),
                        (startX + endX) / 2f,
                        centerY,
                        blueTextPaint,
                        sizeIndicator = endX - startX
                    )
                }

                // Draw bottom padding
                if (area.paddingBottom > 0) {
                    val startY = area.bounds.bottom.toFloat() - area.paddingBottom
                    val endY = area.bounds.bottom.toFloat()

                    canvas.drawLine(
                        centerX - 15f,
                        startY,
                        centerX + 15f,
                        startY,
                        bluePaint
                    )
                    canvas.drawLine(
                        centerX,
                        startY,
                        centerX,
                        endY,
                        bluePaint
                    )
                    canvas.drawLine(
                        centerX - 15f,
                        endY,
                        centerX + 15f,
                        endY,
                        bluePaint
                    )

                    drawLabel(
                        canvas = canvas,
                        text = formatDp(area.paddingBottom),
                        x = centerX,
                        y = (startY + endY) / 2f,
                        paint = blueTextPaint,
                        sizeIndicator = endY - startY,
                        vertical = true
                    )
                }

                // Draw decoration left (from ItemDecoration)
                if (area.decorationLeft > 0) {
                    // Decoration offsets are drawn beyond the margin, starting where the margin
                    // ends. For a view at x 100 with a left margin of 16 and a decoration of 8,
                    // the segment spans 76 to 84.
                    val startX = (area.bounds.left - area.marginLeft - area.decorationLeft).toFloat()
                    val endX = (area.bounds.left - area.marginLeft).toFloat()

                    canvas.drawLine(startX, centerY, endX, centerY, orangePaint)
                    canvas.drawLine(startX, centerY - 15f, startX, centerY + 15f, orangePaint)
                    canvas.drawLine(endX, centerY - 15f, endX, centerY + 15f, orangePaint)

                    drawLabel(
                        canvas,
                        formatDp(area.decorationLeft),
                        (startX + endX) / 2f,
                        centerY,
                        orangeTextPaint,
                        sizeIndicator = endX - startX
                    )
                }

                // Draw decoration top (from ItemDecoration)
                if (area.decorationTop > 0) {
                    // Top decoration sits above the top margin, from bounds.top minus margin and
                    // decoration down to bounds.top minus margin.
                    val startY = (area.bounds.top - area.marginTop - area.decorationTop).toFloat()
                    val endY = (area.bounds.top - area.marginTop).toFloat()

                    canvas.drawLine(centerX - 15f, startY, centerX + 15f, startY, orangePaint)
                    canvas.drawLine(centerX, startY, centerX, endY, orangePaint)
                    canvas.drawLine(centerX - 15f, endY, centerX + 15f, endY, orangePaint)

                    drawLabel(
                        canvas = canvas,
                        text = formatDp(area.decorationTop),
                        x = centerX,
                        y = (startY + endY) / 2f,
                        paint = orangeTextPaint,
                        sizeIndicator = endY - startY,
                        vertical = true
                    )
                }

                // Draw decoration right (from ItemDecoration)
                if (area.decorationRight > 0) {
                    // On the right, the decoration begins at bounds.right plus the margin and
                    // extends outward by the decoration width.
                    val startX = (area.bounds.right + area.marginRight).toFloat()
                    val endX = (area.bounds.right + area.marginRight + area.decorationRight).toFloat()

                    canvas.drawLine(startX, centerY, endX, centerY, orangePaint)
                    canvas.drawLine(startX, centerY - 15f, startX, centerY + 15f, orangePaint)
                    canvas.drawLine(endX, centerY - 15f, endX, centerY + 15f, orangePaint)

                    drawLabel(
                        canvas,
                        formatDp(area.decorationRight),
                        (startX + endX) / 2f,
                        centerY,
                        orangeTextPaint,
                        sizeIndicator = endX - startX
                    )
                }

                // Draw decoration bottom (from ItemDecoration)
                if (area.decorationBottom > 0) {
                    // Bottom decoration starts below the bottom margin and extends downward by the
                    // decoration height.
                    val startY = (area.bounds.bottom + area.marginBottom).toFloat()
                    val endY = (area.bounds.bottom + area.marginBottom + area.decorationBottom).toFloat()

                    canvas.drawLine(centerX - 15f, startY, centerX + 15f, startY, orangePaint)
                    canvas.drawLine(centerX, startY, centerX, endY, orangePaint)
                    canvas.drawLine(centerX - 15f, endY, centerX + 15f, endY, orangePaint)

                    drawLabel(
                        canvas = canvas,
                        text = formatDp(area.decorationBottom),
                        x = centerX,
                        y = (startY + endY) / 2f,
                        paint = orangeTextPaint,
                        sizeIndicator = endY - startY,
                        vertical = true
                    )
                }
            }
        }

        /**
         * Draws text centred on (x, y) over a white box. fitTextSize first sizes the paint to the
         * gap, then the text is measured again at that size. The box is padded by 4 pixels on each
         * side, and the baseline is set half the text height below y.
         */
        private fun drawLabel(
            canvas: Canvas,
            text: String,
            x: Float,
            y: Float,
            paint: Paint,
            sizeIndicator: Float,
            vertical: Boolean = false
        ) {
            val adjustedPaint = fitTextSize(paint, text, sizeIndicator, vertical)
            tempBounds.setEmpty()
            // Measuring again is needed because fitTextSize left tempBounds holding the size-24
            // measurement.
            adjustedPaint.getTextBounds(text, 0, text.length, tempBounds)

            canvas.drawRect(
                x - tempBounds.width() / 2f - 4f,
                y - tempBounds.height() / 2f - 4f,
                x + tempBounds.width() / 2f + 4f,
                y + tempBounds.height() / 2f + 4f,
                labelBackgroundPaint
            )

            canvas.drawText(
                text, x,
                y + tempBounds.height() / 2f,
                adjustedPaint)
        }

        /**
         * Sets textSize to 24 and shrinks it proportionally when the text plus 8 pixels does not
         * fit sizeIndicator, comparing height for vertical gaps and width otherwise. Example: text
         * 40 wide at size 24 in a 30-pixel gap gives 24 × 22 / 40 = 13.2. The result is floored at
         * 4, so gaps of 8 or less get size 4. The paint passed in is modified and returned.
         */
        private fun fitTextSize(paint: Paint, text: String, sizeIndicator: Float, vertical: Boolean): Paint {
            tempBounds.setEmpty()
            // Resetting to the maximum first keeps the shrink from a previous label from carrying
            // over to this one.
            paint.textSize = maxTextSize
            paint.getTextBounds(text, 0, text.length, tempBounds)

            val textWidth = tempBounds.width().toFloat()
            val textHeight = tempBounds.height().toFloat()

            if (if (vertical) {
                    sizeIndicator < textHeight + 8f
                } else {
                    sizeIndicator < textWidth + 8f
                }) {
                val newSize = maxTextSize * ((if (vertical) {
                    sizeIndicator - 8f
                } else {
                    sizeIndicator - 8f
                }) / if (vertical) {
                    textHeight
                } else {
                    textWidth
                })
                paint.textSize = newSize.coerceAtLeast(minTextSize)
            }

            return paint
        }

        private fun formatDp(pixels: Int): String {
            // Converts pixels to dp using the display density and rounds the result: 48 pixels at
            // density 3 gives 16, and 25 pixels at density 2 gives 12.5, which rounds to 13.
            val dpValue = pixels / context.resources.displayMetrics.density
            return dpValue.roundToInt().toString()
        }

        /**
         * Returns true for every event, so the overlay consumes all touches that reach it even
         * though isClickable is false.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean = true
    }

    /**
     * Uses requireContext, so it may only run once the fragment is attached; the lazy spacingView
     * is its only caller.
     */
    private fun createOverlay(): SpacingView {
        return SpacingView(requireContext())
    }

    private fun createContentView(): View {
        // The white background shows wherever the snapshot does not cover. isClickable makes the
        // container itself take clicks.
        return FrameLayout(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true

            // Fill the container with the overlay view
            addView(
                spacingView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Apply zoom handler
            ViewZoomHandler(spacingView).apply {
                // ViewZoomHandler is constructed around the overlay with a maximum scale of 8; the
                // instance is not kept in any field.
                setMaxScale(8f)
            }
        }
    }
}
