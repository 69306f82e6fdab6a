/*
 * Helps code that works with WebViews and their hosting fragments. It recognises web view
 * fragments directly or as the current child of a FragmentContainer, and walks from a WebView up
 * to its hosts to build a readable fragment chain for logs. It also tears down and navigates
 * WebViews, delays an action until the soft keyboard closes, and holds log output until a detached
 * WebView is attached.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.environs.SsgApplication
import com.web.presentation.BottomSheetWebContainerFragment
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.WindowPopupWebViewFragment

fun Fragment?.isWebViewFragment(): Boolean =
    when(this) {
        is FragmentContainer -> {
            this.currentFragment is GlobalWebViewFragment
        }
        else -> {
            this is GlobalWebViewFragment
        }
    }

fun Fragment?.asWebViewFragment(): GlobalWebViewFragment? =
    when(this) {
        is FragmentContainer -> {
            this.currentFragment as? GlobalWebViewFragment
        }
        is GlobalWebViewFragment -> {
            this
        }
        else -> {
            null
        }
    }

fun WebView?.findOpener(): WebView? {
    return if(this == null) {
        null
    } else {
        // findFragment throws when the view is not hosted by a popup fragment, and that case
        // returns null.
        val popupFragment = try {
            this.findFragment<WindowPopupWebViewFragment>()
        } catch (e: Exception) {
            return null
        }
        // The opener is the web view of the popup's parent fragment, provided that parent is a
        // GlobalWebViewFragment.
        val parentFragment = popupFragment.parentFragment as? GlobalWebViewFragment
        parentFragment?.webView
    }
}

fun WebView?.findWebViewFragment(): GlobalWebViewFragment? {
    return this?.let {
        try {
            this.findFragment<GlobalWebViewFragment>()
        } catch (e: Exception) {
            null
        }
    }
}

fun WebView?.getFragmentTrace(): String? {
    if (this == null) {
        return null
    }

    val curFragment = try {
        this.findFragment<Fragment>()
    } catch (e: Exception) {
        return null
    }

    val strFragmentTrace = StringBuilder().apply {
        if(curFragment is WindowPopupWebViewFragment) {
            append(curFragment.toString())
        }
    }

    // popup fragment를 먼저 검색하고
    var lastFragment = curFragment.parentFragment
    // The loop stops at the fragment with no parent, so only popups between the current fragment
    // and the root are collected, each prepended to keep root-to-leaf order.
    while (lastFragment?.parentFragment != null) {
        if (lastFragment is WindowPopupWebViewFragment) {
            if(strFragmentTrace.isEmpty()) {
                strFragmentTrace.append(lastFragment.toString())
            } else {
                strFragmentTrace.insert(0, "$lastFragment → ")
            }
        }
        lastFragment = lastFragment.parentFragment
    }

    // 가장 상위 fragment를 추가합니다.
    if (lastFragment != null) {
        strFragmentTrace.insert(0, "$lastFragment${if(strFragmentTrace.isNotEmpty()) " → " else ""}")
    } else {
        strFragmentTrace.insert(0, "$curFragment${if(strFragmentTrace.isNotEmpty()) " → " else ""}")
    }
    return "$strFragmentTrace"
}

fun WebView?.release() {
    if(this == null) {
        return
    }

    // The page is cleared and the view detached before destroy(); the WebView must not be used
    // after this call.
    loadUrl("about:blank")
    removeAllViews()

    (this.parent as? ViewGroup)?.removeView(this)
    destroy()
}

fun WebView?.back(): Boolean {
    return if(this?.canGoBack() == true) {
        goBack()
        true
    } else {
        false
    }
}

fun GlobalWebViewFragment.doAfterKeyboardDismiss(action: () -> Unit) {
    // Outside a bottom sheet container the action runs at once.
    if(findTopMostFragment() !is BottomSheetWebContainerFragment) {
        action()
    }else {
        if(KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)) {
            // The listener is registered before the keyboard is hidden so the resulting layout
            // pass is seen; it removes itself once the keyboard is closed and posts the action to
            // run after that layout.
            this.view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if(KeyboardUtils.isKeyboardClosed(SsgApplication.sActivityContext)) {
                        this@doAfterKeyboardDismiss.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        this@doAfterKeyboardDismiss.view?.post(action)
                    }
                }
            })
            KeyboardUtils.hide(SsgApplication.sActivityContext)
        } else {
            action()
        }
    }
}

fun WebView?.logWebInfo(title: String? , url: String?, msg: String?) {
    // Index 0 is this function, so index 1 is its caller; a file name like "Foo.kt" yields the tag
    // "Foo".
    val caller = Throwable().stackTrace.getOrNull(1)

    // the caller's file name is used as the log tag
    val tag = caller?.fileName?.split(".")?.firstOrNull().ifNullOrEmpty {
        "GlobalWebView"
    }

    if(this?.parent != null) {
        this.printWebInfo(tag, title, url, msg)
    } else {
        val webView = this ?: return
        if(webView.isAttachedToWindow) {
            this.printWebInfo(tag, title, url, msg)
        } else {
            // A detached WebView logs once on its first attach, then drops the listener so later
            // attaches log nothing.
            this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    webView.removeOnAttachStateChangeListener(this)
                    webView.printWebInfo(tag, title, url, msg)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}

fun WebView?.printWebInfo(tag: String, title: String? , url: String?, msg: String?) {
    LogUtil.v(tag, " ----- $title\ufe0f ----- ")
    LogUtil.v(tag, "Fragment : ${this.getFragmentTrace()}")
    LogUtil.v(tag, "Url : $url")
    // Null or empty messages are left out.
    if(!msg.isNullOrEmpty()) {
        LogUtil.v(tag, "Message : $msg")
    }
}
