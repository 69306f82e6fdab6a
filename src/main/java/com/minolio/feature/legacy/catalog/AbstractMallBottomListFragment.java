/*
 * Base fragment for a list-based tab page. It hands all RecyclerView work to a BottomListViewImpl,
 * which is built in onAttach so it exists before subclasses inflate their content through it. The
 * presenter's attach and detach are tied to view creation and destruction. The final onCreateView
 * combines the subclass's content view and optional overlay. While started, the fragment is
 * registered on the EventBus for density, clip-list, menu-reload and login events. A scroll
 * callback only takes effect if setScrollCallback runs before onActivityCreated.
 */
package com.minolio.feature.legacy.catalog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.feature.mallmain.MallMainFragment;

import unnamed.BottomListView;
import unnamed.BottomListViewImpl;
import unnamed.EventBus;
import unnamed.EventRegistry;
import unnamed.EventTag;
import unnamed.ListPresenter;
import unnamed.ListUpdateListener;
import unnamed.Logger;
import unnamed.MallAdapter;
import unnamed.MallConstants;
import unnamed.MallListView;
import unnamed.PageListener;
import unnamed.RecyclerSpanUtil;
import unnamed.ScrollCallback;
import unnamed.TabPage;

@Deprecated
public abstract class AbstractMallBottomListFragment extends BaseFragment implements MallListView, TabPage, ListUpdateListener, PageListener {

	/**
	 * Assigned in onAttach. Nearly every list operation below delegates to it, so those calls need
	 * the fragment to be attached first.
	 */
	public BottomListView mListView;
	/**
	 * Read only once, in onActivityCreated. A callback set after that point is stored but never
	 * added to the scrollable by this class.
	 */
	public ScrollCallback mScrollCallback;
	/**
	 * Taken from the "menuKey" argument in onCreate, defaulting to an empty string. Here it is
	 * only used in log output.
	 */
	public String mMenuKey;

	@EventTag(eventTag = "DENSITY_CHANGE")
	public void onChangedDensity() {
		Logger.d(MallConstants.LOG, "AbstractMallBottomListFragment |  DENSITY_CHANGE");
	}

	@Override
	public FragmentActivity getFragmentActivity() {
		// Returns the activity held statically by SsgApplication, not the host returned by
		// getActivity().
		return SsgApplication.sActivityContext;
	}

	@Override
	public abstract MallAdapter getAdapter();

	public abstract ListPresenter getPresenter();

	@Override
	public RecyclerView getRecyclerView() {
		return mListView.getRecyclerView();
	}

	@Override
	public void initScrollListener() {
		mListView.initScrollListener();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// The scroll callback is added before the presenter attaches, so it is in place before any
		// presenter-driven list work.
		if (mScrollCallback != null) {
			mListView.getScrollable().addScrollViewCallbacks(mScrollCallback);
		}

		if (getPresenter() != null) {
			// Any exception from onAttachView is only logged, so fragment creation goes on with
			// the presenter possibly unattached.
			try {
				getPresenter().onAttachView();
			} catch (Exception e) {
				Logger.e("presenter View is null.......");
			}
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Created here rather than in onCreateView because subclasses call mListView inside
		// onCreateContentView.
		mListView = new BottomListViewImpl(this, this, getMallType(), this);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Recomputes the recycler's span layout for the new configuration, passing whether the
		// subclass runs in universal mode.
		RecyclerSpanUtil.updateRecyclerSpanItem(getContext(), mListView, isUniversalMode());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMenuKey = getArguments().getString("menuKey", "");
	}

	/**
	 * 컨텐츠 뷰 위에 덮어 그리는 레이아웃, 없으면 null
	 */
	public abstract View createOverlayView(LayoutInflater inflater, @Nullable Bundle savedInstanceState);

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View overlay_view = createOverlayView(inflater, savedInstanceState);

		View contentView = null;
		// With no overlay, LinearLayout content is wrapped in a full-size RelativeLayout, and any
		// other content, including null, is returned unchanged.
		if (overlay_view == null) {
			contentView = onCreateContentView(inflater, container, savedInstanceState);
			if (contentView instanceof LinearLayout) {
				RelativeLayout relativeLayout = new RelativeLayout(getContext());
				relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				relativeLayout.addView(contentView);
				contentView = relativeLayout;
			}
		} else {
			RelativeLayout relativeLayout = new RelativeLayout(getContext());
			relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Content is added before the overlay, so the overlay is drawn on top of it.
			relativeLayout.addView(onCreateContentView(inflater, container, savedInstanceState));
			relativeLayout.addView(overlay_view);
			contentView = relativeLayout;
		}
		return contentView;
	}

	@Nullable
	public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container,
									   Bundle savedInstanceState);

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (getPresenter() != null) {
			// Detaches the presenter after the view hierarchy is torn down, matching the
			// onAttachView call in onActivityCreated.
			getPresenter().onDettachView();
		}
	}

	@Override
	public void onPageTabSelected() {
		Logger.d("DEVUSER : [BOTTOM_LIST] [" + mMenuKey + "] onPageTabSelected() ");
	}

	public void onUpdateFromNav() {}

	@EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
	public void receiveClipList() {
		mListView.notifyAdapter();
	}

	@EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
	public void receiveDeliveryChanged(Object object) {
		Logger.d(MallConstants.LOG, "AbstractGnbAppbarListFragment |  RELOAD_MALL_SWIPE_MENU_DATA");
		ListPresenter presenter = getPresenter();
		if (presenter instanceof BaseListPresenter) {
			BaseListPresenter basePresenter = (BaseListPresenter)presenter;
			if (!basePresenter.isDettachView()) {
				basePresenter.refreshData();
			}
		}
	}

	@EventTag(eventTag = "LOGIN_COMPLETED")
	public void receiveLoginFinish() {
		// Walks every ancestor, not just the direct parent. For example, a MallMainFragment two
		// levels up still causes an early return with no refresh.
		Fragment parent = this.getParentFragment();

		// 부모가 메인인 상태의 인터럽션은 제외 하고, 메인 이외에선 Presenter refreshData 발생
		while (parent != null) {
			if (parent instanceof MallMainFragment) {
				return;
			}
			parent = parent.getParentFragment();
		}

		if (getPresenter() instanceof BaseListPresenter) {
			BaseListPresenter basePresenter = (BaseListPresenter)this.getPresenter();
			if (!basePresenter.isDettachView()) {
				basePresenter.refreshData();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.d(MallConstants.LOG, "AbstractMallBottomListFragment | ON START");
		// Registering in onStart and unregistering in onStop means events posted while the
		// fragment is stopped are not delivered to it.
		EventBus.get().register(this, EventRegistry.getRegistClass(this, AbstractMallBottomListFragment.class));
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger.d(MallConstants.LOG, "AbstractMallBottomListFragment | ON STOP");
		EventBus.get().unRegister(this, EventRegistry.getRegistClass(this, AbstractMallBottomListFragment.class));
	}

	@Override
	public void onTopClick() {
		// Guards the case where the list view has not been built yet, for example before onAttach.
		if (mListView == null) {
			return;
		}
		mListView.scrollToPosition(0);
	}

	@Override
	public void setFooterView(int footerResId) {
		mListView.setFooterView(footerResId);
	}

	@Override
	public void setFooterView(ViewGroup footerRootView, int footerResId) {
		mListView.setFooterView(footerRootView, footerResId);
	}

	@Override
	public void setScrollCallback(ScrollCallback callback) {
		mScrollCallback = callback;
	}

	@Override
	public void showFooterLoading() {
		mListView.showFooterLoading();
	}

	@Override
	public void updateListView() {
		// Only a BaseListPresenter supplies hasNext to enable or disable load-more scrolling.
		// Other presenters just trigger an adapter refresh.
		if (getPresenter() != null && getPresenter() instanceof BaseListPresenter) {
			mListView.setUpdateMoreScroll(((BaseListPresenter)getPresenter()).hasNext());
		}

		mListView.notifyAdapter();
	}

	@Override
	public void updateListView(int itemPosition) {
		mListView.notifyAdapter(itemPosition);
	}

	@Override
	public void updateListViewInserted(int position) {
		mListView.notifyItemInserted(position);
	}

	@Override
	public void updateListViewRangeChanged(int positionStart, int itemCount) {
		mListView.notifyItemRangeChanged(positionStart, itemCount);
	}

	@Override
	public void updateListViewRangeInserted(int positionStart, int itemCount) {
		mListView.notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override
	public void updateListViewRangeRemoved(int positionStart, int itemCount) {
		mListView.notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override
	public void updateListViewRemoved(int position) {
		mListView.notifyItemRemoved(position);
	}

	@Override
	public void updateListView(boolean hasNext) {
		// Same as the no-argument form, but the caller supplies hasNext directly instead of it
		// being read from the presenter.
		mListView.setUpdateMoreScroll(hasNext);
		mListView.notifyAdapter();
	}
}
