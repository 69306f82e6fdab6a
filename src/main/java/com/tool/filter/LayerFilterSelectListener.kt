/*
 * Sets the layer filter button's text from the chosen layer data, then forwards a click on that
 * button to the data's own click listener, if it has one.
 */
package com.tool.filter

import androidx.appcompat.widget.AppCompatTextView
import com.tool.filter.layer.GlobalLayerFilterFragment

class LayerFilterSelectListener(val buttonV: AppCompatTextView) : GlobalLayerFilterFragment.SelectListener {

    override fun onSelectFilter(filterLayerData: GlobalFilterLayerData<*>) {
        buttonV.text = filterLayerData.getDispTxt()
        filterLayerData.clickListener?.onClick(buttonV)
    }
}
