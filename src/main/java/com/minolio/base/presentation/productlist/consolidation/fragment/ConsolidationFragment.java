/*
 * Shows the bundled-shipping product list full screen and hands almost all list work to a
 * ConsolidationDelegate. The fragment supplies the title bar, the list view and the callbacks,
 * while the delegate owns the adapter and presenter. The fragment forwards header data, loads and
 * category choices to the delegate. consolidationDelegate is only assigned in onCreate, so every
 * forwarding method and listener depends on onCreate having run first. The header BACK action and
 * the system back both remove an LnbFilterRootFragment if it is the top fragment before navigating
 * back.
 */
package com.minolio.base.presentation.productlist.consolidation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minolio.base.presentation.AbstractGnbAppbarListFragment;
import com.minolio.base.presentation.BaseFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.base.presentation.titlebar.GlobalTitleBarView;

import unnamed.CategoryCallback;
import unnamed.ConsolidationDelegate;
import unnamed.ConsolidationView;
import unnamed.DefaultListDelegate;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import unnamed.ListPresenter;
import unnamed.ReactingLogger;
import unnamed.RecyclerAdapter;

/**
 * 묶음배송 전체 화면
 */
public class ConsolidationFragment extends AbstractGnbAppbarListFragment implements ConsolidationView {

    public ConsolidationDelegate consolidationDelegate;
    public GlobalTitleBarView titleBarView;

    /**
     * Handed to the delegate in onCreate so that category events come back into it. It reads
     * consolidationDelegate only when invoked, so building it at field initialisation, before the
     * delegate exists, does not fail.
     */
    public CategoryCallback categoryCallback = new CategoryCallback() {
        @Override
        public void categoryUnselected() {
            consolidationDelegate.categoryUnselected();
        }

        @Override
        public void selectSiblingCategory(int siblingPosition) {
            consolidationDelegate.selectSiblingCategory(siblingPosition);
        }
    };

    /**
     * Only the "BACK" action does anything; every other action string is ignored. For BACK it
     * sends a reacting log with fixed labels, removes a top LnbFilterRootFragment, then calls
     * FragmentUtils.back.
     */
    private void onBridgeAction(String a, Object v) {
        if (TextUtils.equals(a, "BACK")) {
            ReactingLogger.sendReacting("\ubb36\uc74c\ubc30\uc1a1", "\ud5e4\ub354", "\ub4a4\ub85c\uac00\uae30");
            Fragment top = FragmentUtils.getTopFragment(getActivity());
            if (top instanceof LnbFilterRootFragment) {
                FragmentUtils.remove(getActivity(), top.getTag());
            }
            FragmentUtils.back(getActivity());
        }
    }

    /**
     * The delegate later reads this bundle through getArguments() in onCreate.
     */
    public static ConsolidationFragment newInstance(Bundle bundle) {
        ConsolidationFragment testFragment = new ConsolidationFragment();
        testFragment.setArguments(bundle);
        return testFragment;
    }

    /**
     * createBundle stores the mall, then appendArguments adds the six ids and an empty trailing
     * value, so both factories end up passing one bundle to the other newInstance.
     */
    public static ConsolidationFragment newInstance(DisplayMall _mall, String siteNo, String itemSiteNo, String grpAddrId,
                                                    String shppcstId, String dispCtgId, String splVenId) {
        Bundle bundle = BaseFragment.createBundle(_mall);
        ConsolidationDelegate.appendArguments(bundle, siteNo, itemSiteNo, grpAddrId,
                shppcstId, dispCtgId, splVenId, "");
        return newInstance(bundle);
    }

    /**************************************************************/
    // ABSTRACT
    /**************************************************************/
    @Override
    public void refreshAfterLogin() {

    }

    @Override
    public boolean onBackPressed() {
        // This is the same top-filter removal as the BACK bridge action; the handled flag still
        // comes from super.
        Fragment top = FragmentUtils.getTopFragment(getActivity());
        if (top instanceof LnbFilterRootFragment) {
            FragmentUtils.remove(getActivity(), top.getTag());
        }
        return super.onBackPressed();
    }

    @Nullable
    @Override
    public View createTitleBarView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The fragment is registered both as the bridge callback and through an action listener,
        // so title bar actions reach onBridgeAction.
        titleBarView = new GlobalTitleBarView(getContext());
        titleBarView.setBridgeCallback(this);
        titleBarView.addCallback((a, v) -> onBridgeAction(a, v));
        return titleBarView;
    }

    @Override
    public View createListView(LayoutInflater inflater, ViewGroup container) {
        // The recycler is inflated with a null parent, so the container argument is not used here.
        return listView.inflateRecycler(inflater, null);
    }

    @Override
    public void addHeaderData(int position, Object data) {
        consolidationDelegate.addHeaderData(position, data);
    }

    @Override
    public RecyclerAdapter getAdapter() {
        return consolidationDelegate.getAdapter();
    }

    @Override
    public ListPresenter getPresenter() {
        return consolidationDelegate.getPresenter();
    }

    @Override
    public void loadData() {
        // The fixed label is handed to the delegate for the first load; infinite scroll in
        // onActivityCreated passes a different label to moreData.
        consolidationDelegate.loadData("\ubb36\uc74c\ubc30\uc1a1|\uce74\ud14c\uace0\ub9ac_\uc0c1\ub2e8|");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both listeners look the delegate up when they fire, not when they are registered, so
        // they see the instance built in onCreate.
        listView.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                getConsolidationDelegate(ConsolidationFragment.this).getPresenter().refreshData();
            }
        });

        listView.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                getConsolidationDelegate(ConsolidationFragment.this).getPresenter().moreData(
                        "\ubb36\uc74c\ubc30\uc1a1|\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is passed as both the view and the bridge callback, together with listView,
        // the arguments, a fixed source label and categoryCallback.
        consolidationDelegate = new ConsolidationDelegate(getDisplayMall(),
                ConsolidationFragment.this, ConsolidationFragment.this, listView, getArguments(), "\ubb36\uc74c\ubc30\uc1a1", categoryCallback);
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void setTitle(String title) {
        // This needs createTitleBarView to have run first, because that is the only place
        // titleBarView is assigned.
        titleBarView.setTitle(title);
    }

    @Override
    public void updateListView() {
        super.updateListView();
    }

    /**
     * The anonymous listeners use this static accessor to reach the current delegate.
     */
    public static ConsolidationDelegate getConsolidationDelegate(ConsolidationFragment consolidationFragment) {
        return consolidationFragment.consolidationDelegate;
    }

}
