/*
 * Specializes the vertical-store GNB for the food mall by overriding the base view's logo
 * drawable, accent color (read from a color resource), home URL path and screen log data, and by
 * opening the food LNB fragment for a given mall. Each read of cartView builds a new GNBCartView
 * with its cart button tint cleared.
 */
package com.minolio.feature.store.vertical.gnb.food

import android.content.Context
import android.util.AttributeSet

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.tool.gnb.GNBCartView
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.minolio.feature.store.vertical.lnb.food.FoodLnbFragment

import unnamed.ResourceUtil as ColorHelper
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.ScreenLogBuilder as ReactingScreenLog

/**
 * FOOD 전용 GNB view
 */
class FoodGnbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVerticalGnbView(context, attrs, defStyleAttr) {

    /**
     * 장바구니 view (아이콘 틴트 제거)
     */
    val cartView: GNBCartView
        get() = GNBCartView(context).apply {
            // This runs on the newly built cart view, so vBinding is that view's binding. Passing
            // null removes the tint, so the drawable keeps its own colors.
            vBinding.btnCart.setCompoundDrawableTintList(null)
        }

    /**
     * 리액팅 로그 데이터
     */
    override val reactLogData: ReactingLogData?
        get() =
            ReactingScreenLog(this@FoodGnbView, "00238_000000090")
                .logBuilder
                ?.setDtlInfo(ReactingLogData.DtlInfo("text"))?.get()

    /**
     * Lnb 보여주기
     */
    override fun showLnbFragment(displayMall: DisplayMall) {
        // Each call builds a new fragment for the given mall and shows it right away.
        FoodLnbFragment.newInstance(displayMall).show()
    }

    /**
     * 로고 리소스 반환
     */
    override val verticalLogo: Int get() = DrawableRes2.img_logo_food

    /**
     * 상세적인 색상 자원 반환
     */
    override val specColor: Int get() = ColorHelper.getColor(R.color.ssg_food)

    /**
     * 호출할 홈의 url 경로
     */
    override val verticalHomeUrlPath get() = "/page/ssg_food/main.ssg"
}
