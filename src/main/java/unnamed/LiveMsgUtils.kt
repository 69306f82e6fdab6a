/*
 * Turns LiveInfo's two text fields into LiveMsgUiData, using the newline-joined text as title and
 * the space-joined text as body. Entries whose joined texts fail isValid are dropped, and the list
 * function maps each entry this way.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.detail.data.entity.cmm.LiveInfo

@StabilityInferred(parameters = 1)
class LiveMsgUtils {
    companion object {
        // 두 문자열을 여백(" ")을 기준으로 묶는다.
        fun joinWithSpace(data: LiveInfo?): String? {
            if (data == null) return null
            // A null liveCntt1 becomes "", so when liveCntt2 is null or empty the result is ""
            // rather than null.
            val cntt1 = data.liveCntt1 ?: ""
            val cntt2 = data.liveCntt2

            if (cntt2.isNullOrEmpty()) {
                // This early return skips the trim, so any spaces around liveCntt1 are kept.
                return cntt1
            }

            val value = "$cntt1 $cntt2"
            // The trim removes the separator when liveCntt1 was null, e.g. null and "B" give " B"
            // and then "B".
            return value.trim()
        }


        // 두 문자열을 개행("\n")을 기준으로 묶는다.
        fun joinWithNewline(data: LiveInfo?): String? {
            if (data == null) return null
            val cntt1 = data.liveCntt1 ?: ""
            val cntt2 = data.liveCntt2

            if (cntt2.isNullOrEmpty()) {
                return cntt1
            }

            val value = "$cntt1\n$cntt2"
            return value.trim()
        }

        @JvmStatic
        fun getLiveMsgData(data: LiveInfo?): LiveMsgUiData? {
            var msgData: LiveMsgUiData? = null
            if (data != null) {
                val title: String? = joinWithNewline(data)
                val txt: String? = joinWithSpace(data)              // liveCntt1 - liveCntt2

                // Null is returned unless both joined strings pass isValid.
                if (StringUtils.isValid(title) && StringUtils.isValid(txt)) {
                    msgData = LiveMsgUiData(title, txt)
                }
            }
            return msgData
        }

        @JvmStatic
        fun getLiveMsgDatas(datas: ArrayList<LiveInfo>?): ArrayList<LiveMsgUiData>? {
            var dataList: ArrayList<LiveMsgUiData>? = null
            // Null or empty input gives null, but input whose items are all dropped gives an empty
            // list.
            if (datas != null && datas.size > 0) {
                dataList = ArrayList(datas.size)
                for (item in datas) {
                    val liveMsgData: LiveMsgUiData? = getLiveMsgData(item)
                    if (liveMsgData != null) dataList.add(liveMsgData)
                }
            }
            return dataList
        }

    }
}
