/*
 * Fetches the recipe search categories with no request parameters and shows them as one flat list
 * split into titled sections. The loading view is shown before the request and hidden on every
 * outcome the callbacks handle. On success, makeDataAndUpdateView merges four category lists and
 * hands the list and its section boundaries to the view together.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.presenter;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryListItem;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryResultData;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryResultListItem;
import com.minolio.base.presentation.AbstractPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BridgeCallback;
import unnamed.ListFragmentContract2;
import unnamed.Logger;
import unnamed.RecipeInteractor;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.SearchPresenterContract;
import unnamed.SectionAdapter;

public class RecipeSearchPresenter extends AbstractPresenter<ListFragmentContract2> implements SearchPresenterContract<ListFragmentContract2> {

    private final RecipeInteractor mInteractor;

    public RecipeSearchPresenter(ListFragmentContract2 view, BridgeCallback bridgeCallback, RecipeInteractor interactor) {
        super(view, bridgeCallback);
        this.mInteractor = interactor;
    }

    @Override
    public void loadData(String... args) {
        getView().showLoadingView();

        mInteractor.requestData(getDisplayMall(), null, new PresenterResultCallback<GetCommonData<RecipeSearchCategoryResultData>>() {

            @Override
            public boolean onResultError(RequestParams paramMap, GetCommonData<RecipeSearchCategoryResultData> errObj) throws AbstractPresenter.NetworkException {
                getView().hideLoadingView();
                return super.onResultError(paramMap, errObj);
            }

            @Override
            public void onResultSuccess(boolean paramsChanged, RequestParams paramMap, GetCommonData<RecipeSearchCategoryResultData> response) throws AbstractPresenter.NetworkException {
                // With no body, the loading view is hidden and nothing is shown.
                if (response == null || response.getData() == null) {
                    getView().hideLoadingView();
                    return;
                }

                getView().hideLoadingView();

                RecipeSearchCategoryResultData detailData = response.getData();

                makeDataAndUpdateView(detailData.getResultList());
            }
        });
    }

    /**
     * Concatenates the lists in the order food kind, situation, ingredient, cooking method,
     * skipping null or empty ones. Each section starts at the sum of the sizes before it and takes
     * its title from its first entry's getClsNm. Example: 3 kinds, 2 situations, no ingredients
     * and 4 methods give nine items with sections at 0, 3 and 5. Any exception, such as a null
     * data argument, is logged and the view is not updated.
     */
    private void makeDataAndUpdateView(RecipeSearchCategoryResultListItem data) {
        try {
            ArrayList<RecipeSearchCategoryListItem> methodList = data.getMthdList();             // 조리방법
            ArrayList<RecipeSearchCategoryListItem> ingredientList = data.getIngrdClsList();     // 식재료
            ArrayList<RecipeSearchCategoryListItem> situationList = data.getSituList();          // 상황별
            ArrayList<RecipeSearchCategoryListItem> kindList = data.getKindList();               // 음식별

            int methodCount = (methodList == null) ? 0 : methodList.size();
            int ingredientCount = (ingredientList == null) ? 0 : ingredientList.size();
            int situationCount = (situationList == null) ? 0 : situationList.size();
            int kindCount = (kindList == null) ? 0 : kindList.size();

            List<RecipeSearchCategoryListItem> mList = new ArrayList<>();
            List<SectionAdapter.Section> mSectionList = new ArrayList<>();

            if (kindCount > 0) {
                mList.addAll(kindList);
                mSectionList.add(new SectionAdapter.Section(0, kindList.get(0).getClsNm()));
            }

            if (situationCount > 0) {
                mList.addAll(situationList);
                mSectionList.add(new SectionAdapter.Section(kindCount, situationList.get(0).getClsNm()));
            }

            if (ingredientCount > 0) {
                mList.addAll(ingredientList);
                mSectionList.add(new SectionAdapter.Section(kindCount + situationCount, ingredientList.get(0).getClsNm()));
            }

            if (methodCount > 0) {
                mList.addAll(methodList);
                mSectionList.add(new SectionAdapter.Section((kindCount + situationCount + ingredientCount), methodList.get(0).getClsNm()));
            }

            getView().updateView(mList, mSectionList);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("DEVUSER : " + e.getMessage());
        }
    }
}
