/*
 * Loads the description entries for an image label and appends them to the list model.
 * loadImgLabelDesc skips the request when either code is empty. Otherwise it marks loading and
 * sends ReqImgLabelDesc with the display mall's site number and both codes. On success, each
 * StyleLabelDesc is wrapped in a ListItem of view type 18 before the items are added to the model.
 * Every callback path, whether error, empty response or success, clears loading and refreshes the
 * list view.
 */
package com.minolio.feature.search.style.presentation.presenter;

import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleLabelDesc;
import com.minolio.base.data.entity.style.StyleLabelTipData;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.feature.search.style.data.datastore.ReqImgLabelDesc;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ImgLabelDescContract;
import unnamed.ImgLabelDescView;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.RequestParams;
import unnamed.RequestCallback;
import unnamed.StringUtils;

public class ImgLabelDescPresenter extends BaseListPresenter<ImgLabelDescView> implements ImgLabelDescContract {

    public ImgLabelDescPresenter(ImgLabelDescView view, ListModel model, BridgeCallback callbackBridge) {
        super(view, model, callbackBridge);
    }

    @Override
    public void loadListData(int offset, String... params) {

    }

    @Override
    public void loadImgLabelDesc(final String imgCtgDtlCd, String imgLabelCd) {
        if(StringUtils.isEmpty(imgCtgDtlCd) || StringUtils.isEmpty(imgLabelCd)) {
            return;
        }

        // Loading is switched on before the request is sent and switched off again on each
        // callback path below.
        setLoading(true, false);
        final ReqImgLabelDesc req = new ReqImgLabelDesc();
        req.send(new BaseRequest.SiteRequest(getDisplayMall().getSiteNo()), getParameters(imgCtgDtlCd, imgLabelCd), new RequestCallback.Adapter<ReqImgLabelDesc, GetCommonData<StyleLabelTipData>>() {
            @Override
            public boolean onResultError(ReqImgLabelDesc req, GetCommonData<StyleLabelTipData> data) {
                setLoading(false, false);
                getView().updateListView();
                // The loading state and the view are updated before the default error handling
                // runs, and that handling's return value is passed back.
                return super.onResultError(req, data);
            }
            @Override
            public void onResultSuccess(boolean error, ReqImgLabelDesc req, GetCommonData<StyleLabelTipData> data) {
                // A missing response body returns early but still clears loading and refreshes the
                // view, so the loading state is not left on.
                if(data == null || data.getData() == null) {
                    setLoading(false, false);
                    getView().updateListView();
                    return;
                }

                ArrayList<ListItem> items = null;

                StyleLabelTipData rsltData = data.getData();

                if(rsltData != null && rsltData.getLabelDescList() != null) {
                    // An empty description list adds nothing to the model, and the view is still
                    // refreshed below.
                    if(rsltData.getLabelDescList().size() > 0) {
                        items = new ArrayList<>();
                        for (StyleLabelDesc desc : rsltData.getLabelDescList()) {
                            ListItem item = new ListItem();
                            // Each item carries the key TAG_VIEW_TYPE with the value 18, and the
                            // description object as its payload.
                            item.set("TAG_VIEW_TYPE", 18);
                            item.setItem(desc);

                            items.add(item);
                        }

                        // All descriptions are appended to the model in a single call after the
                        // loop has built them.
                        getModel().addItems(items, false);
                    }
                }


                setLoading(false, false);
                getView().updateListView();
            }
        });
    }

    /**
     * The first argument is sent under the key imgCtgDtlCd and the second under imgLabelCd.
     */
    private RequestParams getParameters(String imgLabelCtg, String imgLabelCd) {
        RequestParams params = RequestParams.create();
        params.put("imgCtgDtlCd", imgLabelCtg);
        params.put("imgLabelCd", imgLabelCd);
        return params;
    }
}
