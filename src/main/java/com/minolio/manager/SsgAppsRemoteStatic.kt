/*
 * Fetches the static app data for the top display mall's site, stores it and tells the caller on
 * the main thread whether it worked. requestStatic sends a splash request. On success, the
 * response body is read on the IO dispatcher, its server-zone placeholder is filled in, and it is
 * parsed and stored. The stored data is then checked. Every outcome ends in onResultStatic, which
 * hands the result to the callback.
 */
package com.minolio.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.admin.checker.AppConfigChecker
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.appstatic.data.datastore.ReqAppStatic
import com.minolio.appstatic.data.entity.Static
import com.minolio.base.data.datastore.ApiRequest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.AppConfig
import unnamed.ContextUtil
import unnamed.CoroutineDispatchers
import unnamed.DisplayMallUtil
import unnamed.NetworkCallbacks
import unnamed.StaticDataStore

object SsgAppsRemoteStatic : ViewModel() {

    /**
     * Switches to the main context before invoking the callback, so callers may update UI. A null
     * callback is skipped.
     */
    private suspend fun onResultStatic(isStatic: Boolean = false, onResStatic: ((Boolean) -> Unit)?) {
        ContextUtil.withContextMain {
            onResStatic?.invoke(isStatic)
        }
    }

    @JvmStatic
    fun requestStatic(onResStatic: ((Boolean) -> Unit)?) {
        val request = ReqAppStatic().apply {
            isSplash = true
        }

        request.send(
            ApiRequest.MonitoringSiteInfo(
                DisplayMallUtil.getTopDisplayMall().siteNo
            ), null, true, null,
            object : NetworkCallbacks.NetCallback<Response<ResponseBody>>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    super.onNetError(httpCode, response)
                    // A network error reports false after the base handling has run.
                    viewModelScope.launch {
                        onResultStatic(false, onResStatic)
                    }
                }

                override fun onNetSuccess(response: Response<ResponseBody>?) {
                    viewModelScope.launch(CoroutineDispatchers.getIO()) {
                        try {
                            val body = response?.body()
                            // A null body skips parsing but still reports true.
                            if (body != null) {
                                var jsonStr: String? = body.string()
                                // Every "(SERVER_ZONE)" token becomes AppConfig's sub value before
                                // parsing, so the stored data holds the resolved zone.
                                jsonStr = jsonStr?.replace(
                                    "(SERVER_ZONE)", AppConfig.getInstance().sub
                                )

                                // Parses leniently into Static and replaces the stored data, so
                                // the check below sees the new values.
                                StaticDataStore.setStaticData(
                                    GsonBuilder().setLenient()
                                        .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                                        .create().fromJson(
                                            jsonStr,
                                            object : TypeToken<Static>() {}.type
                                        )
                                )
                                AppConfigChecker.checkStaticJson()
                            }

                            onResultStatic(true, onResStatic)
                        } catch (e: Exception) {
                            // Any failure in reading, parsing, storing or checking reports false.
                            e.printStackTrace()
                            onResultStatic(false, onResStatic)
                        }
                    }
                }
            })
    }
}
