package com.minolio.base.presentation.ssgtalk.util

import android.os.AsyncTask
import com.api.abcmm.result.IResult
import com.google.gson.Gson
import com.minolio.base.data.entity.ssgtalk.AccountResult
import data.entity.ChatResponseData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source
import unnamed.ImageUploadUtils
import unnamed.RequestCallback
import unnamed.TalkRequestBodies
import java.io.File
import java.io.FileOutputStream

/**
 * File transfers of the talk: downloading a shared photo or video to a file, and uploading a
 * photo or video to the talk server. Each runs as an AsyncTask the caller may cancel; progress
 * and the result come back on the main thread.
 */
object TalkNetUtil {

    interface OnDownloadListener {
        /** True when the whole file was written; a failed or cancelled download leaves no file. */
        fun onDownloadFinish(result: Boolean)

        /** Bytes written so far and the total (-1 when the server sends no length). */
        fun onProgressUpdate(downloaded: Long, total: Long)
    }

    interface UploadListener {
        /** Bytes sent so far and the file's total size. */
        fun onProgressUpdate(currentProgress: Long, totalProgress: Long)

        /** The server's answer as ChatResponseData, or null when the upload failed. */
        fun onUploadFinish(apiResult: Any?)
    }

    private const val BUFFER_SIZE = 8 * 1024

    private val client: OkHttpClient by lazy { OkHttpClient() }

    /** Starts downloading [url] into [targetFile]. */
    @JvmStatic
    fun downloadFile(url: String, targetFile: File, listener: OnDownloadListener): AsyncTask<Void, Long, Boolean> {
        @Suppress("DEPRECATION")
        return DownloadTask(url, targetFile, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Starts uploading [file] to [url] as the multipart part "file", with the member's talk
     * authorization header.
     */
    @JvmStatic
    fun uploadFile(url: String, file: File, listener: UploadListener): AsyncTask<Void, Long, Any?> {
        @Suppress("DEPRECATION")
        return UploadTask(url, file, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Uploads [file] to [url] as [uploadFile] does and reads the answer as the talk account
     * (the profile and background image uploads). [callback] hears of it on the main thread: a
     * successful answer as a success, else an error with the answer (null when the upload
     * failed). No request object exists here, so the request passed is null.
     */
    @JvmStatic
    fun <REQ> uploadFile(url: String, file: File, callback: RequestCallback<REQ?, IResult?>): AsyncTask<Void, Long, Any?> {
        val listener = object : UploadListener {
            override fun onProgressUpdate(currentProgress: Long, totalProgress: Long) {
            }

            override fun onUploadFinish(apiResult: Any?) {
                val result = apiResult as? IResult
                if (result != null && result.isSuccess()) {
                    callback.onResultSuccess(false, null, result)
                } else {
                    callback.onResultError(null, result)
                }
            }
        }
        @Suppress("DEPRECATION")
        return UploadTask(url, file, listener, AccountResult::class.java).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    @Suppress("DEPRECATION")
    private class DownloadTask(
        private val url: String,
        private val targetFile: File,
        private val listener: OnDownloadListener
    ) : AsyncTask<Void, Long, Boolean>() {

        override fun doInBackground(vararg params: Void?): Boolean {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        return false
                    }
                    val total = body.contentLength()
                    targetFile.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        FileOutputStream(targetFile).use { output ->
                            val buffer = ByteArray(BUFFER_SIZE)
                            var written = 0L
                            while (true) {
                                if (isCancelled) {
                                    return false
                                }
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                                written += read
                                publishProgress(written, total)
                            }
                        }
                    }
                    return true
                }
            } catch (e: Exception) {
                return false
            }
        }

        override fun onProgressUpdate(vararg values: Long?) {
            listener.onProgressUpdate(values[0] ?: 0L, values[1] ?: -1L)
        }

        override fun onPostExecute(result: Boolean) {
            if (!result) {
                targetFile.delete()
            }
            listener.onDownloadFinish(result)
        }

        override fun onCancelled(result: Boolean?) {
            targetFile.delete()
            listener.onDownloadFinish(false)
        }
    }

    @Suppress("DEPRECATION")
    private class UploadTask(
        private val url: String,
        private val file: File,
        private val listener: UploadListener,
        /** The type the server's answer is read as. */
        private val resultType: Class<*> = ChatResponseData::class.java
    ) : AsyncTask<Void, Long, Any?>() {

        override fun doInBackground(vararg params: Void?): Any? {
            try {
                val fileBody = ProgressFileBody(file, ImageUploadUtils.getMimeType(file.path)) { sent, total ->
                    publishProgress(sent, total)
                }
                val multipart = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, fileBody)
                    .build()
                val request = Request.Builder().url(url).post(multipart)
                TalkRequestBodies.Builder().addMbrIdToAuthorization().build().forEach { (name, value) ->
                    if (value != null) {
                        request.header(name, value)
                    }
                }
                client.newCall(request.build()).execute().use { response ->
                    val json = response.body?.string() ?: return null
                    return Gson().fromJson(json, resultType)
                }
            } catch (e: Exception) {
                return null
            }
        }

        override fun onProgressUpdate(vararg values: Long?) {
            listener.onProgressUpdate(values[0] ?: 0L, values[1] ?: file.length())
        }

        override fun onPostExecute(result: Any?) {
            listener.onUploadFinish(result)
        }

        override fun onCancelled(result: Any?) {
            listener.onUploadFinish(null)
        }
    }

    /** The file as a request body that reports the bytes written so far. */
    private class ProgressFileBody(
        private val file: File,
        private val mimeType: String?,
        private val onProgress: (Long, Long) -> Unit
    ) : RequestBody() {

        override fun contentType() = mimeType?.toMediaTypeOrNull()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            file.source().buffer().use { source ->
                var sent = 0L
                while (true) {
                    val read = source.read(sink.buffer, BUFFER_SIZE.toLong())
                    if (read == -1L) {
                        break
                    }
                    sink.flush()
                    sent += read
                    onProgress(sent, total)
                }
            }
        }
    }
}
