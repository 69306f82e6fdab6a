/*
 * Shows a theme list backed by a TripThemePresenter and routes its "more" clicks through a
 * Handler. onItemMoreClick stores the item and page in MoreDataHandler and posts message 1. When
 * that message runs, the handler calls presenter.onItemMore only if the fragment still has an
 * activity, is added, is not being removed and has a presenter. onClick skips the handler: it
 * resets the corner's page to "0" and calls onItemMore with position -1. The handler is created in
 * onAttach, so any more click before attach is ignored.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.malltemplate.trip.presenter.TripThemePresenter;

import unnamed.ClickGuard;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.ThemeAdapter;
import unnamed.ThemeClickListener;
import unnamed.PageHolder;
import unnamed.ThemeMoreListener;
import unnamed.WheelClickListener;
import unnamed.ThemeView;

/**
 * 여행 > 여행메인 > 테마명소
 */
public class TripThemeFragment extends AbstractMallBottomListFragment implements ThemeView, ThemeMoreListener, ThemeClickListener, WheelClickListener {

	public TripThemePresenter presenter;
	public ThemeAdapter adapter;
	/**
	 * Built in onAttach, which runs on the main thread, so its messages are handled there.
	 */
	public MoreDataHandler moreHandler;

	/**
	 * Lets the inner handler read the presenter of a given fragment.
	 */
	public static TripThemePresenter presenterOf(TripThemeFragment fragment) {
		return fragment.presenter;
	}

	/**
	 * If no adapter exists yet, only the presenter refreshes.
	 */
	private void refreshAll() {
		if (adapter != null) {
			adapter.refresh();
		}
		presenter.refreshData();
	}

	private void loadMoreData() {
		presenter.moreDataWithoutReacting();
	}

	@Nullable
	@Override
	public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public RecyclerAdapter getAdapter() {
		adapter = new ThemeAdapter(getDisplayMall(), this, this);
		return adapter;
	}

	@Override
	public ListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		moreHandler = new MoreDataHandler();
	}

	@Override
	public void onClick(AreaCornrList data, String... options) {
		// The presenter adds one to the page before requesting, so a reset to "0" asks for page 1.
		// Position -1 makes it rebuild the whole corner block.
		data.setPage("0");
		presenter.onItemMore(data, -1);
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = recyclerController.inflateRecycler(inflater, container);
		presenter = new TripThemePresenter(this, recyclerController.getModel(), this);
		return view;
	}

	@Override
	public void onItemMoreClick(PageHolder item, int pos, int cornrSetPage) {
		// Does nothing until the presenter and the handler both exist.
		if(item != null && presenter != null && moreHandler != null) {
			if (ClickGuard.checkDoubleClick()) {
				return;
			}
			// item must be an AreaCornrList, or the cast throws. cornrSetPage becomes the list
			// position the presenter replaces.
			moreHandler.setMoreData((AreaCornrList)item, cornrSetPage);
			moreHandler.sendEmptyMessage(1);
		}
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

	/**
	 * 더보기 요청을 메시지로 받아, 화면이 아직 붙어 있을 때만 presenter 에 전달한다.
	 */
	public class MoreDataHandler extends Handler {

		/**
		 * Holds one pending pair only: another setMoreData call before the message runs replaces
		 * it.
		 */
		public AreaCornrList moreItem;
		public int moreIndex;

		public void setMoreData(AreaCornrList data, int index) {
			moreItem = data;
			moreIndex = index;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The message may run after the fragment has left its activity, so each attachment
			// state is checked before the presenter is used.
			if (TripThemeFragment.this.getActivity() == null) return;
			if (TripThemeFragment.this.isAdded() && !TripThemeFragment.this.isRemoving()) {
				if (TripThemeFragment.presenterOf(TripThemeFragment.this) != null && msg.what == 1) {
					TripThemeFragment.presenterOf(TripThemeFragment.this).onItemMore(moreItem, moreIndex);
				}
			}
		}

	}
}
