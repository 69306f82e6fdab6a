package com.melvetix.fragment.dc

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.ContaineeFragment
import unnamed.ExtraParameterAware
import unnamed.getMallMainMenuFragment
import unnamed.RequestParams2
import unnamed.ScreenContext
import unnamed.ScrollEventListener
import unnamed.StackMenuCache
import unnamed.ViewIds

@StabilityInferred(parameters = 0)
class ContaineeHost(
    private val containerId: Int,
    private val bridgeCallback: ScreenContext,
    private val scrollCallback: ScrollEventListener?,
    private val callback: FailureCallback
) {
    interface FailureCallback {
        fun onFailure()
    }

    /** [FailureCallback] under the names the store screens give it. */
    interface Callback : FailureCallback
    interface Listener : FailureCallback
    interface OnFailureListener : FailureCallback

    private var fragmentRef: WeakReference<Fragment>? = null

    /**
     * 메뉴 URL로부터 메뉴를 HOST하는 경우에 이 함수를 사용합니다.
     *
     * @param displayMall mall
     * @param url 메뉴 URL
     * @param childFm        FragmentManager of screen. ex) view.getFragmentManager
     * @param extraBundle    propagate data for Fragment. ex) new Bundle
     * @param iSerializable  propagate data for ExtraParameterAware. ex) HashMap
     */
    fun setContaineeFragmentByUrl(
        displayMall: DisplayMall,
        url: String,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    ) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val stackMenu = StackMenuCache.getStackMenu(url)
            // When no cached stack menu matches the URL, the method returns without attaching
            // anything and without calling onFailure.
            if (stackMenu != null) {
                val fragment: Fragment? = getMallMainMenuFragment(
                    displayMall,
                    stackMenu.menu
                )
                if (fragment != null) {
                    // Arguments set by the menu factory are copied into extraBundle (or a new
                    // bundle when none is given), overwriting keys of the same name, because
                    // replaceContaineeFragment replaces the fragment's arguments with it.
                    val mergedBundle = extraBundle ?: fragment.arguments?.let { Bundle() }
                    fragment.arguments?.also { bundle ->
                        mergedBundle?.putAll(bundle)
                    }
                    replaceContaineeFragment(
                        fragment::class.java.name,
                        childFm,
                        mergedBundle,
                        iSerializable
                    ) {
                        returnFragment(fragment)
                    }
                } else {
                    callback.onFailure()
                }
            }
        } catch (e: Exception) {
            callback.onFailure()
        }
    }

    @Suppress("KDocUnresolvedReference")
    /**
     * @see instantiateFragment
     * */
    fun setContaineeFragmentByClassName(
        classNm: String,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?,
        onCallBack: (Fragment) -> Unit = {}
    ) {
        // The fragment is created inside replaceContaineeFragment's try block, so an unknown class
        // name or an instantiation error ends in onFailure.
        replaceContaineeFragment(classNm, childFm, extraBundle, iSerializable) {
            instantiateFragment(childFm, this, classNm, onCallBack)
        }
    }

    fun getContaineeFragment(childFm: FragmentManager?): Fragment? {
        if (childFm == null) return null

        var fragment: Fragment? = fragmentRef?.get()
        if (fragment == null) {
            val fragments: MutableList<Fragment>? = childFm.fragments
            if (fragments != null && fragments.isNotEmpty()) {
                // Falls back to the most recently added child when the weak reference is empty or
                // was collected.
                fragment = fragments[fragments.size - 1]
            }
        }

        return fragment
    }

    /**
     * The list of the fragment put in last: its own when it is a [ContaineeFragment], else the
     * RecyclerView its view is or holds under the usual list ids. Null before a fragment is put in
     * or once it is gone.
     */
    fun getRecyclerViewFromFragment(): RecyclerView? {
        val fragment = fragmentRef?.get() ?: return null
        if (fragment is ContaineeFragment) return fragment.recyclerView
        val root = fragment.view ?: return null
        return root as? RecyclerView
            ?: root.findViewById(ViewIds.fragmentRecyclerView)
            ?: root.findViewById(ViewIds.recyclerview)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun replaceContaineeFragment(
        classNm: String,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?,
        getFragment: () -> Fragment
    ) {
        try {
            val fragment: Fragment = getFragment()
            if (extraBundle != null) {
                // Uses the activity's class loader so app-defined Parcelable or Serializable
                // values in the bundle can be read back.
                extraBundle.classLoader = bridgeCallback.fragmentActivity.classLoader
            }
            fragment.arguments = extraBundle

            // Only a HashMap reaches an ExtraParameterAware fragment, and entries with non-String
            // keys are dropped.
            if (iSerializable is HashMap<*, *> && fragment is ExtraParameterAware) {
                val param = RequestParams2.create()
                val keys = iSerializable.keys
                for (key in keys) {
                    if (key is String) {
                        param.put(key, iSerializable[key])
                    }
                }
                fragment.setExtraParameters(param)
            }

            childFm.beginTransaction().apply {
                replace(containerId, fragment, classNm)
                // Runs synchronously, so the fragment is attached before fragmentRef is set and
                // before this method returns. State loss is tolerated if the state was already
                // saved.
                commitNowAllowingStateLoss()
            }

            // Weak so this host does not keep a removed fragment alive.
            fragmentRef = WeakReference(fragment)
        } catch (e: Exception) {
            callback.onFailure()
        }
    }

    companion object {
        private fun instantiateFragment(childFm: FragmentManager,
                                        it: ContaineeHost,
                                        classNm: String,
                                        onCallBack: (Fragment) -> Unit): Fragment {
            val fragmentFactory = childFm.fragmentFactory
            val classLoader = it.bridgeCallback.fragmentActivity.classLoader
            val instantiatedFragment = fragmentFactory.instantiate(
                classLoader,
                classNm
            )
            // Called before the arguments, extra parameters and transaction are applied to the
            // fragment.
            onCallBack(instantiatedFragment)
            return instantiatedFragment
        }

        private fun returnFragment(fragment: Fragment): Fragment {
            return fragment
        }
    }
}
