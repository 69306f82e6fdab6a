/*
 * Converts a received FCM RemoteMessage into a PushDataShowItem that holds the formatted received
 * and sent times and an indented JSON dump of the notification and data payload, and opens that
 * JSON in JsonEditorFragment when an item is picked. remoteMessageToPushDataShowItem calls
 * toJsonString to build the item. Later, showJsonViewer checks the item's json with
 * isJsonObjectOrArray before showing it, and shows a toast if the check fails.
 */
package com.talmetec.firebase.fcm.pushdatashow

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import com.minolio.net.capture.JsonEditorFragment
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.PushDataShowItem

class PushDataHelper {
    companion object {
        /**
         * Reads only the first value. A top-level object or array gives true, a bare string or
         * number gives false, and any parse failure, including an empty string, is caught and
         * gives false.
         */
        fun isJsonObjectOrArray(jsonStr: String) =
            try {
                val jsonToken = JSONTokener(jsonStr).nextValue()
                (jsonToken is JSONObject) || (jsonToken is JSONArray)
            } catch (e: Exception) {
                false
            }

        fun toJsonString(remoteMessage: RemoteMessage): String {
            val parentObject = JSONObject().apply {
                try {
                    remoteMessage.notification?.run {
                        put("notification", JSONObject().apply {
                            put("title", title)
                            put("body", body)
                        })
                    }
                    val dataStr = StringBuilder().apply {
                        for ((key, value) in remoteMessage.data) {
                            // The opening brace is inserted only after the loop, so length is zero
                            // only before the first entry and commas fall between entries.
                            if (length > 0) {
                                append(",")
                            }
                            // Values starting with a brace are embedded raw as nested objects and
                            // other values are quoted. For data a=1 and b={"x":2}, the text
                            // becomes {"a"="1","b"={"x":2}}, which JSONObject parses with = as the
                            // key separator.
                            append("\"${key}\"=${if (value.startsWith("{")) value else "\"${value}\""}")
                        }
                        insert(0, "{")
                        append("}")
                    }
                    // A JSONException here is only printed, so the result keeps any notification
                    // entry but has no data key. An empty data map yields an empty data object.
                    put("data", JSONObject(dataStr.toString()))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return parentObject.toString(4)
        }

        fun remoteMessageToPushDataShowItem(
            remoteMessage: RemoteMessage,
        ): PushDataShowItem {
            val currentTime = "수신 시간 : ${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy년 MM월 dd일 HH시 mm분 ss초"))}"
            // Falls back to an empty string if converting sentTime fails, so the item is still
            // built.
            val sentTime = try {
                "발송 시간 : ${LocalDateTime.ofInstant(Instant.ofEpochMilli(remoteMessage.sentTime), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy년 MM월 dd일 HH시 mm분 ss초"))}"
            } catch (e: Exception) {
                ""
            }
            val jsonData = toJsonString(remoteMessage)
            return PushDataShowItem(
                receivedTime = currentTime,
                sentTime = sentTime,
                json = jsonData,
            )
        }

        /**
         * Does nothing when activity is null. The toast appears only when json is empty or is not
         * an object or array.
         */
        fun showJsonViewer(context: Context, activity: FragmentActivity?, data: PushDataShowItem) {
            data.json.let { json ->
                if (json.isNotEmpty() && isJsonObjectOrArray(json)) {
                    activity?.let {
                        JsonEditorFragment.newInstance(it, data.receivedTime, json).show()
                    }
                } else {
                    Toast.makeText(context, "Data is null", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
