/*
 * The For You list tab: it wires pull-to-refresh and automatic paging to a ForYouPresenter, and
 * shows a terms banner and a tutorial as list headers. The presenter is created in
 * onCreateContentView with whatever parameters setExtraParameters stored before that point.
 * Pull-to-refresh clears the presenter's duplicate-check data and removes the banner before
 * reloading, and the presenter passes the first page's banner back through setTermsBanner.
 */
package com.minolio.base.presentation.malltemplate.common.foryou;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.common.banner.BannerLoader;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.foryou.presenter.ForYouPresenter;

import unnamed.SsgPrefs;
import unnamed.BridgeCallback;
import unnamed.DefaultListDelegate;
import unnamed.ExtraParameterAware;
import unnamed.ForYouAdapter;
import unnamed.ForYouContract;
import unnamed.ForYouPresenterContract;
import unnamed.LayoutIds;
import unnamed.ListPresenter;
import unnamed.LoadTag;
import unnamed.RecyclerAdapter;
import unnamed.RequestParams;

/**
 * <pre>
 * ForYou 탭.
 */
public class ForYouFragment extends AbstractMallBottomListFragment implements ForYouContract, ExtraParameterAware {

    public final int tutorialDelay = 3000;
    /**
     * Static, so once set it holds for every instance in the process and the tutorial is not shown
     * again until the process restarts.
     */
    public static boolean tutorialShown;
    public ForYouPresenterContract presenter;
    public RequestParams conveyedParam;
    public SimpleDraweeView termsBannerView;
    public View tutorialView;

    @Override
    public RecyclerAdapter getAdapter() {
        return new ForYouAdapter(getDisplayMall());
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                // Clearing the seen item ids first lets products from the previous load appear
                // again; passing null removes the current banner header.
                presenter.clearPersonalizeData();
                setTermsBanner(null);
                presenter.refreshData();
            }
        });
        recyclerController.supportAutoMoreData(new DefaultListDelegate.AutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                presenter.moreData("ForYou|\uc0c1\ud488_\ubaa9\ub85d|");
            }
        });

    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = recyclerController.inflateRecycler(inflater, container, true);
        // conveyedParam is read here, so setExtraParameters only affects requests if it runs
        // before the content view is created.
        presenter = new ForYouPresenter(this, recyclerController.getModel(), this, conveyedParam);
        return v;
    }

    public void post(Runnable r) {
        recyclerController.post(r);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and hidden; showTutorial reveals it, and a tap or the timer
        // hides it again.
        tutorialView = inflater.inflate(LayoutIds.view_foryou_tutorial, null, false);
        tutorialView.setVisibility(View.GONE);
        tutorialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
            }
        });
        return tutorialView;
    }

    public BridgeCallback getBridgeCallback() {
        return this;
    }

    @Override
    public void onPageTabSelected() {
        super.onPageTabSelected();
        showTutorial();
    }

    @Override
    public void setExtraParameters(RequestParams params) {
        conveyedParam = params;
    }

    @Override
    public void setTermsBanner(BannerList banner) {
        // The banner view is inflated and added as header only on the first non-null banner; later
        // banners reload the image into the same view through Fresco. A null banner removes the
        // header and drops the reference so the next banner adds a fresh one.
        if (banner != null) {
            int bgColor = 200;
            if (termsBannerView == null) {
                termsBannerView = (SimpleDraweeView) View.inflate(getActivity(), LayoutIds.view_terms_banner, null);
                termsBannerView.setVisibility(View.VISIBLE);
                recyclerController.addHeaderView(termsBannerView);
            }
            BannerLoader.setBannerUsingFresco(new LoadTag(getClass(), "setTermsBanner"),
                    termsBannerView, banner, banner, bgColor, new BannerLoader.BannerLoadOptions().setImageWidth(banner.getImgWidth()).setImageHeight(banner.getImgHeight()).setImageRatio(4.612f));
        } else if (termsBannerView != null) {
            recyclerController.removeHeaderView(termsBannerView);
            termsBannerView = null;
        }
    }

    /**
     * Needs createHeaderView to have run, since it uses tutorialView. Shows only while the stored
     * count is above zero and this process has not shown it yet, records the showing through the
     * preference setter, and hides it again after tutorialDelay, 3000 ms, on the main thread.
     */
    public void showTutorial() {
        if (tutorialShown)
            return;

        if (SsgPrefs.isShowedCountOfForyouTutorial() > 0) {
            tutorialShown = true;
            tutorialView.setVisibility(View.VISIBLE);
            SsgPrefs.setShowedCountOfForyouTutorial();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tutorialView.setVisibility(View.GONE);
                }
            }, tutorialDelay);
        }
    }
}
