/*
 * Loads a ranked product list for each display category into an endless list, after first building
 * a strip of category tabs. loadCategoryData fetches the quick-category banner. On page one, its
 * category list is stored, a sticky tab view is created and added as a list item, and loadData
 * follows whenever a category list came back. loadEndlessData then requests best items for the
 * selected tab's category, and each success appends product units or an empty-tab marker and
 * advances paging. refreshTab sets a one-shot flag that the next request with a category id
 * consumes to update the sticky header.
 */
package com.minolio.base.presentation.malltemplate.tvshopping.presenter;

import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.tvshopping.ReqQuickCateBannerItem;
import com.minolio.base.data.datastore.tvshopping.ReqTVBestItem;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvBestItem;
import com.minolio.base.data.entity.tvshopping.TvQuickCateBannerResultData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.TVBestPresenterContract;
import unnamed.TVBestView;

/**
 * 베스트
 */

public class TVBestPresenter extends BaseEndlessPresenter<TVBestView, DispCtgList> implements TVBestPresenterContract {

    private int mQuickCtgIndexCount = 0;

    /**
     * Set by refreshTab and cleared only when loadBestData sends a non-empty category id, so a
     * request without one leaves it pending.
     */
    private boolean _isTabRefresh = false;

    public TVBestPresenter(TVBestView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadCategoryData(String... params) {
        loadQuickCateBanner();
    }


    @Override
    public void loadEndlessData(int tabIndex, String... params) {
        // Requires the category list stored by the banner request, and tabIndex must be within its
        // bounds or get throws.
        loadBestData(getCategoryList().get(tabIndex).getDispCtgId(), tabIndex);
    }

    private void loadBestData(final String dispCtgId, final int tabIndex){
        setLoading(true);
        // The page is captured here so the callback can tell whether this response belongs to the
        // first page.
        final int page = getIntCurrentPage();
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());

        if (dispCtgId != null && dispCtgId.length() > 0) {
            params.put("dispCtgId", dispCtgId);
            if(_isTabRefresh) {
                _isTabRefresh = false;
                getView().updateStickyHeard(tabIndex);

            }
        }


        ReqTVBestItem req = new ReqTVBestItem();
        req.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(
                getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTVBestItem, GetCommonData<TvBestItem>>() {

            @Override
            public boolean onResultError(ReqTVBestItem request, GetCommonData<TvBestItem> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }


            @Override
            public void onResultSuccess(boolean isCache, ReqTVBestItem request, GetCommonData<TvBestItem> dataSet) {
                if (dataSet != null && dataSet.getData() != null) {
                    releaseScreenWithNetworkStatus(11);

                    TvBestItem bestItemData = dataSet.getData();

                    ArrayList<ListItem> itemList = new ArrayList<ListItem>();

                    int nListCount = (bestItemData.getBestItemList() == null) ? 0 : bestItemData.getBestItemList().size();


                    // An empty first page on the start tab: page 1, start tab 0, current tab 0 and
                    // zero items gives true, while the same empty page on tab 2 gives false.
                    boolean isNoneItem = nListCount == 0 && page == 1 && getStartTabIndex() == getTabIndex();

                    if (nListCount > 0) {
                        /// 상품 데이터가 있는 경우인데 1이상 이어야 함
                        ProductUnitBuilder.setProductUnitList(itemList, 0, bestItemData.getBestItemList()
                                , bridgeCallback, "\uba54\uc778", "\ubca0\uc2a4\ud2b8_\uc0c1\ud488_\ubaa9\ub85d", tabIndex, getStartRank());
                        // Paging advances from hasNext and the count received, unlike the empty
                        // branch, which uses setNextIndex.
                        setNextIndexUsingRanking(bestItemData.getHasNext(), bestItemData.getBestItemList().size());
                        addDataANDUpdateView(itemList, getEndlessHasNext());
                    } else {
                        if (page == 1 && !isNoneItem) {
                            // 첫 페이지이면서 시작 탭이 아닌 경우 빈 탭 표시
                            EndlessListDecorator.setEmptyTab(itemList, tabIndex);
                        }
                        // On the start tab's empty first page, paging is not advanced and hasNext
                        // is forced to false below.
                        if (!isNoneItem) {
                            setNextIndex(bestItemData.getHasNext());
                        }
                        addDataANDUpdateView(itemList, (isNoneItem) ? false : getEndlessHasNext());
                    }

                    setLoading(false);

                    // The no-list footer is set only for the start tab's empty first page, and
                    // only if the model already holds items.
                    if (nListCount == 0 && getModel().getCount() > 0) {
                        if (isNoneItem) {
                            setFooter_noList();
                        }
                    }
                } else {
                    setLoading(false);
                }

            }
        }));
    }

    /**
     * 퀵카테고리 배너 호출
     */
    private void loadQuickCateBanner() {
        setLoading(true);
        ReqQuickCateBannerItem req = new ReqQuickCateBannerItem();
        req.send(new MallSiteInfo(getDisplayMall().getSiteNo()), null,false, new DataRequest.ResultCallback<ReqQuickCateBannerItem, GetCommonData<TvQuickCateBannerResultData>>() {
            @Override
            public boolean onResultError(ReqQuickCateBannerItem request, GetCommonData<TvQuickCateBannerResultData> result) {
                // On banner failure, an empty update with hasNext false is pushed before loading
                // is cleared.
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqQuickCateBannerItem request, GetCommonData<TvQuickCateBannerResultData> dataSet) {
                if (dataSet != null && dataSet.getData() != null) {
                    TvQuickCateBannerResultData bannerData = dataSet.getData();

                    // The sticky tab view is built only for the first page. Other pages skip to
                    // loadData.
                    if (getCurrentPage().equals("1")) {
                        ArrayList<ListItem> itemList = new ArrayList<ListItem>();

                        if (bannerData.getDispCtgList() != null) {
                            // loadEndlessData later indexes this stored list by tab.
                            setCategoryList(bannerData.getDispCtgList());

                            if (getCategoryList() != null && getCategoryList().size() > 0) {
                                getView().createStickyView(getConvertedTabDataList());
                                ListItemBuilder.setBaseItem(itemList, 11, getView().getStickyAdapterView());
                            }


                            // Runs even for an empty category list, adding an empty item list and
                            // marking the main data as ended.
                            addDataANDUpdateView(itemList, false);

                            setEndMainData(true);
                        }
                    }

                    setLoading(false);

                    if (bannerData.getDispCtgList() != null) {
                        // Without a category list, no further load is started from here.
                        loadData();
                    }
                } else {
                    setLoading(false);
                }

            }

        });

    }

    @Override
    public void refreshTab(boolean isTabRefresh) {
        // Only sets the flag. The header update happens on the next loadBestData that has a
        // category id.
        _isTabRefresh = isTabRefresh;
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        return null;
    }
}
