/*
 * Loads the outlet store list in one request sized by the item image width, wrapped in an
 * EndlessResultCallback built from the view and current page. On success, the list starts with an
 * empty-data item of type 12, followed by one type-13 item per store banner. A null result yields
 * only that type-12 item. An error passes a null list to addDataANDUpdateView.
 */
package com.minolio.base.presentation.malltemplate.outlet.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.outlet.ReqOutletStr;
import com.minolio.base.data.entity.BannerList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletStr;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.VideoPresenter;
import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.OutletStoreView;
import unnamed.RequestParams;

public class OutletStoreListPresenter extends BaseListPresenter<OutletStoreView> implements VideoPresenter<OutletStoreView> {

    public OutletStoreListPresenter(@NonNull OutletStoreView view, ListModel listModel, BridgeCallback bridgeCallback) {
        super(view, listModel, bridgeCallback);
    }

    @Override
    public void loadListData(int index, String... param) {
        // Each callback path below clears loading after updating the view.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        // Sends the image width from ItemImageSize so the returned images suit the device.
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());

        new ReqOutletStr().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqOutletStr, GetCommonData<OutletStr>>() {
            @Override
            public boolean onResultError(ReqOutletStr request, GetCommonData<OutletStr> resultData) {
                // A null item list is passed on error, unlike the success path, which always
                // passes at least one item.
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, resultData);
            }

            @Override
            public void onResultSuccess(boolean cachedDataLoaded, ReqOutletStr request, GetCommonData<OutletStr> resultData) {
                // Missing data still produces a list holding just the type-12 empty item.
                if (resultData == null || resultData.getData() == null) {
                    ArrayList<ListItem> emptyItems = new ArrayList<>();
                    ListItemBuilder.setEmptyData(emptyItems, 12, "");
                    addDataANDUpdateView(emptyItems, false);
                    setLoading(false, false);
                    return;
                }

                OutletStr specialStr = resultData.getData();
                ArrayList<ListItem> baseItems = new ArrayList<>();
                // The type-12 item is always added first, even when store rows follow.
                ListItemBuilder.setEmptyData(baseItems, 12, "");

                setOutletStrData(baseItems, specialStr.getOutletStrList());

                addDataANDUpdateView(baseItems, false);
                setLoading(false, false);
            }
        }));
    }

    /**
     * Adds nothing for a null or empty list. It changes each BannerList in place by setting its
     * reacting depth before wrapping it.
     */
    private void setOutletStrData(ArrayList<ListItem> baseItems, ArrayList<BannerList> outletStrList) {
        if (outletStrList == null || outletStrList.size() < 1)
            return;

        for (BannerList data : outletStrList) {
            data.setReactingDepth1("\uc810\ud3ec\uc548\ub0b4|\uc18c\uac1c\ubc30\ub108_\ubaa9\ub85d|");

            ListItem item = new ListItem();
            // Each row carries its view type under TAG_VIEW_TYPE and the banner itself under
            // TAG_ITEM.
            item.set("TAG_VIEW_TYPE", 13);
            item.set("TAG_ITEM", data);
            baseItems.add(item);
        }
    }
}
