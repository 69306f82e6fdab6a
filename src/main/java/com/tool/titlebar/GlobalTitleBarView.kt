/*
 * A ConstraintLayout title bar that hands every call to a TitleBarView controller. The controller
 * is built when the view is created and is given this view and its attrs. The title, button list,
 * callbacks, corner mode, log data and drawing all go through that controller.
 */
package com.tool.titlebar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ButtonClickListener
import unnamed.CommType
import unnamed.CornerMode
import unnamed.GlobalTitleBarUiData as TitleBarData
import unnamed.TitleBarView

class GlobalTitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built in a property initializer, so initSetting receives this view and the inflation attrs
     * before any public method can reach the controller.
     */
    private val controller = TitleBarView().apply {
        initSetting(this@GlobalTitleBarView, attrs)
    }

    fun addCallback(callback: ButtonClickListener) {
        controller.addCallback(callback)
    }

    fun getTitle(): CharSequence? {
        return controller.title
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after the layout's own onDraw, and children are drawn afterwards in dispatchDraw,
        // so whatever the controller draws lies beneath the child views.
        controller.onDraw(canvas)
    }

    fun removeAllButtons() {
        controller.removeAllButtons()
    }

    fun removeButton(btnType: String) {
        controller.removeButton(btnType)
    }

    fun removeCallback(callback: ButtonClickListener) {
        controller.removeCallback(callback)
    }

    fun setCornerMode(mode: CornerMode) {
        controller.setCornerMode(mode)
    }

    fun setData(data: TitleBarData) {
        controller.setData(data)
    }

    fun setLogData(logData: ReactingLogData?) {
        controller.logData = logData
    }

    fun setReactingLogExtra(commType: CommType?, commId: String?) {
        controller.setReactingLogExtra(commType, commId)
    }

    /**
     * 타이틀의 우측 버튼들
     */
    fun setRightButtonList(data: TitleBarData) {
        controller.setButtonList(data)
    }

    fun setTitle(@StringRes resId: Int) {
        // Resolves the resource to text and sends it through the CharSequence overload.
        setTitle(getResources().getString(resId))
    }

    fun setTitle(title: CharSequence?) {
        controller.setTitle(title)
    }
}
