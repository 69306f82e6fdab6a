/*
 * Shows a two-phase list of recipes, paged through the endless-scroll callback. The "50" phase
 * reads the clip list; the "60" phase then reads the history list. mRecipeType holds the phase: it
 * starts at "50", is reset by init, and moves to "60" once clip pages run out. When the user is
 * logged out it moves to "60" right away, and fixed placeholder rows replace the clip request.
 * Recipes are laid out two per row.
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
import unnamed.LoginChecker;
import unnamed.OutletStoreView;
import unnamed.RequestParams;
import unnamed.VideoPresenter;

public class RecipeInterestPresenter extends BaseListPresenter<OutletStoreView> implements VideoPresenter<OutletStoreView> {

    /**
     * Read both when the request is built and inside the callback, to choose which list of the
     * response to use.
     */
    private String mRecipeType = "50";

    public RecipeInterestPresenter(OutletStoreView view, BridgeCallback bridgeCallback, ListModel adapterModel) {
        super(view, adapterModel, bridgeCallback);
    }

    @Override
    public void init() {
        super.init();
        mRecipeType = "50";
    }

    @Override
    public void loadListData(int page, String... args) {
        // Logged out in phase "50": clears data, shows rows of view type 12 and 16 locally, and
        // switches to "60" before the request, so the clip list is never requested.
        if ((mRecipeType.equals("50") && !LoginChecker.isLogin())) {
            clearData();
            ArrayList<ListItem> resultList = new ArrayList<>();

            addBaseItem("50", 12, resultList);
            addBaseItem("50", 16, resultList);

            addDataANDUpdateView(resultList, false);
            mRecipeType = "60";
        }

        setLoading(true);


        // 네트워크 통신
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("recipeType", mRecipeType);

        new ReqRecipeList().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqRecipeList, GetCommonData<RecipeResultData>>() {

            @Override
            public boolean onResultError(ReqRecipeList request, GetCommonData<RecipeResultData> response) throws AbstractPresenter.NetworkException {
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();
                setLoading(false);
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean paramChanged, ReqRecipeList request, GetCommonData<RecipeResultData> response) throws AbstractPresenter.NetworkException {
                if (response != null && response.getData() != null) {
                    RecipeResultData result = response.getData();

                    // In phase "50" a missing clip list counts as empty with hasNext "false". When
                    // clip paging ends, the phase switches, the page counter resets, and loadData
                    // starts the history from its first page within this same callback.
                    if (mRecipeType.equals("50")) {
                        ArrayList<RecipeListItem> list = (result.getClipList() != null ? result.getClipList().getResultList() : null);
                        String hasNext = (result.getClipList() != null ? result.getClipList().getHasNext() : "false");
                        setHasNext(hasNext);

                        addDataANDUpdateView(getClipBaseItemList(page, mRecipeType, list), hasNext());
                        setLoading(false);

                        if (!hasNext()) {
                            mRecipeType = "60";
                            initCurrentPage();
                            loadData();
                            return;
                        }

                    } else if (mRecipeType.equals("60")) {
                        ArrayList<RecipeListItem> list = (result.getHistoryList() != null ? result.getHistoryList().getResultList() : null);
                        String hasNext = (result.getHistoryList() != null ? result.getHistoryList().getHasNext() : "false");
                        setHasNext(hasNext);

                        addDataANDUpdateView(getHistoryBaseItemList(page, hasNext(), mRecipeType, list), hasNext());
                        setLoading(false);
                    }
                } else {
                    setLoading(false);
                }
            }
        }));

    }

    /**
     * Page 1 opens with title row 12, then row 17 if the list is empty or row 15 otherwise. Later
     * pages add only recipe pairs, and an empty later page adds nothing.
     */
    private ArrayList<ListItem> getClipBaseItemList(int page, String type, ArrayList<RecipeListItem> list) {
        ArrayList<ListItem> result = new ArrayList<>();

        if (page == 1) {
            // 클립 레시피 타이틀 추가
            addBaseItem(type, 12, result);

            if (list == null || list.size() <= 0) {
                // 클립 레시피 없음 처리 추가
                addBaseItem(type, 17, result);
            } else {
                addBaseItem(type, 15, result);
            }
        }

        if (list == null || list.size() <= 0) return result;

        return addTwinData(true, list, result);
    }

    /**
     * The history title row 15 appears only on page 1 when there are recipes. End row 14 is added
     * on the last page, even when the history is empty.
     */
    private ArrayList<ListItem> getHistoryBaseItemList(int page, boolean hasNext, String type, ArrayList<RecipeListItem> recipeList) {
        ArrayList<ListItem> result = new ArrayList<>();

        if (recipeList != null && recipeList.size() > 0) {
            if (page == 1) {
                // 히스토리 레시피 타이틀 추가
                addBaseItem(type, 15, result);

            }

            result = addTwinData(false, recipeList, result);
        }

        if (!hasNext) {
            ListItem end = new ListItem(14, null);
            result.add(end);
        }

        return result;
    }

    // 레시피를 두 개씩 묶어 한 줄로 추가
    private ArrayList<ListItem> addTwinData(boolean isClip, ArrayList<RecipeListItem> list, ArrayList<ListItem> result) {
        // Flushes a pair each time two recipes collect, then flushes any leftover after the loop;
        // five recipes give rows of 2, 2 and 1. The list passed in is appended to and returned.
        ArrayList<RecipeListItem> twinList = new ArrayList<>();

        for (RecipeListItem data : list) {
            twinList.add(data);
            if (twinList.size() > 1) {
                ListItemBuilder.setBaseItem(result, 13, twinList, "오늘은e-요리_메인", (isClip ? "클립_레시피" : "최근본_레시피"));

                twinList = new ArrayList<>();
            }
        }

        if (twinList.size() > 0) {
            ListItemBuilder.setBaseItem(result, 13, twinList, "오늘은e-요리_메인", (isClip ? "클립_레시피" : "최근본_레시피"));

        }

        return result;
    }


    /**
     * Builds a row storing the view type under TAG_VIEW_TYPE and a base item carrying the phase
     * type under TAG_ITEM.
     */
    private void addBaseItem(String type, int viewType, ArrayList<ListItem> result) {
        RecipeListBaseItem recipeListItem = new RecipeListBaseItem();
        recipeListItem.setRecipeType(type);

        ListItem data1 = new ListItem();
        data1.set("TAG_VIEW_TYPE", viewType);
        data1.set("TAG_ITEM", recipeListItem);

        result.add(data1);
    }
}
