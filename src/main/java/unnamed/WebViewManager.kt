package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.environs.SsgApplication
import com.minolio.base.data.entity.recipe.RecipeListItem

/**
 * Opens URLs for screens that are not web views themselves, and reloads the open web pages.
 */
object WebViewManager {

    /**
     * The URL to land on after the login screen; cleared when the login screen is left by back.
     */
    var returnUrl: String? = null

    @JvmStatic
    fun get(): WebViewManager = this

    /**
     * Lands the URL on its native screen, or in the web view when none takes it.
     */
    fun loadUrl(url: String?) {
        UrlOpener.openUrl(url)
    }

    /**
     * Opens the URL in the web view without looking for a native screen.
     */
    fun loadWebView(url: String?) {
        val landingUrl = url?.trim()
        if (landingUrl.isNullOrEmpty()) return
        WebActionRouter.loadWebView(landingUrl, null)
    }

    /**
     * Opens the recipe's page in the web view.
     */
    fun loadWebView(item: RecipeListItem?) {
        loadWebView(item?.linkUrl)
    }

    /**
     * Reloads every web view shown by the fragments of the current activity, e.g. after login.
     */
    fun reload() {
        val activity = SsgApplication.sActivityContext ?: return
        activity.supportFragmentManager.fragments.forEach { reloadWebViews(it) }
    }

    private fun reloadWebViews(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.view?.let { reloadWebViews(it) }
        fragment.childFragmentManager.fragments.forEach { child ->
            // A child's view lies inside its parent's view and has been reloaded with it.
            if (child.view == null || !isInside(child.view, fragment.view)) reloadWebViews(child)
        }
    }

    private fun isInside(view: View?, parent: View?): Boolean {
        var current = view?.parent
        while (current != null) {
            if (current === parent) return true
            current = current.parent
        }
        return false
    }

    private fun reloadWebViews(view: View) {
        when (view) {
            is WebView -> view.reload()
            is ViewGroup -> for (i in 0 until view.childCount) reloadWebViews(view.getChildAt(i))
        }
    }
}
