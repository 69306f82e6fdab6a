/*
 * Loads a store-guide screen in two independent parts. loadHeaderView fetches shop information and
 * hands it to the view as header data. loadListData fetches a list of shops, optionally filtered
 * by building and store ids, and replaces the list contents with the result. Both requests go
 * through EndlessResultCallback with the current page and set the presenter's loading flag around
 * the call. refreshData only clears the list and asks the view to refresh; it sends no request
 * itself.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.casamia.ReqCasamiaShopData;
import com.minolio.base.data.datastore.casamia.ReqCasamiaShopInfo;
import com.minolio.base.data.entity.CommonShopList;
import com.minolio.base.data.entity.casamia.CasamiaShopInfo;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.CasamiaShopInfoContract;
import unnamed.CasamiaShopInfoView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.RequestParams;

public class CasamiaShopInfoPresenter extends BaseListPresenter<CasamiaShopInfoView> implements CasamiaShopInfoContract {

    public CasamiaShopInfoPresenter(@NonNull CasamiaShopInfoView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadHeaderView() {
        setLoading(true);

        new ReqCasamiaShopInfo().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaShopInfo, GetCommonData<CasamiaShopInfo>>() {
            @Override
            public boolean onResultError(ReqCasamiaShopInfo reqCasamiaShopInfo, GetCommonData<CasamiaShopInfo> response) {
                setLoading(false);
                // On error the header is also set to null, so every path of this request ends in
                // setHeaderData and the view learns the outcome.
                getView().setHeaderData(null);
                return super.onResultError(reqCasamiaShopInfo, response);
            }

            @Override
            public void onResultSuccess(boolean shown, ReqCasamiaShopInfo reqCasamiaShopInfo, GetCommonData<CasamiaShopInfo> response) {

                if (response == null || response.getData() == null) {
                    setLoading(false);
                    getView().setHeaderData(null);
                    return;
                }

                CasamiaShopInfo shopInfo = response.getData();
                // The analytics label is written onto the entity before it reaches the view, so
                // the header's tracking carries this fixed value.
                shopInfo.setReactingDepth1("매장안내|네비게이션|");

                setLoading(false);

                getView().setHeaderData(shopInfo);
            }
        }));
    }

    @Override
    public void loadListData(int index, String... args) {
        setLoading(true);

        // Null params send the request unfiltered when no ids are given.
        RequestParams params = null;

        // When any argument is passed, both args[0] (building id) and args[1] (store id) are
        // expected; a single argument would throw on args[1].
        if (args != null && args.length > 0) {
            params = RequestParams.create();
            params.put("offlineBldgId", args[0]);
            params.put("offlineStrId", args[1]);
        }

        new ReqCasamiaShopData().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaShopData, GetCommonData<CommonShopList>>() {

            @Override
            public boolean onResultError(ReqCasamiaShopData reqCasamiaShopData, GetCommonData<CommonShopList> response) {
                ArrayList<ListItem> itemList = new ArrayList<>();
                ListItemBuilder.setEmptyData(itemList, 12);

                // Each outcome clears the list before adding rows, so every call replaces the
                // shown shops instead of appending to them.
                clearData();
                // Has-next is false on every path because the whole list arrives in one request,
                // with no paging.
                addDataANDUpdateView(itemList, false);

                setLoading(false);
                return super.onResultError(reqCasamiaShopData, response);
            }

            @Override
            public void onResultSuccess(boolean shown, ReqCasamiaShopData reqCasamiaShopData, GetCommonData<CommonShopList> response) {

                if (response == null || response.getData() == null) {
                    ArrayList<ListItem> emptyList = new ArrayList<>();
                    ListItemBuilder.setEmptyData(emptyList, 12);

                    clearData();
                    addDataANDUpdateView(emptyList, false);

                    setLoading(false);
                    return;
                }

                CommonShopList commonShopList = response.getData();

                ArrayList<ListItem> itemList = new ArrayList<>();

                // A null or empty shop list falls back to the same single view type 12 row used
                // for errors and missing data, so all three cases look alike.
                if (commonShopList.getShopList() == null || commonShopList.getShopList().size() == 0) {
                    ListItemBuilder.setEmptyData(itemList, 12);
                } else {
                    String reactingDepth1 = "매장안내";
                    String viewReactingDepth2 = "스토어_목록";
                    // Shops are laid out with the supporting grid span under fixed analytics
                    // labels.
                    ListItemBuilder.setBaseItemList(itemList, 13, commonShopList.getShopList(), reactingDepth1, viewReactingDepth2, new GridSpanItem.SupportGridSpan());
                }

                clearData();
                addDataANDUpdateView(itemList, false);

                setLoading(false);
            }
        }));
    }

    @Override
    public void refreshData() {
        clearData();

        getView().refreshView();
    }
}
