package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps the containee of a container screen: the child fragment that fills its content area.
 * The container names the containee's class; the helper creates it, puts it into the content
 * view and keeps it as the fragment that later calls go to (its list, its back press). A
 * container that adds its own children points the helper at the one in front.
 */
class ContaineeHelper(private val host: Fragment) {

    var containeeFragment: Fragment? = null
        private set

    /**
     * Creates the fragment of class [className] with [bundle] as its arguments (without one, a copy
     * of the container's own, which then carry the containee's data) and puts it into the view
     * [containerId] of [fragmentManager]. The one already there after a restore is kept
     * instead. Without a class name nothing is created.
     */
    fun setContaineeFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        className: String?,
        bundle: Bundle?,
    ) {
        if (className.isNullOrEmpty()) {
            return
        }
        val restored = fragmentManager.findFragmentByTag(TAG_CONTAINEE)
        if (restored != null && restored.id == containerId && restored.javaClass.name == className) {
            containeeFragment = restored
            return
        }
        val fragment = fragmentManager.fragmentFactory
            .instantiate(host.requireContext().classLoader, className)
        fragment.arguments = bundle ?: host.arguments?.let(::Bundle)
        fragmentManager.beginTransaction().apply {
            // A restored containee sits in a container view that no longer exists.
            restored?.let { remove(it) }
            add(containerId, fragment, TAG_CONTAINEE)
        }.commitNowAllowingStateLoss()
        containeeFragment = fragment
    }

    /** Makes [fragment], a child the container added itself, the containee. */
    fun setContaineeTargetFragment(fragment: Fragment) {
        containeeFragment = fragment
    }

    /** Forgets the containee; the container removes its children itself. */
    fun clear() {
        containeeFragment = null
    }

    companion object {
        private const val TAG_CONTAINEE = "containee"
    }
}
