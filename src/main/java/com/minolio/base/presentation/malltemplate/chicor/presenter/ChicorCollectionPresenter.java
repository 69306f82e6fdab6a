/*
 * Loads one page of collections for the current mall and turns the response into list items. An
 * optional banner comes first, then each collection adds its title image, an empty-data item, its
 * main image and its products. The response's hasNext value is stored and passed along when the
 * items are appended.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.chicor.ReqChicorCollection;
import com.minolio.base.data.entity.chicor.ChicorCollection;
import com.minolio.base.data.entity.chicor.ChicorCollectionData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ChicorCollectionContract;
import unnamed.ChicorCollectionView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class ChicorCollectionPresenter extends BaseListPresenter<ChicorCollectionView> implements ChicorCollectionContract {
    public ChicorCollectionPresenter(@NonNull ChicorCollectionView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadListData(int page, String... param) {
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        new ReqChicorCollection().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqChicorCollection, GetCommonData<ChicorCollection>>() {
                    @Override
                    public boolean onResultError(ReqChicorCollection request, GetCommonData<ChicorCollection> result) {
                        setLoading(false);
                        return super.onResultError(request, result);
                    }

                    @Override
                    public void onResultSuccess(boolean hasError, ReqChicorCollection request, GetCommonData<ChicorCollection> result) {
                        if (result != null && result.getData() != null) {
                            ChicorCollection data = result.getData();
                            ArrayList<ListItem> listItems = new ArrayList<>();


                            // The banner item of type 12 is added before any collection rows.
                            if (data.getBanr() != null) {
                                ListItemBuilder.setBaseItem(listItems, 12, data.getBanr());
                            }

                            if (data.getCollectionList() != null && data.getCollectionList().size() > 0) {

                                // Each collection adds rows in a fixed order, skipping empty
                                // parts. For example, a collection with a title image, no main
                                // image and two products yields a type-13 item, a type-14
                                // empty-data item, then the product rows. The type-14 item is
                                // always added.
                                for (int i = 0; i < data.getCollectionList().size(); i++) {
                                    ChicorCollectionData collectionData = data.getCollectionList().get(i);

                                    if (!TextUtils.isEmpty(collectionData.getTitleImgUrl())) {
                                        ListItemBuilder.setBaseItem(listItems, 13, collectionData.getTitleImgUrl());
                                    }

                                    ListItemBuilder.setEmptyData(listItems, 14);

                                    if (!TextUtils.isEmpty(collectionData.getImgUrl())) {
                                        ListItemBuilder.setBaseItem(listItems, 15, collectionData.getImgUrl());
                                    }

                                    if (collectionData.getItemList() != null && collectionData.getItemList().size() > 0) {
                                        // Products are tagged with a fixed section string and the
                                        // collection's title.
                                        ProductUnitBuilder.setProductUnitList(listItems, 1, collectionData.getItemList(), bridgeCallback, "시코르_컬렉션", collectionData.getTitle());
                                    }
                                }
                            }


                            // hasNext comes from the response and is set before appending, so the
                            // same value goes to addDataANDUpdateView; loading is cleared
                            // afterwards.
                            setHasNext(data.getHasNext());
                            addDataANDUpdateView(listItems, hasNext());
                            setLoading(false);

                        } else {
                            setLoading(false);
                        }
                    }
                }));
    }
}
