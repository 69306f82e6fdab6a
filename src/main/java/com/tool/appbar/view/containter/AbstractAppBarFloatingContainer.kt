package com.tool.appbar.view.containter

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tool.appbar.view.AppBarViewMain

abstract class AbstractAppBarFloatingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 플로팅 탑 버튼 노출 여부
    abstract fun setFloatingTopVisible(isVisible: Boolean)

    // 플로팅 라이브 버튼 노출 여부
    abstract fun setFloatingLiveVisible(isVisible: Boolean)

    // 플로팅 필터 버튼 노출 여부
    abstract fun setFloatingFilterVisible(isVisible: Boolean)

    // 플로팅 그룹 하단 마진
    abstract fun setFloatingGroupBottomMargin(bottomMargin: Int)

    abstract fun setFloatingBackVisible(isVisible: Boolean)

    abstract fun setUsingAppbar(usingAppbar: Boolean)

    // 몰 메인 페이지 변경 시 처리
    abstract fun mallMainPageChanged()

    // 플로팅 그룹 축소
    abstract fun collapseFloatingGroup()

    abstract fun setAppBarViewVisibility(visibility: Int)

    /**
     * The return type is non-null, so every subclass must always be able to supply an app bar
     * view.
     */
    abstract fun getAppBarView(): AppBarViewMain

    // dim 처리
    abstract fun setFloatingDimEventListener()
}
