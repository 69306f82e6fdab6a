/*
 * Uploads a local image file for analysis as a multipart POST to the brain API host, not the apps
 * host used by the JSON requests. createCall reads the path from mParameters under PARAM_FILE_PATH
 * and sends two fixed form fields followed by the file part. The reply is parsed as
 * GetStyleImgUploadResult directly, with no GetCommonData wrapper.
 */
package com.minolio.base.data.datastore.style;

import com.minolio.base.data.datastore.ApiRequest;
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

/**
 * 스타일 > 이미지 선택 API Call
 */
public class ReqUploadStyleImage extends ApiRequest {

  /**
   * Key under which callers store the local file path before createCall.
   */
  public static final String PARAM_FILE_PATH = "file_path";

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getBrainApiDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, since Retrofit requests that path.
    return "/imgr/api/inference/";
  }

  @Override
  public Call createCall() {
    ReqUploadStyleImage.Service service = getApiClient(getReqHost()).service(ReqUploadStyleImage.Service.class);

    // A missing path gives an empty string, which still builds a File, so nothing fails at this
    // point.
    String filePath = mParameters.getString(PARAM_FILE_PATH, "");
    File file = new File(filePath);

    MultipartBody.Part part_infe_type = MultipartBody.Part.createFormData("imgr_infe_type_cd", "01");   // 01 이미지 분석 코드 (고정)
    MultipartBody.Part part_crtn_div = MultipartBody.Part.createFormData("imgr_crtn_div_cd", "03");     // 03 이미지 생성 구분 코드 (고정)

    // The content type comes from the path's MIME type. OkHttp reads the file only when the body
    // is written, so the file must still exist at send time.
    RequestBody requestBody = RequestBody.create(MediaType.parse(ImageUploadUtils.getMimeType(filePath)), file);
    // The part is sent under the field name upload_file, with the file's own name as the filename.
    MultipartBody.Part part = MultipartBody.Part.createFormData("upload_file", file.getName(), requestBody);

    // Parts go out in argument order: the two code fields, then the file.
    return service.call(part_infe_type, part_crtn_div, part);
  }


  public interface Service {
    @Multipart
    @POST("/imgr/api/inference/")
    Call<GetStyleImgUploadResult> call(@Part MultipartBody.Part part_infe_type, @Part MultipartBody.Part part_crtn_div, @Part MultipartBody.Part file);
  }

}
