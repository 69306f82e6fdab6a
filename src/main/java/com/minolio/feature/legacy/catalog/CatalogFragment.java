/*
 * Concrete catalog list page. Its presenter is created inside onCreateContentView from the list
 * view's model. Pull-to-refresh and automatic load-more are routed to the presenter's refreshData
 * and moreData. A swipe tab header is built lazily on the first non-null tab data. Selecting a tab
 * sends a reacting log, centers the tab and passes its id to the presenter. There is no overlay,
 * so content uses the base class's plain or LinearLayout-wrapping path.
 */
package com.minolio.feature.legacy.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talmetec.reacting.dao.UnitTextInfo;
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment;
import com.minolio.feature.legacy.catalog.presenter.CatalogPresenter;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.tool.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;

import unnamed.BottomListViewImpl;
import unnamed.CatalogAdapter;
import unnamed.CatalogPresenterApi;
import unnamed.CatalogView;
import unnamed.LazyLoadable;
import unnamed.ListPresenter;
import unnamed.MallAdapter;
import unnamed.MallType;
import unnamed.ReactingBuilder;
import unnamed.ReactingLogger;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.ListTabFactory;
import unnamed.ScrollAnimCallback;
import unnamed.TabItem;

public class CatalogFragment extends AbstractMallBottomListFragment implements CatalogView, LazyLoadable, GiftListener, ScrollAnimCallback {

	public CommonSwipeTabLayout mTabLayout;
	public CatalogPresenterApi mPresenter;

	@Override
	public void loadData() {
		// Relies on mPresenter, which is only set once onCreateContentView has run.
		mPresenter.loadData();
	}

	/**
	 * The listeners below read the field through this accessor at call time, so they always use
	 * the presenter currently assigned.
	 */
	public static CatalogPresenterApi presenterOf(CatalogFragment catalogFragment) {
		return catalogFragment.mPresenter;
	}

	@Override
	public View createOverlayView(LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
		return null;
	}

	@Override
	public MallAdapter getAdapter() {
		// Builds a fresh CatalogAdapter on every call; nothing here caches it.
		return new CatalogAdapter(getDisplayMall());
	}

	@Override
	public ListPresenter getPresenter() {
		return mPresenter;
	}

	@Override
	public boolean isUniversalMode() {
		return false;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Super runs first, so the scroll callback and presenter attachment are in place before
		// the refresh and load-more listeners are added.
		super.onActivityCreated(savedInstanceState);

		mListView.supportPullToRefresh(new PullToRefreshView.OnRefreshListener()
		{
			@Override
			public void refresh() {
				presenterOf(CatalogFragment.this).refreshData();
			}
		});

		mListView.supportAutoMoreData(new BottomListViewImpl.AutoLoadMoreListener() {
			@Override
			public void onAutoLoadMore() {
				presenterOf(CatalogFragment.this).moreData();
			}
		});

		// Hands the recycler to the parent container when the parent is a
		// GnbAppBarContainerFragment.
		updateRecyclerView();
	}

	@Nullable
	@Override
	public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
									@Nullable Bundle savedInstanceState) {
		// The recycler is inflated first, and the presenter is then built with this fragment and
		// the list view's model.
		View convertView = mListView.inflateRecycler(inflater, container, isUniversalMode());
		mPresenter = new CatalogPresenter(this, mListView.getModel(), this);
		return convertView;
	}

	@Override
	public void onScrollAnimFinished() {
		mPresenter.refreshData();
	}

	@Override
	public void onTabSelected(View view, int position, TabItem tabItemInfo) {
		// Logs the tab selection, attaching the tab's display name as a text unit.
		ReactingLogger.sendReacting("t00014", ReactingBuilder.createBuilder(this, "00164_000000682", MallType.SPCSHOP, null).get(), new UnitTextInfo("text", tabItemInfo.getTabItemNm()));
		mTabLayout.smoothScrollToCenter(view);
		mPresenter.setSelectedTabItemId(tabItemInfo.getTabItemId());
	}

	public void updateRecyclerView() {
		Fragment parent = getParentFragment();
		// Any other parent type, or no parent at all, leaves the call with no effect.
		if (parent != null && parent instanceof GnbAppBarContainerFragment) {
			((GnbAppBarContainerFragment)parent).updateTargetRecyclerView(getRecyclerView());
		}
	}

	@Override
	public void updateTabHeaderView(ArrayList<ListItem> items) {
		// Null leaves the existing header untouched. An empty list is still passed on to setItems.
		if (items == null) {
			return;
		}

		// The tab layout is created and added as a list header only once. Later calls only replace
		// its items, and this fragment is registered to receive tab clicks in onTabSelected.
		if (mTabLayout == null) {
			mTabLayout = new CommonSwipeTabLayout(getActivity());
			mTabLayout.setToTextMode();
			mTabLayout.setCenterScrollableTabClickListener(this);
			mTabLayout.setAdapter(new ListTabFactory(false, this, getDisplayMall()));
			mListView.addHeaderView(mTabLayout);
		}

		mTabLayout.setItems(items);
	}
}
