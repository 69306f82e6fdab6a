/*
 * Enabled, empty back handler: while registered with a dispatcher, back presses are consumed and
 * ignored.
 */
package com.tool.tabbar

import androidx.activity.OnBackPressedCallback

class BackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
