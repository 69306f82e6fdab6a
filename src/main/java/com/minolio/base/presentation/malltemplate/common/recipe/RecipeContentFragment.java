/*
 * A list fragment that shows recipe content through RecipeContentPresenter, which is created when
 * the content view is built. It wires pull-to-refresh, automatic next-page loading and a scroll
 * listener. While page 0 is showing and nothing is loading, that listener tells the tab-change
 * listener which category tab matches the first visible row. moveScroll works the other way,
 * jumping to a tab's first row. If the fragment is not resumed, the tab is held in
 * pendingScrollPosition and applied on the next updateListView. A search click opens the search
 * screen; a related-recipe click replaces the related-recipe rows with newly loaded ones.
 */
package com.minolio.base.presentation.malltemplate.common.recipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.recipe.RecipeListItem;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.recipe.presenter.RecipeContentPresenter;

import unnamed.RecyclerAdapter;
import unnamed.AnalyticsLogger;
import unnamed.ClickableFragment;
import unnamed.RecipeAdapter;
import unnamed.DefaultListDelegate;
import unnamed.RecipeContentContract;
import unnamed.RecipeViewClickListener;
import unnamed.ListPresenter;
import unnamed.FragmentStack;
import unnamed.Logger;
import unnamed.MallManager;
import unnamed.ScrollCallback;
import unnamed.OnListScrollListener;
import unnamed.RecipeContentView;

public class RecipeContentFragment extends AbstractMallBottomListFragment implements RecipeContentView, RecipeViewClickListener, ClickableFragment {

    /**
     * View tags delivered by the adapter's click callback and dispatched in onClickView.
     */
    public static final int VIEW_TAG_SEARCH = 100;
    public static final int VIEW_TAG_SHOW_RELATED_RECIPE = 1;

    public RecipeContentContract presenter;
    public RecipeMainFragment.TabChangeListener tabChangeInterface;
    public RecipeMainFragment.PageStateListener pageStateInterface;
    /**
     * -1 means no scroll is pending. Otherwise it holds a tab index, which is converted to a list
     * position through getTabStartPositionInList when applied.
     */
    public int pendingScrollPosition = -1;
    /** Set once the fragment has been attached to its activity. */
    public boolean isSwipeContainer;


    public void initHeaderView() {
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isSwipeContainer = true;
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container);
        // The presenter exists only from this point. The listeners wired in onActivityCreated and
        // every presenter call rely on it.
        presenter = new RecipeContentPresenter(this, this, recyclerController.getModel());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // presenterOf reads the field at call time, so the listener uses whichever
                // presenter the fragment holds at that moment.
                presenterOf(RecipeContentFragment.this).refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // The string is passed to moreData unchanged as its argument.
                presenterOf(RecipeContentFragment.this).moreData("오늘은e-요리_메인|레시피|");
            }
        });

        recyclerController.addScrollListViewCallback(new OnListScrollListener<Object>() {
            @Override
            public void onListScrolled(Object callerView, int dx, int dy, int firstVisibleItemPositon) {

                // Tab syncing happens only when a page-state listener is set, page 0 is showing
                // and no load is running. This way rows inserted during a load don't switch tabs.
                if (pageStateInterfaceOf(RecipeContentFragment.this) != null
                        && pageStateInterfaceOf(RecipeContentFragment.this).isShowingPage(0)
                        && presenterOf(RecipeContentFragment.this).isLoading() == false) {
                    // A first visible row of 0 is skipped here; onTopClick covers the top case.
                    if (tabChangeInterfaceOf(RecipeContentFragment.this) != null && firstVisibleItemPositon > 0) {
                        tabChangeInterfaceOf(RecipeContentFragment.this).changeTab(presenterOf(RecipeContentFragment.this).getRecipeCategoryTab(firstVisibleItemPositon));
                    }
                }
            }
        });
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // A new adapter is built on each call, with this fragment registered as its click
        // listener.
        RecipeAdapter recipeAdapter = new RecipeAdapter(getDisplayMall());
        recipeAdapter.setClickViewListener(this);
        return recipeAdapter;
    }

    @Override
    public void onClickView(int viewTag, int column, Object groupItem, Object childItem) {
        Logger.d("TESTER : viewTag = " + viewTag);
        switch (viewTag) {
            case VIEW_TAG_SEARCH:
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|검색");
                FragmentStack.addLayerScreen(getActivity(), RecipeSearchFragment.newInstance(getDisplayMall()));
                break;
            case VIEW_TAG_SHOW_RELATED_RECIPE:
                // The instanceof check also rejects a null groupItem.
                if(groupItem instanceof RecipeListItem) {
                    // Existing related-recipe rows are removed before the new ones are requested
                    // for this recipe id, column and type.
                    presenter.removeRelatedRecipeList();
                    presenter.loadRelatedRecipeData(((RecipeListItem)groupItem).getRecipeId(), column, ((RecipeListItem) groupItem).getRecipeType());
                }
                break;
        }
    }

    @Override
    public void setScrollCallback(ScrollCallback scrollCallback) {
        super.setScrollCallback(scrollCallback);
    }

    public void setRecipePageStateInterface(RecipeMainFragment.PageStateListener pageStateInterface) {
        this.pageStateInterface = pageStateInterface;
    }

    public void setRecipeTabChangeInterface(RecipeMainFragment.TabChangeListener tabChangeInterface) {
        this.tabChangeInterface = tabChangeInterface;
    }

    public void moveScroll(int position) {
        // When not resumed, only the most recent tab index is kept; an earlier pending one is
        // overwritten.
        if(isResumed()) {
            recyclerController.scrollToPositionWithOffset(presenter.getTabStartPositionInList(position), 0);
        } else {
            pendingScrollPosition = position;
        }
    }

    @Override
    public void updateListView(boolean isLoading) {
        super.updateListView(isLoading);
        // Example: moveScroll(3) while paused stores 3. The next updateListView calls
        // moveScroll(3), then sets the field back to -1. If the fragment is still not resumed, the
        // stored request is dropped after this single attempt.
        if(pendingScrollPosition != -1) {
            moveScroll(pendingScrollPosition);
            pendingScrollPosition = -1;
        }
    }

    @Override
    public void onTopClick() {
        super.onTopClick();
        // tabChangeInterface must already be set through setRecipeTabChangeInterface, because it
        // is used here without a null check.
        tabChangeInterface.changeTab(presenter.getRecipeCategoryTab(0));
    }

    /**
     * Static accessors used by the anonymous listeners above to read the current fields of the
     * given fragment.
     */
    public static RecipeContentContract presenterOf(RecipeContentFragment recipeContentFragment) {
        return recipeContentFragment.presenter;
    }
    public static RecipeMainFragment.PageStateListener pageStateInterfaceOf(RecipeContentFragment recipeContentFragment) {
        return recipeContentFragment.pageStateInterface;
    }
    public static RecipeMainFragment.TabChangeListener tabChangeInterfaceOf(RecipeContentFragment recipeContentFragment) {
        return recipeContentFragment.tabChangeInterface;
    }
}
