/*
 * Shows a full-screen, zoomable copy of the screen beneath this fragment and outlines each
 * ImageView in it, labelling each outline with the view's width and height in dp. When the view is
 * created, bindTargetView finds the view of that lower fragment and hands it to the checker view.
 * The checker snapshots that view to a bitmap, walks its hierarchy once to collect ImageArea
 * records, and invalidates. onDraw then paints the bitmap, every green outline, and finally the
 * labels from that stored list. The bitmap and list change only when setTargetView is called
 * again.
 */
package com.admin.feature.uichecker

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.component.IconComponent
import unnamed.AnimationMutex
import unnamed.DensityUtils
import unnamed.FontResourceIds
import unnamed.FragmentStackManager2
import unnamed.MallManager
import unnamed.ViewZoomHandler
import unnamed.toPx

/**
 * Hosts the checker view on its own screen; it has no view model, list or animations, so those
 * members return null or do nothing.
 */
@StabilityInferred(parameters = 0)
class ImageCheckerFragment: AbstractGlobalCustomFragment<ViewBinding>() {
    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The lambda serves as the binding's getRoot and returns the white container from
        // createContentView, which is also where the lazy checker is first created.
        return ViewBinding { createContentView(this@ImageCheckerFragment) }
    }

    override val viewModel: GlobalViewModel? = null
    override val recyclerView: RecyclerView? = null
    /**
     * Built on first access, which happens inside createContentView, so requireContext needs the
     * fragment attached by then; bindTargetView later reuses this same instance.
     */
    val checker: ImageCheckerView by lazy { createCheckerView(this) }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {

    }

    override fun onCreateExitAnimation(): AnimatorSet? {

        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTargetView()
    }

    /**
     * Binds only when getTopBelowFragmentInStack returns a BaseFragment whose backFragment has a
     * view. If any link is missing or of another type, nothing is bound, and the checker draws
     * nothing over the white background. drawToBitmap inside setTargetView throws
     * IllegalStateException if that view has not been laid out.
     */
    fun bindTargetView() {
        val topInStack = FragmentStackManager2.getTopBelowFragmentInStack(fragmentActivity)
        if(topInStack is BaseFragment) {
            val topFragment = topInStack.backFragment
            topFragment?.view?.let {
                checker.setTargetView(it)
            }
        }
    }

    companion object {
        private fun createCheckerView(fragment: ImageCheckerFragment): ImageCheckerView {
            return fragment.ImageCheckerView(fragment.requireContext())
        }

        /**
         * Builds the root: a clickable white FrameLayout that the checker fills edge to edge, so
         * taps stop at this screen.
         */
        private fun createContentView(fragment: ImageCheckerFragment): View {
            val container =
                FrameLayout(fragment.requireContext()).apply {
                    setBackgroundColor(Color.WHITE)
                    isClickable=true

                    // Add checker view
                    addView(
                        fragment.checker,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                }
            // Setup zooming for checker
            val zoomHandler = ViewZoomHandler(fragment.checker)
            // The zoom handler wraps only the checker and is not kept in a field here.
            zoomHandler.setMaxScale(8f)
            return container
        }

        fun newInstance(): ImageCheckerFragment {
            return ImageCheckerFragment().apply {
                arguments = createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

     /**
      * One outlined image. The ImageView is kept so onDraw can read its current width and height,
      * and bounds holds its visible on-screen rect moved up by the bar heights.
      */
     data class ImageArea(val view: ImageView, val bounds: Rect)

     /**
      * Draws the snapshot and its overlays; setTargetView fills all of this view's state, and
      * onDraw only reads it.
      */
     inner class ImageCheckerView(context: Context) :
        View(context) {
        private var targetView: View? = null
        private var snapshot: Bitmap? = null
        /**
         * The text size is 8 converted by toPx, while the label paddings in onDraw are fixed pixel
         * values.
         */
        private val textSize = 8.toPx(context = context).toFloat()
        private val textBounds = Rect()

        private val borderPaint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 0.5f.toPx(context = context)
                color = Color.GREEN
            }
        private val textPaint =
            Paint().apply {
                color = Color.WHITE
                isAntiAlias = true
                setTextSize(this@ImageCheckerView.textSize)
                setTextAlign(Paint.Align.LEFT)
                // Load app's font
                val appFont = ResourcesCompat.getFont(context, FontResourceIds.gothic_base)
                setTypeface(appFont)
            }
        private val fillPaint =
            Paint().apply {
                color = Color.argb(150, 0, 0, 0)
                style = Paint.Style.FILL
            }

        /**
         * Filled depth-first, parent before children, so where boxes overlap, later entries'
         * labels are painted over earlier ones.
         */
        private val areas = ArrayList<ImageArea>()


        init {
            // Make unclickable but zoomable
            setClickable(false)
            setFocusable(false)
        }

        /**
         * Recursively records ImageViews that are not GONE, are not IconComponent, and have a
         * visible global rect. ViewGroups are always descended, because the early returns can fire
         * only for an ImageView, which can never also be a ViewGroup.
         */
        private fun collectImageAreas(view: View) {
            // Check if it's an image view that's actually visible
            if (view is ImageView) {
                // Include all image views, even if they have no drawable
                if (view.visibility != View.GONE) {
                    if(view is IconComponent) return

                    val rect = Rect()
                    val visible = view.getGlobalVisibleRect(rect)
                    if(!visible) return

                    //获取 status bar & actionbar height
                    val statusBarHeight =
                        DensityUtils.getStatusBarHeight(view.context)
                    // Falls back to 0 when no activity context is set, so only the status bar
                    // height is subtracted.
                    val actionBarHeight = SsgApplication.sActivityContext?.let {
                        DensityUtils.getActionBarHeight(it)
                    }?:0

                    // Update rect to account for status bar and action bar
                    rect.top -= (statusBarHeight + actionBarHeight).toInt()
                    rect.bottom -= (statusBarHeight + actionBarHeight).toInt()

                    areas.add(ImageArea(view, rect))
                }
            }

            // If it's a ViewGroup, check all children
            if (view is ViewGroup) {
                for (child in view.children) {
                    collectImageAreas(child)
                }
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Draw snapshot
            snapshot?.let { canvas.drawBitmap(it, 0f, 0f, null) }

            // Draw rectangles first
            for (area in areas) {
                canvas.drawRect(area.bounds, borderPaint)
            }
            // Then draw all labels on top
            for (area in areas) {
                // Sizes come from the view's width and height in pixels divided by density and
                // truncated: 331 px at density 3.0 reads as 110dp.
                val label = "W:${(area.view.width/context.resources.displayMetrics.density).toInt()}dp\nH:${(area.view.height/context.resources.displayMetrics.density).toInt()}dp"
                val lines = label.split("\n")

                // Fixed padding values in pixels
                val horizontalPadding = 10f
                val verticalPadding = 10f

                // Measure max width and total height
                var maxWidth = 0f
                var totalHeight = 0f
                // Box width is the widest line, and box height is the sum of each line's tight
                // text-bounds height.
                for (line in lines) {
                    textPaint.getTextBounds(line, 0, line.length, textBounds)

                    totalHeight += textBounds.height()
                    if (textBounds.width() > maxWidth) {
                        maxWidth = textBounds.width().toFloat()
                    }
                }

                // Draw background for label with padding
                val boxX = area.bounds.left.toFloat()
                val boxY = area.bounds.top.toFloat()
                labelRect.set(
                    boxX,
                    boxY,
                    (boxX + maxWidth + horizontalPadding * 2),
                    (boxY + verticalPadding * 2 + totalHeight),
                )
                canvas.drawRect(labelRect, fillPaint)

                // Draw each line of text with padding
                var textY = area.bounds.top + verticalPadding
                for (line in lines) {
                    textPaint.getTextBounds(line, 0, line.length, textBounds)
                    canvas.drawText(
                        line,
                        area.bounds.left + horizontalPadding,
                        textY + textBounds.height(),
                        textPaint)
                    textY += textBounds.height() // Add line height
                }
            }
        }
         /**
          * Reused for every label box instead of allocating a new RectF on each draw.
          */
         val labelRect=RectF()

        /**
         * Consuming every touch keeps events from passing to views beneath.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Always consume touch events
            return true
        }

        // Call this when target view is set
        fun setTargetView(view: View) {
            // Snapshots the target as it is currently drawn. areas is cleared before collecting,
            // so a repeat call replaces the overlays rather than adding to them, and invalidate
            // then schedules the redraw.
            targetView = view
            snapshot = view.drawToBitmap()
            areas.clear()
            collectImageAreas(view)
            invalidate()
        }
    }
}
