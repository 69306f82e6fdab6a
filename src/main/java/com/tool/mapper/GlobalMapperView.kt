/*
 * Shows positioned label bubbles over this frame, each placed at percentage coordinates with a
 * small arrow, and in POINT_AND_FADE mode a tappable pointer marker beneath each bubble. setData
 * keeps the GlobalMapperUiData in the view's tag. It then either rebuilds every child through a
 * posted PopulateTask, or re-binds and re-aligns the existing children through a posted RebindTask
 * when the same data object and child counts still match. An Adapter2 creates and binds the inner
 * item views, MapperHolder wraps each one in a ConstraintLayout with an arrow, and MapperAligner
 * turns coordinates and gravity into margins kept inside the parent. In POINT_AND_FADE mode a
 * pre-draw listener waits until the view is fully on screen and then fades the bubbles out after
 * two seconds; tapping a pointer fades them back in. Holders and pointers sit in parallel lists of
 * soft references, both indexed by data position.
 */
package com.tool.mapper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat

import java.lang.ref.SoftReference

import kotlin.math.abs
import kotlin.math.roundToInt

import unnamed.BannerGravityMapper
import unnamed.CubicBezierInterpolator
import unnamed.DrawableRes2
import unnamed.GlobalMapperItemUiData
import unnamed.GlobalMapperType
import unnamed.GlobalMapperUiData
import unnamed.MapperItemBinding
import unnamed.MapperPointerBinding
import unnamed.PositionedItem
import kr.co.minolio.R
import unnamed.UrlOpener
import unnamed.ViewIds
import unnamed.sendReacting

class GlobalMapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * -1 means the width is not known yet. onConfigurationChanged compares new widths against this
     * value and rebinds only when the width actually differs.
     */
    private var screenWidthDp: Int = -1
    /**
     * The setter forwards the value to aligner. It can run from readAttributes in init because all
     * property initializers above init, aligner included, have already run; the default value here
     * does not go through the setter.
     */
    var type = GlobalMapperType.MAPPER_ONLY
        set(value) {
            aligner.type = value
            field = value
        }
    /**
     * Replaced through setAdapter. Its perform* methods receive untyped holders and items, so only
     * holders made by this same adapter may be passed back to it.
     */
    private var adapter: Adapter2<out ViewHolder, out PositionedItem> = MapperAdapter()
    /**
     * setData treats any cleared reference here as a reason to rebuild everything, because the
     * view for that position can no longer be re-bound.
     */
    private val holders = ArrayList<SoftReference<MapperHolder>>()
    /**
     * Filled only in POINT_AND_FADE mode. Each entry is added just before the holder for the same
     * data item, so index n here belongs to holders[n].
     */
    private val pointers = ArrayList<SoftReference<View>>()
    private val aligner = MapperAligner(type)
    private val fader = PointFadeAnimator()
    /**
     * Reused on every pre-draw pass to receive this view's global visible rectangle.
     */
    private val visibleRect = Rect()
    private val preDrawListener = PreDrawListener()
    /**
     * Each task is a single instance, so removeCallbacks can cancel any earlier post of it before
     * it is posted again.
     */
    private val fadeOutTask = FadeOutTask()
    private val rebindTask = RebindTask()
    private val populateTask = PopulateTask()

    init {
        // Attributes are read before any data arrives, so the type is already set when
        // PopulateTask decides whether to create pointers.
        setWillNotDraw(false)
        readAttributes(attrs)
        installEditPreview()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Captured at attach time as the baseline that onConfigurationChanged compares against.
        screenWidthDp = resources.configuration.screenWidthDp
        if (type == GlobalMapperType.POINT_AND_FADE) {
            // onDetachedFromWindow removes the pre-draw listener, so a re-attach has to arm the
            // visibility check again.
            schedulePointerCheck()
        }
    }

    private fun schedulePointerCheck() {
        // With no data in the tag there is nothing to fade, so no listener is installed.
        val dispData = tag as? GlobalMapperUiData ?: return
        // Any value other than false means a dismiss was already scheduled or done. In that case
        // the check is re-armed only while the bubbles are still shown and no pointer has been
        // tapped.
        if (dispData.isScheduledDismiss == false) {
            // Removing first keeps the same listener from being registered twice, and it also
            // drops a fade that was already posted.
            cancelPendingChecks()
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
        } else {
            if (dispData.isVisible && !dispData.isPointerClicked) {
                cancelPendingChecks()
                viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Example: rotating from 360 to 640 dp wide posts one rebind. A missing configuration
        // yields -1 and is ignored.
        val newScreenWidth = newConfig?.screenWidthDp ?: -1
        if (newScreenWidth == -1) return
        if (newScreenWidth != screenWidthDp) {
            screenWidthDp = newScreenWidth
            scheduleRebind()
        }
    }

    override fun onDetachedFromWindow() {
        // Runs before super so the listener is removed from the observer this view is still
        // attached to.
        cancelPendingChecks()
        super.onDetachedFromWindow()
    }

    private fun cancelPendingChecks() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        removeCallbacks(fadeOutTask)
    }

    /**
     * Children made by the previous adapter are thrown away. If data is already in the tag, it is
     * set again so the new adapter can populate it.
     */
    fun setAdapter(adapter: Adapter2<out ViewHolder, out PositionedItem>) {
        this.adapter = adapter
        clear()
        (tag as? GlobalMapperUiData)?.let { dispData ->
            setData(dispData)
        }
    }

    fun setData(dispData: GlobalMapperUiData?) {
        // Null or empty data empties the tag as well, so the tasks and the pre-draw listener that
        // read the tag stop at once.
        if (dispData == null || dispData.dataList.isEmpty()) {
            tag = null
            clear()
        } else {
            // The comparison is by identity. A new object with equal contents still triggers a
            // full rebuild, and only the very same instance can take the cheaper rebind path.
            if (dispData !== tag) {
                tag = dispData
                restart()
            } else {
                // Example: the same object with 3 items and 3 live holders rebinds; if one holder
                // was collected, or the list now has 4 items, everything is rebuilt.
                if (holders.any { it.get() == null }) {
                    restart()
                    return
                }
                if (dispData.dataList.size == holders.size) {
                    when (type) {
                        GlobalMapperType.MAPPER_ONLY -> scheduleRebind()
                        GlobalMapperType.POINT_AND_FADE -> {
                            // In POINT_AND_FADE mode each holder also needs its own live pointer,
                            // so a count mismatch or a cleared pointer forces a rebuild.
                            if (!pointers.any { it.get() == null } &&
                                pointers.size == holders.size) {
                                scheduleRebind()
                            } else {
                                restart()
                            }
                        }
                    }
                } else {
                    restart()
                }
            }
        }
    }

    fun bindHolder(holder: MapperHolder, dispData: PositionedItem) {
        // The item stored in the tag is what RebindTask, highlightClicked and PointFadeAnimator
        // later read back, so it must be set on every bind.
        holder.itemView.tag = dispData
        // The view is kept hidden until alignPointer has positioned it, so it is never seen at an
        // unaligned spot.
        holder.itemView.setVisibility(INVISIBLE)
        holder.setGravity(dispData.gravity)
        adapter.performBindHolder(holder.childHolder, dispData)
        holder.setBackground(adapter.retrieveBackgroundColor(dispData))
    }

    fun bindPointer(pointer: View?, dispData: PositionedItem) {
        // onPointerClick reads this tag to find out which item the tapped pointer belongs to.
        pointer?.tag = dispData
    }

    fun clear() {
        // This removes the views without requesting layout itself. Both lists are then emptied, so
        // no stale soft references outlive their views.
        removeAllViewsInLayout()
        holders.clear()
        pointers.clear()
        removeCallbacks(populateTask)
        removeCallbacks(rebindTask)
        cancelPendingChecks()
    }

    fun addHolder(position: Int): MapperHolder {
        // The adapter's view is wrapped in a MapperHolder, and the wrapper is what gets added to
        // this layout and tracked in holders.
        val holder = adapter.performCreateHolder(this)
        holder.position = position
        val mapperHolder = MapperHolder(context, holder)
        addView(mapperHolder.itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        holders.add(SoftReference(mapperHolder))
        return mapperHolder
    }

    private fun setPointerAccessibility(pointer: View?) {
        // Once a pointer has been tapped, every pointer and its descendants are hidden from
        // accessibility services.
        pointer?.importantForAccessibility =
            if ((tag as? GlobalMapperUiData)?.isPointerClicked == true) IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            else IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    fun restart() {
        // clear also removes populateTask. The following post makes children get created after the
        // current pass instead of inside it.
        removeCallbacks(populateTask)
        clear()
        post(populateTask)
    }

    fun alignPointer(pointer: View?, holder: MapperHolder, dispData: PositionedItem) {
        // Sets margins only, so the new position shows up on the next layout pass.
        aligner.alignMapper(pointer, holder, this, dispData)
        (tag as? GlobalMapperUiData)?.let { data ->
            if (!data.isVisible) holder.itemView.setVisibility(INVISIBLE)
            else holder.itemView.setVisibility(VISIBLE)
        } ?: holder.itemView.setVisibility(VISIBLE)
        pointer?.setVisibility(VISIBLE)
        // Ensure the accessibility is also updated when views align
        setPointerAccessibility(pointer)
    }

    fun createPointer(): View? {
        // Only POINT_AND_FADE mode creates pointers; in the other mode holders are aligned with a
        // null pointer and no vertical offset.
        return if (type == GlobalMapperType.POINT_AND_FADE) {
            // The pointer is a 28 dp square, for example 84 px at density 3, and the aligner uses
            // its measured size to center it on the point.
            val resolvedPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 28f, resources.displayMetrics).roundToInt()
            val pointer = MapperPointerBinding.inflate(LayoutInflater.from(context), null, false).root
            // Index 0 puts each pointer beneath all views added earlier, so the bubbles draw on
            // top of it.
            addView(pointer, 0, ViewGroup.LayoutParams(resolvedPx, resolvedPx))
            pointer.setVisibility(INVISIBLE)
            pointer.setOnClickListener { onPointerClick(this, it) }
            pointers.add(SoftReference(pointer))
            pointer
        } else null
    }

    fun highlightClicked(clickedData: PositionedItem?) {
        // Runs after isPointerClicked has been set, so every pointer is now hidden from
        // accessibility.
        pointers.forEach { setPointerAccessibility(it.get()) }
        var target: View? = null
        holders.forEach {
            // The match uses equals on the stored items. If several holders match, the last one
            // becomes the target.
            if (it.get()?.itemView?.tag == clickedData) {
                target = it.get()?.itemView
            }
        }
        (tag as? GlobalMapperUiData)?.isVisible = true
        // Stops the pre-draw check and any pending fade-out, so the fade-in is not undone two
        // seconds later.
        cancelPendingChecks()
        fader.getPointFadeAnimation(true, holders).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {  }
                override fun onAnimationRepeat(animation: Animator) {  }
                override fun onAnimationCancel(animation: Animator) {  }
                override fun onAnimationEnd(animation: Animator) {
                    target?.let {
                        val mainHandler = Handler(Looper.getMainLooper())
                        // Posted to the main looper, so the accessibility action on the target
                        // bubble runs after the end callback returns.
                        mainHandler.post {
                            ViewCompat.performAccessibilityAction(it, 64, null)
                        }
                    }
                }
            })
            start()
        }
    }

    fun scheduleRebind() {
        // Removing before posting merges several calls made in one frame into a single rebind.
        removeCallbacks(rebindTask)
        post(rebindTask)
    }

    companion object {
        /**
         * Acts only on the first tap. isPointerClicked is never reset here, so later taps on any
         * pointer do nothing.
         */
        private fun onPointerClick(mapperView: GlobalMapperView, pointer: View) {
            (mapperView.tag as? GlobalMapperUiData)?.let {
                if (!it.isPointerClicked) {
                    it.isPointerClicked = true
                    mapperView.highlightClicked(pointer.tag as? PositionedItem)
                }
            }
        }
    }

    class MapperAdapter : Adapter2<MapperAdapter.ItemHolder, GlobalMapperItemUiData>() {
        class ItemHolder(val binding: MapperItemBinding) : ViewHolder(binding.root) {
            init {
                // The listener is set once per created view, and the handler reads whatever item
                // setData stored last.
                itemView.setOnClickListener { onItemClick(this, it) }
            }

            companion object {
                private fun onItemClick(holder: ItemHolder, item: View) {
                    (holder.itemView.tag as? GlobalMapperItemUiData)?.run {
                        sendReacting("t00067", logData)
                        UrlOpener.openUrl(linkUrl)
                    }
                }
            }

            fun setData(dispData: GlobalMapperItemUiData) {
                itemView.tag = dispData
                binding.tvMain.text = dispData.dispTxt
            }
        }

        @ColorInt
        override fun getItemBackgroundColor(dispData: GlobalMapperItemUiData): Int {
            // Black with alpha 242 out of 255, the same for every item; the value goes to both the
            // bubble fill and the arrow tint.
            return ColorUtils.setAlphaComponent(Color.BLACK, 242.25f.roundToInt())
        }

        override fun onBindHolder(holder: ItemHolder, dispData: GlobalMapperItemUiData) {
            holder.setData(dispData)
        }

        override fun onCreateHolder(parent: ViewGroup): ItemHolder {
            return ItemHolder(MapperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The itemView is a ConstraintLayout that holds the adapter's view and the arrow. alignMapper
     * sets its margins, and setGravity stacks the two children.
     */
    class MapperHolder(
        context: Context,
        val childHolder: ViewHolder
    ) : ViewHolder(ConstraintLayout(context)) {
        /**
         * Positioned and tinted together with the bubble by setBackground, setGravity and
         * alignMapper.
         */
        val vArrow = View(context)

        init {
            addItem()
            addArrow()
        }

        fun addItem() {
            // The arrow is constrained to this id, so it must be real.
            if (childHolder.itemView.id == View.NO_ID) {
                childHolder.itemView.id = View.generateViewId()
            }
            val main = itemView as ConstraintLayout
            // The child's own layout params are copied so its width and height survive, and its
            // top-left is pinned to the parent.
            val layoutParams = ConstraintLayout.LayoutParams(childHolder.itemView.layoutParams)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {

                // A wrap-content item gets width bounds of 23 to 116 dp, for example 69 to 348 px
                // at density 3.
                layoutParams.matchConstraintMinWidth =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f,
                        itemView.resources.displayMetrics).roundToInt()
                layoutParams.matchConstraintMaxWidth =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116f,
                        itemView.resources.displayMetrics).roundToInt()
            }
            main.addView(childHolder.itemView, layoutParams)
        }

        fun addArrow() {
            // Needs a real id because setGravity constrains the item's top to the arrow for top
            // gravities.
            vArrow.id = View.generateViewId()
            vArrow.setBackgroundResource(DrawableRes2.cmm_all_mapping_arr_up)
            val main = itemView as ConstraintLayout
            // 8 by 6 dp, for example 24 by 18 px at density 3.
            val layoutParams = ConstraintLayout.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                    itemView.resources.displayMetrics).roundToInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f,
                    itemView.resources.displayMetrics).roundToInt())
            // Being constrained to both sides centers the arrow. alignMapper later adds left or
            // right margins that move it off center.
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = childHolder.itemView.id
            main.addView(vArrow, layoutParams)
        }

        /**
         * The same color fills the rounded item background and tints the arrow, so both read as
         * one shape.
         */
        fun setBackground(@ColorInt backgroundColor: Int) {
            val drawable = GradientDrawable()
            drawable.setColor(backgroundColor)
            drawable.cornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                    itemView.resources.displayMetrics)
            childHolder.itemView.background = drawable
            vArrow.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }

        fun setGravity(gravity: BannerGravityMapper) {
            when (gravity) {
                // Bottom gravities: the item sits at the top with the arrow under it, turned 180
                // degrees, so the bubble lies above its point.
                BannerGravityMapper.LEFT_BOTTOM, BannerGravityMapper.CENTER_BOTTOM,
                BannerGravityMapper.RIGHT_BOTTOM -> {
                    (childHolder.itemView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        childHolder.itemView.layoutParams = this
                    }
                    (vArrow.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = childHolder.itemView.id
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        vArrow.layoutParams = this
                    }
                    vArrow.rotation = 180f
                }
                // Top gravities: the arrow sits at the top, with rotation 0, and the item is
                // placed below it.
                BannerGravityMapper.LEFT_TOP, BannerGravityMapper.CENTER_TOP,
                BannerGravityMapper.RIGHT_TOP -> {
                    (childHolder.itemView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = vArrow.id
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        childHolder.itemView.layoutParams = this
                    }
                    (vArrow.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        vArrow.layoutParams = this
                    }
                    vArrow.rotation = 0f
                }
            }
        }
    }

    private fun installEditPreview() {
        // Only the layout editor gets this foreground; at runtime nothing is drawn here.
        if (isInEditMode) {
            foreground = object : Drawable() {
                val bgPaint = Paint().apply {
                    isDither = true
                    isAntiAlias = true
                    color = Color.BLACK
                    textSize = 100f
                }
                val txtPaint = Paint().apply {
                    color = Color.WHITE
                    textSize = 36f
                    typeface = Typeface.DEFAULT_BOLD
                }

                override fun setAlpha(alpha: Int) {  }

                override fun setColorFilter(colorFilter: ColorFilter?) {  }

                @Deprecated("Deprecated in Java",
                    ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
                )
                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

                override fun draw(canvas: Canvas) {
                    // Two sample boxes are drawn, one at 10%/20% and one at 50%/50% of the view
                    // size. Each is 300 by 90 px with a triangle glyph below it in the background
                    // paint.
                    val left1 = width * 0.1f
                    val top1 = height * 0.2f
                    canvas.save()
                    canvas.translate(left1, top1)
                    canvas.drawRoundRect(0f, 0f, 300f, 90f, 16f, 16f, bgPaint)
                    canvas.drawText("▼", 110f, 110f, bgPaint)
                    canvas.drawText("Mapper Item1", 40f, 55f, txtPaint)
                    canvas.restore()

                    val left2 = width * 0.5f
                    val top2 = height * 0.5f
                    canvas.save()
                    canvas.translate(left2, top2)
                    canvas.drawRoundRect(0f, 0f, 300f, 90f, 16f, 16f, bgPaint)
                    canvas.drawText("▼", 110f, 110f, bgPaint)
                    canvas.drawText("Mapper Item2", 40f, 55f, txtPaint)
                    canvas.restore()
                }
            }
        }
    }

    class MapperAligner(var type: GlobalMapperType) {
        /**
         * Example: a parent of 1000x2000, coorX 50 and coorY 25 give the point (500,500). With a
         * 200x80 bubble, an 84 px pointer, a 6 px offset and CENTER_BOTTOM, the bubble goes to
         * (400,384) and the pointer to (458,458).
         */
        fun alignMapper(pointer: View?, holder: MapperHolder, parentView: View, dispData: PositionedItem) {
            // Sizes are capped at the parent's size so the overflow shifts below can fit the
            // bubble inside.
            val mapperWidth = if (holder.itemView.width > parentView.width) parentView.width
            else holder.itemView.width
            val mapperHeight = if (holder.itemView.height > parentView.height) parentView.height
            else holder.itemView.height
            // The 2 dp offset applies only when a pointer exists. It moves the bubble toward the
            // point: down for bottom gravities and up for top ones.
            val mapperOffsetY = if (pointer != null) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                parentView.resources.displayMetrics).roundToInt()
            else 0
            val pointerWidth = pointer?.width ?: 0
            val pointerHeight = pointer?.height ?: 0

            // Calculating coordinates
            var x = parentView.width.toFloat() * (dispData.coorX?.div(100f) ?: 0f)
            var y = parentView.height.toFloat() * (dispData.coorY?.div(100f) ?: 0f)
            var arrowM = 0f
            var arrowM2 = 0f

            val paddings = parentView.paddingLeft + parentView.paddingRight
            // Only the total padding scales x, for example 40 px of padding on a width of 1000
            // turns 500 into 480. y is scaled only when the height is match_parent or fixed.
            if (paddings > 0) x = x * (parentView.width - paddings) / parentView.width
            val paddingsY = parentView.paddingTop + parentView.paddingBottom
            if (paddingsY > 0 &&
                (parentView.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT ||
                    parentView.layoutParams.height > 0)) {
                y = y * (parentView.height - paddingsY) / parentView.height
            }

            // Gravity adjustments
            when(dispData.gravity) {
                BannerGravityMapper.LEFT_TOP, BannerGravityMapper.LEFT_BOTTOM -> {
                    // LEFT gravities: originLeft becomes x minus a quarter of the width, so the
                    // point sits a quarter in from the bubble's left. An arrow right margin of
                    // half the width centers the arrow at that same quarter.
                    arrowM = mapperWidth * 0.5f
                }
                BannerGravityMapper.RIGHT_TOP, BannerGravityMapper.RIGHT_BOTTOM -> {
                    // RIGHT gravities mirror this. The point and the arrow sit at three quarters
                    // of the width, using a left margin of half the width.
                    arrowM2 = mapperWidth * 0.5f
                }
                else -> {  }
            }

            // Calculation
            val originLeft =  x - (mapperWidth / 2f) + (arrowM / 2f) - (arrowM2 / 2f)
            var markLeft = x - (pointerWidth / 2f)
            val originTop = y - (pointerHeight / 2f)
            // Bottom gravities put the bubble's bottom at the top of the pointer, or at y with no
            // pointer; top gravities put its top at the bottom of the pointer.
            val mMarginTop = when (dispData.gravity) {
                BannerGravityMapper.LEFT_BOTTOM, BannerGravityMapper.CENTER_BOTTOM,
                BannerGravityMapper.RIGHT_BOTTOM
                -> y - mapperHeight - (if (pointer != null) (pointerHeight / 2f) else 0f)
                BannerGravityMapper.LEFT_TOP, BannerGravityMapper.CENTER_TOP,
                BannerGravityMapper.RIGHT_TOP -> y + (if (pointer != null) (pointerHeight / 2f) else 0f)
            }
            val rawMapperTop =
                when (dispData.gravity) {
                    BannerGravityMapper.LEFT_TOP, BannerGravityMapper.CENTER_TOP,
                    BannerGravityMapper.RIGHT_TOP -> mMarginTop - mapperOffsetY
                    BannerGravityMapper.LEFT_BOTTOM, BannerGravityMapper.CENTER_BOTTOM,
                    BannerGravityMapper.RIGHT_BOTTOM -> mMarginTop + mapperOffsetY
                }
            var markTop = 0f
            var mapperLeft = originLeft
            // When the bubble would start left of 0, it is moved to 0 and the pointer is moved
            // right by the same amount, so the two stay in the same relative position.
            if (mapperLeft < 0) {
                markLeft += abs(mapperLeft)
                mapperLeft = 0f
            }
            var mapperTop = rawMapperTop
            if (mapperTop < 0) mapperTop = 0f
            // When the mapper is clamped to the top edge, the pointer and the mapper are stacked from there
            when(dispData.gravity) {
                BannerGravityMapper.LEFT_BOTTOM, BannerGravityMapper.CENTER_BOTTOM,
                BannerGravityMapper.RIGHT_BOTTOM -> {
                    // When a bottom-gravity bubble was pushed down to 0, the pointer is stacked
                    // just below it, at its height minus the offset.
                    markTop =
                        if (mapperTop == 0f) mapperHeight.toFloat() - mapperOffsetY
                        else originTop
                }
                BannerGravityMapper.LEFT_TOP, BannerGravityMapper.CENTER_TOP,
                BannerGravityMapper.RIGHT_TOP -> {
                    // When a top-gravity bubble hits the top edge, the pointer stays at 0 and the
                    // bubble starts just below it. Otherwise the pointer keeps its centered
                    // position.
                    if (mapperTop == 0f) mapperTop = pointerHeight.toFloat() - mapperOffsetY
                    else markTop = originTop
                }
            }
            // The pointer is kept inside the right and bottom edges first, and the bubble then.
            // Each shift moves both views so they stay aligned.
            if (markLeft + pointerWidth.toFloat() > parentView.width) {
                val margin = (markLeft + pointerWidth.toFloat()) - parentView.width.toFloat()
                mapperLeft -= margin
                markLeft -= margin
            }
            if (markTop + pointerHeight.toFloat() > parentView.height) {
                val margin = (markTop + pointerHeight.toFloat()) - parentView.height.toFloat()
                mapperTop -= margin
                markTop -= margin
            }
            if (mapperLeft + mapperWidth.toFloat() > parentView.width) {
                val margin = (mapperLeft + mapperWidth.toFloat()) - parentView.width.toFloat()
                mapperLeft -= margin
                markLeft -= margin
            }
            if (mapperTop + mapperHeight.toFloat() > parentView.height) {
                val margin = (mapperTop + mapperHeight.toFloat()) - parentView.height.toFloat()
                mapperTop -= margin
                markTop -= margin
            }

            // Both casts require the holder and pointer to have margin layout params, which
            // addView with FrameLayout gives them.
            var layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = mapperLeft.roundToInt()
            layoutParams.topMargin = mapperTop.roundToInt()
            holder.itemView.layoutParams = layoutParams
            layoutParams = holder.vArrow.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = arrowM2.roundToInt()
            layoutParams.rightMargin = arrowM.roundToInt()
            holder.vArrow.layoutParams = layoutParams
            if (pointer != null) {
                layoutParams = pointer.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = markLeft.roundToInt()
                layoutParams.topMargin = markTop.roundToInt()
                pointer.layoutParams = layoutParams
            }
        }
    }

    abstract class ViewHolder(val itemView: ViewGroup) {
        /**
         * -1 until addHolder assigns the data index.
         */
        var position: Int = -1
    }

    abstract class Adapter2<VH : ViewHolder, DATA: PositionedItem> {
        abstract fun onCreateHolder(parent: ViewGroup): VH

        abstract fun onBindHolder(holder: VH, dispData: DATA)

        @ColorInt
        abstract fun getItemBackgroundColor(dispData: DATA): Int

        /**
         * Holders from here are stored untyped, so the perform* methods below cast back to VH and
         * DATA without a check. Passing a holder or item of another adapter fails at that call.
         */
        fun performCreateHolder(parent: ViewGroup): ViewHolder {
            return onCreateHolder(parent)
        }

        @Suppress("UNCHECKED_CAST")
        fun performBindHolder(holder: ViewHolder, dispData: Any) {
            onBindHolder(holder as VH, dispData as DATA)
        }

        @Suppress("UNCHECKED_CAST")
        @ColorInt
        fun retrieveBackgroundColor(dispData: Any): Int {
            return getItemBackgroundColor(dispData as DATA)
        }
    }

    inner class PopulateTask : Runnable {
        override fun run() {
            // The tag is read when the task runs, so data replaced or cleared after the post is
            // what counts.
            val dispData = tag as? GlobalMapperUiData ?: return
            dispData.dataList.forEachIndexed { n, posiItem ->
                val pointer = createPointer()
                bindPointer(pointer, posiItem)

                val holder = addHolder(n)
                bindHolder(holder, posiItem)

                // A width of 0 means the new holder has not been measured. Alignment then waits
                // for a post on its own view, when its size can be read.
                if (holder.itemView.width != 0) {
                    alignPointer(pointer, holder, posiItem)
                } else {
                    holder.itemView.post { alignPointer(pointer, holder, posiItem) }
                }
            }
            // The check is armed only after every child exists, so the fade covers all holders.
            if (type == GlobalMapperType.POINT_AND_FADE) {
                schedulePointerCheck()
            }
        }
    }

    inner class RebindTask : Runnable {
        override fun run() {
            // Each holder is re-bound from the item in its own tag, and its pointer is looked up
            // by the same index. Holders that were collected are skipped.
            holders.forEachIndexed { pos, ref ->
                val holder = ref.get()
                if (holder != null) {
                    (holder.itemView.tag as? PositionedItem)?.let { dispData ->
                        bindHolder(holder, dispData)
                        val view = pointers.getOrNull(pos)?.get()
                        alignPointer(view, holder, dispData)
                    }
                }
            }
            if (type == GlobalMapperType.POINT_AND_FADE) {
                schedulePointerCheck()
            }
        }
    }

    inner class PreDrawListener : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (tag is GlobalMapperUiData) {
                getGlobalVisibleRect(visibleRect)
                // Full visibility means the global visible rectangle matches this view's size.
                // Only then is the dismiss marked and the fade-out posted two seconds later.
                if (visibleRect.width() == this@GlobalMapperView.width &&
                    visibleRect.height() == height) {
                    (tag as? GlobalMapperUiData)?.isScheduledDismiss = true
                    // The listener removes itself so the fade is scheduled once per arming.
                    cancelPendingChecks()
                    this@GlobalMapperView.postDelayed(fadeOutTask, 2000L)
                }
            } else {
                cancelPendingChecks()
            }
            // Returning true lets the current frame draw as usual.
            return true
        }
    }

    inner class FadeOutTask : Runnable {
        override fun run() {
            (tag as? GlobalMapperUiData)?.isVisible = false
            fader.getPointFadeAnimation(false, holders).start()
        }
    }

    class PointFadeAnimator {
        /**
         * Every live, tagged holder gets one animator, and all of them are chained with play/with
         * so they run together. Fade-in lasts 200 ms and fade-out 500 ms.
         */
        fun getPointFadeAnimation(
            isComingUp: Boolean,
            holderCache: ArrayList<SoftReference<MapperHolder>>
        ): AnimatorSet {
            var lastObjectAnimator: AnimatorSet.Builder? = null
            val animatorSetMain = AnimatorSet()
            holderCache.forEach {
                val holder = it.get() ?: return@forEach
                val dispData = holder.itemView.tag as? PositionedItem ?: return@forEach
                val animator = createAnimator(holder.itemView, dispData.gravity,
                    if (isComingUp) 200L else 500L, isComingUp)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (isComingUp) {
                            // A bubble that is fading in is shown as soon as it starts and stops
                            // being clickable.
                            holder.itemView.setVisibility(View.VISIBLE)
                            holder.itemView.isClickable = false
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {  }
                    override fun onAnimationCancel(animation: Animator) {  }
                    override fun onAnimationRepeat(animation: Animator) {  }
                })
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {  }
                    override fun onAnimationRepeat(animation: Animator) {  }
                    override fun onAnimationCancel(animation: Animator) {  }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!isComingUp) {
                            // A bubble that faded out is hidden only when the fade ends, and it
                            // becomes clickable again.
                            holder.itemView.setVisibility(View.INVISIBLE)
                            holder.itemView.isClickable = true
                        }
                    }
                })
                lastObjectAnimator =
                    if (lastObjectAnimator == null) animatorSetMain.play(animator)
                    else lastObjectAnimator!!.with(animator)
            }
            return animatorSetMain
        }

        private fun createAnimator(
            targetView: View, anchorType: BannerGravityMapper,
            duration: Long, isComingUp: Boolean
        ): Animator {
            val animatorSet = AnimatorSet()

            // The fade-out moves top-gravity bubbles up by 6 dp and bottom-gravity ones down by 6
            // dp, for example 18 px at density 3. The fade-in always returns to 0.
            var translation = when (anchorType) {
                BannerGravityMapper.LEFT_TOP,
                BannerGravityMapper.CENTER_TOP,
                BannerGravityMapper.RIGHT_TOP -> -TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, targetView.resources.displayMetrics)
                BannerGravityMapper.LEFT_BOTTOM,
                BannerGravityMapper.CENTER_BOTTOM,
                BannerGravityMapper.RIGHT_BOTTOM -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, targetView.resources.displayMetrics)
            }

            val alpha: Float
            if (isComingUp) {
                alpha = 1f
                translation = 0f
            } else {
                alpha = 0f
            }

            // Cancel an animation still running on this view
            (targetView.getTag(ViewIds.mapperViewAnim) as? AnimatorSet)?.cancel()

            val objectAnimatorList = mutableListOf<ObjectAnimator>()

            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                targetView, PropertyValuesHolder.ofFloat(View.ALPHA, alpha)
            )
            objectAnimatorList.add(objectAnimator)

            val logoTopAnimator = ObjectAnimator.ofPropertyValuesHolder(
                targetView, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translation)
            )
            objectAnimatorList.add(logoTopAnimator)

            // Both animators share one curve and one duration, so the fade and the drift finish
            // together.
            objectAnimatorList.forEach {
                it.interpolator = CubicBezierInterpolator(
                    PointF(0.65f, 0.0f), PointF(0.35f, 1.0f))
                it.duration = duration
            }

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the tag on end or cancel means a later call finds no finished set
                    // to cancel.
                    targetView.setTag(ViewIds.mapperViewAnim, null)
                }

                override fun onAnimationCancel(animation: Animator) {
                    targetView.setTag(ViewIds.mapperViewAnim, null)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            animatorSet.playTogether(objectAnimator, logoTopAnimator)

            // Saves the set so the next call on this view can cancel it.
            targetView.setTag(ViewIds.mapperViewAnim, animatorSet)

            return animatorSet
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // The typed array must be recycled, which happens once the attribute has been read.
        val styledA = context.obtainStyledAttributes(attrs, R.styleable.GlobalMapperView)
        if (styledA.hasValue(R.styleable.GlobalMapperView_mv_type)) {
            // 0 selects MAPPER_ONLY and 1 selects POINT_AND_FADE; any other value keeps the
            // current type. The assignment goes through the setter, which updates aligner.
            type = when (styledA.getInt(R.styleable.GlobalMapperView_mv_type, 0)) {
                0 -> GlobalMapperType.MAPPER_ONLY
                1 -> GlobalMapperType.POINT_AND_FADE
                else -> type
            }
        }
        styledA.recycle()
    }
}
