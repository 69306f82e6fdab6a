/*
 * Loads the video recipe list (recipe type "40") one page at a time and turns each response into
 * rows for the shared list model. loadListData sets the loading flag, sends a ReqRecipeList
 * request with the current page and the display mall's site number, and handles the reply in an
 * anonymous callback wrapped in EndlessResultCallback. On success the callback stores the hasNext
 * flag, then passes the recipes to getBaseItemList and appends the resulting rows through
 * addDataANDUpdateView. An empty first page or an error clears the model instead. Every path shown
 * in the callback clears the loading flag.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.recipe.ReqRecipeList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeListBaseItem;
import com.minolio.base.data.entity.recipe.RecipeListItem;
import com.minolio.base.data.entity.recipe.RecipeResultData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.OutletStoreView;
import unnamed.RequestParams;
import unnamed.VideoPresenter;

public class RecipeVideoPresenter extends BaseListPresenter<OutletStoreView> implements VideoPresenter<OutletStoreView> {
    /**
     * The view and model arguments are passed to the superclass in a different order than this
     * constructor receives them.
     */
    public RecipeVideoPresenter(OutletStoreView view, BridgeCallback bridgeCb, ListModel model) {
        super(view, model, bridgeCb);
    }

    /**
     * Builds rows for one page: a header row of type 12 on page 1 only, then type 13 rows that
     * each hold up to two recipes, and a type 14 footer once there is no next page.
     */
    private ArrayList<ListItem> getBaseItemList(final int pageNo, final boolean hasNext, final ArrayList<RecipeListItem> recipeList) {
        ArrayList<ListItem> baseItems = new ArrayList<>();
        try {
            if (pageNo == 1) {
                // 오늘은 e-요리 HEADER (동영상 레시피형)
                RecipeListBaseItem baseItem = new RecipeListBaseItem();
                // Matches the recipeType sent in loadListData, so the header describes the same
                // list the rows come from.
                baseItem.setRecipeType("40");
                {
                    ListItem item = new ListItem();
                    item.set("TAG_VIEW_TYPE", 12);
                    item.set("TAG_ITEM", baseItem);
                    baseItems.add(item);
                }
            }

            // 메인 리스트
            ArrayList<RecipeListItem> tempList = new ArrayList<>();
            // Pairs recipes, for example 5 recipes give rows of 2, 2 and then 1, the single
            // leftover being flushed after the loop.
            for (RecipeListItem recipeListItem : recipeList) {
                tempList.add(recipeListItem);

                if (tempList.size() > 1) {
                    ListItemBuilder.setBaseItem(baseItems, 13, tempList, "오늘은e-요리_메인", "동영상");
                    // A new list is created rather than cleared, which keeps each row's own list
                    // separate in case setBaseItem holds on to it.
                    tempList = new ArrayList<>();
                }
            }

            // 못채워진 부분 채우기
            if (tempList.size() > 0) {
                // Flushes an odd trailing recipe as a row of one.
                ListItemBuilder.setBaseItem(baseItems, 13, tempList, "오늘은e-요리_메인", "동영상");
            }

            // 마지막 페이지면 푸터 추가
            if (!hasNext) {
                // The footer row carries no payload.
                baseItems.add(new ListItem(14, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("DEVTAG : " + e.getMessage());
        }
        return baseItems;
    }

    @Override
    public void loadListData(final int pageNo, String... args) {
        setLoading(true);
        final RequestParams rq = RequestParams.create();
        // The page sent comes from getCurrentPage(), while pageNo is used only to decide header
        // and empty-page handling.
        rq.put("page", getCurrentPage());
        rq.put("siteNo", getDisplayMall().getSiteNo());
        rq.put("recipeType", "40");

        final ReqRecipeList apiRequest = new ReqRecipeList();
        apiRequest.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), rq, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqRecipeList, GetCommonData<RecipeResultData>>() {
            @Override
            public void onResultSuccess(boolean fromCache, ReqRecipeList request, GetCommonData<RecipeResultData> result) throws AbstractPresenter.NetworkException {
                if (result != null && result.getData() != null) {

                    RecipeResultData recipeResultData = result.getData();
                    // A missing vod list gives a null recipe list, and hasNext is then treated as
                    // "false".
                    ArrayList<RecipeListItem> recipeList = recipeResultData.getVodList() == null ? null : recipeResultData.getVodList().getResultList();
                    String hasNext = recipeResultData.getVodList() == null ? "false" : recipeResultData.getVodList().getHasNext();
                    // hasNext is stored as a string and read back through hasNext() below, so the
                    // footer decision follows whatever setHasNext parsed.
                    setHasNext(hasNext);

                    // An empty first page clears previous rows and redraws, then returns early, so
                    // no header or footer is shown.
                    if (pageNo == 1 && (recipeList == null || recipeList.size() <= 0)) {
                        getModel().clearItems();
                        getView().updateListView();
                        setLoading(false);
                        return;
                    }

                    ArrayList<ListItem> items = getBaseItemList(pageNo, hasNext(), recipeList);
                    addDataANDUpdateView(items, hasNext());
                    setLoading(false);
                } else {
                    setLoading(false);
                }
            }

            @Override
            public boolean onResultError(ReqRecipeList apiRequest, GetCommonData<RecipeResultData> result) throws AbstractPresenter.NetworkException {
                // Stopping paging and clearing the model before delegating leaves an empty list
                // once any request fails, whatever page it was for.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();
                setLoading(false);
                return super.onResultError(apiRequest, result);
            }
        }));
    }
}
