/*
 * Casamia best-item list fragment with sticky category tabs. The presenter is built once the
 * recycler model exists, pull-to-refresh and auto-load-more call the presenter, and choosing a tab
 * reloads that tab's data and sends a category analytics event.
 */
package com.minolio.base.presentation.malltemplate.casamia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaBestItemPresenter;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaSwipeTabLayout;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsTracker;
import unnamed.BestItemAdapter;
import unnamed.RecyclerAdapter;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.MallListPage;
import unnamed.TabItem;
import unnamed.CasamiaBestItemView;

public class CasamiaBestItemFragment extends AbstractMallBottomEndlessListFragment
        implements CasamiaBestItemView {

    public CasamiaBestItemPresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is returned on each call and not kept, so refreshItems only goes through
        // the presenter.
        return new BestItemAdapter(getContext(), getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateContentView(inflater, container, savedInstanceState);

        // Built after super.onCreateContentView so the model exists; loadData and the list
        // callbacks need it to be non-null.
        presenter = new CasamiaBestItemPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered only after the base view setup, once the presenter is in place.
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

        // The cast requires the selected tab item to be a DispCtgList, whose getReactingDepth1
        // value is sent as the first analytics argument.
        DispCtgList ctg = (DispCtgList) tabItem;
        AnalyticsTracker.sendCategoryClickInFilter(ctg.getReactingDepth1(),
                tabItem.getTabItemId(), tabItem.getTabItemNm());
    }

    private void refreshItems() {
        presenter.refreshData();
    }

    private void loadMoreItems() {
        // Fixed label string handed to the presenter with each more-data request.
        presenter.moreData("베스트|상품_목록|");
    }

    @Override
    public ListPage createStickyAdapter(int tableNo) {
        // Unlike the attribute-shop fragment, this passes true as the first MallListPage argument.
        return new MallListPage(true, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int tableNo) {
        return new CasamiaSwipeTabLayout(getActivity());
    }

}
