/*
 * Shows a plan-shop list whose header is a single-spinner category filter. Both loadData and
 * refreshView ask the presenter for header categories. The presenter returns them through
 * setHeaderData, which attaches the filter once. Choosing a filter item stores the category id,
 * clears the list and loads it again.
 */
package com.minolio.base.presentation.malltemplate.small;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.common.filter.view.FilterLayout;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.small.presenter.SmallPlanShopPresenter;

import java.util.ArrayList;

import unnamed.DefaultListDelegate;
import unnamed.FilterCallbacks;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.SmallPlanShopAdapter;
import unnamed.SmallPlanShopPresenterContract;
import unnamed.TabItem;
import unnamed.SmallPlanShopViewContract;

/**
 * 전시몰 기획전 Fragment
 */
public class SmallPlanShopFragment extends AbstractMallBottomListFragment implements SmallPlanShopViewContract {
	private SmallPlanShopPresenterContract presenter;
	private FilterLayout filterLayout;

	@Override
	public RecyclerAdapter getAdapter() {
		return new SmallPlanShopAdapter(getDisplayMall());
	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Nullable
	@Override
	public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The recycler is inflated in universal mode, which isUniversalMode always reports as
		// true.
		View view = recyclerController.inflateRecycler(inflater, container, isUniversalMode());
		FilterLayout.FilterBuilder builder = new FilterLayout.FilterBuilder(getActivity());
		builder.useSingleSpinner(true);
		builder.setReactingDepth1("기획전|네비게이션|");
		// filterListener is a field initializer, so it is already set when the builder receives
		// it.
		builder.setFilterListener(filterListener);
		filterLayout = builder.create();
		presenter = new SmallPlanShopPresenter(this, recyclerController.getModel(), this, isUniversalMode());
		return view;
	}

	@Override
	public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
		// No header comes from this hook. The filter layout is added later in setHeaderData.
		return null;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
			@Override
			public void refresh() {
				presenter.refreshData();
			}
		});

		recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
			@Override
			public void onAutoLoadMore() {
				presenter.moreData("기획전|기획전_목록|");
			}
		});
	}

	@Override
	public void loadData() {
		presenter.loadHeaderCategory();
	}

	@Override
	public void refreshView() {
		presenter.loadHeaderCategory();
	}

	@Override
	public void setHeaderData(ArrayList<DispCtgList> tabList) {
		// The filter is attached only when no header exists, so category lists arriving after the
		// first one, such as after a refresh, are not applied.
		if (!recyclerController.isHeader()) {
			filterLayout.setFilterCategoryList(tabList);
			recyclerController.addHeaderView(filterLayout);
		}
	}

	protected FilterCallbacks.ItemListener filterListener = new FilterCallbacks.ItemListener() {
		@Override
		public void onFilterItemSelected(int index, TabItem item) {
			// The id is stored first, then the list is cleared and loaded again for that category.
			presenter.setSelectedCtgId(item.getTabItemId());
			presenter.clearData();
			presenter.loadData();
		}
	};

	@Override
	public boolean isUniversalMode() {
		return true;
	}
}
