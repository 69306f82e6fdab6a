/*
 * Keeps an in-memory, app-wide list of visited URLs, each holding the messages recorded for it.
 * New URLs are appended unless they repeat the latest one, and messages go to a matching entry.
 * getHistoryList returns a copy of the list, but the entries inside it are still shared.
 */
package com.admin.feature.web.history

object WebHistoryManager {
    val history = ArrayList<PathInfo>()

    fun addUrl(webUrl: String?) {
        if (webUrl.isNullOrEmpty()) {
            return
        }
        val last = history.lastOrNull()
        // For example, visiting A then A gives one entry, while A, B, A gives three.
        if (last != null && last.url == webUrl) {
            // 与最后一条记录的 URL 相同时不重复添加
            return
        }
        history.add(PathInfo(webUrl, arrayListOf()))
    }

    fun addMessage(webUrl: String?, messageInfo: HistoryMessage) {
        if (webUrl.isNullOrEmpty()) {
            return
        }
        // The newest matching entry wins; with no match the message is silently dropped.
        history.lastOrNull { it.url == webUrl }?.messages?.add(messageInfo)
    }

    fun clear() {
        history.forEach { it.messages.clear() }
        history.clear()
    }

    fun getHistoryList(): ArrayList<PathInfo> {
        return ArrayList(history)
    }

    data class PathInfo(val url: String, val messages: ArrayList<HistoryMessage>)

    sealed class HistoryMessage(val isExecuted: Boolean) {

        class UrlMessage(val url: String?, isExecuted: Boolean) : HistoryMessage(isExecuted)

        class ActionMessage(
            val name: String?,
            val data: String?,
            isExecuted: Boolean
        ) : HistoryMessage(isExecuted)

        class FunctionCallMessage(
            val functionNm: String?,
            val data: String?,
            isExecuted: Boolean,
        ) : HistoryMessage(isExecuted)
    }
}
