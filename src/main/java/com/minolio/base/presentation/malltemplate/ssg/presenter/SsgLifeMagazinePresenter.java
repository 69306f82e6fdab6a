/*
 * Loads the magazine screen's data in two steps: category tabs first, then paged banner lists for
 * the selected tab. mTabItemId is shared by both requests. The view sets it, the category load
 * marks the matching tab as selected or resets it, and the banner load sends it as the category
 * filter. Each request raises the loading flag, and every result path shown lowers it again.
 * refreshData clears the list and restarts from the categories. The banner load follows only when
 * the view answers updateTabHeaderView with loadData.
 */
package com.minolio.base.presentation.malltemplate.ssg.presenter;

import android.text.TextUtils;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.magazine.ReqMagazineBanr;
import com.minolio.base.data.datastore.magazine.ReqMagazineCode;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.magazine.MagazineBanr;
import com.minolio.base.data.entity.common.magazine.MagazineCode;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.LifeMagazinePresenterContract;
import unnamed.LifeMagazineViewContract;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.RequestParams;
import unnamed.StringUtils;

public class SsgLifeMagazinePresenter extends BaseListPresenter<LifeMagazineViewContract> implements LifeMagazinePresenterContract {
    /**
     * "" means no category is chosen, and the banner request then sends an empty dispCtgId.
     */
    private String mTabItemId = "";

    public SsgLifeMagazinePresenter(LifeMagazineViewContract view, ListModel model, BridgeCallback callback) {
        super(view, model, callback);
    }

    /**
     * Wraps each banner as a view type 12 list item and tags it with the reacting labels. A null
     * envelope or a null banner list gives an empty list. The caller has already checked getData()
     * for null.
     */
    public ArrayList<ListItem> getBaseItemList(GetCommonData<MagazineBanr> getCommonData) {
        ArrayList<ListItem> arrayList = new ArrayList<>();
        if (getCommonData == null) {
            return arrayList;
        }
        ArrayList<BannerList> bannerList = getCommonData.getData().getBanrList();
        if (bannerList == null) {
            return arrayList;
        }

        for (int i = 0; i < bannerList.size(); i++) {
            BannerList banner = bannerList.get(i);
            ListItem listItem = new ListItem();
            banner.setReactingDepth1("매거진|배너_목록|");
            banner.setReactingPrefix("배너");
            listItem.set("TAG_VIEW_TYPE", 12);
            listItem.set("TAG_ITEM", banner);
            // Spaces are stripped first, so an icon target that differs from the constant only by
            // spaces still matches. Only that one value sets the primary reacting tail name.
            String primaryReactingTailName = (TextUtils.isEmpty((banner).getIconTgtLst()) ? "" : ((banner).getIconTgtLst().replace(" ", "")));

            if (primaryReactingTailName.equals("포스트카드")) {
                banner.setPrimaryReactingTailName(primaryReactingTailName);
            }
            arrayList.add(listItem);
        }
        return arrayList;
    }

    @Override
    public String getSelectedTabItemId() {
        return this.mTabItemId;
    }

    @Override
    public void loadHeaderCategory() {
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("dataIndex", "1");
        new ReqMagazineCode().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqMagazineCode, GetCommonData<MagazineCode>>() {
            @Override
            public boolean onResultError(ReqMagazineCode reqMagazineCode, GetCommonData<MagazineCode> getCommonData) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(reqMagazineCode, getCommonData);
            }

            @Override
            public void onResultSuccess(boolean success, ReqMagazineCode reqMagazineCode, GetCommonData<MagazineCode> getCommonData) throws AbstractPresenter.NetworkException {
                // With no data the loading flag is cleared and the view is not updated, so no
                // banner load follows.
                if (getCommonData == null || getCommonData.getData() == null) {
                    setLoading(false);
                    return;
                }
                setLoading(false);
                ArrayList<DispCtgList> ctgList = getCommonData.getData().getDispCtgList();
                // An empty category list also skips updateTabHeaderView, which stops the chain
                // before the banner load.
                if (ctgList != null && ctgList.size() > 0) {
                    ArrayList<ListItem> tabItemList = new ArrayList<>();
                    boolean hasSelected = false;
                    for (DispCtgList ctg : ctgList) {
                        ListItem listItem = new ListItem();
                        ctg.setReactingDepth1("매거진|네비게이션|");
                        listItem.set("TAG_ITEM", ctg);
                        // For example, with tabs A, B and C and mTabItemId "B", only B is marked
                        // selected. With "Z", none match and the fallback below applies.
                        listItem.set("TAG_SELECTED", Boolean.valueOf(ctg.getTabItemId().equals(mTabItemId)));
                        tabItemList.add(listItem);
                        if (ctg.getTabItemId().equals(mTabItemId)) {
                            hasSelected = true;
                        }
                    }
                    // fall back to the first tab when the selected id is not among the tabs
                    if (!hasSelected && tabItemList.size() > 0) {
                        // Only the first tab is marked. The id is cleared rather than set to that
                        // tab's id, so the following banner request sends an empty dispCtgId.
                        mTabItemId = "";
                        tabItemList.get(0).set("TAG_SELECTED", true);
                    }
                    ((LifeMagazineViewContract) getView()).updateTabHeaderView(tabItemList);
                }
            }
        }));
    }

    @Override
    public void loadListData(int page, String... args) {
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("shpgMgzDispGrpDtlCd", "10");
        requestParams.put("shpgMgzTypeCd", "10");
        if (!StringUtils.isEmpty(this.mTabItemId)) {
            requestParams.put("dispCtgId", this.mTabItemId);
        } else {
            requestParams.put("dispCtgId", "");
        }
        // Uses the model's current page, so load-more calls ask for the next page of the same
        // category.
        requestParams.put("page", getCurrentPage());
        requestParams.put("pageSize", "20");
        new ReqMagazineBanr().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqMagazineBanr, GetCommonData<MagazineBanr>>() {
            @Override
            public boolean onResultError(ReqMagazineBanr reqMagazineBanr, GetCommonData<MagazineBanr> getCommonData) throws AbstractPresenter.NetworkException {
                setLoading(false);
                return super.onResultError(reqMagazineBanr, getCommonData);
            }

            @Override
            public void onResultSuccess(boolean success, ReqMagazineBanr reqMagazineBanr, GetCommonData<MagazineBanr> getCommonData) throws AbstractPresenter.NetworkException {
                if (getCommonData == null || getCommonData.getData() == null) {
                    setLoading(false);
                    return;
                }
                MagazineBanr data = getCommonData.getData();
                // hasNext is stored before the items are added, so addDataANDUpdateView receives
                // this response's flag.
                setHasNext(data.getHasNext());
                addDataANDUpdateView(getBaseItemList(getCommonData), hasNext());
                setLoading(false);
            }
        }));
    }

    @Override
    public void refreshData() {
        // Clearing first makes the category reload rebuild the list from the first page.
        clearData();
        loadHeaderCategory();
    }

    @Override
    public void setSelectedTabItemId(String tabItemId) {
        this.mTabItemId = tabItemId;
    }
}
