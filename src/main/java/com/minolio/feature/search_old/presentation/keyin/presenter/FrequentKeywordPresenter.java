/*
 * Loads and clears the frequent search keywords for a mall and pushes the result to the view. Each
 * request first shows the loading view and sends the mall's site number through the interactor. In
 * both callbacks it updates the view and then hides the loading view. A successful load becomes a
 * capped list of keyword rows followed by one remove row. A delete, or an error from either
 * request, sends null to the view.
 */
package com.minolio.feature.search_old.presentation.keyin.presenter;

import com.api.abcmm.GetCommonData;
import com.api.abcmm.result.Result;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.search_old.data.entity.GetRecentSearch;
import com.minolio.feature.search_old.data.entity.SearchKeywordItems;

import java.util.ArrayList;
import java.util.List;

import unnamed.BridgeCallback;
import com.melvetix.data.DisplayMall;
import unnamed.FrequentKeywordContract;
import unnamed.FrequentKeywordInteractor;
import unnamed.FrequentKeywordView;
import unnamed.ListItem;
import unnamed.LoginChecker;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import kr.co.minolio.R;

/**
 * <pre>
 * 자주찾는 검색어 레이어의 프리젠터 객체
 * </pre>
 */
public class FrequentKeywordPresenter
        extends AbstractPresenter<FrequentKeywordView>
        implements FrequentKeywordContract {

    /**
     * Upper bound on keyword rows; the trailing remove row is added after the cap, so a full list
     * holds 11 items.
     */
    private static final int MAX_FREQUENT_KEYWORD_COUNT = 10;

    private final FrequentKeywordInteractor mInteractor;

    public FrequentKeywordPresenter(FrequentKeywordView view, FrequentKeywordInteractor interactor, BridgeCallback bridgeCallback) {
        super(view, bridgeCallback);
        mInteractor = interactor;
    }


    @Override
    public void loadFrequentSrcWrd(DisplayMall mall) {
        getView().showLoadingView();
        RequestParams params = RequestParams.create();
        params.put("siteNo", mall.getSiteNo());

        // The request target comes from getDisplayMall(), while the siteNo parameter is taken from
        // the mall argument.
        mInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<GetRecentSearch>>() {

            @Override
            public boolean onResultError(RequestParams requestParams, GetCommonData<GetRecentSearch> response) throws AbstractPresenter.NetworkException {
                getView().updateView(null);
                getView().hideLoadingView();
                // Clears the view and hides loading before handing the error to the base callback,
                // whose return value is passed through.
                return super.onResultError(requestParams, response);
            }

            @Override
            public void onResultSuccess(boolean showLoadingView, RequestParams requestParams, GetCommonData<GetRecentSearch> response) throws AbstractPresenter.NetworkException {
                getView().updateView(getBaseItemList(response));
                getView().hideLoadingView();
            }
        });
    }

    @Override
    public void loadDelAllFrequentSrcWrd(DisplayMall displayMall) {


        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", displayMall.getSiteNo());

        mInteractor.requestDeleteAll(getDisplayMall(), params, new PresenterResultCallback<Result>() {

            @Override
            public boolean onResultError(RequestParams requestParams, Result response) throws AbstractPresenter.NetworkException {
                getView().updateView(null);
                getView().hideLoadingView();
                return super.onResultError(requestParams, response);
            }

            @Override
            public void onResultSuccess(boolean showLoadingView, RequestParams requestParams, Result response) throws AbstractPresenter.NetworkException {
                    // A successful delete-all leaves nothing to show, so the view gets null, just
                    // as on error.
                    getView().updateView(null);
                    getView().hideLoadingView();
            }
        });
    }


    private ArrayList<ListItem> getBaseItemList(GetCommonData<GetRecentSearch> response) {
        // Returns null, which the view receives as no list, when there is no response or the user
        // is not logged in.
        if (response == null || !LoginChecker.isLogin()) return null;

        List<SearchKeywordItems> keywordList = response.getData().getFrqKeywordList();
        boolean hasKeywordList = keywordList != null && keywordList.size() > 0;
        // An empty or missing keyword list also yields null, so the remove row appears only when
        // at least one keyword exists.
        if (hasKeywordList == false) return null;

        ArrayList<ListItem> itemList = new ArrayList<>();

        // view type 0: keyword item
        for (SearchKeywordItems keywordItems : keywordList) {
            itemList.add(new ListItem(0, keywordItems));

            // Checked after adding, so with 15 keywords the loop stops once 10 rows are in the
            // list.
            if (itemList.size() >= MAX_FREQUENT_KEYWORD_COUNT) break;
        }

        // view type 1: "remove frequent keyword" row
        ListItem headerItem = new ListItem(1, getView().getContext().getString(R.string.remove_frequent_keyword));
        headerItem.set("type", 0);
        itemList.add(headerItem);

        return itemList;
    }

}
