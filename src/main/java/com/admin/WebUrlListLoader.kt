/*
 * Loads the URL list into the bundled web tester page after the page finishes loading.
 * onPageFinished hides the page's GNB and app bar, shows a loading view, then posts
 * injectWebUrlList. That method reads a JSON asset and passes it to page scripts, then hides the
 * loader.
 */
package com.admin

import android.webkit.WebView

import com.environs.SsgApplication
import com.web.presentation.GlobalWebViewFragment

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

import unnamed.AppConfig as ServerConfig
import unnamed.WebPageCallback as WebViewStateCallback
import unnamed.findWebViewFragment

/**
 * 웹 화면에 테스트를 위한 URL 데이터를 로딩 하는 콜백.
 */
internal class WebUrlListLoader : WebViewStateCallback {

    override fun onPageStarted(view: WebView?, url: String?) {}

    override fun onPageFinished(view: WebView?, url: String?) {
        view.findWebViewFragment()?.let {
            it.layoutHelper.onChangeGnbVisibility(false)
            it.layoutHelper.onChangeAppBarVisibility(url, false)
            it.showLoadingView()

            // JSON 데이타 로딩
            it.view?.post {
                injectWebUrlList(view, it)
            }
        }
    }

    companion object {
        // JSON 데이타 로딩
        private fun injectWebUrlList(webView: WebView?, fragment: GlobalWebViewFragment?) {
            val stream: InputStream = SsgApplication.sActivityContext.assets
                .open("web/webUrlList.json")

            val bufferedReader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8 * 1024)

            val jsonStr = bufferedReader.use(BufferedReader::readText)

            // setServerZone and setFilterJsonName run first. loadJsonData is sent only from their
            // completion callback, with the file text spliced in as a script argument, so the
            // asset must hold valid JSON.
            webView?.evaluateJavascript("javascript:setServerZone(" + ServerConfig.SEVER_MODE + ");javascript:setFilterJsonName([])"
            ) { value ->
                webView.evaluateJavascript("javascript:loadJsonData(" + jsonStr + ");"
                ) {
                    fragment?.hideLoadingView()
                }
            }
        }
    }
}
