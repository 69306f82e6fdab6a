/*
 * Draws the control bar over a rolling banner: a zero-padded "current/total" page counter, a
 * play-pause button and a show-all icon. A tap on show-all sends a log, then runs
 * onShowAllClicked, which defaults to a no-op. setReactingLogData stores the log data and passes
 * it to the play-pause button, so both controls log with the same data.
 */
package com.minolio.base.presentation.template.holder.unit.rollingbanr.abcmm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.talmetec.reacting.dao.ReactingInfo
import com.talmetec.reacting.dao.ReactingLogData

import kr.co.minolio.R
import unnamed.ContextHelper
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingLogger as ReactingSender
import unnamed.RollingControlBinding
import unnamed.ViewUtils

class IndexRollingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as its parent.
     */
    private val binding = RollingControlBinding.inflate(LayoutInflater.from(context), this)

    var logData: ReactingLogData? = null

    var onShowAllClicked: () -> Unit = ShowAllNoOp

    init {
        // Default translucent black; setBackground replaces it with a drawable.
        setBackgroundColor(ContextHelper.getColor(R.color.black_alpha45))
        // Passes this view's XML attributes on to the play-pause button.
        binding.playPauseButton.initAttributes(context, attrs)
        binding.ivShowAll.setOnClickListener(::onShowAllClick)
    }

    private fun onShowAllClick(view: View) {
        // Sends the log with whatever logData holds at that moment, including null, before the
        // callback runs.
        ReactingSender.sendReacting(
            "t00060",
            logData,
            ReactingInfo(ReactingInfo.Element("text", "", "")),
            ReactingParam("tarea_addt_val", "더보기")
        )

        onShowAllClicked()
    }

    fun setBackground(@DrawableRes background: Int) {
        setBackgroundResource(background)
    }

    fun setCurrentPage(page: Int) {
        // The page index is zero-based but displayed one-based with two digits: page 0 shows "01",
        // page 11 shows "12".
        binding.tvPage.text = "%02d".format(page + 1)
    }

    fun setPage(page: Int, total: Int) {
        setCurrentPage(page)
        setTotalPage(total)
    }

    fun setPlayPauseButton(visibility: Boolean) {
        binding.playPauseButton.isVisible = visibility
        // When the button is hidden, the page text gets 6dp of left padding; when it is shown, the
        // padding is zero.
        binding.tvPage.setPadding(
            if (visibility) 0 else ViewUtils.dpToPx(context, 6),
            0,
            0,
            0
        )
    }

    fun setReactingLogData(logData: ReactingLogData?) {
        this.logData = logData
        binding.playPauseButton.setLogData(logData)
    }

    fun setTotalPage(total: Int) {
        // The total is not shifted, so setPage(11, 12) displays "12" and "/12".
        binding.tvPageTotal.text = "/%02d".format(total)
    }
}
