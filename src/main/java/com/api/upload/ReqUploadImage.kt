/*
 * Uploads one local image file as a multipart POST to a fixed path on a mobile web host.
 * createCall reads the file path from mParameters under PARAM_FILE_URI and works out its MIME
 * type. It then sends the file together with a plain-text fieldName part, and the response is
 * parsed as UploadImageDiData.
 */
package com.api.upload

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import unnamed.AppConfig
import unnamed.BaseApiRequest
import unnamed.ImageUploadUtils
import java.io.File

class ReqUploadImage : BaseApiRequest<ReqUploadImage>() {

    interface Service {

        @Multipart
        @POST(PATH)
        fun call(
            @Part("fieldName") fieldName: RequestBody?,
            @Part body: MultipartBody.Part?
        ): Call<UploadImageDiData>
    }

    override fun createCall(): Call<*> {
        val service = buildSsgNetApi(reqHost).service(Service::class.java)

        // file_uri는 File의 path가 됩니다.
        val mediaFileUri = mParameters.getString(PARAM_FILE_URI)
        val file = File(mediaFileUri)

        // 파일의 MIMETYPE을 구해서 upload할 준비를 합니다.
        // mimeType을 모르면 업로드가 되지 않습니다.
        val mimeType = ImageUploadUtils.getMimeType(mediaFileUri)
        // The fieldName part carries the literal text atchfile, which matches the form name given
        // to the file part below.
        val fileBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "atchfile")
        // Because of the !!, a path with no resolvable MIME type throws here, before any call is
        // created.
        val filePart =
            RequestBody.create(mimeType!!.toMediaTypeOrNull(), file)

        val multipartBody = MultipartBody.Part.createFormData("atchfile", file.name, filePart)
        // response parsing시 사용할 UploadImageDiData는 Service.call의 return 타입으로 지정됩니다.
        return service.call(fileBody, multipartBody)
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getMobileWebDomain("6005")
    }

    companion object {
        private const val PATH =
            "/upload/0/image.ssg" // web servicing path만 넣어주는 것이 좋습니다.

        const val PARAM_FILE_URI = "file_uri"
    }
}
