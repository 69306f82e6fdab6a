/*
 * Drives the best-items screen as a chain of requests. loadCategoryData fetches the top banner
 * corner; on success the banners go to the header and the category list is requested. A non-empty
 * category list builds the tab strip and the department filter row, then calls loadData.
 * loadEndlessData fetches one page of ranked items for a tab and passes the department flag held
 * in mIsDeptItem. setDeptItemYn changes that flag, updates the filter row and reloads, while
 * refreshData turns it off. A failed or empty step stops the chain there.
 */
package com.minolio.base.presentation.malltemplate.small.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ReqCommonCorner;
import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.small.ReqSmallBestCategory;
import com.minolio.base.data.datastore.small.ReqSmallBestItem;
import com.minolio.base.data.entity.CornrCmptTgtList;
import com.minolio.base.data.entity.CornrSet;
import com.minolio.base.data.entity.CornrSetList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.small.SmallTopCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import com.melvetix.data.DisplayMall;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.SmallBestPresenterContract;
import unnamed.SmallBestViewContract;

public class SmallBestPresenter extends BaseEndlessPresenter<SmallBestViewContract, DispCtgList> implements SmallBestPresenterContract {


    /**
     * Department-only flag. It is sent as departmentViewYn Y or N on every item request and is
     * mirrored in the filter row's data.
     */
    private boolean mIsDeptItem = false;

    public SmallBestPresenter(@NonNull SmallBestViewContract view, ListModel adapter, BridgeCallback callback) {
        super(view, adapter, callback);
    }

    private void loadTopBanner(DisplayMall displayMall) {
        setLoading(true);
        // 톱베너
        RequestParams params = RequestParams.create();
        params.put("siteNo", displayMall.getSiteNo());
        params.put("cornrId", "7000049573");
        params.put("dispCtgId", "6000039149");

        // onCategory is called only from this success path. An error or a null body therefore
        // leaves the screen without categories or items.
        new ReqCommonCorner().send(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqCommonCorner, GetCommonData<CornrSet>>() {
            @Override
            public boolean onResultError(ReqCommonCorner obj, GetCommonData<CornrSet> getCommonData) {
                setLoading(false);
                return super.onResultError(obj, getCommonData);
            }

            @Override
            public void onResultSuccess(boolean fromCache, ReqCommonCorner obj, GetCommonData<CornrSet> getCommonData) {

                if (getCommonData == null || getCommonData.getData() == null) {
                    setLoading(false);
                    return;
                }

                setLoading(false);

                ArrayList<CornrSetList> list = getCommonData.getData().getCornrSetList();

                ArrayList<CornrCmptTgtList> cornrCmptTgtList = null;

                // Only the first corner set is used. Its targets are tagged with the banner
                // reacting-depth label, and a null list is passed to the header unchanged.
                if (list != null && list.size() != 0) {
                    cornrCmptTgtList = list.get(0).getCornrCmptTgtList();
                }

                if (cornrCmptTgtList != null && cornrCmptTgtList.size() > 0) {
                    for (CornrCmptTgtList cornrCmpt : cornrCmptTgtList) {
                        cornrCmpt.setReactingDepth1("베스트|베스트_배너|");
                    }
                }

                getView().updateHeaderView(cornrCmptTgtList, "베스트|베스트_배너|");

                onCategory();
            }
        });

    }

    private void onCategory() {
        setLoading(true);
        ReqSmallBestCategory request = new ReqSmallBestCategory();
        request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), null,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSmallBestCategory, GetCommonData<SmallTopCategory>>() {
                    @Override
                    public boolean onResultError(ReqSmallBestCategory obj, GetCommonData<SmallTopCategory> getCommonData) {
                        getView().hideLoadingView();
                        setLoading(false);
                        return super.onResultError(obj, getCommonData);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqSmallBestCategory obj, GetCommonData<SmallTopCategory> getCommonData) {

                        if (getCommonData != null && getCommonData.getData() != null) {
                            setLoading(false);
                            SmallTopCategory data = getCommonData.getData();
                            // An empty or null category list stops here: no tabs, no filter row
                            // and no item request.
                            if (data.getDispCtgList() != null && data.getDispCtgList().size() > 0) {

                                setCategoryList(getCommonData.getData().getDispCtgList());
                                setCtgTabAndFilterItem();

                                setEndMainData(true);
                                loadData();
                            }
                        } else {
                            setLoading(false);
                        }
                    }
                }));
    }

    private void setCtgTabAndFilterItem() {
        ArrayList<ListItem> list = new ArrayList<>();
        // The sticky tab item, view type 11, is added only when categories exist. The filter row,
        // view type 13, is always added and carries the current department flag; setDeptItemYn
        // later finds it by that view type.
        if(getCategoryList() != null && getCategoryList().size() > 0) {
            getView().createStickyView(getConvertedTabDataList());
            ListItemBuilder.setBaseItem(list, 11, getView().getStickyAdapterView());
        }

        list.add(new ListItem(13, mIsDeptItem));
        addDataANDUpdateView(list, false);
    }

    @Override
    public void loadCategoryData(String... args) {
        loadTopBanner(getDisplayMall());
    }

    @Override
    public void loadEndlessData(int tabIndex, String... args) {
        setLoading(true);

        // tabIndex must be a valid index into the category list. The page number is captured here
        // and reused in the callback.
        String dispCtgId = getCategoryList().get(tabIndex).getDispCtgId();
        int page = getIntCurrentPage();

        RequestParams param = RequestParams.create();
        param.put("page", "" + page);
        param.put("dispCtgId", dispCtgId);
        param.put("genderCd", "ALL");
        param.put("ageCd", "ALL");
        param.put("departmentViewYn", mIsDeptItem ?  "Y" : "N");

        ReqSmallBestItem request = new ReqSmallBestItem();
        request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), param,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSmallBestItem, GetCommonData<ItemUnitList>>() {
                    @Override
                    public boolean onResultError(ReqSmallBestItem obj, GetCommonData<ItemUnitList> getCommonData) {
                        getView().hideLoadingView();
                        setLoading(false);
                        return super.onResultError(obj, getCommonData);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqSmallBestItem obj, GetCommonData<ItemUnitList> getCommonData) {

                        if (getCommonData != null && getCommonData.getData() != null) {
                            releaseScreenWithNetworkStatus(13);

                            ItemUnitList data = getCommonData.getData();
                            ArrayList<ListItem> list = new ArrayList<>();

                            int itemCount = data.getItemList() == null ? 0 : data.getItemList().size();
                            // Counts as an empty first page only on page 1 when getTabIndex equals
                            // the start tab; the tabIndex argument is not used for this test.
                            // Example: start tab 0, current tab 2, page 1 and zero items gives
                            // false, so an empty-tab placeholder is added and setNextIndex runs.
                            // The same result on tab 0 gives true, so nothing is added, no next
                            // page is reported and the no-list footer is shown.
                            final boolean isEmptyFirstPage = itemCount == 0 && page == 1 && getStartTabIndex() == getTabIndex();
                            if (itemCount > 0) { //상품이 있는 경우
                                ProductUnitBuilder.setProductUnitList(list, 1, data.getItemList(), bridgeCallback, "베스트", "상품_목록", tabIndex, getStartRank());
                                // Receives the response's hasNext flag and the number of items in
                                // this page.
                                setNextIndexUsingRanking(data.getHasNext(), data.getItemList().size());

                                EndlessListDecorator.setTransparentLine(list, data.getHasNext(), tabIndex);
                                addDataANDUpdateView(list, getEndlessHasNext());
                            } else { //상품이 없는 경우
                                if (page == 1 && !isEmptyFirstPage) {
                                    EndlessListDecorator.setEmptyTab(list, tabIndex);
                                }

                                if (!isEmptyFirstPage) {
                                    setNextIndex(data.getHasNext());
                                }
                                addDataANDUpdateView(list, isEmptyFirstPage ? false : getEndlessHasNext());
                            }

                            setLoading(false);

                            // The footer is shown only when the model already holds rows, such as
                            // the tab and filter rows.
                            if (itemCount == 0 && getModel().getCount() > 0) {
                                if (isEmptyFirstPage) {
                                    setFooter_noList();
                                }
                            }

                        } else {
                            getView().hideLoadingView();
                            setLoading(false);
                        }
                    }
                }));
    }


    @Override
    public void refreshData() {
        // The department filter is cleared before the base refresh, so the reloaded list starts
        // unfiltered.
        mIsDeptItem = false;
        super.refreshData();
    }

    @Override
    public void setDeptItemYn(boolean isDeptItem) {
        mIsDeptItem = isDeptItem;

        // Looks for the first row of view type 13, which is the filter row added by
        // setCtgTabAndFilterItem, and stores the new flag in it.
        int filterPosition = -1;
        for (int i = 0, size = getModel().getCount(); i < size; i++) {
            ListItem item = getModel().getItemAtDataArea(i);
            if (item.getViewType() == 13) {
                filterPosition = i;
                break;
            }
        }

        getModel().getItemAtDataArea(filterPosition).setItem(isDeptItem);

        setNotifyOnChange(false);

        // Page state and the scroll listener are reset before the new request is sent.
        initCurrentPage();
        getView().initScrollListener();


        // A tab index past the end of the category list is clamped to the last tab and stored.
        // Example: three categories and index 5 give index 2.
        int currentTabPosition = getTabIndex();
        if(getCategoryList() != null) {
            if (currentTabPosition >= getCategoryList().size() && getCategoryList().size() > 0) {
                currentTabPosition = getCategoryList().size() - 1;
                setTabIndex(currentTabPosition);
            }
        }
        loadEndlessData(currentTabPosition);
    }


    @Override
    public String getTabLayoutReactingDepth1() {
        // Reacting-depth label for the tab layout, in the same pipe-separated form as the banner
        // label.
        return "베스트|네비게이션|";
    }
}
