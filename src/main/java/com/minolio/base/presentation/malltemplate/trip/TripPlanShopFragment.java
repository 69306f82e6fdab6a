/*
 * Shows an endless-scroll list with a sticky tab bar and passes all data work to a
 * TripPlanShopPresenter. The presenter is built in onCreateContentView, after the base class has
 * built the content, from the recycler controller's model. Any call to refreshList, loadMoreList,
 * loadData or onTabSelected before that point would find a null presenter. Pull-to-refresh and
 * automatic paging are wired in onViewCreated. Picking a tab scrolls the list, reloads data for
 * that tab index and sends an analytics event.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripPlanShopPresenter;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsTracker;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;
import unnamed.TripPlanShopAdapter;
import unnamed.TripPlanShopView;

/**
 * 여행 > 여행플랜샵 > 여행플랜샵
 */
public class TripPlanShopFragment extends AbstractMallBottomEndlessListFragment implements TripPlanShopView {

	/**
	 * Stays null until onCreateContentView runs.
	 */
	public TripPlanShopPresenter presenter;

	private void refreshList() {
		presenter.refreshData();
	}

	private void loadMoreList() {
		// Unlike refresh, paging passes a fixed tag string to moreData.
		presenter.moreData("\ubca0\uc2a4\ud2b8|\uc0c1\ud488_\ubaa9\ub85d|");
	}

	@Override
	public RecyclerAdapter getAdapter() {
		// Each call builds a new adapter for the current display mall.
		return new TripPlanShopAdapter(getDisplayMall());
	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateContentView(inflater, container, savedInstanceState);
		// The fragment is passed twice, as the view and as the third argument, and
		// isUniversalMode() is always true here.
		presenter = new TripPlanShopPresenter(this, recyclerController.getModel(), this, isUniversalMode());
		return view;
	}

	@Override
	public boolean isUniversalMode() {
		return true;
	}

	@Override
	public void onTabSelected(View view, int index, TabItem tabItem) {
		super.onTabSelected(view, index, tabItem);
		// The base handling runs first, then the scroll, then the reload for the chosen index.
		scrollToItem(11);
		presenter.loadDataSelectTab(index);
		// The tab item must be a DispCtgList, or the cast throws ClassCastException.
		AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList)tabItem).getReactingDepth1(), tabItem.getTabItemId(), tabItem.getTabItemNm());
	}

	@Override
	public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerController.supportPullToRefresh(this::refreshList);
		recyclerController.supportAutoMoreData(this::loadMoreList);
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Override
	public ListPage createStickyAdapter(int pageType) {
		// pageType is ignored, so every page type gets the same tab factory.
		return new ListTabFactory(false, this, getDisplayMall());
	}

	@Override
	public CenterScrollableRecyclerView createStickyTabView(int pageType) {
		CommonSwipeTabLayout stickTabView = new CommonSwipeTabLayout(getActivity());
		// The sticky tab bar is put in text mode 0 before it is returned.
		stickTabView.setToTextMode(0);
		return stickTabView;
	}
}
