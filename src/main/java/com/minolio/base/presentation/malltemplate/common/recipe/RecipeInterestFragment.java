/*
 * Lists the user's interest recipes through recyclerController, inherited from the base list
 * fragment, and adds pull-to-refresh and automatic loading of more items. onCreateContentView
 * inflates the list and builds the presenter over the controller's model. The refresh and
 * load-more listeners registered in onActivityCreated call that presenter, so they rely on the
 * view being created first. Item clicks open the recipe search layer or the login screen.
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
import com.minolio.base.presentation.malltemplate.common.recipe.presenter.RecipeInterestPresenter;

import unnamed.RecyclerAdapter;
import unnamed.AnalyticsLogger;
import unnamed.ClickableFragment;
import unnamed.DefaultListDelegate;
import unnamed.OutletStoreView;
import unnamed.VideoPresenter;
import unnamed.ListPresenter;
import unnamed.FragmentStack;
import unnamed.VideoAdapter;
import unnamed.InterestAdapter;
import unnamed.Logger;
import unnamed.MallManager;

/**
 * 레시피 관심 레시피 화면
 */
public class RecipeInterestFragment extends AbstractMallBottomListFragment implements OutletStoreView, ClickableFragment {

	/**
	 * Tags compared in onClickView; the adapter passes them along with each click.
	 */
	public static final int VIEW_TAG_SEARCH = 100;
	public static final int VIEW_TAG_GOTO_LOGIN_PAGE = 1;

	/**
	 * Holds the RecipeInterestPresenter built in onCreateContentView, and is null before then.
	 */
	public VideoPresenter presenter;

	/** Set once the fragment has been attached to its activity. */
	public boolean attached;

	@Override
	public RecyclerAdapter getAdapter() {

		// An InterestAdapter is built for the display mall, and this fragment receives its item
		// clicks.
		VideoAdapter adapter = new InterestAdapter(getDisplayMall());
		adapter.setClickViewListener(this);
		return adapter;

	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Registered after super.onActivityCreated, when the content view and presenter already
		// exist.
		recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
			@Override public void refresh() { presenter.refreshData(); }
		});

		recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
			@Override
			public void onAutoLoadMore() {
				// The analytics label prefix is passed to the presenter along with the request for
				// more data.
				presenter.moreData("오늘은e-요리_메인|최근본_레시피|");
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		attached = true;
	}

	@Override
	public void onClickView(int viewId, int position, Object data, Object obj) {

		// Every click tag is logged before dispatch, and tags without a case are ignored.
		Logger.d("DEVLOG : viewTag = " + viewId);
		switch (viewId) {
		case VIEW_TAG_SEARCH:	// 검색버튼 클릭
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|검색");
			FragmentStack.addLayerScreen(getActivity(), RecipeSearchFragment.newInstance(getDisplayMall()));
			break;
		
		case VIEW_TAG_GOTO_LOGIN_PAGE:	// 로그인 버튼 클릭

			FragmentStack.showLoginScreen(getActivity());
			break;
		}

	}

	@Nullable
	@Override
	public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = recyclerController.inflateRecycler(inflater, container);
		presenter = new RecipeInterestPresenter(this, this, recyclerController.getModel());

		return view;
	}

	/**
	 * An empty method with no body and no callers in this class.
	 */
	public void setupViewPager() {
	}

	@Override
	public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
		// Returns null, so this list gets no header view.
		return null;
	}
}
