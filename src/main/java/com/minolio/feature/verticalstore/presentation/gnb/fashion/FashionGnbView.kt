/*
 * Gives the vertical GNB base view its fashion parts: the white fashion logo drawable, black as
 * the spec color, the home page path and the fashion LNB fragment. Each read of reactLogData
 * builds fresh log data from a screen log builder tagged with TAREA_CD and a "text" detail info.
 * The result is null when no log builder is available.
 */
package com.minolio.feature.verticalstore.presentation.gnb.fashion

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.minolio.feature.store.vertical.lnb.fashion.FashionLnbFragment

import unnamed.DrawableRes2
import unnamed.ScreenLogBuilder as ReactingScreenLog

/**
 * FASHION 전용 GNB view
 */
class FashionGnbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVerticalGnbView(context, attrs, defStyleAttr) {

    /**
     * 리액팅 로그 데이터
     */
    override val reactLogData: ReactingLogData?
        get() =
            ReactingScreenLog(this@FashionGnbView, TAREA_CD)
                .logBuilder
                ?.setDtlInfo(ReactingLogData.DtlInfo("text"))?.get()

    /**
     * Lnb 보여주기
     */
    override fun showLnbFragment(displayMall: DisplayMall) {
        // A new fragment for displayMall is built and shown on every call.
        FashionLnbFragment.newInstance(displayMall).show()
    }

    /**
     * 로고 리소스 반환
     */
    override val verticalLogo: Int
        get() = DrawableRes2.img_logo_fashion_w

    /**
     * 상세적인 색상 자원 반환
     */
    override val specColor: Int get() = Color.BLACK

    /**
     * 호출할 홈의 url 경로
     */
    override val verticalHomeUrlPath: String
        get() = "/page/ssg_fashion/main.ssg"

    /**
     * Kept private; only reactLogData uses this code.
     */
    private companion object {
        /**
         * The GNB's area code for the reacting log.
         */
        const val TAREA_CD = "FASHION_GNB"
    }
}
