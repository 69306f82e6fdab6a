/*
 * A filter bar built from GlobalFilterData. Each entry in the left and right lists becomes a check
 * spinner, a text button or a text button that opens a layer screen, tagged with its data object
 * and placed by two Flow helpers and a Barrier from the inflated layout. setData rebuilds the
 * children only when TagChangeChecker reports a change, recording the generated ids per side in
 * leftIds and rightIds. It then pushes selection state from the data back into the views by
 * position. The id lists, the positions that setData filters and the views actually added must
 * stay in step, because state is matched by index.
 */
package com.tool.filter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.tool.component.constants.icon.IconSize
import com.tool.filter.layer.GlobalLayerFilterFragment
import com.tool.spinner.CheckableSpinner
import com.tool.spinner.GlobalSpinner
import kotlin.math.roundToInt
import unnamed.DimensionIds
import unnamed.DrawableRes2
import unnamed.DrawableUtils
import unnamed.FragmentStackManager2
import unnamed.GlobalFilterButtonData
import unnamed.LayoutIds
import unnamed.MallManager
import kr.co.minolio.R
import unnamed.TagChangeChecker
import unnamed.ViewIds
import unnamed.getFontTypeface
import unnamed.safeGet
import unnamed.sendReacting

class GlobalFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel height read once in init and applied only to spinners whose data sets
     * hasMaximumHeight.
     */
    private val dropDownMaxHeight: Int

    /**
     * Left and right flows arrange the filter views of each side in the order of their id lists.
     * The barrier is tied to the first left view.
     */
    private val leftFlow: Flow
    private val rightFlow: Flow
    private val leftBarrier: Barrier

    interface FilterValue {
        val filterName: String?
        val filterValue: String?
    }

    interface FilterOption: GlobalSpinner.SpinnerItem {
        override val dispTxt: String?
        val helpMessage: String?
            get() = null
    }

    fun interface CheckChangedListener {
        fun onCheckChanged(container: CheckableSpinner, isChecked: Boolean, data: Any?, position: Int)
    }

    fun interface ItemSelectedListener {
        fun onItemSelected(isChecked: Boolean, data: Any?, position: Int)
    }

    /**
     * Stays null until setLogData is called; while it is null, layer clicks send no reacting
     * event.
     */
    private var logData: ReactingLogData? = null

    fun setLogData(_logData: ReactingLogData?) {
        logData = _logData
    }

    /**
     * Generated view ids in the order views were added; a skipped item adds no id. syncFilterState
     * looks them up by the index among the items that got a view.
     */
    val leftIds = ArrayList<Int>()
    /**
     * Same rules as leftIds, for the right-side list.
     */
    val rightIds = ArrayList<Int>()

    init {
        // The layout must be inflated before the lookups below, because the flows and the barrier
        // come from it.
        dropDownMaxHeight = context.resources.getDimensionPixelSize(DimensionIds.component_filter_dropdown_max_height)
        inflate(context, LayoutIds.view_global_filter, this)
        leftFlow = findViewById(ViewIds.flLeft)
        rightFlow = findViewById(ViewIds.flRight)
        leftBarrier = findViewById(ViewIds.brLeft)
        applyMinHeight(context, attrs)
        // 16dp of horizontal padding; on a density of 2.0 this is 32 px on each side.
        val paddingInner = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
            .roundToInt()
        setPadding(paddingInner, 0, paddingInner, 0)
        setBackgroundColor(Color.WHITE)
        // A clickable view consumes touches in onTouchEvent, so taps on empty parts of the bar
        // stop here.
        isClickable = true
    }

    /**
     * Uses android:minHeight from XML, or 52dp when it is absent. The value is set both as
     * ConstraintLayout's own minimum and as View's minimum height.
     */
    private fun applyMinHeight(context: Context, attrs: AttributeSet?) {
        val minHeightDefault = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics)
            .roundToInt()
        val minHeight = if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.GlobalFilterView)
            val minHeight = a.getDimensionPixelSize(R.styleable.GlobalFilterView_android_minHeight, minHeightDefault)
            a.recycle()
            minHeight
        } else {
            minHeightDefault
        }
        setMinHeight(minHeight)
        setMinimumHeight(minHeight)
    }

    /**
     * Data of any other type adds nothing. Spinner or layer data with a null or empty list is also
     * skipped, and no id is recorded for it. hasFilterView repeats these rules.
     */
    fun addFilterView(data: Any?, isRightFilter: Boolean) {
        if (data is GlobalFilterSpinnerData<*>) {
            val itemList = data.dropDownList
            val spinnerD = if (itemList.isNullOrEmpty()) null else data
            spinnerD?.also {
                val spinnerV = CheckableSpinner(context)
                spinnerV.id = View.generateViewId()
                // The data object itself is the tag. The spinner listeners read it back to write
                // changes, and findFilterView matches against it.
                spinnerV.tag = data

                val spinnerAdapter = GlobalFilterSpinnerAdapter()
                spinnerV.setAdapter(spinnerAdapter)

                if (spinnerD.hasMaximumHeight) {
                    spinnerV.setDropDownMaxHeight(dropDownMaxHeight)
                }

                spinnerV.setArrowIcon(createSortIcon(spinnerD.iconType))

                spinnerV.setSelectionWithoutCallback(spinnerD.selectedPosition)

                val textColor = spinnerD.checkBoxTextColor
                spinnerV.setCheckBoxTextColor(textColor)

                // The check listener is attached only when the data has a listener to forward to.
                if (spinnerD.checkChangedListener != null) {
                    spinnerV.setOnCheckChangedListener(SpinnerCheckListener())
                } else {
                    spinnerV.setOnCheckChangedListener(null)
                }
                spinnerV.setOnItemSelectedListener(SpinnerItemSelectListener())

                spinnerV.setDataList(spinnerD.dropDownList)

                if (!isRightFilter) {
                    leftIds.add(spinnerV.id)
                } else {
                    rightIds.add(spinnerV.id)
                }

                addView(spinnerV)
            }
        } else if (data is GlobalFilterButtonData) {
            val buttonV = AppCompatTextView(context)
            buttonV.id = View.generateViewId()
            buttonV.tag = data

            // If building the icon throws, the button is shown without an icon. The icon is sized
            // first because setCompoundDrawables uses the bounds a drawable already has.
            var filterIcon = try {
                val icon = createIconDrawable(iconType = data.iconType)
                icon?.let { DrawableUtils.applyIconSize(it, buttonV.context, IconSize.XS) }
                icon
            } catch (e: Exception) {
                null
            }
            buttonV.setCompoundDrawables(null, null, filterIcon, null)

            buttonV.includeFontPadding = false
            buttonV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

            val text = data.dispTxt
            buttonV.text = text

            // The icon is tinted with the same color list as the text, so both follow the button's
            // state colors.
            TextViewCompat.setCompoundDrawableTintList(buttonV, data.textColor)
            buttonV.setTextColor(data.textColor)

            buttonV.setOnClickListener(data.clickListener)

            if (!isRightFilter) {
                leftIds.add(buttonV.id)
            } else {
                rightIds.add(buttonV.id)
            }

            addView(buttonV)
        } else if (data is GlobalFilterLayerData<*>) {
            // A layer filter with no layer items gets no button, as with an empty spinner.
            val itemList = data.layerList
            val layerD = if (itemList.isNullOrEmpty()) null else data
            layerD?.also {
                val buttonV = AppCompatTextView(context)
                buttonV.id = View.generateViewId()
                buttonV.tag = data

                var filterIcon = try {
                    val icon = createIconDrawable(iconType = data.iconType)
                    icon?.let { DrawableUtils.applyIconSize(it, buttonV.context, IconSize.XS) }
                    icon
                } catch (e: Exception) {
                    null
                }
                buttonV.setCompoundDrawables(null, null, filterIcon, null)

                buttonV.includeFontPadding = false
                buttonV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

                buttonV.setTypeface(getFontTypeface("gothic_medium"), Typeface.NORMAL)

                val text = data.getDispTxt()
                buttonV.text = text

                TextViewCompat.setCompoundDrawableTintList(buttonV, data.textColor)
                buttonV.setTextColor(data.textColor)

                buttonV.setOnClickListener {
                    layerD.isSelected = true
                    // With the ARROW icon, the selected state switches the caret to point up while
                    // the layer screen is open.
                    buttonV.isSelected = layerD.isSelected

                    logData?.also { log ->
                        val filterValue = data.layerList.safeGet(data.selectedPosition)
                        filterValue?.also { value ->
                            val unitType = log.tarea_dtl_info?.unit_type
                            sendReacting(
                                "t00070",
                                log,
                                ReactingInfoHolder(
                                    unitInfo = ReactingInfoHolder.UnitInfoHolder(
                                        unitType = unitType,
                                        unitId = value.filterValue,
                                        unitIndex = "",
                                    )
                                ),
                                arrayOf(),
                            )
                        }
                    }

                    // The selection callback updates the button text and forwards a click. Closing
                    // the screen clears the selected state, which turns the caret back down.
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        GlobalLayerFilterFragment
                            .newInstance(
                                MallManager.getTopDisplayMall(),
                                data, LayerFilterSelectListener(buttonV),
                                this.logData
                            )
                            .setOnCloseEventListener {
                                layerD.isSelected = false
                                buttonV.isSelected = layerD.isSelected
                            }
                    )
                }

                if (!isRightFilter) {
                    leftIds.add(buttonV.id)
                } else {
                    rightIds.add(buttonV.id)
                }

                addView(buttonV)
            }
        }
    }

    /**
     * "FILTER" gives a plain icon and "ARROW" gives a caret that points up when selected and down
     * otherwise; any other value, including null, gives null. StateListDrawable uses the first
     * state that matches, so the wildcard state has to be added last.
     */
    fun createIconDrawable(iconType: String?): Drawable? {
        var icon: Drawable? = null
        if (iconType == "FILTER") {
            icon = AppCompatResources.getDrawable(context, DrawableRes2.svg_filter)
        } else if (iconType == "ARROW") {
            val bg = StateListDrawable()
            bg.addState(
                intArrayOf(android.R.attr.state_selected),
                AppCompatResources.getDrawable(context, DrawableRes2.svg_caret_up_small)
            )
            bg.addState(
                StateSet.WILD_CARD,
                AppCompatResources.getDrawable(context, DrawableRes2.svg_caret_down_small)
            )
            icon = bg
        }
        return icon
    }

    // Filter views are tagged with their data object, so they are matched by identity
    fun findFilterView(data: Any): View? {
        // An equal but different data instance does not match, so null is returned.
        for (v in children) {
            if (v.tag === data) return v
        }
        return null
    }

    /**
     * Only "SORT" yields an icon: the flipped sorting image when selected and the plain one
     * otherwise. Every other value returns null.
     */
    fun createSortIcon(iconType: String?): Drawable? {
        var icon: StateListDrawable? = null
        if (iconType == "SORT") {
            icon = StateListDrawable()
            val sortingIcon = DrawableRes2.svg_sorting

            icon.addState(
                intArrayOf(android.R.attr.state_selected),
                DrawableUtils.getFlipDrawable(context, sortingIcon)
            )
            icon.addState(
                StateSet.WILD_CARD,
                AppCompatResources.getDrawable(context, sortingIcon)
            )
        }
        return icon
    }

    /**
     * Must run after all filter views are added, since the flows only place the ids they
     * reference. When there are no left ids, the barrier's references are left unchanged.
     */
    fun updateReferencedIds() {
        leftFlow.referencedIds = leftIds.toIntArray()
        rightFlow.referencedIds = rightIds.toIntArray()

        if (leftIds.size > 0) {
            leftBarrier.referencedIds = intArrayOf(leftIds[0])
        }
    }

    // Removes the added filter views, keeping the flows and the barrier from the layout
    fun removeFilterViews() {
        // Removal happens only when there are more than three children. Walking from the last
        // index down keeps the lower indices valid while views are removed.
        if (childCount > 3) {
            var index = childCount - 1
            while (index >= 0) {
                getChildAt(index)?.takeIf { it !is Flow && it !is Barrier }?.also {
                    removeView(it)
                }
                index -= 1
            }
        }
    }

    fun updateTextFilterState(id: Int, data: GlobalFilterButtonData) {
        // The id must belong to a view of the type named here, which syncFilterState ensures by
        // choosing the method from the data's type.
        findViewById<AppCompatTextView>(id).isSelected = data.isSelected
    }

    fun updateSpinnerFilterState(id: Int, data: GlobalFilterSpinnerData<*>) {
        val spinner = findViewById<CheckableSpinner>(id)
        // Both the check state and the position are reapplied from the data, so the view matches
        // changes made outside the spinner.
        spinner.isChecked = data.isSelected
        spinner.setSelectionWithoutCallback(data.selectedPosition)
    }

    fun updateLayerFilterState(id: Int, data: GlobalFilterLayerData<*>) {
        val select = findViewById<AppCompatTextView>(id)
        select.isSelected = data.isSelected
    }

    /**
     * Must match the skip rules in addFilterView so that positions line up with the id lists. For
     * example, a left list of a spinner with an empty list followed by a button yields only the
     * button. leftIds then holds one id, and the button's index 0 maps to leftIds[0].
     */
    private fun hasFilterView(item: Any?): Boolean = when (item) {
        is GlobalFilterSpinnerData<*> -> !item.dropDownList.isNullOrEmpty()
        is GlobalFilterLayerData<*> -> !item.layerList.isNullOrEmpty()
        else -> item is GlobalFilterButtonData
    }

    /**
     * index is the item's position among the items of its own side's list that got a view, so the
     * id is taken from the same side.
     */
    fun syncFilterState(index: Int, data: Any?, isRightFilter: Boolean) {
        // An index with no recorded id does nothing, because safeGet returns null.
        if (data is GlobalFilterSpinnerData<*>) {
            if (!isRightFilter) {
                leftIds.safeGet(index)?.also {
                    updateSpinnerFilterState(it, data)
                }
            } else {
                rightIds.safeGet(index)?.also {
                    updateSpinnerFilterState(it, data)
                }
            }
        } else if (data is GlobalFilterButtonData) {
            if (!isRightFilter) {
                leftIds.safeGet(index)?.also {
                    updateTextFilterState(it, data)
                }
            } else {
                rightIds.safeGet(index)?.also {
                    updateTextFilterState(it, data)
                }
            }
        } else if (data is GlobalFilterLayerData<*>) {
            if (!isRightFilter) {
                leftIds.safeGet(index)?.also {
                    updateLayerFilterState(it, data)
                }
            } else {
                rightIds.safeGet(index)?.also {
                    updateLayerFilterState(it, data)
                }
            }
        }
    }

    fun setData(data: GlobalFilterData) {
        val changed = TagChangeChecker.isChanged(this, data)
        if (changed) {
            // The id lists are cleared before views are added, so new ids start again at index 0
            // on each side.
            leftIds.clear()
            rightIds.clear()

            removeFilterViews()

            data.leftFilterList.forEach {
                addFilterView(it, false)
            }

            data.rightFilterList.forEach {
                addFilterView(it, true)
            }

            updateReferencedIds()
        }

        // State is synced even when nothing changed structurally, so changed flags in the same
        // data objects still reach the existing views.
        data.leftFilterList.filter { hasFilterView(it) }.forEachIndexed { index, item ->
            syncFilterState(index, item, false)
        }

        data.rightFilterList.filter { hasFilterView(it) }.forEachIndexed { index, item ->
            syncFilterState(index, item, true)
        }
    }

}
