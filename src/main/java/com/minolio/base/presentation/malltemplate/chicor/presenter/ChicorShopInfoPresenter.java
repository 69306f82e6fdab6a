/*
 * Drives a shop-info screen with two independent requests for the current display mall.
 * loadHeaderView fetches shop info and hands it to the view's header. loadListData fetches a shop
 * list, optionally filtered by a building id passed as the first param. Every list outcome clears
 * earlier rows first and appends with hasNext false, so the list always holds a single complete
 * result instead of growing page by page. List failures, null payloads and empty shop lists all
 * render one view type 12 row. refreshData clears the rows and asks the view to refresh.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.chicor.ReqChicorShopData;
import com.minolio.base.data.datastore.chicor.ReqChicorShopInfo;
import com.minolio.base.data.entity.CommonShopList;
import com.minolio.base.data.entity.chicor.ChicorShopInfo;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import com.minolio.base.data.datastore.ApiRequest;
import unnamed.BridgeCallback;
import unnamed.ChicorShopInfoPresenterContract;
import unnamed.ChicorShopInfoView;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.RequestParams;
import unnamed.RequestCallback;

public class ChicorShopInfoPresenter extends BaseListPresenter<ChicorShopInfoView> implements ChicorShopInfoPresenterContract {

    public ChicorShopInfoPresenter(@NonNull ChicorShopInfoView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadHeaderView() {
        setLoading(true);
        // The header request sends no parameters; only the mall site number goes with it.
        new ReqChicorShopInfo().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new RequestCallback.Adapter<ReqChicorShopInfo, GetCommonData<ChicorShopInfo>>() {

            @Override
            public boolean onResultError(ReqChicorShopInfo request, GetCommonData<ChicorShopInfo> data) {
                setLoading(false);
                // The view gets a null header on error as well as on an empty payload, so
                // setHeaderData must accept null.
                getView().setHeaderData(null);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isApiCache, ReqChicorShopInfo request, GetCommonData<ChicorShopInfo> data) {
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    getView().setHeaderData(null);
                    return;
                }

                ChicorShopInfo shopInfo = data.getData();
                // The depth-1 reacting label joins two segments and ends each with '|', giving
                // 매장안내|네비게이션|. It is set before the object reaches the view.
                shopInfo.setReactingDepth1("매장안내" + "|" + "네비게이션" + "|");
                setLoading(false);

                getView().setHeaderData(shopInfo);
            }
        }));
    }

    @Override
    public void loadListData(int position, String... params) {
        setLoading(true);
        // requestParams stays null when no params are given, so the request goes out with no
        // filter. Only params[0] is read; any further values are ignored.
        RequestParams requestParams = null;
        if (params != null && params.length > 0) {
            requestParams = RequestParams.create();
            requestParams.put("offlineBldgId", params[0]);
        }

        new ReqChicorShopData().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new RequestCallback.Adapter<ReqChicorShopData, GetCommonData<CommonShopList>>() {

            @Override
            public boolean onResultError(ReqChicorShopData request, GetCommonData<CommonShopList> data) {

                // The error path builds the same one-row list as the null-payload path below. It
                // clears existing rows first, so a failed reload replaces the old list instead of
                // appending to it.
                ArrayList<ListItem> itemList = new ArrayList<>();
                ListItemBuilder.setEmptyData(itemList, 12);

                clearData();
                addDataANDUpdateView(itemList, false);
                setLoading(false);

                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isApiCache, ReqChicorShopData request, GetCommonData<CommonShopList> data) {
                if (data == null || data.getData() == null) {
                    ArrayList<ListItem> itemList = new ArrayList<>();
                    ListItemBuilder.setEmptyData(itemList, 12);

                    clearData();
                    addDataANDUpdateView(itemList, false);
                    setLoading(false);
                    return;
                }

                CommonShopList dataInfo = data.getData();
                ArrayList<ListItem> items = new ArrayList<>();

                // A null or empty shop list yields the view type 12 row in place of shop rows.
                // Both cases then go through the same clear-and-add steps below.
                if (dataInfo.getShopList() == null || dataInfo.getShopList().size() == 0) {
                    ListItemBuilder.setEmptyData(items, 12);
                } else {
                    ListItemBuilder.setBaseItemList(items,
                            13,
                            dataInfo.getShopList(),
                            "매장안내",
                            "스토어_목록",
                            new GridSpanItem.SupportGridSpan());
                }

                // clearData runs right before the add, so each successful load replaces the whole
                // list. hasNext is fixed at false because this list is not paged.
                clearData();
                addDataANDUpdateView(items, false);
                setLoading(false);
            }
        }));
    }

    @Override
    public void refreshData() {
        // refreshData only drops the stored rows and delegates to the view; it does not send
        // either request itself.
        clearData();
        getView().refreshView();
    }

}
