/*
 * Supplies a log builder for a view tree by finding the owning BridgeCallback from the root view.
 * Both the root view and the callback are held weakly. The builder is created once and reused.
 * While no callback is found, the getter returns whatever builder already exists without
 * refreshing it, or null.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.mallmain.MallMainFragment
import java.lang.ref.WeakReference
import unnamed.AccessibilityUtils.findViewTreeBridgeCallback

class ScreenLogBuilder(rootView: ViewGroup, tareaCd: String) {
    private val rootViewRef: WeakReference<ViewGroup>
    private var bridgeCallbackRef: WeakReference<BridgeCallback>? = null
    private var reactBuilder: ReactingBuilders.ReactBuilder? = null
    private val tareaCd: String

    init {
        this.rootViewRef = WeakReference(rootView)
        this.tareaCd = tareaCd
    }

    fun getBridgeCallback(): BridgeCallback? {
        // Searches again only when nothing is cached or the cached callback was collected. A gone
        // root view caches an empty reference, so the next call retries.
        if (bridgeCallbackRef == null || bridgeCallbackRef!!.get() == null) {
            val rootView = rootViewRef.get()
            bridgeCallbackRef = WeakReference(if (rootView != null) findViewTreeBridgeCallback(rootView) else null)
        }
        return bridgeCallbackRef!!.get()
    }

    val logBuilder: ReactingBuilders.ReactBuilder? get() {
        //ScreenLog 재설정
        val callback = getBridgeCallback()
        if (callback != null) {
            if (reactBuilder == null) reactBuilder = ReactingLogger.createBuilder(callback, tareaCd)
            val builder = this.reactBuilder

            if (builder != null) {
                var screenFragment: BridgeCallback = callback
                // For container fragments the logged screen is the visible child: the current
                // fragment for MallMainFragment, the child fragment otherwise. It falls back to
                // the container when that child is null or fails the cast.
                if (callback is GnbAppBarContainerFragment) {
                    screenFragment = (if (callback is MallMainFragment) {
                        val currentFragment: Fragment? = callback.currentFragment
                        currentFragment as? BaseFragment
                    } else {
                        callback.getChildFragment() as? BridgeCallback
                    }) ?: callback
                }
                builder.setScreenCd(screenFragment.toString())
                builder.setInfloSiteNo(screenFragment.displayMall.siteNo)
            }
        }
        return reactBuilder
    }
}
