/*
 * Copies a spinner's check-box change into the GlobalFilterSpinnerData held in its tag, storing
 * the checked flag and position, then notifies that data's own listener. A spinner tagged with
 * anything else is ignored.
 */
package com.tool.filter

import android.widget.CompoundButton
import com.tool.spinner.CheckableSpinner

class SpinnerCheckListener : CheckableSpinner.CheckChangeListener {

    override fun onCheckChanged(
        container: CheckableSpinner,
        buttonView: CompoundButton,
        isChecked: Boolean,
        position: Int,
        item: Any?
    ) {
        val data = container.tag
        if (data is GlobalFilterSpinnerData<*>) {
            data.isSelected = isChecked
            data.selectedPosition = position
            data.checkChangedListener?.onCheckChanged(container, isChecked, item, data.selectedPosition)
        }
    }
}
