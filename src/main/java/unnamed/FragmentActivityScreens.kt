package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.BaseFragment

/** Stacks [fragment] as a new screen of this activity, as [FragmentStackManager2.addScreen] does. */
fun FragmentActivity.addScreen(fragment: BaseFragment) {
    FragmentStackManager2.addScreen(this, fragment)
}

/** The screen on top of this activity's stack (the always-on-top area first), or null. */
fun FragmentActivity.getTopFragment(): Fragment? = FragmentStackManager2.getTopFragment(this)
