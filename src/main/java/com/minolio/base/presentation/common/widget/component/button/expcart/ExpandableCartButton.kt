package com.minolio.base.presentation.common.widget.component.button.expcart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BridgeCallback
import unnamed.ProductUnit as CartData

class ExpandableCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun setCartData(iPU: CartData, logData: ReactingLogData?, bridgeCallback: BridgeCallback) {
    }
}
