package unnamed

import com.minolio.viewlib.appbarlayout.AppBarLayout

interface AppBarStateListener : AppBarLayout.d {

    fun onCollapsed()
    fun onExpand()

    /**
     * Implementers map the offset to onCollapsed or onExpand themselves.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int)
}
