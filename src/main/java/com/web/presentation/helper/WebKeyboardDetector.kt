/*
 * Watches the global layout passes of the fragment's view and acts when the keyboard state
 * reported by isKeyboardOpen flips. It then passes the page URL and the new state to the
 * fragment's layoutHelper and posts a relayout of the fragment view. It listens only between
 * onResumeOption and onPauseOption, and their registered flag keeps repeated calls from adding or
 * removing the listener twice.
 */
package com.web.presentation.helper

import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import com.environs.SsgApplication
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.web.presentation.GlobalWebViewFragment
import unnamed.isKeyboardOpen

/** 키보드 여닫힘 감지 */
class WebKeyboardDetector(fragment: GlobalWebViewFragment?): ViewTreeObserver.OnGlobalLayoutListener {

    // fragment
    private var fragment: GlobalWebViewFragment? = fragment

    // value
    private var keyboardOpen = SsgApplication.sActivityContext.isKeyboardOpen()

    // status
    private var registered: Boolean = false

    init {
        this.fragment?.let { fragment ->
            fragment.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)
                    this@WebKeyboardDetector.fragment = null
                }
            })
        }
    }

    /** 키보드 여닫힘 감지 */
    override fun onGlobalLayout() {
        SsgApplication.sActivityContext.isKeyboardOpen().let { isKeyboardOpen->
            if (isKeyboardOpen != keyboardOpen) {
                keyboardOpen = isKeyboardOpen
                fragment?.layoutHelper?.onChangeLayoutInKeyboard(fragment?.webView?.url, keyboardOpen)
                fragment?.view?.post { this@WebKeyboardDetector.requestFragmentLayout() }
            }
        }
    }

    /** fragment 재배치 */
    private fun requestFragmentLayout() {
        fragment?.view?.requestLayout()
    }

//region == 라이프 사이클 당 호출 ==
    /** onPause */
    fun onPauseOption() {
        if (registered) {
            registered = false
            keyboardOpen = SsgApplication.sActivityContext.isKeyboardOpen()
            fragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /** onResume */
    fun onResumeOption() {
        if (!registered) {
            registered = true
            // Re-reading the state here makes a keyboard change that happened while paused the new
            // baseline instead of reporting it as a transition.
            keyboardOpen = SsgApplication.sActivityContext.isKeyboardOpen()
            fragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
    }
//endregion
}
