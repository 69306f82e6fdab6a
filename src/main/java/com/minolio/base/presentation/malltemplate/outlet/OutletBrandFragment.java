/*
 * Shows an outlet item list with two sticky tab bars above it: brand tabs (sticky index 0) and
 * category tabs (sticky index 1). Picking a brand stores its id in the presenter, jumps the list
 * to the top and then refreshes. Picking a category stores its id, scrolls the list to the second
 * sticky position and saves the tab index in pendingScrollIndex. When the tab's centering
 * animation ends, that index is turned into a list position and scrolled to. stickyScrollListener
 * works the other way: as the list scrolls, it selects the category tab whose header row, tagged
 * with the category id, reaches the tab bar.
 */
package com.minolio.base.presentation.malltemplate.outlet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.outlet.OutletBrandList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.outlet.layout.OutletBrandSwipeTabLayout;
import com.minolio.base.presentation.malltemplate.outlet.presenter.OutletBrandPresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.AnalyticsTracker;
import unnamed.BrandTabAdapter;
import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.ListTabFactory;
import unnamed.DefaultListDelegate;
import unnamed.LayoutManagerHelper;
import unnamed.MallManager;
import unnamed.OutletBrandView;
import unnamed.OutletItemAdapter;
import unnamed.RecyclerAdapter;
import unnamed.ResourceUtil;
import unnamed.ScrollAnimCallback;
import unnamed.DualStickyHeaderHelper;
import unnamed.StickyHeaderHost;
import unnamed.TabItem;

public class OutletBrandFragment extends AbstractMallBottomListFragment implements OutletBrandView, StickyHeaderHost {
    /**
     * Heights of the brand and category sticky bars, passed to the sticky helper when the bars are
     * created; CATEGORY_STICKY_HEIGHT also goes through dpToPx as the scroll offset, so it is in
     * dp.
     */
    public static final int CATEGORY_STICKY_HEIGHT = 55;
    public static final int BRAND_STICKY_HEIGHT = 107;
    /**
     * Built in onCreateContentView, so every listener and refresh method that uses it depends on
     * the content view having been created.
     */
    public OutletBrandPresenter presenter;
    /**
     * Created in onAttach, before onCreateContentView asks it to build the sticky views;
     * onTopClick still checks it for null.
     */
    public DualStickyHeaderHelper stickyHelper;
    /**
     * Adapter position of the category sticky row; stays -1 until the presenter calls
     * setSecondStickyPosition.
     */
    public int secondStickyPosition = -1;

    /**
     * Category tab index waiting to be scrolled to once the tab's centering animation finishes; -1
     * means nothing is pending.
     */
    public int pendingScrollIndex = -1; // 펜딩값 저장
    /**
     * Click handler for the brand sticky bar, attached through BrandTabAdapter in
     * createStickyHeaderView.
     */
    public GiftListener brandTabListener = new GiftListener() {
        @Override
        public void onTabSelected(View view, int tabIndex, TabItem item) {
            // Tab 0 is not a brand: it opens the brand layer dialog instead of filtering, and
            // brand ids are read only from tabs after it.
            if(tabIndex == 0) {
                // 더보기 레이어 표시
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "브랜드|관심브랜드_목록|전체_보기");
                OutletBrandLayerFragment.newInstance(getDisplayMall()).show();
            } else {
                // Tabs after index 0 carry OutletBrandList items, so the selected item is cast for
                // the click event.
                AnalyticsTracker.sendClickEvent((OutletBrandList)item);
                presenter.setBrandId(item.getTabItemId()); // 선택된 브랜드 아이디
                getTopScrollList(OutletBrandFragment.this).scrollToPosition(0);
                // The refresh is posted to the list's queue so it runs after the jump to position
                // 0 has been handed to the list, not in the middle of the old scroll.
                getTopScrollList(OutletBrandFragment.this).post(new Runnable() { // 데이터 refresh 해야 함.
                    @Override
                    public void run() {
                        presenter.refreshOnTheFreezingList();
                    }
                });
            }
        }
    };
    /**
     * Click handler for the category sticky bar, attached through ListTabFactory in
     * createStickyHeaderView.
     */
    public GiftListener categoryTabListener = new GiftListener() {
        @Override
        public void onTabSelected(View view, int tabIndex, TabItem item) {
            AnalyticsTracker.sendCategoryClickInFilter(
                    ((DispCtgList)item).getReactingDepth1(),
                    item.getTabItemId(),
                    item.getTabItemNm()
            );
            presenter.setCategoryId(item.getTabItemId()); // 선택된 카테고리 아이디
            // Only the tab index is kept here; scrollAnimFinishedListener later turns it into an
            // adapter position.
            setPendingScrollIndex(OutletBrandFragment.this, tabIndex); // targetIndex 저장
            // Stops any running fling so the position check and smooth scroll below start from a
            // settled list.
            getStopScrollList(OutletBrandFragment.this).stopScroll();
            // compare first visible position with 2 sticky items position
            if (LayoutManagerHelper.findFirstCompletelyVisibleItemPosition((RecyclerView) getScrollableList(OutletBrandFragment.this).getScrollable()) < getSecondStickyPosition(OutletBrandFragment.this)) {
                getSmoothScrollList(OutletBrandFragment.this).smoothScrollToPosition(getSecondStickyPosition(OutletBrandFragment.this));
            }
            getPostList(OutletBrandFragment.this).post(new Runnable() {
                @Override
                public void run() {
                    // 선택된 탭을 가운데로 스크롤
                    ViewGroup stickyView = (ViewGroup) getStickyHelper(OutletBrandFragment.this).getCommonUsageStickyView(1);
                    CommonSwipeTabLayout layout = (CommonSwipeTabLayout) stickyView.getChildAt(0);
                    layout.smoothScrollToCenter(view);
                }
            });
        }
    };
    /**
     * Registered on the category tab layout through setCenterScrollableTabClickListener; it
     * finishes the jump that categoryTabListener started.
     */
    public ScrollAnimCallback scrollAnimFinishedListener = new ScrollAnimCallback() {
        @Override
        public void onScrollAnimFinished() {
            // pending value check
            if (getPendingScrollIndex(OutletBrandFragment.this) != -1) {
                // 펜딩값을 위치값으로 변환
                int targetPosition = getOutletPresenter(OutletBrandFragment.this).getPositionList().get(getPendingScrollIndex(OutletBrandFragment.this));
                // reset pending value
                setPendingScrollIndex(OutletBrandFragment.this, -1);
                getBrandScrollList(OutletBrandFragment.this).stopScroll();
                // 55dp 만큼 offset 내려서 카테고리에 등장 보임
                getOffsetScrollList(OutletBrandFragment.this).scrollToPositionWithOffset(
                        targetPosition,
                        DisplayUtils.dpToPx(getContext(), CATEGORY_STICKY_HEIGHT)
                );
            }
        }
    };
    /**
     * 카테고리 sticky view의 위치 이동을 위한 listener
     */
    public RecyclerView.OnScrollListener stickyScrollListener = new RecyclerView.OnScrollListener() {
        // diff is how many attached children sit before the first fully visible one, e.g., a
        // half-hidden row at 4 and a fully visible row at 5 give diff 1; indexes below are child
        // indexes among attached views, not adapter positions.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisible = LayoutManagerHelper.findFirstCompletelyVisibleItemPosition(recyclerView);
            int firstSticky = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
            int diff = firstVisible - firstSticky;
            // Scrolling down or not at all: checks the child just after the first fully visible
            // one (diff + 1), the next header that could reach the tab bar.
            if (dy >= 0) {
                // 게시물 부분은 tag로만 비교한다.
                int index = diff + 1;
                // Returns when diff is negative.
                if (index < 1) {
                    return;
                }
                // Returns when that child is not attached, e.g., index 2 with only 2 children.
                if (recyclerView.getChildCount() <= index) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
                // Only category header rows carry a String tag, holding the category id; any other
                // row is skipped.
                if (holder.itemView.getTag() == null) {
                    return;
                }
                if (!(holder.itemView.getTag() instanceof String)) {
                    return;
                }
                String catId = (String) holder.itemView.getTag();
                CommonSwipeTabLayout layout = (CommonSwipeTabLayout) ((ViewGroup) getStickyHelper(OutletBrandFragment.this).getCommonUsageStickyView(1)).getChildAt(0);
                if (!layout.getSelectedItem().getTabItemId().equals(catId)) {
                    // Going down, the tab switches only once the header's top has risen to the tab
                    // bar's bottom or above.
                    if (layout.getBottom() < holder.itemView.getTop()) {
                        return;
                    }
                    layout.setSelectedItemById(catId);
                    layout.smoothScrollToCenter(layout.getSelectedPosition());
                }
            } else {
                // Scrolling up: checks the first attached child; diff 0 gives index 0, and diff 1
                // gives 0 as well.
                int index = diff == 0 ? 0 : diff - 1;
                if (index < -1) {
                    return;
                }
                if (recyclerView.getChildCount() <= index) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
                if (holder.itemView.getTag() == null) {
                    return;
                }
                if (!(holder.itemView.getTag() instanceof String)) {
                    return;
                }
                String catId = (String) holder.itemView.getTag();
                CommonSwipeTabLayout layout = (CommonSwipeTabLayout) ((ViewGroup) getStickyHelper(OutletBrandFragment.this).getCommonUsageStickyView(1)).getChildAt(0);
                if (!layout.getSelectedItem().getTabItemId().equals(catId)) {
                    // Going up, the tab switches when the header's top is above the tab bar's
                    // bottom, and the presenter's category id is updated to match.
                    if (layout.getBottom() > holder.itemView.getTop()) {
                        layout.setSelectedItemById(catId);
                        // 선택된 카테고리 아이디도 mapping 해주어야 반영된다.
                        getOutletPresenter(OutletBrandFragment.this).setCategoryId(catId);
                        layout.smoothScrollToCenter(layout.getSelectedPosition());
                    }
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stickyHelper = new DualStickyHeaderHelper(this);
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // 헤더뷰 없음
        return null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter needs the recycler's model, so it is built right after the recycler is
        // inflated.
        View rootView = recyclerController.inflateRecycler(inflater, container);
        presenter = new OutletBrandPresenter(this, recyclerController.getModel(), this);
        // The two sticky bars are added on top of the list only when the root can hold children.
        if (rootView instanceof ViewGroup) {
            // sticky view 생성
            ((ViewGroup) rootView).addView(
                    stickyHelper.createAboveRootView(
                            getActivity(),
                            BRAND_STICKY_HEIGHT,
                            CATEGORY_STICKY_HEIGHT,
                            new DualStickyHeaderHelper.ViewTypeProvider() {
                                @Override
                                public int getFirstStickyViewType() {
                                    return 12;
                                }

                                @Override
                                public int getSecondStickyViewType() {
                                    return 16;
                                }
                            }
                    )
            );
        }
        // The helper's listener is added before stickyScrollListener, so on each scroll event the
        // sticky views move before the category tab is synced.
        recyclerController.addOnScrollListener(stickyHelper.getStickyViewScrollListener());  // sticky view를 함께 스크롤 할 수 있게 해주는 scroll listener
        recyclerController.addOnScrollListener(stickyScrollListener);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh empties both filter ids before reloading, so the reload is not filtered
        // by brand or category.
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                resetFilters();
                presenter.refreshData();
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public View createStickyHeaderView(int viewType) {
        // View type 0 builds the brand bar and 1 the category bar, each a FrameLayout with the tab
        // layout as child 0, which refreshStickyHeaderView and the listeners read back with
        // getChildAt(0); any other type gives null.
        if (viewType == 0) {
            FrameLayout rootLayout = new FrameLayout(getContext());
            // 추가된 tab view
            OutletBrandSwipeTabLayout tabLayout = new OutletBrandSwipeTabLayout(getContext());
            tabLayout.setAdapter(new BrandTabAdapter(brandTabListener));
            // set background
            rootLayout.setBackground(tabLayout.getBackground());
            rootLayout.addView(tabLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            // 하단 라인 뷰 생성
            FrameLayout.LayoutParams UnderLineParam = new
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) DisplayUtils.toPx(1));
            UnderLineParam.gravity = Gravity.BOTTOM;
            View underLine = new View(getContext());
            underLine.setBackgroundColor(ResourceUtil.getColor(R.color.color_d1d1d1));
            rootLayout.addView(underLine, UnderLineParam);
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return rootLayout;

        } else if (viewType == 1) {
            FrameLayout rootLayout = new FrameLayout(getContext());
            CommonSwipeTabLayout swipeTab = new CommonSwipeTabLayout(getContext());
            // Ties the end of this tab layout's centering animation to the pending category
            // scroll.
            swipeTab.setCenterScrollableTabClickListener(scrollAnimFinishedListener); // 카테고리 탭 클릭에 대한 스크롤 반응
            swipeTab.setToTextMode();
            swipeTab.setAdapter(new ListTabFactory(categoryTabListener));
            // set background
            rootLayout.setBackground(swipeTab.getBackground());
            rootLayout.addView(swipeTab, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return rootLayout;
        }
        return null;
    }

    @Override
    public void setSecondStickyPosition(int position) {
        // Resets the category sticky view's position before the new row position is stored.
        stickyHelper.initStickyPosition(1);
        this.secondStickyPosition = position;
    }

    @Override
    public void createBrandStickyView(ArrayList<ListItem> mutableList) {
        stickyHelper.updateStickyHeaderView(0, mutableList);
    }

    @Override
    public void createCategoryStickyView(ArrayList<ListItem> mutableList) {
        stickyHelper.updateStickyHeaderView(1, mutableList);
    }

    @Override
    public View getBrandStickyAdapterView() {
        return stickyHelper.getCommonUsageStickyView(0);
    }

    @Override
    public View getCategoryStickyAdapterView() {
        return stickyHelper.getCommonUsageStickyView(1);
    }

    @Override
    public void refreshStickyHeaderView(View stickyView, int viewType, Object... objects) {
        // objects[0] holds the new tab list for the bar being refreshed; child 0 of the frame is
        // the tab layout built in createStickyHeaderView.
        switch (viewType) {
            case 0:
                ViewGroup frame = (ViewGroup) stickyView;
                OutletBrandSwipeTabLayout swipeTab = (OutletBrandSwipeTabLayout) frame.getChildAt(0);
                refreshBrandTabs(swipeTab, objects[0]);
                break;

            case 1:
                ViewGroup catLayout = (ViewGroup) stickyView;
                CommonSwipeTabLayout catSwipeTabLayout = (CommonSwipeTabLayout) catLayout.getChildAt(0);
                refreshCategoryTabs(catSwipeTabLayout, objects[0]);
                break;

            default:
                // not defined view type
                break;
        }
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Returns a new adapter on each call.
        return new OutletItemAdapter(getDisplayMall());
    }

    @Override
    public void onTopClick() {
        super.onTopClick();
        // After the base class handles the top click, both sticky bars are reset to their starting
        // positions.
        if (stickyHelper != null) {
            stickyHelper.initStickyPosition(0);
            stickyHelper.initStickyPosition(1);
        }
    }

    /**
     * Loads new brand tabs and, only when none is selected, picks the first real brand.
     */
    public final void refreshBrandTabs(OutletBrandSwipeTabLayout swipeTabLayout, Object obj) {
        ArrayList<ListItem> libItems = null;
        // An obj that is not an ArrayList throws here, is caught, and leaves libItems null, so the
        // method returns without changes.
        try {
            libItems = (ArrayList<ListItem>) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (libItems == null) {
            return;
        }
        swipeTabLayout.setItems(libItems);
        int selectPos = swipeTabLayout.getSelectedPosition();
        // With no selection, index 1 is chosen because index 0 is the "all" tab; a list of one
        // item leaves the selection and the brand id unchanged.
        if (selectPos == -1) {
            swipeTabLayout.scrollToPosition(0);
            if (libItems.size() > 1) {
                swipeTabLayout.setSelectedPosition(1);
                TabItem dlpOutletBrandTab = (TabItem) libItems.get(1).get("TAG_ITEM");

                presenter.setBrandId(dlpOutletBrandTab.getTabItemId()); // 선택된 브랜드 아이디
            }
        }
    }

    /**
     * Loads new category tabs and, only when none is selected, selects the first one and stores
     * its id.
     */
    public final void refreshCategoryTabs(CommonSwipeTabLayout swipeTabLayout, Object obj) {
        ArrayList<ListItem> libItems = null;
        try {
            libItems = (ArrayList<ListItem>) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (libItems == null) {
            return;
        }
        swipeTabLayout.setItems(libItems);
        int selectPos = swipeTabLayout.getSelectedPosition();
        // This branch reads item 0, so it relies on a non-empty list.
        if (selectPos == -1) {
            swipeTabLayout.setSelectedPosition(0);
            TabItem dlpOutletCatTab = (TabItem) libItems.get(0).get("TAG_ITEM");
            presenter.setCategoryId(dlpOutletCatTab.getTabItemId()); // 선택된 카테고리 아이디
        }
    }

    public final void resetFilters() {
        // Empty strings stand for "no filter" in both ids.
        presenter.setCategoryId(""); // 선택된 카테고리 아이디
        presenter.setBrandId(""); // 선택된 브랜드 아이디
    }

    /**
     * Static accessors used by the anonymous listeners; every DefaultListDelegate accessor returns
     * the same recyclerController, and setPendingScrollIndex returns the value it stored.
     */
    public static int setPendingScrollIndex(OutletBrandFragment outletBrandFragment, int pendingScrollIndex) {
        outletBrandFragment.pendingScrollIndex = pendingScrollIndex;
        return pendingScrollIndex;
    }

    public static DefaultListDelegate getStopScrollList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static DefaultListDelegate getScrollableList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static int getSecondStickyPosition(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.secondStickyPosition;
    }

    public static DefaultListDelegate getSmoothScrollList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static void resetFilterState(OutletBrandFragment outletBrandFragment) {
        outletBrandFragment.resetFilters();
    }

    public static OutletBrandPresenter getOutletPresenter(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.presenter;
    }

    public static DefaultListDelegate getPostList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static DefaultListDelegate getBrandScrollList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static DefaultListDelegate getOffsetScrollList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static int getPendingScrollIndex(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.pendingScrollIndex;
    }

    public static DefaultListDelegate getAnimScrollList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static DefaultListDelegate getTopScrollList(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.recyclerController;
    }

    public static DualStickyHeaderHelper getStickyHelper(OutletBrandFragment outletBrandFragment) {
        return outletBrandFragment.stickyHelper;
    }
}
