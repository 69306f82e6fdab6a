/*
 * A vertical linear layout manager for the filter list that turns off predictive item animations
 * and holds a layout state for callers to store.
 */
package com.minolio.feature.search.ui.filter

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager

class LnbFilterLayoutManager(context: Context) : LinearLayoutManager(context) {

    var layoutState: Parcelable? = null

    // 예측 아이템 애니메이션을 사용하지 않음
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
