/*
 * A drop-down spinner that accepts only adapters derived from the nested Adapter2, which builds
 * both the collapsed selected view (text plus a state-tinted arrow) and 40dp popup rows. Style
 * values are read from XML attributes into the spinner's fields and then pushed into whichever
 * adapter is set, so the attributes must be read before the first setAdapter. Outside touch and
 * item-selected listeners are only stored, while internal listeners stay attached to super.
 * Selection events from super reach the caller's listener only after the user has touched the
 * view, and rawItemCallback can report a setSelection directly. The popup's height and rounded
 * corners are changed by reflecting into AppCompatSpinner's private popup field.
 */
package com.minolio.base.presentation.common.widget.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.widget.TextViewCompat

import com.environs.SsgApplication
import com.minolio.base.presentation.common.widget.component.GlobalComponent

import unnamed.AccessibilityUtils
import kr.co.minolio.R
import unnamed.ComponentIconSize as IconSize
import unnamed.safeGet

import kotlin.math.roundToInt

/**
 * The context is wrapped with R.style.GlobalSpinner before it reaches super, and the popup mode is
 * fixed to MODE_DROPDOWN.
 */
@Suppress("UNUSED", "LeakingThis")
class GlobalSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSpinner(
    ContextThemeWrapper(context, R.style.GlobalSpinner),
    attrs,
    defStyleAttr,
    Spinner.MODE_DROPDOWN
) {
    /**
     * DefaultAdapter shows an empty string when dispTxt is null.
     */
    interface SpinnerItem {
        val dispTxt: String?
    }

    /**
     * Receives the current and requested positions plus a notify function that calls the outer
     * item-selected listener directly, skipping the touch check.
     */
    fun interface RawItemSelectedCallback {
        fun onRawItemSelected(currentPosition: Int, newPosition: Int, notify: (newPosition: Int) -> Unit)
    }

    /**
     * The holder is stored as its view's tag, so getView and getDropDownView can recover it from a
     * convertView.
     */
    abstract class ViewHolder(val itemView: View) {
        abstract val displayTextView: TextView
    }

    /**
     * The GlobalComponent is itself the text view, at 13dp; getView adds the arrow and the color
     * lists when the holder is created.
     */
    class HeaderViewHolder(context: Context) : ViewHolder(GlobalComponent(context)) {
        init {
            val holder = itemView as GlobalComponent
            holder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        }

        override val displayTextView: TextView
            get() = itemView as GlobalComponent
    }

    /**
     * Default popup row: a plain 13dp text view, vertically centered, whose text setData replaces.
     */
    class DefaultViewHolder(context: Context) : ViewHolder(AppCompatTextView(context)) {
        init {
            val holder = itemView as AppCompatTextView
            holder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
            holder.gravity = Gravity.CENTER_VERTICAL
        }

        override val displayTextView: TextView
            get() = itemView as TextView

        fun setData(data: CharSequence) {
            val textview = itemView as TextView
            textview.text = data
        }
    }

    /**
     * The color setters ignore -1 and the icon and size setters ignore null, so values the spinner
     * pushes for missing XML attributes leave these defaults in place; each accepted change calls
     * notifyDataSetChanged.
     */
    abstract class Adapter2<VH : ViewHolder> : BaseAdapter() {
        private var arrowIcon: Drawable? = null
        private var arrowIconSize: IconSize = IconSize.XS

        @ColorInt
        private var arrowIconEnabledColor: Int = Color.BLACK

        @ColorInt
        private var arrowIconDisabledColor: Int = Color.BLACK

        @ColorInt
        private var selectedViewEnabledColor: Int = Color.parseColor("#222222")

        @ColorInt
        private var selectedViewDisabledColor: Int = Color.parseColor("#222222")

        @ColorInt
        private var dropDownSelectedViewColor: Int = Color.parseColor("#222222")

        @ColorInt
        private var dropDownSelectedTextColor: Int = Color.WHITE

        fun setSelectedViewEnabledColor(@ColorInt color: Int) {
            // -1 is what readStyledAttributes stores for a missing attribute, so it means "keep
            // the current color".
            if (color == -1)
                return

            selectedViewEnabledColor = color
            notifyDataSetChanged()
        }

        fun setSelectedViewDisabledColor(@ColorInt color: Int) {
            if (color == -1)
                return

            selectedViewDisabledColor = color
            notifyDataSetChanged()
        }

        fun setDropDownSelectedViewColor(@ColorInt color: Int) {
            if (color == -1)
                return

            dropDownSelectedViewColor = color
            notifyDataSetChanged()
        }

        fun setDropDownSelectedTextColor(@ColorInt color: Int) {
            if (color == -1)
                return

            dropDownSelectedTextColor = color
            notifyDataSetChanged()
        }

        fun setArrowIconSize(iconSize: IconSize?) {
            // Unlike the color setters, this one skips the refresh when the size is unchanged.
            if (iconSize == null || arrowIconSize == iconSize)
                return

            arrowIconSize = iconSize
            notifyDataSetChanged()
        }

        fun setArrowIcon(drawable: Drawable?) {
            // A null drawable keeps the current icon; getView falls back to the caret pair only
            // while arrowIcon is still null.
            if (drawable == null)
                return

            arrowIcon = drawable
            notifyDataSetChanged()
        }

        fun setArrowIconEnabledColor(@ColorInt color: Int) {
            if (color == -1)
                return

            arrowIconEnabledColor = color
            notifyDataSetChanged()
        }

        fun setArrowIconDisabledColor(@ColorInt color: Int) {
            if (color == -1)
                return

            arrowIconDisabledColor = color
            notifyDataSetChanged()
        }

        /**
         * The spinner's setDataList detaches its outer listener around this call.
         */
        abstract fun setDataList(dataList: ArrayList<out SpinnerItem>)

        /**
         * Ids are positions, which the notify lambda in the spinner's setSelection reports through
         * getItemId.
         */
        final override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The cast is unchecked, so a subclass whose VH is not DefaultViewHolder must override
         * this, or its VH-typed bind fails with a ClassCastException.
         */
        open fun onCreateDropDownViewHolder(parent: ViewGroup): VH {
            @Suppress("UNCHECKED_CAST")
            return DefaultViewHolder(parent.context) as VH
        }

        /**
         * Rows are 40dp tall with 15dp left and 40dp right padding. Background and text switch to
         * the drop-down selected colors when the row is activated or pressed; otherwise the
         * background is transparent and the text #222222. A ColorStateList matches its first
         * fitting entry, so the wildcard stays last.
         */
        fun styleItemView(holder: ViewHolder) {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F,holder.itemView.resources.displayMetrics).roundToInt())
            holder.itemView.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_activated), ColorDrawable(dropDownSelectedViewColor))
                addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(dropDownSelectedViewColor))
                addState(StateSet.WILD_CARD, ColorDrawable(Color.TRANSPARENT))
            }
            holder.itemView.setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F,holder.itemView.resources.displayMetrics).roundToInt(), 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F,holder.itemView.resources.displayMetrics).roundToInt(), 0)
            with(holder.displayTextView) {
                setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf(android.R.attr.state_pressed),
                            StateSet.WILD_CARD
                        ),
                        intArrayOf(dropDownSelectedTextColor, dropDownSelectedTextColor, Color.parseColor("#222222"))
                    )
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
                gravity = Gravity.CENTER_VERTICAL
            }
        }

        /**
         * Arrow, tint and text colors are applied only when the holder is created; a reused
         * convertView keeps the ones it was built with. Binding uses the spinner's
         * selectedItemPosition, not the position argument, and requires parent to be the
         * GlobalSpinner.
         */
        @Suppress("UNCHECKED_CAST")
        final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder = if (convertView?.tag == null) {
                val header = HeaderViewHolder(parent.context)

                (header.itemView as GlobalComponent).apply {
                    // With no custom icon, a state list shows the up caret while the view is
                    // selected and the down caret otherwise; performClick and onWindowFocusChanged
                    // toggle that state.
                    setCompoundDrawables(null, null, arrowIcon ?: StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), AppCompatResources.getDrawable(context, R.drawable.svg_caret_up_small))
                        addState(StateSet.WILD_CARD, AppCompatResources.getDrawable(context, R.drawable.svg_caret_down_small))
                    }, null)

                    // The disabled state comes first so it wins over the wildcard; the spinner's
                    // setEnabled passes the flag down to this view.
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), StateSet.WILD_CARD), intArrayOf(arrowIconDisabledColor, arrowIconEnabledColor)))

                    setTextColor(ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), StateSet.WILD_CARD), intArrayOf(selectedViewDisabledColor, selectedViewEnabledColor)))
                    setComponentIconSize(arrowIconSize)
                }

                header.itemView.tag = header

                header
            } else {
                convertView.tag as HeaderViewHolder
            }

            onBindSelectedView(holder.itemView as TextView, (parent as GlobalSpinner).selectedItemPosition)

            return holder.itemView
        }

        abstract fun onBindDropDownViewHolder(holder: VH, position: Int)

        abstract fun onBindSelectedView(itemView: TextView, position: Int)

        /**
         * Rows come from onCreateDropDownViewHolder and are styled once, at creation; recycled
         * rows are only rebound.
         */
        @Suppress("UNCHECKED_CAST")
        final override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: VH = if (convertView?.tag == null) {
                onCreateDropDownViewHolder(parent).apply {
                    styleItemView(this)
                    itemView.tag = this
                }
            } else {
                convertView.tag as VH
            }

            onBindDropDownViewHolder(holder, position)

            return holder.itemView
        }
    }

    /**
     * Keeps its own list, which setDataList clears and refills before notifying.
     */
    class DefaultAdapter : Adapter2<DefaultViewHolder>() {
        private val items = arrayListOf<SpinnerItem>()

        override fun getCount(): Int {
            return items.count()
        }

        override fun getItem(position: Int): SpinnerItem? {
            return items.safeGet(position)
        }

        override fun setDataList(dataList: ArrayList<out SpinnerItem>) {
            items.run {
                clear()
                addAll(dataList)

                notifyDataSetChanged()
            }
        }

        override fun onBindSelectedView(itemView: TextView, position: Int) {
            // A null item or a null dispTxt shows as empty text.
            itemView.text = getItem(position)?.dispTxt ?: ""
        }

        override fun onBindDropDownViewHolder(holder: DefaultViewHolder, position: Int) {
            holder.setData(getItem(position)?.dispTxt ?: "")
        }
    }

    /**
     * Set on the first touch and never reset; after that every selection event is forwarded.
     */
    private var userTouched       : Boolean                        = false
    private var touchListener     : OnTouchListener?               = null
    private var itemSelectedListener           : OnItemSelectedListener?        = null
    /**
     * Holds a listener that setDataList detached, until onLayout posts its restore.
     */
    private var pendingItemSelectedListener    : OnItemSelectedListener?        = null
    private var rawItemCallback: RawItemSelectedCallback? = null

    // Style attributes
    private var arrowIcon: Drawable? = null
    /**
     * Null means no size came from XML; the adapter's setter then keeps its XS default.
     */
    private var arrowIconSize: IconSize? = null

    /**
     * These white defaults are replaced in readStyledAttributes, by -1 when an attribute is
     * missing.
     */
    @ColorInt
    private var arrowIconEnabledColor: Int = Color.WHITE

    @ColorInt
    private var arrowIconDisabledColor: Int = Color.WHITE

    @ColorInt
    private var selectedViewEnabledColor: Int = Color.WHITE

    @ColorInt
    private var selectedViewDisabledColor: Int = Color.WHITE

    @ColorInt
    private var dropDownSelectedViewColor: Int = Color.WHITE

    @ColorInt
    private var dropDownSelectedTextColor: Int = Color.WHITE

    /**
     * WRAP_CONTENT means no height limit.
     */
    @Px
    private var dropDownMaxHeight: Int = LayoutParams.WRAP_CONTENT

    /**
     * 0 means "not measured yet". It is cleared by setAdapter and setDataList.
     */
    private var dropDownWidthCache: Int = 0
    /**
     * -1 means no offset came from XML. init then applies 7dp, and onMeasure may replace that with
     * a negative offset based on height.
     */
    private var dropDownVerticalOffset: Int = -1

    /**
     * setOnLayoutChangeListener can replace this default. Example: dropDownWidth 300,
     * measuredWidth 200 and paddingRight 10 give an offset of -110, which lines the popup's right
     * edge up with the spinner's content edge.
     */
    private var layoutChangeListener: OnLayoutChangeListener? = OnLayoutChangeListener { v, l, t, r, b, oldL, oldT, oldR, oldB ->
        // 드롭다운이 부모의 오른쪽 경계를 넘으면 드롭다운을 왼쪽으로 옮긴다.
        if( (v is GlobalSpinner ) &&
            ((v.parent?:null) != null && v.parent is View ) &&
            ((v.parent as View).width - r) < v.dropDownWidth ) {
            v.dropDownHorizontalOffset = -(v.dropDownWidth - v.measuredWidth) - v.paddingRight
        }
    }

    /**
     * 내부 터치 관련 리스너
     *
     * ItemSelected 콜백을 터치에 의한 경우에만으로 한정시키기 위해 사용
     * 터치에 의한 경우에만 Spinner의 onTouchListener 동작 수행
     */
    private val internalTouchListener       = OnTouchListener { view, event ->
        userTouched = true
        // Returning false lets super keep handling the touch, so the popup still opens.
        touchListener?.onTouch(view, event)
        false
    }
    /**
     * Events that arrive before the first touch, such as the selection made during the first
     * layout, are dropped.
     */
    private val internalItemSelectedListener: OnItemSelectedListener? = object : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if(userTouched) {
                itemSelectedListener?.onItemSelected(parent, view, position, id)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            if(userTouched) {
                itemSelectedListener?.onNothingSelected(parent)
            }
        }
    }

    /**
     * Order matters: setAdapter pushes the stored style fields into the new adapter, so the
     * attributes are read first.
     */
    init {
        readStyledAttributes(context, attrs)

        // Example: with no XML offset at density 3, 7dp becomes 21px; the field itself stays -1.
        setDropDownVerticalOffset(
            dropDownVerticalOffset.takeIf { it != -1 }
                ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7F, resources.displayMetrics).roundToInt()
        )
        adapter = DefaultAdapter()

        addOnLayoutChangeListener(layoutChangeListener)

        // Calls super directly because this class's overrides only store the outer listeners.
        super.setOnTouchListener(internalTouchListener)
        super.setOnItemSelectedListener(internalItemSelectedListener)
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.GlobalSpinner
        ).apply {
            // A missing or zero resource id leaves arrowIcon null.
            arrowIcon = getResourceId(R.styleable.GlobalSpinner_arrowIcon, 0)
                .takeIf { it != 0 }
                ?.let { AppCompatResources.getDrawable(context, it) }

            // Values 0 to 4 map to XS through XL; anything else, including the -1 default, gives
            // null.
            arrowIconSize = getInteger(R.styleable.GlobalSpinner_arrowIconSize, -1).let {
                when (it) {
                    0 -> IconSize.XS
                    1 -> IconSize.S
                    2 -> IconSize.M
                    3 -> IconSize.L
                    4 -> IconSize.XL
                    else -> null
                }
            }

            arrowIconEnabledColor = getColor(R.styleable.GlobalSpinner_arrowIconEnabledColor, -1)
            arrowIconDisabledColor = getColor(R.styleable.GlobalSpinner_arrowIconDisabledColor, -1)
            selectedViewEnabledColor = getColor(R.styleable.GlobalSpinner_selectedViewEnabledColor, -1)
            selectedViewDisabledColor = getColor(R.styleable.GlobalSpinner_selectedViewDisabledColor, -1)
            dropDownSelectedViewColor = getColor(R.styleable.GlobalSpinner_dropDownSelectedViewColor, -1)
            dropDownSelectedTextColor = getColor(R.styleable.GlobalSpinner_dropDownSelectedTextColor, -1)
            dropDownMaxHeight = getDimensionPixelSize(R.styleable.GlobalSpinner_dropDownMaxHeight, LayoutParams.WRAP_CONTENT)
            // Only an explicit XML value differs from -1, which init and onMeasure check.
            dropDownVerticalOffset = getDimensionPixelSize(R.styleable.GlobalSpinner_android_dropDownVerticalOffset, -1)
            dropDownHorizontalOffset = getDimensionPixelOffset(R.styleable.GlobalSpinner_android_dropDownHorizontalOffset, 0)
        }.recycle()
    }

    //region @Overrides
    /**
     * Adapter를 Adapter2로 제한
     */
    override fun setAdapter(adapter: SpinnerAdapter?) {
        // Cleared even when the adapter is then rejected.
        dropDownWidthCache = 0

        // Other adapter types are ignored without error, and the current adapter stays in place.
        if (adapter == null || adapter is Adapter2<*>) {
            super.setAdapter(adapter)

            // Re-pushes every style field, because each new adapter starts from its own defaults.
            setArrowIcon(arrowIcon)
            setArrowIconSize(arrowIconSize)
            setArrowIconEnabledColor(arrowIconEnabledColor)
            setArrowIconDisabledColor(arrowIconDisabledColor)
            setSelectedViewEnabledColor(selectedViewEnabledColor)
            setSelectedViewDisabledColor(selectedViewDisabledColor)
            setDropDownSelectedViewColor(dropDownSelectedViewColor)
            setDropDownSelectedTextColor(dropDownSelectedTextColor)
            post { applyDropDownMaxHeight() }
        }
    }

    /**
     * Measures up to 15 rows around the selection and caches the widest result, including the
     * WRAP_CONTENT or MATCH_PARENT constant as a floor. setAdapter and setDataList clear the
     * cache, and the layout-change listener reads this value.
     */
    override fun getDropDownWidth(): Int {
        val defaultWidth = super.getDropDownWidth()

        // An explicit width is returned unchanged; only the two layout constants trigger
        // measuring.
        if (defaultWidth == LayoutParams.WRAP_CONTENT || defaultWidth == LayoutParams.MATCH_PARENT) {
            if (dropDownWidthCache == 0) {
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.UNSPECIFIED)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED)

                var maxWidth = defaultWidth
                var itemView: View? = null
                var itemType = 0

                // Just measure 15 items
                val selected = Math.max(0, selectedItemPosition)
                val end = Math.min(adapter.count, selected + 15)
                // Example: with 100 items and selection 20, end is 35 and the start is 20, so rows
                // 20 to 34 are measured. With selection 95, end is 100 and the start is 85, so the
                // window still holds 15 rows.
                var position = Math.max(0, selected - (15 - (end - selected)))

                while (position < end) {
                    val positionType = adapter.getItemViewType(position)

                    // A convertView is reused only for the same view type; a change of type starts
                    // again from null.
                    if (positionType != itemType) {
                        itemType = positionType
                        itemView = null
                    }

                    itemView = adapter.getDropDownView(position, itemView, this@GlobalSpinner)

                    if (itemView != null) {
                        if(itemView!!.layoutParams == null) {
                            itemView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        }
                        itemView!!.measure(widthMeasureSpec, heightMeasureSpec)
                    }

                    maxWidth = Math.max(maxWidth, itemView?.measuredWidth ?: 0)

                    position += 1
                }

                // With no items the loop doesn't run and the constant itself is cached; it is
                // non-zero, so no new measure happens until the cache is cleared.
                dropDownWidthCache = maxWidth
            }

            return dropDownWidthCache
        }

        return defaultWidth
    }

    /**
     * Only stored; internalTouchListener forwards each event to it.
     */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        this.touchListener = listener
    }

    /**
     * Only stored; internalItemSelectedListener and the notify lambda in setSelection call it.
     */
    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.itemSelectedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs only for an exact height with no XML offset, and on each such measure pass.
        // Example: a 100px height gives 19.23, rounded to 19, so the popup is shifted up by 19px.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            if (dropDownVerticalOffset == -1) {
                val offset = MeasureSpec.getSize(heightMeasureSpec) * 0.1923077F

                setDropDownVerticalOffset(-offset.roundToInt())
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Posted after the selection notice that this layout may have queued.
        val listener = pendingItemSelectedListener ?: return
        // Cleared before posting so that a second layout doesn't post another restore.
        pendingItemSelectedListener = null
        post { restoreItemSelectedListener(this, listener) }
    }

    /**
     * Regaining window focus clears the selected state, which returns the default arrow to the
     * down caret.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if(hasWindowFocus) {
            getSelectedView()?.run {
                isSelected = false
            }
        }

        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Marks the selected view as selected so the default arrow shows the up caret; the corners are
     * rounded after super has shown the popup.
     */
    override fun performClick(): Boolean {
        getSelectedView()?.run {
            isSelected = true
        }

        return super.performClick().also {
            applyPopupRoundCorner()
        }
    }

    /**
     * The raw callback runs first and cannot stop super.setSelection; its notify lambda skips the
     * touch check.
     */
    override fun setSelection(position: Int) {
        rawItemCallback?.onRawItemSelected(selectedItemPosition, position) { newPosition ->
            itemSelectedListener?.onItemSelected(this, null, newPosition, adapter?.getItemId(newPosition) ?: 0L)
        }

        super.setSelection(position)
    }

    /**
     * Passes the flag to the selected view so its disabled colors and tint take effect.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        getSelectedView()?.run {
            isEnabled = enabled
        }
    }
    //endregion

    fun setRawItemSelectedCallback(callback: RawItemSelectedCallback) {
        rawItemCallback = callback
    }

    /**
     * Takes effect at once, but it only shortens the popup when the items would be taller than the
     * limit.
     */
    fun setDropDownMaxHeight(@Px height: Int) {
        this.dropDownMaxHeight = height
        applyDropDownMaxHeight()
    }

    /**
     * Removes the current listener, including the default right-edge shift, before adding the new
     * one; null only removes.
     */
    fun setOnLayoutChangeListener(listener: OnLayoutChangeListener?) {
        layoutChangeListener?.run {
            removeOnLayoutChangeListener(this)
        }

        if(listener != null) {
            layoutChangeListener = listener
            addOnLayoutChangeListener(listener)
        }
    }

    /**
     * The field is kept so that setAdapter can push the icon into a later adapter.
     */
    fun setArrowIcon(drawable: Drawable?) {
        arrowIcon = drawable
        (adapter as? Adapter2<*>)?.setArrowIcon(drawable)
    }

    /**
     * 0 gives null, which the adapter ignores, so the icon shown stays the same; the drawable is
     * loaded with SsgApplication.getContext().
     */
    fun setArrowIcon(res: Int) {
        setArrowIcon(res.takeIf { it != 0 }?.let { AppCompatResources.getDrawable(SsgApplication.getContext(), it) })
    }

    /**
     * This setter and the ones below store the value for future adapters and forward it to the
     * current adapter.
     */
    fun setArrowIconSize(iconSize: IconSize?) {
        arrowIconSize = iconSize
        (adapter as? Adapter2<*>)?.setArrowIconSize(iconSize)
    }

    fun setArrowIconDisabledColor(@ColorInt color: Int) {
        arrowIconDisabledColor = color
        (adapter as? Adapter2<*>)?.setArrowIconDisabledColor(color)
    }

    fun setArrowIconEnabledColor(@ColorInt color: Int) {
        arrowIconEnabledColor = color
        (adapter as? Adapter2<*>)?.setArrowIconEnabledColor(color)
    }

    fun setSelectedViewEnabledColor(@ColorInt color: Int) {
        selectedViewEnabledColor = color
        (adapter as? Adapter2<*>)?.setSelectedViewEnabledColor(color)
    }

    fun setSelectedViewDisabledColor(@ColorInt color: Int) {
        selectedViewDisabledColor = color
        (adapter as? Adapter2<*>)?.setSelectedViewDisabledColor(color)
    }

    fun setDropDownSelectedViewColor(@ColorInt color: Int) {
        dropDownSelectedViewColor = color
        (adapter as? Adapter2<*>)?.setDropDownSelectedViewColor(color)
    }

    fun setDropDownSelectedTextColor(@ColorInt color: Int) {
        dropDownSelectedTextColor = color
        (adapter as? Adapter2<*>)?.setDropDownSelectedTextColor(color)
    }

    /**
     * Does nothing for a null or empty list, when no adapter is set, or when the adapter is not an
     * Adapter2. It clears the width cache so the next getDropDownWidth measures again, and
     * rechecks the height limit against the new count.
     */
    fun setDataList(list: ArrayList<out SpinnerItem>?) {
        if (list?.isNotEmpty() == true && adapter != null) {
            if(adapter !is Adapter2<*>)
                return

            val lastListener = itemSelectedListener

            // The listener is detached while the data changes and restored in a post after the
            // next layout. Selection callbacks from that layout pass are lost.
            if (lastListener != null) {
                itemSelectedListener = null
                (adapter as Adapter2<*>).setDataList(list)

                pendingItemSelectedListener = lastListener
            } else {
                (adapter as Adapter2<*>).setDataList(list)
            }

            dropDownWidthCache = 0
            applyDropDownMaxHeight()
        }
    }

    /**
     * 콜백 없이 position을 설정할 때 사용
     */
    fun setSelectionWithoutCallback(position: Int) {
        // Calls super's two-argument overload rather than this class's setSelection(Int), so
        // rawItemCallback is not invoked; the outer listener stays null until the posted restore
        // runs.
        val lastListener = itemSelectedListener

        if (lastListener != null) {
            itemSelectedListener = null

            super.setSelection(position, false)

            post {
                restoreItemSelectedListenerNoCallback(this@GlobalSpinner, lastListener)
            }
        } else {
            super.setSelection(position, false)
        }
    }

    /**
     * Requires the adapter to be a DefaultAdapter; DATA is an unchecked cast, so the caller must
     * ask for the type it stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun <DATA : SpinnerItem> getItem(position: Int): DATA {
        return (adapter as DefaultAdapter).getItem(position) as DATA
    }

    /**
     * Estimates the list height at 40dp per item, the row height that styleItemView sets. Example:
     * a 300px limit at density 2 gives 80px rows; 4 items (320px) cap the popup at 300px, while 3
     * items (240px) leave it unchanged. Nothing here resets a height that was set earlier.
     */
    private fun applyDropDownMaxHeight() {
        if(dropDownMaxHeight != LayoutParams.WRAP_CONTENT && dropDownMaxHeight != LayoutParams.MATCH_PARENT) {
            val itemHeight =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, resources.displayMetrics)

            if (itemHeight * (adapter?.count ?: 0) > dropDownMaxHeight) {
                // Reads AppCompatSpinner's private popup field by reflection; any exception is
                // swallowed and the height stays as it was.
                try {
                    val popupF = AppCompatSpinner::class.java.getDeclaredField("mPopup")

                    popupF.isAccessible = true

                    val popup = popupF.get(this)

                    (popup as ListPopupWindow).setHeight(dropDownMaxHeight)
                } catch (e: Exception) {}
            }
        }
    }

    /**
     * Follows two private fields, the spinner's ListPopupWindow and then its PopupWindow, to reach
     * the content view. It passes that view, a 4dp radius and white to
     * AccessibilityUtils.setRoundCorner, and any exception is swallowed.
     */
    private fun applyPopupRoundCorner() {
        try {
            AppCompatSpinner::class.java.getDeclaredField("mPopup")
                .apply {
                    isAccessible = true
                }.get(this).let {
                    ListPopupWindow::class.java.getDeclaredField("mPopup").apply {
                        isAccessible = true
                    }.get(it)
                }.let {
                    (it as PopupWindow).contentView
                }.also {
                    AccessibilityUtils.setRoundCorner(
                        it,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, resources.displayMetrics),
                        Color.WHITE
                    )
                }
        } catch (e: Exception) {}
    }

    /**
     * Both helpers only assign the listener field; they are called from the runnables posted in
     * onLayout and setSelectionWithoutCallback.
     */
    companion object {
        @JvmStatic
        internal fun restoreItemSelectedListener(spinner: GlobalSpinner, listener: OnItemSelectedListener?) {
            spinner.itemSelectedListener = listener
        }

        @JvmStatic
        internal fun restoreItemSelectedListenerNoCallback(spinner: GlobalSpinner, listener: OnItemSelectedListener?) {
            spinner.itemSelectedListener = listener
        }
    }
}
