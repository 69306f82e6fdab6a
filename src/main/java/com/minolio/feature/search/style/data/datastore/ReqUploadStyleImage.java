/*
 * Uploads a local style image as a multipart form to the brain API domain. createCall reads the
 * file path stored under PARAM_FILE_PATH, builds two fixed form fields and a file part, and passes
 * them to the Service proxy. Unlike the JSON requests, this one does not use buildParams, and its
 * response is GetStyleImgUploadResult, not wrapped in GetCommonData.
 */
package com.minolio.feature.search.style.data.datastore;

import com.minolio.base.data.datastore.BaseRequest;
import com.minolio.base.data.entity.style.GetStyleImgUploadResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.AppConfig;
import unnamed.ImageUploadUtils;

public class ReqUploadStyleImage extends BaseRequest {
    static final String REQ_PATH = "/imgr/api/inference/";  //스타일 이미지 업로드
    /**
     * Key under which callers must store the image path in mParameters before createCall.
     */
    public static final String PARAM_FILE_PATH = "file_path";

    @Override
    public Call createCall() {
        Service service = createClient(getReqHost()).service(Service.class);
        // A missing path becomes an empty string, which gives a File with no real target.
        String filepath = mParameters.getString(PARAM_FILE_PATH, "");

        File file = new File(filepath);
        // These two form fields always carry the same fixed codes for every upload.
        MultipartBody.Part TYPE = MultipartBody.Part.createFormData("imgr_infe_type_cd", "01");
        MultipartBody.Part CREATION = MultipartBody.Part.createFormData("imgr_crtn_div_cd", "03");
        // The MIME type is derived from the path. OkHttp's MediaType.parse gives null for a value
        // it cannot parse, and the body then has no content type. The file is read when the
        // request body is written, so it must still exist when the call runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse(ImageUploadUtils.getMimeType(filepath)), file);
        // The part's file name is only the last path segment, not the full path.
        MultipartBody.Part UPLOAD_FILE = MultipartBody.Part.createFormData("upload_file", file.getName(), requestBody);
        return service.call(TYPE, CREATION, UPLOAD_FILE);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getBrainApiDomain();
    }

    @Override
    public String getReqPath() {
        return REQ_PATH;
    }

    public interface Service {
        @Multipart
        @POST(REQ_PATH)
        Call<GetStyleImgUploadResult> call(@Part MultipartBody.Part imgr_infe_type_cd,
                                           @Part MultipartBody.Part imgr_crtn_div_cd,
                                           @Part MultipartBody.Part upload_file);

    }
}
