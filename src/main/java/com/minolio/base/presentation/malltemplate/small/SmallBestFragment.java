/*
 * Shows a best-items list with a sticky text-mode swipe tab, an optional image-banner header and a
 * department-only toggle. All loading is delegated to the presenter that onCreateContentView
 * creates from the recycler model. Tab selection, refresh, load-more and the toggle forward to
 * that presenter, and the presenter calls back through the view contract. For example,
 * updateHeaderView adds, refreshes or removes the banner header.
 */
package com.minolio.base.presentation.malltemplate.small;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.CornrCmptTgtList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.base.presentation.common.banner.ImageBannerListLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.small.layout.SmallBestFilterLayout;
import com.minolio.base.presentation.malltemplate.small.presenter.SmallBestPresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.MallManager;
import unnamed.RecyclerAdapter;
import unnamed.SmallBestAdapter;
import unnamed.SmallBestPresenterContract;
import unnamed.SmallBestViewContract;
import unnamed.TabItem;

/**
 * 전시몰 베스트 Fragment
 */
public class SmallBestFragment extends AbstractMallBottomEndlessListFragment implements SmallBestViewContract, SmallBestFilterLayout.DeptItemShowListener {
	private ImageBannerListLayout headerLayout;
	private SmallBestPresenterContract presenter;

	@Override
	public RecyclerAdapter getAdapter() {
		// A new adapter instance is returned on each call.
		return new SmallBestAdapter(getDisplayMall(), this);
	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These listeners call the presenter field, which onCreateContentView assigns.
		recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
			@Override
			public void refresh() {
				presenter.refreshData();
			}
		});

		recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
			@Override
			public void onAutoLoadMore() {
				presenter.moreData("베스트|상품_목록|");
			}
		});
	}

	@Nullable
	@Override
	public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateContentView(inflater, container, savedInstanceState);

		presenter = new SmallBestPresenter(this, recyclerController.getModel(), this);
		return view;
	}

	@Override
	public ListPage createStickyAdapter(int mode) {
		// The mode argument is ignored here and in createStickyTabView, so every mode gets the
		// same tab factory and text-mode layout.
		return new ListTabFactory(false, this, getDisplayMall());
	}

	@Override
	public CenterScrollableRecyclerView createStickyTabView(int mode) {
		CommonSwipeTabLayout swipeLayout = new CommonSwipeTabLayout(getActivity());
		swipeLayout.setToTextMode();
		return swipeLayout;
	}

	@Override
	public void onShowOnlyDeptItem(boolean beShowOlnyDeptItem) {
		/* beeshow true : 선택 / false 해제 */
		if(beShowOlnyDeptItem) {
			// A different analytics label is sent for selecting and for clearing the toggle before
			// the flag is passed to the presenter.
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "베스트100|네비게이션|백화점상품만_선택");
		}else{
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "베스트100|네비게이션|백화점상품만_해제");
		}
		presenter.setDeptItemYn(beShowOlnyDeptItem);
	}

	@Override
	public void onTabSelected(View view, int curIndex, TabItem lastItem) {
		super.onTabSelected(view, curIndex, lastItem);
		scrollToItem(11);
		/* 1.하위카테고리 설정 */
		presenter.loadDataSelectTab(curIndex);
		// This assumes every tab item is a DispCtgList, because the cast throws otherwise.
		AnalyticsTracker.sendCategoryClickInFilter(((DispCtgList) lastItem).getReactingDepth1(), lastItem.getTabItemId(), lastItem.getTabItemNm());
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Override
	public void updateHeaderView(ArrayList<CornrCmptTgtList> tipsList, String reactingDepth1) {
		// A null or empty tips list removes any existing header.
		if (tipsList != null && tipsList.size() > 0) {
			// The header is built only once. Its height comes from the first banner at creation
			// and is not recalculated on later calls, which only reset the data.
			if (headerLayout == null) {
				headerLayout = new ImageBannerListLayout(getContext());
				headerLayout.setReactingDepth1(reactingDepth1);
				BannerList bannerList = tipsList.get(0);
				int heightSize = headerLayout.calculateBannerHeight(bannerList);
				ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightSize);
				headerLayout.setLayoutParams(param);
				recyclerController.addHeaderView(headerLayout);
			}
			headerLayout.setData(tipsList, reactingDepth1);
		} else {
			if (headerLayout != null) {
				recyclerController.removeHeaderView();
				// Nulling the field lets the next non-empty list build a fresh header.
				headerLayout = null;
			}
		}
	}
}
