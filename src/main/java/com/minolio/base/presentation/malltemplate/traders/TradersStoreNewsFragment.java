/*
 * Shows a store news list with no header. The presenter, created in onCreateContentView with the
 * universal-mode flag, hands items to setStoreNewsItems, which also refreshes the adapter's login
 * state. Adapter callbacks come back through StoreNewsListener. A store-picker popup and a spinner
 * choice both scroll the list to the chosen entry, and a phone number either opens the dialer or
 * first asks for the phone-state permission. Pull-to-refresh is wired in onActivityCreated and
 * finds the presenter through presenterOf when it fires.
 */
package com.minolio.base.presentation.malltemplate.traders;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.milelia.commonpopup.CommonPopupFragment;
import com.minolio.base.data.entity.traders.StoreNewsItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.traders.presenter.TradersStoreNewsPresenter;

import java.util.ArrayList;

import unnamed.DataNode;
import unnamed.DialUtils;
import unnamed.ListPresenter;
import unnamed.OnPopupItemClickListener;
import unnamed.DefaultListDelegate;
import unnamed.LoginChecker;
import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;
import unnamed.RecyclerAdapter;
import unnamed.RequestParams;
import unnamed.ScrollCallback;
import unnamed.ScrollState;
import unnamed.StoreNewsAdapter;
import kr.co.minolio.R;
import unnamed.VideoPresenter;
import unnamed.TradersStoreNewsView;

public class TradersStoreNewsFragment extends AbstractMallBottomListFragment
        implements TradersStoreNewsView, StoreNewsAdapter.StoreNewsListener {

    public static final int PERMISSION_REQ_PHONE_STATE = 1010;

    public VideoPresenter presenter;
    public StoreNewsAdapter adapter;

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call stores a new adapter, and setStoreNewsItems writes to the stored one, so it
        // must exist before items arrive.
        adapter = new StoreNewsAdapter(getDisplayMall(), this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(TradersStoreNewsFragment.this).refreshData();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view is only the inflated recycler, and the superclass onCreateContentView
        // is not called.
        View mainView = recyclerController.inflateRecycler(inflater, container);
        // The presenter stays null until this runs, so loadData and refresh have to come later.
        presenter = new TradersStoreNewsPresenter(this, recyclerController.getModel(), this, isUniversalMode());
        return mainView;
    }

    @Override
    public void onDialogClick(ArrayList<DataNode> dialogList) {
        CommonPopupFragment popup = CommonPopupFragment.newInstance(getDisplayMall());
        popup.setTitle(R.string.traders_store_select);
        popup.setItems(dialogList);
        popup.setItemClickListener(new OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(int position) {
                // Position 0 does nothing, so the popup's first item never scrolls the list.
                // Choosing position 3, for example, scrolls the list to position 3.
                if (position == 0) {
                    return;
                }
                recyclerController.smoothScrollToPosition(position);
                // After the check above, this test only excludes negative positions. The tab bar
                // is then sent the hide-view state as if a scroll gesture had ended.
                if (position > 0 && tabLayoutOf(TradersStoreNewsFragment.this) != null) {
                    swipeTabLayoutOf(TradersStoreNewsFragment.this).onUpOrCancelMotionEvent(ScrollState.HIDE_VIEW);
                }
            }
        });
        popup.show();
    }

    @Override
    public void onPhoneNumberSelect(String number) {
        // Null or empty numbers are ignored.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        // If the permission is already granted, the dialer opens at once. Otherwise the number is
        // stored under request code 1007, the same code the permission request uses, so it can be
        // matched to that request's result.
        if (PermissionHelper.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
            DialUtils.showDial(SsgApplication.sActivityContext, number);
        } else {
            RequestParams dialParams = RequestParams.create();
            dialParams.put("dial", number);
            PermissionRegistry.savePermissionData(1007, dialParams);
            PermissionHelper.requestPermissions(SsgApplication.sActivityContext, 1007, Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void onSpinnerSelect(int position) {
        // Spinner positions are used directly as list positions.
        recyclerController.smoothScrollToPosition(position);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void setStoreNewsItems(ArrayList<StoreNewsItem> items) {
        adapter.setDataList(items);
        // Login state is read again on every update, so a login change shows up on the next item
        // load.
        adapter.setLogin(LoginChecker.isLogin());
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Returning null means no header view is shown.
        return null;
    }

    public static VideoPresenter presenterOf(TradersStoreNewsFragment v) {
        return v.presenter;
    }

    public static DefaultListDelegate recyclerOf(TradersStoreNewsFragment v) {
        return v.recyclerController;
    }

    /**
     * Both tab accessors return the same scrollCallback.
     */
    public static ScrollCallback tabLayoutOf(TradersStoreNewsFragment v) {
        return v.scrollCallback;
    }

    public static ScrollCallback swipeTabLayoutOf(TradersStoreNewsFragment v) {
        return v.scrollCallback;
    }

}
