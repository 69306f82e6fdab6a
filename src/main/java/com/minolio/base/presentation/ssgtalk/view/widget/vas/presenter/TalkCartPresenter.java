/*
 * Loads one page of the talk cart's products from the server and feeds them into the shared list
 * presenter's view. loadListData raises the loading flag and builds a JSON body with the current
 * page, a fixed page size of 30 and the item image width. It then sends the request for the
 * display mall's site. The result callback either turns the returned items into product units,
 * each wired to the check-change listener given at construction, or shows the no-item view. Every
 * callback path ends by clearing the loading flag.
 */
package com.minolio.base.presentation.ssgtalk.view.widget.vas.presenter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkVasCart;
import com.minolio.base.data.entity.base.ProductListItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.ItemImageSize;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnit;
import unnamed.TalkCartPresenterContract;
import unnamed.TalkCartViewContract;
import kotlin.Unit;

public class TalkCartPresenter extends BaseListPresenter<TalkCartViewContract> implements TalkCartPresenterContract {

    /**
     * Passed to every product unit built from a result, so checkbox toggles in the list reach
     * whoever created this presenter.
     */
    private final CompoundButton.OnCheckedChangeListener checkChangeListener;

    public TalkCartPresenter(@NonNull TalkCartViewContract view, ListModel model, BridgeCallback bridgeCallback, CompoundButton.OnCheckedChangeListener checkChangeListener) {
        super(view, model, bridgeCallback);
        this.checkChangeListener = checkChangeListener;
    }

    @Override
    public void loadListData(int pageNum, String... settingParam) {

        // Raised before the request goes out; each of the three callback paths lowers it again.
        setLoading(true);

        JsonObject requestParams = new JsonObject();

        // If filling the object throws, the exception is printed and the request is still sent
        // with whatever properties were already added.
        try {
            // The page number sent is read from the base presenter's own page counter.
            requestParams.addProperty("page", getCurrentPage());
            requestParams.addProperty("pageSize", "30");
            requestParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ReqTalkVasCart(requestParams)
                .send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                        new DataRequest.ResultCallback<ReqTalkVasCart, GetCommonData<ProductListItem>>() {
                            @Override
                            public void onRetryCancel() {
                                getView().setNoItemView();
                                setLoading(false);
                            }

                            @Override
                            public boolean onResultError(ReqTalkVasCart request, GetCommonData<ProductListItem> data) {
                                getView().setNoItemView();
                                setLoading(false);
                                // Clears the view and the loading state first, then defers to the
                                // base callback for its handling and return value.
                                return super.onResultError(request, data);
                            }

                            @Override
                            public void onResultSuccess(boolean fromCache, ReqTalkVasCart request, GetCommonData<ProductListItem> data) {
                                super.onResultSuccess(fromCache, request, data);
                                ProductListItem listItem = data.getData();
                                // A null hasNext counts as no next page; otherwise only the exact
                                // string "Y" means more pages.
                                setHasNext(listItem.getHasNext() == null ? false : listItem.getHasNext().equals("Y"));

                                if (listItem.getItemList() != null && listItem.getItemList().size() > 0) {
                                    ArrayList productList = new ArrayList<>();
                                    // Recomputed for non-empty lists so that "Y" or "true" both
                                    // mark another page; for example "true" gives false on the
                                    // earlier line but true here, while null stays false.
                                    setHasNext("Y".equals(listItem.getHasNext()) || "true".equals(listItem.getHasNext()));
                                    // Builds units of type 1 into productList, with empty strings
                                    // and -1 for the remaining builder arguments; the lambda runs
                                    // for each unit to attach the listener.
                                    ProductUnitBuilder.setProductUnitList(productList, 1,
                                            listItem.getItemList(), bridgeCallback, "", "", -1, -1,
                                            tagHolder -> applyCheckListener(tagHolder));
                                    // Appends the new units and updates the view using the
                                    // continuation flag just set.
                                    addDataANDUpdateView(productList, hasNext());
                                } else {
                                    // A null or empty item list shows the no-item view instead,
                                    // keeping the hasNext value set above.
                                    getView().setNoItemView();
                                }

                                setLoading(false);
                            }

                            // Typed to return Unit so it fits the builder's Kotlin callback; it
                            // returns null after setting the listener.
                            private Unit applyCheckListener(ProductUnit tagHolder) {
                                tagHolder.setCheckChangedListener(checkChangeListener);
                                return null;
                            }
                        });
    }
}
