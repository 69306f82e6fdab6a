/*
 * Joins a checkbox and a spinner into one horizontal row that acts as a single Checkable. Picking
 * a spinner item checks the box and is forwarded to the item listener. Unchecking the box moves
 * the spinner back to position 0. The checkbox stays hidden until an OnCheckChangedListener is
 * set. While the checkbox is visible, the data set observer hides the spinner for single-item
 * adapters and moves the drop-down left by the checkbox's width, and a layout listener also moves
 * it left when it would not fit to the right.
 */
package com.minolio.base.presentation.common.widget.spinner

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
import androidx.core.view.isVisible
import com.minolio.base.R
import com.minolio.base.presentation.common.widget.component.view.GlobalCheckBox

class CheckableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private val checkBox: GlobalCheckBox
    private val spinner: GlobalSpinner
    /**
     * There is one observer instance, and setAdapter moves it between adapters, so it listens only
     * to the current adapter.
     */
    private val dataObserver: DataObserver = DataObserver()

    private var checkChangedListener: OnCheckChangedListener? = null
    private var itemSelectedListener: ItemSelectedListener? = null


    init {
        // Inflates into this view, so both findViewById calls below must come after this call.
        View.inflate(context, R.layout.view_global_checkable_spinner, this)

        checkBox = findViewById(R.id.gcCheckBox)
        spinner = findViewById(R.id.gsSpinner)

        initCheckListener()
        initSpinnerListeners()


        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Hidden by default. Because the DataObserver acts only while the box is visible, the
        // single-item collapse does not happen without a check listener.
        checkBox.isVisible = false
        // The ?. skips registration when the inflated spinner has no adapter yet; setAdapter
        // registers later.
        spinner.adapter?.registerDataSetObserver(dataObserver)

        spinner.setOnLayoutChangeListener(null)
        addOnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
            if (v is CheckableSpinner) {
                // When the room between this view's right edge and the parent's right edge is
                // narrower than the drop-down, shift the drop-down left. Example: parent width
                // 1080, r 1000, drop-down width 400, measuredWidth 200, paddingRight 10: 80 < 400,
                // so the offset is -(400 - 200) - 10 = -210.
                if ((v.parent as View).width - r < v.getDropDownWidth()) {
                    v.setDropDownHorizontalOffset(-(v.getDropDownWidth() - v.measuredWidth) - v.paddingRight)
                }
            }
        }
    }


    /* CheckBox Change Event */
    private fun initCheckListener() {
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->

            // check - true 일때는 현재 아이템을 반환, false 일때는 0번째 아이템을 반환한다.
            // 라디오는 선택이 되어야 하기 때문에
            val selectedItemPosition = if (isChecked) spinner.selectedItemPosition else 0


            // Only changes made while the box is pressed reach checkChangedListener. Changes from
            // setChecked, toggle or the item-selected handler below are not reported, though the
            // reset to 0 still runs.
            if (buttonView.isPressed) {
                checkChangedListener?.onCheckChanged(
                    checkableSpinner = this,
                    buttonView = buttonView,
                    isChecked = isChecked,
                    position = selectedItemPosition,
                    selectedItem = if (isChecked) spinner.selectedItem else null
                )
            }

            if (!isChecked) {
                // 체크를 비활성화 할때는 데이터 셋 내부의 선택 인덱스를 0으로 강제 선언한다.
                spinner.setSelectionWithoutCallback(selectedItemPosition)
                spinner.requestLayout()
            }
        }
    }

    private fun initSpinnerListeners() {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any dispatched selection checks the box. It is not pressed here, so
                // checkChangedListener is not called.
                checkBox.isChecked = true
                itemSelectedListener?.onItemSelected(
                    checkableSpinner = this@CheckableSpinner,
                    parent = parent,
                    view = view,
                    position = position,
                    selectedItem = parent?.selectedItem
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // 같은 위치를 다시 선택해도 체크되지 않은 상태면 선택 콜백을 호출한다.
        spinner.setRawItemSelectedCallback { currentPosition, newPosition, callback ->
            if (currentPosition == newPosition) {
                // Example: after unchecking, the selection is 0. The user then picks item 0, so
                // both positions are 0 and the box is unchecked, and callback(0) runs so the box
                // gets checked again. Reselecting while checked does nothing here.
                if (!checkBox.isChecked) {
                    callback(newPosition)
                }
            }
        }
    }

    fun getAdapter(): SpinnerAdapter = spinner.adapter

    fun getDropDownWidth(): Int = spinner.dropDownWidth

    fun getSelectedItem() = spinner.selectedItem

    override fun isChecked(): Boolean = checkBox.isChecked

    /**
     * Only Adapter2 is accepted because DataObserver casts the adapter to it.
     */
    fun setAdapter(adapter: GlobalSpinner.Adapter2<*>) {
        // The old adapter must be unregistered first, or its changes would keep driving this
        // view's checkbox and spinner visibility.
        spinner.adapter
            ?.unregisterDataSetObserver(dataObserver)
        adapter.registerDataSetObserver(dataObserver)
        spinner.adapter = adapter
    }

    fun setArrowIcon(res: Drawable?) {
        spinner.setArrowIcon(res)
    }

    fun setCheckBoxTextColor(colorStateList: ColorStateList) {
        checkBox.setTextColor(colorStateList)
    }

    override fun setChecked(checked: Boolean) {
        // 체크 상태 변경에 따른 처리는 OnCheckedChange 리스너에서 한다.
        checkBox.isChecked = checked
    }

    fun setDataList(dataList: ArrayList<out GlobalSpinner.SpinnerItem>?) {
        spinner.setDataList(dataList)
    }

    /**
     * The layout listener in init and alignToCheckBox both write this offset, so whichever runs
     * last decides where the drop-down sits.
     */
    fun setDropDownHorizontalOffset(@Px pixels: Int) {
        spinner.dropDownHorizontalOffset = pixels
    }

    fun setDropDownMaxHeight(@Px maxHeight: Int) {
        spinner.setDropDownMaxHeight(maxHeight)
    }

    fun setDropDownWidth(@Px pixels: Int) {
        spinner.dropDownWidth = pixels
    }

    /**
     * Passes the state to both children so neither stays clickable when this view is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        checkBox.isEnabled = enabled
        spinner.isEnabled = enabled
    }

    fun setOnCheckChangedListener(listener: OnCheckChangedListener?) {
        checkChangedListener = listener
        // Passing null hides the checkbox again, which also stops DataObserver from acting.
        checkBox.isVisible = listener != null
    }

    fun setOnItemSelectedListener(listener: ItemSelectedListener?) {
        itemSelectedListener = listener
    }

    fun setSelection(position: Int) {
        spinner.setSelection(position)
    }

    fun setSelectionWithoutCallback(position: Int) {
        spinner.setSelectionWithoutCallback(position)
    }

    /**
     * Goes through the checkbox, so unchecking still resets the selection to 0, but
     * checkChangedListener is not called unless the box is pressed.
     */
    override fun toggle() {
        checkBox.toggle()
    }

    /**
     * Called after the checkbox has been set to checked.
     */
    fun interface ItemSelectedListener {
        fun onItemSelected(
            checkableSpinner: CheckableSpinner,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            selectedItem: Any?
        )
    }

    /**
     * position is the selected index when checked and 0 when unchecked; selectedItem is null when
     * unchecked.
     */
    fun interface OnCheckChangedListener {
        fun onCheckChanged(
            checkableSpinner: CheckableSpinner,
            buttonView: CompoundButton,
            isChecked: Boolean,
            position: Int,
            selectedItem: Any?
        )
    }

    /**
     * Inner, so it can reach checkBox and spinner of the owning view.
     */
    inner class DataObserver : DataSetObserver() {

        override fun onChanged() {
            if (checkBox.isVisible) {

                // Posted, so the offset is set after the notification instead of during it.
                checkBox.post { alignToCheckBox(this@CheckableSpinner) }

                // A single item leaves nothing to choose: it is selected, the spinner is hidden
                // and the item is rendered on the checkbox instead. The cast assumes the adapter
                // is a GlobalSpinner.Adapter2, as setAdapter requires.
                if (spinner.adapter.count == 1) {
                    spinner.setSelection(0)
                    spinner.isVisible = false
                    (spinner.adapter as GlobalSpinner.Adapter2<*>).onBindSelectedView(checkBox, 0)
                } else {
                    // Any count other than 1, including 0, shows the spinner again.
                    spinner.isVisible = true
                }
            }
        }

        private fun alignToCheckBox(spinner: CheckableSpinner) {
            // Example: a 48 px wide checkbox gives an offset of -48, moving the drop-down left by
            // the checkbox's width.
            spinner.spinner.dropDownHorizontalOffset = -spinner.checkBox.measuredWidth
        }

    }


}
