/*
 * Drives the recent-keyword and recommended-tag areas of a search layer by sending requests
 * through two interactors and forwarding the results to the view. Recent keywords are loaded or
 * deleted through the recent-keyword interactor, and recommended tags are loaded through the tag
 * interactor. Each call builds a siteNo parameter and targets getDisplayMall(). Results are
 * trimmed before they reach the view, to at most 8 recent keywords and 4 tags. Errors and
 * successful deletes send null to the view.
 */
package com.minolio.feature.search_old.presentation.keyin.presenter;

import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.search_old.data.entity.NowHot;
import com.minolio.feature.search_old.data.entity.NowHotList;
import com.minolio.feature.search_old.data.entity.SearchKeywordItems;

import java.util.ArrayList;
import java.util.List;

import unnamed.BridgeCallback;
import com.melvetix.data.DisplayMall;
import unnamed.ListItem;
import unnamed.RecentKeywordContract;
import unnamed.RecentKeywordInteractor;
import unnamed.RecentKeywordView;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.TagInteractor;

/**
 * <pre>
 *  최근 검색어 레이어 프리젠터
 * </pre>
 */
public class RecentKeywordPresenter
        extends AbstractPresenter<RecentKeywordView>
        implements RecentKeywordContract {
    /**
     * Cap on recent keyword rows built by getItemList(List); public, unlike the tag cap.
     */
    public static final int MAX_RECENT_KEYWORD_COUNT = 8;
    private static final int MAX_RECOMMAND_TAG_COUNT = 4;

    private final TagInteractor mTagInteractor;
    /**
     * 최근검색어
     */
    private final RecentKeywordInteractor mRecentInteractor;


    public RecentKeywordPresenter(RecentKeywordView view, RecentKeywordInteractor interactor, TagInteractor tagInteractor, BridgeCallback bridgeCallback) {
        super(view, bridgeCallback);
        mRecentInteractor = interactor;
        mTagInteractor = tagInteractor;

    }


    @Override
    public void loadRecentKeyword(String isSsg) {

        RequestParams params = RequestParams.create();
        // The string argument is sent as the siteNo value as it is.
        params.put("siteNo", isSsg);


        mRecentInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<List<SearchKeywordItems>>() {

            @Override
            public boolean onResultError(RequestParams requestParams, List<SearchKeywordItems> response) throws AbstractPresenter.NetworkException {
                getView().updateRecentKeywordView(null);

                return super.onResultError(requestParams, response);
            }

            @Override
            public void onResultSuccess(boolean showLoadingView, RequestParams requestParams, List<SearchKeywordItems> response) throws AbstractPresenter.NetworkException {
                // A null success response leaves the view as it was, unlike the error path, which
                // clears it.
                if (response == null) return;

                getView().updateRecentKeywordView(getItemList(response));

            }
        });
    }

    @Override
    public void deleteRecentKeyword(String isSsg) {

        RequestParams params = RequestParams.create();
        params.put("siteNo", isSsg);

        mRecentInteractor.deleteData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<NowHotList>>() {
            @Override
            public boolean onResultError(RequestParams requestParams, GetCommonData<NowHotList> response) throws AbstractPresenter.NetworkException {
                getView().updateRecentKeywordView(null);


                return super.onResultError(requestParams, response);
            }

            @Override
            public void onResultSuccess(boolean showLoadingView, RequestParams requestParams, GetCommonData<NowHotList> response) throws AbstractPresenter.NetworkException {

                    // On success the view's recent list is cleared with null, whatever the
                    // response holds.
                    getView().updateRecentKeywordView(null);

            }
        });
    }


    @Override
    public void loadRecommendTag(DisplayMall displayMall) {

        RequestParams params = RequestParams.create();
        params.put("siteNo", displayMall.getSiteNo());

        mTagInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<NowHotList>>() {

            @Override
            public boolean onResultError(RequestParams requestParams, GetCommonData<NowHotList> response) throws AbstractPresenter.NetworkException {
                getView().updateRecommendTagView(null);

                return super.onResultError(requestParams, response);
            }

            @Override
            public void onResultSuccess(boolean showLoadingView, RequestParams requestParams, GetCommonData<NowHotList> response) throws AbstractPresenter.NetworkException {
                // As with recent keywords, a null response leaves the tag view unchanged.
                if (response == null) return;

                getView().updateRecommendTagView(getItemList(response));
            }
        });


    }

    /**
     * Overload for tag responses: it returns null if the response, its data or its hot list is
     * missing, and otherwise the first entries up to the tag cap.
     */
    private List<NowHot> getItemList(GetCommonData<NowHotList> response) {
        if (response == null || response.getData() == null)
            return null;

        ArrayList<NowHot> itemList = new ArrayList<>();
        ArrayList<NowHot> tagList = response.getData().getNowHotList();

        if (tagList == null) return null;

        for (int i = 0; i < tagList.size(); i++) {
            // Stops before index 4, so from 6 tags only indices 0 to 3 are kept; fewer than 4 tags
            // are all kept.
            if (i == MAX_RECOMMAND_TAG_COUNT) break;

            itemList.add(tagList.get(i));
        }
        return itemList;
    }


    /**
     * 최근검색어
     */
    private List<ListItem> getItemList(List<SearchKeywordItems> response) {
        // Wraps each keyword in a ListItem with no view type. An empty response yields an empty
        // list rather than null. Callers check for null first, since size() is called directly.
        List<ListItem> itemList = new ArrayList<>();

        if (response.size() > 0) {
            for (SearchKeywordItems items : response) {
                ListItem listItem = new ListItem();
                listItem.setItem(items);
                itemList.add(listItem);
                // Checked after adding, so the list holds at most 8 items even if more keywords
                // arrive.
                if (itemList.size() >= MAX_RECENT_KEYWORD_COUNT) break;
            }
        }
        return itemList;
    }

}
