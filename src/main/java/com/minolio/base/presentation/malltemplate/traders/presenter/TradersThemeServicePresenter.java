/*
 * Loads a themed service screen in two stages. loadCategoryData fetches the theme title, banners
 * and tabs for the service type held in mMenuId. It adds header rows (type 13 title, type 14
 * banners and, when tabs exist, a type 11 sticky tab view), marks the main data as ended and then
 * calls loadData. loadEndlessData fetches one page of products for the tab at the given sticky
 * position. mThemeTitle is shared: it is set from the category response and reused in product rows
 * and in the depth string. setMenuId must run before either request, or svcType is sent as null.
 */
package com.minolio.base.presentation.malltemplate.traders.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.traders.ReqTradersThemeServiceCategory;
import com.minolio.base.data.datastore.traders.ReqTradersThemeServiceItem;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersTab;
import com.minolio.base.data.entity.traders.TradersThemeServiceCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.NetCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.TradersThemeServiceContract;
import unnamed.TradersThemeServiceView;

public class TradersThemeServicePresenter extends BaseEndlessPresenter<TradersThemeServiceView, TradersTab> implements TradersThemeServiceContract {


    /**
     * Starts empty, so before the category response arrives the depth string is just "|상품_목록|";
     * with a title "Fresh" it becomes "Fresh|상품_목록|".
     */
    private String mThemeTitle = "";
    /**
     * Set only through setMenuId and sent as svcType by both the category and the item requests.
     */
    private String mMenuId;

    public TradersThemeServicePresenter(TradersThemeServiceView view, ListModel adapterModel, BridgeCallback bridgeCallback) {
        super(view, adapterModel, bridgeCallback);
    }


    @Override
    public String getTabLayoutReactingDepth1() {
        return String.format("%s|상품_목록|", mThemeTitle);
    }

    @Override
    public void loadCategoryData(String ...params) {
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("svcType", mMenuId);

        new ReqTradersThemeServiceCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<ReqTradersThemeServiceCategory, GetCommonData<TradersThemeServiceCategory>>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTradersThemeServiceCategory, GetCommonData<TradersThemeServiceCategory>>() {
            @Override
            public boolean onResultError(ReqTradersThemeServiceCategory request, GetCommonData<TradersThemeServiceCategory> response) {
                // Loading state is only changed while the view is still attached.
                if (!isDettachView()) {
                    setLoading(false);
                }
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTradersThemeServiceCategory request, GetCommonData<TradersThemeServiceCategory> response) {
                if (response != null && response.getData() != null) {
                    setLoading(false);
                    ArrayList<ListItem> baseItemList = new ArrayList<ListItem>();

                    // Stored before any rows are built, because the later product rows and
                    // getTabLayoutReactingDepth1 both read it.
                    mThemeTitle = response.getData().getTitle();
                    ListItemBuilder.setBaseItem(baseItemList, 13, mThemeTitle);
                    ListItemBuilder.setBaseItemList(baseItemList, 14, response.getData().getBannerList(), "", "");

                    setCategoryList(response.getData().getTabList());
                    // The sticky tab view is created and added as a type 11 row below the title
                    // and banners only when the tab list is non-empty.
                    if (getCategoryList() != null && getCategoryList().size() > 0) {
                        getView().createStickyView(getConvertedTabDataList());
                        ListItemBuilder.setBaseItem(baseItemList, 11, getView().getStickyAdapterView());
                    }
                    // The header rows are added with hasNext false; product pages are appended
                    // afterwards by the endless stage.
                    addDataANDUpdateView(baseItemList, false);
                    setEndMainData(true);
                    // Called only after the header rows are added and the main data is marked as
                    // ended.
                    loadData();
                } else {
                    setLoading(false);
                }
            }
        }));
    }

    @Override
    public void loadEndlessData(final int stickyPosition, String ...params) {
        // stickyPosition must be a valid index into the tab list set by loadCategoryData; a
        // position outside it throws.
        TradersTab unit = getCategoryList().get(stickyPosition);
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("tabType", unit.getTabItemId());
        requestParams.put("svcType", mMenuId);
        requestParams.put("page", getCurrentPage());

        // Uses plain send with the result callback, so transport failures are handled by the
        // NetCallback adapter below rather than by onResultError.
        new ReqTradersThemeServiceItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqTradersThemeServiceItem, GetCommonData<ItemUnitList>>() {
            @Override
            public boolean onResultError(ReqTradersThemeServiceItem request, GetCommonData<ItemUnitList> response) {
                if (!isDettachView()) {
                    getView().hideLoadingView();
                    setLoading(false);
                }
                return super.onResultError(request, response);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqTradersThemeServiceItem request, GetCommonData<ItemUnitList> response) {
                if (response != null && response.getData() != null) {
                    releaseScreenWithNetworkStatus(11);
                    ItemUnitList unitList = response.getData();
                    // Stores the server's hasNext flag before the rows are added, since
                    // getEndlessHasNext() is read right afterwards.
                    setNextIndex(unitList.getHasNext());
                    ArrayList<ListItem> modelList = new ArrayList<ListItem>();
                    // Product rows use view type 1 and carry the theme title, the list label and
                    // the tab position.
                    ProductUnitBuilder.setProductUnitList(modelList, 1, unitList.getItemList(), bridgeCallback, mThemeTitle, "상품_목록", stickyPosition);
                    addDataANDUpdateView(modelList, getEndlessHasNext());
                    setLoading(false);
                } else {
                    getView().hideLoadingView();
                    setLoading(false);
                }
            }

        }, new NetCallback.NetCallbackAdapter<Object>() {
            @Override
            public void onNetError(int okNo, Response response) {

                // Ignores the failure once the view is detached, since every following call
                // touches the view.
                if (isDettachView()) {
                    return;
                }

                // Reports the current page number to the view along with the error.
                getView().occurredNetworkError(getIntCurrentPage());
                getView().hideLoadingView();
                setLoading(false);
            }
        });
    }


    @Override
    public void refreshData() {
        // Only delegates to the base refresh; nothing theme-specific is reset here.
        super.refreshData();
    }


    @Override
    public void setMenuId(String menuId) {
        this.mMenuId = menuId;
    }
}
