/*
 * Draws the control bar of a rolling banner: a zero-padded page counter, a play/pause child and a
 * show-all button. A show-all click logs the event before calling onShowAllClicked. The log data
 * set here is also handed to the play/pause child, so both controls report with the same data.
 */
package com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kr.co.minolio.R
import unnamed.IndexRollingControlBinding
import unnamed.MallManager
import unnamed.ResourceUtil
import unnamed.sendReacting
import unnamed.setRoundCorner
import unnamed.toPx

class IndexRollingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var logData: ReactingLogData? = null
    fun setReactingLogData(logData: ReactingLogData?) {
        this.logData = logData
        binding.bcPlayPause.setLogData(logData)
    }

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * source order and the init block reads binding.
     */
    private val binding = IndexRollingControlBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setRoundCorner(
            if (MallManager.getTopDisplayMall().isEmartMallOrGrocery) 4.toPx().toFloat() else 0f,
            ResourceUtil.getColor(R.color.black_alpha45)
        )
        binding.bcPlayPause.initAttributes(context, attrs)
        binding.ivShowAll.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(ReactingLogData.DtlInfo("text", "", ""))),
                arrayOf(UnitTextInfo("tarea_addt_val", "더보기"))
            )
            onShowAllClicked.invoke()
        }

    }

    fun setTotalPage(total: Int) {
        // A total of 5 shows "/05"; totals above 99 print all their digits.
        binding.tvPageTotal.text = String.format("/%02d", total)
    }

    fun setCurrentPage(page: Int) {
        // Page is zero-based, so page 0 shows "01".
        binding.tvPage.text = String.format("%02d", page + 1)
    }

    fun setShowAllButton(isHide: Boolean) {
        binding.ivShowAll.visibility = if (isHide) GONE else VISIBLE
    }

    /**
     * Defaults to a no-op, so a click before a handler is set only sends the log.
     */
    var onShowAllClicked: () -> Unit = {}
}
