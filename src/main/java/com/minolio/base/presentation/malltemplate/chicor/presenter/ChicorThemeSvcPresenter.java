/*
 * Builds a themed service screen in two stages. loadCategoryData fetches the header sections for
 * svcType (title banner, brand, quick category links and tag list) and appends them as rows ending
 * in a view type 16 row. It then marks the main data done and calls loadData. loadEndlessData
 * fetches a page of products for the tag at a given index. The tag list stored through
 * setCategoryList is shared state: loadEndlessData indexes it, and the sticky tab row (view type
 * 11) marks where product rows begin. Only the newest product request is kept in a field, and the
 * previous one's task is removed first.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.chicor.ReqChicorThemeSvcCategory;
import com.minolio.base.data.datastore.chicor.ReqChicorThemeSvcItem;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.chicor.ChicorTagCtg;
import com.minolio.base.data.entity.chicor.ChicorThemeSvcCategory;
import com.minolio.base.data.entity.chicor.ChicorThemeSvcItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import com.minolio.base.data.datastore.ApiRequest;
import unnamed.BridgeCallback;
import unnamed.ChicorThemeSvcPresenterContract;
import unnamed.ChicorThemeSvcView;
import unnamed.EndlessResultCallback;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.QuickLinkBuilder;
import unnamed.RequestParams;
import unnamed.RequestCallback;

public class ChicorThemeSvcPresenter extends BaseEndlessPresenter<ChicorThemeSvcView, ChicorTagCtg> implements ChicorThemeSvcPresenterContract  {

    /**
     * svcType is sent with both requests; svcNm only labels rows and reacting strings.
     */
    private String svcType;
    private String svcNm;

    /**
     * Holds the latest product request so that the next loadEndlessData call can remove its task
     * before sending another.
     */
    private ReqChicorThemeSvcItem requestReqChicorThemeSvcItem;

    public ChicorThemeSvcPresenter(@NonNull ChicorThemeSvcView view, ListModel model, BridgeCallback bridgeCallback, String svcType, String svcNm) {
        super(view, model, bridgeCallback);
        this.svcType = svcType;
        this.svcNm = svcNm;
    }

    @Override
    public void loadCategoryData(final String... params) {
        setLoading(true);

        // Despite the name, this carries only svcType and the image width; unlike the product
        // request, no page or tag is sent.
        RequestParams stickyParam = RequestParams.create();
        stickyParam.put("svcType", svcType);
        stickyParam.put("itemImgSize", ItemImageSize.getItemImageWidth());

        new ReqChicorThemeSvcCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), stickyParam, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new RequestCallback.Adapter<ReqChicorThemeSvcCategory, GetCommonData<ChicorThemeSvcCategory>>() {

            @Override
            public boolean onResultError(ReqChicorThemeSvcCategory request, GetCommonData<ChicorThemeSvcCategory> data) {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isApiCache, ReqChicorThemeSvcCategory request, GetCommonData<ChicorThemeSvcCategory> data) {
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                ChicorThemeSvcCategory dataInfo = data.getData();
                ArrayList<ListItem> items = new ArrayList<>();

                // 타이틀 배너.
                if (dataInfo.getTitleBanner() != null) {
                    // A null or empty title is passed as "", so the row is still added whenever a
                    // title banner object exists.
                    ListItemBuilder.setBaseItem(items, 12,
                            TextUtils.isEmpty(dataInfo.getTitleBanner().getTitle()) ? "" : dataInfo.getTitleBanner().getTitle());
                }

                // 브랜드 배너
                BrandUnit brand = dataInfo.getBrand();
                if (brand != null) {
                    // For example, with svcNm "X" the depth-1 label becomes "X|베스트_브랜드|". The
                    // brand's own name becomes the tail name.
                    brand.setReactingDepth1(String.format("%s|" + "베스트_브랜드" + "|", svcNm));
                    brand.setReactingPrefix("브랜드");
                    brand.setPrimaryReactingTailName(brand.getBrandNm());
                    ListItem listItem = ItemCreator.create(13, brand, svcNm, "베스트_브랜드");
                    listItem.set("tag_brand_view_visible", false);
                    items.add(listItem);
                }

                // 퀵 링크 (카테고리 링크) 영역
                if (dataInfo.getQuickCateBanner() != null
                        && dataInfo.getQuickCateBanner().getBanrList() != null
                        && dataInfo.getQuickCateBanner().getBanrList().size() > 0) {
                    // The quick-link row is added only when the banner has a non-empty banner
                    // list; the banner's title and description are passed along with that list.
                    ListItemBuilder.setBaseItem(items, 14,
                            QuickLinkBuilder.getQuickLinkCategoryUiData(dataInfo.getQuickCateBanner().getBanrList(), dataInfo.getQuickCateBanner().getTitle(), dataInfo.getQuickCateBanner().getDesc()),
                            svcNm,
                            "카테고리링크");
                }

                // 일반 카테고리 태그
                ChicorThemeSvcCategory.ChicorThemeSvcTagItem tagItem = dataInfo.getTagItem();
                if (tagItem != null) {
                    ListItemBuilder.setBaseItem(items, 15, tagItem.getTitle());

                    // The tag list is stored even when it is null or empty, replacing any earlier
                    // one. The sticky view and the view type 11 row are added only when at least
                    // one tag exists.
                    setCategoryList(tagItem.getTagList());
                    if (getCategoryList() != null && getCategoryList().size() > 0) {
                        getView().createStickyView(getConvertedTabDataList());
                        // The sticky view is embedded as a row, so getStickyAdapterView is read
                        // only after createStickyView has built it from the converted tab data.
                        ListItemBuilder.setBaseItem(items, 11, getView().getStickyAdapterView());
                    }
                }

                // A view type 16 row always closes the category section, whether or not any
                // earlier section was present.
                ListItemBuilder.setEmptyData(items, 16);

                addDataANDUpdateView(items, false);
                // The main data is marked done and loading is cleared before loadData runs, so the
                // following load starts from a finished, idle state.
                setEndMainData(true);
                setLoading(false);

                loadData();
            }
        }));
    }

    @Override
    public void loadEndlessData(final int moveToIndex, final String... params) {
        // The previous request's task is removed before the new request is created, so during
        // quick tab switches only the latest request stays referenced.
        if (requestReqChicorThemeSvcItem != null) {
            requestReqChicorThemeSvcItem.removeTask();
        }
        setLoading(true);

        // moveToIndex must be a valid index into the stored tag list. If the list is null or the
        // index is out of range, this line throws before any request is sent.
        String tagId = getCategoryList().get(moveToIndex).getTabItemId();

        RequestParams requestParams = RequestParams.create();
        requestParams.put("svcType", svcType);
        requestParams.put("tagId", tagId);
        requestParams.put("page", getCurrentPage());
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());

        requestReqChicorThemeSvcItem = new ReqChicorThemeSvcItem();
        requestReqChicorThemeSvcItem.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new RequestCallback.Adapter<ReqChicorThemeSvcItem, GetCommonData<ChicorThemeSvcItem>>() {
            @Override
            public boolean onResultError(ReqChicorThemeSvcItem request, GetCommonData<ChicorThemeSvcItem> data) {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isApiCache, ReqChicorThemeSvcItem request, GetCommonData<ChicorThemeSvcItem> data) {

                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                // When isNotifyOnChange() is false, a position is computed from the first view
                // type 11 row and passed to releaseScreen before the new products are added. If no
                // such row is found, -1 is passed.
                if (!isNotifyOnChange()) {
                    // 스티키 탭 위치를 기준으로 화면을 정리할 위치 계산
                    int categoryIndex = -1;
                    for (int i = 0; i < getModel().getCount(); i++) {
                        if (getModel().getItemAtDataArea(i).getViewType() == 11) {
                            // For example, a sticky row at data-area index 5 gives categoryIndex
                            // 7. The loop stops at the first match.
                            categoryIndex = i + 2;
                            break;
                        }
                    }
                    releaseScreen(categoryIndex);
                }

                ItemUnitList dataInfo = data.getData();
                ArrayList<ListItem> itemList = new ArrayList<>();
                // Products become view type 1 rows. They are built with the bridge callback, svcNm
                // and the selected tab index moveToIndex.
                ProductUnitBuilder.setProductUnitList(itemList, 1, dataInfo.getItemList(), bridgeCallback, svcNm, "상품_목록", moveToIndex);

                // The response's hasNext is stored first, so getEndlessHasNext reflects this page
                // when the rows are appended.
                setNextIndex(dataInfo.getHasNext());
                addDataANDUpdateView(itemList, getEndlessHasNext());

                setLoading(false);
            }
        }));

    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // For example, svcNm "X" gives "X|네비게이션|", which has the same shape as the brand label
        // built in loadCategoryData.
        return String.format("%s|" + "네비게이션" + "|", svcNm);
    }
}
