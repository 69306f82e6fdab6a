/*
 * Loads the shopping data for a recipe and shows one product row per ingredient, followed by an
 * optional barcode row. loadListData sends siteNo and recipeId and hides the progress bar on every
 * response. It then passes the built rows to the list with no next page.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.presenter;

import android.text.TextUtils;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeIngrdProductListItem;
import com.minolio.base.data.entity.recipe.RecipeShoppingData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RecipeInteractor;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.ShoppingPresenterContract;
import unnamed.ShoppingViewContract;

public class RecipeShoppingPresenter extends BaseListPresenter<ShoppingViewContract> implements ShoppingPresenterContract {

    private final RecipeInteractor mInteractor;

    public RecipeShoppingPresenter(ShoppingViewContract view, ListModel adapterModel, BridgeCallback bridgeCallback, RecipeInteractor interactor) {
        super(view, adapterModel, bridgeCallback);
        this.mInteractor = interactor;
    }

    @Override
    public void loadListData(int page, String... args) {
        getView().showProgressBar();

        // 네트워크 통신
        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        // args must hold at least one element; a null recipe id is sent as an empty string.
        params.put("recipeId", (args[0] == null) ? "" : args[0]);

        mInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<RecipeShoppingData>>() {

            @Override
            public boolean onResultError(RequestParams paramMap, GetCommonData<RecipeShoppingData> response) throws AbstractPresenter.NetworkException {
                getView().hideProgressBar();
                return super.onResultError(paramMap, response);
            }

            @Override
            public void onResultSuccess(boolean paramChanged, RequestParams paramMap, GetCommonData<RecipeShoppingData> response) throws AbstractPresenter.NetworkException {

                getView().hideProgressBar();

                if (response == null || response.getData() == null) return;
                RecipeShoppingData data = response.getData();

                addDataANDUpdateView(getBaseItemList(data), false);
            }
        });

    }

    /**
     * Product rows come first. The barcode row, view type 13 holding the whole data object,
     * follows only when its image URL is non-empty. Null data yields an empty list.
     */
    private ArrayList<ListItem> getBaseItemList(RecipeShoppingData data) {
        ArrayList<ListItem> result = new ArrayList<>();
        if (data == null) return result;

        if (data.getIngrdItemList() != null && data.getIngrdItemList().size() > 0) {
            setItemList(result, data);

        }

        if (!TextUtils.isEmpty(data.getBarcodeImgUrl())) {
            setBarcodeArea(result, data);
        }

        return result;
    }

    private void setBarcodeArea(ArrayList<ListItem> result, RecipeShoppingData data) {
        ListItem item = new ListItem();
        item.set("TAG_VIEW_TYPE", 13);
        item.set("TAG_ITEM", data);

        result.add(item);
    }

    /**
     * Only the first product of each ingredient group becomes a row; groups with no products are
     * skipped. The callback attaches the view's check-change listener to the holder the builder
     * passes in.
     */
    private void setItemList(ArrayList<ListItem> resultList, RecipeShoppingData data) {
        // 장보기 아이템 생성
        for (RecipeIngrdProductListItem item : data.getIngrdItemList()) {

            if (item.getItemList().size() > 0) {
                ProductUnitBuilder.setProductUnit(resultList, 0, item.getItemList().get(0), bridgeCallback, "오늘은e-요리_상세", "장보기_레이어", -1, -1, (errCodeTagHolder) -> {
                    errCodeTagHolder.setCheckChangedListener(getView().getCheckChangeListener());
                    return null;
                });
            }
        }
    }
}
