/*
 * Builds the catalog list for the selected display-type tab. loadListData sends one page request
 * carrying the tab id. On success it turns the response into tab header entries (first page only)
 * and, for each store, a banner row, rows of up to three products and a more/close row, then hands
 * them to addDataANDUpdateView. The selected tab id is the only state kept here: the fragment sets
 * it and the next load reads it. The "00" tab short-circuits to a logged-out row before any
 * request, and every exit path clears the loading flag set at the start.
 */
package com.minolio.base.presentation.malltemplate.common.catalog.presenter;

import com.minolio.base.data.datastore.base.catalog.ReqCatalogItem;
import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.catalog.CatalogDispTypeListItem;
import com.minolio.base.data.entity.common.catalog.CatalogListItem;
import com.minolio.base.data.entity.common.catalog.CatalogMain;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.AreaCode;
import unnamed.BridgeCallback;
import unnamed.CatalogPresenterContract;
import unnamed.CatalogView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ReactingBuilders;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListModel;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.LoginChecker;
import unnamed.MallManager;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.RequestParams;

public class CatalogPresenter extends BaseListPresenter<CatalogView> implements CatalogPresenterContract {

    /**
     * Starts empty, so the first request carries an empty display-type code and is not treated as
     * the "00" tab.
     */
    private String mTabItemId = "";

    public CatalogPresenter(CatalogView view, ListModel model, BridgeCallback baseView) {
        super(view, model, baseView);
    }

    @Override
    public void loadListData(final int page, String... param) {
        setLoading(true);

        RequestParams params = RequestParams.create();
        params.put("siteNo", MallManager.getPackageMall().getSiteNo());
        params.put("dispSiteNo", getDisplayMall().getSiteNo());  // 전시 몰번호(전시 사이트)
        // The page sent comes from getCurrentPage, while the success handler below tests the page
        // argument to decide first-page handling.
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());
        params.put("spcshopDispTypeCd", mTabItemId);

        // The login check runs after the params are built but before any request, and it clears
        // the loading flag itself when it stops the load.
        if(checkLoginForClip(mTabItemId)){
            return;
        }

        // EndlessResultCallback receives the view and the current page number and wraps the two
        // handlers below.
        new ReqCatalogItem().sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCatalogItem, GetCommonData<CatalogMain>>() {
            @Override
            public boolean onResultError(ReqCatalogItem request, GetCommonData<CatalogMain> result) throws AbstractPresenter.NetworkException {
                ((CatalogView) getView()).updateTabHeaderView(null);
                // The fragment ignores the null header update above; here the page ends with no
                // rows and no further pages, and the base error handling supplies the return
                // value.
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean hasNext, ReqCatalogItem request, GetCommonData<CatalogMain> result) throws AbstractPresenter.NetworkException {
                if (result != null && result.getData() != null) {
                    CatalogMain data = result.getData();

                    String getHasNext = data.getHasNext();
                    // Only the exact value "Y" enables paging; null or any other value, such as
                    // "y", stops it.
                    setHasNext((getHasNext == null) ? false : (getHasNext.equals("Y")));

                    ArrayList<ListItem> view = new ArrayList<>();

                    //클립탭 아무것도 담은게 없을때는 안내문구를 보여줌
                    if(page == 1 && (data.getSpcshopList() == null || data.getSpcshopList().size() == 0)){
                        // Any other tab with an empty first page falls through and still gets its
                        // tab header, but no store rows.
                        if(mTabItemId != null && mTabItemId.equals("00")) {
                            view.add(setNoClip());
                            setHasNext(false);
                            addDataANDUpdateView(view, false);
                            setLoading(false);
                            return;
                        }
                    }

                    if (page == 1) {

                        // Each tab entry gets TAG_SELECTED true only when its id equals the
                        // current tab id, so with the initial empty id no tab is marked unless the
                        // response contains an empty id.
                        final ArrayList tabItemList = new ArrayList<>();

                        for (CatalogDispTypeListItem catalogDispTypeList : data.getSpcshopDispTypeList()) {
                            ListItem item = new ListItem();

                            StringBuilder sb = new StringBuilder();
                            sb.append("공식스토어");
                            sb.append("|");
                            sb.append("네비게이션");
                            sb.append("|");
                            // Every tab gets the same navigation depth string, which the fragment
                            // reads when logging a tab click.
                            catalogDispTypeList.setReactingDepth1(sb.toString());
                            item.set("TAG_ITEM", catalogDispTypeList);
                            item.set("TAG_SELECTED", catalogDispTypeList.getTabItemId().equals(mTabItemId));
                            tabItemList.add(item);
                        }

                        ((CatalogView) getView()).updateTabHeaderView(tabItemList);
                    }

                    // The null check sits in the loop condition, so a missing store list simply
                    // adds no rows.
                    for (int i = 0; data.getSpcshopList() != null && i < data.getSpcshopList().size(); i++) {
                        final int VIEW_TYPE = 14;
                        setCatalogTripleView(view, VIEW_TYPE, (CatalogListItem) data.getSpcshopList().get(i));
                    }

                    // hasNext() returns the value set from the response above.
                    addDataANDUpdateView(view, hasNext());
                    setLoading(false);
                } else {
                    addDataANDUpdateView(null, false);
                    setLoading(false);
                }
            }
        }));
    }

    /**
     * Splits the products into rows of three, tags each product with the log depth, and sets key
     * to true only on the first row. For seven products the rows hold 3, 3 and 1 items with flags
     * true, false, false. For two products the single leftover row gets true, because count is
     * still 0.
     */
    private void setTripleViewForItemUnit(ArrayList<ListItem> view, int viewType, ArrayList<ItemUnit> itemList, String key, String LOG) {
        if (itemList == null || itemList.size() <= 0) {
            return;
        }
        
        ArrayList<ItemUnit> item = new ArrayList<>();
        int count = 0;
        for (ItemUnit itemUnit : itemList) {
            itemUnit.setReactingDepth1(LOG);
            item.add(itemUnit);
            // The row is flushed as soon as it reaches three items, and a fresh list is started so
            // that rows do not share storage.
            if (item.size() > 2) {
                ListItem list = new ListItem();
                list.set("TAG_VIEW_TYPE", viewType);
                list.set("TAG_ITEM", item);
                list.set(key, count == 0);
                view.add(list);
                item = new ArrayList<>();
                count++;
            }
        }
        // For the leftover row, count < 1 gives true only when no full row was emitted before it.
        if (item.size() > 0) {
            ListItem list = new ListItem();
            list.set("TAG_VIEW_TYPE", viewType);
            list.set("TAG_ITEM", item);
            list.set(key, count < 1);
            view.add(list);
        }
    }

    private void setCatalogTripleView(ArrayList<ListItem> view, int viewType, CatalogListItem item) {
        if (item == null) {
            return;
        }

        // Each store contributes its rows in a fixed order: the banner, then the product rows,
        // then the more/close row.
        view.add(setCatalogTopBanner(item));
        StringBuilder sb = new StringBuilder();
        sb.append("공식스토어");
        sb.append("|");
        sb.append("스토어_목록");
        sb.append("|");
        setTripleViewForItemUnit(view, viewType, item.getItemList(), "tag_visible_view", sb.toString());
        view.add(setMoreCloseView(item));
    }

    private ListItem setCatalogTopBanner(CatalogListItem item) {
        final int VIEW_TYPE = 13;
        // The banner row gets impression log data built from the store's name, id and model info,
        // with unit index 0 and the area code passed as written.
        ListItem listItem = ItemCreator.create(VIEW_TYPE, item, "공식스토어", "스토어_목록");

        UnitTextInfo unitText = new UnitTextInfo("text", item.getSpcshopNm());
        ReactingLogData.DtlInfo reactingUnitBuilder = new ReactingLogData.ReactingUnitBuilder("banr", item.getId(), item.getMdlInfo())
                .setAdvertise(item).setUnitText(unitText).setUnitIndex(0);
        ReactingBuilders.ReactBuilder builder = new ReactingBuilders.ReactBuilder(bridgeCallback, "00027_000000002", reactingUnitBuilder, null, "");
        builder.setTareaCdOld(new AreaCode("공식스토어", "스토어_목록"));
        builder.setImpression(false, true);

        listItem.setLogData(builder.get());

        return listItem;
    }

    private ListItem setMoreCloseView(CatalogListItem item) {
        ListItem listItem = new ListItem();
        StringBuilder sb = new StringBuilder();
        sb.append("공식스토어");
        sb.append("|");
        sb.append("스토어_목록");
        sb.append("|");
        // The depth string is written onto the store entity itself, which the row then carries
        // under TAG_ITEM.
        item.setReactingDepth1(sb.toString());
        listItem.set("TAG_VIEW_TYPE", 15);
        listItem.set("TAG_ITEM", item);
        return listItem;
    }

    private ListItem setNoClip() {
        ListItem listItem = new ListItem();

        final int VIEW_TYPE = 16;

        listItem.set("TAG_VIEW_TYPE", VIEW_TYPE);
        // Both placeholder rows carry an empty string as their item, so only the view type (16
        // here, 17 for the logged-out row) tells them apart.
        listItem.set("TAG_ITEM", "");
        return listItem;
    }

    private ListItem setLogOut() {
        ListItem listItem = new ListItem();

        final int VIEW_TYPE = 17;

        listItem.set("TAG_VIEW_TYPE", VIEW_TYPE);
        listItem.set("TAG_ITEM", "");
        return listItem;
    }

    //클립탭 비로그인시 로그아웃 뷰를 보여줌
    private boolean checkLoginForClip(String tabId){
        // Only the "00" id is gated here, so any other id, including the initial empty one, goes
        // on to the request.
        if(tabId.equals("00") && !LoginChecker.isLogin()){
            ArrayList<ListItem> view = new ArrayList<>();
            view.add(setLogOut());
            setHasNext(false);
            addDataANDUpdateView(view, false);
            setLoading(false);
            return true;
        }

        return false;
    }

    @Override
    public String getSelectedTabItemId() {
        return mTabItemId;
    }

    @Override
    public void setSelectedTabItemId(String id) {
        // Changing the id does not reset paging or start a load; the new id takes effect on the
        // next loadListData call.
        mTabItemId = id;
    }

}
