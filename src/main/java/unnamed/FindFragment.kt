package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.minolio.base.presentation.BaseFragment

/**
 * The nearest screen ([BaseFragment]) that holds this view: the fragment the view belongs to, or
 * the first of its parent fragments that is a screen. Null when the view is not inside any
 * fragment (not attached yet, or shown directly by an activity or dialog).
 */
fun View.findFragment(): BaseFragment? {
    var fragment: Fragment? = try {
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: IllegalStateException) {
        null
    }
    while (fragment != null && fragment !is BaseFragment) {
        fragment = fragment.parentFragment
    }
    return fragment as? BaseFragment
}
