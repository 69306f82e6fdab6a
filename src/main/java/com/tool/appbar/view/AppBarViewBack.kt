/*
 * Back-only app bar that builds one borderless image button in code, sizes it and insets it from
 * the left using dimension resources, and routes its clicks to this view. A click is dropped when
 * ClickGuard reports a double click. Otherwise it is logged and forwarded to the listener's
 * go-back callback, so nothing navigates if no listener is set.
 */
package com.tool.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt
import unnamed.ClickGuard
import unnamed.DimensionIds
import kr.co.minolio.R
import unnamed.ScreenLogBuilder
import unnamed.StringResourceIds
import unnamed.sendReacting

class AppBarViewBack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarView(context, attrs, defStyleAttr), View.OnClickListener {
    private val logger = ScreenLogBuilder(this, "00042_000000454")
    private val logBuilder = ReactingLogData.DtlInfo("text")

    /**
     * The same detail-info instance is attached to the builder on every click.
     */
    private fun getLogData(): ReactingLogData? = logger.logBuilder?.setDtlInfo(logBuilder)?.get()

    override fun onClick(v: View) {
        // The guard runs before logging, so a rejected tap is neither logged nor forwarded.
        if (ClickGuard.checkDoubleClick()) return
        sendReacting("t00060", getLogData(), UnitTextInfo("tarea_addt_val", "뒤로가기"))
        mAppBarEventListener?.onAppbarGoBackClick()
    }

    init {
        val backButton = AppCompatImageButton(context).apply {
            setBackground(null)
            setImageResource(R.drawable.selector_floating_back)
            contentDescription = context.getString(StringResourceIds.accessibility_back)
            setOnClickListener(this@AppBarViewBack)
        }
        // Size and margin are rounded to whole pixels, and the button is square. No alignment rule
        // is added, so it sits at the layout's top-left, shifted right by the margin.
        val buttonSize = resources.getDimension(DimensionIds.cmm_floating_size).roundToInt()
        val lp = RelativeLayout.LayoutParams(buttonSize, buttonSize).apply {
            leftMargin = resources.getDimension(DimensionIds.cmm_floating_horizontal_gap).roundToInt()
        }
        addView(backButton, lp)
    }
}
