/*
 * Loads one page of review entries for the current display mall and appends them to the list as
 * rows. loadListData reads the current page from the base presenter and sends it with the item
 * image width. On success, it turns the returned item list into view type 13 rows, and on the
 * first page only it puts one view type 12 row in front. The response's hasNext flag then decides
 * whether more pages are offered. The loading flag is set before the request, and each of the
 * three callback branches clears it.
 */
package com.minolio.base.presentation.malltemplate.chicor.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.chicor.ReqChicorReview;
import com.minolio.base.data.entity.chicor.ChicorReviewItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import com.minolio.base.data.datastore.ApiRequest;
import unnamed.BridgeCallback;
import unnamed.ChicorReviewPresenterContract;
import unnamed.ChicorReviewView;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.RequestParams;
import unnamed.RequestCallback;

public class ChicorReviewPresenter extends BaseListPresenter<ChicorReviewView> implements ChicorReviewPresenterContract {

    public ChicorReviewPresenter(@NonNull ChicorReviewView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadListData(int position, String... params) {

        // Loading is raised before the request, and each callback exit lowers it again, so a
        // branch that skipped setLoading(false) would leave the flag set.
        setLoading(true);
        // The page string is captured here and read again inside the callback, so the first-page
        // check uses the page that was requested, not whatever the page is when the response
        // arrives.
        String page = getCurrentPage();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("page", page);
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        new ReqChicorReview().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new RequestCallback.Adapter<ReqChicorReview, GetCommonData<ChicorReviewItem>>() {

            @Override
            public boolean onResultError(ReqChicorReview request, GetCommonData<ChicorReviewItem> data) {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean isApiCache, ReqChicorReview request, GetCommonData<ChicorReviewItem> data) {
                // A null envelope or payload ends the load with no rows added and the stored
                // hasNext left as it was.
                if (data == null || data.getData() == null) {
                    setLoading(false);
                    return;
                }

                ChicorReviewItem dataInfo = data.getData();
                ArrayList<ListItem> items = new ArrayList<>();

                // Only the string "1" adds the view type 12 row, so it appears once at the head of
                // the list. For example, page "1" yields [type 12, review rows], while page "2"
                // yields only review rows.
                if ("1".equals(page)) {
                    ListItemBuilder.setEmptyData(items, 12);
                }

                ListItemBuilder.setBaseItemList(items,
                        13,
                        dataInfo.getItemList(),
                        "리뷰",
                        "리뷰_목록",
                        new GridSpanItem.SupportGridSpan());

                // hasNext is stored before the append, so the hasNext() passed to
                // addDataANDUpdateView reflects this response rather than the previous page.
                setHasNext(dataInfo.getHasNext());
                addDataANDUpdateView(items, hasNext());

                setLoading(false);
            }
        }));
    }

}
