package unnamed

import androidx.fragment.app.FragmentActivity

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment

/**
 * Bundles the display mall, activity and fragment that a screen works with.
 */
interface ScreenContext {
    val displayMall: DisplayMall
    val fragmentActivity: FragmentActivity
    val screen: BaseFragment
}
