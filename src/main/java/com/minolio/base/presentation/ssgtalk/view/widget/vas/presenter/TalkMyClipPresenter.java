/*
 * Loads one page of the user's clipped items and shows them as product units in the list.
 * loadListData raises the loading flag and builds a JSON body with the current page, a page size
 * of 30, the item image width and a fixed attention division code. It then sends the request for
 * the display mall's site. On success, the clip list becomes units that each carry the
 * check-change listener from the constructor. An empty list or a cancelled retry shows the no-item
 * view, while an error only clears the loading flag before deferring to the base callback.
 */
package com.minolio.base.presentation.ssgtalk.view.widget.vas.presenter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkVasMyClip;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssgtalk.ClipListItem;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.ItemImageSize;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnit;
import unnamed.TalkMyClipPresenterContract;
import unnamed.TalkMyClipViewContract;
import kotlin.Unit;

public class TalkMyClipPresenter extends BaseListPresenter<TalkMyClipViewContract> implements TalkMyClipPresenterContract {

    /**
     * Passed to every clip unit built from a result, so checkbox toggles reach whoever created
     * this presenter.
     */
    private final CompoundButton.OnCheckedChangeListener checkChangeListener;

    public TalkMyClipPresenter(@NonNull TalkMyClipViewContract view, ListModel model, BridgeCallback bridgeCallback, CompoundButton.OnCheckedChangeListener checkChangeListener) {
        super(view, model, bridgeCallback);
        this.checkChangeListener = checkChangeListener;
    }

    @Override
    public void loadListData(int pageNum, String... settingParam) {
        setLoading(true);

        JsonObject requestParams = new JsonObject();

        // If filling the object throws, the exception is printed and the request is still sent
        // with the properties already added.
        try {
            requestParams.addProperty("page", getCurrentPage());
            requestParams.addProperty("pageSize", "30");
            requestParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
            // A constant filter value sent with every page request, alongside the paging fields.
            requestParams.addProperty("attnDivCd", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ReqTalkVasMyClip(requestParams)
                .send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                        new DataRequest.ResultCallback<ReqTalkVasMyClip, GetCommonData<ClipListItem>>() {

                            @Override
                            public void onRetryCancel() {
                                // Runs the base callback, shows the no-item view and clears the
                                // loading flag.
                                super.onRetryCancel();
                                getView().setNoItemView();
                                setLoading(false);
                            }

                            @Override
                            public boolean onResultError(ReqTalkVasMyClip request, GetCommonData<ClipListItem> data) {
                                // Unlike the retry-cancel path, an error leaves the current list
                                // view in place and only clears the loading flag.
                                setLoading(false);
                                return super.onResultError(request, data);
                            }

                            @Override
                            public void onResultSuccess(boolean fromCache, ReqTalkVasMyClip request, GetCommonData<ClipListItem> data) {
                                super.onResultSuccess(fromCache, request, data);
                                ClipListItem listItem = data.getData();

                                // A null or empty clip list shows the no-item view and leaves
                                // hasNext unchanged, because hasNext is only set inside this
                                // branch.
                                if (listItem.getItemClipList() != null && listItem.getItemClipList().size() > 0) {
                                    ArrayList productList = new ArrayList<>();
                                    // Either "Y" or "true" means another page exists; for example
                                    // "N" stops further loads.
                                    setHasNext(listItem.getHasNext().equals("Y") || listItem.getHasNext().equals("true"));
                                    // Builds units of type 1 from the clip list, with empty
                                    // strings and -1 for the remaining builder arguments; the
                                    // lambda attaches the listener to each unit.
                                    ProductUnitBuilder.setProductUnitList(productList, 1, listItem.getItemClipList(), bridgeCallback, "", "", -1, -1,
                                            tagHolder -> applyCheckListener(tagHolder));

                                    // Appends the new units and updates the view using the
                                    // continuation flag just set.
                                    addDataANDUpdateView(productList, hasNext());
                                } else {
                                    getView().setNoItemView();
                                }

                                // Cleared after both branches, which ends the loading state raised
                                // at the start of loadListData.
                                setLoading(false);
                            }

                            // Typed to return Unit so it fits the builder's Kotlin callback; it
                            // returns null after setting the listener.
                            private Unit applyCheckListener(ProductUnit tagHolder) {
                                tagHolder.setCheckChangedListener(checkChangeListener);
                                return null;
                            }
                        });
    }
}
