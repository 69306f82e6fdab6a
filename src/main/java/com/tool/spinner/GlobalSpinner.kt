/*
 * Builds a drop-down spinner whose selected view shows text with a state-dependent arrow icon and
 * whose popup rows use fixed sizes and highlight colors. Styling values come from XML attributes
 * or setters and are kept in the spinner's own fields. They are pushed into whichever
 * ArrowSpinnerAdapter is attached, so setAdapter can replay them onto a new adapter. The spinner
 * registers its own touch and item-selected listeners and keeps the caller's listeners apart:
 * selection events reach the caller only after a touch, and setDataList and
 * setSelectionWithoutCallback detach the caller's listener and restore it in a posted runnable.
 * Popup width, height, offsets and corner rounding are adjusted around layout, measuring and
 * clicks, partly through reflection on AppCompatSpinner's private popup field.
 */
package com.tool.spinner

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
import com.tool.component.constants.icon.IconSize

import kotlin.math.roundToInt

import kr.co.minolio.R
import unnamed.DrawableUtils
import unnamed.safeGet
import unnamed.setRoundCorner

/**
 * Runs its superclass in dropdown mode inside a ContextThemeWrapper built from
 * R.style.GlobalSpinner, so that style sits on top of the caller's context for every instance. The
 * overridden setOnTouchListener and setOnItemSelectedListener only store the caller's listener;
 * the listeners actually registered with the view are the internal ones set in init.
 */
@Suppress("unused", "UNCHECKED_CAST")
class GlobalSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatSpinner(
        ContextThemeWrapper(
            context,
            R.style.GlobalSpinner
        ), attrs, defStyleAttr, Spinner.MODE_DROPDOWN
    ) {

    /*아이템 선택 시 보여지는 아이콘*/
    private var arrowIcon: Drawable? = null

    /*아이템 선택 시 보여지는 아이콘 사이즈*/
    private var arrowIconSize: IconSize? = null

    /*아이템 선택 시 보여지는 아이콘 활성화 색상*/
    @ColorInt
    private var arrowIconEnabledColor: Int = -1

    /*아이템 선택 시 보여지는 아이콘 비활성화 색상*/
    @ColorInt
    private var arrowIconDisabledColor: Int = -1

    /*선택된 뷰의 활성화 색상*/
    @ColorInt
    private var selectedViewEnabledColor: Int = -1

    /*선택된 뷰의 비활성화 색상*/
    @ColorInt
    private var selectedViewDisabledColor: Int = -1

    /*드랍다운된 뷰의 현재선택된 뷰의 색*/
    @ColorInt
    private var dropDownSelectedViewColor: Int = -1

    /*드랍다운된 뷰의 현재선택된 뷰의 텍스트색상*/
    @ColorInt
    private var dropDownSelectedTextColor: Int = -1

    /*드랍다운 최대 높이*/
    @Px
    private var dropDownMaxHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /*드랍다운 뷰의 Y축*/
    @Px
    private var dropDownVerticalOffset = -1

    /**
     * Widest measured drop-down row in pixels, where 0 means not measured yet; setAdapter and
     * setDataList reset it to 0 so getDropDownWidth measures again.
     */
    private var cachedDropDownWidth = 0
    /**
     * Set by any touch and cleared only by resetTouched; while false, internalItemSelectedListener
     * drops every selection event, including those raised by setting the adapter or the selection
     * from code.
     */
    private var touched = false
    /**
     * Caller's touch listener, called from internalTouchListener; its return value is ignored.
     */
    private var userTouchListener: OnTouchListener? = null
    /**
     * Caller's selection listener; it is set to null while data or selection is changed from code,
     * so a non-null value is also what tells those methods there is a listener to restore.
     */
    private var userItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Listener held back by setDataList until the next onLayout, which hands it to a posted
     * runnable.
     */
    private var pendingItemSelectedListener: OnItemSelectedListener? = null
    /**
     * When set, setSelection reports the old and new positions to it before the selection changes.
     */
    private var rawItemSelectedCallback: RawItemSelectedCallback? = null

    /*
     * Handles the drop down position adjustment to render GlobalSpinners
     * leaned to the right side
     */
    private var layoutChangeListener: OnLayoutChangeListener? =
        OnLayoutChangeListener { view, _, _, right, _, _, _, _, _ ->
            if (view is GlobalSpinner) {
                // Only the new right edge is used. When the space between the spinner's right edge
                // and its parent's width is smaller than the popup width, the popup is shifted
                // left so it extends leftward from the spinner's right side. Example: parent 360px
                // wide, right 340, popup 200, spinner 100 wide with 8px right padding: 20 < 200,
                // so the offset becomes -(200 - 100) - 8 = -108. When there is room, an offset set
                // earlier stays as it is.
                val spinner =
                    view
                val parent = spinner.parent
                if (parent is View) {
                    val parentRight = parent.width
                    val distanceFromEdge = parentRight - right
                    if (distanceFromEdge < spinner.dropDownWidth) {
                        spinner.dropDownHorizontalOffset =
                            -(spinner.dropDownWidth - spinner.measuredWidth) - spinner.paddingRight
                    }
                }
            }
        }

    /*
     * Flags that the user touched the spinner and forwards the event to the user touch listener
     */
    private val internalTouchListener =
        OnTouchListener { view, event ->
            touched = true
            // The event is not consumed; only the touch state is flagged
            userTouchListener?.onTouch(view, event)
            // Returning false lets the view's own onTouchEvent still run, so the spinner keeps its
            // normal press and click handling.
            false
        }

    /*
     * Forwards selection events to the user listener only after the spinner was touched
     */
    private val internalItemSelectedListener: OnItemSelectedListener =
        object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A selection that happens before any touch, such as the first selection made
                // after the adapter is set, is swallowed here; the touched flag is what separates
                // user choices from programmatic ones.
                if (touched && userItemSelectedListener != null) {
                    userItemSelectedListener!!.onItemSelected(
                        parent,
                        view,
                        position,
                        id
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (touched && userItemSelectedListener != null) {
                    userItemSelectedListener!!.onNothingSelected(parent)
                }
            }
        }

    /**
     * readAttributes must run first because it fills the fields that setAdapter then pushes into
     * the DefaultAdapter. Without an XML vertical offset the popup gets 7dp here (14px at density
     * 2), while the field stays -1 so onMeasure may replace it. The super setters register the
     * internal listeners directly, since this class's overrides would only store them as the
     * caller's.
     */
    init {
        readAttributes(context, attrs)
        setDropDownVerticalOffset(
            if (dropDownVerticalOffset == -1) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    7F,
                    resources.displayMetrics
                ).roundToInt()
            } else {
                dropDownVerticalOffset
            }
        )
        setAdapter(DefaultAdapter())
        addOnLayoutChangeListener(layoutChangeListener)
        super.setOnTouchListener(internalTouchListener)
        super.setOnItemSelectedListener(internalItemSelectedListener)
    }

    /**
     * An absent icon or color, or an unknown or missing size, leaves null or -1, which the
     * adapter's setters skip so its own defaults remain. The size integer maps 0 to 4 onto XS
     * through XL. dropDownMaxHeight falls back to WRAP_CONTENT, which applyMaxHeight treats as no
     * limit.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GlobalSpinner)
        val iconId = a.getResourceId(R.styleable.GlobalSpinner_arrowIcon, 0)
        arrowIcon = if (iconId == 0) null else AppCompatResources.getDrawable(
            context, iconId
        )
        arrowIconSize = when (a.getInteger(R.styleable.GlobalSpinner_arrowIconSize, -1)) {
            0 -> IconSize.XS
            1 -> IconSize.SM
            2 -> IconSize.MD
            3 -> IconSize.LG
            4 -> IconSize.XL
            else -> null
        }
        arrowIconEnabledColor = a.getColor(R.styleable.GlobalSpinner_arrowIconEnabledColor, -1)
        arrowIconDisabledColor = a.getColor(R.styleable.GlobalSpinner_arrowIconDisabledColor, -1)
        selectedViewEnabledColor =
            a.getColor(R.styleable.GlobalSpinner_selectedViewEnabledColor, -1)
        selectedViewDisabledColor =
            a.getColor(R.styleable.GlobalSpinner_selectedViewDisabledColor, -1)
        dropDownSelectedViewColor =
            a.getColor(R.styleable.GlobalSpinner_dropDownSelectedViewColor, -1)
        dropDownSelectedTextColor =
            a.getColor(R.styleable.GlobalSpinner_dropDownSelectedTextColor, -1)
        dropDownMaxHeight = a.getDimensionPixelSize(
            R.styleable.GlobalSpinner_dropDownMaxHeight,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A fallback of -1 marks the offset as not given in XML; init and onMeasure both test for
        // that value.
        dropDownVerticalOffset = a.getDimensionPixelSize(
            R.styleable.GlobalSpinner_android_dropDownVerticalOffset,
            -1
        )
        dropDownHorizontalOffset = a.getDimensionPixelOffset(
            R.styleable.GlobalSpinner_android_dropDownHorizontalOffset,
            0
        )
        a.recycle()
    }

    /**
     * An explicit pixel width from super is returned as it is; only WRAP_CONTENT (-2) and
     * MATCH_PARENT (-1) lead to measuring the rows.
     */
    override fun getDropDownWidth(): Int {
        var result = super.getDropDownWidth()
        if (result != -2 && result != -1) {
            return result
        }
        // Measures up to 15 drop down items around the current selection and caches the widest one
        if (cachedDropDownWidth == 0) {
            val widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED)
            // The window is up to 15 rows starting at the selection, moved back when it would run
            // past the end. With 20 items and selection 10: start 10, end 20, i = 10 - (15 - 10) =
            // 5, so rows 5 to 19 are measured. With 8 items and selection 3: end 8, i = 3 - 10
            // clamped to 0, so all 8 rows are measured.
            val start = selectedItemPosition.coerceAtLeast(0)
            val end = (start + 15).coerceAtMost(adapter.count)
            var i = (start - (15 - (end - start))).coerceAtLeast(0)
            var viewType = 0
            var view: View? = null
            while (i < end) {
                val itemViewType = adapter.getItemViewType(i)
                // A convert view is reused only while consecutive rows share a view type; a type
                // change starts again from null so the adapter creates a view of the right kind.
                if (itemViewType != viewType) {
                    view = null
                    viewType = itemViewType
                }
                view = adapter.getDropDownView(i, view, this)
                // Rows without layout params get wrap-content params before they are measured with
                // the unspecified specs above.
                if (view?.layoutParams == null && view != null) {
                    view.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }
                view?.measure(widthMeasureSpec, heightMeasureSpec)
                // result starts at -2 or -1, so the first measured width replaces it. With an
                // empty adapter no row is measured, and that negative value is what gets cached
                // and returned until the cache is reset.
                result = result.coerceAtLeast(view?.measuredWidth ?: 0)
                i++
            }
            cachedDropDownWidth = result
        }
        return cachedDropDownWidth
    }

    /**
     * The adapter cast throws when an adapter other than DefaultAdapter is attached; the cast to
     * DATA is unchecked, so a wrong type only fails where the caller uses the result.
     */
    fun <DATA : SpinnerItem> getItem(position: Int): DATA {
        return (adapter as DefaultAdapter).getItem(position) as DATA
    }

    /**
     * Estimates the list height as item count times 40dp, the row height styleViewHolder gives
     * each row, and caps the popup only when that estimate exceeds the limit. Example at density
     * 2: 40dp is 80px, so 10 items estimate 800px, and with a 600px limit the popup height becomes
     * 600. The popup comes from AppCompatSpinner's private mPopup field through reflection; any
     * failure leaves the height unchanged. WRAP_CONTENT and MATCH_PARENT skip the whole step, so
     * they do not undo a height set earlier.
     */
    fun applyMaxHeight() {
        if (dropDownMaxHeight != ViewGroup.LayoutParams.WRAP_CONTENT && dropDownMaxHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            val pixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                resources.displayMetrics
            )
            val count = if (adapter != null) adapter.count else 0
            if (pixel * count > dropDownMaxHeight) {
                try {
                    val mPopup = AppCompatSpinner::class.java.getDeclaredField("mPopup")
                    mPopup.isAccessible = true
                    val popup = mPopup[this]
                    (popup as ListPopupWindow).height = dropDownMaxHeight
                } catch (ignore: Exception) {
                }
            }
        }
    }

    /**
     * Reaches the platform PopupWindow in two reflective steps, the spinner's mPopup and then that
     * ListPopupWindow's own mPopup, and passes its content view with a 4dp radius and white to
     * setRoundCorner. performClick calls it after super.performClick has opened the popup; any
     * exception, such as a missing field, is swallowed.
     */
    fun roundPopupCorners() {
        try {
            val popup = AppCompatSpinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            val mPopup = ListPopupWindow::class.java.getDeclaredField("mPopup")
            mPopup.isAccessible = true
            setRoundCorner(
                (mPopup[popup[this]] as PopupWindow).contentView,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    resources.displayMetrics
                ), Color.WHITE
            )
        } catch (ignore: Exception) {
        }
    }

    /**
     * Only when the height is exact and no XML offset was read does the vertical offset follow the
     * height, as a negative fraction of it. Example: an exact 52px height gives -(52 × 0.1923077)
     * = -10.0, so the offset is -10px. Other height modes keep the offset set in init.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && dropDownVerticalOffset == -1) {
            setDropDownVerticalOffset(-(MeasureSpec.getSize(heightMeasureSpec) * .1923077f).roundToInt())
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Posted after the selection notice that this layout may have queued.
        val listener = pendingItemSelectedListener ?: return
        // Cleared before posting, so later layouts do not post the same listener again and a new
        // setDataList can queue its own.
        pendingItemSelectedListener = null
        post { userItemSelectedListener = listener }
    }

    /**
     * When the window regains focus the selected state is cleared, which switches the default
     * arrow back to the down caret it uses outside state_selected.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus && selectedView != null) {
            selectedView.isSelected = false
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Marks the selected view as selected before the popup opens, so the default arrow shows its
     * up caret while the popup is open.
     */
    override fun performClick(): Boolean {
        if (selectedView != null)
            selectedView.isSelected = true
        val b = super.performClick()
        roundPopupCorners()
        return b
    }

    /**
     * After this call, selection events are dropped again until the next touch.
     */
    fun resetTouched() {
        touched = false
    }

    /**
     * A resId of 0 gives null: the spinner's field becomes null, but the adapter's setArrowIcon
     * skips null, so an icon already in the adapter stays. The drawable is loaded with the context
     * from SsgApplication, not the view's themed context.
     */
    fun setArrowIcon(resId: Int) {
        val drawable = if (resId != 0) AppCompatResources.getDrawable(
            SsgApplication.getContext(),
            resId
        ) else null
        setArrowIcon(drawable)
    }

    /**
     * Like the other style setters here, it keeps the value on the spinner so setAdapter can
     * replay it, and forwards it only when the attached adapter is an ArrowSpinnerAdapter, which
     * ignores -1.
     */
    fun setArrowIconDisabledColor(@ColorInt color: Int) {
        arrowIconDisabledColor = color
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setArrowIconDisabledColor(color)
    }

    fun setArrowIconEnabledColor(@ColorInt color: Int) {
        arrowIconEnabledColor = color
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setArrowIconEnabledColor(color)
    }

    /**
     * A null size is stored here but skipped by the adapter, which keeps its current size, XS by
     * default.
     */
    fun setArrowIconSize(size: IconSize?) {
        arrowIconSize = size
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setArrowIconSize(size)
    }

    /**
     * Does nothing for a null or empty list or when the adapter is not an ArrowSpinnerAdapter, so
     * an empty list cannot clear the current items. After the data is replaced, the width cache is
     * reset because the row texts changed, and the max height is checked again against the new
     * count.
     */
    fun setDataList(dataList: ArrayList<out SpinnerItem>?) {
        if (dataList != null && dataList.isNotEmpty() && adapter != null && adapter is ArrowSpinnerAdapter<*>) {
            if (userItemSelectedListener != null) {
                // The selection listener is detached while the data is replaced and restored afterwards
                val listener =
                    userItemSelectedListener
                userItemSelectedListener = null
                (adapter as ArrowSpinnerAdapter<*>).setDataList(
                    dataList
                )
                // Restored in a message posted after the next layout, so selection events raised
                // by the data change do not reach the user listener.
                pendingItemSelectedListener = listener
            } else {
                (adapter as ArrowSpinnerAdapter<*>).setDataList(
                    dataList
                )
            }

            cachedDropDownWidth = 0
            applyMaxHeight()
        }
    }

    /**
     * Takes pixels; the popup height changes only when the row estimate in applyMaxHeight exceeds
     * the new limit.
     */
    fun setDropDownMaxHeight(@Px dropDownMaxHeight: Int) {
        this.dropDownMaxHeight = dropDownMaxHeight
        applyMaxHeight()
    }

    fun setDropDownSelectedTextColor(@ColorInt color: Int) {
        dropDownSelectedTextColor = color
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setDropDownSelectedTextColor(color)
    }

    fun setDropDownSelectedViewColor(@ColorInt color: Int) {
        dropDownSelectedViewColor = color
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setDropDownSelectedViewColor(color)
    }

    /**
     * The selected view's enabled state picks the disabled entries of the text and arrow color
     * lists built in getView, so it is made to follow the spinner here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (selectedView != null) {
            selectedView.isEnabled = enabled
        }
    }

    /**
     * Does not call super: the internal listener stays registered and forwards to this one only
     * after a touch.
     */
    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        userItemSelectedListener = listener
    }

    /**
     * Sits beside View's addOnLayoutChangeListener and replaces the built-in right-edge popup
     * shift with the given listener; null removes the current listener and adds none.
     */
    fun setOnLayoutChangeListener(listener: OnLayoutChangeListener?) {
        // Replace the previously added listener
        if (layoutChangeListener != null) {
            removeOnLayoutChangeListener(layoutChangeListener)
        }
        if (listener != null) {
            layoutChangeListener = listener
            addOnLayoutChangeListener(listener)
        }
    }

    /**
     * Stored only; internalTouchListener stays registered and passes every touch event on to it.
     */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        userTouchListener = listener
    }

    fun setRawItemSelectedCallback(callback: RawItemSelectedCallback) {
        rawItemSelectedCallback = callback
    }

    fun setSelectedViewDisabledColor(@ColorInt color: Int) {
        selectedViewDisabledColor = color
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setSelectedViewDisabledColor(color)
    }

    fun setSelectedViewEnabledColor(@ColorInt color: Int) {
        selectedViewEnabledColor = color
        val adapter =
            adapter as? ArrowSpinnerAdapter<*>
        adapter?.setSelectedViewEnabledColor(color)
    }

    /**
     * The callback receives the current position and the requested one, plus a function that calls
     * the caller's listener directly with a null view and the adapter's id for the position it is
     * given, with no touched check. super.setSelection then runs whatever the callback does, and
     * its own selection event still passes through internalItemSelectedListener.
     */
    override fun setSelection(position: Int) {
        // If this GlobalSpinner instance is currently listening to raw selection events,
        // call it back immediately
        if (rawItemSelectedCallback != null) {
            rawItemSelectedCallback!!.onRawItemSelected(
                selectedItemPosition,
                position
            ) { nextPosition: Int ->
                if (userItemSelectedListener != null) {
                    userItemSelectedListener!!.onItemSelected(
                        this,
                        null,
                        nextPosition,
                        adapter?.getItemId(nextPosition) ?: 0L
                    )
                }
            }
        }
        super.setSelection(position)
    }

    /**
     * Sets the selection without animation while the user selection listener is detached.
     * The user selection listener is restored in a posted runnable.
     *
     * @param position Index (starting at 0) of the data item to be selected.
     */
    fun setSelectionWithoutCallback(position: Int) {
        if (userItemSelectedListener != null) {
            val listener =
                userItemSelectedListener
            userItemSelectedListener = null
            super.setSelection(position, false)
            // Same detach as in setDataList; the restore is posted right away.
            post { userItemSelectedListener = listener }
        } else {
            super.setSelection(position, false)
        }
    }

    /**
     * Only null or an ArrowSpinnerAdapter is accepted; any other adapter is ignored and the old
     * one stays, although the width cache is still cleared. Each stored style value is replayed
     * into the new adapter, where null and -1 are skipped so the adapter's defaults remain; with a
     * null adapter every replay call does nothing.
     */
    override fun setAdapter(adapter: SpinnerAdapter?) {
        cachedDropDownWidth = 0
        if (adapter == null || adapter is ArrowSpinnerAdapter<*>) {
            super.setAdapter(adapter as ArrowSpinnerAdapter<*>?)

            // Update with the current state of the view
            setArrowIcon(arrowIcon)
            setArrowIconSize(arrowIconSize)
            setArrowIconEnabledColor(arrowIconEnabledColor)
            setArrowIconDisabledColor(arrowIconDisabledColor)
            setSelectedViewEnabledColor(selectedViewEnabledColor)
            setSelectedViewDisabledColor(selectedViewDisabledColor)
            setDropDownSelectedViewColor(dropDownSelectedViewColor)
            setDropDownSelectedTextColor(dropDownSelectedTextColor)
            post {
                applyMaxHeight()
            }
        }
    }

    /**
     * The adapter uses the icon only for selected views it creates from then on, in place of the
     * default caret pair.
     */
    fun setArrowIcon(icon: Drawable?) {
        arrowIcon = icon
        val adapter = adapter as? ArrowSpinnerAdapter<*>
        adapter?.setArrowIcon(icon)
    }

    /**
     * A null dispTxt, or a null item, appears as empty text both in the selected view and in the
     * drop-down rows.
     */
    interface SpinnerItem {
        val dispTxt: String?
    }

    /**
     * The bare AppCompatTextView is both the row and its display text, at 13dp and vertically
     * centred.
     */
    internal class DefaultViewHolder(context: Context) : ViewHolder(
        AppCompatTextView(
            context
        )
    ) {
        init {
            val textView = itemView as AppCompatTextView
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            textView.gravity = Gravity.CENTER_VERTICAL
        }

        override val displayTextView: TextView
            get() = itemView as TextView

        fun setData(data: CharSequence) {
            (itemView as TextView).text = data
        }
    }

    /**
     * setDataList clears this list and copies the given items in, so later changes to the caller's
     * list are not seen until setDataList is called again.
     */
    internal class DefaultAdapter : ArrowSpinnerAdapter<DefaultViewHolder>() {
        val items: ArrayList<SpinnerItem>

        init {
            items = ArrayList()
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun onBindDropDownViewHolder(
            holder: DefaultViewHolder,
            position: Int
        ) {
            val item =
                getItem(position)
            holder.setData(item?.dispTxt ?: "")
        }

        override fun onBindSelectedView(itemView: TextView, position: Int) {
            val item =
                getItem(position)
            itemView.text = item?.dispTxt ?: ""
        }

        override fun setDataList(dataList: ArrayList<out SpinnerItem>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        /**
         * Goes through safeGet; both bind methods show a null result as empty text.
         */
        override fun getItem(position: Int): SpinnerItem? {
            return safeGet(items, position)
        }
    }

    /**
     * getView builds the selected view with its arrow and colors, and getDropDownView builds rows
     * through view holders kept in each view's tag; subclasses only create holders and bind data.
     * The style setters ignore -1 and null and call notifyDataSetChanged on a change. Styling is
     * applied only when a holder is created, so a convertView that already carries a holder keeps
     * the colors it was built with.
     */
    abstract class ArrowSpinnerAdapter<VH : ViewHolder> : BaseAdapter() {
        private var arrowIcon: Drawable? = null
        /**
         * Defaults used while the spinner passes no value: XS arrow, black arrow in both states,
         * #222222 text and row highlight, and white highlighted text.
         */
        private var arrowIconSize: IconSize = IconSize.XS

        @ColorInt
        private var arrowIconEnabledColor = Color.BLACK

        @ColorInt
        private var arrowIconDisabledColor = Color.BLACK

        @ColorInt
        private var selectedViewEnabledColor = Color.parseColor("#222222")

        @ColorInt
        private var selectedViewDisabledColor = Color.parseColor("#222222")

        @ColorInt
        private var dropDownSelectedViewColor = Color.parseColor("#222222")

        @ColorInt
        private var dropDownSelectedTextColor = Color.WHITE

        fun setArrowIcon(icon: Drawable?) {
            if (icon != null) {
                arrowIcon = icon
                notifyDataSetChanged()
            }
        }

        fun setArrowIconDisabledColor(@ColorInt color: Int) {
            if (color != -1) {
                arrowIconDisabledColor = color
                notifyDataSetChanged()
            }
        }

        fun setArrowIconEnabledColor(@ColorInt color: Int) {
            if (color != -1) {
                arrowIconEnabledColor = color
                notifyDataSetChanged()
            }
        }

        fun setArrowIconSize(size: IconSize?) {
            // Identity comparison, so passing the current size again triggers no refresh.
            if (size != null && arrowIconSize !== size) {
                arrowIconSize = size
                notifyDataSetChanged()
            }
        }

        fun setDropDownSelectedTextColor(@ColorInt color: Int) {
            if (color != -1) {
                dropDownSelectedTextColor = color
                notifyDataSetChanged()
            }
        }

        fun setDropDownSelectedViewColor(@ColorInt color: Int) {
            if (color != -1) {
                dropDownSelectedViewColor = color
                notifyDataSetChanged()
            }
        }

        fun setSelectedViewDisabledColor(@ColorInt color: Int) {
            if (color != -1) {
                selectedViewDisabledColor = color
                notifyDataSetChanged()
            }
        }

        fun setSelectedViewEnabledColor(@ColorInt color: Int) {
            if (color != -1) {
                selectedViewEnabledColor = color
                notifyDataSetChanged()
            }
        }

        /**
         * A view whose tag already holds a holder is reused; otherwise a new holder is created and
         * styled once. Binding happens on every call.
         */
        final override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val holder: VH
            if (convertView?.tag == null) {
                holder =
                    onCreateDropDownViewHolder(
                        parent
                    )
                styleViewHolder(holder)
                holder.itemView.tag = holder
            } else {
                holder =
                    convertView!!.tag as VH
            }
            onBindDropDownViewHolder(holder, position)
            return holder.itemView
        }

        /**
         * Ids are the positions themselves, so setSelection's callback path reports id 3 for
         * position 3.
         */
        final override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        // Builds the selected view with the arrow icon and the enabled/disabled colors
        final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The arrow and color lists are set up only for a new holder. Without a custom icon
            // the default is a StateListDrawable whose first matching state wins: state_selected
            // shows the up caret and anything else the down caret, which is why performClick and
            // onWindowFocusChanged toggle the selected flag. If loading throws, the view gets no
            // arrow.
            var holder: HeaderViewHolder
            if (convertView?.tag == null) {
                holder = HeaderViewHolder(
                    parent.context
                )
                val textView = holder.itemView as AppCompatTextView
                var arrowIcon: Drawable? = null
                try {
                    arrowIcon = if (this.arrowIcon != null) this.arrowIcon else {
                        val drawables = StateListDrawable()
                        drawables.addState(
                            intArrayOf(android.R.attr.state_selected),
                            AppCompatResources.getDrawable(
                                textView.context,
                                R.drawable.svg_caret_up_small
                            )
                        )
                        drawables.addState(
                            StateSet.WILD_CARD,
                            AppCompatResources.getDrawable(
                                textView.context,
                                R.drawable.svg_caret_down_small
                            )
                        )
                        drawables
                    }
                } catch (ignore: Exception) {
                    arrowIcon = null
                }
                if (arrowIcon != null) {
                    DrawableUtils.applyIconSize(
                        arrowIcon,
                        textView.context,
                        arrowIconSize
                    )
                } else {
                    arrowIcon = null
                }
                textView.setCompoundDrawables(null, null, arrowIcon, null)
                // In both color lists the first entry matches a view that is not enabled, so the
                // disabled color applies there and every other state falls to the wildcard enabled
                // color.
                TextViewCompat.setCompoundDrawableTintList(
                    textView,
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            StateSet.WILD_CARD
                        ),
                        intArrayOf(
                            arrowIconDisabledColor,
                            arrowIconEnabledColor
                        )
                    )
                )
                textView.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            StateSet.WILD_CARD
                        ),
                        intArrayOf(
                            selectedViewDisabledColor,
                            selectedViewEnabledColor
                        )
                    )
                )
                holder.itemView.tag = holder
            } else {
                holder =
                    convertView!!.tag as HeaderViewHolder
            }
            // The bound position is the spinner's current selection, not the position argument,
            // and parent must be a GlobalSpinner or the cast throws.
            onBindSelectedView(holder.itemView as TextView, (parent as GlobalSpinner).selectedItemPosition)
            return holder.itemView
        }

        // Applies the drop down row size, background, padding and text style
        fun styleViewHolder(holder: ViewHolder) {
            // Rows are 40dp tall, the same height applyMaxHeight uses to estimate the list.
            holder.itemView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40f,
                        holder.itemView.resources.displayMetrics
                    ).roundToInt()
                )
            )
            // Activated or pressed rows get the highlight color and all others stay transparent;
            // the order matters because the first matching state is used.
            holder.itemView.background = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_activated),
                    ColorDrawable(dropDownSelectedViewColor)
                )
                addState(
                    intArrayOf(android.R.attr.state_pressed),
                    ColorDrawable(dropDownSelectedViewColor)
                )
                addState(StateSet.WILD_CARD, ColorDrawable(Color.TRANSPARENT))
            }
            holder.itemView.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    holder.itemView.resources.displayMetrics
                ).roundToInt(), 0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    holder.itemView.resources.displayMetrics
                ).roundToInt(), 0
            )
            // The row text follows the same states: the highlighted text color when activated or
            // pressed, and a fixed #222222 otherwise, whatever the selected-view colors are.
            holder.displayTextView.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf(android.R.attr.state_pressed),
                        StateSet.WILD_CARD
                    ),
                    intArrayOf(
                        dropDownSelectedTextColor,
                        dropDownSelectedTextColor,
                        Color.parseColor("#222222")
                    )
                )
            )
            holder.displayTextView
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            holder.displayTextView.gravity = Gravity.CENTER_VERTICAL
        }

        /**
         * The default returns a DefaultViewHolder with an unchecked cast to VH, so a subclass with
         * a different VH type must override it or the holder fails where it is used as VH.
         */
        open fun onCreateDropDownViewHolder(
            parent: ViewGroup
        ): VH {
            return DefaultViewHolder(
                parent.context
            ) as VH
        }

        /**
         * Called on every getDropDownView call, for new and reused holders alike.
         */
        abstract fun onBindDropDownViewHolder(holder: VH, position: Int)
        /**
         * Binds the selected view; position is the spinner's current selection.
         */
        abstract fun onBindSelectedView(itemView: TextView, position: Int)
        /**
         * GlobalSpinner.setDataList calls it only with a non-empty list.
         */
        abstract fun setDataList(dataList: ArrayList<out SpinnerItem>)
    }

    /**
     * Unlike DefaultViewHolder it sets no gravity; getView adds the arrow and the colors.
     */
    internal class HeaderViewHolder(context: Context) : ViewHolder(AppCompatTextView(context)) {
        override val displayTextView: TextView
            get() = itemView as AppCompatTextView

        init {
            (itemView as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
    }

    /**
     * Holders are kept in itemView's tag, and styleViewHolder styles displayTextView, which may be
     * itemView itself or a view inside it.
     */
    abstract class ViewHolder(val itemView: View) {
        /**
         * TextView that displays the item text
         */
        abstract val displayTextView: TextView
    }

    /**
     * Called before the selection changes; calling onItemSelected with a position delivers it to
     * the caller's listener at once, whether or not the spinner was touched.
     */
    interface RawItemSelectedCallback {
        fun onRawItemSelected(
                oldPosition: Int,
                newPosition: Int,
                onItemSelected: (Int) -> Unit
        )
    }

    companion object
}
