package unnamed

import android.view.View

/** Whether the screen fragment holding this view is the top screen of its activity's stack. */
fun View.isTopFragment(): Boolean {
    val fragment = findFragment() ?: return false
    return FragmentStackManager2.getTopFragment(fragment.fragmentActivity) == fragment
}

/** [View.isTopFragment] in the form that takes the view as an argument. */
@JvmName("isTopFragmentOf")
fun isTopFragment(view: View): Boolean = view.isTopFragment()
