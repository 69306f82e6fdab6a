/*
 * Loads one page of the user's browsing history and shows only its product entries in the list.
 * loadListData raises the loading flag and fills a parameter map with the current page, a fixed
 * inflow site number, a page size of 30 and the item image width. It then sends a paginated
 * history request for the display mall's site. On success, each history entry goes through
 * addHistoryItem, which keeps product entries as units carrying the check-change listener. Errors,
 * a cancelled retry and an empty page show the no-item view, and every path ends by clearing the
 * loading flag.
 */
package com.minolio.base.presentation.ssgtalk.view.widget.vas.presenter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.history.ReqHistoryListPaginated;
import com.api.abcmm.GetFrontCommonData;
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem;
import com.minolio.feature.nontemplate.history.data.entity.HistoryPaginatedData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.ItemImageSize;
import unnamed.ListModel;
import unnamed.ListUtils;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.ProductUnit;
import unnamed.TalkHistoryPresenterContract;
import unnamed.TalkHistoryViewContract;
import kotlin.Unit;

public class TalkHistoryPresenter extends BaseListPresenter<TalkHistoryViewContract> implements TalkHistoryPresenterContract {

    /**
     * Passed to every product unit built from a history entry, so checkbox toggles reach whoever
     * created this presenter.
     */
    private final CompoundButton.OnCheckedChangeListener checkChangeListener;

    public TalkHistoryPresenter(@NonNull TalkHistoryViewContract view, ListModel model, BridgeCallback bridgeCallback, CompoundButton.OnCheckedChangeListener checkChangeListener) {
        super(view, model, bridgeCallback);
        this.checkChangeListener = checkChangeListener;
    }

    @Override
    public void loadListData(int pageNum, String... settingParam) {

        setLoading(true);

        // Parameters go into a map handed to send alongside the site info, rather than into the
        // request's constructor.
        RequestParams requestParams = RequestParams.create();

        // If filling the map throws, the exception is printed and the request is still sent with
        // the entries added so far.
        try {
            requestParams.put("page", getCurrentPage());
            requestParams.put("infloSiteNo", "6005");
            requestParams.put("pageSize", "30");
            requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ReqHistoryListPaginated()
                .send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, false,
                        new DataRequest.ResultCallback<ReqHistoryListPaginated, GetFrontCommonData<HistoryPaginatedData>>() {
                            @Override
                            public void onRetryCancel() {
                                getView().setNoItemView();
                                setLoading(false);
                            }

                            @Override
                            public boolean onResultError(ReqHistoryListPaginated request, GetFrontCommonData<HistoryPaginatedData> data) {
                                getView().setNoItemView();
                                setLoading(false);
                                // Clears the view and the loading state before the base callback
                                // decides the return value.
                                return super.onResultError(request, data);
                            }

                            @Override
                            public void onResultSuccess(boolean fromCache, ReqHistoryListPaginated request, GetFrontCommonData<HistoryPaginatedData> data) {
                                super.onResultSuccess(fromCache, request, data);

                                HistoryPaginatedData paginatedData = data.getData();

                                // The emptiness check runs on the whole history list before
                                // filtering, so a page holding only non-product entries reaches
                                // addDataANDUpdateView with an empty unit list.
                                if (paginatedData.getHistoryList() != null && paginatedData.getHistoryList().size() > 0) {
                                    ArrayList productList = new ArrayList<>();

                                    // Either "Y" or "true" marks another page; any other value,
                                    // such as "N", stops paging.
                                    setHasNext(paginatedData.getHasNext().equals("Y") || paginatedData.getHasNext().equals("true"));

                                    // Each entry is handled with the same productList, so the
                                    // units keep the server's order.
                                    ListUtils.forEach(paginatedData.getHistoryList(), items -> addHistoryItem(productList, items));

                                    // Appends the collected units and updates the view with the
                                    // continuation flag just set.
                                    addDataANDUpdateView(productList, hasNext());
                                } else {
                                    getView().setNoItemView();
                                }

                                setLoading(false);
                            }

                            // Only product entries (search division "10") become list units
                            private Unit addHistoryItem(ArrayList productList, HistoryItem items) {
                                if (Objects.equals(items.getSrchDivCd(), "10")) {
                                    // Each kept entry becomes one unit of type 1 built directly
                                    // from the history item, with the listener attached through
                                    // the builder's callback.
                                    productList.add(ProductUnitBuilder.getProductUnit(1, items,
                                            bridgeCallback, "", "", -1, -1,
                                            tagHolder -> applyCheckListener(tagHolder)));
                                }
                                // Returns null to satisfy the Unit return type the forEach lambda
                                // needs.
                                return null;
                            }

                            // Called by the builder for each unit it creates; the unit gets the
                            // constructor's listener.
                            private Unit applyCheckListener(ProductUnit tagHolder) {
                                tagHolder.setCheckChangedListener(checkChangeListener);
                                return null;
                            }
                        });
    }
}
