package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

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

/** For callers that read the screen context's values in getter form. */
fun ScreenContext.getDisplayMall(): DisplayMall = displayMall

fun ScreenContext.getFragmentActivity(): FragmentActivity = fragmentActivity

fun ScreenContext.getScreen(): BaseFragment = screen

/** The view lifecycle of the screen, for holders that observe it through the screen context. */
val ScreenContext.viewLifecycleOwner: LifecycleOwner get() = screen.viewLifecycleOwner
