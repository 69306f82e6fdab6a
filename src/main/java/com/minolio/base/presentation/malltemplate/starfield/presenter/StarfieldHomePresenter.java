/*
 * Loads the home payload for the display mall's site and flattens it into rows of the shared
 * ListModel: one top banner row, then for each store a store row followed by its banners twice,
 * once as a single pager row and once as one row per banner. mItemCount holds the index the next
 * row takes, and each store row's index is sent to the view as an anchor. On success the callback
 * adds rows, refreshes the list and clears loading, in that order.
 */
package com.minolio.base.presentation.malltemplate.starfield.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.starfield.ReqStarfieldHome;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.starfield.HeroBanner;
import com.minolio.base.data.entity.starfield.StarfieldHome;
import com.minolio.base.data.entity.starfield.StoreData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductListType;
import unnamed.StarfieldHomePresenterApi;
import unnamed.StarfieldHomeView;

public class StarfieldHomePresenter extends BaseListPresenter<StarfieldHomeView> implements StarfieldHomePresenterApi {

    /**
     * Incremented in step with each addItem call in this class.
     */
    public int mItemCount = 0;

    public StarfieldHomePresenter(@NonNull final StarfieldHomeView view, final ListModel model, final BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    private void setBannerInPagerType(StoreData item) {

        if (null == item) return;

        // A store without hero banners adds no pager row and leaves mItemCount unchanged.
        if (null == item.getHeroBanrList() || 0 == item.getHeroBanrList().size()) return;

        ListItem listItem = new ListItem();

        for (HeroBanner hb : item.getHeroBanrList()) {
            // Each banner's depth label is the store name formatted into SF_HOME_STORE_NEWS, and
            // the per-banner rows below set the same value again.
            hb.setReactingDepth1(String.format(ProductListType.SF_HOME_STORE_NEWS, item.getStrNm()));
        }

        listItem.set("TAG_VIEW_TYPE", 15);
        listItem.set("TAG_ITEM", item.getHeroBanrList());
        getModel().addItem(listItem);

        mItemCount++;
    }

    private void setBannerInListType(StoreData item) {

        if (null != item && null != item.getHeroBanrList() && 0 != item.getHeroBanrList().size()) {
            int bannerPos = 0;
            // Example: three banners give rows with bannerPos 0, 1 and 2, only the third is
            // flagged as last, and mItemCount grows by three.
            for (int i = 0; i < item.getHeroBanrList().size(); i++) {
                ListItem _item = new ListItem();
                item.getHeroBanrList().get(i).setReactingDepth1(String.format(ProductListType.SF_HOME_STORE_NEWS, item.getStrNm()));
                item.getHeroBanrList().get(i).setBannerPos(bannerPos);
                if (i == item.getHeroBanrList().size() -1) item.getHeroBanrList().get(i).setLastBanner(true);
                _item.set("TAG_VIEW_TYPE", 16);
                _item.set("TAG_ITEM", item.getHeroBanrList().get(i));
                getModel().addItem(_item);
                mItemCount++;
                bannerPos++;
            }
        }
    }

    private void setTopBanner(StarfieldHome sfInfoHome) {
        ListItem listItem = new ListItem();
        listItem.set("TAG_VIEW_TYPE", 13);
        listItem.set("TAG_ITEM", sfInfoHome);
        getModel().addItem(listItem);
        mItemCount++;
    }

    private void setStoreInfo(ArrayList<StoreData> storeDataList) {
        for (StoreData item: storeDataList) {
            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", 14);
            listItem.set("TAG_ITEM", item);
            getModel().addItem(listItem);
            // The anchor is reported before the increment, so it is this store row's own index.
            // Example: top banner at 0, first store at 1, its pager at 2, two list banners at 3
            // and 4, so the next store's anchor is 5.
            getView().setAnchorPosition(mItemCount);
            mItemCount++;
            setBannerInPagerType(item);
            setBannerInListType(item);
        }
    }

    @Override
    public void loadListData(final int page, final String... params) {

        setLoading(true);

        // page and params are ignored; the request carries only the display mall's site number and
        // no extra parameters.
        new ReqStarfieldHome().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqStarfieldHome, GetCommonData<StarfieldHome>>() {

            @Override
            public boolean onResultError(final ReqStarfieldHome b, final GetCommonData<StarfieldHome> object) {
                // Loading is cleared before the default error handling runs, so a failed request
                // does not leave the list marked as loading.
                setLoading(false);
                return super.onResultError(b, object);
            }

            @Override
            public void onResultSuccess(final boolean cacheUsed, final ReqStarfieldHome b, final GetCommonData<StarfieldHome> object) {

                // A null response or payload adds no rows but still refreshes the list and
                // clears loading.
                if(null == object || null == object.getData()) {
                    updateListView();
                    setLoading(false);
                    return;
                }

                StarfieldHome sfHomeInfo = object.getData();
                setTopBanner(sfHomeInfo);
                setStoreInfo(sfHomeInfo.getStrList());

                updateListView();
                setLoading(false);
            }
        }));
    }
}
