/*
 * Builds a horizontal filter bar from one data object. setData fills llButtonFilter with a button
 * or a spinner for each button-filter entry, then attaches a horizontal adapter for the scroll
 * filters. Spinners and the scroll adapter report picks through the listener stored by
 * setFilterClickListener, but the adapter receives that listener only when it is built, so the
 * listener must be set before setData. The query methods find the current pick again by walking
 * the spinner children and reading the SpinnerFilterData kept in each tag, and onMeasure shows the
 * barrier only when the filters overflow.
 */
package com.minolio.feature.comm.unit.optionlist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.environs.SsgApplication
import com.minolio.base.presentation.common.widget.component.GlobalComponent
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner

import unnamed.AccessibilityRole
import kr.co.minolio.R
import unnamed.ComponentIconSize
import unnamed.FilterSelection
import unnamed.FilterSpinnerAdapter
import unnamed.FilterUiModel as FilterUiData
import unnamed.LayoutScrollFilterViewBinding
import unnamed.ScrollFilterAdapter
import unnamed.ScrollFilterViewData
import unnamed.SpinnerFilterData
import unnamed.dpToPx
import unnamed.getInflater
import unnamed.safeGet
import unnamed.setAccessibility

/**
 * @Class Name : ScrollFilterView.kt
 * @Description : 스크롤 필터뷰
 */
class ScrollFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 스피너 필터 스피너 아이템
     *
     */
    interface FilterDisplayInfo : GlobalSpinner.SpinnerItem {
        override val dispTxt : String?
        val helpMessage : String?
    }

    /**
     * Inflated and attached to this view in the constructor, so every bound child exists before
     * any method below runs.
     */
    private val binding = LayoutScrollFilterViewBinding.inflate(getInflater(), this, true)

    /**
     * Spinners read this field each time an item is picked, but ScrollFilterAdapter gets the value
     * current at setupScrollFilter, so assigning it again later does not reach the scroll filters.
     */
    private var filterListener: ScrollFilterAdapter.Callback.OnFilterSelectedListener? = null

    /**
     * Becomes true on the first setData and is never reset here.
     */
    private var filterSet = false

    /**
     * 버튼 필터 추가
     *
     * @param spinnerList
     */
    private fun addButtonFilters(spinnerList: ArrayList<SpinnerFilterData>) {
        // An empty list adds nothing, not even the leading TextView.
        if (spinnerList.isNotEmpty()) {
            binding.llButtonFilter.apply {
                // A plain TextView goes in before the filters, so the first child of the row is
                // not a filter. Index 0 of spinnerList still counts as leftmost.
                addView(TextView(context))
                spinnerList.forEachIndexed { index, spinnerFilterData ->
                    val isLeftMost = index == 0
                    // An entry with no options becomes a click button, and an entry with options
                    // becomes a spinner over them. For example, [sort with 3 options, detail with
                    // none] gives a spinner without padding followed by a button with 10dp of left
                    // padding.
                    if (spinnerFilterData.filterList.isEmpty()) {
                        addView(createFilterButton(spinnerFilterData, isLeftMost))
                    } else {
                        addView(createFilterSpinner(spinnerFilterData, isLeftMost))
                    }
                }
            }
        }
    }

    /**
     * 스크롤 필터 설정
     *
     * @param filterList
     */
    private fun setupScrollFilter(filterList: ArrayList<FilterUiData>)  {
        // With an empty list no adapter is set, so both casts in updateData yield null and do
        // nothing.
        if (filterList.isNotEmpty()) {
            binding.rvScrollFilter.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = ScrollFilterAdapter(filterList, filterListener)
            }
        }
    }

    /**
     * 버튼 필터 생성
     *
     * @param filterData
     * @param isLeftMost
     * @return
     */
    private fun createFilterButton(filterData: SpinnerFilterData, isLeftMost: Boolean): GlobalComponent {
        val button = GlobalComponent(context).apply {
            id = generateViewId()
            // The data is kept in the tag so the view can be matched back to its entry.
            // setButtonSelected, however, finds buttons by type alone.
            tag = filterData
            componentIconSize = ComponentIconSize.XS
            setCompoundDrawables(null, null, createIconDrawable(filterData.iconType),null)
            // The icon is tinted primary while the button is selected and black otherwise.
            // Toggling isSelected through setButtonSelected switches the colour.
            val tintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    StateSet.WILD_CARD
                ),
                intArrayOf(
                    ContextCompat.getColor(SsgApplication.sActivityContext, R.color.primary),
                    Color.BLACK
                )
            )
            TextViewCompat.setCompoundDrawableTintList(this, tintList)
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            if (isLeftMost.not()) {
                // Sets only the left padding to 10dp and the other three sides to 0.
                setPadding(context.dpToPx(10), 0, 0, 0)
            }

            setOnClickListener(filterData.onClickListener)
            setAccessibility("상세필터", AccessibilityRole.Button)
        }

        return button
    }

    /**
     * 필터 스피너 생성
     *
     * @param filterData
     * @param isLeftMost
     * @return
     */
    private fun createFilterSpinner(filterData: SpinnerFilterData, isLeftMost: Boolean): CheckableSpinner {
        val spinner = CheckableSpinner(context).apply {
            id = generateViewId()
            tag = filterData
            adapter = FilterSpinnerAdapter()
            arrowIcon = createIconDrawable(filterData.iconType)
            setOnItemSelectedListener(object : CheckableSpinner.ItemSelectedListener {
                override fun onItemSelected(
                    parentView: CheckableSpinner,
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Any?
                ) {
                    (parentView.tag as? SpinnerFilterData)?.let { data ->
                        data.filterList.safeGet(position)?.let {
                            // filterListener is read at selection time, so this uses whichever
                            // listener is current.
                            filterListener?.onFilterSelected(it)
                        }
                    }
                }
            })

            if (isLeftMost.not()) {
                setPadding(context.dpToPx(10), 0, 0, 0)
            }

            // Runs after the adapter and listener are attached.
            setDataList(filterData.filterList)
        }

        return spinner
    }

    /**
     * 아이콘 드로어블 생성
     * (0: 없음, 1: 필터, 2: 위/아래 화살표 소, 3: 위/아래 화살표 중)
     *
     * @param type
     * @return
     */
    private fun createIconDrawable(type: Int): Drawable? {
        // Type 1 gives a fixed filter icon. Types 2 and 3 give a caret that points up while
        // selected and down otherwise, in small or medium size. 0 or any other value gives null,
        // so no icon is shown.
        return when (type) {
            1 -> {
                AppCompatResources.getDrawable(context, R.drawable.svg_filter)
            }
            2 -> {
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), AppCompatResources.getDrawable(context, R.drawable.svg_caret_up_small))
                    // WILD_CARD matches every state, so it must be added after the selected state
                    // or it would always win.
                    addState(StateSet.WILD_CARD, AppCompatResources.getDrawable(context, R.drawable.svg_caret_down_small))
                }
            }
            3 -> {
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), AppCompatResources.getDrawable(context, R.drawable.svg_caret_up_medium))
                    addState(StateSet.WILD_CARD, AppCompatResources.getDrawable(context, R.drawable.svg_caret_down_medium))
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * 셋팅 여부
     *
     * @return
     */
    fun filterIsSet(): Boolean {
        return filterSet
    }

    /**
     * 정렬 문구
     */
    fun getSortMessage(): String? {
        // Checks spinners in child order, skipping buttons and the leading TextView through the
        // cast. It returns the sortWarning of the first checked entry it finds, even when that
        // warning is null.
        binding.llButtonFilter.children.forEach { buttonView ->
            (buttonView as? CheckableSpinner)?.let { view ->
                (view.tag as? SpinnerFilterData)?.let { data ->
                    data.filterList.forEach { info ->
                        if (info.checked) {
                            return info.sortWarning
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 현재 선택된 필터 정보
     */
    fun getChildData(): FilterUiData? {
        // Same walk as getSortMessage, but it returns the first checked entry itself, or null when
        // no spinner has one.
        binding.llButtonFilter.children.forEach { buttonView ->
            (buttonView as? CheckableSpinner)?.let { view ->
                (view.tag as? SpinnerFilterData)?.let { data ->
                    data.filterList.forEach { info ->
                        if (info.checked) {
                            return info
                        }
                    }
                }
            }
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so that all measuredWidth values read below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 필터 전체 너비가 뷰 너비 이상일 때만 배리어 표시
        binding.vScrollBarrier.visibility = if (binding.llButtonFilter.measuredWidth + binding.rvScrollFilter.measuredWidth >= measuredWidth) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * 버튼 선택 처리
     *
     * @param selected
     */
    fun setButtonSelected(selected: Boolean) {
        // Only GlobalComponent buttons change. Spinners and the scroll list keep their state.
        binding.llButtonFilter.children.forEach { buttonView ->
            (buttonView as? GlobalComponent)?.let {
                it.isSelected = selected
            }
        }
    }

    /**
     * 데이터 셋팅
     *
     * @param data
     */
    fun setData(data: ScrollFilterViewData){
        // Set before any views are built, so it is true even when both lists are empty.
        filterSet = true
        // Each call appends new views and never removes the old ones.
        addButtonFilters(data.buttonFilterList)
        setupScrollFilter(data.scrollFilterList)
    }

    /**
     * 필터 클릭 리스너 셋팅
     *
     * @param listener
     */
    fun setFilterClickListener(listener: ScrollFilterAdapter.Callback.OnFilterSelectedListener) {
        filterListener = listener
    }

    /**
     * 데이터 업데이트
     *
     * @param filter null일 경우 선택 해제
     */
    fun updateData(filter: FilterSelection? = null) {
        // Null clears both the scroll selection and the buttons. A non-null filter updates only
        // the scroll adapter and leaves the buttons as they are.
        if (filter == null) {
            (binding.rvScrollFilter.adapter as? ScrollFilterAdapter)?.clearSelected()
            setButtonSelected(false)
        } else {
            (binding.rvScrollFilter.adapter as? ScrollFilterAdapter)?.updateSelected(filter)
        }
    }

}
