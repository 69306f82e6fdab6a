/*
 * Shows the current grocery category's name and handles taps on the root-category button. A tap
 * opens a mall menu screen for the current category id and sends a reacting log. setCtgData stores
 * the data that the click handler reads later, so the tap does nothing useful before it is called.
 * logData must be set beforehand for the log to carry it.
 */
package com.minolio.feature.category.presentation.unit.titleheader.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.environs.SsgApplication
import unnamed.BridgeCallback
import unnamed.GroceryTitleData.CategoryItem
import unnamed.FragmentStack
import unnamed.GroceryTitleData
import unnamed.LayoutIds
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.MallMenuFactory
import unnamed.ReactingLogger
import unnamed.ViewIds

/**
 * 신선 카테고리 네비게이션 뷰
 */
class GroceryNavigationView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val currentCtgView: TextView
    private val rootCtgView   : TextView
    private var ctgData       : GroceryTitleData? = null

    var bridgeCallback: BridgeCallback? = null
    var logData: LogData? = null

    init {
        // Inflating with this view as the root attaches the layout here, so the child buttons are
        // found through the returned view.
        val v = inflate(context, LayoutIds.grocery_view_titlebar_ctg_title, this)

        currentCtgView = v.findViewById(ViewIds.btnCurrentCtg)
        rootCtgView = v.findViewById(ViewIds.btnRootCtg)

        /* root */
        rootCtgView.setOnClickListener { onRootCtgClick(it) }
    }

    private fun onRootCtgClick(view: View) {
        // With no data or no current category, no screen opens, but the log below is still sent.
        ctgData?.currentCtgData?.run {
            FragmentStack.addScreen(SsgApplication.sActivityContext, MallMenuFactory.getMallMenuFragment(ctgId));
        }
        // 로깅
        val text = "카테고리전체"
        // The spread passes the single text parameter as the vararg.
        ReactingLogger.sendReacting("t00060", logData, params = *arrayOf(LogParam("text", text)))
    }

    /**
     * 신선 카테고리 세팅
     */
    fun setCtgData(data: GroceryTitleData) {
        ctgData = data

        // A null current item leaves the button's text unchanged.
        val currItem: CategoryItem? = data.currentCtgData
        currItem?.let {
            /* curr */
            currentCtgView.text = it.name
        }
    }
}
