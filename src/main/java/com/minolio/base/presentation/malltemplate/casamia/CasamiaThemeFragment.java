/*
 * Hosts the theme list screen as an endless list and wires its adapter, presenter and sticky tabs
 * together. getAdapter builds the adapter and stores it in a field, and its click callback goes to
 * handleThemeClick. onCreateContentView creates the presenter from the recycler controller's
 * model. onViewCreated then registers pull-to-refresh and auto-load, and both use that presenter.
 * Theme clicks and tab selections each pass the position to the presenter and send an analytics
 * event built from the clicked DispCtgList.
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
import com.minolio.base.presentation.malltemplate.casamia.presenter.CasamiaThemePresenter;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaSwipeTabLayout;

import unnamed.AnalyticsTracker;
import unnamed.CasamiaStickyPage;
import unnamed.CasamiaThemeAdapter;
import unnamed.CasamiaThemeView;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

public class CasamiaThemeFragment extends AbstractMallBottomEndlessListFragment
        implements CasamiaThemeView {
    public CasamiaThemeAdapter adapter;
    public CasamiaThemePresenter presenter;

    @Override
    public RecyclerAdapter getAdapter() {
        // The assignment is a side effect, so every call replaces the field that refreshAll and
        // handleThemeClick use.
        return adapter = new CasamiaThemeAdapter(getContext(), getDisplayMall(), (view, position, item) ->
                handleThemeClick(view, position, item));
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // Created after the super call, because the presenter takes recyclerController's model.
        presenter = new CasamiaThemePresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only after the presenter exists, since both callbacks call into it.
        recyclerController.supportPullToRefresh(this::refreshAll);
        recyclerController.supportAutoMoreData(this::loadMoreData);
    }

    private void refreshAll() {
        // Only the adapter is null-checked, so the presenter must already exist when a refresh
        // fires.
        if (adapter != null){
           adapter.refresh();
        }
        presenter.refreshData();
    }

    private void loadMoreData() {
        presenter.moreData("테마방|상품_목록|");
    }

    private void handleThemeClick(View view, int position, TabItem item) {
        // The clicked view is marked on the adapter before the presenter switches categories.
        adapter.setCenterScrollable(view);
        presenter.onClickMainCtg(position);
        // The cast requires that every tab item given to this listener is a DispCtgList, or a
        // ClassCastException is thrown.
        AnalyticsTracker.sendThemeClick(
                ((DispCtgList) item).getReactingDepth1(),
                item.getTabItemId(),
                item.getTabItemNm()
        );
    }

    @Override
    public ListPage createStickyAdapter(int tabPosition) {
        // tabPosition is ignored, so every tab gets the same kind of page.
        return new CasamiaStickyPage(false, this, getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int recyclerViewHeightPx) {
        // recyclerViewHeightPx is ignored.
        return new CasamiaSwipeTabLayout(getActivity());
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onTabSelected(View view, int pos, TabItem item) {
        super.onTabSelected(view, pos, item);
        // Scrolls to list position 11 before the presenter loads the newly selected tab.
        scrollToItem(11);
        presenter.loadDataSelectTab(pos);
        AnalyticsTracker.sendCategoryClickInFilter(
                ((DispCtgList) item).getReactingDepth1(),
                item.getTabItemId(),
                item.getTabItemNm()
        );
    }
}
