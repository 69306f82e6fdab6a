package unnamed

import com.minolio.base.presentation.BaseFragment

/**
 * Lets a sub LNB screen (brand or category list) be opened inside the LNB filter panel and closed
 * again by the screen itself.
 */
interface SubLnbStateListener {
    fun openSubLnb(fragment: BaseFragment)
    fun closeSubLnb(fragment: BaseFragment)
}
