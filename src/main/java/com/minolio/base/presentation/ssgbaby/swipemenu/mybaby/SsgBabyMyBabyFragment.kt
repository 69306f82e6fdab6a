/*
 * Shows a list that pages itself, with a title bar, a back button and a sticky swipe tab bar, and
 * passes list events to a presenter that is built on first use. Loading starts in postLoadData.
 * The pull-to-refresh and load-more hooks set in onViewCreated keep loading going, and picking a
 * tab scrolls the list and asks the presenter for that tab's data. The fragment listens on the
 * EventBus only between onStart and onStop. A kid-setting event resets the sticky view and
 * refreshes the data.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.mybaby

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.minolio.base.presentation.AbstractGnbAppbarEndlessListFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView
import com.minolio.base.presentation.titlebar.GlobalTitleBarView

import com.melvetix.data.DisplayMall
import unnamed.DisplayUtils
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.ClassUtils
import unnamed.ListPage
import unnamed.ListPresenter
import unnamed.RecyclerAdapter
import unnamed.ReactingLogger
import kr.co.minolio.R
import unnamed.TabItem
import unnamed.TitleBarCallback
import unnamed.SsgBabyMyBabyStickyAdapter
import unnamed.SpacingItemDecoration as TabItemDecoration
import unnamed.SsgBabyMyBabyAdapter
import unnamed.SsgBabyMyBabyView

class SsgBabyMyBabyFragment : AbstractGnbAppbarEndlessListFragment(), SsgBabyMyBabyView {

    companion object {

        /**
         * displayMall goes into the arguments bundle through BaseFragment.createBundle, so it
         * stays with the fragment when the system recreates it.
         */
        @JvmStatic
        fun newInstance(displayMall: DisplayMall): SsgBabyMyBabyFragment {
            val fragment = SsgBabyMyBabyFragment()
            fragment.arguments = BaseFragment.createBundle(displayMall)
            return fragment
        }
    }

    /**
     * The presenter is built on first access, not at construction, because it needs
     * listView.model.
     */
    private val presenter by lazy { SsgBabyMyBabyPresenter(this, this, listView.model) }
    private val adapter = SsgBabyMyBabyAdapter(displayMall)

    override fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup): View? =
        context?.let { context ->
            GlobalTitleBarView(context).apply {
                setTitle(getString(R.string.ssgbaby_my_baby_title))
                bridgeCallback = this@SsgBabyMyBabyFragment
                // Only the BACK key is handled, so any other title bar button does nothing here.
                addCallback(object : TitleBarCallback {
                    override fun onClickButton(key: String, btn: Any?) {
                        if (TextUtils.equals(key, "BACK")) {
                            FragmentUtils.back(activity)
                        }
                    }
                })
            }
        }

    override fun getAdapter(): RecyclerAdapter {
        // The callback is set again on every call, and the same adapter instance is returned each
        // time.
        adapter.bridgeCallback = this
        return adapter
    }

    override fun getPresenter(): ListPresenter<*> = presenterInstance

    override fun createStickyAdapter(stickyType: Int): ListPage<*> = SsgBabyMyBabyStickyAdapter(this, displayMall)

    override fun createStickyRecyclerView(stickyType: Int): CenterScrollableRecyclerView {
        val swipeTabView = CommonSwipeTabLayout(activity)
        swipeTabView.setBgColor(Color.WHITE)
        swipeTabView.addItemDecoration(TabItemDecoration(15, 6))
        // The 8dp top and 5dp bottom padding are converted to pixels for the tab view's screen
        // density.
        swipeTabView.setPadding(
            0, DisplayUtils.dpToPx(swipeTabView.context, 8),
            0, DisplayUtils.dpToPx(swipeTabView.context, 5))
        return swipeTabView
    }

    @EventTag(eventTag = "SSGBABY_MY_KID_SETTING")
    fun onReload() {
        resetStickyView(activity)
        this.presenterInstance.refreshData()
    }

    override fun onStart() {
        super.onStart()
        // This is paired with the unRegister in onStop, so the SSGBABY_MY_KID_SETTING handler can
        // be reached through the bus only while the fragment is started.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, SsgBabyMyBabyFragment::class.java))
    }

    override fun onStop() {
        super.onStop()
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, SsgBabyMyBabyFragment::class.java))
    }

    override fun onTabSelected(tab: View?, position: Int, tabItem: TabItem?) {
        super.onTabSelected(tab, position, tabItem)
        // Moves the list to data position 11 before the presenter loads the items for the chosen
        // tab.
        scrollToDataPosition(11)
        this.presenterInstance.loadDataSelectTab(position)
        ReactingLogger.sendReacting("유아동_마이베이비","아이맞춤상품","탭_클릭")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lambdas read presenterInstance when they fire, so the first one to fire builds the
        // lazy presenter if nothing has built it yet.
        listView.supportPullToRefresh { this.presenterInstance.refreshData() }
        listView.supportAutoMoreData { this.presenterInstance.moreDataWithoutReacting() }
    }

    override fun postLoadData() {
        this.presenterInstance.loadData()
    }

    override fun refreshAfterLogin() {

    }

    /**
     * This is a plain getter over the lazy delegate, and reading it builds the presenter on first
     * use.
     */
    private val presenterInstance: SsgBabyMyBabyPresenter
        get() = presenter
}
