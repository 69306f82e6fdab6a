/*
 * Uploads one local image file as a multipart POST to a mobile web domain. createCall reads the
 * file path from mParameters, gets its MIME type from ImageUploadUtils and sends two parts: a text
 * part named fieldName holding atchfile, and the file itself under the form field atchfile.
 */
package com.minolio.base.data.datastore;

import com.api.upload.UploadImageDiData;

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

public class ReqUploadImage extends ApiRequest<UploadImageDiData> {

    public static final String PARAM_FILE_URI = "file_uri";

    @Override
    public Call<UploadImageDiData> createCall() {
        Service service = createRetrofit(getReqHost()).service(Service.class);
        // The empty-string default for file_uri is passed straight to File.
        String fileUri = mParameters.getString(PARAM_FILE_URI, "");
        File imageFile = new File(fileUri);
        String mimeType = ImageUploadUtils.getMimeType(fileUri);

        // The fieldName part's value is the same atchfile name that the file part uses as its form
        // field.
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), "atchfile");
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), imageFile);
        // The filename sent is File.getName, the last path segment, so a path ending in
        // /pics/a.jpg uploads as a.jpg.
        return service.call(fileName, MultipartBody.Part.createFormData("atchfile", imageFile.getName(), requestFile));
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getMobileWebDomain("6005");
    }

    @Override
    public String getReqPath() {
        return "/upload/0/image.ssg";
    }

    public interface Service {
        @Multipart
        @POST("/upload/0/image.ssg") Call<UploadImageDiData> call(
                @Part("fieldName") RequestBody fileName,
                @Part MultipartBody.Part image);
    }
}
