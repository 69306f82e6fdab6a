/*
 * Loads one recipe's detail by id and turns the response into an ordered list of typed rows for a
 * list view. loadListData sends siteNo and recipeId through the interactor. On success, addData
 * rebuilds the whole shared list model from scratch; on error, the model is cleared. Each content
 * section is added only when its data is present. Recommended products show at most two per
 * ingredient at first, plus a more row that addMoreRecommendedProduct later replaces with the rest
 * of that ingredient's products.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.environs.SsgApplication;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeCookListItem;
import com.minolio.base.data.entity.recipe.RecipeDetailData;
import com.minolio.base.data.entity.recipe.RecipeDetailResultData;
import com.minolio.base.data.entity.recipe.RecipeFileListItem;
import com.minolio.base.data.entity.recipe.RecipeIngrdListItem;
import com.minolio.base.data.entity.recipe.RecipeIngrdProductListItem;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BridgeCallback;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.MallManager;
import unnamed.ProductUnitBuilder;
import unnamed.RecipeDetailPresenterContract;
import unnamed.RecipeDetailViewContract;
import unnamed.RecipeInteractor;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import kr.co.minolio.R;

public class RecipeDetailPresenter extends BaseListPresenter<RecipeDetailViewContract> implements RecipeDetailPresenterContract {

    private final RecipeInteractor mInteractor;

    public RecipeDetailPresenter(RecipeDetailViewContract view, BridgeCallback bridgeCallback, ListModel adapterModel, RecipeInteractor interactor) {
        super(view, adapterModel, bridgeCallback);
        this.mInteractor = interactor;
    }

    /**
     * Public and static; returns true only for a non-null record whose ingredient list has at
     * least one entry.
     */
    public static boolean checkExistCookingIngredients(RecipeDetailData data) {
        if (data == null) return false;

        ArrayList<RecipeIngrdListItem> list = data.getIngrdList();
        return (list != null && list.size() > 0);
    }

    /**
     * True when the record carries a product item; this is independent of the ingredient-list
     * check, so either can hold without the other.
     */
    public static boolean checkExistCookingIngredientsProduct(RecipeDetailData data) {
        if (data == null) return false;

        ItemUnit unit = data.getItem();
        return (unit != null);
    }

    private boolean checkExistCookingOrder(RecipeDetailData data) {
        if (data == null) return false;

        ArrayList<RecipeCookListItem> list = data.getCookList();
        return (list != null && list.size() > 0);
    }

    private boolean checkExistCookingTip(RecipeDetailData data) {
        if (data == null) return false;

        return !TextUtils.isEmpty(data.getCooktipCntt());
    }

    private boolean checkExistImages(RecipeDetailData data) {
        if (data == null) return false;

        ArrayList<RecipeFileListItem> list = data.getFileList();
        return (list != null && list.size() > 0);
    }

    private boolean checkExistRecommendedProductList(ArrayList<RecipeIngrdProductListItem> list) {
        return (list != null && list.size() > 0);
    }

    /**
     * The title bar and result go to the view first, then clearItems drops every old row, so a
     * second call replaces the list rather than appending to it. Rows follow a fixed order:
     * images, basic info, ingredients, main product, tip, steps, recommended products, then two
     * closing rows. resultData must be non-null; a null detail record only skips the sections,
     * since every check returns false on null.
     */
    public void addData(RecipeDetailResultData resultData) {
        Logger.d("DEVUSER : >>>> EmallRecipeDetailListAdapter.setData()");
        getView().setTitleBar(resultData.getDetailData());
        getView().setResultData(resultData);

        Context context = SsgApplication.getContext();
        ListModel adapterModel = getModel();
        adapterModel.clearItems();

        RecipeDetailData detailData = resultData.getDetailData();

        // 이미지는 있을 수도 있고 없을 수도 있다.
        if (checkExistImages(detailData)) {
            adapterModel.addItem(ItemCreator.create(14,
                    null, "오늘은e-요리_상세", "기본_정보"));
        }

        // The row with view type 15 is added unconditionally and has no payload.
        adapterModel.addItem(new ListItem(15, null));

        // Adds a divider row, a titled header and one row per ingredient; with three ingredients
        // only index 2 gets LAST_ITEM.
        if (checkExistCookingIngredients(detailData)) {
            adapterModel.addItem(new ListItem(16, null));
            adapterModel.addItem(new ListItem(17, context.getString(R.string.common_recipe_detail_ingredients_title)));

            for (int i = 0; i < detailData.getIngrdList().size(); i++) {
                RecipeIngrdListItem item = detailData.getIngrdList().get(i);
                ListItem unit = new ListItem(18, item);

                if (i == (detailData.getIngrdList().size() - 1)) {
                    unit.set("LAST_ITEM", true);
                }

                adapterModel.addItem(unit);
            }
        }

        if (checkExistCookingIngredientsProduct(detailData)) {
            ItemUnit item = detailData.getItem();
            if (item != null) {
                // The separator row 19 goes in only when an ingredient section was drawn above the
                // product.
                if (checkExistCookingIngredients(detailData)) {
                    adapterModel.addItem(ItemCreator.create(19));
                }

                // The product row uses the same screen and area labels as the recommended products
                // and is followed by row 20.
                ListItem unit = ProductUnitBuilder.getProductUnit(0, item, bridgeCallback, "오늘은e-요리_상세", "상품정보");
                adapterModel.addItem(unit);
                adapterModel.addItem(ItemCreator.create(20));
            }
        }

        // Adds the tip header and a tip row; the tip row itself carries no payload.
        if (checkExistCookingTip(detailData)) {
            adapterModel.addItem(new ListItem(21, context.getString(R.string.common_recipe_detail_cooking_tip_title)));
            adapterModel.addItem(new ListItem(22, null));
        }

        if (checkExistCookingOrder(detailData)) {
            adapterModel.addItem(new ListItem(23, context.getString(R.string.common_recipe_detail_cooking_step_title)));

            for (int i = 0; i < detailData.getCookList().size(); i++) {
                RecipeCookListItem item = detailData.getCookList().get(i);

                ListItem unit = new ListItem(24, item);

                // The first step gets FIRST_ITEM and the last gets LAST_ITEM; because of the
                // else-if, a single-step list gets only FIRST_ITEM. Row 25 closes the section.
                if (i == 0) {
                    unit.set("FIRST_ITEM", true);
                } else if (i == (detailData.getCookList().size() - 1)) {
                    unit.set("LAST_ITEM", true);
                }

                adapterModel.addItem(unit);
            }

            adapterModel.addItem(new ListItem(25, null));
        }

        // Each ingredient group adds a header row named after the ingredient, and the first header
        // is flagged FIRST_ITEM.
        ArrayList<RecipeIngrdProductListItem> recommendeItemList = resultData.getIngrdItemList();
        if (checkExistRecommendedProductList(recommendeItemList)) {
            adapterModel.addItem(new ListItem(26, context.getString(R.string.common_recipe_detail_recommend_product_title)));
            for (int i = 0; i < recommendeItemList.size(); i++) {
                RecipeIngrdProductListItem item = recommendeItemList.get(i);
                ListItem unit = new ListItem(27, item.getIngrdNm());

                if (i == 0) {
                    unit.set("FIRST_ITEM", true);
                }

                // Every product in the group is tagged with the ingredient name and an analytics
                // depth prefix before any row is built. Products shown later through the more row
                // therefore carry the tags too, and addMoreRecommendedProduct reads the category
                // back from the first product.
                for (ItemUnit iu : item.getItemList()) {
                    iu.setRecipeItemCtg(item.getIngrdNm());
                    iu.setReactingDepth1("오늘은e-요리_상세|상품_정보|");
                }

                adapterModel.addItem(unit);

                // Inserts right after the header just added: at most two products, plus a more row
                // if the group has more.
                addRecommendedProduct(adapterModel.getItemLastPosition() + 1, item.getItemList(), 0, 2);
            }
        }

        // The two closing rows are always added, even when no optional section was.
        adapterModel.addItem(new ListItem(29, null));
        adapterModel.addItem(new ListItem(30, null));
    }

    /**
     * Inserts products from startPos onward at consecutive positions starting at targetPosition;
     * count limits how many, and zero or less means all remaining. Example: five products,
     * startPos 0, count 2 give endPos 5 and listCount 2, so products 0 and 1 go in, followed by a
     * more row with LAST_ITEM_INDEX 2. A later call with startPos 2 and count -1 inserts products
     * 2 to 4 and no more row.
     */
    private void addRecommendedProduct(int targetPosition, ArrayList<ItemUnit> list, int startPos, int count) {
        if (list == null || list.size() <= 0) return;

        int endPos = list.size();
        int listCount = (count > 0) ? Math.min(startPos + count, endPos) : endPos;

        if (startPos >= endPos) return;
        for (int i = startPos; i < listCount; i++) {
            ItemUnit unit = list.get(i);
            // Null entries are skipped without advancing targetPosition, so they leave no gap.
            if (unit != null) {
                getModel().addItemAtList(targetPosition++, ProductUnitBuilder.getProductUnit(0, unit, bridgeCallback, "오늘은e-요리_상세", "상품정보"));
            }
        }

        // 남은 상품이 있으면 더보기 버튼 추가
        if (listCount < endPos) {
            // The full list and the resume index are wrapped in a view-type -1 holder, which
            // becomes the payload of row 28.
            ListItem dummyItem = new ListItem(-1, list);
            dummyItem.set("LAST_ITEM_INDEX", listCount);
            ListItem dummyListItem = new ListItem(28, dummyItem);
            getModel().addItemAtList(targetPosition, dummyListItem);
        }
    }

    /**
     * args[0] must exist and holds the recipe id; page is only logged. On error the list is
     * emptied and hasNext is turned off. On a success with no body, only the loading flag is
     * cleared and the old rows stay.
     */
    @Override
    public void loadListData(int page, String... args) {
        Logger.d("loadListData() " + page);
        setLoading(true);

        // 네트워크 통신
        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("recipeId", args[0]);

        mInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<RecipeDetailResultData>>() {
            @Override
            public boolean onResultError(RequestParams errParams, GetCommonData<RecipeDetailResultData> errObj) throws AbstractPresenter.NetworkException {
                setHasNext(false);

                getModel().clearItems();
                getView().updateListView();

                setLoading(false);
                return super.onResultError(errParams, errObj);
            }


            @Override
            public void onResultSuccess(boolean paramsChanged, RequestParams params, GetCommonData<RecipeDetailResultData> response) throws AbstractPresenter.NetworkException {
                if (response == null || response.getData() == null) {
                    setLoading(false);
                    return;
                }

                RecipeDetailResultData resultData = response.getData();

                addData(resultData);

                getView().updateListView();

                setLoading(false);
            }
        });
    }

    /**
     * itemPosition is the more row's index; it is removed first, so the remaining products are
     * inserted from that same index with count -1, meaning all the rest. moreRowItem must be a
     * ListItem holding the product list under TAG_ITEM and a resume index under LAST_ITEM_INDEX.
     * Any exception is printed and swallowed. The click is logged with the first product's recipe
     * category, which addData set.
     */
    @Override
    public void addMoreRecommendedProduct(int itemPosition, Object moreRowItem) {
        try {
            getModel().removeAtList(itemPosition);

            ListItem item = (ListItem) moreRowItem;
            ArrayList<ItemUnit> iu = (ArrayList<ItemUnit>) item.get("TAG_ITEM");
            int startPosition = (int) item.get("LAST_ITEM_INDEX");
            addRecommendedProduct(itemPosition, iu, startPosition, -1);

            getView().updateListView();

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리_상세|상품_정보|상품더보기_클릭|" + ((ArrayList<ItemUnit>) item.get("TAG_ITEM")).get(0).getRecipeItemCtg());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
