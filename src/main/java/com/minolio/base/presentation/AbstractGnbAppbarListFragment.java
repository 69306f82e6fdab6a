/*
 * Base list screen that sits inside the GNB app-bar container: the subclass's list becomes the
 * container content, and an optional title bar goes below the GNB. List queries and adapter
 * notifications are passed straight to a DefaultListDelegate, with load-more state taken from a
 * BaseListPresenter when there is one. The presenter is attached once the activity is created and
 * detached in onDestroyView. Between onStart and onStop the fragment listens on the event bus and
 * either reloads data or re-binds the list on login, refresh, clip and purchase events.
 */
package com.minolio.base.presentation;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment;
import com.tool.gnb.GNBView;

import unnamed.DefaultListDelegate;
import unnamed.SpanUtil;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import unnamed.ListFragmentContract;
import unnamed.ListPresenter;
import unnamed.LogTags;
import unnamed.Logger;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerListView;
import unnamed.ClassUtils;
import unnamed.Scrollable;

/**
 * Sends list operations to a DefaultListDelegate that is created in onAttach; calling these before
 * attach throws.
 */
public abstract class AbstractGnbAppbarListFragment extends GnbAppBarContainerFragment implements RecyclerListView, ListFragmentContract {
    /**
     * Holds the list delegate rather than a View; it is null until onAttach.
     */
    public DefaultListDelegate listView;

    @Override
    @Nullable
    public RecyclerView getRecyclerView() {
        return listView.getRecyclerView();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns the activity held statically by SsgApplication, not this fragment's
        // getActivity().
        return SsgApplication.sActivityContext;
    }

    @Override
    public void initScrollListener() {
        listView.initScrollListener();
    }


    /* 이 프래그먼트의 리스트 뷰입니다. 컨테이너의 컨텐츠로 붙습니다 */
    public abstract View createListView(LayoutInflater inflater, ViewGroup container);

    /* 리스트 위 GNB 아래에 두는 타이틀바 (없으면 null) */
    @Nullable
    public View createTitleBarView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }

    /**
     * The list is the container's content. The container asks for it before the below-GNB view,
     * so createListView runs before createTitleBarView.
     */
    @Override
    public View onCreateContaineeView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createListView(inflater, parent);
    }

    /* The title bar goes below the GNB, above the list. */
    @Override
    @Nullable
    public View createBelowGnbView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createTitleBarView(inflater, parent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listView = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d("onActivityCreated() ");
        // A null presenter skips both attach and detach; the presenter is attached only after the
        // view exists.
        if (getPresenter() != null) {
            getPresenter().onAttachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView() ");
        if (getPresenter() != null) {
            getPresenter().onDettachView();
        }
    }

    @Override
    public void onTopClick() {
        // Before onAttach there is no delegate, so a top click is ignored.
        if (listView == null) {
            return;
        }
        listView.scrollToPosition(0);
    }

    /**
     * Shows or hides the GNB above the list; visibility is a View visibility such as View.GONE.
     */
    public void setGnbVisibility(int visibility) {
        // Needs a non-null GNB, since getGnb() is used directly.
        getGnb().setVisibility(visibility);
    }

    /**
     * Redraws the GNB for the current display mall. A GNB that a subclass builds in place of the
     * GNBView is left as it is.
     */
    public void refreshGnb() {
        if (getGnb() instanceof GNBView) {
            ((GNBView) getGnb()).refreshViews();
        }
    }

    /** Sets the floating app bar up again for the current display mall. */
    public void refreshAppbar() {
        // Needs the container's app bar to exist, since getAppBar() is used directly.
        getAppBar().setAppBarByDisplayMall();
    }

    /** Finishes this screen by stepping back in the activity's fragment stack. */
    public void onFinishScreen() {
        FragmentUtils.back(getActivity());
    }

    /** Leaves this screen the same way as onFinishScreen. */
    public void onFragmentExit() {
        onFinishScreen();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the list's grid spans for the new configuration, taking universal mode into
        // account.
        SpanUtil.updateRecyclerSpanItem(this.getContext(), listView, isUniversalMode());
    }


    public Scrollable getScrollable() {
        return listView.getScrollable();
    }

    @Override
    public abstract RecyclerAdapter getAdapter();


    @Override
    public void updateListView() {
        // Only a BaseListPresenter reports hasNext; with any other presenter, or none, the
        // load-more flag stays as it was before the adapter is notified.
        if (getPresenter() != null && getPresenter() instanceof BaseListPresenter) {
            listView.setUpdateMoreScroll(((BaseListPresenter) getPresenter()).hasNext());
        }
        listView.notifyAdapter();
    }

    @Override
    public void updateListView(int requestCode) {
        // Notifies only for the given request code and leaves the load-more flag unchanged.
        listView.notifyAdapter(requestCode);
    }

    @Override
    public void updateListView(boolean update) {
        // Sets the load-more flag directly instead of asking the presenter.
        listView.setUpdateMoreScroll(update);
        listView.notifyAdapter();
    }

    @Override
    public void showFooterLoading() {
        this.listView.showFooterLoading();
    }

    @Override
    public void setFooterView(int requestCode) {
        this.listView.setFooterView(requestCode);
    }

    @Override
    public void setFooterView(ViewGroup footerView, int requestCode) {
        this.listView.setFooterView(footerView, requestCode);
    }

    @Override
    public void updateListViewRemoved(int position) {
        listView.notifyItemRemoved(position);
    }

    @Override
    public void updateListViewInserted(int position) {
        listView.notifyItemInserted(position);
    }

    @Override
    public void updateListViewRangeChanged(int positionStart, int itemCount) {
        listView.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeInserted(int positionStart, int itemCount) {
        listView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void updateListViewRangeRemoved(int positionStart, int itemCount) {
        listView.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tagged receivers below are registered only between onStart and onStop.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, AbstractGnbAppbarListFragment.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, AbstractGnbAppbarListFragment.class));
    }

    public abstract void refreshAfterLogin();

    /**
     * Shares the LOGIN_COMPLETED tag with receiveBaseLoginFinish, which reloads the presenter's
     * data; this one runs the subclass's refreshAfterLogin.
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginCompleted() {
        Logger.d(LogTags.LOG, "AbstractGnbAppbarListFragment | LOGIN_COMPLETED");
        refreshAfterLogin();
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveBaseLoginFinish() {
        Logger.d(LogTags.LOG, "AbstractGnbAppbarListFragment |  LOGIN_COMPLETED");
        ListPresenter listPresenter = getPresenter();
        if (listPresenter != null) {
            listPresenter.refreshData();
        }
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    public void receiveRefreshData() {
        Logger.d(LogTags.LOG, "AbstractGnbAppbarListFragment |  REFRESH_ALL_DATA");
        // Does the same presenter reload as the login handler above; with no presenter, nothing
        // happens.
        ListPresenter listPresenter = getPresenter();
        if (listPresenter != null) {
            listPresenter.refreshData();
        }
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    public void receiveClipList() {
        // Only re-binds the current items through the adapter; no data is reloaded.
        listView.notifyAdapter();
    }

    @EventTag(eventTag = "UPDATE_MY_PURCHASE_LIST")
    public void receiveMyPurchaseList() {
        Logger.d(LogTags.LOG, "AbstractGnbAppbarListFragment | UPDATE_MY_PURCHASE_LIST");
        // Like the clip-list event, this only re-binds the list.
        listView.notifyAdapter();
    }

    /**
     * May return null; every use in this class checks for it first.
     */
    public abstract ListPresenter getPresenter();
}
