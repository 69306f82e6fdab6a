/*
 * Loads one store's page, identified by the store id sent as strId. Its rows are built in a local
 * list that goes to addDataANDUpdateView in one call once the response arrives. The rows keep a
 * fixed order: banner, link header, each division title with its shops, then the map row.
 * mItemCount holds the index each row takes, so division titles and the map row can be reported to
 * the view as anchors.
 */
package com.minolio.base.presentation.malltemplate.starfield.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.starfield.ReqStarfieldStore;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.starfield.BanrInfo;
import com.minolio.base.data.entity.starfield.LinkInfo;
import com.minolio.base.data.entity.starfield.MapInfo;
import com.minolio.base.data.entity.starfield.SpecialShopDivList;
import com.minolio.base.data.entity.starfield.SpecialShopList;
import com.minolio.base.data.entity.starfield.StarfieldStore;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.RequestParams;
import unnamed.StarfieldStorePresenterApi;
import unnamed.StarfieldStoreView;

public class StarfieldStorePresenter extends BaseListPresenter<StarfieldStoreView> implements StarfieldStorePresenterApi {

    /**
     * Store id from the fragment's siteCodes lookup; it is null when the menu key is not mapped.
     */
    private String mDisplayStore;
    /**
     * Index the next row takes; incremented once per row appended to the local list.
     */
    private int mItemCount = 0;

    public StarfieldStorePresenter(@NonNull final StarfieldStoreView view, final ListModel model, final String displayStoreLabel, final BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
        mDisplayStore = displayStoreLabel;
    }

    private void setBannerInfo(ArrayList<ListItem> items, BanrInfo banrInfo) {
        // Missing banner or link info adds no row and leaves mItemCount unchanged, which shifts
        // every later anchor down by one.
        if (null == banrInfo) return;
        ListItem headerItem = new ListItem();
        headerItem.set("TAG_VIEW_TYPE", 13);
        headerItem.set("TAG_ITEM", banrInfo);
        items.add(headerItem);
        mItemCount++;
    }

    private void setHeaderInfo(ArrayList<ListItem> items, LinkInfo linkInfo) {
        if (null == linkInfo) return;
        ListItem headerItem = new ListItem();
        headerItem.set("TAG_VIEW_TYPE", 14);
        headerItem.set("TAG_ITEM", linkInfo);
        items.add(headerItem);
        mItemCount++;
    }

    private void setMapInfo(ArrayList<ListItem> items, MapInfo mapInfo) {
        // The map row is added without a null check, so it and its anchor are added even when
        // mapInfo is null.
        ListItem headerItem = new ListItem();
        headerItem.set("TAG_VIEW_TYPE", 17);
        headerItem.set("TAG_ITEM", mapInfo);
        items.add(headerItem);
        getView().setAnchorPosition(mItemCount);
        mItemCount++;
    }

    private void setSpecialShop(ArrayList<ListItem> items, ArrayList<SpecialShopDivList> specialShopListList) {
        // A null or empty division list adds no rows and no anchors.
        if (null == specialShopListList || 1 > specialShopListList.size()) return;
        for (SpecialShopDivList specialShopDivList: specialShopListList) {

            ListItem titleItem = new ListItem();
            titleItem.set("TAG_VIEW_TYPE", 15);
            titleItem.set("TAG_ITEM", specialShopDivList.getDivNm());
            items.add(titleItem);
            // Each division title is an anchor at its own index, and its shops follow directly
            // after it.
            getView().setAnchorPosition(mItemCount);
            mItemCount++;

            setSpecialShopList(items, specialShopDivList.getSpecialShopList());
        }
    }

    private void setSpecialShopList(ArrayList<ListItem> items, ArrayList<SpecialShopList> specialShopList) {
        if (null == specialShopList || 1 > specialShopList.size()) return;
        for (int i=0; i < specialShopList.size(); i++)
        {
            SpecialShopList shopList = specialShopList.get(i);

            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", 16);
            listItem.set("TAG_ITEM", shopList);
            // Only the last shop of a division gets tag_visibility TRUE; example: three shops are
            // flagged FALSE, FALSE, TRUE.
            if (i == specialShopList.size()-1) {
                listItem.set("tag_visibility", Boolean.TRUE);
            } else {
                listItem.set("tag_visibility", Boolean.FALSE);
            }
            items.add(listItem);
            mItemCount++;

        }
    }

    @Override
    public void loadListData(final int page, final String... params) {

        setLoading(true);

        RequestParams reqParams = new RequestParams();
        // The store id is the only request parameter; the page and params passed in are not used.
        reqParams.put("strId", mDisplayStore);

        new ReqStarfieldStore().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), reqParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqStarfieldStore, GetCommonData<StarfieldStore>>() {

            @Override
            public boolean onResultError(final ReqStarfieldStore b, final GetCommonData<StarfieldStore> object) {
                setLoading(false);
                return super.onResultError(b, object);
            }

            @Override
            public void onResultSuccess(final boolean cacheUsed, final ReqStarfieldStore b, final GetCommonData<StarfieldStore> object) {

                // A null response or payload adds no rows but still clears loading.
                if(null == object || null == object.getData()) {
                    setLoading(false);
                    return;
                }

                StarfieldStore starfieldStore = object.getData();
                ArrayList<ListItem> items = new ArrayList<>();
                // Example: with banner and link present and one division of three shops, rows 0
                // and 1 are banner and link, the title is at 2 (anchor 2), shops are at 3 to 5,
                // and the map is at 6 (anchor 6).
                setBannerInfo(items, starfieldStore.getBanrInfo());
                setHeaderInfo(items, starfieldStore.getLinkInfo());
                setSpecialShop(items, starfieldStore.getSpecialShopDivList());
                setMapInfo(items, starfieldStore.getMapInfo());

                // All rows reach the model in this single call after building, unlike the home
                // presenter, which adds each row directly.
                addDataANDUpdateView(items, false);
                setLoading(false);
            }
        }));
    }
}
