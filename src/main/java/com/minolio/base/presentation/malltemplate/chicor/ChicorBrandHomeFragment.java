/*
 * Brand home screen on the endless-list base fragment, with sticky brand tabs kept in step with
 * the list. Tapping a tab scrolls the list to that brand's row and centers the tab in both strips;
 * scrolling the list does the reverse through scrollListener2, selecting the tab whose brand row
 * reaches the strip's bottom. The fragment stays on the EventBus from content-view creation until
 * onDestroy and refreshes on login. Category and search taps go to the presenter or open the brand
 * layer screen, each also sending an analytics event.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorBrandHomePresenter;

import unnamed.RecyclerAdapter;
import unnamed.BrandHomeListener;
import unnamed.StickyListPage;
import unnamed.AnalyticsLogger;
import unnamed.AnalyticsTracker;
import unnamed.ListItem;
import unnamed.ListPage;
import unnamed.LayoutManagerHelper;
import unnamed.TabItem;
import unnamed.ListPresenter;
import unnamed.GiftListener;
import unnamed.EventBus;
import kr.co.minolio.R;
import unnamed.FragmentUtils;
import unnamed.BrandBridge;
import unnamed.BrandAdapter;
import unnamed.MallManager;
import unnamed.EventTag;
import unnamed.ChicorBrandHomeView;

public class ChicorBrandHomeFragment extends AbstractMallBottomEndlessListFragment implements ChicorBrandHomeView, BrandHomeListener, BrandBridge {

	public ChicorBrandHomePresenter presenter;
	/**
	 * Kept so pull-to-refresh can reset it; set only when getAdapter runs.
	 */
	public BrandAdapter adapter;

	@Override public RecyclerAdapter getAdapter() {
		adapter = new BrandAdapter(getContext(), getDisplayMall(), this);
		adapter.setBridgeCallback(this);
		return adapter;
	}

	@Override public ListPresenter getPresenter() {
		return presenter;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
	}

	/**
	 * Registration comes before the super call; onDestroy undoes it, swallowing any exception so
	 * destruction still continues.
	 */
	@Nullable @Override public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		EventBus.get().register(this);
		View v = super.onCreateContentView(inflater, container, savedInstanceState);
		presenter = new ChicorBrandHomePresenter(this, recyclerController.getModel(), this);

		recyclerController.addOnScrollListener(scrollListener2);

		return v;
	}

	@Override public void onDestroy() {
		try {
			EventBus.get().unRegister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// adapter.init runs before refreshData so the reload starts from a reset adapter; the null
		// check covers a refresh before getAdapter has run.
		recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
			@Override public void refresh() {
				if (adapter != null) {
					adapter.init();
				}
				presenter.refreshData();
			}
		});

		recyclerController.supportViewType();
	}

	/**
	 * The sticky page reports taps to tabSelectListener rather than to this fragment's
	 * onTabSelected.
	 */
	@Nullable @Override public ListPage createStickyAdapter(int displayMallType) {
		return new StickyListPage(tabSelectListener, getDisplayMall(), true);
	}

	@Nullable @Override public CenterScrollableRecyclerView createStickyTabView(int displayMallType) {
		CommonSwipeTabLayout tab = new CommonSwipeTabLayout(getActivity());
		tab.setBgColor(getResources().getColor(R.color.black));
		tab.setToBlackTextMode(0);
		return tab;
	}

	/**
	 * Scrolls to the brand row after data area 11's position: with the area at 5 and tab position
	 * 2 the target is 5 + 2 + 1 = 8, offset by the tab height so the row sits below the sticky
	 * strip. Only BrandUnit tabs are logged.
	 */
	public GiftListener tabSelectListener = new GiftListener() {
		@Override
		public void onTabSelected(View v, int position, TabItem item) {
			if (item instanceof BrandUnit) {
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "브랜드|카테고리_브랜드_목록|브랜드_선택|" + item.getTabItemNm(), item.getTabItemId());
			}
			final CommonSwipeTabLayout stickyAboveTabLayout = (CommonSwipeTabLayout) getStickyAboveView();
			final CommonSwipeTabLayout stickyAdapterTabLayout = (CommonSwipeTabLayout) getStickyAdapterView();
			int itemPosition = recyclerController.getModel().getItemPositionAtDataArea(11);
			final int plusHeight = (int) getResources().getDimension(R.dimen.chicor_brand_home_tab_height);
			final int scrollTo = position;

			// The scroll and both tab updates are posted, so they run after the current tap
			// handling finishes rather than inside it.
			Handler mHandler = new Handler();
			mHandler.post(new Runnable() {
				@Override public void run() {
					recyclerController.scrollToPositionWithOffset(itemPosition + (scrollTo + 1), plusHeight);
				}
			});
			stickyAboveTabLayout.post(new Runnable() {
				@Override public void run() {
					stickyAboveTabLayout.setSelectedItemById(item.getTabItemId());
					stickyAboveTabLayout.smoothScrollToCenter(stickyAboveTabLayout.getSelectedPosition());
				}
			});
			stickyAdapterTabLayout.post(new Runnable() {
				@Override public void run() {
					stickyAdapterTabLayout.setSelectedItemById(item.getTabItemId());
					stickyAdapterTabLayout.smoothScrollToCenter(stickyAdapterTabLayout.getSelectedPosition());
				}
			});
		}

	};

	/**
	 * Refreshes the list when the EventBus delivers the login-completed tag.
	 */
	@Override @EventTag(eventTag = "LOGIN_COMPLETED") public void receiveLoginFinish() {
		presenter.refreshData();
	}

	/**
	 * Only passes through to the base class; brand tab taps go to tabSelectListener instead.
	 */
	@Override
	public void onTabSelected(View v, int position, TabItem tiObj) {
		super.onTabSelected(v, position, tiObj);
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Override
	public void onBrandCtgClick(DispCtgList dcObj) {
		presenter.loadCtgBrandBestData(dcObj);
		AnalyticsTracker.sendCategoryClickInFilter(dcObj.getReactingDepth1(), dcObj.getTabItemId(), dcObj.getTabItemNm());
	}

	@Override public void onBrandSearch(DispCtgList dcObj) {
		// Opens the brand layer for the current mall as a new screen on
		// SsgApplication.sActivityContext.
		FragmentUtils.addScreen(SsgApplication.sActivityContext, ChicorBrandLayerFragment.newInstance(getDisplayMall()));
		AnalyticsTracker.sendCategoryClickInFilter(dcObj.getReactingDepth1(), dcObj.getTabItemId(), dcObj.getTabItemNm());
	}

	// 스크롤 위치의 브랜드 항목에 맞춰 sticky 탭의 선택 상태를 동기화
	public RecyclerView.OnScrollListener scrollListener2 = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// targetCursor picks which visible child to test: down-scrolls check the child after
			// it, up-scrolls the child before it, or child 0.
			int targetCursor = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView) - LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
			if (dy >= 0) {
				if (targetCursor + 1 < 1) {
					return;
				}
				// Returns when that child index is not on screen.
				if (recyclerView.getChildCount() <= targetCursor + 1) {
					return;
				}
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt((targetCursor + 1)));
				ListItem item = recyclerController.getModel().getItemAtDataArea(holder.getAdapterPosition());
				// View type 22 rows hold a BrandUnit, which the cast below relies on.
				if (item.getViewType() == 22) {
					final CommonSwipeTabLayout stickyAboveTab = (CommonSwipeTabLayout) getStickyAboveView();
					final CommonSwipeTabLayout stickyAdapterTab = (CommonSwipeTabLayout) getStickyAdapterView();
					TabItem selectedTab = stickyAdapterTab.getSelectedItem();
					BrandUnit dispCtgItem = (BrandUnit) item.getItem();
					if (selectedTab != null && dispCtgItem != null) {
						// Tabs change only when the row's brand differs from the current
						// selection, so repeat scroll events do not restart the smooth scroll.
						if (!selectedTab.getTabItemId().equals(dispCtgItem.getTabItemId())) {
							// Scrolling down, a row whose top just touches the strip's bottom
							// already counts; scrolling up needs a real overlap, so the two
							// directions switch at slightly different points.
							if (stickyAdapterTab.getBottom() >= holder.itemView.getTop()) {
								stickyAboveTab.setSelectedItemById(dispCtgItem.getTabItemId());

								stickyAboveTab.smoothScrollToCenter(stickyAboveTab.getSelectedPosition());
								stickyAdapterTab.setSelectedItemById(dispCtgItem.getTabItemId());
								stickyAdapterTab.smoothScrollToCenter(stickyAdapterTab.getSelectedPosition());
							}
						}
					}
				}
			} else {
				// The up-scroll cursor moves one back but never below 0.
				if (targetCursor == 0 ) {
					targetCursor = 0;
				} else {
					targetCursor = targetCursor - 1;
				}
				if (targetCursor < -1) {
					return;
				}
				if (recyclerView.getChildCount() <= targetCursor) {
					return;
				}
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(targetCursor));
				ListItem item = recyclerController.getModel().getItemAtDataArea(holder.getAdapterPosition());
				// Same selection steps as the down branch.
				if (item.getViewType() == 22) {
					final CommonSwipeTabLayout stickyAboveTab = (CommonSwipeTabLayout) getStickyAboveView();
					final CommonSwipeTabLayout stickyAdapterTab = (CommonSwipeTabLayout) getStickyAdapterView();
					TabItem selectedTab = stickyAdapterTab.getSelectedItem();
					BrandUnit dispCtgItem = (BrandUnit) item.getItem();
					if (selectedTab != null && dispCtgItem != null) {
						if (!selectedTab.getTabItemId().equals(dispCtgItem.getTabItemId())) {
							if (stickyAdapterTab.getBottom() > holder.itemView.getTop()) {
								stickyAboveTab.setSelectedItemById(dispCtgItem.getTabItemId());
								stickyAboveTab.smoothScrollToCenter(stickyAboveTab.getSelectedPosition());
								stickyAdapterTab.setSelectedItemById(dispCtgItem.getTabItemId());
								stickyAdapterTab.smoothScrollToCenter(stickyAdapterTab.getSelectedPosition());
							}
						}
					}
				}
			}
		}
	};
}
