/*
 * Compound search input view that inflates its binding into itself and offers setters for a
 * delivery label, the query hint and the query text.
 */
package com.minolio.feature.comm.unit.searchkeyin

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.SearchKeyinBinding
import unnamed.StringUtils2
import unnamed.ViewUtils

class SCKeyinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached during construction, so the bound views are children from the start.
     */
    private val vBinding = SearchKeyinBinding.inflate(ViewUtils.getInflater(this), this, true)

    fun setDeliveryLabel(deliveryText: String, dDay: String?) {
        // Blank text hides the label and returns early, so any earlier label text stays in place.
        if (StringUtils2.isBlank(deliveryText)) {
            vBinding.tvDeliveryLabel.visibility = GONE
            return
        } else {
            vBinding.tvDeliveryLabel.visibility = VISIBLE
        }

        vBinding.tvDeliveryLabel.text = deliveryText
        if (dDay != null) {
            StringUtils2.isBlank(dDay)
        }
    }

    fun setHint(hint: String) {
        vBinding.etSearchQuery.hint = hint
    }

    fun setKeyword(keyword:String){
        vBinding.etSearchQuery.setText(keyword)
    }
}
