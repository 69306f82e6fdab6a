/*
 * Lets a container fragment decide where back navigation goes and keeps its children's pause and
 * resume hooks in step with the child stack. containerBackFragment looks at the top of the
 * container's child fragment list and, depending on isContainerRemoveAsGroup, picks the top child,
 * the container itself or that child's own backFragment. fragmentLifecycleCallback pauses the
 * previous top BaseFragment before a fragment is created and resumes the new top one when a
 * fragment is detached.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.minolio.base.presentation.BaseFragment

/**
 * Fragment container exit animation control interface
 */
interface FragmentContainer {
    val extraData: Any?

    val isContainerRemoveAsGroup: Boolean
        get() = BackFragmentHelper.isContainerRemoveAsGroup(
            containerFragment.childFragmentManager.fragments.lastOrNull()
        )

    val containerFragment: BaseFragment
    val containerBackFragment: BaseFragment?
        get() {
            val currentF = containerFragment.childFragmentManager.fragments.lastOrNull()

            return if (isContainerRemoveAsGroup) {
                // With more than one child, the top child itself is returned; with one or no
                // children, the container is the back target.
                if (containerFragment.childFragmentManager.fragments.size > 1) {
                    currentF as? BaseFragment?
                } else {
                    containerFragment
                }
            } else {
                (currentF as? BaseFragment)?.backFragment
            }
        }

    /**
     * Monitor exit animation event trigger
     */
    fun isExitAnimationTriggered(): LiveData<Boolean>
    val fragmentLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks
        get() = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                // Last fragment other than the one being created
                f.parentFragmentManager.fragments
                    .lastOrNull {
                        // Matching is by tag, so a fragment whose tag equals the new one's is
                        // never paused, and this includes two untagged fragments whose tags are
                        // both null.
                        it is BaseFragment && it.tag != f.tag
                    }?.also {
                        (it as BaseFragment).onPauseFragment()
                    }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                // Last fragment other than the one being detached
                f.parentFragmentManager.fragments
                    .lastOrNull {
                        it is BaseFragment && it.tag != f.tag
                    }?.also {
                        // When the parent manager lists exactly one fragment, the container's
                        // system bar theme is refreshed before that fragment is resumed.
                        if (f.parentFragmentManager.fragments.size == 1) {
                            containerFragment.onChangeSystemBarTheme()
                        }

                        (it as BaseFragment).onResumeFragment()
                    }
            }
        }
    val currentFragment: Fragment?
}
