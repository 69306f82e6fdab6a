package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Keeps a [TabLayout] in step with a [ViewPager2] (through material's [TabLayoutMediator]) and
 * lets the tabs be configured again after a configuration change, so their custom views are
 * rebuilt with the new resources.
 */
class MenuTabMediator(
    private val tabLayout: TabLayout,
    viewPager: ViewPager2,
    private val configureTab: (TabLayout.Tab, Int) -> Unit
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        configureTab(tab, position)
    }

    val isAttached: Boolean
        get() = mediator.isAttached

    fun attach() {
        mediator.attach()
    }

    fun detach() {
        mediator.detach()
    }

    /** Runs the tab configuration again for every tab; nothing happens while detached. */
    fun onConfigurationChanged() {
        if (!isAttached) {
            return
        }
        for (position in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(position)?.let { tab ->
                tab.customView = null
                configureTab(tab, position)
            }
        }
    }
}
