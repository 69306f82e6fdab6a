/*
 * Base for detail screens that wrap subclass content in a common layout with a floating app bar
 * and, optionally, a swipe-to-go-back container. onCreateView is final and fixes the build order:
 * inflate the shared layout, ask the subclass for a swipe container, wire the app bar, insert the
 * subclass's content view, then attach an AppBarHelper to the subclass's Scrollable so list
 * scrolling drives the app bar. Scroll callbacks are forwarded to that same helper. Event-bus
 * registration spans onActivityCreated to onDestroyView, and each tagged event is passed on to an
 * abstract hook.
 */
package com.minolio.base.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer;
import com.minolio.viewlib.swipecontainer.SwipeBackLayout;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.AppBarEventListener;
import unnamed.AppBarHelper;
import unnamed.ClassUtils;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.ScrollCallback;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;
import unnamed.Scrollable;
import unnamed.ScrollState;

public abstract class AbstractDetailFragment extends BaseFragment implements ScrollCallback, ListFragmentContract, SwipeBackLayout.OnSwipeBackListener {
    public SwipeContainer swipeContainer;

    public AppBarFloatingContainer appBarContainer;
    public ViewGroup contentContainer;

    /**
     * Built in initScrollCallbacks during onCreateView; the top-click listener and the three
     * ScrollCallback methods use it without a null check, so they rely on the view having been
     * created.
     */
    public AppBarHelper scrollCallbacks;

    public AppBarEventListener appBarListener = new AppBarEventListener() {
        @Override
        public void onAppbarGoBackClick() {
            if (getActivity() != null) {
                FragmentUtils.back(getActivity());
            }
        }

        @Override
        public void onAppbarTopClick() {
            // Forces the app bar into its top state before the subclass's onTopClick hook runs.
            scrollCallbacks.onUpOrCancelMotionEvent(ScrollState.FORCE_TOP);
            onTopClick();
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Passes whether the list can still scroll upward, which is true whenever it is not at
            // its top edge.
            if (swipeContainer != null)
                swipeContainer.setListViewIsTop(ViewCompat.canScrollVertically(recyclerView, -1));
        }
    };

    public abstract SwipeContainer createSwipeContainer();

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        // No null check is needed here: this fragment is set as the swipe listener only when
        // swipeContainer is non-null. The shadow fades as the screen slides out; for example,
        // fractionScreen 0.25 gives alpha 0.75, and a full slide gives 0.
        swipeContainer.setShadowAlpha(1f - fractionScreen);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unRegister in onDestroyView, so the EventTag receivers below are
        // registered only while the view exists.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, AbstractDetailFragment.class));
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.common_detail_appbar_container, container, false);

        // May return null; then the inflated layout is returned directly and no swipe-back is
        // available.
        swipeContainer = createSwipeContainer();

        // The app bar must be set up before initScrollCallbacks, because AppBarHelper is
        // built from appBarContainer.
        initAppBar(view);
        initContentContainer(view, onCreateContentView(inflater, view, savedInstanceState));
        initScrollCallbacks();

        // Runs once after the views are built, with the current display mall, so subclasses can
        // adapt to it; the base hook does nothing.
        onDisplayMallChanged(getDisplayMall());

        if (swipeContainer != null) {
            swipeContainer.addChild(view);
            swipeContainer.setOnSwipeBackListener(this);
            return swipeContainer;
        }
        return view;
    }

    /**
     * Helper for subclasses' createSwipeContainer; it uses getActivity(), so it must be called
     * while attached, as it is from onCreateView.
     */
    public SwipeContainer createConfiguredSwipeContainer(int useType, SwipeBackLayout.DragDirection direction) {
        SwipeContainer swipeContainer = new SwipeContainer(getActivity());
        swipeContainer.setUseType(useType);
        swipeContainer.setDragDirection(direction);
        return swipeContainer;
    }

    public void onDisplayMallChanged(DisplayMall displayMall) {

    }

    @Override
    public void onDestroyView() {
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, AbstractDetailFragment.class));
        super.onDestroyView();
    }

    public final void initAppBar(View rootLayout) {
        appBarContainer = rootLayout.findViewById(R.id.mainAppBar);
        appBarContainer.setAppBarEventListener(appBarListener);
        appBarContainer.initFloatingTalkButton(this);
    }

    public final void initContentContainer(View rootLayout, View content) {
        contentContainer = rootLayout.findViewById(R.id.contentContainer);
        // The content view is appended to the shared layout's content area; a view that already
        // has a parent cannot be added here.
        contentContainer.addView(content);
    }

    public final void initScrollCallbacks() {
        scrollCallbacks = new AppBarHelper(appBarContainer);

        // A null Scrollable leaves the helper unattached, so list scrolling will not move the app
        // bar.
        Scrollable scrollable = getScrollable();
        if (scrollable != null) {
            scrollable.addScrollViewCallbacks(scrollCallbacks);
        }
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup rootLayout,
                                             Bundle savedInstanceState);

    public abstract Scrollable getScrollable();

    @Override
    public abstract RecyclerAdapter getAdapter();

    public abstract void onTopClick();


    @Override
    public void onScrollChanged(int scrollY, boolean isFirstScroll, boolean isDragging) {
        scrollCallbacks.onScrollChanged(scrollY, isFirstScroll, isDragging);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollDirection) {
        scrollCallbacks.onUpOrCancelMotionEvent(scrollDirection);
    }

    @Override
    public void onDownMotionEvent() {
        scrollCallbacks.onDownMotionEvent();
    }

    public SwipeContainer getSwipeContainer() {
        return swipeContainer;
    }

    @Override
    public void onFinish() {
        // Called when a swipe-back completes; it leaves the screen the same way as the app bar's
        // back button.
        FragmentUtils.back(getActivity());
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }

    //---------------------------------------------------
    // 자식에서 리시버를 구현해야함.
    //---------------------------------------------------

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginCompleted() {
        onLoginCompleted();
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    public void receiveRefreshData() {
        onRefreshAllData();
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    public void receiveClipList() {
        onClipListUpdated();
    }

    @EventTag(eventTag = "UPDATE_MY_PURCHASE_LIST")
    public void receiveMyPurchaseList() {
        onMyPurchaseListUpdated();
    }

    public abstract void onLoginCompleted();

    public abstract void onRefreshAllData();

    public abstract void onClipListUpdated();

    public abstract void onMyPurchaseListUpdated();
}
