/*
 * Shows the preorder product list as a snapping, pull-to-refresh, auto-loading recycler whose
 * items can run countdowns. onCreateContentView builds the list and creates the presenter.
 * onActivityCreated then hooks snapping, refresh and load-more to that presenter, so the presenter
 * must exist before those callbacks fire. Adapter items register themselves through
 * countDownListener as PausableView listeners; the fragment pauses and resumes them with its own
 * lifecycle and visibility, and forgets them when the view is destroyed. After the first layout,
 * the fragment's measured height is passed to the adapter as its frame height.
 */
package com.minolio.base.presentation.malltemplate.common.preorder;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.preorder.presenter.PreorderContentPresenter;
import com.minolio.viewlib.CountDownTextView;

import java.util.ArrayList;

import unnamed.CloseModeTarget;
import unnamed.DefaultListDelegate;
import unnamed.ListPresenter;
import unnamed.NoVisibilityFragment;
import unnamed.PausableView;
import unnamed.PreorderContentAdapter;
import unnamed.PreorderContentContract;
import unnamed.PreorderContentView;
import unnamed.RecyclerAdapter;

public class PreorderContentFragment extends AbstractMallBottomListFragment implements PreorderContentView, NoVisibilityFragment {
    public PreorderContentContract mPresenter;
    /**
     * Views that want pause and resume calls; countDownListener adds them without duplicates, and
     * onDestroyView empties the list.
     */
    public ArrayList<PausableView> viewCycleListeners = new ArrayList<>();

    @Nullable
    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = recyclerController.inflateRecycler(inflater, container);
        // The presenter shares the recycler controller's model, so refresh and load-more results
        // land in the list this controller shows.
        mPresenter = new PreorderContentPresenter(this, recyclerController.getModel(), this);

        return v;
    }

    @Override
    public ListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        PreorderContentAdapter adapter = new PreorderContentAdapter(getDisplayMall());
        // Every adapter from getAdapter gets this same listener, so finished countdowns and view
        // registrations from any item come back to this fragment.
        adapter.setCountDownListener(countDownListener);
        return adapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerController.supportPagerSnap(Gravity.TOP);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                mPresenter.refreshData();
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // moreData receives a fixed pipe-separated label of the same form as the analytics
                // labels in PreorderFragment; the feed tab passes a different one.
                mPresenter.moreData("PREORDER|\ud504\ub9ac\uc624\ub354_\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        getTrackingParam().setUsingLifeCycle(false);
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Each registered view is paused when the fragment pauses and resumed in onResumeFragment.
        for (PausableView listener : viewCycleListeners) {
            listener.onPauseView();
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        for (PausableView listener : viewCycleListeners) {
            listener.onResumeView();
        }

    }

    @Override
    public void loadData() {
        mPresenter.loadData();
    }

    /**
     * Shared by all adapters; it switches finished items to close mode and collects the pausable
     * views.
     */
    public CountDownTextView.OnCountDownFinishListener countDownListener = new CountDownTextView.OnCountDownFinishListener() {
        @Override
        public void onCountDownFinish(Object listener, long skip) {
            // Only a live fragment view and a listener implementing CloseModeTarget lead to
            // changeCloseMode; exceptions from it are printed and not rethrown.
            if (getView() != null && listener != null && listener instanceof CloseModeTarget) {
                try {
                    ((CloseModeTarget) listener).changeCloseMode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void setViewCycleListener(PausableView listener) {
            // contains uses equals, so registering the same view twice keeps one entry and it is
            // paused or resumed only once.
            if (viewCycleListeners.contains(listener)) {
                return;
            }
            viewCycleListeners.add(listener);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final PreorderContentFragment fragment = this;
        // Posting defers the height read until after layout; read directly here, getMeasuredHeight
        // would still return 0.
        requireView().post(() -> fragment.updateFrameHeight());
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no pause or resume reaches views from the destroyed layout; new
        // items register again later.
        viewCycleListeners.clear();
        super.onDestroyView();
    }

    private void updateFrameHeight() {
        // A null adapter fails instanceof as well, so the height is dropped when no adapter is set
        // yet.
        if (recyclerController.getRecyclerView().getAdapter() instanceof PreorderContentAdapter) {
            ((PreorderContentAdapter) recyclerController.getRecyclerView().getAdapter()).setFrameHeight(requireView().getMeasuredHeight());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The hint can arrive before the controller exists or during a layout pass; in either
            // case the list is not updated this time.
            if (recyclerController == null) {
                return;
            }
            if (recyclerController.isComputingLayout()) {
                return;
            }

            updateListView();

        } else {
            // Only the hidden case touches registered views here; each one is paused.
            for (PausableView listener : viewCycleListeners) {
                listener.onPauseView();
            }
        }
    }
}
