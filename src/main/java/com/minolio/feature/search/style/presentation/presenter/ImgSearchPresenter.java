/*
 * Drives a paged product list for an image-based style search, putting ListItems into the list
 * model and telling the view when to redraw. Results come either from a StyleSearch passed in
 * through setStyleSearchData and rendered by loadFromExternalData, or from two network searches:
 * one by item and image, the other by image plus a label list. Each search checks its input, sets
 * the loading flag and sends the request; on success it passes the response to setData, which
 * rebuilds or extends the model through setListViewItem. These paths share the page counters, the
 * detection list, the external data and the selected labels, and initPage resets the counters from
 * the constructor.
 */
package com.minolio.feature.search.style.presentation.presenter;

import android.text.TextUtils;

import com.talmetec.reacting.dao.ReactingLogData;
import com.google.gson.JsonArray;
import com.minolio.base.data.datastore.BaseRequest;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabelData;
import com.minolio.base.data.entity.style.StyleImgDetect;
import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.feature.search.style.data.datastore.ReqImgSearchItem;
import com.minolio.feature.search.style.data.datastore.ReqImgSearchLabelFilter;
import com.minolio.feature.search.style.data.datastore.ReqStyleCategoryList;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ImgSearchPresenterContract;
import unnamed.ImgSearchView;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.SearchEventSection;
import unnamed.ProductUnitHelper;
import unnamed.ReactingBuilders;
import unnamed.RequestParams;
import unnamed.RequestCallback;
import unnamed.StringUtils;

public class ImgSearchPresenter extends BaseListPresenter<ImgSearchView> implements ImgSearchPresenterContract {

    private final String TAG = getClass().getSimpleName();
    /**
     * First page number; a request for this page clears the model, and if it has no items it shows
     * the empty-state row.
     */
    private final int START_PAGE = 1;

    /**
     * Null until loadFromExternalData or a kid/adult item search fills it; getDetectList returns
     * it as is.
     */
    private ArrayList<StyleImgDetect> mStyleImgDetects; // 감지된 이미지 리스트
    /**
     * Set through setStyleSearchData and replaced by a successful item search that carries a
     * kid/adult code.
     */
    private StyleSearch mStyleSearchFromOut = null; // 외부에서 넘어온 스타일 검색 데이터
    /**
     * Final and returned by reference from getSelectedLabelList, so callers edit this same list; a
     * kid/adult item search empties it.
     */
    private final ArrayList<StyleLabel> mSelectedLabelList = new ArrayList<>(); // 사용자가 선택한 라벨 리스트

    /**
     * Page that the view reports through setPage; while it equals START_PAGE, responses to refresh
     * requests are discarded.
     */
    private int mPage = 0;
    /**
     * Page number copied from each response by setData and exposed through getNextPage.
     */
    private int mNextPage = START_PAGE;

    public ImgSearchPresenter(ImgSearchView imgSearchView, ListModel listModel, BridgeCallback bridgeCallback) {
        super(imgSearchView, listModel, bridgeCallback);
        // Starts with both counters at START_PAGE, loading off and no further pages.
        initPage();
    }

    private RequestParams getItemParameters(int page, String itemId, String imgId, String imgrTypeCd, String imgWidth, String imgHeight) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("itemId", itemId);
        requestParams.put("imgId", imgId);
        requestParams.put("imgrTypeCd", imgrTypeCd);
        requestParams.put("page", page);
        requestParams.put("imgWidth", imgWidth);
        requestParams.put("imgHeight", imgHeight);

        return requestParams;
    }

    /**
     * Same keys as getItemParameters plus the label array; the caller has already rejected a null
     * array.
     */
    private RequestParams getLabelFilterParameters(int page, String itemId, String imgId, JsonArray imgLabelList, String imgrTypeCd, String imgWidth, String imgHeight) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("imgLabelList", imgLabelList);
        requestParams.put("itemId", itemId);
        requestParams.put("imgId", imgId);
        requestParams.put("imgrTypeCd", imgrTypeCd);
        requestParams.put("page", page);
        requestParams.put("imgWidth", imgWidth);
        requestParams.put("imgHeight", imgHeight);

        return requestParams;
    }

    /**
     * Turns one response into list rows. With data, the server's page becomes mNextPage, and the
     * rows built by setListViewItem are appended with the response's hasNext flag. With null, the
     * model is replaced by the header row (type 18) and the empty-state row (type 19), and paging
     * stops. For example, reqPage 2 with five items appends five product rows after what page 1
     * left, while reqPage 1 clears the model first.
     */
    private void setData(StyleSearch styleSearch, boolean isRefresh, boolean isChangeKidAdult, int reqPage) {
        ArrayList<ListItem> listItems = new ArrayList<>();
        if (styleSearch != null) {
            boolean hasNext = styleSearch.isHasNext();
            mNextPage = styleSearch.getPage();

            Logger.d(TAG, "setData() reqPage: " + reqPage + " ,mCurThumbnailPos: " + getView().getThumbnailPos());
            // Clearing here also means setListViewItem finds an empty model and puts the header
            // row first.
            if (reqPage == START_PAGE) {
                getModel().clearAll();
            }

            setListViewItem(styleSearch, listItems, isChangeKidAdult, reqPage);

            getModel().addItems(listItems, hasNext);
            setHasNext(hasNext);
        } else {
            getModel().clearAll();

            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", 18);
            listItems.add(listItem);

            ListItem listItem2 = new ListItem();
            listItem2.set("TAG_VIEW_TYPE", 19);
            listItems.add(listItem2);

            getModel().addItems(listItems, false);
            setHasNext(false);
        }
    }

    /**
     * Appends the rows for one response to listItems: a header row (type 18) on a first page, one
     * product row per item, or a single empty-state row (type 19) when the first page has no
     * items. A later page with no items adds nothing.
     */
    private void setListViewItem(StyleSearch styleSearch, ArrayList<ListItem> listItems, boolean isChangeKidAdult, int reqPage) {
        if (styleSearch == null) {
            return;
        }

        ArrayList<ItemUnit> itemList = styleSearch.getItemList();
        // The count check depends on setData clearing the model for page 1, so the header appears
        // once, at the top.
        if (reqPage == START_PAGE && getModel().getCount() == 0) {
            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", 18);
            listItems.add(listItem);
            Logger.d(TAG, "setListViewItem() add TYPE_TOP_STYLE_IMG_ITEM");
        }

        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                ItemUnit itemUnit = itemList.get(i);

                // Each product row carries a log builder whose unit index is i, its position
                // within this response, so the index restarts at 0 on every page.
                listItems.add(ProductUnitHelper.getProductUnit(1, itemUnit, bridgeCallback)
                        .setLogData(ReactingBuilders.createBuilder(bridgeCallback, "00001_000000787", SearchEventSection.SRCHWD, itemUnit.getItemId(),
                        new ReactingLogData.UnitInfo("item", itemUnit.getItemId(), null).setUnitIndex(i))
                        .setSiteNo(itemUnit.getSiteNo())
                        .setSaleStrNo(itemUnit.getSalestrNo())
                        .setImpression(true, true).get()));
            }
        } else if (reqPage == START_PAGE) {
            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", 19);
            // Records whether the empty result came from the label filter or from the item search.
            listItem.set("label_search", styleSearch.isLabelSearch());
            listItems.add(listItem);
        }
    }

    @Override
    public ArrayList<StyleImgDetect> getDetectList() {
        return mStyleImgDetects;
    }

    @Override
    public int getNextPage() {
        return mNextPage;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public ArrayList<StyleLabel> getSelectedLabelList() {
        return mSelectedLabelList;
    }

    @Override
    public StyleSearch getStyleSearchData() {
        return mStyleSearchFromOut;
    }

    @Override
    public void initPage() {
        mPage = START_PAGE;
        mNextPage = START_PAGE;
        initCurrentPage();
        setLoading(false, false);
        setHasNext(false);
    }

    @Override
    public void loadFromExternalData() {
        // Does nothing until setStyleSearchData has supplied data; otherwise the stored response
        // and its detection list are rendered as page 1, which replaces the list.
        if (mStyleSearchFromOut == null) {
            return;
        }

        mStyleImgDetects = mStyleSearchFromOut.getImgDetectList(); // 감지 데이터 가져오기
        getView().setStyleSearchDataForAdapter(mStyleSearchFromOut);
        setData(mStyleSearchFromOut, false, false, START_PAGE);
        getView().updateListView();
        setLoading(false, false);
    }

    @Override
    public void loadImgSearchItem(int pageNo, String itemIdFromKeyWord, String imgId, String imgrTypeCd, String imgWidth, String imgHeight, boolean isChangeDetect, String kidAdultCd, boolean isRefresh) {
        // Invalid input (a page below 1, or an empty image id, width or height) is ignored and the
        // loading flag is left alone.
        if (pageNo > 0 && !StringUtils.isEmpty(imgId) && !StringUtils.isEmpty(imgWidth) && !StringUtils.isEmpty(imgHeight)) {
            Logger.d(TAG, "loadImgSearchItem() imgrTypeCd: " + imgrTypeCd);
            setLoading(true, false);
            // A null type code is sent as an empty string.
            RequestParams requestParams = getItemParameters(pageNo, itemIdFromKeyWord, imgId, imgrTypeCd == null ? "" : imgrTypeCd, imgWidth, imgHeight);
            new ReqImgSearchItem().send(new BaseRequest.Site(getDisplayMall().getSiteNo()), requestParams, new RequestCallback.Adapter<BaseRequest, GetCommonData<StyleSearch>>() {

                @Override
                public boolean onResultError(BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    Logger.e(TAG, "onResultError()");
                    getView().updateViewItem(isRefresh);
                    getView().updateListView();
                    setLoading(false, false);
                    return super.onResultError(request, dataHolder);
                }

                @Override
                public void onResultSuccess(boolean cached, BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    if (dataHolder != null && dataHolder.getData() != null) {
                        StyleSearch styleSearch = dataHolder.getData();

                        // If the fragment is gone or being removed, the response is dropped after
                        // loading is cleared, so no view updates run on a detached screen.
                        if (getView().getContext() == null
                                || getView().getFragment() == null
                                || getView().getFragment().isRemoving()
                                || !getView().getFragment().isAdded()) {
                            setLoading(false, false);
                            return;
                        }

                        // A refresh response that arrives while the view's page is START_PAGE is
                        // discarded, and the list stays as it is.
                        if (styleSearch == null || (isRefresh && mPage == START_PAGE)) {
                            Logger.d(TAG, "onRusultSuccess() more return mPage : " + mPage);
                            setLoading(false, false);
                            return;
                        } else {
                            Logger.d(TAG, "loadStyleSearchData itemList size: " + styleSearch.getItemList().size());
                            styleSearch.setLabelSearch(false); // 라벨 검색 아님.

                            // A kid/adult code makes this response the new external data and
                            // detection list, clears the selected labels and notifies the view,
                            // all before the rows are built.
                            if (!TextUtils.isEmpty(kidAdultCd)) {
                                mStyleSearchFromOut = styleSearch; // 키즈/성인의 경우 데이터 업데이트
                                mStyleImgDetects = styleSearch.getImgDetectList(); // 새로운 감지 데이터 가져오기

                                if (mSelectedLabelList != null) {
                                    mSelectedLabelList.clear(); // 선택한 라벨 클리어
                                }
                                getView().onKidAdultSearched();
                            }

                            // 스타일 검색 데이터 설정 및 뷰 갱신.
                            setData(styleSearch, isChangeDetect, !TextUtils.isEmpty(kidAdultCd), pageNo);
                            getView().updateViewItem(isRefresh);
                            getView().updateListView();
                            setLoading(false, false);
                        }
                    } else {
                        setLoading(false, false);
                    }
                }
            });
        }
    }

    @Override
    public void loadImgSearchLabelFilter(int pageNo, String itemId, String imgId, JsonArray imgLabelList, String imgrTypeCd, String imgWidth, String imgHeight, boolean isRefresh) {
        if (pageNo > 0 && !StringUtils.isEmpty(imgId) && imgLabelList != null && !StringUtils.isEmpty(imgWidth) && !StringUtils.isEmpty(imgHeight)) {
            Logger.d(TAG, "loadImgSearchLabelFilter() imgrTypeCd: " + imgrTypeCd);
            setLoading(true, false);
            RequestParams requestParams = getLabelFilterParameters(pageNo, itemId, imgId, imgLabelList, imgrTypeCd == null ? "" : imgrTypeCd, imgWidth, imgHeight);
            new ReqImgSearchLabelFilter().send(new BaseRequest.Site(getDisplayMall().getSiteNo()), requestParams, new RequestCallback.Adapter<BaseRequest, GetCommonData<StyleSearch>>() {

                @Override
                public boolean onResultError(BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    Logger.e(TAG, "onResultError()");
                    getView().updateViewLabelFilter(isRefresh);
                    getView().updateListView();
                    setLoading(false, false);
                    return super.onResultError(request, dataHolder);
                }

                @Override
                public void onResultSuccess(boolean cached, BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    if (dataHolder != null && dataHolder.getData() != null) {
                        StyleSearch styleSearch = dataHolder.getData();

                        if (getView().getContext() == null
                                || getView().getFragment() == null
                                || getView().getFragment().isRemoving()
                                || !getView().getFragment().isAdded()) {
                            setLoading(false, false);
                            return;
                        }

                        if (styleSearch == null || (isRefresh && mPage == START_PAGE)) {
                            Logger.e(TAG, "onRusultSuccess() more return");
                            setLoading(false, false);
                            return;
                        } else {
                            Logger.d(TAG, "onRusultSuccess() itemList size: " + styleSearch.getItemList().size());
                            // This flag is what the empty-state row records under label_search.
                            styleSearch.setLabelSearch(true);
                            setData(styleSearch, false, false, pageNo); // 스타일 검색 데이터 설정
                            getView().updateViewLabelFilter(isRefresh);
                            getView().updateListView();
                            setLoading(false, false);
                        }
                    } else {
                        setLoading(false, false);
                    }
                }
            });
        }
    }

    @Override
    public void loadListData(int pageNo, String... args) {
        Logger.d("loadListData() currentPage: " + pageNo + " mNextPage: " + mNextPage);
    }

    @Override
    public void loadStyleCategoryList() {
        // Sends an empty detail code as the only parameter.
        RequestParams requestParams = RequestParams.create();
        requestParams.put("imgCtgDtlCd", "");

        new ReqStyleCategoryList().send(new BaseRequest.Site(getDisplayMall().getSiteNo()), requestParams, new RequestCallback.Adapter<BaseRequest, GetCommonData<StyleCtgLabelData>>() {

            @Override
            public boolean onResultError(BaseRequest request, GetCommonData<StyleCtgLabelData> dataHolder) {
                // A failure reaches the view as a null category list.
                getView().updateStyleCategoryList(null);
                return super.onResultError(request, dataHolder);
            }

            @Override
            public void onResultSuccess(boolean cached, BaseRequest request, GetCommonData<StyleCtgLabelData> dataHolder) {
                // A success without data leaves the view untouched.
                if (dataHolder != null && dataHolder.getData() != null) {
                    getView().updateStyleCategoryList(dataHolder.getData().getImgCtgList());
                }
            }
        });
    }

    @Override
    public void setPage(int page) {
        mPage = page;
    }

    @Override
    public void setStyleSearchData(StyleSearch styleSearch) {
        mStyleSearchFromOut = styleSearch;
    }

    @Override
    public void updateListView() {

    }
}
