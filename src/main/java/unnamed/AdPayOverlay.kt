/*
 * Shows debug badges for an ad item over a list item or a list. A vertical LinearLayout container
 * is inserted into the item's root and filled with two TextView badges whose text and color follow
 * the item's adPaySendPV and adPaySendClick values. When the root cannot take children, an
 * ItemDecoration draws a single badge over a RecyclerView instead. showLogPreview adds the
 * container and registers this object for attach events; on attach, refreshLabels rebuilds the
 * badges and, when the AdpayLog toggle is on, the click badge is observed. A long press on a badge
 * serializes the ad item with Gson and opens it in a JSON editor, or shows a toast.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.advert.data.entity.AdvertiseItem
import com.environs.SsgApplication
import com.google.gson.Gson
import com.minolio.net.capture.JsonEditorFragment
import com.tool.sticky.StickyLayout
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.math.roundToInt
import kotlin.random.Random
import unnamed.TagChangeChecker as ViewDataChecker

/**
 * advertiseItem is called again on every refresh, draw and observe, so each call reads the item
 * bound at that moment rather than one captured at construction.
 */
class AdPayOverlay(
    context: Context,
    val advertiseItem: () -> AdvertiseItem?,
) : View.OnAttachStateChangeListener {
    /**
     * One id is generated per overlay instance; refreshLabels and showLogPreview both find the
     * container by it.
     */
    val layoutId = View.generateViewId()
    /**
     * Alpha 178.5 rounds to 179 of 255 for all three badge colors.
     */
    val defaultColor = ColorUtils.setAlphaComponent(Color.DKGRAY, 178.5.roundToInt())
    /**
     * offColor is used whenever a value is not true, null included; onColor only when it is true.
     */
    val offColor = Color.argb(178.5.roundToInt(), 0, 255, 0)
    val onColor = Color.argb(178.5.roundToInt(), 0, 0, 255)
    val label = "AdPay"
    /**
     * Each badge after the first is pulled up by this many pixels through a negative top margin,
     * so stacked badges overlap; the decoration also subtracts it from its touch area height.
     */
    val overlapPx = 6.toPx(context = context).roundToInt()
    val labelWidth = 60.toPx(context = context).roundToInt()
    val labelHeight = 26.toPx(context = context).roundToInt()
    var pvView: TextView? = null
    var clickView: TextView? = null
    val decoration = AdPayDecoration()
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Does nothing when isChildAddable is false for the root; any exception from addView is
     * swallowed, so the item is left unchanged.
     */
    fun addContainer(rootView: ViewGroup) {
        if (rootView.isChildAddable()) {
            try {
                val layout = LinearLayout(rootView.context).apply {
                    id = layoutId
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }

                // In a LinearLayout the container goes first so the badges sit at the top; for
                // other groups index -1 appends it as the last child.
                val index = when {
                    rootView is LinearLayout -> 0 // 최상단
                    else -> -1                    // 최하단
                }
                rootView.addView(layout, index)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds a fixed-size, centered badge; a long press opens a preview only if the tag holds an
     * AdvertiseItem, and the listener returns false so the long click is not consumed.
     */
    fun createLabel(context: Context): TextView {
        return TextView(context).apply {
            setBold(true)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            layoutParams = LinearLayout.LayoutParams(labelWidth, labelHeight).apply {
                gravity = Gravity.CENTER
            }
            setOnLongClickListener {
                previewItem(tag as? AdvertiseItem ?: return@setOnLongClickListener false)
                false
            }
        }
    }

    /**
     * Accepts only text whose first JSON value is an object or array; a bare string, a number or
     * malformed input returns false.
     */
    fun isJsonValid(jsonStr: String): Boolean {
        return try {
            val json = JSONTokener(jsonStr).nextValue()

            json is JSONObject || json is JSONArray
        } catch (e: Exception) {
            false
        }
    }

    fun previewItem(data: AdvertiseItem) {
        if (TextUtils.isEmpty(data.toString())) {
            val context = SsgApplication.sActivityContext
            val text = context?.getString(R.string.no_info)
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            toast.show()
        } else {
            // Gson output that parses as an object or array goes to the JSON editor; otherwise the
            // item's toString text is shown in a toast.
            val jsonString = Gson().toJson(data)
            if (isJsonValid(jsonString)) {
                showJsonPreview(
                    title = "",
                    jsonData = jsonString,
                )
            } else {
                val text = data.toString()
                val toast = Toast.makeText(
                    SsgApplication.sActivityContext,
                    text,
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        }
    }

    /**
     * For roots that cannot take children, only a RecyclerView or ViewPager2 gets the decoration;
     * other roots need the container added by addContainer, otherwise the method returns at once.
     */
    fun refreshLabels(rootView: View?) {
        if (rootView is ViewGroup && !rootView.isChildAddable()) {
            when (rootView) {
                is RecyclerView -> decoration.setHelper(rootView)
                is ViewPager2 -> decoration.setHelper(rootView)
            }
        } else {
            val targetView = rootView?.findViewById<LinearLayout>(layoutId) ?: return
            // With no item, old badges are cleared so the gray placeholder below gets added.
            if (advertiseItem() == null) {
                targetView.removeAllViews()
            }
            // Returns early only when ViewDataChecker.isChanged reports false and the container
            // already has children.
            if (!ViewDataChecker.isChanged(targetView, advertiseItem()) && targetView.childCount > 0) {
                return
            }
            // pvView and clickView hold the last badges this instance created; removing them
            // before adding new ones keeps repeated refreshes from stacking duplicates.
            advertiseItem()?.let { item ->
                targetView.removeView(pvView)
                pvView = createLabel(targetView.context).also { tv ->
                    tv.tag = item
                    // Only a true value gives "O"; false or null gives "X".
                    tv.text = when (item.adPaySendPV.value) {
                        true -> String.format("%s\nPV O", label)
                        else -> String.format("%s\nPV X", label)
                    }
                    tv.setBackgroundColor(
                        when (item.adPaySendPV.value) {
                            true -> onColor
                            else -> offColor
                        }
                    )
                    targetView.addView(tv)
                }
                targetView.removeView(clickView)
                clickView = createLabel(targetView.context).also { tv ->
                    tv.tag = item
                    tv.text = when (item.adPaySendClick.value) {
                        true -> String.format("%s\nClick O", label)
                        else -> String.format("%s\nClick X", label)
                    }
                    tv.setBackgroundColor(
                        when (item.adPaySendClick.value) {
                            true -> onColor
                            else -> offColor
                        }
                    )
                    targetView.addView(tv)
                }
            }

            // With no item the container holds one gray placeholder with smaller text and no tag,
            // so a long press on it does nothing.
            if (targetView.childCount == 0) {
                createLabel(targetView.context).also { tv ->
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                    tv.setBackgroundColor(defaultColor)
                    targetView.addView(tv)
                }
            }
            // Every child after the first gets the negative top margin; for example, two 26dp
            // badges with a 6dp overlap span 46dp.
            if (targetView.childCount > 1) {
                for (i in 1 until targetView.childCount) {
                    targetView.getChildAt(i)?.apply {
                        val params = layoutParams as LinearLayout.LayoutParams
                        params.topMargin = -this@AdPayOverlay.overlapPx
                        layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * A null or empty payload gives a toast; with no activity context nothing is shown.
     */
    fun showJsonPreview(
        title: String,
        jsonData: String?,
    ) {
        if (jsonData.isNullOrEmpty()) {
            Toast.makeText(SsgApplication.sActivityContext, "Data is null", Toast.LENGTH_SHORT)
                .show()
        } else {
            SsgApplication.sActivityContext?.let { fragmentActivity ->
                JsonEditorFragment.newInstance(fragmentActivity, title, jsonData).show()
            }
        }
    }

    /**
     * The observer is registered only when the AdpayLog toggle is on and the view has a lifecycle
     * owner. Once the value becomes true, it updates the existing click badge and removes every
     * observer that owner has on adPaySendClick.
     */
    override fun onViewAttachedToWindow(v: View) {
        if (AdminMenuPrefs.getToggleState("AdpayLog")) {
            lifecycleOwner = v.findViewTreeLifecycleOwner()
            lifecycleOwner?.let { owner ->
                advertiseItem()?.adPaySendClick?.observe(owner) { value ->
                    if (value) {
                        clickView?.let { tv ->
                            tv.text = String.format("%s\nClick O", label)
                            tv.setBackgroundColor(onColor)
                        }
                        advertiseItem()?.adPaySendClick?.removeObservers(owner)
                    }
                }
            }
        }
        // For a StickyLayout, its first child is refreshed in a posted runnable, which runs after
        // the current message.
        if (v is StickyLayout) {
            v.post {
                refreshLabels(v.getChildAt(0))
            }
        } else {
            refreshLabels(v)
        }
    }

    /**
     * Drops every observer the stored owner has on the current item's adPaySendClick.
     */
    override fun onViewDetachedFromWindow(v: View) {
        lifecycleOwner?.let { owner ->
            advertiseItem()?.adPaySendClick?.removeObservers(owner)
        }
    }

    /**
     * Unwraps a StickyLayout to its first child, adds the container if that child lacks one, and
     * registers this overlay for attach events.
     */
    fun showLogPreview(holder: RecyclerView.ViewHolder) {
        val itemView: View? = if (holder.itemView is StickyLayout) {
            (holder.itemView as StickyLayout).getChildAt(0)
        } else {
            holder.itemView
        }
        if (itemView is ViewGroup && itemView.findViewById<View>(layoutId) == null) {
            addContainer(itemView)
        }
        itemView?.addOnAttachStateChangeListener(this)
        // The foreground is a 2dp stroke in a random color at the badges' alpha, so neighbouring
        // items tend to differ; if the drawable is not a GradientDrawable, the foreground is set
        // to null.
        if (itemView != null) {
            // Outline the item with a randomly colored border
            val drawable = (ResourcesCompat.getDrawable(
                holder.itemView.resources,
                R.drawable.shape_admin_log_debug_rect,
                null
            ) as? GradientDrawable)?.apply {
                setStroke(
                    2.toPx().roundToInt(),
                    Color.argb(
                        178.5.roundToInt(),
                        Random.nextInt(256),
                        Random.nextInt(256),
                        Random.nextInt(256)
                    )
                )
            }
            itemView.foreground = drawable
        }
    }

    /**
     * Used where badges cannot be added as views: it draws one badge at the RecyclerView's
     * top-left corner over the items and detects a long press inside it with its own timer.
     */
    inner class AdPayDecoration : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
        val fillPaint = Paint()
        val textPaint = TextPaint()
        val textBounds = Rect()
        val boxRect = Rect()
        /**
         * Set on each draw to the item drawn, so the long-press callback previews what is shown;
         * null when nothing was drawn.
         */
        var currentItem: AdvertiseItem? = null
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val handler = Handler(Looper.getMainLooper())
        private var longPressFired = false
        init {
            fillPaint.isAntiAlias = true
            fillPaint.isDither = true

            textPaint.isAntiAlias = true
            textPaint.color = Color.WHITE
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = Typeface.create(getFontTypeface("gothic_base"), Typeface.BOLD)
        }

        /**
         * Text size is recomputed on every draw from the current display metrics; for example, at
         * density 3, 11dp gives 33px. The rects are reset so the box always starts at 0,0.
         */
        override fun onDrawOver(
            canvas: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.onDrawOver(canvas, parent, state)
            textPaint.density = parent.context.resources.displayMetrics.density
            val textSize = 11f
            val scaledSizeInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, textSize, parent.context.resources.displayMetrics
            )
            textPaint.textSize = scaledSizeInPixels
            boxRect.setEmpty()
            textBounds.setEmpty()
            currentItem = null
            advertiseItem()?.let { item ->
                currentItem = item
                drawBackground(
                    canvas,
                    when (item.adPaySendPV.value) {
                        true -> onColor
                        else -> offColor
                    }
                )
                drawLabel(canvas, label)
            }
        }

        /**
         * The hit area is labelWidth wide and labelHeight minus overlapPx high from the top-left;
         * for example, 26dp minus 6dp leaves 20dp. DOWN inside starts a timer that previews
         * currentItem after the system long-press timeout, and UP or CANCEL inside cancels it and
         * intercepts. Other events inside are intercepted only after the long press has fired.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action
            val height = labelHeight - overlapPx

            if (e.x in 0f..labelWidth.toFloat() && e.y in 0f..height.toFloat()) {
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        longPressFired = false
                        handler.postDelayed({
                            longPressFired = true
                            currentItem?.let { ad ->
                                previewItem(ad)
                            }
                        }, longPressTimeout.toLong())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handler.removeCallbacksAndMessages(null)
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // 무시: 긴 클릭 중단하지 않음
                    }
                }
                return longPressFired
            }
            // A release outside the box still cancels a pending long press that started inside.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacksAndMessages(null)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        /**
         * boxRect was emptied at the start of the draw, so left and bottom are 0 and the box spans
         * 0 to labelWidth by 0 to labelHeight.
         */
        private fun drawBackground(canvas: Canvas, bgColor: Int) {
            boxRect.set(
                boxRect.left, boxRect.bottom,
                labelWidth, boxRect.bottom + labelHeight
            )
            fillPaint.color = bgColor
            canvas.drawRect(boxRect, fillPaint)
        }

        /**
         * Align.CENTER centers the text at the box's middle; the baseline is the box center plus
         * half the measured text height, which centers it vertically.
         */
        private fun drawLabel(canvas: Canvas, label: String) {
            textBounds.setEmpty()
            textPaint.getTextBounds(label, 0, label.length, textBounds)
            canvas.drawText(
                label,
                boxRect.left + boxRect.width() / 2f,
                boxRect.top + boxRect.height() / 2f + textBounds.height() / 2f,
                textPaint
            )
        }

        /**
         * Takes the ViewPager2's first child, which must be a RecyclerView or the cast throws.
         */
        fun setHelper(v: ViewPager2) {
            setHelper(v[0] as RecyclerView)
        }

        /**
         * Removing before adding keeps one registration per RecyclerView, even though
         * refreshLabels runs on every attach.
         */
        fun setHelper(v: RecyclerView) {
            v.run {
                removeItemDecoration(this@AdPayDecoration)
                removeOnItemTouchListener(this@AdPayDecoration)
                addItemDecoration(this@AdPayDecoration)
                addOnItemTouchListener(this@AdPayDecoration)
            }
        }

    }
}
