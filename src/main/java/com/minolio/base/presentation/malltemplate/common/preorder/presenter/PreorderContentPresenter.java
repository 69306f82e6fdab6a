/*
 * Loads a paged preorder product list one type at a time, starting with the type "now". Each
 * response's hasNext and nextType decide whether to keep paging the current type, switch to the
 * next type, or stop. Items are turned into list rows of view type 12 after their product unit
 * data is filled in. mNextReqType is the only state carried between requests, and init resets it.
 */
package com.minolio.base.presentation.malltemplate.common.preorder.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.preorder.ReqPreorderContent;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.preorder.PreoderContent;
import com.minolio.base.data.entity.common.preorder.PreorderItem;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.BridgeCallback;
import unnamed.EndlessResultCallback;
import unnamed.DataRequest;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ItemCreator;
import unnamed.PreorderContentContract;
import unnamed.PreorderContentView;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;

public class PreorderContentPresenter extends BaseListPresenter<PreorderContentView> implements PreorderContentContract {
    /**
     * Sent as the "type" request parameter; replaced by the server's nextType once the current
     * type has no further pages.
     */
    private String mNextReqType = "now";

    public PreorderContentPresenter(@NonNull PreorderContentView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * Returns an empty list for null input. Each PreorderItem is changed in place: its product
     * unit is set before it is wrapped in a row.
     */
    private ArrayList<ListItem> getBaseItemList(ArrayList<PreorderItem> itemList) {
        ArrayList<ListItem> lItemList = new ArrayList<>();
        if (itemList == null) {
            return lItemList;
        }
        for (int i = 0; i < itemList.size(); i++) {
            PreorderItem item = itemList.get(i);
            item.setProductUnit(ProductUnitHelper.getProductUnitData(LegacyItemUnits.toItemUnit(item), bridgeCallback));
            ListItem baseItem = ItemCreator.create(12, item, "PREORDER", "프리오더_상품_목록");
            lItemList.add(baseItem);
        }
        return lItemList;
    }

    @Override
    public void init() {
        super.init();
        // Reset after super.init so that a fresh load starts again from the first type rather than
        // the last type reached.
        mNextReqType = "now";
    }

    @Override
    public void loadListData(int pageIndex, String... params) {
        // Every callback path clears loading, except the chained reload below, where the nested
        // request's callback clears it instead.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("type", mNextReqType);
        requestParams.put("page", getCurrentPage());

        ReqPreorderContent reqPreorderContent = new ReqPreorderContent();
        reqPreorderContent.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqPreorderContent, GetCommonData<PreoderContent>>() {
            @Override
            public boolean onResultError(ReqPreorderContent request, GetCommonData<PreoderContent> result) {
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean prod, ReqPreorderContent request, GetCommonData<PreoderContent> result) {
                if (result != null && result.getData() != null) {
                    PreoderContent data = result.getData();
                    String hasNext = data.getHasNext();
                    // A null hasNext, or any value other than "true" ignoring case, counts as no
                    // more pages.
                    boolean bHasNext = (hasNext != null && data.getHasNext().equalsIgnoreCase("true")) ? true : false;
                    String nextType = data.getNextType();
                    // 현재 타입의 목록이 끝나면 다음 타입으로 이어서 요청
                    if (!bHasNext && !TextUtils.isEmpty(nextType)) {
                        if (data.getItemList() == null || data.getItemList().size() == 0) {
                            mNextReqType = nextType;
                            initCurrentPage();
                            setHasNext(false);
                            // Returns without adding rows or clearing loading. Consecutive empty
                            // responses that each carry a nextType keep chaining requests until
                            // one has items or no nextType.
                            loadListData(getIntCurrentPage());
                            return;
                        } else {
                            mNextReqType = nextType;
                            // Page 0 here: setHasNext(true) below moves it on to page 1 of the next type.
                            updateCurrentPage(0);
                            bHasNext = true;
                        }
                    }
                    setHasNext(bHasNext);
                    addDataANDUpdateView(getBaseItemList(data.getItemList()), bHasNext);
                    setLoading(false);
                } else {
                    // A null result or null data goes through the error path: no rows are added
                    // and further paging is turned off.
                    onResultError(request, result);
                }
            }
        }));
    }
}
