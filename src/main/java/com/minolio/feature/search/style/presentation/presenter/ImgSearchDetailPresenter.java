/*
 * Requests the label data for an image category detail code and hands the response to the view.
 * loadImgSearchDetail returns without sending anything when the code is empty. Otherwise it sends
 * ReqImgSearchDetail with the display mall's site number and the code. On error the view's
 * updateView receives null. On success it receives the whole response wrapper, while a null
 * response is dropped and the view is not updated.
 */
package com.minolio.feature.search.style.presentation.presenter;

import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabelData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.search.style.data.datastore.ReqImgSearchDetail;

import unnamed.BridgeCallback;
import unnamed.ImgSearchDetailContract;
import unnamed.ImgSearchDetailView;
import unnamed.RequestParams;
import unnamed.RequestCallback;
import unnamed.StringUtils;

public class ImgSearchDetailPresenter extends AbstractPresenter<ImgSearchDetailView> implements ImgSearchDetailContract {

    public ImgSearchDetailPresenter(ImgSearchDetailView view, BridgeCallback callbackBridge) {
        super(view, callbackBridge);
    }

    private RequestParams getParameters(String strImgCtgDtlCd) {
        // The single code is sent under the key imgCtgDtlCd.
        RequestParams params = RequestParams.create();
        params.put("imgCtgDtlCd", strImgCtgDtlCd);
        return params;
    }

    @Override
    public void loadImgSearchDetail(String strImgCtgDtlCd) {
        if(StringUtils.isEmpty(strImgCtgDtlCd)) {
            return;
        }

        final ReqImgSearchDetail req = new ReqImgSearchDetail();
        req.send(new BaseRequest.SiteRequest(getDisplayMall().getSiteNo()), getParameters(strImgCtgDtlCd), new RequestCallback.Adapter<ReqImgSearchDetail, GetCommonData<StyleCtgLabelData>>() {
            @Override
            public boolean onResultError(ReqImgSearchDetail req, GetCommonData<StyleCtgLabelData> data) {
                // The view is updated with null before the default error handling runs, and that
                // handling's return value is passed back.
                getView().updateView(null);
                return super.onResultError(req, data);
            }

            @Override
            public void onResultSuccess(boolean error, ReqImgSearchDetail req, GetCommonData<StyleCtgLabelData> data) {
                // Unlike the error path, a null response leaves the view unchanged rather than
                // passing it null.
                if(data == null) {
                    return;
                }

                getView().updateView(data);
            }
        });
    }
}
