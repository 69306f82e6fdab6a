/*
 * Loads the store news list for the current mall site and turns it into list rows. loadListData
 * sends the request, and on success it passes the response to getBaseItemList and also hands the
 * raw store list to the view. getBaseItemList sorts stores by name using the default locale's
 * Collator. When a user is logged in, it moves the first store marked as theirs to the front. The
 * first row gets view type 13 and every later row gets type 12 with a wide grid span. The loading
 * flag is set when a request starts and cleared on error, on success and on an empty response.
 */
package com.minolio.base.presentation.malltemplate.traders.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.traders.ReqTradersStoreNewsItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.StoreNewsData;
import com.minolio.base.data.entity.traders.StoreNewsItem;
import com.minolio.base.presentation.BaseListPresenter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.LoginChecker;
import unnamed.RequestParams;
import unnamed.TradersStoreNewsContract;
import unnamed.TradersStoreNewsView;

public class TradersStoreNewsPresenter extends BaseListPresenter<TradersStoreNewsView> implements TradersStoreNewsContract {

    /**
     * Shared by all instances and only used to sort by store name, so order follows the device
     * locale's collation rules rather than raw char codes.
     */
    private static final Comparator<StoreNewsItem> myComparator = new Comparator<StoreNewsItem>() {
        public final Collator collator = Collator.getInstance();

        @Override
        public int compare(StoreNewsItem o1, StoreNewsItem o2) {
            return collator.compare(o1.getStoreNm(),o2.getStoreNm());
        }
    };

    /**
     * Passed unchanged into every wide grid span created for rows after the first.
     */
    private boolean isUniversal = false;
    public TradersStoreNewsPresenter(TradersStoreNewsView view, ListModel adapterModel, BridgeCallback bridgeCallback, boolean isUniversal) {
        super(view, adapterModel, bridgeCallback);
        this.isUniversal = isUniversal;
    }

    public ArrayList<ListItem> getBaseItemList(GetCommonData<StoreNewsData> resultData){
        ArrayList<ListItem> itemList = new ArrayList<>();
        // A null response yields an empty list instead of failing; loadListData itself only calls
        // this after checking that the response data is non-null.
        if(resultData == null)return itemList;
        ArrayList<StoreNewsItem> storeNewItemList = resultData.getData().getStoreList();
        if(storeNewItemList == null)return itemList;

        if (storeNewItemList.size() > 0) {
            // Sorts the store list in place, so the list object read from the response is
            // reordered before it is wrapped into rows.
            Collections.sort(storeNewItemList, myComparator);
            if (LoginChecker.isLogin()) {
                // the user's own store goes first
                for (int i = 0; i < storeNewItemList.size(); i++) {
                    if("Y".equalsIgnoreCase(storeNewItemList.get(i).getMyStoreYn())) {
                        // remove(i) returns the store, which add(0) puts in front. For example,
                        // sorted [A, B, C] with C marked "Y" becomes [C, A, B], and the rest keep
                        // their alphabetical order; the break means only the first "Y" store
                        // moves.
                        storeNewItemList.add(0, storeNewItemList.remove(i));
                        break;
                    }
                }
            }
            for (int i = 0; i< storeNewItemList.size(); i++) {
                StoreNewsItem unitItem = storeNewItemList.get(i);
                ListItem tempItem = new ListItem();
                // Index 0 is the user's own store when one was moved forward, otherwise the
                // alphabetically first store.
                tempItem.set("TAG_VIEW_TYPE", i == 0 ? 13 : 12);
                // Only rows typed 12 get the wide span; the type-13 first row keeps the default
                // span.
                if(tempItem.getViewType() == 12) {
                    tempItem.setSpanItem(new GridSpanItem.WideGridSpan(isUniversal));
                }
                tempItem.set("TAG_ITEM", unitItem);
                itemList.add(tempItem);
            }
        }

        return itemList;
    }

    @Override
    public void loadListData(int index, String ...params) {
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        // Wraps the result callback in an EndlessResultCallback built from the view and the
        // current page number.
        new ReqTradersStoreNewsItem().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<ReqTradersStoreNewsItem, GetCommonData<StoreNewsData>>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTradersStoreNewsItem, GetCommonData<StoreNewsData>>() {

            @Override
            public boolean onResultError(ReqTradersStoreNewsItem request, GetCommonData<StoreNewsData> response) {
                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTradersStoreNewsItem request, GetCommonData<StoreNewsData> response) {
                if (response != null && response.getData() != null) {
                    addDataANDUpdateView(getBaseItemList(response), hasNext());
                    getView().setStoreNewsItems(response.getData().getStoreList());
                    setLoading(false);
                } else {
                    setLoading(false);
                }
            }
        }));

    }
}
