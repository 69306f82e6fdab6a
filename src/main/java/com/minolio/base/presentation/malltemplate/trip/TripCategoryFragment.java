/*
 * A trip category list fragment whose mode comes from the "menuId" argument: "package" selects
 * package mode in the presenter and a package tracking depth, and any other value selects the
 * activity depth. onCreate reads the argument before onCreateContentView builds the presenter from
 * the recycler model. Pull-to-refresh clears the adapter and refreshes the presenter, and auto
 * more-data asks the presenter for the next page. "More" clicks are posted through
 * MoreDataHandler, so the presenter's onItemMore runs on a later turn of the handler's looper.
 * Filter clicks call onItemMore directly with the page reset.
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
import com.minolio.base.presentation.malltemplate.trip.presenter.TripCategoryPresenter;

import unnamed.ClickGuard;
import unnamed.ListItemUnit;
import unnamed.ListPresenter;
import unnamed.PlayingViewListener;
import unnamed.RecyclerAdapter;
import unnamed.TripCategoryAdapter;
import unnamed.WheelClickListener;
import unnamed.TripCategoryView;

public class TripCategoryFragment
        extends AbstractMallBottomListFragment implements TripCategoryView, PlayingViewListener, WheelClickListener {


    public TripCategoryPresenter presenter;
    public TripCategoryAdapter adapter;
    public MoreDataHandler moreHandler;
    public String menuId;

    /**
     * Holds a single pending item and index; a second click before the message is handled
     * overwrites both fields, so the handled message uses the latest values.
     */
    public class MoreDataHandler extends Handler {

        public AreaCornrList moreItem;
        public int moreIndex;

        public MoreDataHandler() {
            super();
        }

        public void setMoreData(AreaCornrList moreItem, int moreIndex) {
            this.moreItem = moreItem;
            this.moreIndex = moreIndex;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the fragment has lost its activity, is no longer added or is
            // being removed by the time the message runs.
            if (getActivity() == null || !isAdded() || isRemoving()) return;
            if (presenterOf(TripCategoryFragment.this) == null) return;
            switch (msg.what) {
                // Message 1 is the only one acted on; it is sent by onItemMoreClick after the item
                // and index are stored.
                case 1:
                    presenterOf(TripCategoryFragment.this).onItemMore(moreItem, moreIndex);
                    break;
                default:
                    break;
            }
        }
    }

    public static TripCategoryPresenter presenterOf(TripCategoryFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The presenter is only set in onCreateContentView, so this must not run before the content
     * view is created.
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

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Builds a new adapter on every call and replaces the field, so later refreshes and
        // visibility changes act on the latest adapter.
        adapter = new TripCategoryAdapter(getDisplayMall(), this, this);
        return adapter;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }



    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = recyclerController.inflateRecycler(inflater, container);
        // menuId is already read in onCreate, which runs before the view is created; equals on the
        // literal treats a null menuId as non-package.
        presenter = new TripCategoryPresenter(this, recyclerController.getModel(), this, "package".equals(menuId));
        return view;
    }

    @Override
    public void loadData(){
        presenter.loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(this::refreshAll);
        recyclerController.supportAutoMoreData(this::loadMoreData);

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Defaults to "" when the key is missing; with no arguments menuId stays null, and
            // both cases take the activity branch.
            menuId = args.getString("menuId", "");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Any value other than "package", including null or "", uses the activity tracking depth.
        if("package".equals(menuId)) {
            getTrackingParam().setDepth1("TP_TripPackageFragment");
        } else {
            getTrackingParam().setDepth1("TP_TripActivityFragment");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, so the handler binds to the looper of the thread that runs onAttach.
        moreHandler = new MoreDataHandler();
    }

    @Override
    public void onItemMoreClick(ListItemUnit item, int type, int position) {
        // The item must be an AreaCornrList, since it is cast before being stored in the handler.
        if (item != null && presenter != null && moreHandler != null) {
            if (ClickGuard.checkDoubleClick()) return;
            moreHandler.setMoreData((AreaCornrList) item, position);
            moreHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onClick(AreaCornrList item, String... params) {
        if (ClickGuard.checkDoubleClick()) return;
        // The page is reset to "0" and the filter id comes from params[0], so at least one
        // parameter must be passed.
        item.setPage("0");
        item.setFilterId(params[0]);
        // Uses index -1 instead of a list position for filter-driven reloads.
        presenter.onItemMore(item, -1);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible) {
        // Does nothing if the adapter has not been created yet.
        if (adapter != null) adapter.setPlayingViewVisible(isVisible);
    }
}
