/*
 * Requests replacement items for one item and appends them to the list model. setInitData must run
 * before loadListData, because the request parameters, including the display mall's site number,
 * come from the fields it sets. On success, the title, has-next flag and items are taken from the
 * Frequently payload. A missing payload or an empty list makes the view show its dialog. Loading
 * is switched on before the request and off on error or after success, passing the footer flag.
 */
package com.minolio.base.presentation.productlist.alternative.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.base.replace.ReqReplaceItem;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.frequently.Frequently;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.RequestParams;
import unnamed.ListModel;
import unnamed.DataRequest;
import unnamed.ProductUnitBuilder;
import com.melvetix.data.DisplayMall;
import unnamed.BridgeCallback;
import unnamed.AlternativeProductsView;

public class AlternativeProductsPresenter extends BaseListPresenter<AlternativeProductsView> {
    private boolean mIsFooter;
    private DisplayMall mDispMall;
    private String mItemId;
    private String mSiteNo;
    private String mDisplayPrc;

    public AlternativeProductsPresenter(@NonNull AlternativeProductsView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadListData(int page, String... params){
        // The footer flag stays false unless setFooter was called.
        setLoading(true, mIsFooter);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("itemId", mItemId);
        requestParams.put("siteNo", mSiteNo);
        // Throws if setInitData has not supplied a mall. The mall-site info for the request, by
        // contrast, comes from the base presenter's getDisplayMall.
        requestParams.put("dispSiteNo", mDispMall.getSiteNo());
        requestParams.put("displayPrc", mDisplayPrc);

        new ReqReplaceItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqReplaceItem, GetCommonData<Frequently>>() {

            @Override
            public boolean onResultError(ReqReplaceItem request, GetCommonData<Frequently> result) {
                // Loading is turned off first, then the default error handling decides the return
                // value.
                setLoading(false, mIsFooter);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean success, ReqReplaceItem request, GetCommonData<Frequently> commonData) {
                // A null response or null data skips the list update and shows the dialog instead.
                if(commonData != null && commonData.getData() != null){
                    Frequently data = commonData.getData();
                    data.setSiteNo(mSiteNo);

                    getView().setTitle(data.getTitleNm());

                    setHasNext(data.getHasNext());
                    setData(data.getResultList());
                } else {
                    getView().showDialog();
                }
                // Runs after both branches, so loading always ends on a success callback.
                setLoading(false, mIsFooter);
            }
        });
    }
    /**
     * Items are appended to the model, not swapped in. Any null or empty list, even on a later
     * load, shows the dialog.
     */
    private void setData(ArrayList<ItemUnit> list) {
        if(list != null && list.size() > 0){
            // Each item becomes a product unit carrying the bridge callback and the two fixed
            // label strings.
            getModel().addItems(ProductUnitBuilder.getProductUnitList(1, list, bridgeCallback, "대체상품_레이어", "상품_목록"));
            getView().updateListView();
        } else {
            getView().showDialog();
        }
    }

    public void setFooter(boolean isFooter){
        this.mIsFooter = isFooter;
    }

    /**
     * Stores the request inputs. It must be called before each load that should use new values.
     */
    public void setInitData(DisplayMall displayMall, String itemId, String siteNo, String displayPrc){
        this.mDispMall = displayMall;
        this.mItemId = itemId;
        this.mSiteNo = siteNo;
        this.mDisplayPrc = displayPrc;
    }
}
