/*
 * Wraps one analytics event per SDK (Firebase, Braze, Airbridge, Amplitude, FaceBook) as a sealed
 * type that holds the event name, a fixed tag and a JSON text of its properties for display. Each
 * subclass turns its own property form into that text when it is constructed, except FaceBook,
 * which builds it lazily on first read. jsonProperty is null when no properties are given, except
 * for FaceBook, which always produces text.
 */
package com.admin.feature.log.ext.util

import android.os.Bundle
import androidx.annotation.Keep
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.AirbAttr
import unnamed.prettyJson
import unnamed.toJson

/**
 * 유저 행위데이터를 로깅하기 위한 요술단지
 *
 * @property tag TAG 값
 * @property eventName 이벤트 이름(필수)
 * @property jsonProperty property -> json 데이터로 변환할 때 쓰려고 만든 변수
 * 없어도 상관 없음. 각 서브 클래스에 지정해두면 됨
 */
sealed class ExtLogInfo private constructor(val tag: String) {
    abstract val eventName: String
    abstract val jsonProperty: String?

    @Keep
    class Firebase(override val eventName: String, property: Bundle? = null) : ExtLogInfo("Firebase") {
        override val jsonProperty: String? = property?.toJson()
    }

    @Keep
    class Braze(override val eventName: String, property: BrazeProperties? = null) : ExtLogInfo("Braze") {
        /**
         * Serializes the Braze properties with a 3-space indent, then strips every backslash from
         * the result, including any that were part of escapes inside values.
         */
        override val jsonProperty = property?.let { it.forJsonPut().toString(3).replace("\\", "") }
    }

    @Keep
    class Airbridge(override val eventName: String, val airbAttr: AirbAttr? = null) : ExtLogInfo("Airbridge") {
        override val jsonProperty = airbAttr?.let { Gson().toJson(it) }?.prettyJson()
    }

    @Keep
    class Amplitude(override val eventName: String, property: Bundle? = null, json: String? = null) : ExtLogInfo("Amplitude") {
        /**
         * An explicit json string takes precedence, so the Bundle is used only when json is null.
         */
        override val jsonProperty: String? = json?.prettyJson() ?: property?.toJson()
    }

    @Keep
    class FaceBook(
        override val eventName: String,
        contentType: String? = null,
        currency: String? = null,
        content: JsonArray? = null,
        valueToSum: Number? = null,
        mbrTypeCd: String? = null,
        pcId: String? = null,
    ) : ExtLogInfo("FaceBook") {
        /**
         * Null arguments become JSON nulls in the object, and because this Gson has no
         * serializeNulls they are dropped from the output. A FaceBook entry built with no
         * arguments therefore yields "{}".
         */
        override val jsonProperty by lazy {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonObject = JsonObject().apply {
                addProperty("contentType", contentType)
                addProperty("currency", currency)
                add("content", content)
                addProperty("valueToSum", valueToSum)
                addProperty("mbrTypeCd", mbrTypeCd)
                addProperty("pcId", pcId)
            }
            gson.toJson(gson.toJsonTree(jsonObject))
        }
    }
}
