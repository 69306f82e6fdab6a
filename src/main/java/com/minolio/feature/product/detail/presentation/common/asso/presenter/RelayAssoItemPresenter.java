/*
 * Loads one relay list of related products and turns it into list items for the view. loadListData
 * marks the list as loading, copies the query parameters of the stored url into the request and
 * sends it for the display mall's site. A result that carries data goes to processSuccess, which
 * fills the model through setData and clears loading. The area code picked in the constructor,
 * reactingDepth1 and prodItemId go into the log data of every item built in setData.
 */
package com.minolio.feature.product.detail.presentation.common.asso.presenter;

import android.net.Uri;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.feature.product.detail.data.datastore.ReqRelayAssoItem;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem;
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayItemList;

import java.util.Set;

import unnamed.AreaCode;
import unnamed.BridgeCallback;
import unnamed.CollectionUtils;
import unnamed.DataRequest;
import unnamed.GridSpanItem;
import unnamed.ReactingBuilders;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductUnitHelper;
import unnamed.RelayAssoItemView;
import unnamed.RequestParams;
import unnamed.SearchEventSection;
import kotlin.Unit;

public class RelayAssoItemPresenter extends BaseListPresenter<RelayAssoItemView> {

    public String url;
    public String reactingDepth1;
    public String tareaCd;
    public String prodItemId;


    public RelayAssoItemPresenter(RelayAssoItemView view, ListModel model, String url, BridgeCallback bridge, String reactingDepth1, String prodItemId) {
        super(view, model, bridge);
        this.url = url;
        this.reactingDepth1 = reactingDepth1;
        // The fixed string is the receiver of equals, so a null reactingDepth1 falls to the else
        // branch. Only an exact match picks the first area code, which every item built by setData
        // then logs.
        if ("\uc0c1\ud488\uc0c1\uc138".equals(reactingDepth1)) {
            tareaCd = "00006_000000494";
        } else {
            tareaCd = "00005_000000494";
        }
        this.prodItemId = prodItemId;
    }

    /**
     * Builds request parameters from the url's query string, one entry per distinct key. A url
     * without a query yields empty params.
     */
    private RequestParams getParameter() {
        RequestParams params = RequestParams.create();
        Uri uri = Uri.parse(this.url);

        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames != null) {
            for (String key : queryParameterNames) {
                // getQueryParameter returns only the first value of a key, so a query like a=1&a=2
                // sends a=1.
                params.put(key, uri.getQueryParameter(key));
            }
        }

        return params;
    }

    private void onLoadListDataResult(GetCommonData<RelayAssoItem> result, RequestParams params) {
        if (result != null && result.getData() != null) {
            processSuccess(result);
        }
    }

    private void processSuccess(GetCommonData<RelayAssoItem> result) {
        setData(result.getData().getRelayItemList());
        setLoading(false);
    }

    /**
     * A null relay list changes nothing. A non-null one always sets the title and refreshes the
     * view, even when it has no items.
     */
    private void setData(RelayItemList data) {
        if (data != null) {
            this.getView().setTitle(data.getRelayNm());
            if (data.getItemList() != null && data.getItemList().size() > 0) {
                // Items are appended to whatever the model already holds, since nothing here
                // clears it first. idx is each product's position in the received list and goes
                // into its log data.
                CollectionUtils.forEachIndexed(data.getItemList(), (idx, productUnit) -> {
                    final ListItem item = ItemCreator.create(1, ProductUnitHelper.getProductUnitData(productUnit, bridgeCallback), reactingDepth1, "\ub2e4\ub2e4\uc775\uc120_\ub808\uc774\uc5b4", "",  "", new GridSpanItem.DefaultGridSpan());
                    item.setLogData(ReactingBuilders.ItemUnitReactHelper.INSTANCE.getReactBuilder(bridgeCallback, tareaCd, productUnit, SearchEventSection.ITEM, prodItemId, idx).setTareaCdOld(new AreaCode(reactingDepth1, "\ub2e4\ub2e4\uc775\uc120_\ub808\uc774\uc5b4")).get());
                    this.getModel().addItem(item);

                    return Unit.INSTANCE;
                });
            }

            this.updateListView();
        }
    }


    @Override
    public void loadListData(int firstPosition, String... params) {
        this.setLoading(true);

        new ReqRelayAssoItem().send(new ApiRequest.MallSiteInfo(this.getDisplayMall().getSiteNo()), getParameter(), new DataRequest.ResultCallback<ReqRelayAssoItem, GetCommonData<RelayAssoItem>>() {

            @Override
            public boolean onResultError(ReqRelayAssoItem request, GetCommonData<RelayAssoItem> result) {
                // Loading is cleared before the default error handling runs; the success path
                // clears it too, in processSuccess or when no data arrives.
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccess, ReqRelayAssoItem request, GetCommonData<RelayAssoItem> result) {
                // A null result or null data still ends the loading state, so loading is cleared
                // whichever way the response arrives.
                if (result != null && result.getData() != null) {
                    processSuccess(result);
                } else {
                    setLoading(false);
                }
            }
        });
    }
}
