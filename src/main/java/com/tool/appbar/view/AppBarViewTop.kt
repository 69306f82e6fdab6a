/*
 * Custom app bar that inflates a layout holding a top image. A click on that image sends a
 * reacting log and then calls onAppbarTopClick on the event listener. The log data comes from the
 * screen log builder with detail info attached, and the comm type and id stored by
 * setReactingLogExtra are copied into it. setReactingLogExtra must therefore run before a click
 * for those fields to be filled.
 */
package com.tool.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

import unnamed.ClickGuard
import unnamed.CommType
import unnamed.LayoutIds
import unnamed.ScreenLogBuilder
import unnamed.ViewIds
import unnamed.sendReacting

class AppBarViewTop(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : AppBarView(context, attrs, defStyleAttr), View.OnClickListener {

    private val pageLogHelper = ScreenLogBuilder(this, "00042_000000454")

    private val logInfo = ReactingLogData.DtlInfo("text")
    private var commType: CommType? = null
    private var commId: String? = null

    private var topImageView: ImageView? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)


    init {

        val inflater = LayoutInflater.from(context)
        // With attach set to true, the layout's views become children of this view and ext is this
        // view itself.
        val ext = inflater.inflate(LayoutIds.view_appbar_top, this, true)

        bindTopImageView(ext)
    }



    fun bindTopImageView(v:View){
        topImageView = v.findViewById(ViewIds.light_appbar_iv_top)

        topImageView?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if(v.id == ViewIds.light_appbar_iv_top) {
            // When ClickGuard reports a double click, the click is dropped, so neither the log nor
            // the listener call happens.
            if(ClickGuard.checkDoubleClick()) return

            sendReacting("t00060",
                logData = getLogData(),
                unitTextInfos = arrayOf(
                    UnitTextInfo(type = "tarea_addt_val", value = "위로가기"),
                )
            )

            mAppBarEventListener?.onAppbarTopClick()
        }
    }

    fun setReactingLogExtra(commType: CommType?, commId: String?){
        this.commType = commType
        this.commId = commId
    }

    /**
     * Returns null when pageLogHelper has no log builder; otherwise it returns the built data with
     * commType and commId written over it.
     */
    private fun getLogData(): ReactingLogData? {
        val dtlInfo = pageLogHelper.logBuilder
            ?.setDtlInfo(logInfo)
            ?.get()

        dtlInfo?.apply {
            this.comm_type = commType
            this.comm_id = commId
        }

        return dtlInfo
    }
}
