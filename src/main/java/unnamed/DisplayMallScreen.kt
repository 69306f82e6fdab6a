/*
 * Extends the screen context for a display-mall screen, adding optional keyboard hooks and a
 * handler for page navigation events.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment

interface DisplayMallScreen : ScreenContext {
    override val displayMall: DisplayMall
    override val screen: BaseFragment
    override val fragmentActivity: FragmentActivity
    val keyboardVisibilityCallback: KeyboardCallback?
    val keyboardDetector: KeyboardDetector?

    fun action(action: PageNavigationEvent)
}
