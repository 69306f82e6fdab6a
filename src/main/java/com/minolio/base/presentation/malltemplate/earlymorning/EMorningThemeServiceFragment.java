/*
 * Shows a themed service section in a bottom-endless list, one tab per category. onCreate derives
 * themeId from menuKey and must run before onCreateContentView, because that is where the
 * presenter is built with it. The category adapter, tab selection, pull-to-refresh and
 * auto-load-more all forward to that presenter. Any of those callbacks firing before
 * onCreateContentView would hit a null presenter.
 */
package com.minolio.base.presentation.malltemplate.earlymorning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.earlymorning.ThemeServiceCategoryList;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.earlymorning.presenter.EMorningThemeServicePresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;
import unnamed.ThemeServiceCategoryAdapter;
import unnamed.EMorningThemeServiceContract;
import unnamed.EMorningThemeServiceView;

/**
 * 새벽 > 기획전 Fragment
 */
public class EMorningThemeServiceFragment extends AbstractMallBottomEndlessListFragment implements EMorningThemeServiceView {

    /**
     * Null until onCreateContentView runs, so getPresenter returns null before then.
     */
    public EMorningThemeServiceContract presenter;
    public String themeId;
    public String menuDispName;
    public ThemeServiceCategoryAdapter adapter = null;

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is built on every call and kept in the field. The click callback casts the
        // data to ThemeServiceCategoryList, so any other item type throws ClassCastException.
        adapter = new ThemeServiceCategoryAdapter(getDisplayMall(), new ThemeServiceCategoryAdapter.CategoryClickListener() {
            @Override
            public void OnClick(Object data, int position) {
                presenter.loadData((ThemeServiceCategoryList) data, position);
            }
        });
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ListPage createStickyAdapter(int position) {
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int position) {
        // Text mode is set before returning, so every sticky tab row is a text-only
        // CommonSwipeTabLayout.
        CommonSwipeTabLayout tab = new CommonSwipeTabLayout(getActivity());
        tab.setToTextMode();
        return tab;
    }

    @Override
    public void onTabSelected(View view, int position, TabItem item) {
        super.onTabSelected(view, position, item);
        // The list goes back to the top before the new tab's data is requested, so the rows that
        // arrive are not shown at the old offset.
        recyclerController.scrollToPosition(0);
        scrollToItem(11);

        // initCornrSetId runs before loadDataSelectTab, so the tab load starts from a reset state.
        presenter.initCornrSetId();
        presenter.loadDataSelectTab(position);
        // The tab item is cast to ThemeServiceCategoryList for its depth value, so the tabs must
        // carry that type.
        AnalyticsTracker.sendCategoryClickInFilter(
                ((ThemeServiceCategoryList) item).getReactingDepth1(),
                item.getTabItemId(),
                item.getTabItemNm());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Depth1 is the simple class name plus menuKey with "7009" removed; for example, menuKey
        // "theme_A7009" gives "EMorningThemeServiceFragment_theme_A".
        getTrackingParam().setDepth1(String.format("%s_%s", getClass().getSimpleName(), menuKey.replace("7009", "")));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "theme_" prefix is removed first, then "7009"; for example, "theme_A7009" gives
        // themeId "A". A null menuKey throws here.
        themeId = menuKey.replace("theme_", "");
        themeId = themeId.replace("7009", "");
        // A missing entry gives an empty name, but a null arguments bundle throws.
        menuDispName = getArguments().getString("menuDispNm", "");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // The fragment acts as both the view and the bridge callback. The model comes from
        // recyclerController, which super.onCreateContentView has already set up.
        presenter = new EMorningThemeServicePresenter(this, recyclerController.getModel(), this, themeId);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // refreshInit resets presenter state before refreshData reloads.
                presenter.refreshInit();
                presenter.refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // The name feeds a tracking label; for example, "Fruit" gives "Fruit|상품_목록|", and
                // an empty name gives "|상품_목록|".
                presenter.moreData(String.format("%s|상품_목록|", menuDispName));
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }
}
