/*
 * Wraps a spinner and a checkbox inflated from one layout in a horizontal row, where picking an
 * item checks the box and unchecking the box resets the spinner to position zero. The checkbox,
 * and with it the data-observer behaviour, is visible only while a check listener is set. A data
 * set observer follows whichever adapter is current. It re-aligns the dropdown under the checkbox
 * and, for a one-item list, hides the spinner and draws that item into the checkbox. Most other
 * public methods pass straight through to the inner spinner.
 */
package com.tool.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SpinnerAdapter
import androidx.annotation.Px
import com.tool.component.CheckBoxComponent
import unnamed.LayoutIds
import unnamed.ViewIds

class CheckableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * One observer instance is moved between adapters, so it is never registered twice.
     */
    private val dataObserver: SpinnerDataObserver = SpinnerDataObserver()

    private var checkListener: CheckChangeListener? = null

    val checkBox: CheckBoxComponent

    private var itemListener: ItemSelectListener? = null

    val spinner: GlobalSpinner

    val adapter: SpinnerAdapter
        get() = spinner.adapter

    fun setAdapter(adapter: GlobalSpinner.ArrowSpinnerAdapter<*>) {
        // The observer is detached from the old adapter first, so changes to that adapter no
        // longer hide, show or re-align this view.
        spinner.adapter?.unregisterDataSetObserver(dataObserver)
        adapter.registerDataSetObserver(dataObserver)
        spinner.adapter = adapter
    }

    val selectedItem: Any?
        get() = spinner.selectedItem

    init {
        // Inflation must come before the lookups below, because both views come from this layout.
        View.inflate(context, LayoutIds.view_global_checkable_spinner, this)

        checkBox = findViewById(ViewIds.gcCheckBox)
        spinner = findViewById(ViewIds.gsSpinner)

        setupCheckedListener()
        setupSpinnerListeners()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        checkBox.visibility = View.GONE

        // Covers an adapter that the inflated spinner may already hold, since setAdapter is not
        // called for it.
        spinner.adapter?.registerDataSetObserver(dataObserver)

        spinner.setOnLayoutChangeListener(null)
        // When less room is left to the right of this view than the dropdown is wide, the dropdown
        // is shifted left. For example, with parent width 1080, right 1000, dropdown width 400,
        // measured width 300 and right padding 10, 80 < 400 gives an offset of -(400 - 300) - 10 =
        // -110.
        addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (view is CheckableSpinner) {
                val parent = view.parent as View
                if (parent.width - right < view.getDropDownWidth()) {
                    view.setDropDownHorizontalOffset(-(view.getDropDownWidth() - view.measuredWidth) - view.paddingRight)
                }
            }
        }
    }

    /**
     * CheckBox Checked Listener 설정
     */
    private fun setupCheckedListener() {
        // A checked box reports the spinner's current position, and an unchecked box reports 0.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val position = if (isChecked) spinner.selectedItemPosition else 0

            // Only presses are reported, so setChecked, toggle and the check made in
            // onItemSelected do not reach the listener.
            if (buttonView.isPressed) {
                val data = if (isChecked) spinner.selectedItem else null
                checkListener?.onCheckChanged(this@CheckableSpinner, buttonView, isChecked, position, data)
            }

            // Unchecking moves the spinner back to the first item without firing its selection
            // callback, which would check the box again.
            if (!isChecked) {
                spinner.setSelectionWithoutCallback(position)
                spinner.requestLayout()
            }
        }
    }

    /**
     * Spinner Item Listener 설정
     */
    private fun setupSpinnerListeners() {
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing.
            }

            // Any selection that reaches here also checks the box. That does not notify the check
            // listener, because the box is not pressed.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkBox.isChecked = true

                itemListener?.onItemSelected(this@CheckableSpinner, parent, view, position, parent?.selectedItem)
            }
        })

        spinner.setRawItemSelectedCallback(object : GlobalSpinner.RawItemSelectedCallback {
            override fun onRawItemSelected(
                oldPosition: Int, newPosition: Int,
                onItemSelected: (Int) -> Unit
            ) {
                // Forwards the position to the supplied callback only when the same item is picked
                // again while the box is unchecked. Re-choosing the current item then still goes
                // down the selection path above.
                if (oldPosition == newPosition && !checkBox.isChecked) {
                    onItemSelected.invoke(newPosition)
                }
            }
        })
    }

    override fun isChecked(): Boolean {
        return checkBox.isChecked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        checkBox.isEnabled = enabled
        spinner.isEnabled = enabled
    }

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    override fun toggle() {
        checkBox.toggle()
    }

    /**
     * 체크 변경 리스너를 설정합니다. 리스너가 있을 때만 CheckBox가 표시됩니다.
     */
    fun setOnCheckChangedListener(onCheckChangedListener: CheckChangeListener?) {
        checkListener = onCheckChangedListener
        // Visibility also gates SpinnerDataObserver.onChanged, which does nothing while the box is
        // gone.
        checkBox.visibility = if (onCheckChangedListener != null) View.VISIBLE else View.GONE
    }

    fun setOnItemSelectedListener(onItemSelectedListener: ItemSelectListener?) {
        itemListener = onItemSelectedListener
    }

    /**
     * CheckBox의 Text 색상
     */
    fun setCheckBoxTextColor(colorStateList: ColorStateList) {
        checkBox.setTextColor(colorStateList)
    }

    /**
     * 그려지는 화살표를 설정합니다.
     *
     * @param arrow 화살표 Drawable
     */
    fun setArrowIcon(arrow: Drawable?) {
        spinner.setArrowIcon(arrow)
    }

    /**
     * @param data Spinner에 표시할 데이터
     */
    fun setDataList(data: ArrayList<out GlobalSpinner.SpinnerItem>?) {
        spinner.setDataList(data)
    }

    fun getDropDownWidth(): Int {
        return spinner.dropDownWidth
    }

    /**
     * Dropdown 's width
     */
    fun setDropDownWidth(@Px dropDownWidth: Int) {
        spinner.dropDownWidth = dropDownWidth
    }

    /**
     * Dropdown 's max height
     */
    fun setDropDownMaxHeight(@Px height: Int) {
        spinner.setDropDownMaxHeight(height)
    }

    fun setDropDownHorizontalOffset(@Px pixels: Int) {
        spinner.setDropDownHorizontalOffset(pixels)
    }

    /**
     * Spinner Touch 터치여부를 다시 되돌립니다.
     */
    fun resetSpinnerTouched() {
        spinner.resetTouched()
    }

    /**
     * @param position 아이템 위치
     */
    fun setSelection(position: Int) {
        spinner.setSelection(position)
    }

    /**
     * @param position 아이템 위치
     */
    fun setSelectionWithoutCallback(position: Int) {
        spinner.setSelectionWithoutCallback(position)
    }

    private inner class SpinnerDataObserver : DataSetObserver() {
        private fun alignDropDown(spinner: CheckableSpinner) {
            // Dropdown View의 Spinner를 기존 Spinner의 Left개별로 이동합니다.
            spinner.spinner.dropDownHorizontalOffset = -spinner.checkBox.measuredWidth
        }

        /**
         * Runs only with the checkbox shown. The alignment is posted so that it reads the checkbox
         * width after layout.
         */
        override fun onChanged() {
            if (checkBox.visibility == View.VISIBLE) {
                checkBox.post { alignDropDown(this@CheckableSpinner) }

                // Data가 1개 일경우 Spinner를 숨김처리를 합니다.
                if (spinner.adapter.count == 1) {
                    spinner.setSelection(0)
                    spinner.visibility = View.GONE
                    (spinner.adapter as GlobalSpinner.ArrowSpinnerAdapter<*>)
                        .onBindSelectedView(checkBox, 0)
                } else {
                    spinner.visibility = View.VISIBLE
                }
            }
        }
    }

    interface CheckChangeListener {
        fun onCheckChanged(
            container: CheckableSpinner,
            buttonView: CompoundButton,
            isChecked: Boolean,
            position: Int,
            data: Any?
        )
    }

    interface ItemSelectListener {
        fun onItemSelected(container: CheckableSpinner, parent: AdapterView<*>?, view: View?, position: Int, data: Any?)
    }
}
