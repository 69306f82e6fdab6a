/*
 * Loads pages of preorder feeds and flattens each page into list rows tagged by view type. Each
 * page starts with a header row (16). Each feed then gets a feed row (12), an optional banner row
 * (13), and, when it has products, a spacer (14), product rows and an optional "more" row (15).
 * onItemMore fetches the next product page of one feed and inserts those products at the given
 * list position. It removes the more row when the feed has nothing left. Feed objects are shared
 * by the rows and the more request, which advances the feed's page counter in place.
 */
package com.minolio.base.presentation.malltemplate.common.preorder.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.preorder.ReqPreorderFeed;
import com.minolio.base.data.datastore.preorder.ReqPreorderFeedMore;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.preorder.Feed;
import com.minolio.base.data.entity.common.preorder.FeedItem;
import com.minolio.base.data.entity.common.preorder.PreoderFeed;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.PreorderFeedContract;
import unnamed.PreorderFeedView;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

/**
 * pre order feed
 */
public class PreorderFeedPresenter extends BaseListPresenter<PreorderFeedView> implements PreorderFeedContract {
    public static String TAG_EXT_ITEM_TYPE = "ext_item_type";

    public PreorderFeedPresenter(@NonNull PreorderFeedView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    /**
     * feedList must be non-null, because its size is read directly, and so must each feed's
     * getItem() and its item list. A header row is added on every call, so one header appears per
     * loaded page.
     */
    private ArrayList<ListItem> getBaseItemList(ArrayList<Feed> feedList) {
        ArrayList<ListItem> lItemList = new ArrayList<>();
        ListItem head = new ListItem();
        head.set("TAG_VIEW_TYPE", 16);
        lItemList.add(head);

        for (int i = 0; i < feedList.size(); i++) {
            ArrayList lProductUnitList = feedList.get(i).getItem().getItemList();

            ListItem feed = new ListItem();
            feed.set("TAG_VIEW_TYPE", 12);
            feed.set("TAG_ITEM", feedList.get(i));
            lItemList.add(feed);

            // A feed without content gets no banner row. The banner and item lists are
            // dereferenced directly, so they must be non-null.
            if (feedList.get(i).getCntt() != null && feedList.get(i).getCntt().getBanrList().size() > 0) {
                ListItem feedBanner = new ListItem();
                feedBanner.set("TAG_VIEW_TYPE", 13);
                feedBanner.set("TAG_ITEM", feedList.get(i));
                lItemList.add(feedBanner);
            }

            // Feeds with no products get neither a spacer nor a more row, whatever their hasNext
            // says.
            if (lProductUnitList.size() > 0) {
                ListItem listSpace = new ListItem();
                listSpace.set("TAG_VIEW_TYPE", 14);
                lItemList.add(listSpace);

                ProductUnitBuilder.setProductUnitList(lItemList, 1, lProductUnitList, bridgeCallback,"PREORDER","피드_상품_목록");

                // Only the exact lowercase string "true" adds the more row for this feed.
                if (feedList.get(i).getItem().getHasNext().equals("true")) {
                    ListItem feedMore = new ListItem();
                    feedMore.set("TAG_VIEW_TYPE", 15);
                    feedMore.set("TAG_ITEM", feedList.get(i));
                    lItemList.add(feedMore);
                }
            }
        }

        return lItemList;
    }

    @Override
    public void loadListData(int pageIndex, String... params) {
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("page", getCurrentPage());
        // Asks for 20 feeds per page, 4 products per feed, with 600 as the image size.
        requestParams.put("pageSize", "20");
        requestParams.put("itemPageSize", "4");
        requestParams.put("itemImgSize", "600");

        ReqPreorderFeed reqPreorderFeed = new ReqPreorderFeed();
        reqPreorderFeed.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqPreorderFeed, GetCommonData<PreoderFeed>>() {
            @Override
            public boolean onResultError(ReqPreorderFeed request, GetCommonData<PreoderFeed> result) {
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean prod, ReqPreorderFeed request, GetCommonData<PreoderFeed> result) {
                if (result != null && result.getData() != null) {
                    PreoderFeed data = result.getData();
                    // A missing hasNext is treated as "false", which ends list paging.
                    setHasNext(data.getHasNext() == null ? "false" : data.getHasNext());
                    addDataANDUpdateView(getBaseItemList(data.getFeedList()), hasNext());
                    setLoading(false);
                }
            }
        }));
    }

    @Override
    public void onItemMore(Feed feed, int viewTag, int position) {
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("shpgMgzId", feed.getShpgMgzId());
        // The page sent is read from the feed object and only advanced after a successful
        // response.
        requestParams.put("page", feed.getItem().getPage());
        requestParams.put("pageSize", "4");
        requestParams.put("itemImgSize", "600");

        ReqPreorderFeedMore reqPreorderFeedMore = new ReqPreorderFeedMore();
        reqPreorderFeedMore.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqPreorderFeedMore, GetCommonData<FeedItem>>() {
            @Override
            public boolean onResultError(ReqPreorderFeedMore request, GetCommonData<FeedItem> result) {
                // On error the whole model is cleared and list paging is turned off, not just this
                // feed's rows.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean prod, ReqPreorderFeedMore request, GetCommonData<FeedItem> result) {
                if (result != null && result.getData() != null) {
                    // Example: page "2" was sent with this request, so "3" is stored for the next
                    // tap. A non-numeric page makes parseInt throw.
                    feed.getItem().setPage(String.valueOf(Integer.parseInt(feed.getItem().getPage()) + 1));

                    // Anything other than exactly "false" counts as more products remaining.
                    boolean hasNext = !result.getData().getHasNext().equals("false");
                    if (hasNext == false) {
                        // The more row is removed before inserting, so the new products take its
                        // index instead of being pushed after it.
                        getModel().removeAtList(position);
                    }
                    ArrayList<ListItem> lNextProduct = new ArrayList<>();
                    ProductUnitBuilder.setProductUnitList(lNextProduct, viewTag, result.getData().getItemList(), bridgeCallback);
                    getModel().addItemsAtList(position, lNextProduct);
                    setHasNext(false);
                    getView().updateListView();
                    setLoading(false);
                }
            }
        });
    }
}
