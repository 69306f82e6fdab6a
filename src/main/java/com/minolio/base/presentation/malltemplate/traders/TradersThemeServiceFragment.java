/*
 * Shows an endlessly loading theme-service list for one menu, which is chosen through the fragment
 * arguments. onCreate reads menuId and menuDispNm, onCreateContentView creates the presenter, and
 * loadData gives the menu id to the presenter before loading, so the arguments must be read before
 * any load. Tab selection, pull-to-refresh and auto load-more all go to the presenter. Each
 * load-more request is tagged with a tracking label built from the menu display name.
 */
package com.minolio.base.presentation.malltemplate.traders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomEndlessListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.traders.presenter.TradersThemeServicePresenter;

import unnamed.AnalyticsTracker;
import unnamed.DefaultListDelegate;
import unnamed.ListPage;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.RecyclerAdapter;
import com.minolio.base.data.entity.traders.TradersTab;
import unnamed.TabItem;
import unnamed.ThemeServiceAdapter;
import unnamed.TradersThemeServiceContract;
import unnamed.TradersThemeServiceView;

public class TradersThemeServiceFragment extends AbstractMallBottomEndlessListFragment
        implements TradersThemeServiceView {

    public TradersThemeServiceContract presenter;
    public String menuId;
    public String menuDispNm;

    @Override
    public RecyclerAdapter getAdapter() {
        // Returns a new adapter on each call, and this class keeps no reference to it.
        return new ThemeServiceAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only when this class itself is used, not a subclass
        if (TradersThemeServiceFragment.class.getSimpleName().equals(this.getClass().getSimpleName()) ) {
            // The depth is set before the superclass onActivityCreated runs. For example, menuId
            // "100" gives "TradersThemeServiceFragment_100", and a null menuId gives a label
            // ending in "_null".
            getTrackingParam().setDepth1(getClass().getSimpleName() +"_"+ menuId);
        }

        super.onActivityCreated(savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenterOf(TradersThemeServiceFragment.this).refreshData();
            }
        });
        // The label is built each time a load fires. With menuDispNm "Fresh" it is "Fresh|상품_목록|",
        // and a null name gives "null|상품_목록|".
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Tracking for Product List : 상품 리스트
                presenterOf(TradersThemeServiceFragment.this).moreData(
                        String.format("%s|상품_목록|",
                                menuDispNmOf(TradersThemeServiceFragment.this)));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, or this throws. A missing key leaves its field null.
        menuId = getArguments().getString("menuId");
        menuDispNm = getArguments().getString("menuDispNm");
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateContentView(inflater, container, savedInstanceState);
        // The presenter stays null until here, so tab selection and loadData depend on the content
        // view having been created.
        presenter = new TradersThemeServicePresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onTabSelected(View parent, int index, TabItem tab) {
        super.onTabSelected(parent, index, tab);
        scrollToItem(11);
        presenter.loadDataSelectTab(index);

        // Tabs here must be TradersTab, or the cast throws.
        AnalyticsTracker.sendCategoryClickInFilter(((TradersTab) tab).getReactingDepth1(), tab.getTabItemId(), tab.getTabItemNm());
    }


    @Override
    public void loadData() {
        // The menu id is passed first so that the load targets this fragment's menu.
        presenter.setMenuId(menuId);
        presenter.loadData();
    }

    @Override
    public ListPage createStickyAdapter(int type) {
        // The type argument is not used by either sticky factory method.
        return new ListTabFactory(false, this, getDisplayMall());
    }

    @Override
    public CenterScrollableRecyclerView createStickyTabView(int type) {
        CommonSwipeTabLayout tabView = new CommonSwipeTabLayout(getActivity());
        tabView.setToTextMode();
        return tabView;
    }

    public static TradersThemeServiceContract presenterOf(TradersThemeServiceFragment v) {
        return v.presenter;
    }

    /**
     * Lets the load-more listener read the current display name each time it fires.
     */
    public static String menuDispNmOf(TradersThemeServiceFragment v) {
        return v.menuDispNm;
    }

}
