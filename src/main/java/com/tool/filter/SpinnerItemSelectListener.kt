/*
 * When an item is picked, marks the tagged GlobalFilterSpinnerData as selected and stores the
 * position. It then calls the data's listener with the spinner's current check state; spinners
 * with other tags are ignored.
 */
package com.tool.filter

import android.view.View
import android.widget.AdapterView
import com.tool.spinner.CheckableSpinner

class SpinnerItemSelectListener : CheckableSpinner.ItemSelectListener {

    override fun onItemSelected(
        container: CheckableSpinner,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        item: Any?
    ) {
        val data = container.tag
        if (data is GlobalFilterSpinnerData<*>) {
            data.isSelected = true
            data.selectedPosition = position
            data.itemSelectedListener?.onItemSelected(container.isChecked, item, position)
        }
    }
}
