/*
 * Cart button view for the header bar, built on GNBCartView. At construction it sets the
 * shopping-bag icon, the white button style and zero margins. normalMode and stickyMode then
 * switch the button style between white and gray.
 */
package com.minolio.feature.verticalstore.presentation.gnb.luxury

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tool.gnb.GNBCartView
import kr.co.minolio.R

/**
 * 럭셔리 상단 헤더 - 장바구니 영역
 */
class LuxuryGnbCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GNBCartView(context, attrs, defStyleAttr) {
    init {
        with(vBinding) {
            btnCart.setCompoundDrawables(0, R.drawable.svg_shoppingbag)
            btnCart.normalSetRes = R.style.btn_icon_white_01

            // 1. 컨스트레인트 파라미터로 타입 조회 (여러 번 캐스팅 하지 않도록)
            val params = btnCart.layoutParams as? ConstraintLayout.LayoutParams
            params?.let {
                it.setMargins(0, 0, 0, 0)
            }
            // Reassigning layoutParams makes the view apply the zeroed margins; changing the
            // params object alone does not trigger a new layout.
            btnCart.layoutParams = params
        }
    }

    fun normalMode() {
        vBinding.btnCart.normalSetRes = R.style.btn_icon_white_01
    }

    /**
     * Nothing here tracks the current mode, so callers decide when to call normalMode and
     * stickyMode.
     */
    fun stickyMode() {
        vBinding.btnCart.normalSetRes = R.style.btn_icon_gray_01
    }
}
