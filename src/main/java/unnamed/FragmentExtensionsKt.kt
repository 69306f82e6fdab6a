/*
 * Extension helpers for moving around and editing a fragment hierarchy. They cast fragments, climb
 * to the root parent, find the last BaseFragment among the children, defer work until the view
 * exists, and remove child fragments or the fragment itself. The lookup and removal helpers catch
 * and print any exception instead of passing it on.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.minolio.base.presentation.BaseFragment

/**
 * Only casts the receiver itself and searches nothing, so it gives null when the receiver is null
 * or of another type.
 */
inline fun <reified T : Fragment> Fragment?.findFragmentOrNull(): T? {
    return this as? T
}

fun Fragment?.findTopMostFragment(): Fragment? {
    var parent = this
    // Climbs parentFragment links until one is null, so a fragment with no parent returns itself
    // and a null receiver returns null.
    while (true) {
        parent = parent?.parentFragment ?: break
    }

    return parent
}

inline fun <reified T: Fragment> Fragment?.findTopMostFragmentOrNull(): T? {
    return findTopMostFragment() as? T
}

fun Fragment.getChildFragment(): BaseFragment? {
    try {
        val fragments = childFragmentManager.fragments
        if (fragments.isNullOrEmpty()) {
            return null
        } else {
            // Scans the child list from last to first, so it returns the last BaseFragment in the
            // list. For example, with [A: BaseFragment, B: other], B is skipped and A is returned.
            var i = fragments.size - 1
            if (i >= 0) {
                do {
                    val index = i - 1
                    val it = fragments[i]
                    if (it is BaseFragment) {
                        return it as BaseFragment
                    }
                    if (index < 0) {
                        return null
                    }
                    i = index
                } while (true)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}


fun Fragment?.ifAddedChildFragmentManager(): FragmentManager? {
    return this?.takeIf { this.isAdded }?.childFragmentManager
}

fun Fragment.postOnView(action: Producer<Unit>) {
    // The observer removes itself at the first non-null view owner, so the action runs at most
    // once. view.post then delays it until after the current message has been handled.
    viewLifecycleOwnerLiveData.observe(this, object : Observer<LifecycleOwner?> {
        override fun onChanged(value: LifecycleOwner?) {
            if (value == null) return

            viewLifecycleOwnerLiveData.removeObserver(this)

            val fragmentView = view
            fragmentView?.let { view ->
                view.post {
                    action.invoke()
                }
            }
        }
    })
}

fun Fragment.removeAllChildFragments() {
    try {
        // All children are removed in one transaction. commitNowAllowingStateLoss runs it at once
        // and does not throw if the state has already been saved.
        val childFragments = childFragmentManager.fragments.reversed()
        if (!childFragments.isNullOrEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            childFragments.forEach { transaction.remove(it) }
            transaction.commitNowAllowingStateLoss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.removeFromParent() {
    try {
        // Only a fragment nested in a parent fragment is removed. The commit is queued rather than
        // run at once.
        if (parentFragment != null) {
            parentFragmentManager.beginTransaction()
                .remove(this).commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
