/*
 * Hosts a stack of child fragments in its child fragment manager and passes back presses, pause
 * and resume on to the topmost BaseFragment child. A lifecycle callback registered in onAttach
 * pauses the current top child, or this fragment when there is none, before a new child is
 * created. When a child detaches, the same callback resumes the new top child, so only the visible
 * layer acts as active. A lazily built KeyboardDetector is started on a posted message after
 * onCreate, paused and resumed along with the fragment, and stopped in onDestroyView. Children are
 * added into the view from getAboveLayoutView, with arguments merged from
 * createBundle(displayMall) and the caller's extras.
 */
package com.minolio.base.presentation.csbot.fragment.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.minolio.base.presentation.BaseFragment
import unnamed.FragmentStackManager2 as FragmentNavigator
import unnamed.KeyboardCallback
import unnamed.KeyboardDetector

abstract class CSParentBaseFragment : CSAbstractFragment() {

    abstract fun onActionBackPressed(): Boolean

    /**
     * Built on first access with the host activity and this fragment; the posted start in onCreate
     * is normally that first access.
     */
    private val keyboardDetectorLazy = lazy {
        KeyboardDetector(activity, this)
    }

    val keyboardDetector: KeyboardDetector by keyboardDetectorLazy

    var argumentBundle: Bundle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered before any child exists so the pre-create callback also sees the first child;
        // the true flag extends the callbacks to nested descendants.
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Start is deferred to a later message on the current thread's looper, so it runs after
        // onCreate and the rest of the current lifecycle step return.
        Handler().post { keyboardDetector.start() }
    }

    /**
     * Order matters: the top child handles the press first, then this fragment's
     * onActionBackPressed, and only if both return false does the parent class decide.
     */
    final override fun onBackPressed(): Boolean {
        val baseFragment = findTopBaseFragment()
        if (baseFragment != null) {
            if ((baseFragment as CSAbstractFragment).onBackPressed()) {
                return true
            }
        }
        if (onActionBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onClose() {
        super.onClose()
        clearChildFragments()
    }

    override fun onPauseFragment() {
        keyboardDetector.pause()

        super.onPauseFragment()

        val baseFragment = findTopBaseFragment()
        baseFragment?.onPauseFragment()
    }

    override fun onResumeFragment() {
        keyboardDetector.resume()

        super.onResumeFragment()

        val f = findTopBaseFragment()
        f?.onResumeFragment()
    }

    override fun onDestroyView() {
        keyboardDetector.stop()
        // With false, CSChildBaseFragment children are removed in one transaction committed with
        // state loss allowed, so it still goes through if state was already saved.
        clearChildFragments(false)
        super.onDestroyView()
    }

    private val lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // A child was removed: resume the new top child, or this fragment when none is left.
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            val baseFragment =
                findTopBaseFragment()
            if (baseFragment == null) {
                // Calls the parent class version directly, since this class's override would
                // resume the keyboard detector again and look for a top child that no longer
                // exists.
                super@CSParentBaseFragment.onResumeFragment()
            } else {
                baseFragment.onResumeFragment()
            }
        }

        // A child is about to be created: pause the current top child, or this fragment when there is none.
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val list = childFragmentManager.fragments

            // The incoming fragment is skipped by tag; if its tag is null, every untagged child is
            // skipped as well.
            val baseFragment = list
                .lastOrNull {
                    it is BaseFragment && it.tag != f.tag
                } as? BaseFragment
            if (baseFragment == null) {
                super@CSParentBaseFragment.onPauseFragment()
            } else {
                baseFragment.onPauseFragment()
            }
        }
    }

    fun addKeyboardCallback(callback: KeyboardCallback) {
        keyboardDetector.addCallback(callback)
    }

    fun clearChildFragments(immediately: Boolean = true) {
        try {
            val fragments = childFragmentManager.fragments
            if(!fragments.isEmpty()) {
                // In this mode children only get onClose and are not removed from the manager
                // here.
                if (immediately) {
                    for (fragment in fragments) {
                        if (fragment is CSChildBaseFragment) {
                            fragment.onClose()
                        }
                    }
                } else {
                    val transaction = childFragmentManager.beginTransaction()
                    for (fragment in fragments) {
                        if (fragment is CSChildBaseFragment) {
                            transaction.remove(fragment)
                        }
                    }
                    transaction.commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so callers always return normally.
            e.printStackTrace()
        }
    }

    fun findTopBaseFragment(): BaseFragment? {
        try {
            val fragments = childFragmentManager.fragments
            if (!fragments.isEmpty()) {
                // Walks from the end, treating the last BaseFragment in the manager's list as the
                // top; non-BaseFragment children are passed over.
                for (i in fragments.indices.reversed()) {
                    val fragment = fragments[i]
                    if (fragment is BaseFragment) {
                        return fragment
                    }
                }
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun addChildFragment(fragment: Fragment, arguments: Bundle? = null){
        // Falls back to -1 when there is no above-layout view, and commitChildFragment then adds
        // nothing.
        val viewId = getAboveLayoutView()?.id ?: -1
        commitChildFragment(viewId, childFragmentManager, fragment, arguments)
    }

    fun commitChildFragment(viewId: Int, manager: FragmentManager?, fragment: Fragment, extras: Bundle?) {
        if (manager == null) {
            return
        }

        if (viewId == -1) {
            return
        }

        try {
            val transaction = manager.beginTransaction()
            // Later putAll calls win on duplicate keys: if the base bundle has a=1, extras a=2 and
            // the fragment already has a=3, the fragment ends with a=2.
            val argumentBundle = createBundle(displayMall)
            // Uses the fragment's class loader, so parcelable values of its own classes can be
            // read back from the bundle.
            argumentBundle.classLoader = fragment.javaClass.classLoader
            extras?.let(argumentBundle::putAll)
            fragment.arguments?.putAll(argumentBundle) ?: let {
                fragment.arguments = argumentBundle
            }

            transaction.add(viewId, fragment, FragmentNavigator.createFragmentTag(viewId, fragment))
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
