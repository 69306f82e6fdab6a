/*
 * Base for bottom-area screens built on a ViewPager. It attaches the presenter and a page-change
 * listener in onActivityCreated, and forwards tab selection and top clicks to the current page
 * fragment when that fragment implements PageTabListener. Page fragments are resolved only through
 * a FragmentStatePagerAdapter's getItem; any other adapter gives null, so nothing is forwarded. A
 * network error during loading triggers loadData again.
 */
package com.minolio.base.presentation;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.ListPresenter;
import unnamed.Logger;
import unnamed.PageTabListener;
import unnamed.RecyclerViewProvider;
import unnamed.ScreenTracker;
import unnamed.ScrollCallback;
import unnamed.ScrollCallbackHost;

/**
 * 하단 뷰페이저 시작 프래그먼트
 */
public abstract class AbstractMallBottomViewPagerFragment extends MallBottomInspectionFragment implements ScrollCallbackHost, ScreenTracker.TabCallback, RecyclerViewProvider, PageTabListener {

    public ScrollCallback scrollCallback;
    public String menuKey;

    public abstract ViewPager getViewPager();

    @Override
    public abstract RecyclerView getRecyclerView();

    public abstract ListPresenter getPresenter();

    @Override
    public abstract void onSelectedTrackingChild();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getPresenter() != null) getPresenter().onAttachView();
        ViewPager viewPager = getViewPager();
        // The listener is added only when the subclass already has a pager at this point.
        if (viewPager != null) viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuKey = getArguments().getString("menuKey", "");
        Logger.d("JDOE : " + "[ " + menuKey + " ] " + "onCreate() " + savedInstanceState);
    }

    @Override
    public void onDataLoadingWhenOccurredNetError() {
        super.onDataLoadingWhenOccurredNetError();
        // Retries the load after the base class has handled the error.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) getPresenter().onDettachView();
    }

    @Override
    public void onPageTabSelected() {
        final Fragment f = getCurrentPageFragment(getViewPager());
        Logger.d("JDOE : " + "[BOTTOM_VIEWPAGER]" + " [" + menuKey + "]" + " onPageTabSelected() " + f);
        // If the page is not available yet, the lookup is retried once on a later message of this
        // thread's looper; a second miss forwards nothing.
        if (f == null) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Fragment f1 = getCurrentPageFragment(getViewPager());
                    if (f1 != null && f1 instanceof PageTabListener) {
                        ((PageTabListener) f1).onPageTabSelected();
                    }
                }
            });
        } else if (f instanceof PageTabListener) {
            ((PageTabListener) f).onPageTabSelected();
        }
    }

    @Override
    public void onTopClick() {
        Fragment f = getCurrentPageFragment(getViewPager());
        if (f != null && f instanceof PageTabListener) ((PageTabListener) f).onTopClick();
    }

    public Fragment getPageFragment(ViewPager viewPager, int pos) {
        if (viewPager == null) return null;
        PagerAdapter adpater = viewPager.getAdapter();
        if (adpater == null) return null;
        // Returns whatever getItem yields for pos; other adapter types give null.
        if (adpater instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fcu = (FragmentStatePagerAdapter) adpater;
            return fcu.getItem(pos);
        }
        return null;
    }

    @Override
    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            Logger.d("JDOE : " + "[BOTTOM_VIEWPAGER_CHILD]" + " onPageSelected() ");
            // Each page change notifies the newly selected page.
            Fragment fm = getPageFragment(getViewPager(), position);
            if (fm instanceof PageTabListener) {
                ((PageTabListener) fm).onPageTabSelected();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public Fragment getCurrentPageFragment(ViewPager viewPager) {
        // Without a pager, position 0 is used, though getPageFragment then returns null.
        int position = viewPager == null ? 0 : viewPager.getCurrentItem();
        return getPageFragment(viewPager, position);
    }
}
