/*
 * Casamia new-item list fragment with sticky category tabs. The presenter is created once the
 * recycler model exists, pull-to-refresh and auto-load-more delegate to it, and selecting a tab
 * reloads that tab and sends a category analytics event.
 */
package com.minolio.base.presentation.malltemplate.casamia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaNewItemPresenter;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaSwipeTabLayout;

import unnamed.AnalyticsTracker;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.MallListPage;
import unnamed.NewItemAdapter;
import unnamed.TabItem;
import unnamed.CasamiaNewItemView;

public class CasamiaNewItemFragment extends AbstractMallBottomEndlessListFragment
        implements CasamiaNewItemView {

    public CasamiaNewItemPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        // Returned fresh on each call and not stored, so refreshItems only goes through the
        // presenter.
        return new NewItemAdapter(getContext(), getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);

        // Placed after super.onCreateContentView, which provides the model; before this, loadData
        // and the list callbacks would hit a null presenter.
        presenter = new CasamiaNewItemPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wired after base view setup, so the callbacks find the presenter already built.
        recyclerController.supportPullToRefresh(this::refreshItems);
        recyclerController.supportAutoMoreData(this::loadMoreItems);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onTabSelected(View tabItemView, int position, TabItem tabItem) {
        super.onTabSelected(tabItemView, position, tabItem);

        scrollToItem(11);
        presenter.loadDataSelectTab(position);

        // The cast requires a DispCtgList tab item; any other TabItem type throws
        // ClassCastException.
        DispCtgList ctg = (DispCtgList) tabItem;
        AnalyticsTracker.sendCategoryClickInFilter(ctg.getReactingDepth1(),
                tabItem.getTabItemId(), tabItem.getTabItemNm());
    }

    private void refreshItems() {
        presenter.refreshData();
    }

    private void loadMoreItems() {
        // Each more-data request carries this fixed label string.
        presenter.moreData("신상품|상품_목록|");
    }

    @Override
    public ListPage createStickyAdapter(int tableNo) {
        // Passes true as the first MallListPage argument, as the best-item and home fragments do.
        return new MallListPage(true, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int tableNo) {
        return new CasamiaSwipeTabLayout(getActivity());
    }

}
