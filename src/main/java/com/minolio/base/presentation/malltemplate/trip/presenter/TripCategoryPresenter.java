/*
 * Builds and updates the rows of one travel category screen, which runs in package or activity
 * mode according to a constructor flag. loadListData picks the request class by that flag and
 * sends the site number and image size. On success getBaseItemList turns each typed data block
 * into rows appended to the model. onItemMore fetches the next page of one corner. With position
 * -1 it replaces the rows between the first type-14 row and the position found for 20. Otherwise
 * it swaps the row at the position for the new items. Both calls set loading on first, and every
 * shown callback path turns it off again.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqCommonCornerItem;
import com.minolio.base.data.datastore.trip.ReqTripActivityMain;
import com.minolio.base.data.datastore.trip.ReqTripPackageMain;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.SortTypeList;
import com.minolio.base.data.entity.trip.TripCategory;
import com.minolio.base.data.entity.trip.TripCategoryItem;
import com.minolio.base.data.entity.trip.TripCommonDataList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import com.minolio.base.data.datastore.BaseRequest;
import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductListType;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.ItemImageSize;
import unnamed.TripCategoryContract;
import unnamed.TripCategoryView;

public class TripCategoryPresenter extends BaseListPresenter<TripCategoryView> implements TripCategoryContract{

    /**
     * 테마명소/패키지 구분 변수
     */
    private boolean mIsScreenTypePackage = false;

    /**
     * The mode flag is fixed at construction and picks both the request and the analytics labels.
     */
    public TripCategoryPresenter(@NonNull TripCategoryView view, ListModel model, BridgeCallback callback, boolean isScreenTypePackage){
        super(view,model,callback);
        mIsScreenTypePackage = isScreenTypePackage;
    }

    /**
     * Returns an empty list for null data or a null data list. Entries with null data or a null
     * type, or with a type the switch does not know, add no rows.
     */
    private ArrayList<ListItem> getBaseItemList(TripCategory data){
        ArrayList<ListItem> baseItemList = new ArrayList<>();

        if (data == null)
            return baseItemList;

        ArrayList<TripCommonDataList<TripCategoryItem>> tripCategoryList = data.getDataList();

        if(tripCategoryList == null)
            return baseItemList;

        for(int i = 0 ; i < tripCategoryList.size(); i++){

            TripCommonDataList<TripCategoryItem> dataList = tripCategoryList.get(i);

            TripCategoryItem dataItem = dataList.getData();
            String dataType = dataList.getDataType();

            if(dataItem == null || dataType == null)
                continue;

            switch (dataType){
                case "mainBanner":

                    // The top banner row is added only when the banner list is non-empty, and the
                    // item gets the mode flag first.
                    if(dataItem.getBanrList() == null || dataItem.getBanrList().size() <= 0){
                        break;
                    }

                    dataItem.setScreenTypePackage(mIsScreenTypePackage);
                    ListItemBuilder.setBaseItem(baseItemList, 12, dataItem, getReactingDepth1(), "\uc0c1\ub2e8_\ubc30\ub108");
                    break;
                case "areaCornr":
                    // The title row is added before the empty-corner check, so it appears even
                    // when the corner list is empty.
                    if(dataItem.getBanrTitle() != null){
                        //카테고리 코너 상단 타이틀 (선택적으로 노출)
                        ListItemBuilder.setBaseItem(baseItemList, 13, dataItem.getBanrTitle());
                    }

                    if(dataItem.getAreaCornrList() == null || dataItem.getAreaCornrList().size() <= 0){
                        break;
                    }

                    if(dataItem.getSortTypeList() != null && dataItem.getSortTypeList().size() > 0) {
                        for (SortTypeList sortTypeList : dataItem.getSortTypeList()) {
                            // Every sort entry gets the same filter label.
                            sortTypeList.setReactingDepth1(makeReactingDepth1("areaCornr_Sort"));
                        }
                    }

                    for(AreaCornrList areaCornrList : dataItem.getAreaCornrList()){
                        // The label from makeReactingDepth1 is used as a format pattern, with the
                        // corner set name as its argument.
                        areaCornrList.setReactingDepth1(String.format(makeReactingDepth1(dataType), areaCornrList.getCornrSetNm()));
                    }

                    //카테고리 코너 필터
                    ListItemBuilder.setBaseItem(baseItemList, 14, dataItem);

                    //카테고리 코너 현황
                    AreaCornrList cornr = dataItem.getAreaCornrList().get(0);

                    // continue moves on to the next data block, so a null first corner gets no
                    // type-16 or type-20 row.
                    if(cornr == null)
                        continue;

                    if(cornr.getItemList() == null || cornr.getItemList().size() <= 0){
                        // A first corner with no items gets one type-18 row instead of product
                        // rows.
                        ListItemBuilder.setEmptyData(baseItemList, 18);
                    }else{
                        ProductUnitBuilder.setProductUnitList(baseItemList, 15, cornr.getItemList(), bridgeCallback, getReactingDepth1(), String.format("%s_\uc0c1\ud488_\ubaa9\ub85d", cornr.getCornrSetNm()));
                    }

                    // Only the exact string "true" adds the type-16 row. That row carries the
                    // corner object, which is later passed back into onItemMore.
                    if("true".equals(cornr.getHasNext())){
                        cornr.setReactingDepth1(String.format(makeReactingDepth1("areaCornr_More"), cornr.getCornrSetNm()));
                        ListItemBuilder.setBaseItem(baseItemList, 16, cornr);
                    }

                    // This type-20 row closes the block. onItemMore's -1 path uses the position
                    // found for 20 as the end of the range it clears.
                    ListItemBuilder.setEmptyData(baseItemList, 20);

                    break;
                case "bottomBanner":
                    if(dataItem.getBanrList() == null || dataItem.getBanrList().size() <= 0){
                        break;
                    }

                    // A type-19 row with argument "20" goes before the bottom banner row.
                    ListItemBuilder.setEmptyData(baseItemList, 19,"20");

                    for(BannerList bannerList : dataItem.getBanrList()){
                        // Each banner's label is formatted with that banner's title.
                        bannerList.setReactingDepth1(String.format(makeReactingDepth1(dataType), bannerList.getTitle()));
                    }

                    //카테고리 하단 라인 배너
                    ListItemBuilder.setBaseItem(baseItemList, 17, dataItem.getBanrList());
                    break;
            }
        }

        return baseItemList;
    }

    /**
     * Returns one of two fixed labels, chosen by the mode flag.
     */
    private String getReactingDepth1(){
        return mIsScreenTypePackage ? "\ud328\ud0a4\uc9c0" : "\uc561\ud2f0\ube44\ud2f0";
    }

    /**
     * Each case joins the mode's main prefix constant with a section constant. An unknown type
     * returns an empty string.
     */
    private String makeReactingDepth1(String reactingType){
        String reactingDepth1 = "";

        switch (reactingType){
            case "mainBanner":
                reactingDepth1 = mIsScreenTypePackage ? ProductListType.Reacting.TRIIP_PACKAGE_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_TOP_BANNER : ProductListType.Reacting.TRIIP_ACTIVITY_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_TOP_BANNER;
                break;
            case "areaCornr":
                reactingDepth1 = mIsScreenTypePackage ? ProductListType.Reacting.TRIIP_PACKAGE_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_NAVI_CATEGORY : ProductListType.Reacting.TRIIP_ACTIVITY_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_NAVI_CATEGORY;
                break;
            case "areaCornr_Sort":
                reactingDepth1 = mIsScreenTypePackage ? ProductListType.Reacting.TRIIP_PACKAGE_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_NAVI_FILTER : ProductListType.Reacting.TRIIP_ACTIVITY_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_NAVI_FILTER;
                break;
            case "areaCornr_Item":
                reactingDepth1 = mIsScreenTypePackage ? ProductListType.Reacting.TRIIP_PACKAGE_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_ITEM : ProductListType.Reacting.TRIIP_ACTIVITY_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_ITEM;
                break;
            case "areaCornr_More":
                reactingDepth1 = mIsScreenTypePackage ? ProductListType.Reacting.TRIIP_PACKAGE_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_ITEM_MORE : ProductListType.Reacting.TRIIP_ACTIVITY_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_ITEM_MORE;
                break;
            case "bottomBanner":
                reactingDepth1 = mIsScreenTypePackage ? ProductListType.Reacting.TRIIP_PACKAGE_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_LINE_BANNER : ProductListType.Reacting.TRIIP_ACTIVITY_MAIN+ProductListType.Reacting.TRIIP_PACKAGE_ACTIVITY_LINE_BANNER;
                break;
        }

        return reactingDepth1;
    }

    /**
     * 필터 변경시 리스트 데이터 삭제
     */
    private void releaseScreen(int startPos, int endPos) {
        // Called from onItemMore, startPos is a found index plus one, so it is at least 1 and only
        // the range is removed. The full clear is for a start of zero or less.
        if (startPos > 0) {
            removeData_fromTo(startPos, endPos);
        } else {
            clearAndNotifyOnChange();
        }
    }

    /**
     * 테마명소/패키지 메인 카테고리 리스트 사용할 리스트 데이터 do work
     */
    public void doResultLoadListData(GetCommonData<TripCategory> commonData) {
        // commonData must not be null here; the success callback checks it before calling this
        // method.
        ArrayList<ListItem> baseItemList = getBaseItemList(commonData.getData());

        addDataANDUpdateView(baseItemList, false);
    }

    @Override
    public void loadListData(int selectType, String... param) {
        // Loading is marked on before the request, and each callback path clears it.
        setLoading(true);

        ApiRequest reqTripCategory;

        if(mIsScreenTypePackage){
            reqTripCategory = new ReqTripPackageMain();
        }else{
            reqTripCategory = new ReqTripActivityMain();
        }

        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());


        // The result callback is wrapped with the view and the current page number.
        EndlessResultCallback<BaseRequest, GetCommonData<TripCategory>> callback = new EndlessResultCallback<>(getView(), getIntCurrentPage(),
                new DataRequest.ResultCallback<BaseRequest, GetCommonData<TripCategory>>() {

                    @Override
                    public boolean onResultError(BaseRequest request, GetCommonData<TripCategory> commonData) {
                        setLoading(false);
                        return super.onResultError(request, commonData);
                    }

                    @Override
                    public void onResultSuccess(boolean isChangedServerDate, BaseRequest request, GetCommonData<TripCategory> commonData) {
                        // A missing response or missing data stops loading and leaves the list as
                        // it was.
                        if (commonData == null || commonData.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        doResultLoadListData(commonData);
                        setLoading(false);
                    }
                });

        reqTripCategory.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, callback);
    }

    /**
     * 액티비티 - 더보기 API 호출
     * 테마명소/패키지 메인 카테고리 리스트 더보기 사용할 리스트 데이터 do work
     */
    @Override
    public void onItemMore(AreaCornrList areaCornrList, int position) {
        setLoading(true);
        // The loading view shown here is hidden in both callbacks if it is still showing.
        getView().showLoadingView();

        final AreaCornrList cornr = areaCornrList;
        final int pos = position;

        areaCornrList.getReactingDepth1();

        RequestParams params = RequestParams.create();

        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("cornrSetId", areaCornrList.getCornrSetId());
        // The page must be an integer string, or parseInt throws NumberFormatException. The
        // increment is stored on the corner before sending, e.g. "0" is sent as "1" and the next
        // call goes on from there.
        areaCornrList.setPage(String.valueOf(Integer.parseInt(areaCornrList.getPage())+1));
        params.put("page", areaCornrList.getPage());
        params.put("pageSize", areaCornrList.getPageSize());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        // A sort parameter is sent only when the corner has a non-empty filter id.
        if(!TextUtils.isEmpty(areaCornrList.getFilterId())){
            params.put("sort", areaCornrList.getFilterId());
        }

        DataRequest.ResultCallback<ReqCommonCornerItem, GetCommonData<CornrItemList>> callback =
                new DataRequest.ResultCallback<ReqCommonCornerItem, GetCommonData<CornrItemList>>() {

                    @Override
                    public boolean onResultError(ReqCommonCornerItem request, GetCommonData<CornrItemList> commonData) {
                        if (getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        setLoading(false);
                        return super.onResultError(request, commonData);
                    }

                    @Override
                    public void onResultSuccess(boolean isChangedServerDate, ReqCommonCornerItem request, GetCommonData<CornrItemList> commonData) {
                        if (getView().isShowingLoadingView()) {
                            getView().hideLoadingView();
                        }
                        if (commonData == null || commonData.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        ArrayList<ListItem> tripList = new ArrayList<>();

                        CornrItemList cornrItemList = commonData.getData();

                        // Example: if the first type-14 row is at data index 3, startPosition is
                        // 4. The old rows from 4 up to the end position are removed, and the new
                        // rows are inserted at 4. If no type-14 row exists, nothing is removed or
                        // inserted.
                        if (pos == -1) {
                            int startPosition = -1;
                            for (int i = 0; i < getModel().getCount(); i++) {
                                if (getModel().getItemAtDataArea(i).getViewType() == 14) {
                                    startPosition = i + 1;
                                    break;
                                }
                            }

                            if (startPosition != -1) {
                                int endPosition = getModel().getItemPositionAtDataArea(20);
                                releaseScreen(startPosition, endPosition);
                            }

                            if (startPosition != -1) {
                                // This path always adds a type-16 row and copies the server's
                                // hasNext onto the corner. The append path below adds that row
                                // only when hasNext is "true".
                                if(cornrItemList.getItemList() != null && cornrItemList.getItemList().size() > 0){
                                    ProductUnitBuilder.setProductUnitList(tripList,
                                            15, cornrItemList.getItemList(),
                                            bridgeCallback, getReactingDepth1(), String.format("%s_\uc0c1\ud488_\ubaa9\ub85d", areaCornrList.getCornrSetNm()));
                                    cornr.setHasNext(cornrItemList.getHasNext());
                                    cornr.setReactingDepth1(String.format(makeReactingDepth1("areaCornr_More"), areaCornrList.getCornrSetNm()));
                                    ListItemBuilder.setBaseItem(tripList, 16, cornr);
                                }else{
                                    ListItemBuilder.setEmptyData(tripList, 18);
                                }

                                // A new closing type-20 row is added, so the next filter change
                                // can find the end of the block.
                                ListItemBuilder.setEmptyData(tripList, 20);

                                getModel().addItemsAtList(startPosition, tripList);
                            }
                        }
                        else {
                            //기존 더보기 항목을 제거
                            {
                                // The More row at pos is removed, so inserted items take its
                                // place.
                                getModel().removeAtList(pos);
                            }

                            // With no items, nothing is inserted, so the removed row is left with
                            // no replacement.
                            if(cornrItemList.getItemList() != null && cornrItemList.getItemList().size() > 0){
                                ProductUnitBuilder.setProductUnitList(tripList,
                                        15, cornrItemList.getItemList(),
                                        bridgeCallback, getReactingDepth1(), String.format("%s_\uc0c1\ud488_\ubaa9\ub85d", areaCornrList.getCornrSetNm()));

                                if("true".equals(cornrItemList.getHasNext())){
                                    cornr.setReactingDepth1(String.format(makeReactingDepth1("areaCornr_More"), areaCornrList.getCornrSetNm()));
                                    ListItemBuilder.setBaseItem(tripList, 16, cornr);
                                }

                                // Example: with the More row at position 10, it is removed, and
                                // the new product rows, plus a new More row if there are more
                                // pages, are inserted starting at 10.
                                getModel().addItemsAtList(pos, tripList);
                            }
                        }

                        // The list view is redrawn after every success that had data, even when no
                        // rows changed.
                        getView().updateListView();

                        setLoading(false);
                    }
                };

        // The request goes through plain send rather than sendWithMallBottomInspection, and its
        // callback is not wrapped in EndlessResultCallback.
        ReqCommonCornerItem commonRequest = new ReqCommonCornerItem();
        commonRequest.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, callback);
    }
}
