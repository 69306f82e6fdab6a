/*
 * Shows a list with no header and passes loading to a TripPopularPresenter. getAdapter keeps the
 * adapter it builds in a field, so refreshAll can reset that adapter before asking the presenter
 * to refresh. onCreateContentView inflates the recycler itself instead of calling the base method,
 * then builds the presenter on the controller's model. Tab clicks reload by tab number. Corner
 * clicks are filtered through ClickGuard and forwarded with their first two options.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripPopularPresenter;

import unnamed.ClickGuard;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.TripTabClickListener;
import unnamed.TripPopularAdapter;
import unnamed.WheelClickListener;
import unnamed.TripPopularView;

/**
 * 여행 > 여행메인 > 탭 > 밀리언 셀러
 */
public class TripPopularFragment extends AbstractMallBottomListFragment implements TripPopularView, TripTabClickListener, WheelClickListener {

	public TripPopularPresenter presenter;
	/**
	 * Set only by getAdapter, so it is null until the list asks for its adapter.
	 */
	public TripPopularAdapter adapter;

	private void refreshAll() {
		// If no adapter has been built yet, only the presenter refreshes.
		if (adapter != null) {
			adapter.refresh();
		}
		presenter.refreshData();
	}

	private void loadMoreData() {
		presenter.moreDataWithoutReacting();
	}

	@Override
	public RecyclerAdapter getAdapter() {
		adapter = new TripPopularAdapter(getDisplayMall(), this, this);
		return adapter;
	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onClick(AreaCornrList data, String... options) {
		// A click that ClickGuard reports as a double click is dropped.
		if (ClickGuard.checkDoubleClick()) {
			return;
		}
		// options must hold at least two entries, or this throws ArrayIndexOutOfBoundsException.
		presenter.loadDataByCategory(data, options[0], options[1]);
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base onCreateContentView is not called, so this recycler is the whole content view.
		View view = recyclerController.inflateRecycler(inflater, container);
		presenter = new TripPopularPresenter(this, recyclerController.getModel(), this);
		return view;
	}

	@Override
	public void onTabClick(String tabNo) {
		presenter.loadData(tabNo);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerController.supportPullToRefresh(this::refreshAll);
		recyclerController.supportAutoMoreData(this::loadMoreData);
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Nullable
	@Override
	public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
		// Returning null gives the list no header view.
		return null;
	}
}
