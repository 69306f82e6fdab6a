/*
 * Shows the early-morning home list, a non-endless list that can play video rows and carries an
 * optional shipping-time header. The content view is inflated directly through the recycler
 * controller, and the presenter is created right after. The presenter later pushes shipping-time
 * data through updateHeaderView, which creates, fills or removes the header. Visibility changes
 * control video playback in the adapter, reload shipping-time data when the page is shown, and
 * send ad tracking only while the page is visible and the presenter exists.
 */
package com.minolio.base.presentation.malltemplate.earlymorning;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.earlymorning.layout.EMorningHomeHeaderLayout;
import com.minolio.base.presentation.malltemplate.earlymorning.presenter.EMorningHomePresenter;

import java.util.ArrayList;

import unnamed.DefaultListDelegate;
import unnamed.EMorningHomeAdapter;
import unnamed.EMorningHomeView;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;

public class EMorningHomeFragment extends AbstractMallBottomListFragment implements EMorningHomeView {
    public EMorningHomePresenter presenter;

    /**
     * Set whenever getAdapter runs, so onVisibleToUserChanged can reach the same adapter to pause
     * or resume playback.
     */
    public EMorningHomeAdapter playerAdapter;


    public static final int MSG_MORE_SELECT = 1;

    /**
     * Created when shipping-time data arrives, then reused until it is removed.
     */
    public EMorningHomeHeaderLayout headerView;

    public boolean userVisible = false;

    @Override
    public RecyclerAdapter getAdapter() {
        playerAdapter = new EMorningHomeAdapter(getContext(), getDisplayMall(), this);

        return playerAdapter;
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
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // No header is created up front; the shipping-time header is added later only when data
        // arrives.
        return null;
    }

    @Override
    public void updateHeaderView(int type, Object data) {
        // Other header types are ignored.
        if(type == EMorningHomePresenter.HEADER_TYPE_SHIPP_TIME) {
            // The shipping-time header is shown only for site number "7009"; on other sites the
            // call returns before touching the list.
            if(!getDisplayMall().getSiteNo().equals("7009")) {
                return;
            }

            // The raw cast trusts the presenter to pass a list; null stays null and leads to
            // removal below.
            ArrayList tabitems = data == null ? null : (ArrayList)data;

            if(headerView == null) {
                // Created with the application-wide activity context instead of the fragment's
                // context, and only once, so repeated updates reuse the same view.
                headerView = new EMorningHomeHeaderLayout(SsgApplication.sActivityContext);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(lp);

                recyclerController.addHeaderView(headerView);
            }
            // Made visible on every update in case the existing view was hidden earlier.
            headerView.setVisibility(View.VISIBLE);

            // The data is handed to the header before the empty check, so an empty list is passed
            // to it just before the header is removed.
            headerView.setShippingTimeData(tabitems);



            // After removal, headerView is cleared so a later call with data adds it again
            // through the addHeaderView branch above.
            if(tabitems == null || tabitems.size() == 0) {
                recyclerController.removeHeaderView();
                headerView = null;
            }

            // Redraws the list so added or removed header space takes effect.
            updateListView();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            userVisible = true;
            // Tracking is sent as soon as the page becomes visible.
            checkAdvertiseTracking();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void checkAdvertiseTracking() {
        // setUserVisibleHint can arrive before the presenter is built, so tracking is skipped
        // then.
        if (presenter == null) return;
        if (userVisible) {
            presenter.sendAdvertiseTracking();
        }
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
                // The label depends on the presenter's current mode, repurchase best or product
                // list, so load-more reports which list is being extended.
                presenter.moreData(presenter.isPersonalRecmdMore() ? "새벽홈|재구매베스트|" : "새벽홈|상품_목록|");
            }
        });

        // Turns on view-type support, which the adapter's video and header rows depend on.
        recyclerController.supportViewType();


    }



    @Override
    public void onVisibleToUserChanged(boolean notifyPlayer) {
        if (playerAdapter != null) {
            // Starts or stops playback of video rows to match the page's visibility.
            playerAdapter.setPlayingViewVisible(notifyPlayer);
        }

        if(notifyPlayer && presenter != null) {
            // Reloads shipping-time data each time the page becomes visible, which refreshes the
            // header through updateHeaderView.
            presenter.loadShppTimeData();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Calls inflateRecycler directly instead of super.onCreateContentView, so the recycler is
        // the whole content view.
        View createView = recyclerController.inflateRecycler(inflater, container);

        presenter = new EMorningHomePresenter(this, recyclerController.getModel(), this);

        return createView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
