/*
 * Adds a sticky horizontal tab bar to the list built by AbstractMallBottomListFragment. The bar
 * comes from stickyHelper as the header view, is filled from a tab list, and is kept in step with
 * the list as it scrolls. scrollListener reads the TAG_INDEX value of the item under the bar and
 * posts updateStickyView for that tab, which passes the update action and index to stickyHelper.
 * refreshStickyHeaderView handles the create and update actions with their matching parameters.
 * stickyHelper is built in onAttach and must exist before onCreateView, because both
 * createHeaderView and onCreateContentView use it.
 */
package com.minolio.base.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;

import java.util.ArrayList;

import unnamed.GiftListener;
import unnamed.RecyclerAdapter;
import unnamed.LayoutManagerHelper;
import unnamed.ListItem;
import unnamed.ListPage;
import unnamed.StickyDelegate;
import unnamed.StickyDelegateImpl;
import unnamed.StickyHeaderHost;
import unnamed.StickyTabListener;
import unnamed.TabItem;

/**
 * 스크롤 위치에 따라 sticky 탭을 갱신하는 리스트 프래그먼트
 */
public abstract class AbstractMallBottomEndlessListFragment extends AbstractMallBottomListFragment implements StickyHeaderHost, GiftListener, StickyTabListener {

    /**
     * 디폴트 선택 탭 인덱스
     */
    public int defaultIndex = 0;

    /**
     * Created in onAttach; it supplies the two sticky views returned by getStickyAboveView and
     * getStickyAdapterView.
     */
    public StickyDelegate stickyHelper;

    /**
     * Action codes handled by refreshStickyHeaderView: 0 builds the tabs from a list and 1 selects
     * an index.
     */
    public final int COMMON_CTG_HSCROLL_TABVIEW_CREATE = 0;
    public final int COMMON_CTG_HSCROLL_TABVIEW_UPDATE = 1;

    @Override
    public abstract RecyclerAdapter getAdapter();

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built after super.onAttach, which creates recyclerController, so both are ready before
        // onCreateView.
        stickyHelper = new StickyDelegateImpl(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = recyclerController.inflateRecycler(inflater, container, isUniversalMode());
        // Both listeners run on each scroll: the first tracks which tab section the list is
        // showing, and the second comes from stickyHelper.
        recyclerController.addOnScrollListener(scrollListener);
        recyclerController.addOnScrollListener(stickyHelper.getStickyViewScrollListener());
        return v;
    }

    @Override
    @CallSuper
    public void onTabSelected(View view, int position, TabItem tabItem) {
        // Stops any running fling so that the scroll listener does not move the tab selection
        // after the user picks a tab.
        recyclerController.stopScroll();
    }

    @Override
    public void onTopClick() {
        super.onTopClick();
        // After super scrolls the list to position 0, the bar shows defaultIndex.
        updateStickyView(defaultIndex);
    }

    @Override
    public View createStickyHeaderView(int action) {
        RecyclerView view = createStickyTabView(action);
        view.setAdapter(createStickyAdapter(action));
        return view;
    }

    public abstract ListPage createStickyAdapter(int action);

    public abstract CenterScrollableRecyclerView createStickyTabView(int action);

    @Override
    public void initStickyVariables() {
        stickyHelper.initStickyVariables();
    }

    /**
     * action
     * 0 생성
     * 1 갱신
     */
    @Override
    public final void refreshStickyHeaderView(View v, int action, Object... param) {
        switch (action) {
            case COMMON_CTG_HSCROLL_TABVIEW_CREATE:
                // For create, param[0] must be the tab list.
                updateStickyTabs(v, param[0]);
                return;
            case COMMON_CTG_HSCROLL_TABVIEW_UPDATE:
                // For update, param[0] must be an Integer index.
                int selectedIndex = (int) param[0];
                selectCenterItem(v, selectedIndex);
                return;
            default:
                return;
        }
    }

    @Override
    public void reOrderStickyView(ArrayList<ListItem> tabList) {
        createStickyView(tabList);
        // A rebuilt tab set always starts with the first tab selected.
        updateStickyView(0);
    }

    /**
     * stickyView에 Tab 설정
     */
    public final void postStickyUpdate(int selectedIndex) {
        // Posted to the list's message queue so the sticky change runs after the current scroll
        // callback rather than inside it.
        recyclerController.post(() -> applyStickyView(selectedIndex));
    }

    /**
     * 플로팅 뷰 새로고침
     */
    private void applyStickyView(int selectedIndex) {
        updateStickyView(selectedIndex);
    }

    @Override
    public final void updateStickyView(int selectedIndex) {
        // -1 means no tab, so nothing is changed.
        if (selectedIndex == -1) return;
        stickyHelper.updateStickyHeaderView(COMMON_CTG_HSCROLL_TABVIEW_UPDATE, selectedIndex);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // The last tab posted by this listener; repeated scroll events over the same section post
        // nothing.
        public int lastTabIndex = -1;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisiblePosition = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
            int firstCompletelyVisiblePosition = LayoutManagerHelper.findFirstCompletelyVisibleItemPosition(recyclerView);

            // Tab tracking applies only once the first visible row is past the start of the data
            // area for view type 11. At the very top, the else branch restores the selected sticky
            // index instead.
            if (firstVisiblePosition != RecyclerView.NO_POSITION && firstVisiblePosition > recyclerController.getModel().getItemPositionAtDataArea(getViewTypeCode())) {
                boolean headerExists = recyclerController.getModel().hasHeader();
                View firstItemView;
                int spanCount = 0;
                // When scrolling up in a grid, spanCount becomes the number of items in a row. For
                // example, 4 total spans with items of span 2 give 2, so the child after the first
                // row is examined. Scrolling down, or a non-grid layout, keeps 0, the first child.
                if (dy < 0 && recyclerView.getAdapter() instanceof RecyclerAdapter) {
                    int itemSpanCount = ((RecyclerAdapter) recyclerView.getAdapter()).getItemSpanCount(firstVisiblePosition);
                    if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                        int totalSpanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                        spanCount = totalSpanCount / itemSpanCount;
                    }
                }
                firstItemView = recyclerView.getChildAt(spanCount);
                if (firstItemView == null){
                    return;
                }

                // Scrolling down, the tab changes as soon as the item's top reaches the bottom of
                // the sticky bar.
                if (dy >= 0) {//scroll down
                    if (getStickyAboveView().getBottom() >= firstItemView.getTop()) {
                        // A header, if present, takes adapter position 0, so one is subtracted
                        // below to get the data index. For example, position 5 with a header reads
                        // data item 4.
                        int itemIndex = firstVisiblePosition + spanCount;
                        // Skips positions past the last data item, which is the count plus one for
                        // a header.
                        if (itemIndex < (recyclerController.getModel().getCount() + (headerExists ? 1 : 0))) {
                            Object firstVisibleItemIndex = recyclerController.getModel().getItemAtDataArea(itemIndex - (headerExists ? 1 : 0)).get("TAG_INDEX");
                            if (firstVisibleItemIndex == null) return;
                            int tabIndex = (int) firstVisibleItemIndex;
                            if (tabIndex != -1 && tabIndex != lastTabIndex) {
                                postStickyUpdate(tabIndex);
                                lastTabIndex = tabIndex;
                            }
                        }
                    }
                } else {//scroll up
                    // Scrolling up, the item must straddle the bar's bottom edge, with its top at
                    // or above it and its bottom below it.
                    boolean condition1 = (getStickyAboveView().getBottom() >= firstItemView.getTop());
                    boolean condition2 = (getStickyAboveView().getBottom() < firstItemView.getBottom());

                    if (condition1 && condition2) {
                        if (firstVisiblePosition + spanCount < (recyclerController.getModel().getCount() + (headerExists ? 1 : 0))) {
                            Object firstVisibleItemIndex = recyclerController.getModel().getItemAtDataArea(firstVisiblePosition + spanCount - (headerExists ? 1 : 0)).get("TAG_INDEX");
                            if (firstVisibleItemIndex == null) return;
                            int tabIndex = (int) firstVisibleItemIndex;
                            if (tabIndex != -1 && tabIndex != lastTabIndex) {
                                postStickyUpdate(tabIndex);
                                lastTabIndex = tabIndex;
                            }
                        }
                    }
                }
            } else if (firstVisiblePosition == 0 && firstCompletelyVisiblePosition == 0) {
                // At the very top, the bar is reset to the index both sticky views agree on, or 0
                // if they differ.
                postStickyUpdate(getSelectedStickyIndex());
            }
        }
    };

    public final int getViewTypeCode() {
        // The view type code whose data-area start sets where sticky tab tracking begins.
        return 11;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The sticky above view serves as this list's header, so onCreateView overlays it on the
        // list.
        return stickyHelper.createAboveView(getActivity());
    }

    @Override
    public final void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public void updateStickyTabs(View v, Object data) {
        final ArrayList<ListItem> tabList = toTabList(data);
        if (tabList == null) return;
        CenterScrollableRecyclerView recyclerView = (CenterScrollableRecyclerView) v;
        recyclerView.setItems(tabList);

        // Falls back to 0 when no tab has TAG_SELECTED true; the first true one wins.
        int selectedIndex = 0;
        for (int i = 0; i < tabList.size(); i++) {
            boolean selected = (boolean) tabList.get(i).get("TAG_SELECTED");
            if (selected) {
                selectedIndex = i;
                break;
            }
        }
        recyclerView.setSelectedPosition(selectedIndex);
        updateStickyView(selectedIndex);
    }

    @Nullable
    public ArrayList<ListItem> toTabList(Object data) {
        ArrayList<ListItem> tabList = null;
        try {
            // This is an unchecked cast, so any ArrayList passes and null passes as null. Other
            // types throw ClassCastException here, which is caught and gives null.
            tabList = (ArrayList<ListItem>) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabList;
    }

    public void scrollToItem(final int selectedPosition) {
        recyclerController.post(new Runnable() {
            @Override
            public void run() {
                // Maps the data position to an adapter position and adds 1 for a header, aligning
                // the item to the top with offset 0. For example, data index 3 with a header
                // scrolls to getItemPositionAtDataArea(3) + 1.
                recyclerController.scrollToPositionWithOffset(recyclerController.getModel().getItemPositionAtDataArea(selectedPosition) + (recyclerController.getModel().hasHeader() ? 1 : 0), 0);
            }
        });

    }

    public void selectCenterItem(View view, final int index) {
        final CenterScrollableRecyclerView recyclerView = (CenterScrollableRecyclerView) view;
        if (recyclerView != null) {
            // The selection is set at once, while the smooth centring is posted so that it runs
            // after the current call returns.
            recyclerView.setSelectedPosition(index);

            if (recyclerController != null) {
                recyclerController.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToCenter(index);
                    }
                });
            }
        }
    }

    public int getSelectedStickyIndex() {
        int selectedIndex;
        CenterScrollableRecyclerView aboveView = ((CenterScrollableRecyclerView) getStickyAboveView());
        selectedIndex = aboveView.getSelectedPosition();

        CenterScrollableRecyclerView adapterView = ((CenterScrollableRecyclerView) getStickyAdapterView());
        int adapterViewIndex = adapterView.getSelectedPosition();
        // Both sticky views must agree: for example, 2 and 2 give 2, while 2 and 0 give 0.
        if (selectedIndex == adapterViewIndex) return selectedIndex;
        return 0;
    }

    @Override
    public void postLoadData() {
        // loadData runs later on the list's queue, not within this call.
        recyclerController.post(this::loadData);
    }

    @Override
    public final void createStickyView(ArrayList<ListItem> data) {
        // A null list leaves the sticky tabs untouched.
        if (data == null) return;
        stickyHelper.updateStickyHeaderView(COMMON_CTG_HSCROLL_TABVIEW_CREATE, data);
    }

    @Override
    public final View getStickyAdapterView() {
        return stickyHelper.getAdapterView();
    }

    @Override
    public final View getStickyAboveView() {
        return stickyHelper.getAboveView();
    }
}
