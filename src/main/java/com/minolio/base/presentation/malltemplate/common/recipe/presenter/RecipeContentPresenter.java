/*
 * Loads the recipe main list and flattens the response into typed ListItem rows, view types 12 to
 * 20. A response reaches the model through loadListData, its callback, getBaseItemList and
 * addDataANDUpdateView. While building, it records where the issue, recommended and all-recipe
 * sections start; getRecipeCategoryTab and getTabStartPositionInList use those to map rows and
 * tabs. loadRelatedRecipeData attaches a related-recipe list to one row and remembers that row's
 * position, which removeRelatedRecipeList later uses to detach it.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.recipe.ReqRecipeList;
import com.minolio.base.data.datastore.recipe.ReqRelatedRecipeList;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeBannerItem;
import com.minolio.base.data.entity.recipe.RecipeBanrList;
import com.minolio.base.data.entity.recipe.RecipeListBaseItem;
import com.minolio.base.data.entity.recipe.RecipeListItem;
import com.minolio.base.data.entity.recipe.RecipeRelatedResultData;
import com.minolio.base.data.entity.recipe.RecipeResultData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.RequestParams;
import unnamed.ListModel;
import unnamed.RecipeProductItem;
import unnamed.ListItem;
import unnamed.EndlessResultCallback;
import unnamed.RecipeReactingHelper;
import unnamed.DataRequest;
import unnamed.RecipeContentContract;
import unnamed.RecipeContentView;
import unnamed.ProductUnitHelper;
import unnamed.BridgeCallback;
import unnamed.ItemCreator;
import kr.co.minolio.R;

/***
 * 레시피 뷰 Presenter
 */
public class RecipeContentPresenter extends BaseListPresenter<RecipeContentView> implements RecipeContentContract {

    /**
     * Key under which a row stores its related-recipe list.
     */
    public static final String ITEM_TAG_RELATED_RECIPE_LIST = "RELATED_RECIPE_LIST";

    /**
     * These section start indices are set only when getBaseItemList builds the matching section
     * for filter type 1. They are positions within the list that call builds, default to 0, and
     * keep their old values when a later build skips the section.
     */
    private int ISSUE_RECIPE_ITEM_INDEX; //  오늘의 이슈 레시피 아이템 에 따른 인덱스
    private int RECOMMAND_RECIPE_ITEM_INDEX; // 추천레시피 전체 아이템에 따른 인덱스
    private int NORMAL_RECIPE_ITEM_INDEX;//  레시피 전체 아이템에 따른 인덱스

    /**
     * Data-area position of the last related-recipe response. It is recorded even when nothing was
     * attached.
     */
    private int mCurRelatedRecipeItemPosition;

    public RecipeContentPresenter(RecipeContentView view, BridgeCallback bridgeCallback, ListModel listModel) {
        super(view, listModel, bridgeCallback);
    }

    /**
     * 레시피 뷰에서 이용하는 아이템 리스트 생성
     *
     * @param hasNext 다음페이지 여부
     * @return 레시피 뷰 아이템 리스트
     */
    private ArrayList<ListItem> getBaseItemList(int RecipeFilterDepth2Type, boolean hasNext, RecipeBanrList recipeBanrList, ArrayList<RecipeListItem> issueList, ArrayList<RecipeListItem> recoList, ArrayList<RecipeListItem> recipeList, ArrayList<BannerList> midBanrList, ArrayList<ItemUnit> midItemList) {

        ArrayList<ListItem> itemList = new ArrayList<>();

        // Filter type 1 builds every section: issue, promotion, recommended and the all-recipe
        // header. Other types get only the all-recipe rows and the end spacer.
        if (RecipeFilterDepth2Type == 1) { // 오늘의 이슈 레시피 ( 타입 Flag : 10 )

            if (issueList != null) {
                // Type "10" marks issue rows. The index recorded next is the header's position,
                // which is 0 because the list is still empty here.
                RecipeListBaseItem todayIssueRecipes = new RecipeListBaseItem();
                todayIssueRecipes.setRecipeType("10");

                /** [ Item 1 ] - 오늘의 이슈 레시피 */
                ISSUE_RECIPE_ITEM_INDEX = itemList.size();
                ListItem headListItem = new ListItem();
                headListItem.set("TAG_VIEW_TYPE", 12);
                headListItem.set("TAG_ITEM", todayIssueRecipes);
                itemList.add(headListItem);

                //[Item 2] - 오늘의 이슈 레시피 리스트
                for (RecipeListItem item : issueList) {
                    item.setRecipeType("10");
                    // Each issue recipe becomes a type 13 row with its reacting labels.
                    itemList.add(ItemCreator.create(13, item, "오늘은e-요리_메인", "이슈"));
                }

                /** [ Item 3 ] - 피코크 배너 */
                RecipeBannerItem recipeBannerItem = new RecipeBannerItem();
                recipeBannerItem.setRecipeType("10");
                // The banner row is added whenever issueList exists. If recipeBanrList is null,
                // all four banner fields are null.
                recipeBannerItem.setImgFileNm(recipeBanrList == null ? null : recipeBanrList.getImgFileNm());
                recipeBannerItem.setLinkUrl(recipeBanrList == null ? null : recipeBanrList.getLnkdUrl());
                recipeBannerItem.setImgWidth(recipeBanrList == null ? null : recipeBanrList.getImgWidth());
                recipeBannerItem.setImgHeight(recipeBanrList == null ? null : recipeBanrList.getImgHeight());

                ListItem listItem = new ListItem();
                recipeBannerItem.setReactingDepth1("오늘은e-요리_메인" + "|" + "피코크_배너" + "|");
                recipeBannerItem.setPrimaryReactingTailName(getView().getContext().getString(R.string.common_recipe_peacock_banner));
                listItem.set("TAG_VIEW_TYPE", 14);
                listItem.set("TAG_ITEM", recipeBannerItem);
                itemList.add(listItem);
            }

            //MidBanner 가 있을때
            if (midBanrList != null && midBanrList.size() > 0) {
                // With no product list this is 0, which gives the banner bottom space and skips
                // the product rows.
                int totalProductCount = midItemList == null ? 0 : midItemList.size();

                /** [ Item ] - 프로모션 배너 */
                RecipeListBaseItem listBaseItem = new RecipeListBaseItem();
                listBaseItem.setRecipeType("10");
                // Only the first mid banner is shown.
                BannerList promotionBanner = midBanrList.get(0);
                promotionBanner.setReactingDepth1("오늘은e-요리_메인" + "|" + "프로모션배너2" + "|");
                listBaseItem.setTag(promotionBanner);
                // Fewer than 3 products means no product rows follow, so the banner itself gets
                // bottom space.
                listBaseItem.set("tag_bottom_space", totalProductCount < 3);// 3개 미만시 맨 밑에도 공간추가!
                ListItem listItem = new ListItem();
                listItem.set("TAG_VIEW_TYPE", 18);
                listItem.set("TAG_ITEM", listBaseItem);
                itemList.add(listItem);

                if (totalProductCount >= 3) {// 상품이 3개 이상일때만 Item 연산
                    // This trims the caller's midItemList in place from the end. For example, 11
                    // items removes indices 10 and 9, leaving 9.
                    if (totalProductCount > 9) {//9개 초과일 경우 9개만 사용하고 나머지는 제거
                        for (int i = totalProductCount - 1; i >= 9; i--) {
                            midItemList.remove(i);
                        }
                        totalProductCount = 9;//9개만 사용하도록 재정의
                    }
                    /** [ Item ] - 프로모션 상품 리스트 */
                    boolean hasRemainder = (totalProductCount - 3) / 3 > 0;// 상품이 6개 이상인지 여부
                    ArrayList<ListItem> productItemList = new ArrayList<>();
                    // Groups products into rows of three and drops a final group of one or two.
                    // For example, 7 products give 2 rows, and the 7th is not shown.
                    setTripleViewForItemUnit(productItemList, 19, midItemList, "tag_visible_view", "오늘은e-요리_메인" + "|" + "프로모션상품" + "|");
                    for (ListItem productItem : productItemList) {
                        RecipeListBaseItem item = new RecipeListBaseItem();
                        item.setRecipeType("10");
                        // Each row's TAG_ITEM, the ItemUnit list, is wrapped in a
                        // RecipeListBaseItem tag. The row's view type 19 and visibility flag stay
                        // as they were.
                        item.setTag(productItem.getItem());
                        // Below 6 products every product row carries bottom space. From 6 up, the
                        // gap row below supplies the spacing instead.
                        item.set("tag_bottom_space", !hasRemainder);
                        productItem.set("TAG_ITEM", item);
                        itemList.add(productItem);
                    }
                    productItemList.clear();

                    // 상품이 6개 이상이면 여백 아이템을 추가한다
                    if (hasRemainder) {
                        RecipeListBaseItem item = new RecipeListBaseItem();
                        item.setRecipeType("10");
                        // The gap row's tag carries the product count, which is 6 to 9 here.
                        item.setTag(totalProductCount);

                        ListItem gapListItem = new ListItem();
                        gapListItem.set("TAG_VIEW_TYPE", 20);
                        gapListItem.set("TAG_ITEM", item);
                        gapListItem.set("tag_visible_view", true);
                        itemList.add(gapListItem);
                    }
                }
            }

            if (recoList != null) { // 추천레시피 ( 타입 Flag : 20 )
                // Type "20" marks recommended rows. RECOMMAND_RECIPE_ITEM_INDEX becomes this
                // header's position.
                RecipeListBaseItem recommendRecipes = new RecipeListBaseItem();
                recommendRecipes.setRecipeType("20");

                /** [ Item ] - 추천 레시피 HEADER */
                RECOMMAND_RECIPE_ITEM_INDEX = itemList.size(); // 추천레시피 시작점
                ListItem headListItem = new ListItem();
                headListItem.set("TAG_VIEW_TYPE", 12);
                headListItem.set("TAG_ITEM", recommendRecipes);
                itemList.add(headListItem);

                /** [ Item ] - 추천 레시피 LIST */
                for (RecipeListItem item : recoList) {
                    item.setRecipeType("20");
                    item.setReactingDepth1("오늘은e-요리_메인" + "|" + "추천" + "|");
                    item.setReactingPrefix("레시피");
                    RecipeProductItem productItem = new RecipeProductItem();
                    productItem.setRecipeListItem(item);
                    // Each recommended recipe is paired with product data built from its item, and
                    // the pair becomes a type 15 row.
                    productItem.setProductUnit(ProductUnitHelper.getProductUnitData(item.getItem(), bridgeCallback));

                    itemList.add(ItemCreator.create(15, productItem, "오늘은e-요리_메인", "추천"));
                }
            }
            // Type 1 adds only the all-recipe header here. Its rows are appended below for every
            // filter type.
            if (recipeList != null) { // 전체 레시피 ( 타입 Flag : 30 )
                RecipeListBaseItem recipeLatestList = new RecipeListBaseItem();
                recipeLatestList.setRecipeType("30");

                /** [ Item ] - 전체 레시피 HEADER */
                NORMAL_RECIPE_ITEM_INDEX = itemList.size();//전체 레시피 시작점
                ListItem headLatestItem = new ListItem();
                headLatestItem.set("TAG_VIEW_TYPE", 12);
                headLatestItem.set("TAG_ITEM", recipeLatestList);
                itemList.add(headLatestItem);
            }
        }

        /** [ Item ] - 전체 레시피 LIST */
        if (recipeList != null) {
            // All recipes become type 16 rows with type "30" and the "레시피" reacting prefix.
            for (RecipeListItem item : recipeList) {
                item.setRecipeType("30");
                item.setReactingDepth1("오늘은e-요리_메인" + "|" + "레시피" + "|");
                item.setReactingPrefix("레시피");
                RecipeProductItem productItem = new RecipeProductItem();
                productItem.setRecipeListItem(item);
                productItem.setProductUnit(ProductUnitHelper.getProductUnitData(item.getItem(), bridgeCallback));
                itemList.add(ItemCreator.create(16, productItem, "오늘은e-요리_메인", "레시피"));
            }
        }

        /** [ Item ] - 끝 공백 아이템 추가 */
        if (!hasNext) itemList.add(new ListItem(17, null));

        // When hasNext is false, a type 17 spacer row ends the list, so it appears only after the
        // final page.
        return itemList;
    }

    /**
     * The row must hold a RecipeListItem; other rows are left untouched. Each related recipe gets
     * the reacting depth chosen for recipeType. The position is recorded either way, for
     * removeRelatedRecipeList.
     */
    private void setRelatedRecipeList(String recipeType, int position, ArrayList<RecipeListItem> relatedRecipeList) {
        ListItem targetItem = getModel().getItemAtDataArea(position);
        Object targetItemObj = targetItem.get("TAG_ITEM");
        if (targetItemObj != null && targetItemObj instanceof RecipeListItem) {
            String prevReactingDepth1 = RecipeReactingHelper.getReactingDepth1ForRelated(recipeType);
            for (RecipeListItem relatedRecipeItem : relatedRecipeList) {
                relatedRecipeItem.setReactingDepth1(prevReactingDepth1);
            }
            targetItem.set(ITEM_TAG_RELATED_RECIPE_LIST, relatedRecipeList);
        }
        mCurRelatedRecipeItemPosition = position;
    }

    /**
     * Every unit receives the reacting depth, including ones in a dropped partial group. Only the
     * first full row gets true under the tag; the rest get false. A null or empty list adds
     * nothing.
     */
    private void setTripleViewForItemUnit(ArrayList<ListItem> itemList, int viewType, ArrayList<ItemUnit> itemUnitList, String tag, String prevReactingDepth1) {
        if (itemUnitList != null && itemUnitList.size() > 0) {
            ArrayList<ItemUnit> units = new ArrayList<>();
            boolean visibleTriple = true;
            for (ItemUnit unit : itemUnitList) {
                unit.setReactingDepth1(prevReactingDepth1);

                units.add(unit);
                if (units.size() > 2) {
                    ListItem listItem = new ListItem();
                    listItem.set("TAG_VIEW_TYPE", viewType);
                    listItem.set("TAG_ITEM", units);
                    listItem.set(tag, visibleTriple);// 첫 줄에만 true
                    itemList.add(listItem);
                    units = new ArrayList<>();
                    visibleTriple = false;
                }
            }
        }
    }

    /**
     * 아이템의 position 값에 따라 어떤 탭에 속해져 있는지 찾는다
     *
     * @param position 리스트 아이템 position
     * @return 0: 오늘의 이슈 레시피의 자식, 1: 추천레시피의 자식, 2: 전체 레시피의 자식
     */
    @Override
    public int getRecipeCategoryTab(int position) {
        // NORMAL_RECIPE_ITEM_INDEX is checked first. For example, with starts 0, 8 and 15,
        // position 3 gives 0, 10 gives 1 and 20 gives 2. While NORMAL_RECIPE_ITEM_INDEX is 0,
        // every non-negative position gives 2.
        int currentTab = 0;
        if (NORMAL_RECIPE_ITEM_INDEX <= position)
            currentTab = 2;
        else if (RECOMMAND_RECIPE_ITEM_INDEX <= position)
            currentTab = 1;

        return currentTab;
    }

    // 탭 index 에 따른 리스트 시작 position 반환
    @Override
    public int getTabStartPositionInList(int tab) {
        // Any tab value other than 0 or 1 falls through to the all-recipe start.
        int startPos = 0;
        switch (tab) {
            case 0: // 오늘의 이슈 레시피
                startPos = ISSUE_RECIPE_ITEM_INDEX;
                break;
            case 1: //추천 레시피
                startPos = RECOMMAND_RECIPE_ITEM_INDEX;
                break;
            case 2: // 전체 레시피
            default:
                startPos = NORMAL_RECIPE_ITEM_INDEX;
                break;
        }
        return startPos;
    }

    @Override
    public void loadListData(int RecipeFilterDepth2Type, String... applyFilterValue) {

        // Every exit of the callback below resets loading: on error, on an empty or null result,
        // and after a normal update.
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("siteNo", getDisplayMall().getSiteNo());
        // Filter type 1 requests recipe type "10"; any other type requests "30".
        params.put("recipeType", RecipeFilterDepth2Type == 1 ? "10" : "30");

        ReqRecipeList request = new ReqRecipeList();
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqRecipeList, GetCommonData<RecipeResultData>>() {
            @Override
            public boolean onResultError(ReqRecipeList request, GetCommonData<RecipeResultData> result) throws AbstractPresenter.NetworkException {
                // An error clears all rows, stops paging and refreshes to an empty list before the
                // default error handling runs.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqRecipeList request, GetCommonData<RecipeResultData> result) throws AbstractPresenter.NetworkException {
                // A missing payload leaves the current rows as they are.
                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }
                // Ui Rendering Data
                RecipeResultData result_data = result.getData();
                ArrayList<RecipeListItem> issueList = result_data.getIssuList() == null ? null : result_data.getIssuList().getResultList();
                ArrayList<RecipeListItem> recoList = result_data.getRecoList() == null ? null : result_data.getRecoList().getResultList();
                ArrayList<RecipeListItem> recipeLatestList = result_data.getRecipeList() == null ? null : result_data.getRecipeList().getResultList();

                // 'midBanrList', 'midItemList' 수신
                ArrayList<BannerList> midBanrList = result_data.getMidBanrList();
                ArrayList<ItemUnit> midItemList = result_data.getMidItemLIst();

                // Paging follows only the all-recipe section. Without it, hasNext is "false".
                String hasNext = result_data.getRecipeList() == null ? "false" : result_data.getRecipeList().getHasNext();
                setHasNext(hasNext);

                // 이슈, 추천, 전체레시피, 중간배너가 모두 없을때
                if (RecipeFilterDepth2Type == 1 && (issueList == null || issueList.size() <= 0) && (recoList == null || recoList.size() <= 0) && (recipeLatestList == null || recipeLatestList.size() <= 0) && (midBanrList == null || midBanrList.size() <= 0)) {
                    getModel().clearItems();
                    getView().updateListView();
                    setLoading(false);
                    return;
                }

                // 표시할 아이템 리스트를 만들어 화면 갱신
                addDataANDUpdateView(getBaseItemList(RecipeFilterDepth2Type, hasNext(), result_data.getRecipeBanr(), issueList, recoList, recipeLatestList, midBanrList, midItemList), hasNext());
                setLoading(false);
            }
        }));
    }

    @Override
    public void loadRelatedRecipeData(String recipeId, final int position, final String recipeType) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("recipeId", recipeId);
        requestParams.put("RECIPE_TYPE", recipeType);
        requestParams.put("RELATED_RECIPE_POSITION", position);

        ReqRelatedRecipeList request = new ReqRelatedRecipeList();
        request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqRelatedRecipeList, GetCommonData<RecipeRelatedResultData>>() {
            @Override
            public boolean onResultError(ReqRelatedRecipeList request, GetCommonData<RecipeRelatedResultData> result) throws AbstractPresenter.NetworkException {
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isCache, ReqRelatedRecipeList request, GetCommonData<RecipeRelatedResultData> result) throws AbstractPresenter.NetworkException {
                // A missing payload leaves every row as it is.
                if (result == null || result.getData() == null) {
                    return;
                }

                RecipeRelatedResultData recipeRelatedResultData = result.getData();
                ArrayList<RecipeListItem> resultList = recipeRelatedResultData.getResultList();

                setRelatedRecipeList(recipeType, position, resultList);
                // The list is refreshed after each successful response, even when the row at
                // position did not take the list.
                getView().updateListView();
            }
        });
    }

    @Override
    public void removeRelatedRecipeList(){
        ListItem targetItem = getModel().getItemAtDataArea(mCurRelatedRecipeItemPosition);
        Object targetItemObj = targetItem.get("TAG_ITEM");
        if (targetItemObj != null && targetItemObj instanceof RecipeListItem) {
            targetItem.set(ITEM_TAG_RELATED_RECIPE_LIST, null);
        }
    }
}
