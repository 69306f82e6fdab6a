/*
 * Loads pages of deal items through the data interactor and turns each response into list rows for
 * a recycler view, and also supplies a fixed header message. loadListData marks the presenter as
 * loading and requests data for the current display mall. On success it converts the response with
 * getBaseItemList, hands the rows and the next-page flag to the model, and refreshes the view. On
 * error it clears the model instead. Every callback path clears the loading flag.
 */
package com.minolio.base.presentation.sample;

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.common.happyvirus.HappyVirus;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.PresenterResultCallback;
import unnamed.RequestParams;
import unnamed.ListModel;
import unnamed.DataInteractor;
import unnamed.ListItem;
import unnamed.RecyclerPresenter;
import unnamed.RecyclerPageView;
import unnamed.BridgeCallback;

public class SampleRecyclerPresenter extends BaseListPresenter<RecyclerPageView> implements RecyclerPresenter {
    private final DataInteractor mInteractor;

    public SampleRecyclerPresenter(RecyclerPageView view, ListModel model, BridgeCallback callback, DataInteractor dataInteractor) {
        super(view, model, callback);
        mInteractor = dataInteractor;
    }

    /**
     * Never returns null: a null response or a null item list gives an empty list. Otherwise it
     * makes one row per item, each tagged with view type 12 and holding only the item's name.
     */
    public ArrayList<ListItem> getBaseItemList(HappyVirus response) {
        ArrayList<ListItem> list = new ArrayList<>();
        if (response == null) {
            return list;
        }

        ArrayList<DealItemUnit> items = response.getHappyVirusItemList();
        if (items == null) {
            return list;
        }

        for (int i = 0; i < items.size(); ++i) {
            ItemUnit item = items.get(i);
            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", 12);
            listItem.set("TAG_ITEM", item.getItemNm());
            list.add(listItem);
        }
        return list;
    }

    @Override
    public void loadHeaderData() {
        String msg = "HI! ^----^";
        getView().updateHeaderView(msg);
    }

    @Override
    public void loadListData(int page, String... params) {
        setLoading(true);
        int paramCount = params.length;
        RequestParams reqParams = RequestParams.create();
        reqParams.put("page", getCurrentPage());
        mInteractor.requestData(getDisplayMall(), reqParams, new PresenterResultCallback<HappyVirus>() {

            @Override
            public boolean onResultError(RequestParams params, HappyVirus result) throws AbstractPresenter.NetworkException {
                // A failed request stops further paging and empties the model, so the refreshed
                // view shows no rows from earlier pages.
                setHasNext(false);

                getModel().clearItems();
                getView().updateListView();

                setLoading(false);
                return super.onResultError(params, result);
            }

            @Override
            public void onResultSuccess(boolean isCancelled, RequestParams data, HappyVirus happyVirus) throws AbstractPresenter.NetworkException {
                // A null body leaves the current rows and the earlier hasNext value untouched and
                // only ends the loading state.
                if (happyVirus == null) {
                    setLoading(false);
                    return;
                }

                // A missing flag becomes the string "false", so paging stops rather than null
                // being passed on.
                setHasNext((happyVirus.getHasNext() == null) ? "false" : happyVirus.getHasNext());

                // The converted rows go to the model together with the hasNext value just set, and
                // only then is the view redrawn.
                getModel().addItems(getBaseItemList(happyVirus), hasNext());
                getView().updateListView();

                setLoading(false);
            }
        });
        return;
    }
}
