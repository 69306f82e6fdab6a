/*
 * Shows a full-screen, zoomable copy of the screen beneath this fragment and marks every view
 * whose outline has a corner radius. Each marked view gets that radius, in dp, printed in all four
 * corners of its bounds. Binding follows the same path as ImageCheckerFragment: onViewCreated
 * finds the lower fragment's view, and setTargetView snapshots it, collects RadiusArea records
 * once, and invalidates. onDraw then paints the bitmap, green borders and corner labels from that
 * list, which stays fixed until setTargetView runs again.
 */
package com.admin.feature.uichecker

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.DensityUtils
import unnamed.FontResourceIds
import unnamed.FragmentStackManager2
import unnamed.MallManager
import unnamed.ViewZoomHandler
import unnamed.toPx

/**
 * Hosts the radius checker; view model, list and animations are unused, so those members return
 * null or do nothing.
 */
@StabilityInferred(parameters = 0)
class RadiusCheckerFragment:AbstractGlobalCustomFragment<ViewBinding>() {
    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The lambda serves as the binding's getRoot and returns the container from
        // createContentView, which is where the lazy checker is first created.
        return ViewBinding { createContentView(this@RadiusCheckerFragment) }
    }

    override val viewModel: GlobalViewModel? = null
    override val recyclerView: RecyclerView? = null
    /**
     * Because createCheckerView calls requireContext, the first access must happen while the
     * fragment is attached; onCreateBindView is what triggers it.
     */
    val checker: RadiusCheckerView by lazy { createCheckerView(this) }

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
     * Binds only when the stacked fragment below is a BaseFragment whose backFragment has a view;
     * otherwise the screen stays white with nothing drawn. drawToBitmap throws
     * IllegalStateException if that view has not been laid out.
     */
    private fun bindTargetView() {
        val topInStack = FragmentStackManager2.getTopBelowFragmentInStack(fragmentActivity)
        if(topInStack is BaseFragment) {
            val topFragment = topInStack.backFragment
            topFragment?.view?.let {
                checker.setTargetView(it)
            }
        }
    }


    companion object {
        private fun createCheckerView(fragment: RadiusCheckerFragment): RadiusCheckerView {
            return fragment.RadiusCheckerView(fragment.requireContext())
        }

        /**
         * The container is clickable, so touches stop at this screen, and the checker fills it
         * edge to edge.
         */
        private fun createContentView(fragment: RadiusCheckerFragment): View {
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
            // The zoom handler wraps only the checker and is not kept in a field.
            zoomHandler.setMaxScale(8f)
            return container
        }

        fun newInstance(): RadiusCheckerFragment {
            return RadiusCheckerFragment().apply {
                arguments = createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

     /**
      * radius holds the finished label text: the outline radius in dp, rounded to a whole number.
      */
     data class RadiusArea(val view: View, val bounds: Rect, val radius: String)

     /**
      * Works like ImageCheckerView but for rounded outlines; setTargetView fills snapshot and
      * areas, and onDraw only reads them.
      */
     inner class RadiusCheckerView(context: Context) :
        View(context) {
        private var targetView: View? = null
        private var snapshot: Bitmap? = null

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
                // A fixed 20 px size not converted by toPx, so the physical size of the labels
                // depends on screen density.
                setTextSize(20f)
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
         * Filled parent first, then children in order, so later areas are drawn over earlier ones.
         */
        private val areas = ArrayList<RadiusArea>()

        init {
            // Make unclickable but zoomable
            setClickable(false)
            setFocusable(false)

        }

         /**
          * A GONE view, or one with no visible part on screen, returns before the ViewGroup step,
          * so its whole subtree is skipped. Every other view is checked for a rounded outline and
          * then descended into.
          */
         private fun collectRadiusAreas(view: View) {
             val rect=Rect()
            // Check visibility
            if (view.visibility == View.GONE) {
                return
            }

            // Check if actually visible on screen
            val visible = view.getGlobalVisibleRect(rect)
            if(!visible) return


             // Safely handle outline
             val outline = Outline()
             // With no outline provider, the outline stays empty and the view is not recorded; a
             // plain rectangular outline has radius 0 and is skipped as well.
             view.outlineProvider?.getOutline(view, outline)
             if (!outline.isEmpty && outline.radius > 0f) {
                 // Only process if it passed all checks
                 val statusBarHeight =
                     DensityUtils.getStatusBarHeight(view.context)
                 val actionBarHeight = SsgApplication.sActivityContext?.let {
                     DensityUtils.getActionBarHeight(it)
                 } ?: 0
                 // Both edges move up by the status bar height plus the action bar height, the
                 // latter 0 without an activity context. Heights of 63 and 147 px move a top of
                 // 500 to 290, while left and right stay put.
                 rect.top -= (statusBarHeight + actionBarHeight).toInt()
                 rect.bottom -= (statusBarHeight + actionBarHeight).toInt()

                 // Converts the radius from pixels to dp using the activity's density when one is
                 // set, else the view's. 36 px at density 3.0 gives "12", and 7 px at 3.0 rounds
                 // 2.33 to "2".
                 areas.add(RadiusArea(view,rect,
                     (outline.radius/(SsgApplication.sActivityContext ?: view.context).resources.displayMetrics.density)
                         .roundToInt()
                         .toString()))
             }




            // If it's a ViewGroup, check all children
            if (view is ViewGroup) {
                for (child in view.children) {
                    collectRadiusAreas(child)
                }
            }
        }
         /**
          * Shared by all label boxes so drawRadiusLabels does not allocate on every draw.
          */
         val labelRect=RectF()

         /**
          * Draws the same radius text four times, each on a translucent black box sized to the
          * text plus 6 px per side and pushed into one corner of the bounds. With bounds (100,
          * 200, 400, 300) and 22 by 15 px text, each box is 34 by 27 px. The top-left box starts
          * at (100, 200), the top-right starts at x 366, and the bottom two start at y 273.
          */
         private fun drawRadiusLabels(
             canvas: Canvas,
             area: RadiusArea
         ) {
             // Get text bounds
             val text = area.radius
             textPaint.getTextBounds(text, 0, text.length, textBounds)
             val textWidth = textBounds.width().toFloat()
             val textHeight = textBounds.height().toFloat()

             // Fixed padding values in pixels
             val padding = 6f


             // Left top
             labelRect.set(
                 area.bounds.left.toFloat(),
                 area.bounds.top.toFloat(),
                 (area.bounds.left + textWidth + padding*2),
                 area.bounds.top + textHeight + padding*2)
             canvas.drawRect(labelRect, fillPaint)
             // Top labels place the baseline at top + 6 + text height, inside their box; the
             // bottom labels below use bottom - 6 as the baseline.
             canvas.drawText(
                 text, area.bounds.left + padding,  area.bounds.top+padding+textHeight, textPaint
            )

             // Draws the remaining corners in order (top-right, bottom-left, bottom-right), each
             // aligned to the right or bottom edge of the bounds.
             run resBottom@{
                 // Right top
                 labelRect.set(
                     area.bounds.right.toFloat()-textWidth - padding*2,
                     area.bounds.top.toFloat(),
                     area.bounds.right.toFloat(),
                     area.bounds.top + textHeight + padding*2
                 )
                 canvas.drawRect(labelRect, fillPaint)
                 canvas.drawText(
                     text,
                     area.bounds.right.toFloat()-textWidth - padding,
                     area.bounds.top + padding +textHeight,
                     textPaint
                 )

                 // Left bottom
                 labelRect.set(
                     area.bounds.left.toFloat(),
                     area.bounds.bottom.toFloat() - textHeight - padding*2,
                     area.bounds.left + textWidth + padding*2,
                     area.bounds.bottom.toFloat()
                 )
                 canvas.drawRect(labelRect, fillPaint)
                 canvas.drawText(
                     text,
                     area.bounds.left + padding,
                     area.bounds.bottom.toFloat() - padding,
                     textPaint
                 )
                 // Right bottom
                 labelRect.set(
                     area.bounds.right.toFloat()-textWidth - padding*2,
                     area.bounds.bottom.toFloat() - textHeight - padding*2,
                     area.bounds.right.toFloat(),
                     area.bounds.bottom.toFloat()
                 )
                 canvas.drawRect(labelRect, fillPaint)
                 canvas.drawText(
                     text,
                     area.bounds.right.toFloat()-textWidth - padding,
                     area.bounds.bottom.toFloat() - padding,
                     textPaint
                 )
             }

             
         }
         /**
          * Paints the snapshot at the origin and then all borders. It then draws each area's
          * border again together with its corner labels, so an area later in the list covers the
          * labels of an earlier overlapping one.
          */
         override fun onDraw(canvas: Canvas) {
             super.onDraw(canvas)

             // Draw snapshot
             snapshot?.let { canvas.drawBitmap(it, 0f, 0f, null) }

             // Draw rectangles
             for (area in areas) {
                 canvas.drawRect(area.bounds, borderPaint)
             }

             for (area in areas) {
                 // Draw rect
                 canvas.drawRect(area.bounds, borderPaint)
                 // Draw radius text in corners
                 drawRadiusLabels(canvas, area)
             }
         }
         /**
          * Consuming every touch keeps events from passing to views beneath this screen.
          */
         override fun onTouchEvent(event: MotionEvent): Boolean {
             // Always consume touch events
             return true
         }
        // Call this when target view is set
        fun setTargetView(view: View) {
            // Keeps the target and snapshots it as currently drawn. areas is cleared before
            // collecting, so a repeat call replaces the overlays instead of adding to them.
            targetView = view
            snapshot = view.drawToBitmap()

            areas.clear()
            collectRadiusAreas(view)
            invalidate()
        }

    }

}
