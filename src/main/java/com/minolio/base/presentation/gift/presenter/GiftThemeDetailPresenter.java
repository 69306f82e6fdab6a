/*
 * Loads a gift-theme product list page by page and rebuilds part of it when the sort, category or
 * keyword changes. onBasicItem fetches the combined theme data. On page 1 it builds a filter row
 * (type 12), a keyword row (13) and a banner row (14), then adds product rows (1) or an empty row
 * (16); later pages only append products. The seven-value request array is kept in reqParam, and
 * several of its values are copied into fields so that later reloads can reuse them. onItemReload,
 * onKeyWordDisable and onCtgChange find the first type-14 row, remove everything from there to the
 * end, and insert fresh rows at that position. onCtgChange first fetches the combined data and
 * sets isCtgChange, so that the reload also rebuilds the keyword row above the banner.
 */
package com.minolio.base.presentation.gift.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.gift.theme.GetGiftThemeAll;
import com.minolio.base.data.datastore.gift.theme.GetGiftThemeItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.gift.GiftBanner;
import com.minolio.base.data.entity.gift.theme.GiftThemeAll;
import com.minolio.base.data.entity.gift.theme.GiftThemeItem;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.GiftThemeDetailContract;
import unnamed.GiftThemeDetailView;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class GiftThemeDetailPresenter extends BaseListPresenter<GiftThemeDetailView> implements GiftThemeDetailContract {
    /**
     * Fallback banner set through setInfoBanner. It is used when a response carries no icon
     * banner.
     */
    private GiftBanner giftBanner;
    /**
     * An empty string here means "not set", so onBasicItem falls back to the matching value in the
     * request array.
     */
    private String mSort = "";
    private String dispCtgId = "";
    private String keyword = "";
    private String cornrName = "";
    /**
     * Last request array. Index 0 is cornrId, 1 is cornrSetId, 2 is the corner name, 3 is
     * cornrCmptId, 4 is the keyword, 5 is the category id and 6 is the sort. The sort paging path
     * and onKeyWordDisable read it, so a request must have run before either of them.
     */
    private String[] reqParam;
    /**
     * When true, loadListData pages through onItemReload using the stored values instead of the
     * caller's array.
     */
    private boolean isSorting = false;
    /**
     * Set by onCtgChange and cleared by the next page-1 onItemReload. If the combined request
     * fails, it stays set until that reload consumes it.
     */
    private boolean isCtgChange = false;
    /**
     * Combined data from the last category change. It supplies the rebuilt keyword row.
     */
    private GiftThemeAll giftThemeAll;

    public GiftThemeDetailPresenter(@NonNull GiftThemeDetailView view, ListModel model, BridgeCallback callback) {
        super(view, model, callback);
    }

    /**
     * 객체로 매개변수를 전달받아 선물테마 호출을 요청한다.
     *
     * @param requestParamValues 요청 파라미터 값들을 받은 배열.
     */
    private void onBasicItem(String... requestParamValues) {
        // The array must hold at least seven values. Index 2 is stored but not sent by this
        // request.
        RequestParams params = RequestParams.create();
        reqParam = requestParamValues;

        params.put("cornrId", requestParamValues[0]);
        params.put("cornrSetId", requestParamValues[1]);
        params.put("cornrCmptId", requestParamValues[3]);
        // A stored value wins over the array. If the keyword field is "a" and
        // requestParamValues[4] is "b", then "a" is sent.
        params.put("giftSvcKeyword", !TextUtils.isEmpty(getKeyword()) ? getKeyword() : requestParamValues[4]);
        params.put("cmptTgtDispCtgId", !TextUtils.isEmpty(getdispCtgId()) ? getdispCtgId() : requestParamValues[5]);
        params.put("sort", !TextUtils.isEmpty(getSort()) ? getSort() : requestParamValues[6]);
        params.put("page", getCurrentPage());

        // Runs after the params are built, so stored values affect only this request and are then
        // replaced by the array's values.
        setReqParam(requestParamValues);

        // 선물테마 통합 API 호출
        new GetGiftThemeAll().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new DataRequest.ResultCallback<GetGiftThemeAll, GetCommonData<GiftThemeAll>>() {
                    @Override
                    public boolean onResultError(GetGiftThemeAll request, GetCommonData<GiftThemeAll> result) {
                        // The loading view shown by the caller is hidden on failure as well as on
                        // success.
                        getView().hideLoadingView();
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean success, GetGiftThemeAll request, GetCommonData<GiftThemeAll> result) {
                        if(result != null && result.getData() != null){
                            // Only code "200" builds rows. Other codes add nothing but still reach
                            // the hideLoadingView call below.
                            if (result.getCode().equals("200")) {
                                ArrayList<ListItem> listItems = new ArrayList<>();
                                // hasNext is set before the rows are added, so
                                // addDataANDUpdateView receives this page's value.
                                setHasNext(result.getData().getThemeItemList().getHasNext());

                                // Header rows are built only for the first page; later pages just
                                // append product rows below the existing list.
                                if (getIntCurrentPage() == 1) {
                                    // 필터
                                    setData(listItems, 12, result.getData().getDispCtgList(), result.getData().getIconBanrInfo() != null ? result.getData().getIconBanrInfo() : giftBanner);
                                    // 키워드
                                    ListItemBuilder.setBaseItem(listItems, 13, result.getData().getGiftSvcKeyword());
                                    // Both branches give the banner row the response's icon banner
                                    // when it is present, and the stored giftBanner otherwise.
                                    if (result.getData().getIconBanrInfo() != null) {
                                        setData(listItems, 14, result.getData(), result.getData().getIconBanrInfo() != null ? result.getData().getIconBanrInfo() : giftBanner);
                                    } else {
                                        setData(listItems, 14, result.getData(), giftBanner);
                                    }

                                    // The layer title is set only from a response banner, never
                                    // from the fallback.
                                    if (result.getData().getIconBanrInfo() != null) {
                                        getView().onLayerTitle(result.getData().getIconBanrInfo().getTitle());
                                    }

                                }

                                // A null or empty item list produces a single type-16 empty row
                                // instead of product rows.
                                if (result.getData().getThemeItemList().getItemList() != null && result.getData().getThemeItemList().getItemList().size() > 0) {
                                    ProductUnitBuilder.setProductUnitList(listItems, 1, result.getData().getThemeItemList().getItemList(), bridgeCallback
                                            , "\uc120\ubb3c\ud558\uae30_\ucd94\ucc9c_\ub808\uc774\uc5b4", "\uc0c1\ud488_\ubaa9\ub85d");
                                } else {
                                    ListItemBuilder.setEmptyData(listItems, 16);
                                }
                                addDataANDUpdateView(listItems, hasNext());
                            }
                        }
                        getView().hideLoadingView();
                    }
                });
    }

    /**
     * 리스트 아이템을 생성해 목록에 추가한다.
     *
     * @param listItemType view 구분하기 위한 type
     * @param model        ui에 필요한 object
     * @param iconBanrInfo 기획전 icon info obj
     */
    public static void setData(ArrayList<ListItem> listItems, int listItemType, Object model, GiftBanner iconBanrInfo) {
        // Packs one row into a ListItem under fixed keys (view type, banner, model) and appends it
        // to the end of listItems.
        ListItem listItem = new ListItem();
        listItem.set("TAG_VIEW_TYPE", listItemType);
        listItem.set("info_banner_item", iconBanrInfo);
        listItem.set("TAG_ITEM", model);
        listItems.add(listItem);
    }

    /**
     * 파라미터 값을 멤버변수에 셋팅한다.
     *
     * @param requestParamValues 요청 파라미터 값들을 받은 배열.
     */
    private void setReqParam(String... requestParamValues) {
        // Only indices 2, 4, 5 and 6 become fields. Indices 0, 1 and 3 stay available only through
        // reqParam.
        setCornrName(requestParamValues[2]);
        setKeyword(requestParamValues[4]);
        setDispCtgId(requestParamValues[5]);
        setSort(requestParamValues[6]);
    }

    @Override
    public void loadListData(int pageCount, String... requestParamValues) {
        // In sort mode the caller's array is ignored. The request reuses the stored ids and
        // fields, and in both paths the page comes from getCurrentPage.
        if (isSorting()) {
            onItemReload(reqParam[0], reqParam[1], getCornrName(), reqParam[3], getKeyword(), getdispCtgId(), getSort());
        } else {
            // The loading view is shown here because onBasicItem does not show it itself.
            getView().showLoadingView();
            onBasicItem(requestParamValues);
        }
    }

    @Override
    public void onItemReload(String... requestParamValues) {
        // The array is stored as given, so these values become the new base for later reloads.
        getView().showLoadingView();
        reqParam = requestParamValues;
        setReqParam(requestParamValues);
        RequestParams params = RequestParams.create();

        params.put("cornrId", requestParamValues[0]);
        params.put("cornrSetId", requestParamValues[1]);
        // Unlike onBasicItem, this request also sends the corner name and uses the array values
        // without falling back to stored fields.
        params.put("cornrSetNm", requestParamValues[2]);
        params.put("cornrCmptId", requestParamValues[3]);
        params.put("giftSvcKeyword", requestParamValues[4]);
        params.put("cmptTgtDispCtgId", requestParamValues[5]);
        params.put("sort", requestParamValues[6]);
        params.put("page", getCurrentPage());

        new GetGiftThemeItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new DataRequest.ResultCallback<GetGiftThemeItem, GetCommonData<GiftThemeItem>>() {
                    @Override
                    public boolean onResultError(GetGiftThemeItem request, GetCommonData<GiftThemeItem> result) {
                        getView().hideLoadingView();
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean success, GetGiftThemeItem request, GetCommonData<GiftThemeItem> result) {
                        if(result != null && result.getData() != null) {
                            if (result.getCode().equals("200")) {
                                ArrayList<ListItem> listItems = new ArrayList<>();

                                setHasNext(result.getData().getThemeItemList().getHasNext());

                                // On page 1 the existing rows from the banner row down are
                                // replaced, which keeps the filter row (and, without a category
                                // change, the keyword row) above them.
                                if (getIntCurrentPage() == 1) {
                                    int position = -1;
                                    int listLastPosition = getModel().getItemLastPosition();
                                    // Searches for the first type-14 row. If none exists, position
                                    // stays -1.
                                    for (int i = 0; i < getModel().getCount(); i++) {
                                        if (getModel().getItemAtDataArea(i).getViewType() == 14) {
                                            position = i;
                                            break;
                                        }
                                    }

                                    // 카테고리 변경 시 키워드 영역부터 다시 구성
                                    if (isCtgChange) {
                                        // The keyword row sits directly before the banner row, as
                                        // built by onBasicItem. Example: filter at 0, keyword at 1
                                        // and banner at 2 gives position 1, so the keyword row is
                                        // also removed and rebuilt.
                                        position = position - 1;
                                    }

                                    removeData_fromTo(position, listLastPosition);

                                    if (isCtgChange) {
                                        isCtgChange = false;
                                        // Uses giftThemeAll saved by onCtgChange. The flag is
                                        // cleared first so that the following pages use the plain
                                        // path.
                                        ListItemBuilder.setBaseItem(listItems, 13, giftThemeAll.getGiftSvcKeyword());
                                    }

                                    // The rebuilt banner row carries only a title, taken from the
                                    // selected keyword, and has no model.
                                    GiftBanner iconBanr = new GiftBanner();
                                    iconBanr.setTitle(result.getData().getSelectedGiftSvcKeyword());
                                    setData(listItems, 14, null, iconBanr);

                                    if (result.getData().getThemeItemList().getItemList() != null && result.getData().getThemeItemList().getItemList().size() > 0) {
                                        ProductUnitBuilder.setProductUnitList(listItems, 1, result.getData().getThemeItemList().getItemList(), bridgeCallback
                                                , "\uc120\ubb3c\ud558\uae30_\ucd94\ucc9c_\ub808\uc774\uc5b4", "\uc0c1\ud488_\ubaa9\ub85d");
                                    } else {
                                        ListItemBuilder.setEmptyData(listItems, 16);
                                    }

                                    // Rows are inserted at the found position rather than
                                    // appended, so they land exactly where the old rows were
                                    // removed.
                                    getModel().addItemsAtDataArea(position, listItems);
                                    getView().updateListView(hasNext());
                                } else {
                                    ProductUnitBuilder.setProductUnitList(listItems, 1, result.getData().getThemeItemList().getItemList(), bridgeCallback
                                            , "\uc120\ubb3c\ud558\uae30_\ucd94\ucc9c_\ub808\uc774\uc5b4", "\uc0c1\ud488_\ubaa9\ub85d");
                                    addDataANDUpdateView(listItems, hasNext());
                                }
                            }
                        }
                        getView().hideLoadingView();
                    }
                });
    }

    @Override
    public void setSorting(boolean bool) {
        // Resetting the page makes the next load start again from page 1, which takes the replace
        // path in onItemReload.
        this.isSorting = bool;
        initCurrentPage();
    }

    /**
     * 정렬 셋팅
     */
    public void setSort(String mSort) {
        this.mSort = mSort;
    }

    /**
     * 전시 카테고리 셋팅
     */
    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    /**
     * 키워드 셋팅
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onKeyWordDisable() {
        // Requires reqParam from an earlier load.
        getView().showLoadingView();

        // 키워드 없이 선물테마를 다시 조회한다
        RequestParams params = RequestParams.create();
        params.put("cornrId", reqParam[0]);
        params.put("cornrSetId", reqParam[1]);
        params.put("cornrCmptId", reqParam[3]);
        params.put("giftSvcKeyword", "");
        params.put("cmptTgtDispCtgId", getdispCtgId());
        params.put("sort", getSort());
        params.put("page", getCurrentPage());
        // Clearing the stored keyword keeps later onBasicItem or sort calls from sending the old
        // keyword again.
        setKeyword("");

        new GetGiftThemeAll().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new DataRequest.ResultCallback<GetGiftThemeAll, GetCommonData<GiftThemeAll>>() {
                    @Override
                    public boolean onResultError(GetGiftThemeAll request, GetCommonData<GiftThemeAll> result) {
                        getView().hideLoadingView();
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean success, GetGiftThemeAll request, GetCommonData<GiftThemeAll> result) {
                        if(result != null && result.getData() != null){
                            if (result.getCode().equals("200")) {
                                ArrayList<ListItem> listItems = new ArrayList<>();
                                setHasNext(result.getData().getThemeItemList().getHasNext());

                                int position = -1;
                                int listLastPosition = getModel().getItemLastPosition();

                                // The same search as in onItemReload, but without the one-row
                                // shift, so the keyword row is kept and only the banner and
                                // products below it are replaced.
                                for (int i = 0; i < getModel().getCount(); i++) {
                                    if (getModel().getItemAtDataArea(i).getViewType() == 14) {
                                        position = i;
                                        break;
                                    }
                                }

                                removeData_fromTo(position, listLastPosition);

                                // This banner row carries the full response as its model, and
                                // falls back to giftBanner when the response has no icon banner.
                                setData(listItems, 14, result.getData(), result.getData().getIconBanrInfo() != null ? result.getData().getIconBanrInfo() : giftBanner);

                                if (result.getData().getThemeItemList().getItemList() != null && result.getData().getThemeItemList().getItemList().size() > 0) {
                                    ProductUnitBuilder.setProductUnitList(listItems, 1, result.getData().getThemeItemList().getItemList(), bridgeCallback
                                            , "\uc120\ubb3c\ud558\uae30_\ucd94\ucc9c_\ub808\uc774\uc5b4", "\uc0c1\ud488_\ubaa9\ub85d");
                                } else {
                                    ListItemBuilder.setEmptyData(listItems, 16);
                                }

                                getModel().addItemsAtDataArea(position, listItems);
                                getView().updateListView(hasNext());
                            }
                        }
                        getView().hideLoadingView();
                    }
                });
    }

    public boolean isSorting() {
        return isSorting;
    }

    @Override
    public String getSort() {
        return this.mSort;
    }

    @Override
    public void onCtgChange(String... requestParamValues) {
        // Set before the request so that the onItemReload chained below also rebuilds the keyword
        // row.
        isCtgChange = true; // 카테고리 변경으로 인한 재조회임을 표시

        RequestParams params = RequestParams.create();

        params.put("cornrId", requestParamValues[0]);
        params.put("cornrSetId", requestParamValues[1]);
        params.put("cornrSetNm", requestParamValues[2]);
        params.put("cornrCmptId", requestParamValues[3]);
        params.put("giftSvcKeyword", requestParamValues[4]);
        params.put("cmptTgtDispCtgId", requestParamValues[5]);
        params.put("sort", requestParamValues[6]);
        params.put("page", getCurrentPage());

        // No loading view is shown for this first request. onItemReload shows it once this request
        // succeeds.
        new GetGiftThemeAll().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new DataRequest.ResultCallback<GetGiftThemeAll, GetCommonData<GiftThemeAll>>() {
                    @Override
                    public boolean onResultError(GetGiftThemeAll request, GetCommonData<GiftThemeAll> result) {
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean success, GetGiftThemeAll request, GetCommonData<GiftThemeAll> result) {
                        if(result != null && result.getData() != null){
                            if (result.getCode().equals("200")) {
                                // Kept so that onItemReload can build the keyword row from this
                                // response.
                                giftThemeAll = result.getData();
                                // A second request with the same values fetches the item list and
                                // rebuilds the rows from the keyword row down.
                                onItemReload(requestParamValues);
                            }
                        }
                    }
                });
    }

    @Override
    public String getCornrName() {
        return cornrName;
    }

    public void setCornrName(String cornrName) {
        this.cornrName = cornrName;
    }

    /**
     * Sets the fallback banner used whenever a combined response has no icon banner.
     */
    @Override
    public void setInfoBanner(GiftBanner iconBanr) {
        this.giftBanner = iconBanr;
    }

    @Override
    public String getdispCtgId() {
        return this.dispCtgId;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }
}
