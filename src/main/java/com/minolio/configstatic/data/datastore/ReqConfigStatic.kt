/*
 * Fetches the static app configuration JSON from the static domain with a Retrofit GET, using
 * either the main path or a backup path. The response is parsed with a custom Gson adapter
 * factory. That factory rewrites every string by replacing "(SERVER_ZONE)" with the current
 * AppConfig sub value. Call useBackup before the request builds its call, because the path is
 * picked from the backupEnabled flag.
 */
package com.minolio.configstatic.data.datastore

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.minolio.configstatic.data.entity.ConfigStaticResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqConfigStatic() : BaseApiRequest<ReqConfigStatic>() {

    companion object {
        const val PATH = "/common/ui/json/app/ssgunion_configStatic.json5m"
        const val BACKUP_PATH = "/common/ui/json/app/ssgunion_configStatic_backup.json5m"
    }

    init {
        setSplash(true)
    }

    interface Service {
        @GET
        fun call(@Url path: String): Call<ConfigStaticResult>
    }

    private val typeAdapterFactory = ConfigStaticTypeAdapterFactory()

    private var backupEnabled: Boolean = false

    /**
     * The factory is handed to the API builder so that every String field in ConfigStaticResult
     * passes through the rewriting adapter during parsing.
     */
    override fun createCall(): Call<ConfigStaticResult> =
            buildSsgNetApi(reqHost, typeAdapterFactory).service(Service::class.java)
                    .call(reqPath)

    override fun getReqHost(): String = DomainConfig.getInstance().getStaticDomain()

    /**
     * The path is picked from the flag each time it is read, so the flag must be set before the
     * call is created.
     */
    override fun getReqPath(): String = when(backupEnabled) {
        true -> BACKUP_PATH
        false -> PATH
    }

    /**
     * It returns this so calls can chain; for example, ReqConfigStatic().useBackup(true) requests
     * BACKUP_PATH.
     */
    fun useBackup(useBackup: Boolean): ReqConfigStatic {
        backupEnabled = useBackup
        return this
    }

    /**
     * "(SERVER_ZONE)"로 치환된 문자열을 동적으로 바꿔주기 위한 glue code
     */
    class ConfigStaticTypeAdapterFactory : TypeAdapterFactory {

        /**
         * It supplies an adapter only for String; it returns null for a null type or any other
         * type, so Gson falls back to its own adapters there.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? =
                run {
                    if (type == null) {
                        return null
                    }

                    when (type.rawType) {
                        String::class.java -> return object : TypeAdapter<String>() {
                            override fun write(writer: JsonWriter?, value: String?) {
                                // Strings are written back unchanged, so no reverse substitution
                                // happens on serialization.
                                if (value == null) writer?.nullValue()
                                else writer?.value(value)
                            }

                            override fun read(jsonReader: JsonReader?): String? =
                                    run {
                                        var value: String? = null
                                        if (jsonReader != null) {
                                            // A JSON null token is consumed so the reader moves
                                            // past it, and it maps to a null field.
                                            if (jsonReader.peek() == JsonToken.NULL) {
                                                jsonReader.nextNull()
                                                return null
                                            }
                                            value = jsonReader.nextString()
                                        }

                                        // Null and empty strings both come out as null, so "" in
                                        // the JSON becomes null. The sub value is read for every
                                        // string, and each occurrence is replaced; for example,
                                        // "img/(SERVER_ZONE)/a" with sub "dev" becomes
                                        // "img/dev/a".
                                        if (!value.isNullOrEmpty()) {
                                            run {
                                                val sub = DomainConfig.getInstance().sub
                                                return value?.replace("(SERVER_ZONE)", sub)
                                            }
                                        }

                                        return null
                                    }

                        } as TypeAdapter<T>
                        else -> return null
                    }
                }
    }
}
