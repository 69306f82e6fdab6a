/*
 * Declares an app bar offset listener that also reports collapse and expand events.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout

interface AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    fun onCollapsed()
    fun onExpand()

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int)
}
