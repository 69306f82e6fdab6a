/*
 * A non-reversed LinearLayoutManager with the orientation chosen by the caller, which turns off
 * predictive item animations by always reporting no support.
 */
package com.minolio.feature.comm.unit.history.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
