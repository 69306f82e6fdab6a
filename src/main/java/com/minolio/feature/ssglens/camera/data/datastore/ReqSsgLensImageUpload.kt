/*
 * A Retrofit request that uploads one image file as a multipart POST to the lens upload path on
 * the configured lens domain, parsing the reply into SsgLensImageUploadDiData. The caller must set
 * the file before the call is created.
 */
package com.minolio.feature.ssglens.camera.data.datastore

import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadDiData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.ImageUploadUtils

class ReqSsgLensImageUpload: BaseApiRequest<ReqSsgLensImageUpload>() {

    interface Service {
        @Multipart
        @POST("/lens/api/upload/")
        fun call(@Part file: MultipartBody.Part?): Call<SsgLensImageUploadDiData>
    }

    var file: File? = null

    override fun getReqHost(): String = DomainConfig.getInstance().apiSsgDomain

    override fun getReqPath(): String = "/lens/api/upload/"

    public override fun createCall(): Call<*> {
        val service = buildSsgNetApi(reqHost).service(
            Service::class.java
        )
        // With no file, the part is null and the call is built without a file part.
        val part = file?.let {
            val fileName = it.name
            val mimeType = ImageUploadUtils.getMimeType(it.absolutePath)
            // Sends the file under the form field "upload_file" with its own name and a media type
            // taken from its path. An unknown type gives a null media type.
            MultipartBody.Part.createFormData(
                "upload_file",
                fileName,
                it.asRequestBody(mimeType.toMediaTypeOrNull())
            )
        }

        return service.call(part)
    }

    companion object
}
