/*
 * Sends autocomplete requests and passes filtered results to the view's updateView. Each load
 * method checks the keyword, loads the cached recent words once, stamps a start time and sends its
 * request with a type code: 101 and 100, 104, or 105. The shared callbacks drop responses from
 * requests older than mLastTime. The first response of a newer request resets the view, and later
 * responses with the same stamp append. Recent words that match the keyword are passed along, and
 * recommendations that duplicate them are removed.
 */
package com.minolio.feature.search_old.presentation.auto.presenter;

import android.text.TextUtils;

import com.environs.SsgApplication;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search_old.data.entity.GetSearchAutoRecommendResult;
import com.minolio.feature.search_old.data.entity.GetSearchRecommendResult;
import com.minolio.feature.search_old.data.entity.GetSearchSpcShopResult;
import com.minolio.feature.search_old.data.entity.SearchAutoRecommendResult;
import com.minolio.feature.search_old.data.entity.SearchKeywordItems;
import com.minolio.feature.search_old.data.entity.SearchRecommendItems;
import com.minolio.feature.search_old.data.entity.SearchRecommendResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutocompletePresenter;
import unnamed.AutocompleteView;
import unnamed.BridgeCallback;
import com.melvetix.data.DisplayMall;
import unnamed.RecentWordRepository;
import unnamed.RecommendRequester;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.StringUtils;

public class AutocompleteCommonPresenter extends AbstractPresenter<AutocompleteView> implements AutocompletePresenter {

    private final RecommendRequester mInteractor;
    /**
     * Recent words cached for the presenter's lifetime; once non-empty they are not reloaded, even
     * for a different origin.
     */
    private List<SearchKeywordItems> mRecentSearchWords;
    /**
     * Start time of the newest request that has delivered a response; it is shared by all three
     * load methods.
     */
    private long mLastTime = 0;
    private ModuleData.Search moduleData;

    public AutocompleteCommonPresenter(AutocompleteView view, RecommendRequester interactor,BridgeCallback bridgeCallback,  ModuleData.Search moduleData) {
        super(view, bridgeCallback);
        mInteractor = interactor;
        this.moduleData = moduleData;
    }

    @Override
    public void loadAutocompleteKeyword(final DisplayMall mall, final String keyword) {
        // An empty keyword sends no request and leaves the view untouched.
        if (StringUtils.isEmpty(keyword)) return;

        loadRecentSearchWord(mall.getOrigin());

        final long startTime = System.currentTimeMillis();

        PresenterResultCallback<GetSearchAutoRecommendResult> listener = new PresenterResultCallback<GetSearchAutoRecommendResult>() {
            @Override
            public boolean onResultError(RequestParams params, GetSearchAutoRecommendResult response) throws AbstractPresenter.NetworkException {
                // A stale response is dropped from the view, but the superclass error handling
                // still runs.
                if (startTime < mLastTime) {
                    return super.onResultError(params, response);
                }

                // Both requests below share startTime. With mLastTime=0 and startTime=500, the
                // first callback resets and sets mLastTime to 500; the second sees 500, so reset
                // is false and it appends.
                boolean reset = startTime > mLastTime;

                mLastTime = startTime;
                // Null lists make updateView return after its optional clear, so an error on a
                // newer request empties the list.
                getView().updateView(params.getInt("TYPE", 0), reset, null, null);
                return super.onResultError(params, response);
            }

            @Override
            public void onResultSuccess(boolean bSuccess, RequestParams params, GetSearchAutoRecommendResult response) throws AbstractPresenter.NetworkException {
                if (startTime < mLastTime) {
                    return;
                }
                boolean reset = startTime > mLastTime;
                mLastTime = startTime;

                int type = params.getInt("TYPE", 0);
                List<SearchRecommendItems> itemList = getItemListNew(response);

                List<SearchKeywordItems> addAdapterList = new ArrayList<>();
                // Fills addAdapterList with matching recent words, and removes duplicates from
                // itemList in place.
                buildRecommendResultData(type, keyword, itemList, addAdapterList);

                getView().updateView(type, reset, itemList, addAdapterList);
            }
        };

        // The brand request (type 101, the hot row) and the autocomplete request (type 100) share
        // one listener and one start stamp.
        RequestParams param = getParametersBrand(mall, keyword , 101);
        mInteractor.requestBrandDrt(getDisplayMall(), param, listener);


        mInteractor.requestData(getDisplayMall(), getParametersAuto(mall, keyword, 100), listener);
    }

    @Override
    public void loadMallTabAutocompleteKeyword(final DisplayMall mall, final String keyword) {
        if (StringUtils.isEmpty(keyword)) return;
        // Recent words are keyed by the module id when it is set, otherwise by the mall origin.
        loadRecentSearchWord(moduleData.getId()!=null?moduleData.getId():mall.getOrigin());

        final long startTime = System.currentTimeMillis();

        PresenterResultCallback listener = new PresenterResultCallback<GetSearchSpcShopResult>() {
            @Override
            public boolean onResultError(RequestParams params, GetSearchSpcShopResult response)  throws AbstractPresenter.NetworkException{
                if (startTime < mLastTime) {
                    return super.onResultError(params, response);
                }

                boolean reset = startTime > mLastTime;

                mLastTime = startTime;
                getView().updateView(params.getInt("TYPE", 0), reset, null, null);
                return super.onResultError(params, response);
            }

            @Override
            public void onResultSuccess(boolean bSuccess, RequestParams params, GetSearchSpcShopResult response) throws AbstractPresenter.NetworkException{
                if (startTime < mLastTime) {
                    return;
                }

                boolean reset = startTime > mLastTime;
                mLastTime = startTime;

                int type = params.getInt("TYPE", 0);
                List<SearchRecommendItems> itemList = getSpcShopItemList(response);

                List<SearchKeywordItems> addAdapterList = new ArrayList<>();
                buildRecommendResultData(type, keyword, itemList, addAdapterList);

                getView().updateView(type, reset, itemList, addAdapterList);
            }
        };
        // Type 104 also carries the module id as spcshopId.
        mInteractor.requestMalltabAutokeyword(getDisplayMall(), getParameters(mall, keyword, 104), listener);
    }

    @Override
    public void loadModuleAutocompleteKeyword(final DisplayMall mall, final String keyword) {
        if (StringUtils.isEmpty(keyword)) return;
        final long startTime = System.currentTimeMillis();
        // The module id is used as the recent-word key with no fallback.
        loadRecentSearchWord(moduleData.getId());


        PresenterResultCallback listener  = new PresenterResultCallback<GetSearchAutoRecommendResult>() {
            @Override
            public boolean onResultError(RequestParams params, GetSearchAutoRecommendResult response)  throws AbstractPresenter.NetworkException{
                if (startTime < mLastTime) {
                    return super.onResultError(params, response);
                }

                boolean reset = startTime > mLastTime;

                mLastTime = startTime;
                getView().updateView(params.getInt("TYPE", 0), reset, null, null);
                return super.onResultError(params, response);
            }

            @Override
            public void onResultSuccess(boolean bSuccess, RequestParams params, GetSearchAutoRecommendResult response) throws AbstractPresenter.NetworkException{
                if (startTime < mLastTime) {
                    return;
                }

                boolean reset = startTime > mLastTime;
                mLastTime = startTime;

                int type = params.getInt("TYPE", 0);
                List<SearchRecommendItems> itemList = getItemListNew(response);

                List<SearchKeywordItems> addAdapterList = new ArrayList<>();
                buildRecommendResultData(type, keyword, itemList, addAdapterList);

                getView().updateView(type, reset, itemList, addAdapterList);
            }
        };
        // Type 105 is sent to the module's own autocomplete URL.
        mInteractor.requestModuleAutokeyword(getDisplayMall(), getParameters(mall, keyword, 105), moduleData.getAutoCompleteUrl(), listener);
    }


    /**
     * Applies only to types 100, 104 and 105, and only with cached recents and a non-empty
     * keyword. Recents whose text contains the keyword go into addAdapterList, and recommendations
     * exactly equal to one of them are dropped. Example: keyword "sho", recents ["shoes", "hat"],
     * recommendations ["shoes", "shorts"] give recents ["shoes"] and recommendations ["shorts"].
     */
    private void buildRecommendResultData(int searchType, String keyword, List<SearchRecommendItems> itemList, List<SearchKeywordItems> addAdapterList) {
        int length = itemList == null ? 0 : itemList.size();

        if ((searchType == 100 || searchType == 104 || searchType == 105)
                    && mRecentSearchWords != null && !TextUtils.isEmpty(keyword)
                    ) {
            addAdapterList.clear();
            for (SearchKeywordItems items : mRecentSearchWords) {
                if (items.getSrchwdDtlc().contains(keyword)) {
                    addAdapterList.add(items);
                }
            }
            if (length > 0) {
                if (addAdapterList.size() > 0) {
                    // Walking backward keeps removal from shifting indices that have not been
                    // visited yet.
                    for (int i = length - 1; i >= 0; i--) {
                        String findKey = (searchType == 102 ? "#" : "") + itemList.get(i).getKeyword();
                        boolean contain = false;
                        for(SearchKeywordItems addItem : addAdapterList){
                            if(addItem.getSrchwdDtlc().equals(findKey)){
                                contain = true;
                                break;
                            }
                        }

                        if(contain){
                            itemList.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first result's items, or null when there are none, so callers see null instead
     * of an empty list.
     */
    private List<SearchRecommendItems> getItemList(GetSearchRecommendResult result) {
        List<SearchRecommendResult> results = result.getResult();
        if (results != null && results.size() > 0) {
            List<SearchRecommendItems> items = results.get(0).getItems();
            if (items != null && items.size() > 0) {
                return items;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null both for missing data and for an empty item list.
     */
    private List<SearchRecommendItems> getItemListNew(GetSearchAutoRecommendResult result) {
        SearchAutoRecommendResult searchResult = result.getData();
        if (searchResult != null ) {
            List<SearchRecommendItems> items = searchResult.getItems();
            if (items != null && items.size() > 0) {
                return items;
            } else {
                return null;
            }
        }
        return null;
    }

    private List<SearchRecommendItems> getSpcShopItemList(GetSearchSpcShopResult result) {
        List<SearchRecommendItems> items = result.getData().collection;
        if (items!=null && items.size()>0)  {
            return items;
        } else {
            return null;
        }
    }


    /**
     * Shared by types 104 and 105; the site is sent as "siteNo" here but as "site" in the other
     * builders.
     */
    private RequestParams getParameters(DisplayMall mall, String keyword, int searchType) {
        RequestParams params = RequestParams.create();
        params.put("siteNo", mall.getSiteNo());
        params.put("query", keyword);
        params.put("TYPE", searchType);
        if (searchType == 104) {
            params.put("spcshopId", moduleData.getId());
        }
        return params;
    }

    private RequestParams getParametersAuto(DisplayMall mall, String keyword, int searchType) {
        RequestParams params = RequestParams.create();
        params.put("query", keyword);
        params.put("site", mall.getSiteNo());
        params.put("TYPE", searchType);
        return params;
    }


    // 브랜드 참조 용
    private RequestParams getParametersBrand(DisplayMall mall, String keyword, int searchType) {
        // Same as getParametersAuto, plus a fixed mediaCd value.
        RequestParams params = RequestParams.create();
        params.put("query", keyword);
        params.put("mediaCd", "20");
        params.put("site", mall.getSiteNo());
        params.put("TYPE", searchType);
        return params;
    }

    /**
     * Filters only the cached recent words, with no request. The call always resets as type 100
     * with null recommendations, so the list is cleared and then shows the matches, or stays empty
     * if none match or nothing was cached.
     */
    @Override
    public void loadRecentKeyword(DisplayMall mall, String keyword) {
        if (StringUtils.isEmpty(keyword)) return;

        List<SearchKeywordItems> addAdapterList = new ArrayList<>();
        addAdapterList.clear();
        for (SearchKeywordItems items : mRecentSearchWords != null ? mRecentSearchWords : new ArrayList<SearchKeywordItems>()) {
            if (items.getSrchwdDtlc().contains(keyword)) {
                addAdapterList.add(items);
            }
        }

        getView().updateView(100, true, null, addAdapterList);
    }

    private void loadRecentSearchWord(String origin) {
        // An empty or null cache is fetched again on the next call; a non-empty one is kept.
        if (mRecentSearchWords != null && mRecentSearchWords.size() > 0) {
            return;
        }

        mRecentSearchWords = RecentWordRepository.getWords(SsgApplication.getContext(), origin);
    }
}
