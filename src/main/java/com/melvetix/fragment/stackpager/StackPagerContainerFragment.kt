/*
 * Hosts a stack pager as the first child fragment and manages the fragments stacked above it.
 * newInstance stores the pager class name in the arguments, and onCreate copies it into
 * containeeClassNm. refreshGnb fills a lazily created FrameLayout with the pager's own GNB view.
 * Lifecycle callbacks registered on the child manager pause the topmost BaseFragment when a new
 * child is created and resume it when the child above it detaches. Each time, they also hand the
 * new top to containeeHelper.
 */
package com.melvetix.fragment.stackpager

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import unnamed.EventBus
import unnamed.MenuInfo
import unnamed.SiteMenuManager
import unnamed.ifAddedChildFragmentManager

@StabilityInferred(parameters = 0)
class StackPagerContainerFragment : GnbAppBarContainerFragment() {
    /**
     * Lazy because requireContext throws before the fragment is attached, so the layout is built
     * on the first read of gnb.
     */
    private val gnbLazy: FrameLayout by lazy { createGnbLayout(this) }

    /**
     * Null when no child manager is returned, when there are no children, or when the first child
     * is not a StackPagerFragment.
     */
    val pagerFragment: StackPagerFragment?
        get() {
            val fm = ifAddedChildFragmentManager()
            val fragments = if (fm != null) fm.fragments else null
            return if (fm == null || fragments == null) {
                null
            } else {
                if (fragments.isNotEmpty()) {
                    fragments[0] as? StackPagerFragment
                } else {
                    null
                }
            }
        }


    /**
     * 요청 Url과 일치하는 Menu정보를 검색 한다.
     * - MenuId 를 추출하기 위해서 사용 한다.
     * - MenuId 정보가 없는 Url 인 경우 Null 를 반환 한다.
     * 
     * @param url Url 정보
     */
    fun getMenuInfo(url: String?): MenuInfo? {
        if (url.isNullOrEmpty()) return null

        // The first key that appears anywhere in the URL wins, in the map's iteration order. For
        // example, URL "x/menu/a?y" with key "menu/a" returns the info stored under "menu/a".
        return if (!SiteMenuManager.isValidMenuUrl(url)) null
        else pagerFragment?.globalViewModel?.getMenuInfoMap()?.let { menuInfoMap ->
            menuInfoMap.keys.firstOrNull { url.contains(it) }?.let { menuInfoMap[it] }
        }
    }

    override fun onChangeSystemBarTheme() {
        val pagerFragment = pagerFragment
        // If the pager returns true, it has applied the theme itself. If it returns false, or
        // there is no pager, the parent theme is applied instead.
        pagerFragment?.takeIf { pager ->
            pager.onChangeStatusBarTheme()
        } ?: super.onChangeSystemBarTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            val pagerName = it.getString(BUNDLE_KEY_PAGER_FRAGMENT_NAME)
            // Without the key, containeeClassNm keeps whatever value it already had.
            if (pagerName != null) {
                containeeClassNm = pagerName
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so callbacks and bus events stop together
        // with the view.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        EventBus.get().unRegister(this)
        super.onDestroyView()
    }

    override fun onResumeOption() {
        videoViewModel.onResume()
        // Only the last child is resumed, and only when it is a BaseFragment.
        childFragmentManager.fragments.lastOrNull().let { fragment ->
            if (fragment is BaseFragment) {
                fragment.onResumeFragment()
            }
        }
        setLogQueueResume(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshGnb()

        // childFragmentManager 이벤트 리스너 등록
        childFragmentManager.apply {
            // Removing the callbacks first keeps a recreated view from registering them twice.
            // Passing false limits them to direct children.
            unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
        EventBus.get().register(this)
    }

    fun setCurrentMenu(dispMenuId: String?) {
        pagerFragment?.setCurrentMenu(dispMenuId)
    }

    fun refreshGnb() {
        gnb.removeAllViews()
        pagerFragment?.let { pager ->
            gnb.addView(
                pager.onCreateGnbView(pager.layoutInflater, gnb),
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // Walks backwards from the end to find the topmost BaseFragment whose tag differs from
            // the detached one.
            val iterator = f.parentFragmentManager.fragments.listIterator(index = f.parentFragmentManager.fragments.size)
            var previous: Fragment? = null
            while (iterator.hasPrevious()) {
                val fragment = iterator.previous()
                if (fragment is BaseFragment && fragment.tag != f.tag) {
                    previous = fragment
                    break
                }
            }
            // The revealed fragment resumes and becomes the containee target in place of the
            // detached one.
            previous?.let {
                (it as? BaseFragment)?.onResumeFragment()
                containeeHelper.setContaineeTargetFragment(it)
            }
        }

        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val iterator = f.parentFragmentManager.fragments.listIterator(index = f.parentFragmentManager.fragments.size)
            var previous: Fragment? = null
            while (iterator.hasPrevious()) {
                val fragment = iterator.previous()
                if (fragment is BaseFragment && fragment.tag != f.tag) {
                    previous = fragment
                    break
                }
            }
            // The fragment about to be covered pauses, and the new child becomes the target before
            // it is created.
            previous?.let {
                (it as? BaseFragment)?.onPauseFragment()
            }
            containeeHelper.setContaineeTargetFragment(f)
        }
    }

    override val gnb: FrameLayout get() = gnbLazy

    companion object {
        private const val BUNDLE_KEY_PAGER_FRAGMENT_NAME = "BUNDLE_KEY_PAGER_FRAGMENT_NAME"

        fun newInstance(
                pagerFragment: Class<out StackPagerFragment>, pagerBundle: Bundle,
                extraData: Any? = null
        ): StackPagerContainerFragment {
            val containerFragment = StackPagerContainerFragment()

            // The caller's bundle is changed in place and becomes the arguments itself.
            pagerBundle.putString(BUNDLE_KEY_PAGER_FRAGMENT_NAME, pagerFragment.name)
            containerFragment.arguments = pagerBundle
            containerFragment.setExtraData(extraData)

            return containerFragment
        }

        private fun createGnbLayout(containerFragment: StackPagerContainerFragment): FrameLayout {
             return FrameLayout(containerFragment.requireContext())
        }
    }
}
