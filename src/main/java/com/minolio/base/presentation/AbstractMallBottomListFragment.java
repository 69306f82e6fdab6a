/*
 * Base for bottom-area list screens. It builds the content view with an optional overlaid header,
 * hands RecyclerView work to a DefaultListDelegate, and forwards the presenter's list-change calls
 * to it. recyclerController is created in onAttach and is used by most methods without a null
 * check; only onTopClick guards against it being missing. The presenter is attached in
 * onActivityCreated and detached in onDestroyView. The fragment is registered with the event bus
 * from onStart to onStop, so the EventTag handlers can redraw or refresh the list on clip,
 * purchase and login events.
 */
package com.minolio.base.presentation;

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
import com.minolio.feature.mallmain.MallMainFragment;

import unnamed.ClassUtils;
import unnamed.DefaultListDelegate;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.RecyclerAdapter;
import unnamed.ListFragmentContract;
import unnamed.ListPresenter;
import unnamed.LogTags;
import unnamed.Logger;
import unnamed.PageTabListener;
import unnamed.RecyclerListView;
import unnamed.ScrollCallback;
import unnamed.ScrollCallbackHost;
import unnamed.SpanUtil;
import unnamed.VideoPresenter;

/**
 * {@link RecyclerView} 붙이고 기본 기능
 */
public abstract class AbstractMallBottomListFragment extends MallBottomInspectionFragment implements ScrollCallbackHost, RecyclerListView, ListFragmentContract, PageTabListener {

    public ScrollCallback scrollCallback;
    public String menuKey;
    /**
     * Created in onAttach and null before then.
     */
    public DefaultListDelegate recyclerController;

    public abstract View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState);

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public abstract RecyclerAdapter getAdapter();

    public abstract ListPresenter getPresenter();

    public void onUpdateFromNav(){
        //overriding 가능
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerController.getRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only a callback set before this point is registered here; a later setScrollCallback does
        // not reach the scrollable.
        if (scrollCallback != null) {
            recyclerController.getScrollable().addScrollViewCallbacks(scrollCallback);
        }
        if (getPresenter() != null) {
            // A failing attach is logged and does not stop super.onActivityCreated from running.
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
        recyclerController = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @EventTag(eventTag = "DENSITY_CHANGE")
    public void onChangedDensity() {
        Logger.d(LogTags.LOG, "AbstractMallBottomListFragment |  DENSITY_CHANGE");
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes item spans for the new configuration, for example after a rotation.
        SpanUtil.updateRecyclerSpanItem(getContext(), recyclerController, isUniversalMode());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set on the fragment; a missing key gives an empty string.
        menuKey = getArguments().getString("menuKey", "");
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View headerLayout = createHeaderView(inflater, savedInstanceState);
        if (headerLayout == null) {
            View v = onCreateContentView(inflater, container, savedInstanceState);
            // Without a header, only a LinearLayout root is wrapped in a full-size RelativeLayout;
            // other roots are returned as they are.
            if (v instanceof LinearLayout) {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.addView(v);
                return relativeLayout;
            }
            return v;
        } else {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(layoutParams);
            // The content is added first and the header second, so the header is drawn over the
            // top of the list.
            relativeLayout.addView(onCreateContentView(inflater, container, savedInstanceState));
            relativeLayout.addView(headerLayout);
            return relativeLayout;
        }
    }

    @Override
    public void onDataLoadingWhenOccurredNetError() {
        super.onDataLoadingWhenOccurredNetError();
        // Only a VideoPresenter reloads here after a network error.
        if(getPresenter() != null && getPresenter() instanceof VideoPresenter){
            ((VideoPresenter) getPresenter()).refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) getPresenter().onDettachView();
    }

    @Override
    public void onPageTabSelected() {
        Logger.d("JDOE : " + "[BOTTOM_LIST]" + " [" + menuKey + "]" + " onPageTabSelected() ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d(LogTags.LOG, "AbstractMallBottomListFragment | ON START");
        // Registration spans onStart to onStop, so the EventTag methods below are subscribed only
        // while the fragment is started.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, AbstractMallBottomListFragment.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(LogTags.LOG, "AbstractMallBottomListFragment | ON STOP");
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, AbstractMallBottomListFragment.class));
    }

    @Override
    public void onTopClick() {
        if (recyclerController == null) return;
        recyclerController.scrollToPosition(0);
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    public void receiveClipList() {
        recyclerController.notifyAdapter();
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        Fragment p = getParentFragment();
        // Walks up the parent chain; if any ancestor is a MallMainFragment, the refresh is skipped
        // here.
        boolean hasMall = false;
        while (p != null) {
            if (p instanceof MallMainFragment) {
                hasMall = true;
                break;
            }
            p = p.getParentFragment();
        }
        if (!hasMall && getPresenter() instanceof BaseListPresenter) {
            BaseListPresenter pt = (BaseListPresenter) getPresenter();
            // Refreshes only while the presenter still has its view attached.
            if (!pt.isDettachView()) {
                pt.refreshData();
            }
        }
    }

    @EventTag(eventTag = "UPDATE_MY_PURCHASE_LIST")
    public void receiveMyPurchaseList() {
        Logger.d(LogTags.LOG, "AbstractMallBottomListFragment | UPDATE_MY_PURCHASE_LIST");
        recyclerController.notifyAdapter();
    }

    @Override
    public void setFooterView(int headerType) {
        recyclerController.setFooterView(headerType);
    }

    @Override
    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    @Override
    public void showFooterLoading() {
        recyclerController.showFooterLoading();
    }

    @Override
    public void updateListView() {
        if (getPresenter() != null && getPresenter() instanceof BaseListPresenter) {
            // Updates whether more pages can load, using the presenter's hasNext, before
            // redrawing, so that paging follows the new data.
            recyclerController.setUpdateMoreScroll(((BaseListPresenter) getPresenter()).hasNext());
        }
        recyclerController.notifyAdapter();
    }

    @Override
    public void updateListViewInserted(int dataStartPosition) {
        recyclerController.notifyItemInserted(dataStartPosition);
    }

    @Override
    public void updateListViewRangeChanged(int dataStartPosition, int itemCount) {
        recyclerController.notifyItemRangeChanged(dataStartPosition, itemCount);
    }

    @Override
    public void updateListViewRangeInserted(int dataStartPosition, int itemCount) {
        recyclerController.notifyItemRangeInserted(dataStartPosition, itemCount);
    }

    @Override
    public void updateListViewRangeRemoved(int dataStartPosition, int itemCount) {
        recyclerController.notifyItemRangeRemoved(dataStartPosition, itemCount);
    }

    @Override
    public void updateListViewRemoved(int dataStartPosition) {
        recyclerController.notifyItemRemoved(dataStartPosition);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns an activity kept statically by the application class, not getActivity().
        return SsgApplication.sActivityContext;
    }

    @Override
    public void initScrollListener() {
        recyclerController.initScrollListener();
    }

    @Override
    public void setFooterView(ViewGroup footer, int headerType) {
        recyclerController.setFooterView(footer, headerType);
    }

    @Override
    public void updateListView(boolean next) {
        // Works like updateListView() except that the caller supplies the has-more flag.
        recyclerController.setUpdateMoreScroll(next);
        recyclerController.notifyAdapter();
    }

    @Override
    public void updateListView(int startItemPosition) {
        recyclerController.notifyAdapter(startItemPosition);
    }
}
