/*
 * Uploads a video as a hand-built multipart form POST to the vpot domain and returns a Call typed
 * to UploadVideoResult. createCall builds the body through getRequestBody, which needs a File
 * stored in mParameters under the key file. It then passes that body to the Retrofit Service.
 */
package com.api.upload

import com.api.abcmm.result.UploadVideoResult
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest
import java.io.File

/**
 * 동영상 upload api
 *
 */
class ReqUploadVideo : BaseApiRequest<ReqUploadVideo>() {

    private fun getRequestBody(): MultipartBody {
        // A missing or null file parameter passes this cast but fails at the !! when the file part
        // is added.
        val videoFile: File? = mParameters.get("file") as File?

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The first four parts use explicit Content-Disposition headers and a null media type, so
        // they go out as bare form fields with fixed values. Only the file part gets a filename
        // and the video/mp4 type.
        builder.addPart(
            headersOf("Content-Disposition", "form-data; name=\"quality\""),
            RequestBody.create(null, "s")
        )
            .addPart(
                headersOf("Content-Disposition", "form-data; name=\"width\""),
                RequestBody.create(null, "640")
            )
            .addPart(
                headersOf("Content-Disposition", "form-data; name=\"height\""),
                RequestBody.create(null, "360")
            )
            .addPart(
                headersOf("Content-Disposition", "form-data; name=\"code\""),
                RequestBody.create(null, "/umov/vc/ITEMEVAL_NEW")
            )
            .addFormDataPart(
                "file", videoFile!!.name,
                RequestBody.create("video/mp4".toMediaTypeOrNull(), videoFile)
            )
        return builder.build()
    }

    override fun createCall(): Call<*> {
        val api = buildSsgNetApi(reqHost).service(Service::class.java)
        val body = getRequestBody()
        return api.call(body)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: RequestBody?): Call<UploadVideoResult>
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().vpotDomain
    }

    companion object {
        private const val PATH = "/media/simpleuploadapp.ssg"
    }
}
