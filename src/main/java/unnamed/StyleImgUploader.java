package unnamed;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.BaseRequest;
import com.minolio.base.data.entity.style.GetStyleImgUploadResult;
import com.minolio.feature.search.style.data.datastore.ReqUploadStyleImage;

/**
 * Uploads the picture of a style search (taken or picked from the album) to the image
 * recognition server. The callback hears of the response: a success only when it carries at
 * least one uploaded image, whose id and size the search then uses; otherwise an error, with the
 * response when there is one.
 */
public class StyleImgUploader {

    public interface UploadCallback {
        void onResultSuccess(GetStyleImgUploadResult result);

        void onResultError(GetStyleImgUploadResult result);
    }

    private final UploadCallback callback;

    private StyleImgUploader(UploadCallback callback) {
        this.callback = callback;
    }

    /** An uploader that reports to callback; each upload takes a new one. */
    public static StyleImgUploader getInstance(UploadCallback callback) {
        return new StyleImgUploader(callback);
    }

    /** Sends the file at filePath for displayMall's site. */
    public void start(DisplayMall displayMall, String filePath) {
        RequestParams params = RequestParams.create();
        params.put(ReqUploadStyleImage.PARAM_FILE_PATH, filePath);
        String siteNo = displayMall != null ? displayMall.getSiteNo() : null;
        new ReqUploadStyleImage().send(new BaseRequest.Site(siteNo), params, new RequestCallback.Adapter<BaseRequest, GetStyleImgUploadResult>() {
            @Override
            public void onResultSuccess(boolean cached, BaseRequest request, GetStyleImgUploadResult result) {
                if (callback == null) return;
                if (result != null && result.getResult_data() != null && !result.getResult_data().isEmpty()) {
                    callback.onResultSuccess(result);
                } else {
                    callback.onResultError(result);
                }
            }

            @Override
            public boolean onResultError(BaseRequest request, GetStyleImgUploadResult result) {
                if (callback != null) callback.onResultError(result);
                return super.onResultError(request, result);
            }
        });
    }
}
