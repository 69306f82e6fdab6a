/*
 * Hosts one child fragment per tab index inside getContainerId() and swaps them in selectTab. With
 * cacheFragments set (the default), each created child is kept in the fragments map under its tag,
 * and later selections only show it and hide the rest; otherwise each selection replaces the
 * container's content. Tab re-selection and top clicks go to whichever child is found by the tag
 * of currentIndex, when that child implements PageTabListener. The presenter is attached in
 * onActivityCreated and detached in onDestroyView.
 */
package com.minolio.base.presentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import unnamed.ListPresenter;
import unnamed.Logger;
import unnamed.PageTabListener;
import unnamed.ScreenTracker;
import unnamed.ScrollCallback;
import unnamed.ScrollCallbackHost;

public abstract class AbstractMallBottomCustomTabFragment extends LazyLoadingControlFragment implements ScrollCallbackHost, ScreenTracker.TabCallback {

    public ScrollCallback scrollCallback;
    /**
     * Tag to child map, filled only when cacheFragments is true, so with caching off
     * getCachedFragment always returns null.
     */
    public HashMap<String, BaseFragment> fragments = new HashMap<>();
    public boolean cacheFragments = true;
    public String menuKey;
    /**
     * Stays -1 until the first successful selectTab, so any first selection, including index 0,
     * gets past the early return.
     */
    public int currentIndex = -1;

    @Override
    public abstract RecyclerView getRecyclerView();

    public abstract String getFragmentTag(int index);

    public abstract BaseFragment createFragment(int index);

    public abstract ListPresenter getPresenter();

    @Override
    public abstract void onSelectedTrackingChild();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getPresenter() != null) getPresenter().onAttachView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set on the fragment; a missing key gives an empty menu key.
        menuKey = getArguments().getString("menuKey", "");
        Logger.d("JDOE : [ " + menuKey + " ] " + "onCreate() " + savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) getPresenter().onDettachView();
    }

    @Override
    public void onPageTabSelected() {
        dispatchPageTabSelected();
    }

    public final void dispatchPageTabSelected() {
        Fragment fragment = getCurrentChildFragment();
        Logger.d("JDOE : " + "[BOTTOM_TAP_FRAGMENT]" + " [" + menuKey + "]" + " onPageTabSelected() " + fragment);
        if (fragment != null && fragment instanceof PageTabListener) ((PageTabListener) fragment).onPageTabSelected();
    }

    @Override
    public void onTopClick() {
        Fragment f = getCurrentChildFragment();
        if (f != null && f instanceof PageTabListener) ((PageTabListener) f).onTopClick();
    }

    @Override
    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    public abstract int getContainerId();

    // 캐시된 프래그먼트가 있으면 show/hide 로 전환하고, 없으면 새로 만들어 add(캐시) 또는 replace 한다.
    public void selectTab(int index) {
        if (currentIndex == index) return;
        BaseFragment fragment;
        String tag = getFragmentTag(index);
        // A cache hit means the child is already in the container and only needs showing.
        fragment = cacheFragments ? getCachedFragment(tag) : null;
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            for (Fragment f : fragmentList) {
                if (f.getTag().equals(tag)) {
                    transaction.show(f);
                } else {
                    transaction.hide(f);
                }
            }
            // Committed synchronously so that dispatchPageTabSelected below finds the shown child
            // by tag in the same call.
            transaction.commitNowAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (cacheFragments) {
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                // Hides every existing child so that only the new one is visible after the add.
                for (Fragment f : fragmentList) transaction.hide(f);
            }

            fragment = createFragment(index);
            // When the subclass has nothing for this index, currentIndex and the visible children
            // stay as they are. The hides queued above are dropped because the transaction is
            // never committed.
            if (fragment == null) return;

            if (fragment instanceof ScrollCallbackHost) {
                ScrollCallbackHost scrollCallbackHost = (ScrollCallbackHost) fragment;
                // Passes on the callback this host received, so the child reports scrolling to the
                // same receiver.
                scrollCallbackHost.setScrollCallback(scrollCallback);
            }

            if (cacheFragments) {
                fragments.put(tag, fragment);
                transaction.add(getContainerId(), fragment, tag);
            } else {
                // Without caching the container holds one child at a time, and the previous one is
                // removed.
                transaction.replace(getContainerId(), fragment, tag);
            }
            transaction.commitNowAllowingStateLoss();
        }
        currentIndex = index;
        dispatchPageTabSelected();
    }

    public final BaseFragment getCachedFragment(String tag) {
        if (fragments.containsKey(tag)) {
            return fragments.get(tag);
        }
        return null;
    }

    public Fragment getCurrentChildFragment() {
        // Looks the child up by tag rather than in the map, so it works in both caching modes.
        return getChildFragmentManager().findFragmentByTag(getFragmentTag(currentIndex));
    }
}
