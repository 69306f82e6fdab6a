/*
 * Specializes the vertical-store GNB for the luxury mall on a black accent color by overriding the
 * base view's logo, color, home URL path and screen log data, and by opening the luxury LNB
 * fragment. At construction it tints the home, mall arrow and search controls white. Each read of
 * cartView returns a new LuxuryGnbCartView with its own white styling.
 */
package com.minolio.feature.store.vertical.gnb.luxury

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.tool.gnb.GNBCartView
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.minolio.feature.store.vertical.lnb.luxury.LuxuryLnbFragment

import unnamed.DrawableRes2
import unnamed.ScreenLogBuilder as ReactingScreenLog

/**
 * LUXURY 전용 GNB view
 */
class LuxuryGnbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVerticalGnbView(context, attrs, defStyleAttr) {

    /**
     * Builds a new instance on every read, so two reads never return the same view.
     */
    val cartView: GNBCartView
        get() = LuxuryGnbCartView(context)

    /**
     * 리액팅 로그 데이터
     */
    override val reactLogData: ReactingLogData?
        get() =
            ReactingScreenLog(this@LuxuryGnbView, "00225_000000090")
                .logBuilder
                ?.setDtlInfo(ReactingLogData.DtlInfo("text"))?.get()

    /**
     * Lnb 보여주기
     */
    override fun showLnbFragment(displayMall: DisplayMall) {
        // Each call shows a fresh fragment for the given mall.
        LuxuryLnbFragment.newInstance(displayMall).show()
    }

    /**
     * 로고 리소스 반환
     */
    override val verticalLogo: Int
        get() = DrawableRes2.pm_luxury_logo

    /**
     * 상세적인 색상 자원 반환
     */
    override val specColor: Int get() = Color.BLACK

    /**
     * 호출할 홈의 url 경로
     */
    override val verticalHomeUrlPath: String
        get() = "/page/ssg_luxury/main/_v39.ssg"

    /**
     * These white tints match the black specColor. This block runs after the base class is
     * constructed, so vBinding is already in use by then.
     */
    init {
        vBinding.btnSSGHome.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        vBinding.btnMallArrow.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE))
        vBinding.bcSearch.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE))
    }


}
