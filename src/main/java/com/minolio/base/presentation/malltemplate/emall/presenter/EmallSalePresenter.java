/*
 * Presenter for a sale listing screen that loads a header banner, a two-level category header and
 * paged sale items, and hands each result to the view. Three fields hold the list query: the
 * category id, the zone type and the tab-derived type. loadListData sends all three with the
 * current page. refreshData clears the list, fixes the type from the current tab, then requests
 * the banner and the categories; it does not load list items itself. Each request sets the loading
 * flag when it starts, and the error, retry-cancel and success callbacks clear it.
 */
package com.minolio.base.presentation.malltemplate.emall.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqCommonCorner;
import com.minolio.base.data.datastore.emall.ReqEmallSaleCategory;
import com.minolio.base.data.datastore.emall.ReqEmallSaleItem;
import com.minolio.base.data.entity.CornrCmptTgtList;
import com.minolio.base.data.entity.CornrSet;
import com.minolio.base.data.entity.CornrSetList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.Category;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.emall.EmallSale;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EmallSaleContract;
import unnamed.EmallSaleView;
import unnamed.EndlessResultCallback;
import com.melvetix.data.DisplayMall;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class EmallSalePresenter extends BaseListPresenter<EmallSaleView> implements EmallSaleContract {


    /**
     * Sent as dispCtgId with every list page request; it stays null until setCategoryId is called.
     */
    private String mCategoryId;
    /**
     * Sent with every list request. It defaults to "hot", and setCategoryZoneType turns a null
     * argument back into "hot".
     */
    private String mCategoryZoneType = "hot" ;
    /**
     * Holds "sale" or "plus" as set by setType from a tab index. loadListData also uses it to
     * choose the tracking label for the product units.
     */
    private String mType;


    public EmallSalePresenter(EmallSaleView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }


    @Override
    public void loadHeaderBanner(DisplayMall displayMall) {
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("siteNo", displayMall.getSiteNo());
        params.put("dispCtgId", "5000016651");
        params.put("cornrId", "7000049574");
        ReqCommonCorner request = new ReqCommonCorner();
        // The request info takes the site number from getDisplayMall(), while the params take it
        // from the displayMall argument.
        request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqCommonCorner, GetCommonData<CornrSet>>() {

            @Override
            public boolean onResultError(ReqCommonCorner tag, GetCommonData<CornrSet> data) {
                setLoading(false);
                return super.onResultError(tag, data);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqCommonCorner tag, GetCommonData<CornrSet> data) {
                if (data != null && data.getData() != null) {
                    CornrCmptTgtList cornrCmptTgtList;
                    try {
                        CornrSetList cornrSetList = data.getData().getCornrSetList().get(0);
                        cornrCmptTgtList = cornrSetList.getCornrCmptTgtList().get(0);
                        // Tags the target with a tracking path before the view receives it.
                        cornrCmptTgtList.setReactingDepth1("행사중|행사중_배너|");
                    } catch (NullPointerException | IndexOutOfBoundsException ignored) {
                        // incomplete banner data: leave the header banner unset
                        return;
                    }
                    // The same target object is passed as both arguments.
                    getView().setHeaderBanner(cornrCmptTgtList,cornrCmptTgtList);
                    setLoading(false);
                }
            }
        });
    }

    @Override
    public void loadHeaderCategory(int type) {
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("type", (type == 1) ? "sale" : "plus");
        ReqEmallSaleCategory request = new ReqEmallSaleCategory();
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallSaleCategory, GetCommonData<Category>>() {

            @Override
            public void onRetryCancel() {
                setLoading(false);
            }

            @Override
            public boolean onResultError(ReqEmallSaleCategory tag, GetCommonData<Category> data) {
                setLoading(false);
                return super.onResultError(tag, data);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqEmallSaleCategory tag, GetCommonData<Category> data) {
                if (data != null && data.getData() != null) {
                    // Loading is cleared before the empty check, so an empty category list still
                    // ends loading and leaves the header as it was.
                    setLoading(false);
                    if (data.getData().getDispCtgList() == null || data.getData().getDispCtgList().size() <= 0)
                        return;
                    ArrayList<ListItem> unitData = new ArrayList<>();
                    for (int i = 0; i < data.getData().getDispCtgList().size(); i++) {
                        DispCtgList dispCtgList = data.getData().getDispCtgList().get(i);
                        ListItem tagUnit = new ListItem();

                        // Parent and child rows get the same tracking label, chosen by type.
                        if(type == 1){
                            dispCtgList.setReactingDepth1("행사중|HOT인기세일|");
                        }else{
                            dispCtgList.setReactingDepth1("행사중|하나더사은품|");
                        }

                        tagUnit.set("TAG_VIEW_TYPE", 0);
                        tagUnit.set("TAG_ITEM", dispCtgList);
                        unitData.add(tagUnit);

                        ArrayList<DispCtgList> subList = dispCtgList.getDispCtgList();
                        if (subList != null && subList.size() > 0) {
                            for (DispCtgList subDispCtgList : subList) {
                                ListItem subUnit = new ListItem();

                                if(type == 1){
                                    subDispCtgList.setReactingDepth1("행사중|HOT인기세일|");
                                }else{
                                    subDispCtgList.setReactingDepth1("행사중|하나더사은품|");
                                }

                                subUnit.set("TAG_VIEW_TYPE", 1);
                                subUnit.set("TAG_ITEM", subDispCtgList);
                                unitData.add(subUnit);
                            }
                        }
                    }
                    getView().setHeaderCategory(unitData);
                }
            }
        }));
    }

    @Override
    public void loadListData(int tag, String... proportion) {
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("dispCtgId", mCategoryId);
        params.put("categoryZoneType", mCategoryZoneType);
        params.put("type", mType);
        ReqEmallSaleItem request = new ReqEmallSaleItem();
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallSaleItem, GetCommonData<EmallSale>>() {

            @Override
            public void onRetryCancel() {
                setLoading(false);
            }

            @Override
            public boolean onResultError(ReqEmallSaleItem tag, GetCommonData<EmallSale> data) {
                setLoading(false);
                return super.onResultError(tag, data);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqEmallSaleItem tag, GetCommonData<EmallSale> data) {
                if (data != null && data.getData() != null) {
                    EmallSale emallSale = data.getData();
                    setHasNext(emallSale.getHasNext());
                    // mType must be non-null at this point, which refreshData ensures through
                    // setType. Here "sale" selects the HOT label, and any other value selects the
                    // other label.
                    addDataANDUpdateView(ProductUnitBuilder.getProductUnitList(0, emallSale.getItemList(), bridgeCallback, "행사중",mType.equals("sale") ? "HOT인기세일" :"하나더사은품"), hasNext());
                    setLoading(false);
                }
            }

        }));
    }


    @Override
    public void refreshData() {
        clearData();
        setType(getView().getCurrentTab());
        loadHeaderBanner(getDisplayMall());
        loadHeaderCategory(getView().getCurrentTab());
    }

    @Override
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    @Override
    public void setCategoryZoneType(String categoryZoneType) {
        this.mCategoryZoneType = (categoryZoneType == null) ? "hot" : categoryZoneType;
    }

    @Override
    public void setType(int type) {
        // Only 1 maps to "sale"; 0, 2 and every other index map to "plus".
        mType = (type == 1) ? "sale" : "plus";
    }


}
