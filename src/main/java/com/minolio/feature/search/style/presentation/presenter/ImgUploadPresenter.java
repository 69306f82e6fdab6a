/*
 * Sends image-upload searches in two modes and hands each result to the view through
 * updateViewUpload. searchCustomRect targets "custom" and sends an item id, a type code and the
 * bounds of a chosen rectangle, while searchWithUploadedResult targets "camera" and sends only the
 * page, image id and size. Both share getUploadParameters and the same input guard. They pass the
 * view a boolean that is true only for the rectangle search, so the view can tell the two results
 * apart.
 */
package com.minolio.feature.search.style.presentation.presenter;

import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.search.style.data.datastore.ReqImgSearchUpload;

import unnamed.BridgeCallback;
import unnamed.ImgUploadPresenterContract;
import unnamed.ImgUploadView;
import unnamed.RequestParams;
import unnamed.RequestCallback;
import unnamed.StringUtils;

public class ImgUploadPresenter extends AbstractPresenter<ImgUploadView> implements ImgUploadPresenterContract {

    private final String TAG = getClass().getSimpleName();

    public ImgUploadPresenter(ImgUploadView imgUploadView, BridgeCallback bridgeCallback) {
        super(imgUploadView, bridgeCallback);
    }

    /**
     * Target, page, image id and size are always sent; the item id, type code and four bounds go
     * only with isCustom, with a null in either of the first two sent as an empty string. The
     * bounds are passed on unchecked.
     */
    private RequestParams getUploadParameters(boolean isCustom, int page, String imgId, String itemId, String imgrTypeCd, String imgWidth, String imgHeight, String minX, String minY, String maxX, String maxY) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("target", isCustom ? "custom" : "camera");
        requestParams.put("page", page);
        requestParams.put("imgId", imgId);
        requestParams.put("imgWidth", imgWidth);
        requestParams.put("imgHeight", imgHeight);
        if (isCustom) {
            requestParams.put("item_id", itemId == null ? "" : itemId);
            requestParams.put("imgrTypeCd", imgrTypeCd == null ? "" : imgrTypeCd);
            requestParams.put("minX", minX);
            requestParams.put("minY", minY);
            requestParams.put("maxX", maxX);
            requestParams.put("maxY", maxY);
        }
        return requestParams;
    }

    @Override
    public void searchCustomRect(int pageNo, String imgId, String itemId, String imgrTypeCd, String imgWidth, String imgHeight, String minX, String minY, String maxX, String maxY) {
        // A page below 1, or an empty image id, width or height, sends nothing and calls no view
        // method.
        if (pageNo > 0 && !StringUtils.isEmpty(imgId) && !StringUtils.isEmpty(imgWidth) && !StringUtils.isEmpty(imgHeight)) {
            RequestParams aQuery = getUploadParameters(true, pageNo, imgId, itemId, imgrTypeCd, imgWidth, imgHeight, minX, minY, maxX, maxY);

            new ReqImgSearchUpload().send(new BaseRequest.Site(getDisplayMall().getSiteNo()), aQuery, new RequestCallback.Adapter<BaseRequest, GetCommonData<StyleSearch>>() {

                @Override
                public boolean onResultError(BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    // A failure reports null to the view with the custom flag and returns true
                    // from the error callback instead of the base adapter's result.
                    getView().updateViewUpload(null, true);
                    return true;
                }

                @Override
                public void onResultSuccess(boolean cached, BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    // A success without data makes no view call, so the view hears only about
                    // failures and responses that carry data.
                    if (dataHolder != null && dataHolder.getData() != null) {
                        StyleSearch styleSearch = dataHolder.getData();
                        getView().updateViewUpload(styleSearch, true);
                    }
                }
            });
        }
    }

    @Override
    public void searchWithUploadedResult(int pageNo, String imgId, String imgWidth, String imgHeight) {
        if (pageNo > 0 && !StringUtils.isEmpty(imgId) && !StringUtils.isEmpty(imgWidth) && !StringUtils.isEmpty(imgHeight)) {
            // The extra fields are empty strings, and getUploadParameters skips them anyway
            // because isCustom is false.
            RequestParams aQuery = getUploadParameters(false, pageNo, imgId, "", "", imgWidth, imgHeight, "", "", "", "");

            new ReqImgSearchUpload().send(new BaseRequest.Site(getDisplayMall().getSiteNo()), aQuery, new RequestCallback.Adapter<BaseRequest, GetCommonData<StyleSearch>>() {

                @Override
                public boolean onResultError(BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    // Same failure path as the rectangle search, but with the flag set to false.
                    getView().updateViewUpload(null, false);
                    return true;
                }

                @Override
                public void onResultSuccess(boolean cached, BaseRequest request, GetCommonData<StyleSearch> dataHolder) {
                    if (dataHolder != null && dataHolder.getData() != null) {
                        StyleSearch styleSearch = dataHolder.getData();

                        getView().updateViewUpload(styleSearch, false);
                    }
                }
            });
        }
    }
}
