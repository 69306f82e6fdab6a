/*
 * Debounces autocomplete queries through a Handler and turns the results into highlighted text.
 * loadApi drops pending work and queues a REQUEST message carrying the query. If no newer query
 * arrives first, the handler sends one request for the top display mall's site. A successful
 * result is converted on Dispatchers.Default: each non-empty autoCompleteText becomes a
 * SpannableString with its emphasis ranges colored. The converted list is posted to _apiLiveData,
 * and a failure posts an empty list instead.
 */
package com.minolio.base.presentation.csbot.vm

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.datastore.ssgtalk.ReqCSBotAutoComplete
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotAutoComplete
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotAutoCompleteResult
import com.minolio.base.data.datastore.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringUtils
import unnamed.DataRequest
import unnamed.MallManager
import unnamed.SpanUtils

class CSAutoCompleteViewModel : CSAbstractApiViewModel<List<Spanned>>() {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model, and
     * all messages are handled there.
     */
    class AutoCompleteHandler(
        val onSuccess: (ArrayList<CSBotAutoComplete>?) -> Unit,
        val onFail: () -> Unit) : Handler() {

        companion object {
            const val REQUEST = 0
            const val CANCEL = 1
        }

        /**
         * One request object is reused for every query; removeTask is called on it before each
         * send and on CANCEL.
         */
        private val autoCompleteRequest = ReqCSBotAutoComplete()

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                REQUEST -> {
                    var obj = msg.obj
                    if (obj != null) {
                        // Messages whose obj is null or not a String are ignored.
                        if (obj is String) {
                            autoCompleteRequest.removeTask()
                            autoCompleteRequest.query = obj
                            autoCompleteRequest.send(ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().siteNo), null, false, object :
                                DataRequest.ResultCallback<ReqCSBotAutoComplete, CSBotAutoCompleteResult>(){
                                override fun onResultSuccess(
                                    manualClose: Boolean,
                                    request: ReqCSBotAutoComplete?,
                                    response: CSBotAutoCompleteResult?
                                ) {
                                    onSuccess(response?.resultData)
                                }

                                override fun onResultError(
                                    request: ReqCSBotAutoComplete?,
                                    response: CSBotAutoCompleteResult?
                                ): Boolean {
                                    onFail()
                                    return super.onResultError(request, response)
                                }
                            })
                        }
                    }
                }
                CANCEL -> {
                    autoCompleteRequest.removeTask()
                }
            }

        }
    }

    private val handler = AutoCompleteHandler({
        value ->

        viewModelScope.launch(Dispatchers.Default) {
            // A null or empty result still posts an empty list, so observers are cleared rather
            // than left with stale suggestions.
            var list: ArrayList<Spanned> = ArrayList()

            if (value != null && !value.isEmpty()) {
                val color = Color.parseColor("#FF5B59")

                for (autoComplete in value) {
                    autoComplete.autoCompleteText?.let {
                        // Only empty text is skipped; whitespace-only text is kept.
                        if (it.isNotEmpty()) it else null
                    }?.let {
                        val string = SpannableString(it)
                        autoComplete.emphasisList?.let { emphasisList ->
                            if (emphasisList.isNotEmpty()) emphasisList else null
                        }?.forEach {
                            // Unparseable indices become 0, so a start of "2" with an end of "x"
                            // is passed on as 2 and 0.
                            SpanUtils.applyColor(
                                string, color,
                                StringUtils.toIntDef(it.startIndex, 0),
                                StringUtils.toIntDef(it.endIndex, 0)
                            )
                        }
                        list.add(string)
                    }
                }
            }

            _apiLiveData.postValue(list)
        }
    }, {
        // postValue is used because this may run off the main thread.
        _apiLiveData.postValue(ArrayList())
    })

    fun removeTask() {
        // removeMessages drops a REQUEST that has not been delivered yet, and CANCEL then stops a
        // request already sent; CANCEL is queued now, so it runs before any REQUEST queued after
        // it with a delay.
        handler.removeMessages(AutoCompleteHandler.REQUEST)
        handler.obtainMessage(AutoCompleteHandler.CANCEL).sendToTarget()
    }

    override fun loadApi(vararg data: Any) {
        removeTask()

        // The request is sent only after 150 ms without a newer query.
        if (data.isNotEmpty()) {
            (data[0] as? String)?.let {
                // Typing "ab" and then "abc" within 150 ms removes the "ab" message, so only "abc"
                // is sent.
                handler.sendMessageDelayed(handler.obtainMessage(AutoCompleteHandler.REQUEST, it), 150)
            }
        }
    }
}
