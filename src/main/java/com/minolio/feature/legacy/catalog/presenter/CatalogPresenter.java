/*
 * Loads the catalog list page by page and turns each response into view items for CatalogView.
 * loadListData builds parameters from the selected tab id, stops early with a placeholder for the
 * clip tab when logged out, and otherwise sends ReqCatalogItem. The success listener sets hasNext,
 * rebuilds the tab header on page 1, then expands each shop into a banner row, product rows of up
 * to three and a more/close row. Each path shown ends with addDataANDUpdateView and
 * setLoading(false); mTabItemId is the shared state, set by setSelectedTabItemId before loading.
 */
package com.minolio.feature.legacy.catalog.presenter;

import com.talmetec.reacting.dao.ReactingLogData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.feature.legacy.catalog.data.datastore.ReqCatalogItem;
import com.minolio.feature.legacy.catalog.data.entity.CatalogDispTypeListItem;
import com.minolio.feature.legacy.catalog.data.entity.CatalogListItem;
import com.minolio.feature.legacy.catalog.data.entity.CatalogMain;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.RequestParams;
import unnamed.CatalogView;
import unnamed.DisplayMall2;
import unnamed.DisplayMallUtils;
import unnamed.ImageSizeHelper;
import unnamed.ListBridge;
import unnamed.LoginChecker;
import unnamed.MallType;
import unnamed.ReactingHelper;
import unnamed.RequestSender;
import unnamed.SsgFrontRequest;
import unnamed.TabPresenter;
import unnamed.ViewItem;
import unnamed.ViewItemHelper;

public class CatalogPresenter extends BaseListPresenter<CatalogView> implements TabPresenter {
    /**
     * Display type code of the selected tab, sent as spcshopDispTypeCd; empty until
     * setSelectedTabItemId is called.
     */
    private String mTabItemId = "";

    public CatalogPresenter(CatalogView view, ListBridge callback, DisplayMall2 mall) {
        super(view, callback, mall);
    }

    /**
     * Returns true after showing the logged-out placeholder when the clip tab is selected without
     * login, and the caller must then skip the request; any other tab, or a logged-in user,
     * returns false and changes nothing. tabItemId must be non-null because equals is called on
     * it.
     */
    private boolean checkLoginForClip(String tabItemId) {
        if (!tabItemId.equals(CatalogListItem.CLIP_CATEGORY_ID) || LoginChecker.isLogin()) {
            return false;
        }
        ArrayList<ViewItem> listData = new ArrayList<>();
        listData.add(setLogOut());
        // The placeholder is the whole list, so no further pages are requested.
        setHasNext(false);
        addDataANDUpdateView(listData, false);
        setLoading(false);
        return true;
    }

    /**
     * Builds the view-type 23 banner row for a shop; the helper's comm type and id are bound to
     * this shop before its log data is made.
     */
    private ViewItem setCatalogTopBanner(CatalogListItem item)
    {
        ViewItem viewItem = ViewItemHelper.create(23, item);

        ReactingLogData.Builder reactingBuilder = new ReactingLogData.Builder("banr", item.getId(), item.getMdlInfo()).setAdvertise(item);
        ReactingHelper reactingHelper = new ReactingHelper(bridgeCallback);
        reactingHelper.setCommTypeAndId(MallType.SPCSHOP, item.getSpcshopId());
        ReactingLogData react = reactingHelper.makeDefaultReactBuilder("00164_000000682", reactingBuilder, null, null).setImpression(false, true).get();
        viewItem.setLogData(react);

        return viewItem;
    }


    /**
     * Appends one shop's block in order: banner, product rows, then a more/close row. A null shop
     * adds nothing.
     */
    private void setCatalogTripleView(ArrayList<ViewItem> items, int itemType, CatalogListItem it, ReactingHelper reactingHelper)
    {
        if (it == null) {
            return;
        }

        ViewItem viewItem = setCatalogTopBanner(it);
        items.add(viewItem);

        // The helper is shared across shops, so it is rebound to this shop before the rows' log
        // data is built; without this the rows would log under the previous shop's id.
        reactingHelper.setCommTypeAndId(MallType.SPCSHOP, it.getSpcshopId());
        setTripleViewForItemUnit(items, itemType, it.getItemList(), "tag_visible_view", reactingHelper);

        ViewItem moreCloseView = setMoreCloseView(it, reactingHelper);
        items.add(moreCloseView);
    }


    // Groups the items into rows of three; only the first row gets the tag set to true.
    private void setTripleViewForItemUnit(ArrayList<ViewItem> items, int itemType, ArrayList<ItemUnit> itemList, String tagName, ReactingHelper reactingHelper)
    {
        ViewItem item;
        // For example 7 products give rows [1-3] tagged true, [4-6] false and [7] false; 6
        // products give two full rows and no remainder; null or empty gives no rows.
        if (itemList != null && itemList.size() > 0) {
            ArrayList<ItemUnit> temp = new ArrayList<>();
            int count = 0;

            for (ItemUnit it : itemList) {
                temp.add(it);
                // A size above 2 means three products are collected; a new list is then started
                // rather than clearing this one, because the row keeps a reference to it.
                if (temp.size() > 2) {

                    item = new ViewItem();
                    item.set("TAG_VIEW_TYPE", itemType);
                    item.set("TAG_ITEM", temp);
                    item.set(tagName, count < 1);

                    ReactingLogData react = reactingHelper.makeDefaultReactBuilder("00164_000000682", null, null, null).get();
                    ViewItemHelper.setReacting(item, react);

                    items.add(item);
                    temp = new ArrayList<>();
                    count++;
                }
            }

            // One or two leftover products form a shorter last row; with no full row before it,
            // count is still 0, so this row gets the tag.
            if (temp.size() > 0) {
                item = new ViewItem();
                item.set("TAG_VIEW_TYPE", itemType);
                item.set("TAG_ITEM", temp);
                item.set(tagName, count < 1);

                ReactingLogData react = reactingHelper.makeDefaultReactBuilder("00164_000000682", null, null, null).get();
                ViewItemHelper.setReacting(item, react);

                items.add(item);
            }
        }
    }

    /**
     * View type 27 with an empty item is the logged-out placeholder for the clip tab.
     */
    private ViewItem setLogOut() {
        ViewItem item = new ViewItem();
        item.set("TAG_VIEW_TYPE", 27);
        item.set("TAG_ITEM", "");
        return item;
    }

    /**
     * Unlike product rows, this row carries the shop itself as TAG_ITEM.
     */
    private ViewItem setMoreCloseView(CatalogListItem item, ReactingHelper reactingHelper) {
        ViewItem viewItem = new ViewItem();
        viewItem.set("TAG_VIEW_TYPE", 25);
        viewItem.set("TAG_ITEM", item);

        ReactingLogData react = reactingHelper.makeDefaultReactBuilder("00164_000000682", null, null, null).get();
        ViewItemHelper.setReacting(viewItem, react);

        return viewItem;
    }

    /**
     * View type 26 with an empty item is the empty-clip placeholder.
     */
    private ViewItem setNoClip() {
        ViewItem item = new ViewItem();
        item.set("TAG_VIEW_TYPE", 26);
        item.set("TAG_ITEM", "");
        return item;
    }



    @Override
    public String getSelectedTabItemId() {
        return mTabItemId;
    }

    @Override
    public void loadListData(int page, String... addtionalParams) {
        // Loading is set first; every exit below clears it.
        setLoading(true);

        RequestParams params = RequestParams.create();
        params.put("siteNo", DisplayMallUtils.getPackageMall().getSiteNo());
        params.put("dispSiteNo", getDisplayMall().getSiteNo());
        // The page sent is getCurrentPage(), not the page argument; the argument is only used in
        // the listener to detect the first page.
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ImageSizeHelper.getItemImageWidth());
        params.put("spcshopDispTypeCd", mTabItemId);

        // The parameters are built before this check and are discarded when it stops the request.
        if (checkLoginForClip(mTabItemId)) {
            return;
        }

        new ReqCatalogItem().send(new SsgFrontRequest.SiteInfo(getDisplayMall().getSiteNo()), params, new RequestSender.Listener<ReqCatalogItem, GetCommonData<CatalogMain>>() {
            @Override
            public boolean onResultError(ReqCatalogItem req, GetCommonData<CatalogMain> data) throws AbstractPresenter.PresenterException {
                ((CatalogView) getView()).updateTabHeaderView(null);
                // On error the tab header is cleared and no data with no next page is reported
                // before the default error handling runs.
                addDataANDUpdateView(null, false);
                setLoading(false);

                return super.onResultError(req, data);
            }

            @Override
            public void onResultSuccess(boolean isSuccess, ReqCatalogItem req, GetCommonData<CatalogMain> response) throws AbstractPresenter.PresenterException {
                if (response != null && response.getData() != null) {
                    CatalogMain data = response.getData();
                    String next = data.getHasNext();
                    // Only exactly "Y", case-sensitive, enables paging; null, "N" or anything else
                    // disables it.
                    setHasNext(next == null ? false : next.equals("Y"));

                    //테이터가 하나도 없을 경우 HasNext도 없다
                    ArrayList<ViewItem> items = new ArrayList<>();
                    // First page of the clip tab with no shops shows the empty-clip row instead of
                    // a blank list and stops paging even if hasNext was "Y".
                    if (page == 1 && (data.getSpcshopList() == null || data.getSpcshopList().size() == 0) && mTabItemId != null && mTabItemId.equals(CatalogListItem.CLIP_CATEGORY_ID)) {
                        items.add(setNoClip());
                        setHasNext(false);
                        addDataANDUpdateView(items, false);
                        setLoading(false);
                        return;
                    }

                    ReactingHelper reactingHelper = new ReactingHelper(bridgeCallback);

                    // The tab header is rebuilt only on the first page; spcshopDispTypeList must
                    // then be non-null, as it is iterated without a check.
                    if (page == 1) {
                        ArrayList<ViewItem> tabItems = new ArrayList<>();
                        Iterator tabitems = data.getSpcshopDispTypeList().iterator();

                        while (tabitems.hasNext()) {
                            CatalogDispTypeListItem tab = (CatalogDispTypeListItem) tabitems.next();
                            ViewItem item = new ViewItem();
                            item.set("TAG_ITEM", tab);
                            // Exactly one tab is selected if its id equals mTabItemId; with an
                            // empty mTabItemId none is.
                            item.set("TAG_SELECTED", tab.getTabItemId().equals(mTabItemId));
                            tabItems.add(item);
                        }

                        ((CatalogView) getView()).updateTabHeaderView(tabItems);
                    }

                    // A null shop list yields no rows; the possibly empty items list is still
                    // passed to the view.
                    for (int i = 0; data.getSpcshopList() != null && i < data.getSpcshopList().size(); i++) {
                        // 24 is the view type used for the product rows.
                        setCatalogTripleView(items, 24, data.getSpcshopList().get(i), reactingHelper);
                    }

                    addDataANDUpdateView(items, hasNext());
                    setLoading(false);
                } else {
                    // A missing response or missing data adds nothing and stops paging.
                    addDataANDUpdateView(null, false);
                    setLoading(false);
                }
            }
        });
    }

    @Override
    public void setSelectedTabItemId(String tabItemId) {
        // Only stores the id; it takes effect on the next loadListData call.
        mTabItemId = tabItemId;
    }


}
