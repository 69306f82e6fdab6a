/*
 * Event card unit that inflates its data-binding layout into itself and shows event tags in an
 * inner list. The tags use MaxCutFlexLayoutManager, with a 6 dp gap passed for both of its gap
 * arguments, and an EventTagAdapter. setData hands data to the binding only when DataChangeChecker
 * reports a change for this view. Repeated calls it judges unchanged therefore skip the binding
 * update.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventUnitUIData
import com.minolio.base.presentation.common.widget.mxcut.MaxCutFlexLayoutManager
import kotlin.math.roundToInt
import unnamed.BR
import unnamed.EventTagAdapter
import kr.co.minolio.R
import unnamed.ListItemCsbotEventBinding
import unnamed.DataChangeChecker

class CSEventUnitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CSAbstractUnitView<CSBotEventUnitUIData>(context, attrs, defStyleAttr) {

    private val binding = ListItemCsbotEventBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val gap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).roundToInt()
        binding.rvEventTag.apply {
            layoutManager = MaxCutFlexLayoutManager(context, gap, gap)
            adapter = EventTagAdapter()
        }
    }

    override fun setData(data: CSBotEventUnitUIData?) {
        // Null data is also passed to the checker, and it decides whether null counts as a change.
        if (DataChangeChecker.isChanged(this, data)) {
            binding.setVariable(BR.data, data)
        }
    }
}
