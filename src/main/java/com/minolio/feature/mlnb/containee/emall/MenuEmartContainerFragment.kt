/*
 * Hosts a mall menu screen that may show a tab bar of sub-menus and swaps one child menu fragment
 * into flMenuContainer for each tab. newInstance puts the tab data and any valid site number into
 * the arguments, and onCreate reads them back. onCreateView then builds the tab bar and shows the
 * selected child. A tab change goes from the TabBar listeners to showFragment, while
 * selectedTabPosition and selectedTabId on the shared tab data record the current choice.
 */
package com.minolio.feature.mlnb.containee.emall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.tabbar.TabBar
import java.lang.ref.WeakReference
import unnamed.MenuType
import unnamed.MlnbTabAdapter
import unnamed.MlnbMenuTabData as MlnbTabData
import unnamed.ReactingBuilders
import unnamed.FragmentMenuEmartBinding
import unnamed.DisplayUtils
import unnamed.FragmentUtils
import unnamed.ReactingLogger
import kr.co.minolio.R
import unnamed.MallManager
import unnamed.BridgeTareaCodes
import unnamed.ViewUtils

internal class MenuEmartContainerFragment : BaseFragment() {

    /**
     * Set only when MallManager.isValidMall accepts the value in newInstance, and passed on to
     * every child menu fragment.
     */
    private var forceSiteNo: String? = null

    // arguments
    private var tabId: String = "category"
    private var binding: FragmentMenuEmartBinding? = null
    private var mlnbData: MlnbTabData? = null

    /**
     * Only newInstance sets this, and onCreate does not restore it, so a fragment recreated by the
     * system passes a null parent to its children.
     */
    private var parentFragmentRef: WeakReference<Fragment>? = null
    private val tabAdapter: MlnbTabAdapter = MlnbTabAdapter()

    /**
     * Found by the tag for selectedTabPosition, so it is null when that position's fragment was
     * never added.
     */
    private val currentFragment: Fragment?
        get() {
            val currentFragmentTag = buildFragmentTag(getSelectedTabPosition())
            return childFragmentManager.findFragmentByTag(currentFragmentTag)
        }

    /**
     * EMALL and GROCERY both build this package's MenuFragment, while SSG builds the one in the
     * ssg package.
     */
    private fun createMenuFragment(uiData: MlnbTabData): Fragment {
        val fragment = when (uiData.menuType) {
            MenuType.EMALL -> {
                MenuFragment.newInstance(parentFragmentRef?.get(), uiData, displayMall, forceSiteNo = forceSiteNo)
            }

            MenuType.GROCERY -> {
                MenuFragment.newInstance(parentFragmentRef?.get(), uiData, displayMall, forceSiteNo = forceSiteNo)
            }

            MenuType.SSG -> {
                com.minolio.feature.mlnb.containee.ssg.MenuFragment.newInstance(parentFragmentRef?.get(), uiData, displayMall, forceSiteNo)
            }
        }
        return fragment
    }

    /**
     * Index 2 gives "MenuFragment_2". A tab at the same position finds and reuses its existing
     * fragment instead of building a new one.
     */
    private fun buildFragmentTag(index: Int): String {
        return "${MENU_CONTAINEE_TAG}_${index}"
    }

    /**
     * Null when the holder is null or when its item view's tag is not tab data.
     */
    private fun getTabData(tabHolder: TabBar.TabViewHolder?): MlnbTabData? {
        return tabHolder?.itemView?.tag as? MlnbTabData

    }

    private fun getSelectedTabPosition() = mlnbData?.selectedTabPosition ?: 0

    /**
     * Does nothing when uiData is null. Every child is hidden and capped at STARTED, so only the
     * chosen fragment ends up RESUMED.
     */
    private fun showFragment(index: Int, uiData: MlnbTabData?) {
        if (uiData != null) {
            val tag = buildFragmentTag(index)
            var fragment = childFragmentManager.findFragmentByTag(tag)
            val transaction = childFragmentManager.beginTransaction()
            for (child in childFragmentManager.fragments) {
                transaction.hide(child)
                transaction.setMaxLifecycle(child, Lifecycle.State.STARTED)
            }
            if (fragment == null) {
                fragment = createMenuFragment(uiData)
                transaction.add(R.id.flMenuContainer, fragment, tag)
            } else {
                transaction.show(fragment)
            }
            // The chosen fragment may also be in the hide loop above, so this later call lifts its
            // cap back to RESUMED.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            // The synchronous commit lets currentFragment find the new child right away, and
            // committing with state loss does not throw after the state is saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates through the no-arg constructor gets its tab data and
        // site back from the arguments.
        mlnbData = arguments?.getSerializable(BUNDLE_MLNB_DATA) as? MlnbTabData
        forceSiteNo = arguments?.getString(BUNDLE_FORCE_SITE_NO)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMenuEmartBinding.inflate(inflater)
        hideLoadingView()
        binding?.run {
            val tab = tbTab
            val data = mlnbData?.childMLNBData
            data?.let {
                if (it.isNotEmpty()) {
                    tab.visibility = View.VISIBLE
                    tabAdapter.setData(it)
                    tab.setAdapter(tabAdapter)
                    // Selects the first tab marked as default. With flags [false, true, false] the
                    // index is 1; with no flag set, indexOfFirst gives -1 and the tab at 0 is
                    // used.
                    tab.selectTab(
                        it.indexOfFirst { tabUiData ->
                            tabUiData.isDefaultTab
                        }.takeIf { idx -> idx >= 0 } ?: 0
                    )
                    ViewUtils.setRoundCorners(tab, DisplayUtils.toPx(4))
                    // Locks the topmost child's animationMutex while the tab animates and unlocks
                    // it when the animation ends.
                    tab.animateListener = object : TabBar.TabAnimateListener() {
                        override fun onTabAnimationEnd() {
                            (FragmentUtils.findTopMostFragment(currentFragment) as? BaseFragment)?.animationMutex?.unlock()
                        }

                        override fun onTabAnimationStart() {
                            (FragmentUtils.findTopMostFragment(currentFragment) as? BaseFragment)?.animationMutex?.lock()
                        }

                    }
                    tab.selectListener = object : TabBar.TabSelectListener() {
                        // Shows a new fragment only when the tab id differs from selectedTabId, so
                        // selecting the current tab again changes nothing. It always returns true,
                        // which lets the selection go ahead.
                        override fun onTabPreSelect(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder): Boolean {
                            getTabData(newTab)?.let {
                                if (mlnbData?.selectedTabId != it.tabId) {
                                    showFragment(newTab.position, it)
                                    mlnbData?.selectedTabPosition = newTab.position
                                }
                            }
                            return true
                        }

                        // Sends a "t00014" log with the tab name and site number. Only then does
                        // it store the tab id that onTabPreSelect compares against.
                        override fun onTabSelected(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder) {
                            getTabData(newTab)?.let {
                                ReactingBuilders.createBuilder(
                                    this@MenuEmartContainerFragment,
                                    BridgeTareaCodes.getEmSubTabTareaCd(),
                                    dtlInfo = ReactingLogData.GroupInfo("text").addUnitText(UnitTextInfo("text", it.tabName))
                                ).apply {
                                    setSiteNo(displayMall.siteNo)
                                }.get().run {
                                    ReactingLogger.sendReacting(
                                        "t00014",
                                        this
                                    )
                                }
                                mlnbData?.selectedTabId = it.tabId
                            }
                        }

                    }
                } else {
                    // An empty child list hides the tab bar, while a null list leaves its
                    // visibility unchanged.
                    tab.visibility = View.GONE
                }
            }
        }
        // Shows currentChild when it is set and falls back to the container's own data otherwise.
        showFragment(getSelectedTabPosition(), mlnbData?.currentChild ?: mlnbData)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.isUsingLifeCycle = false
    }

    companion object {
        const val MENU_CONTAINEE_TAG = "MenuFragment"
        private const val BUNDLE_MLNB_DATA = "BUNDLE_MLNB_DATA"
        private const val BUNDLE_FORCE_SITE_NO = "BUNDLE_FORCE_SITE_NO"

        @JvmStatic
        fun newInstance(
            parentFragment: Fragment,
            data: MlnbTabData,
            displayMall: DisplayMall,
            tabId: String = "",
            forceSiteNo: String? = null
        ): MenuEmartContainerFragment {
            // Only the tab data and site number go into the arguments, while parentFragmentRef and
            // tabId are set on fields directly.
            return MenuEmartContainerFragment().apply {
                arguments = createBundle(displayMall).apply {
                    putSerializable(BUNDLE_MLNB_DATA, data)
                }
                parentFragmentRef = WeakReference(parentFragment)
                this.tabId = tabId
                mlnbData = data
                // A null or invalid site number is ignored, which leaves forceSiteNo null both
                // here and in the arguments.
                forceSiteNo?.let {
                    if (MallManager.isValidMall(it)) {
                        this.forceSiteNo = forceSiteNo
                        arguments?.putString(BUNDLE_FORCE_SITE_NO, forceSiteNo)
                    }
                }
            }
        }
    }
}
