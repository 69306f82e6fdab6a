/*
 * Shows a list of frequently bought items grouped by display category, with a header banner, a
 * sticky category title bar, pull-to-refresh and automatic loading of more data. onAttach creates
 * the sticky delegate, which onCreateContentView then needs to build the presenter, header and
 * above-list sticky view; onActivityCreated registers the refresh and load-more listeners.
 * Category choices arrive through tabListener (tab clicks) and editListener (the edit screen) and
 * follow one pattern: set tab mode and the selected category on the presenter, load page 1, update
 * both title views and scroll. Scrolling of the category strip runs through the adapter in delayed
 * steps, and each step first checks that the fragment is still attached.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.frequentlynew.layout.NewFrequentlyHeaderLayout;
import com.minolio.base.presentation.malltemplate.common.frequentlynew.layout.NewFrequentlyTopTitleLayout;
import com.minolio.base.presentation.malltemplate.common.frequentlynew.presenter.NewFrequentlyPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AllCtgViewListener;
import unnamed.AnalyticsLogger;
import com.minolio.base.data.entity.BannerList;
import unnamed.DefaultListDelegate;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.EditListener;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import unnamed.FrequentlyAdapter;
import unnamed.FrequentlyView;
import unnamed.Logger;
import unnamed.LogTags;
import unnamed.MarginHelper;
import unnamed.FrequentlyPresenterContract;
import unnamed.StickyHeaderHost;
import unnamed.StickyDelegateImpl;
import unnamed.StickyViewStateListener;
import kr.co.minolio.R;
import unnamed.TabListener;
import unnamed.ToastManager;

public class NewFrequentlyFragment extends AbstractMallBottomListFragment implements FrequentlyView, StickyHeaderHost {
    /**
     * Taken from the runtime class, so the SSG and Traders subclasses log under their own names.
     */
    public final String logTag = getClass().getSimpleName();

    public NewFrequentlyPresenter presenter;
    public FrequentlyAdapter adapter;
    /**
     * Created in onAttach because onCreateContentView calls createAboveView on it. setTitle and
     * checkTitleDensity cast both its adapter view and its above view to
     * NewFrequentlyTopTitleLayout.
     */
    public StickyDelegateImpl stickyViewHelper;
    public NewFrequentlyHeaderLayout headerLayout;

    public static NewFrequentlyFragment newInstance() {
        return new NewFrequentlyFragment();
    }

    @Nullable
    @Override
    public final View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = recyclerController.inflateRecycler(inflater, container, true);

        // The fragment is passed twice, once in each of the two listener roles the constructor
        // takes. The model comes from the recycler controller, and the last argument is always
        // true because isUniversalMode always returns true here.
        presenter = new NewFrequentlyPresenter(this, recyclerController.getModel(), this, isUniversalMode());

        if (getArguments() != null) {
            // The argument may carry a HashMap. Its "shpp" entry goes to the presenter; a missing
            // key passes null, and a non-String value makes the cast fail.
            Object parameter = getArguments().getSerializable("extra_key_param_data");
            if (parameter instanceof HashMap) {
                String shppType = (String) ((HashMap) parameter).get("shpp");
                presenter.setmShppType(shppType);
            }
        }

        // The returned instance is discarded, so the call serves only to obtain the shared
        // MarginHelper before the header layout is built.
        MarginHelper.instance(getContext());
        headerLayout = new NewFrequentlyHeaderLayout(getActivity(), getDisplayMall());

        presenter.initVariable();

        recyclerController.addHeaderView(headerLayout);
        // The above-list sticky view is added only when the root is a ViewGroup. The scroll
        // listener on the next step is registered in either case.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(stickyViewHelper.createAboveView(getActivity()));
        }
        recyclerController.addOnScrollListener(stickyViewHelper.getStickyViewScrollListener());
        // The listener is empty, so sticky state changes have no effect here.
        stickyViewHelper.supportStickyViewStateChanged(new StickyViewStateListener() {
            @Override
            public void onStickyViewStateChanged(int state) {
            }
        });

        return view;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedStateInstance) {
        // Returns no header view; the header is headerLayout, which onCreateContentView attaches
        // through addHeaderView.
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateContentView, so the presenter these listeners call already exists.
        super.onActivityCreated(savedInstanceState);

        // recyclerView set PullRefresh
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
                adapter.setScrollCtgDataChange();
            }
        });

        // If set for automatically loading more data, set the listener for data event
        recyclerController.supportAutoMoreData(
                new DefaultListDelegate.AutoLoadMoreListener() {
                    @Override
                    public void onAutoLoadMore() {
                        // The presenter passes its own more-data request back into moreData.
                        presenter.moreData(presenter.getMoreDataReacting());
                    }
                });
    }

    @Override
    @NonNull
    public FrequentlyPresenterContract getPresenter() {
        return presenter;
    }

    @Override
    public boolean isUniversalMode() {
        return true;
    }

    public void setUserType(String userType) {

    }

    @Override
    public FrequentlyAdapter getAdapter() {
        // Created lazily on the first call and reused afterwards. tabListener is wired in so that
        // category tab clicks come back to this fragment.
        if (adapter == null) {
            adapter = new FrequentlyAdapter(getDisplayMall());
            adapter.setScrollCtgListener(tabListener);
        }

        return adapter;
    }

    @Override
    public void loadData() {
        Logger.d(logTag, "onStartDataLoading()");

        presenter.loadData();
    }

    @Override
    public void updateHeaderView(Object dataObject, int updateCode) {

        // Only update code 0 is handled. A non-null object must be both ReactingData and
        // BannerList or a cast fails. Null clears both.
        if (updateCode == 0) {
            headerLayout.setTermsBanner(dataObject != null ? (ReactingData)dataObject : null, dataObject != null ? (BannerList)dataObject : null);
        }
    }

    @Override
    public View createStickyHeaderView(int stickyType) {
        Logger.d(logTag, "EmallNewFrequent  createStickyHeaderView() stickyType: " + stickyType);
        // Builds a new title layout on each call. Its listener is allCtgViewListener, which opens
        // the mall-specific edit screen.
        return new NewFrequentlyTopTitleLayout(getContext(), allCtgViewListener);
    }

    @Override
    public View getStickyAdapterView() {
        return stickyViewHelper.getAdapterView();
    }

    @Override
    public void updateStickyView(String data) {
        // Always updates sticky type 0.
        stickyViewHelper.updateStickyHeaderView(0, data);
    }

    @Override
    public void refreshStickyHeaderView(View aboveView, int stickyType, Object... data) {
        // Only logs; the sticky views are refreshed through setTitle.
        Logger.d(logTag, "EmallNewFrequent  refreshStickyHeaderView()");
    }

    @Override
    public void initTitle() {
        // item setting
        DispCtgList ctg = new DispCtgList();
        // "all_id" is the id that onCtgSelected checks when it chooses between all-tab and
        // single-category loading. Only the titles and the strip position change here; the
        // presenter's selection stays as it was.
        ctg.setDispCtgId("all_id");
        ctg.setDispCtgNm("전체");
        setTitle(ctg);
        adapter.setCtgScrollPos(0);

    }

    /**
     * Opens the category edit screen that matches the current mall, placed at the top of the list.
     */
    public AllCtgViewListener allCtgViewListener = new AllCtgViewListener() {
        @Override
        public void onGoAllCtgView() {
            ArrayList<DispCtgList> ctgList = presenter.getCtgList();
            DispCtgList curSelDispCtg = presenter.getSelDispCtg();
            // With no categories, nothing opens and no analytics event is sent.
            if (ctgList == null || ctgList.isEmpty()) {
                return;
            }

            int margin = DisplayUtils.getStatusBarHeight(getActivity());
            int margin2 = DisplayUtils.getActionBarHeight(SsgApplication.sActivityContext);
            View view = (View) recyclerController.getScrollable();

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Gives the list's on-screen top minus the status bar and action bar heights. For
            // example, a list top at 300 with bars of 60 and 140 gives 100.
            int topMargin = location[1] - margin - margin2;

            NewAlwaysBuyEditFragment fragment;
            int mallType = -1;
            DisplayMall displayMall = getDisplayMall();
            // Maps the site number to one of four edit screens. An unknown site leaves mallType at
            // -1, and the default branch below then logs and returns.
            switch (displayMall.getSiteNo()) {
                case "6001" :
                    mallType = 0;
                    break;

                case "6002" :
                    mallType = 1;
                    break;

                case "6005" :
                    mallType = 2;
                    break;

                case "7009" :
                    mallType = 3;
                    break;

                default:
                    break;
            }

            switch (mallType) {
                case 0 : {
                    fragment = EmallNewAlwaysBuyEditFragment.newInstance(
                            ctgList,
                            curSelDispCtg,
                            displayMall,
                            topMargin,
                            editListener);
                    break;
                }
                case 1 : {
                    fragment = TradersNewAlwaysBuyEditFragment.newInstance(
                            ctgList,
                            curSelDispCtg,
                            displayMall,
                            topMargin,
                            editListener);
                    break;
                }
                case 2 : {
                    fragment = SSGNewAlwaysBuyEditFragment.newInstance(
                            ctgList,
                            curSelDispCtg,
                            displayMall,
                            topMargin,
                            editListener);
                    break;
                }
                case 3 : {
                    fragment = EMorningNewAlwaysBuyEditFragment.newInstance(
                            ctgList,
                            curSelDispCtg,
                            displayMall,
                            topMargin,
                            editListener);
                    break;
                }
                default: {
                    Logger.e(logTag, "onGoAllCtgView()  return invalid mDisplayMall : " + displayMall);
                    return;
                }
            }

            // Sent only after a screen has been chosen.
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|퀵메뉴|전체_보기");

            FragmentUtils.addScreen(getActivity(), fragment);
        }
    };

    public TabListener tabListener = new TabListener() {
        @Override
        public void onAllTabClick(DispCtgList ctg) {

            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|품목_목록|품목_클릭|" + ctg.getDispCtgNm());

            // The presenter state is set first and the page index is reset, so that loading
            // restarts at page 1 for the new category. The title and scroll then follow, and the
            // load comes last.
            presenter.setTabMode(true);
            presenter.setSelDispCtg(ctg);
            presenter.initCurrentPageIdx();

            // 타이틀 업데이트
            setTitle(ctg);

            // 리스트 상단으로 이동
            scrollListToTop();

            presenter.resetIsRequestBest();
            presenter.loadAllTabItems(1);
        }

        @Override
        public void onCtgTabClick(DispCtgList ctg, int position) {

            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|품목_목록|품목_클릭|" + ctg.getDispCtgNm());

            // Same sequence as onAllTabClick, except that tab mode is false and only the clicked
            // category's items are loaded.
            presenter.setTabMode(false);
            presenter.setSelDispCtg(ctg);
            presenter.initCurrentPageIdx();

            // 타이틀 업데이트
            setTitle(ctg);

            // 리스트 상단으로 이동
            scrollListToTop();

            presenter.resetIsRequestBest();
            presenter.loadOtherTabItems(1, ctg);
        }

        @Override
        public String getSelCtgId() {
            // Before onCreateContentView the presenter is null. Callers then get an empty id here,
            // and isAllTabMode returns true.
            if (presenter == null) {
                return "";
            }

            DispCtgList dispCtgList = presenter.getSelDispCtg();
            return (dispCtgList != null ? dispCtgList.getDispCtgId() : "");
        }

        @Override
        public boolean isAllTabMode() {
            if (presenter == null) {
                return true;
            }

            return presenter.isAllTabMode();
        }

        @Override
        public boolean isRunning() {
            // True only while the global activity context is set and the fragment is attached,
            // added and not being removed.
            if (SsgApplication.sActivityContext != null && getActivity() != null && !isRemoving() && isAdded()) {
                return true;
            }

            return false;
        }
    };

    /**
     * Receives results from the category edit screen: a reordered list, a category pick, or a
     * request to log in.
     */
    public EditListener editListener = new EditListener() {

        @Override
        public void onCtgListEditSaved() {

            int index = -1;
            if (presenter == null || adapter == null) {
                return;
            }

            // 변경된 카테고리 리스트
            ArrayList<DispCtgList> ctgList = presenter.getCtgList();

            // Finds the first data row with view type 17. If there is none, the edit result is not
            // applied.
            int size = recyclerController.getModel().getCount();
            for (int i = 0; i < size; i++) {
                if (recyclerController.getModel().getItemAtDataArea(i).getViewType() == 17) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                adapter.onCtgSequenceEdit(ctgList, index);

                DispCtgList selDispCtg = presenter.getSelDispCtg();
                // A one-element array, so the loop can write the value and the delayed Runnable
                // can still read it.
                final int[] scrollPosition = {0};
                if (ctgList != null) {
                    for (int i = 0; i < ctgList.size(); i++) {
                        if (ctgList.get(i).getDispCtgId().equals(selDispCtg.getDispCtgId())) {
                            // Stores i + 1, matching scrollCtgTo, which counts one entry more than
                            // ctgList. If the selected id is not found, the position stays 0.
                            scrollPosition[0] = i + 1;
                            break;
                        }
                    }
                }

                // Scrolls the strip 150 ms after onCtgSequenceEdit, and only if the fragment is
                // still attached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || isRemoving() || !isAdded()) {
                            return;
                        }
                        scrollCtgTo(scrollPosition[0]);
                    }
                }, 150);


            }
        }

        @Override
        public void onCtgListEditUploadSuccess() {
            Logger.d(logTag, "onCtgListEditUploadSuccess()");
        }

        @Override
        public void goLogin() {
            // Shows the login message for 3000 ms and then opens the login screen, both through
            // the global activity context.
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, SsgApplication.sActivityContext.getResources().getString(R.string.emall_express_login), 3000L);
            FragmentUtils.showLoginScreen(SsgApplication.sActivityContext);
        }

        @Override
        public void onCtgSelected(DispCtgList ctg, int position) {

            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|전체보기_레이어|" + "품목_클릭|" + ctg.getDispCtgNm());

            presenter.resetIsRequestBest();

            // The id set by initTitle selects all-tab loading. Unlike the tab clicks, this path
            // does not call initCurrentPageIdx.
            if (ctg.getDispCtgId().equals("all_id")) {
                presenter.setTabMode(true);
                presenter.setSelDispCtg(ctg);
                presenter.loadAllTabItems(1);
            } else {
                presenter.setTabMode(false);
                presenter.setSelDispCtg(ctg);
                presenter.loadOtherTabItems(1, ctg);
            }

            // 타이틀 업데이트
            setTitle(ctg);

            // 리스트 상단으로 이동
            scrollListToTop();

            // tab 업데이트 후 포지션 이동 처리
            adapter.setSelCtg(ctg);
            // Scrolls to the position reported by the edit screen, after the adapter has been told
            // the new selection.
            scrollCtgTo(position);
        }
    };

    /**
     * Scrolls the category strip so that the row holding position is shown, aiming at the last
     * column of that row.
     */
    public final void scrollCtgTo(int position) {
        if (presenter == null) {
            return;
        }

        ArrayList<DispCtgList> list = presenter.getCtgList();

        int size = 0;
        if (list != null) {
            // Counts one entry more than the list. A null list gives 0, so scrollPos is clamped to
            // -1 and only the reset to 0 below takes effect.
            size = list.size() + 1;
        }


        // Resets the strip first, so a position on the first row leaves the strip at its start.
        adapter.setCtgScrollPos(0);

        int columnCnt = MarginHelper.instance(SsgApplication.sActivityContext).getColumnCnt(); // 한게에 보여지는 아이템 수(3개마다 줄바꿈 3, 2개마다 줄바꿈 2)
        int margin = MarginHelper.instance(SsgApplication.sActivityContext).getEndMargin();
        // Rounds position down to its row and moves to that row's last column. With columnCnt 3
        // and position 4: 4/3=1, 1*3+2=5. For a 4-item list, size is 5, so 5 is clamped to 4.
        int scrollPos = ((int)(position / columnCnt)) * columnCnt + (columnCnt - 1);
        if (scrollPos > size - 1) {
            scrollPos = size - 1;
        }

        // Positions on the first row, such as position 1 with 3 columns giving 2, skip the delayed
        // scroll.
        if (scrollPos >= columnCnt) {
            int scrollPos2 = scrollPos;
            // Two steps 50 ms apart: the strip first jumps to scrollPos, then shifts by the end
            // margin. Each step rechecks that the adapter exists and the fragment is attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null || getActivity() == null || isRemoving() || !isAdded()) {
                        return;
                    }
                    adapter.setCtgScrollPos(scrollPos2);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter == null || getActivity() == null || isRemoving() || !isAdded()) {
                                return;
                            }

                            adapter.setCtgScrollBy(margin);
                        }
                    }, 50);
                }
            }, 50);
        }

    }



    public final void scrollListToTop() {
        // Returns without scrolling if the fragment is not set up or is detached or being removed.
        if (presenter == null || recyclerController == null || getActivity() == null || !isAdded() || isRemoving()) {
            return;
        }
        ((RecyclerView) recyclerController.getScrollable()).scrollToPosition(0);
    }

    public final void setTitle(DispCtgList ctg) {
        // Updates both the title inside the list and the copy above it, so they show the same
        // category whichever one is visible.
        NewFrequentlyTopTitleLayout adapterView = (NewFrequentlyTopTitleLayout) stickyViewHelper.getAdapterView();
        NewFrequentlyTopTitleLayout aboveView = (NewFrequentlyTopTitleLayout) stickyViewHelper.getAboveView();
        adapterView.setTitle(ctg);
        aboveView.setTitle(ctg);
    }

    @Override
    public void onChangedDensity() {
        super.onChangedDensity();

        Logger.d(logTag, "DENSITY_CHANGE");
        // The margin info is refreshed before the title layouts and the adapter recheck their
        // density.
        redrawOnDensityChange2();
    }

    public final void redrawOnDensityChange2() {
        if (presenter == null || recyclerController == null) {
            return;
        }

        Logger.d(logTag, "redrawOnDensityChange()");
        MarginHelper.instance(getContext()).refreshMarginInfo();
        checkTitleDensity();
        adapter.checkDensityChange();
    }

    @Override
    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        Logger.d(LogTags.LOG, "BaseEmallNewFrequentlyFragment |  LOGIN_COMPLETED");
        presenter.refreshData();
        adapter.setScrollCtgDataChange();
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    public void receiveRefreshData() {
        Logger.d(LogTags.LOG, "BaseEmallNewFrequentlyFragment |  REFRESH_ALL_DATA");
        presenter.refreshData();
        adapter.setScrollCtgDataChange();
    }

    public final void checkTitleDensity() {
        NewFrequentlyTopTitleLayout titleLayout = (NewFrequentlyTopTitleLayout) stickyViewHelper.getAdapterView();
        NewFrequentlyTopTitleLayout titleLayout2 = (NewFrequentlyTopTitleLayout) stickyViewHelper.getAboveView();

        titleLayout.checkDensityChange();
        titleLayout2.checkDensityChange();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stickyViewHelper = new StickyDelegateImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the shared margin info through the global activity context, before any view is
        // built.
        MarginHelper.instance(SsgApplication.sActivityContext).refreshMarginInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
