/*
 * Shows the TV-shopping sweep list and keeps a live broadcast section in step with its air
 * schedule through liveHandler. The presenter holds the schedule and live content and answers
 * whether now is on air and how long remains until the next start or the current end. The
 * handler's messages use those answers to reschedule themselves, reload main data or check the
 * live stream. Handler work happens only while the tab is selected and the fragment resumed.
 * Visibility and pause hooks update those two flags and either post a delayed visibility check or
 * cancel every timer. Pull-to-refresh cancels the timers, clears and reloads, and auto-load-more
 * fetches further items.
 */
package com.minolio.base.presentation.malltemplate.tvshopping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveContent;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveTime;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.tvshopping.presenter.TVSweepPresenter;

import java.util.ArrayList;
import java.util.Date;

import unnamed.DefaultListDelegate;
import unnamed.ListPresenter;
import unnamed.Logger;
import unnamed.RecyclerAdapter;
import unnamed.TVSweepAdapter;
import unnamed.TVSweepContract;
import unnamed.TVSweepView;

/**
 * TV쇼핑 스윕 Fragment
 */
public class TVSweepFragment extends AbstractMallBottomListFragment implements TVSweepView {

    /**
     * Simple name of the runtime class, so a subclass logs under its own name.
     */
    public final String logTag = getClass().getSimpleName();

    public TVSweepContract presenter;
    public TVSweepAdapter adapter;

    /**
     * selected follows setUserVisibleHint and resumed follows the pause and resume hooks;
     * liveHandler acts only while both are true. firstResume keeps the first onResumeFragment from
     * posting a visibility check.
     */
    public boolean selected = false;
    public boolean resumed = true;
    public boolean firstResume = true;

    /**
     * Message codes handled by liveHandler; the switch only needs them to differ from each other.
     */
    public static final int MSG_LIVE_CHECK = 100;
    public static final int MSG_LIVE_NEXT_TIMER = 101;
    public static final int MSG_VIEW_VISIBLE_CHECK = 103;
    public static final int MSG_LIVE_END_TIMER = 102;
    /**
     * Upper bound of 30 seconds, in milliseconds, on how long a timer waits before checking the
     * schedule again.
     */
    public static final long INTERVAL_LIVE_NEXT_CHECK = 30000;

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Created once and kept, so setLiveVideoState and updateActionOnLifeCycle act on the same
        // adapter this method returned.
        if(adapter == null)
            adapter = new TVSweepAdapter(getDisplayMall());
        return adapter;
    }

    @Override
    public Handler getLocalHandler() {
        // Hands liveHandler out, so timer messages can be posted to it from outside the fragment.
        return liveHandler;
    }

    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = recyclerController.inflateRecycler(inflater, container);
        presenter = new TVSweepPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                Logger.d(logTag, "refresh()");
                // Pending timers are cancelled before clearing and reloading, so no queued message
                // acts on the old schedule.
                initLiveHandler();
                presenter.clearData();
                presenter.loadMainData(true);
            }
        });

        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreDataWithoutReacting();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.d(logTag, "setUserVisibleHint() isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            selected = true;

            // Any pending visibility check is replaced by one 200 ms later, so rapid calls lead to
            // a single check.
            liveHandler.removeMessages(MSG_VIEW_VISIBLE_CHECK);
            liveHandler.sendEmptyMessageDelayed(MSG_VIEW_VISIBLE_CHECK, 200);
        } else {
            selected = false;

            // Becoming hidden cancels all four timer messages.
            initLiveHandler();
        }
    }

    @Override
    public void onPauseFragment () {
        super.onPauseFragment();
        Logger.d(logTag, "onPauseFragment()");
        // Pending messages still fire, but the handler ignores them while resumed is false.
        resumed = false;
    }


    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        Logger.d(logTag, "onResumeFragment() mSelected: " + selected + " ,mIsFirst: " + firstResume);
        resumed = true;

        // The first resume posts no visibility check; each later one replaces any pending check
        // with one 200 ms later.
        if (!firstResume) {
            liveHandler.removeMessages(MSG_VIEW_VISIBLE_CHECK);
            liveHandler.sendEmptyMessageDelayed(MSG_VIEW_VISIBLE_CHECK, 200);
        }
        firstResume = false;
    }

    @Override
    public void loadData() {
        Logger.d(logTag, "onStartDataLoading()");
        presenter.loadMainData(true);
    }

    @Override
    public void setLiveVideoState(boolean isLive) {
        Logger.d(logTag, "setLiveVideoState() isLive: " + isLive);
        // isLive is only logged; adapter must already exist from getAdapter.
        adapter.setLiveVideoStateChange();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Every case breaks early when
     * the fragment is not visible, without rescheduling, so a timer chain stops while hidden and
     * only a new message starts it again.
     */
    public Handler liveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages are dropped when there is no app activity context or presenter, or when the
            // fragment is detached or being removed.
            if (SsgApplication.sActivityContext == null || presenter == null) {
                return;
            }
            if(isRemoving() || !isAdded()) {
                return;
            }

            // One timestamp serves every schedule check made for this message.
            Date now = new Date(System.currentTimeMillis());
            boolean visible = selected && resumed;

            Logger.d(logTag, "handleMessage() mTabSelected: " + selected + " ,mIsTop: " + resumed);

            long remainTime;
            ArrayList<TvSweepLiveTime> sweepLiveTimeList;
            TvSweepLiveContent sweepLiveContent;

            switch (msg.what) {
                case MSG_LIVE_CHECK:
                    Logger.d(logTag, "MSG_LIVE_CHECK");
                    if (!visible) {
                        break;
                    }

                    sweepLiveTimeList = presenter.getSweepliveOrgaList();
                    sweepLiveContent = presenter.getSweepLiveContent();

                    // With no schedule there is nothing to check, and no follow-up is posted.
                    if (sweepLiveTimeList == null) {
                        break;
                    }

                    boolean isOnAirTime = presenter.isOnAirTime(now, sweepLiveTimeList, sweepLiveContent);
                    if (isOnAirTime) {
                        // On air but with no content, or with an empty banner id or sequence, the
                        // main data is reloaded instead of checking the live stream.
                        if (sweepLiveContent == null || TextUtils.isEmpty(sweepLiveContent.getBannerId()) || TextUtils.isEmpty(sweepLiveContent.getBannerSeq())) {
                            Logger.e(logTag, "mSweepLiveContent is inValid => call loadMainData()");
                            presenter.loadMainData(false);
                            break;
                        }
                        presenter.loadCheckLive(sweepLiveContent);

                    } else {
                        // Off air: clear every pending timer, then poll for the next broadcast in
                        // 10 seconds.
                        initLiveHandler();
                        liveHandler.sendEmptyMessageDelayed(MSG_LIVE_NEXT_TIMER, 10000);
                    }
                    break;
                case MSG_LIVE_NEXT_TIMER:
                    Logger.d(logTag, "MSG_LIVE_NEXT_TIMER");
                    if (!visible) {
                        break;
                    }

                    sweepLiveTimeList = presenter.getSweepliveOrgaList();
                    sweepLiveContent = presenter.getSweepLiveContent();
                        boolean onAir = presenter.isOnAirTime(now, sweepLiveTimeList, sweepLiveContent);
                        // Once air time is reached, the main data is reloaded.
                        if (onAir) {
                            presenter.loadMainData(false);
                            Logger.e(logTag, "call => loadMainData()");
                        } else {
                            remainTime = presenter.getRemainForNextAirTime(now, sweepLiveTimeList);
                            // A remaining time of zero or less posts nothing, so polling stops.
                            if (remainTime > 0) {
                                // Waits until one second past the next start when it is within 30
                                // seconds, otherwise 30 seconds, then checks again; 12000 ms left
                                // gives 13000, and 90000 ms left gives 30000.
                                long nextAttemptTime = remainTime <= INTERVAL_LIVE_NEXT_CHECK ? remainTime + 1000 : INTERVAL_LIVE_NEXT_CHECK;
                                liveHandler.sendEmptyMessageDelayed(MSG_LIVE_NEXT_TIMER, nextAttemptTime);
                            } else {
                                Logger.e(logTag, "empty Next schedule");
                            }
                        }
                    break;
                case MSG_VIEW_VISIBLE_CHECK:
                    Logger.d(logTag, "MSG_VIEW_VISIBLE_CHECK");
                    // Drops duplicate queued checks before acting.
                    liveHandler.removeMessages(MSG_VIEW_VISIBLE_CHECK);
                    if (!visible) {
                        break;
                    }

                    // presenter.setResume runs only once the fragment is both selected and
                    // resumed.
                    presenter.setResume();
                    break;
                case MSG_LIVE_END_TIMER:
                    Logger.d(logTag, "MSG_LIVE_END_TIMER");
                    if (!visible) {
                        break;
                    }

                    // Clears queued end timers, so only the one posted below remains.
                    liveHandler.removeMessages(MSG_LIVE_END_TIMER);


                    sweepLiveTimeList = presenter.getSweepliveOrgaList();
                    sweepLiveContent = presenter.getSweepLiveContent();

                    boolean isOnAir = presenter.isOnAirTime(now, sweepLiveTimeList, sweepLiveContent);
                    if (isOnAir) {
                        remainTime = presenter.getRemainForEndTime(now, sweepLiveTimeList, sweepLiveContent);
                        Logger.d(logTag, "onAir, remainTimeForEnd : " + remainTime);
                        // Same clamp applied to the end time: 5000 ms left gives 6000, so the next
                        // check falls just after the broadcast ends.
                        long nextAttemptTime = remainTime <= INTERVAL_LIVE_NEXT_CHECK ? remainTime + 1000 : INTERVAL_LIVE_NEXT_CHECK;
                        liveHandler.sendEmptyMessageDelayed(MSG_LIVE_END_TIMER, nextAttemptTime);
                    } else {
                        Logger.d(logTag, "not air");

                        // After the end, timers are cancelled, the live is marked ended, then main
                        // data is reloaded.
                        initLiveHandler();
                        presenter.setLiveEnd();
                        presenter.loadMainData(false);
                    }
                    break;
            }
        }
    };


    /**
     * Removes all four message codes; called on refresh, on hide, before the next-air poll and
     * from updateActionOnLifeCycle.
     */
    public void initLiveHandler() {
        Logger.d(logTag, "initLiveHandler()");
        liveHandler.removeMessages(MSG_LIVE_CHECK);
        liveHandler.removeMessages(MSG_LIVE_NEXT_TIMER);
        liveHandler.removeMessages(MSG_VIEW_VISIBLE_CHECK);
        liveHandler.removeMessages(MSG_LIVE_END_TIMER);
    }

    public boolean isRunning() {
        // True only with an app activity context, an attached activity, and the fragment added and
        // not being removed.
        return (SsgApplication.sActivityContext != null && getActivity() != null && !isRemoving() && isAdded());
    }
    public void updateActionOnLifeCycle(boolean isVisibleToUser) {
        Logger.d(logTag, "updateActionOnLifeCycle() isVisibleToUser: " + isVisibleToUser);
        if (adapter != null) {
            // Tells the adapter whether the rolling banner's playing view is visible; hiding also
            // cancels the live timers.
            adapter.setRollingBanrPlayingViewVisible(isVisibleToUser);
        }
        if (!isVisibleToUser) {
            initLiveHandler();
        }
    }

}
