/*
 * A ConstraintLayout that turns FilterPanelData into a bar of filter controls, split into a left
 * group and a right group. Each entry becomes a CheckableSpinner, a plain clickable
 * GlobalComponent, or a GlobalComponent that opens GlobalLayerFilterFragment. Their ids go into
 * leftIds and rightIds, which feed the two Flow helpers and the barrier. setData rebuilds the
 * views only when DataChangeChecker reports a change, but it always copies selection state from
 * the data onto the views. Each view's tag holds its data object, and listeners write isSelected
 * and selectedPosition back into that object before forwarding the event.
 */
package com.minolio.base.presentation.common.widget.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.environs.SsgApplication
import com.minolio.base.data.entity.varialbletemplate.FilterData
import com.minolio.base.presentation.common.widget.component.GlobalComponent
import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterFragment
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.GlobalFilterButtonData as ComponentFilterData
import unnamed.ComponentIconSize as ComponentSize
import unnamed.DataChangeChecker
import kr.co.minolio.R
import unnamed.DrawableUtils
import unnamed.GlobalFilterLayerData as FilterLayerData
import unnamed.FilterPanelData
import unnamed.FilterSpinnerAdapter
import unnamed.FragmentUtils
import unnamed.ListUtils
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.MallManager
import unnamed.OptionReacting
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLogParams
import unnamed.ReactingLogger
import unnamed.SpinnerFilterData

class GlobalFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * helpMessage has a default of null, so implementers only have to supply dispTxt.
     */
    interface FilterItem : GlobalSpinner.SpinnerItem {
        override val dispTxt: String?

        val helpMessage: String?
            get() = null
    }

    fun interface ItemSelectedListener {
        /**
         * item is the chosen dropdown element and position is its index. listener is whatever
         * reactingListener is at the moment of the event.
         */
        fun onItemSelected(checked: Boolean, item: Any?, position: Int, listener: OptionReacting?)
    }

    fun interface CheckChangedListener {
        fun onCheckChanged(container: CheckableSpinner, checked: Boolean, item: Any?, position: Int, listener: OptionReacting?)
    }

    /**
     * Callbacks read this field when an event fires, not when the view is built, so setIReacting
     * and setData take effect on existing views without a rebuild.
     */
    private var reactingListener: OptionReacting? = null
    /**
     * Holds view ids in the same order as the left entries that produced a view; syncFilterState
     * depends on that order to match data to views by index.
     */
    private val leftIds: ArrayList<Int> = ArrayList()
    private val rightIds: ArrayList<Int> = ArrayList()

    private val leftFlow: Flow
    private val rightFlow: Flow
    private val leftBarrier: Barrier
    /**
     * Read once from a dimension resource and applied only to spinners whose data sets
     * hasMaximumHeight.
     */
    private val dropDownMaxHeight: Int

    /**
     * When non-null, clicking a layer filter sends a reacting log event, and the value is also
     * handed to the layer fragment.
     */
    var logData: LogData? = null

    init {
        dropDownMaxHeight = context.resources.getDimensionPixelSize(R.dimen.component_filter_dropdown_max_height)

        // The layout is inflated into this view before the lookups below, because the flows and
        // the barrier come from that layout.
        inflate(context, R.layout.view_global_filter, this)

        leftFlow = findViewById(R.id.flLeft)
        rightFlow = findViewById(R.id.flRight)
        leftBarrier = findViewById(R.id.brLeft)

        // 최소 높이 설정
        applyMinHeight(context, attrs)

        // Converts 15dp to pixels and rounds; at a density of 2.0 this gives 30 px of padding on
        // the left and right.
        val defPaddingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, getResources().getDisplayMetrics()).roundToInt()
        setPadding(defPaddingSize, 0, defPaddingSize, 0)

        setBackgroundColor(Color.WHITE)
        // Being clickable makes the bar consume touches, so they do not reach views underneath it.
        isClickable = true
    }

    /**
     * Builds one view for an entry, records its id on the requested side and adds it as a child.
     * Unrecognised types, and spinner or layer entries with empty lists, produce nothing, matching
     * hasFilterView.
     */
    private fun addFilterView(item: Any?, right: Boolean) {
        when (item) {
            is SpinnerFilterData<*> -> {
                if (!item.dropDownList.isNullOrEmpty()) {
                    val spinner = CheckableSpinner(context).apply {
                        id = View.generateViewId()
                        // The tag carries the data object, so callbacks read and change the same
                        // instance that setData later syncs from.
                        tag = item
                        setAdapter(FilterSpinnerAdapter())

                        if (item.hasMaximumHeight) {
                            setDropDownMaxHeight(this@GlobalFilterView.dropDownMaxHeight)
                        }

                        setArrowIcon(createSortDrawable(item.iconType))
                        // The initial position is applied without a callback, so building the view
                        // does not fire itemSelectedListener.
                        setSelectionWithoutCallback(item.selectedPosition)
                        setCheckBoxTextColor(item.checkBoxTextColor)

                        if (item.checkChangedListener != null) {
                            // Inside this lambda, item is the spinner's element and shadows the
                            // outer data item; the data object is taken from the container's tag
                            // instead.
                            setOnCheckChangedListener { container, checkBox, isChecked, position, item ->
                                val data = container!!.tag as? SpinnerFilterData<*>
                                data?.run {
                                    this.isSelected = isChecked
                                    this.selectedPosition = position
                                    // The stored selectedPosition was just set to position, so the
                                    // listener receives the same index.
                                    this.checkChangedListener?.onCheckChanged(container!!, isChecked!!, item, this.selectedPosition, reactingListener)
                                }
                            }
                        } else {
                            setOnCheckChangedListener(null)
                        }

                        // Picking an item always marks the data selected, whatever the checkbox
                        // state; the checkbox state is passed on as container.isChecked.
                        setOnItemSelectedListener { container, parent, view, position, item ->
                            val data = container!!.tag as? SpinnerFilterData<*>
                            data?.run {
                                this.isSelected = true
                                this.selectedPosition = position
                                this.itemSelectedListener?.onItemSelected(container!!.isChecked, item, position, reactingListener)
                            }
                        }

                        setDataList(item.dropDownList)
                    }

                    if (!right) {
                        leftIds.add(spinner.id)
                    } else {
                        rightIds.add(spinner.id)
                    }

                    addView(spinner)
                }
            }

            is ComponentFilterData -> {
                // There is no emptiness check here: any ComponentFilterData gets a view, which is
                // also what hasFilterView assumes.
                val component = GlobalComponent(context).apply {
                    id = View.generateViewId()
                    tag = item
                    setComponentIconSize(ComponentSize.XS)

                    setCompoundDrawables(null, null, createIconDrawable(item.iconType), null)
                    setIncludeFontPadding(false)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
                    text = item.dispTxt
                    // Tinting the end drawable with textColor keeps the icon and the label the
                    // same colour.
                    TextViewCompat.setCompoundDrawableTintList(this, item.textColor)
                    setTextColor(item.textColor)
                    setOnClickListener(item.clickListener)
                }

                if (!right) {
                    leftIds.add(component.id)
                } else {
                    rightIds.add(component.id)
                }
                addView(component)
            }

            is FilterLayerData<*> -> {
                if (!item.layerList.isNullOrEmpty()) {
                    val component = GlobalComponent(context).apply {
                        id = View.generateViewId()
                        tag = item
                        setComponentIconSize(ComponentSize.XS)

                        setCompoundDrawables(null, null, createIconDrawable(item.iconType), null)
                        setIncludeFontPadding(false)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
                        text = item.dispTxt
                        TextViewCompat.setCompoundDrawableTintList(this, item.textColor)
                        setTextColor(item.textColor)
                        AccessibilityUtils.findViewTreeBridgeCallback(this)
                        // Marking the component selected puts it in state_selected, so an ARROW
                        // icon shows its up caret while the layer is open.
                        setOnClickListener {
                            item.isSelected = true
                            isSelected = item.isSelected
                            val log = logData
                            if (log != null) {
                                // Logs the filterValue of the option currently selected in
                                // layerList; when the position is out of range or the element is
                                // not FilterData, no event is sent.
                                val option = ListUtils.safeGet(item.layerList, item.selectedPosition) as? FilterData
                                option?.let {
                                    ReactingLogger.sendReacting(
                                        "t00070", log,
                                        ReactingLogParams(ReactingLogParams.UnitInfoHolder(log.tarea_dtl_info?.unit_type, it.filterValue, "")),
                                        "\ud544\ud130\ud3bc\uce68\ub2eb\ud798_\ud074\ub9ad", ""
                                    )
                                }
                            }
                            GlobalLayerFilterFragment.newInstance(
                                MallManager.getTopDisplayMall(), item,
                                object : GlobalLayerFilterFragment.FilterSelectListener {
                                    // After a choice, the label takes the returned data's dispTxt
                                    // and that data's clickListener is called with this component
                                    // as the view.
                                    override fun onSelectFilter(filterLayerData: FilterLayerData<*>) {
                                        text = filterLayerData.dispTxt
                                        filterLayerData.clickListener?.onClick(this@apply)
                                    }
                                }, logData
                            ).setOnCloseEventListener {
                                // Closing the layer clears the selected state on both the data and
                                // the view, which returns the arrow to its down caret.
                                item.isSelected = false
                                isSelected = item.isSelected
                            }.run { FragmentUtils.addScreen(SsgApplication.sActivityContext, this) }
                        }
                    }

                    if (!right) {
                        leftIds.add(component.id)
                    } else {
                        rightIds.add(component.id)
                    }
                    addView(component)
                }
            }
        }
    }

    /**
     * FILTER gives a single icon, ARROW gives a caret that flips with the selected state, and any
     * other value gives null, leaving no end drawable.
     */
    private fun createIconDrawable(iconType: String?): Drawable? {
        var resId = 0

        return when (iconType) {
            "FILTER" -> {
                resId = R.drawable.svg_filter
                AppCompatResources.getDrawable(context, resId)
            }

            "ARROW" -> {
                StateListDrawable().apply {
                    resId = R.drawable.svg_caret_up_small
                    // StateListDrawable uses the first state that matches, so the selected entry
                    // has to be added before the wildcard or it would never show.
                    addState(
                        intArrayOf(android.R.attr.state_selected),
                        AppCompatResources.getDrawable(context, resId)
                    )

                    resId = R.drawable.svg_caret_down_small
                    addState(
                        StateSet.WILD_CARD,
                        AppCompatResources.getDrawable(context, resId)
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Only SORT produces a drawable: the sorting icon flipped when selected and upright otherwise.
     * Every other value returns null.
     */
    private fun createSortDrawable(iconType: String?): Drawable? {
        if (iconType == "SORT") {
            return StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    DrawableUtils.getFlipDrawable(context, R.drawable.svg_sorting)
                )

                addState(
                    StateSet.WILD_CARD,
                    AppCompatResources.getDrawable(context, R.drawable.svg_sorting)
                )
            }
        }

        return null
    }

    /**
     * Uses android:minHeight from XML when attributes exist and falls back to 52dp. It sets both
     * the ConstraintLayout minimum and the View minimum so each measuring path sees the value.
     */
    private fun applyMinHeight(context: Context, attrs: AttributeSet?) {
        val minHeight = if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.GlobalFilterView
            )
            a.getDimensionPixelSize(
                R.styleable.GlobalFilterView_android_minHeight,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52F, getResources().getDisplayMetrics()).roundToInt()
            ).also {
                // The typed array is recycled inside also, so the measured value is still returned
                // unchanged.
                a.recycle()
            }
        } else {
            // 기본값 52dp
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52F, getResources().getDisplayMetrics()).roundToInt()
        }
        setMinHeight(minHeight)
        setMinimumHeight(minHeight)
    }

    /**
     * Flows lay out views in the order of their id arrays. The barrier references only the first
     * left view, and is left as it was when there are no left views.
     */
    private fun updateReferencedIds() {
        leftFlow.setReferencedIds(leftIds.toIntArray())
        rightFlow.setReferencedIds(rightIds.toIntArray())

        if (leftIds.size > 0) {
            leftBarrier.setReferencedIds(intArrayOf(leftIds[0]))
        }
    }

    private fun removeFilterViews() {
        val viewCount = childCount

        // Removal runs only when there are more than three children. It walks backwards so that
        // removing a child does not shift the indices still to be visited.
        if (viewCount > 3) {
            for (index in viewCount - 1 downTo 0) {
                val view = getChildAt(index)

                // 레이아웃의 Flow, Barrier는 유지
                if (view != null && view !is Flow && view !is Barrier) {
                    removeView(view)
                }
            }
        }
    }

    private fun updateComponentState(id: Int, item: ComponentFilterData) {
        val component = findViewById<GlobalComponent>(id)

        component.isSelected = item.isSelected
    }

    private fun updateSpinnerState(id: Int, item: SpinnerFilterData<*>) {
        val spinner = findViewById<CheckableSpinner>(id)

        spinner.setChecked(item.isSelected)
        // The selection is reapplied without a callback, so syncing from data does not fire the
        // item listeners again.
        spinner.setSelectionWithoutCallback(item.selectedPosition)
    }

    private fun updateLayerState(id: Int, item: FilterLayerData<*>) {
        val component = findViewById<GlobalComponent>(id)

        component.isSelected = item.isSelected
    }

    /**
     * This must keep the same conditions as addFilterView, otherwise the filtered indices in
     * setData would stop lining up with leftIds and rightIds.
     */
    private fun hasFilterView(item: Any?): Boolean = when (item) {
        is SpinnerFilterData<*> -> !item.dropDownList.isNullOrEmpty()
        is FilterLayerData<*> -> !item.layerList.isNullOrEmpty()
        else -> item is ComponentFilterData
    }

    /**
     * The index is a position among the entries of leftFilterList or rightFilterList that have a
     * view, and is used directly as a
     * position in leftIds or rightIds. Those lists hold ids in the order views were added, and
     * safeGet yields null past the end, so such items are skipped.
     */
    private fun syncFilterState(index: Int, item: Any?, right: Boolean) {
        if (item is SpinnerFilterData<*>) {
            if (!right) {
                ListUtils.safeGet(leftIds, index)?.let {
                    updateSpinnerState(it, item)
                }
            } else {
                ListUtils.safeGet(rightIds, index)?.let { updateSpinnerState(it, item) }
            }
        } else if (item is ComponentFilterData) {
            if (!right) {
                ListUtils.safeGet(leftIds, index)?.let {
                    updateComponentState(it, item)
                }
            } else {
                ListUtils.safeGet(rightIds, index)?.let { updateComponentState(it, item) }
            }
        } else if (item is FilterLayerData<*>) {
            if (!right) {
                ListUtils.safeGet(leftIds, index)?.let {
                    updateLayerState(it, item)
                }
            } else {
                ListUtils.safeGet(rightIds, index)?.let {
                    updateLayerState(it, item)
                }
            }
        }
    }

    fun setData(data: FilterPanelData, reactingListener: OptionReacting?) {
        this.reactingListener = reactingListener

        // Ids are cleared and old views removed before new ones are added, and flow references are
        // set only after every view exists.
        if (DataChangeChecker.isChanged(this, data)) {
            leftIds.clear()
            rightIds.clear()
            removeFilterViews()

            for (item in data.leftFilterList) {
                addFilterView(item, false)
            }
            for (item in data.rightFilterList) {
                addFilterView(item, true)
            }
            updateReferencedIds()
        }

        // For example, a left list of [spinner with an empty dropdown, component, layer] filters
        // to [component, layer], so index 0 maps to leftIds[0] and index 1 to leftIds[1].
        for ((index, item) in data.leftFilterList.filter { hasFilterView(it) }.withIndex()) {
            syncFilterState(index, item, false)
        }

        for ((index, item) in data.rightFilterList.filter { hasFilterView(it) }.withIndex()) {
            syncFilterState(index, item, true)
        }
    }

    /**
     * Swaps the listener that later events report, without touching views or data.
     */
    fun setIReacting(reactingListener: OptionReacting?) {
        this.reactingListener = reactingListener
    }

}
