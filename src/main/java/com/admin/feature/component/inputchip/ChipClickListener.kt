/*
 * Shows a "Click!" toast when an input chip is tapped and a "Delete!" toast when its delete action
 * fires.
 */
package com.admin.feature.component.inputchip

import com.tool.component.InputChipComponent
import unnamed.ToastManager as ToastHelper

class ChipClickListener : InputChipComponent.ActionListener {
    override fun onClick(v: InputChipComponent) {
        ToastHelper.show("Click!")
    }

    override fun onDelete(v: InputChipComponent) {
        ToastHelper.show("Delete!")
    }
}
