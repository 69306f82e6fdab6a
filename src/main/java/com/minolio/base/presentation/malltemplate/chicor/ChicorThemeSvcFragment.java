/*
 * Shows a theme list with a sticky tab bar and endless paging. onCreate derives themeId from
 * menuKey and reads menuName from the arguments. onCreateContentView then passes both to the
 * presenter, so onCreate must run first. Selecting a tab logs an event, scrolls and has the
 * presenter load that tab. Pull-to-refresh and scrolling to the end call refreshData and moreData,
 * which are wired in onViewCreated.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.chicor.ChicorTagCtg;
import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.malltemplate.chicor.presenter.ChicorThemeSvcPresenter;

import unnamed.AnalyticsLogger;
import unnamed.ChicorThemeStickyAdapter;
import unnamed.ChicorThemeSvcAdapter;
import unnamed.ChicorThemeSvcView;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.MallManager;
import unnamed.RecyclerAdapter;
import unnamed.TabItem;

public class ChicorThemeSvcFragment extends AbstractMallBottomEndlessListFragment implements ChicorThemeSvcView {

    public ChicorThemeSvcPresenter presenter;
    public ChicorThemeSvcAdapter adapter;
    public String themeId;
    public String menuName;

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds a new adapter and overwrites the field, so the field holds whichever
        // adapter was created last.
        adapter = new ChicorThemeSvcAdapter(getDisplayMall());
        adapter.setBridgeCallback(this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.replace removes every occurrence of each literal, not just a prefix; for example
        // "theme_abc" becomes "abc".
        themeId = menuKey.replace("theme_", "").replace("7012", "");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments menuName stays null. With arguments but no "menuDispNm" key it
            // becomes "".
            menuName = bundle.getString("menuDispNm", "");
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        presenter = new ChicorThemeSvcPresenter(this, recyclerController.getModel(), this, themeId, menuName);
        return view;
    }

    @Override
    public void onTabSelected(View v, int position, TabItem tabItem) {
        super.onTabSelected(v, position, tabItem);
        // The cast expects every tab item to be a ChicorTagCtg. The label is its reacting depth1,
        // a fixed literal, "|" and the tab name, and the tab id is the last argument.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), ((ChicorTagCtg) tabItem).getReactingDepth1() + "태그_선택" + "|" + tabItem.getTabItemNm(), tabItem.getTabItemId());
        scrollToItem(11);
        // The scroll is requested before the selected tab's data is loaded.
        presenter.loadDataSelectTab(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ChicorThemeSvcFragment.class.getSimpleName().equals(getClass().getSimpleName())) {
            // 현재 클래스가 부모 클래스일 때에만 key값 변경
            // 현재 클래스가 자식 클래스일 때에는 getClass().getSimpleName()로 key값 추가 변경하지 않도록 한다.
            getTrackingParam().setDepth1(getClass().getSimpleName() + "_" + themeId);
        }
        recyclerController.supportPullToRefresh(this::refreshThemeData);
        // Auto-more fires loadMoreThemeData, which pages the presenter with a label built from
        // menuName.
        recyclerController.supportAutoMoreData(this::loadMoreThemeData);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    private void refreshThemeData() {
        presenter.refreshData();
    }

    private void loadMoreThemeData() {
        // The label is menuName followed by a fixed segment between pipes; with menuName "Sale" it
        // is "Sale|상품_목록|", and a null menuName gives "null|상품_목록|".
        presenter.moreData(String.format("%s|상품_목록|", menuName));
    }

    @Override
    public ListPage createStickyAdapter(int pagerSize) {
        return new ChicorThemeStickyAdapter(this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int pagerSize) {
        // The sticky tab view is built from the hosting activity and put in text mode before it is
        // returned.
        CommonSwipeTabLayout tabLayout = new CommonSwipeTabLayout(getActivity());
        tabLayout.setToTextMode(0);
        return tabLayout;
    }
}
