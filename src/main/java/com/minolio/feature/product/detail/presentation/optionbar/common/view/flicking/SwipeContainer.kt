/*
 * Wraps a SwipeBackLayout in a FrameLayout and forwards drag, direction, list-top, margin,
 * listener and type settings to it; each of these calls does nothing while swipeBackLayout is
 * null. With isOptBar true the container holds only the swipe layout. Otherwise initLayout also
 * adds a full-size dimView under it and gives the container a translucent black background.
 * Content goes in through addChild, so callers' views end up inside the swipe layout, not directly
 * in the container.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kr.co.minolio.R

/**
 * ● SwipeContainer ● 공통 스와이프 레이아웃 컨테이너
 *  SwipeBackLayout 을 생성하고, 옵션바가 아니면 dimView(백그라운드 딤 화면)도 생성
 */
internal class SwipeContainer @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isOptBar: Boolean = false
    ) : FrameLayout(ContextThemeWrapper(context,R.style.CustomViewDefaultAttr),attrs,defStyleAttr){

    /**
     * Stays null when the container is built with isOptBar true.
     */
    var dimView: ImageView? = null
    var swipeBackLayout: SwipeBackLayout? = null
    /**
     * Kept here as well as handed to swipeBackLayout, so the last listener set can still be read
     * from this field.
     */
    var swipeBackListener: SwipeBackLayout.OnSwipeBackListener? = null
    private var useType = TYPE_NOMAL

    init {
        if(isOptBar){
            val layout = SwipeBackLayout(context)
            setUseType(useType)
            swipeBackLayout = layout
            addView(layout)
        }else{
            initLayout()
        }
    }

    private fun initLayout(){
        val layout = SwipeBackLayout(context)
        setUseType(useType)
        swipeBackLayout = layout

        dimView = ImageView(context)
        // The translucent colour is set on the container itself, while dimView is an empty view
        // that fills the container.
        setBackgroundColor(Color.parseColor("#b3000000"))
        addView(dimView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // dimView is added first, so swipeBackLayout draws on top of it.
        addView(swipeBackLayout)
    }

    fun addChild(child: View?) {
        swipeBackLayout?.addView(child)
    }

    /* 스와이프 드래그 비활성화 */
    fun setDisableDrag(isDisable: Boolean) {
        swipeBackLayout?.setDisableDrag(isDisable)
    }

    /* 스와이프 방향 설정 */
    fun setDragDirection(dragDirection: SwipeBackLayout.DragDirection?) {
        // A null direction is ignored, and the swipe layout keeps its current direction.
        dragDirection?.let { swipeBackLayout?.setDragDirection(it) }
    }

    /**
     * (이벤트 검출) 스와이프 최상단 리스트뷰가 맨 위인지 아닌지에 대한 flag 상태 세팅
     */
    fun setListViewIsTop(isRTop: Boolean) {
        swipeBackLayout?.setListViewIsTop(isRTop)
    }

    /* 스와이프 Margin */
    fun setMargins(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        swipeBackLayout?.let {
            // The cast holds because swipeBackLayout was added to this FrameLayout with addView
            // and no params, which gives it FrameLayout.LayoutParams, a MarginLayoutParams
            // subclass.
            val params = it.layoutParams as MarginLayoutParams
            params.leftMargin = marginLeft
            params.topMargin = marginTop
            params.rightMargin = marginRight
            params.bottomMargin = marginBottom
            // Assigning the params back makes the view request a new layout, so the new margins
            // take effect.
            it.layoutParams = params
        }
    }

    /* 스와이프 Listener */
    fun setOnSwipeBackListener(swipeBackListener: SwipeBackLayout.OnSwipeBackListener?) {
        this.swipeBackListener = swipeBackListener
        swipeBackLayout?.let {
            it.setOnSwipeBackListener(swipeBackListener)
        }
    }

    /*스와이프 타입 : TYPE_LIST, TYPE_NOMAL, TYPE_LEFT_MENU */
    fun setUseType(type : Int){
        // useType is updated even while swipeBackLayout is null.
        useType = type
        swipeBackLayout?.let {
            it.setUseType(useType)
        }
    }

    companion object {
        const val TYPE_LIST = 100     /* 리스트 내 아이템 존재 경우 */
        const val TYPE_NOMAL = 200    /* 리스트 내 아이템 미존재 경우 */
        const val TYPE_LEFT_MENU = 400    /* 좌측 메뉴 스와이프 */
    }
}
