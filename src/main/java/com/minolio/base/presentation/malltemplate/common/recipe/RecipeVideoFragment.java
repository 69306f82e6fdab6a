/*
 * Recipe video list tab whose recycler comes from recyclerController and whose paging is driven by
 * RecipeVideoPresenter. The presenter is built in onCreateContentView, then onActivityCreated
 * wires pull-to-refresh to refreshData and reaching the list end to moreData. Taps from the video
 * adapter arrive in onClickView, where the search tag logs an analytics event and opens
 * RecipeSearchFragment as a layer over the current screen.
 */
package com.minolio.base.presentation.malltemplate.common.recipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.recipe.presenter.RecipeVideoPresenter;

import unnamed.RecyclerAdapter;
import unnamed.AnalyticsLogger;
import unnamed.ClickableFragment;
import unnamed.DefaultListDelegate;
import unnamed.OutletStoreView;
import unnamed.VideoPresenter;
import unnamed.ListPresenter;
import unnamed.FragmentUtils;
import unnamed.VideoAdapter;
import unnamed.Logger;
import unnamed.MallManager;

public class RecipeVideoFragment extends AbstractMallBottomListFragment implements OutletStoreView, ClickableFragment {

	/**
	 * Tag for the search tap, matched in onClickView.
	 */
	public static final int VIEW_TAG_SEARCH = 100;

	public VideoPresenter presenter;

	/** Set once the fragment has been attached to its activity. */
	public boolean isAttached;

	@Override
	public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = recyclerController.inflateRecycler(inflater, container);
		// Built here, before onActivityCreated registers the refresh and load-more listeners that
		// call it.
		presenter = new RecipeVideoPresenter(this, this, recyclerController.getModel());
		return v;
	}

	@Override
	public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
		return null;
	}

	public void onRefreshRequested() {

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		isAttached = true;
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Pulling down asks the presenter to reload the list.
		recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
			@Override
			public void refresh() {
				presenter.refreshData();
			}
		});
		// When the list scrolls near its end, the presenter loads the next page.
		recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
			@Override
			public void onAutoLoadMore() {
				presenter.moreData("오늘은e-요리_메인|동영상|");
			}
		});
	}

	@Override
	public RecyclerAdapter getAdapter() {
		// Each call returns a new adapter with this fragment as its click listener.
		VideoAdapter adapter = new VideoAdapter(getDisplayMall());
		adapter.setClickViewListener(this);
		return adapter;
	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onClickView(int viewTag, int position, Object data, Object view) {
		Logger.d("JDOE : viewTag = " + viewTag);
		switch (viewTag) {
			case VIEW_TAG_SEARCH:
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|검색");
				// The search layer gets this fragment's display mall in its arguments.
				FragmentUtils.addLayerScreen(getActivity(), RecipeSearchFragment.newInstance(getDisplayMall()));
				break;
			default:
		}
	}
}
