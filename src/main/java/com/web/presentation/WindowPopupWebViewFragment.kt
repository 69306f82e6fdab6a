/*
 * Serves as the web view behind a window-creation message sent by another web view. loadData gives
 * this web view to the message's WebViewTransport and sends it back. Every close path goes through
 * onBackPressed, which notifies the close listener and then removes the fragment. In this class
 * there is no exit animation, so removal happens at once.
 */
package com.web.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Message
import android.webkit.WebView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.web.presentation.constants.WebViewInfo
import unnamed.AnimationMutex
import unnamed.removeFromParent

class WindowPopupWebViewFragment : GlobalWebViewFragment() {

    private var resultMessage: Message? = null

    override fun removeFromStack() {
        onBackPressed()
    }

    override fun close() {
        onBackPressed()
    }

    /**
     * With no message, the fragment removes itself. If the message's obj is not a
     * WebViewTransport, the lambda still yields Unit rather than null, so the message stays unsent
     * and the fragment stays in place.
     */
    override fun loadData() {
        // Attach this web view to the transport of the pending window-creation message
        resultMessage?.let {
            val obj = it.obj
            if (obj is WebView.WebViewTransport) {
                obj.webView = webView
                it.sendToTarget()
            }
        } ?: removeFromParent()
    }

    override fun onBackPressed(): Boolean {
        // The listener is notified before any animation starts, so it runs even when removal is
        // delayed.
        onCloseEventListener?.onClose()
        val animator = onCreateExitAnimation()
        if (animator != null) {
            // Removal waits for the end of the animation; a cancelled animation does not remove
            // the fragment.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    removeFromParent()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        } else {
            removeFromParent()
        }
        return true
    }

    fun onCloseWindow() {
        onBackPressed()
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {

    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    companion object {
        const val TAG = "WindowPopupWebViewFragment"

        fun newInstance(
            displayMall: DisplayMall,
            webViewInfo: WebViewInfo,
            resultMsg: Message
        ): WindowPopupWebViewFragment {
            return WindowPopupWebViewFragment().apply {
                arguments = BaseFragment.createBundle(displayMall).apply {
                    putParcelable("extra_key_web_view_info", webViewInfo)
                }
                // The message is kept in a field, not in the arguments bundle.
                resultMessage = resultMsg
            }
        }
    }
}
