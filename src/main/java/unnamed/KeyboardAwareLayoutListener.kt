/*
 * Detects the soft keyboard opening or closing on a web-view fragment by comparing the keyboard
 * state on every global layout pass. On a change, it tells the fragment's layout helper the
 * current URL and the new state, then requests a fresh layout on a later frame. The owner must
 * call onResumeOption and onPauseOption to attach and detach the listener. Once the fragment is
 * destroyed, the fragment reference is dropped and every call does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.environs.SsgApplication
import com.web.presentation.GlobalWebViewFragment
import androidx.lifecycle.LifecycleOwner

/**
 * GlobalLayout 상에서 키보드가 나타나거나 사라지거나 한 경우 이를 감지해냄
 */
class KeyboardAwareLayoutListener(
    private var mFragment: GlobalWebViewFragment?,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The last keyboard state seen. A callback fires only when a layout pass finds a different
     * value.
     */
    private var mIsKeyboardOpen = false
    /**
     * Keeps the listener from being added or removed twice when resume or pause is called more
     * than once in a row.
     */
    private var mIsResumed = false

    companion object {
        // post 해서 상태에 대한 callback 을 지연시켜야 함
        private fun postLayoutRequest(listener: KeyboardAwareLayoutListener) {
            val fm = listener.mFragment
            fm?.view?.requestLayout()
        }
    }

    init {
        // Starts from the current state, so the first layout pass does not report a change that
        // has not happened.
        mIsKeyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)
        mFragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                // Unregisters itself and clears the fragment, so the listener no longer keeps a
                // destroyed fragment alive.
                source.lifecycle.removeObserver(this)
                mFragment = null
            }
        })
    }

    override fun onGlobalLayout() {
        val isKeyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)
        // For example, closed→open fires once. Further layout passes while the keyboard stays open
        // fire nothing until it closes.
        if (isKeyboardOpen != mIsKeyboardOpen) {
            mIsKeyboardOpen = isKeyboardOpen
            mFragment?.layoutHelper?.onChangeLayoutInKeyboard(mFragment?.webView?.url, isKeyboardOpen)
            mFragment?.view?.run {
                // The layout request is posted so that it runs after the current layout pass, not
                // inside it.
                post { postLayoutRequest(this@KeyboardAwareLayoutListener) }
            }
        }
    }

    fun onPauseOption() {
        if (mIsResumed) {
            mIsResumed = false
            // Re-reads the state while detaching, so resuming compares against a fresh value.
            mIsKeyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)
            mFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    fun onResumeOption() {
        if (!mIsResumed) {
            mIsResumed = true
            // Reset on resume, so a keyboard change that happened while paused is taken as the
            // baseline and not reported.
            mIsKeyboardOpen =  KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)
            mFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
    }
}
