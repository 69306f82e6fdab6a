package com.minolio.base.data.entity.ssgtalk.csbot

import com.google.gson.annotations.SerializedName
import com.minolio.base.data.entity.result.CSBotResult

/**
 * The CS chatbot guide link: result_data holds the page title and its url.
 */
class CSBotHowToUseUrlResult : CSBotResult<CSBotHowToUseUrlResult.HowToUseUrl>() {

    class HowToUseUrl {
        @SerializedName("title")
        val title: String = ""

        @SerializedName("url")
        val url: String = ""
    }
}
