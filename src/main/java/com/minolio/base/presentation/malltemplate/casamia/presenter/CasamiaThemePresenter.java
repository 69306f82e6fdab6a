/*
 * Drives a theme screen in two stages. loadCategoryData fetches a banner and the list of main
 * themes, selects the first theme, appends both and hands off to the base class's loadData.
 * loadEndlessData then fetches pages of products for the selected theme and, once sub-category
 * tabs exist, for the tab at the given position. The tabs come from the first product response for
 * a theme, not from the category call. onClickMainCtg switches theme by clearing the tabs and
 * reloading. The selected theme id and name, the main theme list and the tab analytics label are
 * the state these calls share.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.casamia.ReqCasamiaThemeItem;
import com.minolio.base.data.datastore.casamia.ReqCasamiaThemeWithMainCategory;
import com.minolio.base.data.entity.casamia.CasamiaDispCtg;
import com.minolio.base.data.entity.casamia.CasamiaThemeItemUnit;
import com.minolio.base.data.entity.casamia.CasamiaThemeWithMainCategory;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.CasamiaThemeContract;
import unnamed.CasamiaThemeView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class CasamiaThemePresenter extends BaseEndlessPresenter<CasamiaThemeView, CasamiaDispCtg> implements CasamiaThemeContract {

    /**
     * Id and name of the current main theme. They are set from the first theme on category load
     * and replaced by onClickMainCtg. The id filters product requests and the name becomes part of
     * the product analytics label.
     */
    private String selectedThemeId;
    private String selectedThemeNm;
    /**
     * Null until the first product response arrives, so getTabLayoutReactingDepth1 returns null
     * before then.
     */
    private String subCtgReactingDepth1;
    /**
     * Kept so onClickMainCtg can look up the tapped theme by position.
     */
    private ArrayList<CasamiaThemeWithMainCategory.CasamiaThemeList> mainCtgList;

    public CasamiaThemePresenter(@NonNull CasamiaThemeView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        return subCtgReactingDepth1;
    }

    @Override
    public void loadCategoryData(String... args) {
        setLoading(true);

        new ReqCasamiaThemeWithMainCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaThemeWithMainCategory, GetCommonData<CasamiaThemeWithMainCategory>>() {

                    @Override
                    public boolean onResultError(ReqCasamiaThemeWithMainCategory category, GetCommonData<CasamiaThemeWithMainCategory> response) {
                        setLoading(false);

                        return super.onResultError(category, response);
                    }

                    @Override
                    public void onResultSuccess(boolean shown, ReqCasamiaThemeWithMainCategory category, GetCommonData<CasamiaThemeWithMainCategory> response) {

                        if (response == null || response.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        CasamiaThemeWithMainCategory themeWithMainCategory = response.getData();

                        ArrayList<ListItem> itemList = new ArrayList<>();

                        ListItemBuilder.setBaseItem(itemList, 12, themeWithMainCategory.getBanr());

                        mainCtgList = themeWithMainCategory.getThemeList();

                        ListItemBuilder.setBaseItem(itemList, 13, mainCtgList);

                        // Precondition: the theme list is non-null and non-empty; its first theme
                        // becomes the initial selection.
                        selectedThemeId = mainCtgList.get(0).getThemeId();
                        selectedThemeNm = mainCtgList.get(0).getThemeNm();

                        addDataANDUpdateView(itemList, false);

                        setEndMainData(true);
                        setLoading(false);

                        // The main section is marked finished and loading is cleared before
                        // loadData, so the follow-up load starts from that state.
                        loadData();
                    }
                }));
    }

    @Override
    public void loadEndlessData(int position, String... args) {
        setLoading(true);

        RequestParams params = RequestParams.create();
        params.put("themeId", selectedThemeId);

        // No tabs exist on the first request for a theme, so that request carries only the theme
        // id and the page.
        int categorySize = getCategoryList() == null ? 0 : getCategoryList().size();

        if (categorySize > 0) {
            params.put("dispCtgId", getCategoryList().get(position).getDispCtgId());
        }

        params.put("page", getCurrentPage());

        new ReqCasamiaThemeItem().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaThemeItem, GetCommonData<CasamiaThemeItemUnit>>() {
                    @Override
                    public boolean onResultError(ReqCasamiaThemeItem reqCasamiaThemeItem, GetCommonData<CasamiaThemeItemUnit> response) {
                        setLoading(false);
                        return super.onResultError(reqCasamiaThemeItem, response);
                    }

                    @Override
                    public void onResultSuccess(boolean shown, ReqCasamiaThemeItem reqCasamiaThemeItem, GetCommonData<CasamiaThemeItemUnit> response) {

                        if (response == null || response.getData() == null) {
                            setLoading(false);
                            return;
                        }

                        CasamiaThemeItemUnit themeItemUnit = response.getData();

                        ArrayList<ListItem> itemList = new ArrayList<>();
                        subCtgReactingDepth1 = "테마방|네비게이션|";

                        // Tabs are taken from the first response after they were cleared, and
                        // later pages reuse them. The sticky tab row goes ahead of this batch's
                        // products.
                        if (getCategoryList() == null || getCategoryList().size() == 0) {
                            setCategoryList(themeItemUnit.getDispCtgList());

                            if (getCategoryList() != null && getCategoryList().size() > 0) {
                                getView().createStickyView(getConvertedTabDataList());
                                ListItemBuilder.setBaseItem(itemList, 11, getView().getStickyAdapterView());
                            }
                        }

                        releaseScreenWithNetworkStatus(11);

                        String reactingDepth1 =  "테마방";
                        // The selected theme name is joined to a fixed suffix with an underscore,
                        // so each theme gets its own product label.
                        String reactingDepth2 =  String.format("%s_상품_목록", selectedThemeNm);
                        ProductUnitBuilder.setProductUnitList(itemList, 1, themeItemUnit.getItemList(), bridgeCallback, reactingDepth1, reactingDepth2, position);

                        // The next-page index comes from the response; getEndlessHasNext then
                        // passes it on as has-next when the batch is added.
                        setNextIndex(themeItemUnit.getHasNext());

                        addDataANDUpdateView(itemList, getEndlessHasNext());

                        setLoading(false);
                    }
                }));
    }

    @Override
    public void onClickMainCtg(int position) {
        // Position indexes the main theme list kept from loadCategoryData, so that load must have
        // succeeded first.
        CasamiaThemeWithMainCategory.CasamiaThemeList mainCtg = mainCtgList.get(position);
        selectedThemeId = mainCtg.getThemeId();
        selectedThemeNm = mainCtg.getThemeNm();

        // Clearing the tabs makes the next product response rebuild them for the new theme and
        // leaves that request without a category id.
        setCategoryList(null);

        setNotifyOnChange(false);
        // Reloads with the current tab index. With the tabs cleared, this index picks no category
        // for the request and only reaches the product row builder.
        loadEndlessData(getTabIndex());
    }
}
