/*
 * Builds the funding screen's list items from server responses and pages two of its sections
 * separately. loadListData fetches the main payload, and getBaseItemList flattens it in order into
 * banners, now items, a view-type-13 block, middle banners, the finish section and the encore
 * section, each as a ListItem tagged with TAG_VIEW_TYPE. The finish and encore sections end in a
 * more-data row when the server's hasNext is "true". Tapping that row calls loadUrrEndMoreData or
 * loadUrrEncoreMoreData, which fetch the next page and put the new items, plus a new more-data row
 * if more remain, where the old row was. init resets each section's page counter, and
 * loadUrrEncoreRequest sends one encore request.
 */
package com.minolio.base.presentation.malltemplate.common.funding.presenter;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqUrrEncoreReqeust;
import com.minolio.base.data.datastore.ReqUrrMain;
import com.minolio.base.data.datastore.ReqUrrMore;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.urr.UrrItem;
import com.minolio.base.data.entity.common.urr.UrrMain;
import com.api.abcmm.result.Result;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder2;
import unnamed.BridgeCallback;
import unnamed.CacheStore;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.FundingContract;
import unnamed.FundingData;
import unnamed.FundingDataMapper;
import unnamed.FundingView;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.RequestParams;
import kr.co.minolio.R;

public class FundingPresenter extends BaseListPresenter<FundingView> implements FundingContract {

    /**
     * Both counters start at 1 and are increased before each more-data request, so the first
     * request asks for page 2; a failed request lowers the counter again.
     */
    private int mCurrentPage_End = 1;
    private int mCurrentPage_Encore = 1;

    public FundingPresenter(FundingView view, BridgeCallback bridgeCallback, ListModel listModel) {
        super(view, listModel, bridgeCallback);
    }

    @Override
    public void init() {
        super.init();

        // After this reset, the next more-data request for either section asks for page 2 again.
        mCurrentPage_End = 1;
        mCurrentPage_Encore = 1;
    }

    @Override
    public void loadListData(final int position, String... params) {
        // The loading flag is cleared on every path: error, missing data and success.
        setLoading(true);
        final ReqUrrMain request = new ReqUrrMain();
        request.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback<ReqUrrMain, GetCommonData<UrrMain>>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqUrrMain, GetCommonData<UrrMain>>() {
            @Override
            public boolean onResultError(ReqUrrMain request, GetCommonData<UrrMain> result) {
                // On error the view is still updated with null and no next page before the base
                // error handling runs.
                addDataANDUpdateView(null, false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean success, ReqUrrMain request, GetCommonData<UrrMain> result) {
                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                // Paging for the whole list is turned off; further pages come only through the
                // per-section more-data rows.
                setHasNext(false);
                addDataANDUpdateView(getBaseItemList(result.getData()), hasNext());

                setLoading(false);
            }
        }));
    }

    @Override
    public void loadUrrEncoreMoreData(final int position) {
        // The increment happens before the call, so with the counter at 1 this requests page 2;
        // onResultError lowers it again, so a retry asks for the same page.
        loadMoreData("urr_encore", ++mCurrentPage_Encore, position, new DataRequest.ResultCallback<ReqUrrMore, GetCommonData<UrrItem>>() {
            @Override
            public boolean onResultError(ReqUrrMore reqUrrMore, GetCommonData<UrrItem> result) {
                mCurrentPage_Encore--;
                getView().hideLoadingView();
                return super.onResultError(reqUrrMore, result);
            }

            @Override
            public void onResultSuccess(boolean success, ReqUrrMore reqUrrMore, GetCommonData<UrrItem> result) {
                // A success with a null result or null data leaves the counter increased and the
                // list unchanged.
                getView().hideLoadingView();
                if (result != null && result.getData() != null) {
                    ArrayList<ListItem> items = makeUrrEncoreItem(result.getData(), null);

                    // The tapped more-data row is removed and the new items are inserted where it
                    // was. For example, with the row at position 10 and 5 items returned, the
                    // items fill positions 10 to 14 and any new more-data row sits at 15.
                    getModel().removeAtList(position);
                    getModel().addItemsAtList(position, items);
                    getView().updateListView();
                }
            }
        });
    }

    @Override
    public void loadUrrEncoreRequest(final String itemId) {
        final ApiRequest request = new ReqUrrEncoreReqeust();
        final RequestParams params = RequestParams.create();
        params.put("itemId", itemId);

        // Both callbacks show the server's message in an alert; only the error callback returns a
        // value, true.
        request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqUrrEncoreReqeust, Result>() {
            @Override
            public boolean onResultError(ReqUrrEncoreReqeust request, Result result) {
                new AlertDialogBuilder2(SsgApplication.sActivityContext)
                        .setMessage(result.getMsg())
                        .setPositiveButton(R.string.ok, null)
                        .show();
                return true;
            }

            @Override
            public void onResultSuccess(boolean success, ReqUrrEncoreReqeust request, Result result) {
                // Only a successful request records itemId in CacheStore.
                CacheStore.addFundingItem(itemId);
                new AlertDialogBuilder2(SsgApplication.sActivityContext)
                        .setMessage(result.getMsg())
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public void loadUrrEndMoreData(final int position) {
        // Same flow as loadUrrEncoreMoreData, but with type urr_finish, its own page counter and
        // finish-style items.
        loadMoreData("urr_finish", ++mCurrentPage_End, position, new DataRequest.ResultCallback<ReqUrrMore, GetCommonData<UrrItem>>() {
            @Override
            public boolean onResultError(ReqUrrMore reqUrrMore, GetCommonData<UrrItem> result) {
                mCurrentPage_End--;
                getView().hideLoadingView();
                return super.onResultError(reqUrrMore, result);
            }

            @Override
            public void onResultSuccess(boolean success, ReqUrrMore reqUrrMore, GetCommonData<UrrItem> result) {
                getView().hideLoadingView();
                if (result != null && result.getData() != null) {
                    ArrayList<ListItem> items = makeUrrEndItem(result.getData(), null);

                    getModel().removeAtList(position);
                    getModel().addItemsAtList(position, items);
                    getView().updateListView();
                }
            }
        });
    }

    private ArrayList<ListItem> getBaseItemList(UrrMain baseVO) {
        ArrayList<ListItem> templeteItems = new ArrayList<>();

        if (baseVO == null) {
            return templeteItems;
        }

        // 상단 배너
        ArrayList<BannerList> bannerLists = baseVO.getUrr_m1();
        // The top banners get a trailing margin row only when there is at least one banner.
        if (bannerLists != null && bannerLists.size() > 0) {
            for (int i = 0; i < bannerLists.size(); i++) {
                templeteItems.add(makeBannerItem(bannerLists.get(i), "우르르|상단_배너|"));
            }
            templeteItems.add(makeMargin());
        }

        // 진행중 상품 목록
        UrrItem urrItem = baseVO.getUrr_now();
        if (urrItem != null && urrItem.getItemList() != null) {
            for (int i = 0; i < urrItem.getItemList().size(); i++) {
                ItemList itemList = urrItem.getItemList().get(i);

                FundingData fundingData = FundingDataMapper.getFundingData(itemList, bridgeCallback);
                if (fundingData != null) {
                    // Items for which FundingDataMapper returns null are skipped. The rest use
                    // view type 22 with a wide grid span, the type that the fragment's decoration
                    // pads on tablets.
                    ListItem listItem = ItemCreator.create(22, fundingData
                            , "우르르", "진행중_상품_목록", "", "", new GridSpanItem.WideGridSpan());
                    templeteItems.add(listItem);
                }
            }
        }

        if (baseVO.getUrr_m3() != null) {
            templeteItems.add(ItemCreator.create(13, baseVO.getUrr_m3()));
        }

        // 중간 배너
        ArrayList<BannerList> bannerLists2 = baseVO.getUrr_m2();
        // Unlike the top banners, an empty but non-null middle list still adds a margin row.
        if (bannerLists2 != null) {
            templeteItems.add(makeMargin());
            for (int i = 0; i < bannerLists2.size(); i++) {
                templeteItems.add(makeBannerItem(bannerLists2.get(i), "우르르|중간_배너|"));
            }
        }

        // 배송중
        boolean empty = true;
        // empty records whether the finish section has any items. The margin and the view-type-14
        // title bar are added in both branches, so only the items and their more-data row depend
        // on it.
        urrItem = baseVO.getUrr_finish();
        if (urrItem != null && urrItem.getItemList() != null && urrItem.getItemList().size() > 0) {
            empty = false;
            templeteItems.add(makeMargin());

            ListItem titleBar = new ListItem();
            titleBar.set("TAG_VIEW_TYPE", 14);
            templeteItems.add(titleBar);
            // makeUrrEndItem adds to the list it is given and returns that same list, so this
            // assignment keeps the same list.
            templeteItems = makeUrrEndItem(urrItem, templeteItems);
        } else {
            templeteItems.add(makeMargin());

            ListItem titleBar = new ListItem();
            titleBar.set("TAG_VIEW_TYPE", 14);
            templeteItems.add(titleBar);
        }

        // 앵콜요청
        urrItem = baseVO.getUrr_encore();
        // The encore section is shown even when its list is empty. After a non-empty finish
        // section it gets a margin and a header of view type 17; after an empty one it has no
        // margin and uses view type 21.
        if (urrItem != null && urrItem.getItemList() != null) {
            if (!empty) {
                templeteItems.add(makeMargin());
            }

            ListItem bar = new ListItem();
            if (empty) {
                bar.set("TAG_VIEW_TYPE", 21);
            } else {
                bar.set("TAG_VIEW_TYPE", 17);
            }
            templeteItems.add(bar);

            templeteItems = makeUrrEncoreItem(urrItem, templeteItems);
        }

        return templeteItems;
    }

    /**
     * A margin row carries only view type 20 and no item.
     */
    private ListItem makeMargin() {
        ListItem listItem = new ListItem();
        listItem.set("TAG_VIEW_TYPE", 20);
        return listItem;
    }

    private ListItem makeBannerItem(BannerList baseVO, String depth1) {
        // Sets the depth1 label on the passed banner object itself, then wraps it as view type 12.
        baseVO.setReactingDepth1(depth1);
        ListItem listItem = new ListItem();
        listItem.set("TAG_VIEW_TYPE", 12);
        listItem.set("TAG_ITEM", baseVO);
        return listItem;
    }

    private void loadMoreData(final String type, int _page, final int position, DataRequest.ResultCallback<ReqUrrMore, GetCommonData<UrrItem>> callback) {
        // Shows the loading view; each caller's callback hides it on both success and error.
        getView().showLoadingView();
        ApiRequest request = new ReqUrrMore();
        RequestParams params = RequestParams.create();
        params.put("type", type);

        // The page is sent as a decimal string; for example, page 3 becomes "3".
        int tempPage = _page;
        params.put("page", String.valueOf(tempPage));

        request.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, callback);
    }

    /**
     * Adds each encore item as view type 18, then a more-data row of view type 19 when hasNext
     * equals "true" ignoring case; null or any other value ends the section without one. When
     * items is null a new list is made; otherwise the given list is filled and returned.
     */
    private ArrayList<ListItem> makeUrrEncoreItem(UrrItem urrItem, ArrayList<ListItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (urrItem.getItemList() != null) {
            for (int i = 0; i < urrItem.getItemList().size(); i++) {
                items.add(makeUrrEncoreItem(urrItem.getItemList().get(i)));
            }
        }

        String hasNext = urrItem.getHasNext();
        if (hasNext != null && hasNext.equalsIgnoreCase("true")) {
            ListItem bar = new ListItem();
            bar.set("TAG_VIEW_TYPE", 19);
            items.add(bar);
        }

        return items;
    }

    private ListItem makeUrrEncoreItem(ItemList baseVO) {
        // The fragment's click logging reads this depth1 label back through getReactingDepth1.
        baseVO.setReactingDepth1("우르르|종료된_상품_목록|");
        ListItem listItem = new ListItem();
        listItem.set("TAG_VIEW_TYPE", 18);
        listItem.set("TAG_ITEM", baseVO);
        listItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
        return listItem;
    }

    /**
     * Same as the encore version, but with view type 15 for items and 16 for the more-data row.
     */
    private ArrayList<ListItem> makeUrrEndItem(UrrItem urrItem, ArrayList<ListItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (urrItem.getItemList() != null) {
            for (int i = 0; i < urrItem.getItemList().size(); i++) {
                items.add(makeUrrEndItem(urrItem.getItemList().get(i)));
            }
        }

        String hasNext = urrItem.getHasNext();
        if (hasNext != null && hasNext.equalsIgnoreCase("true")) {
            ListItem bar = new ListItem();
            bar.set("TAG_VIEW_TYPE", 16);
            items.add(bar);
        }

        return items;
    }

    private ListItem makeUrrEndItem(ItemList baseVO) {
        // Items here use a narrow grid span, unlike the wide span of the now items in
        // getBaseItemList.
        baseVO.setReactingDepth1("우르르|배송중_상품_목록|");
        ListItem listItem = new ListItem();
        listItem.set("TAG_VIEW_TYPE", 15);
        listItem.set("TAG_ITEM", baseVO);
        listItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
        return listItem;
    }
}
