/*
 * Supplies one Preferences DataStore for SDK-enablement state, built lazily on first read of
 * dataStore and cached in a companion map under a fixed key, so every instance returns the same
 * store. On creation it migrates one key from an older SharedPreferences file into a file under
 * filesDir/datastore.
 */
package com.braze.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.braze.enums.DataStoreKey
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Provides the DataStore used for SDK enablement.
 */
internal class SdkEnablementDataStoreProvider(context: Context) : DataStoreProvider() {

    /**
     * The map lives in the companion, so at most one cached DataStore per key exists for the
     * process, whichever instance asks.
     */
    companion object {

        /**
         * Map of (key, DataStore<Preferences>) shared by all instances.
         */
        private val sdkEnablementDataStores: ConcurrentHashMap<String, DataStore<Preferences>> =
            ConcurrentHashMap()

        /**
         * Name of the DataStore file backing the SDK-enablement store.
         */
        const val SDK_ENABLEMENT_STORE_STORAGE = "com.braze.sdk_enablement"

        /**
         * Key under which the SDK-enablement DataStore is cached.
         */
        const val SDK_ENABLEMENT_KEY = "braze_sdk_disabled"
    }

    /**
     * Keeping the application context avoids holding a shorter-lived context, such as an Activity,
     * beyond its life.
     */
    val context: Context = context.applicationContext

    override val dataStore: DataStore<Preferences>
        get() = sdkEnablementDataStores.getOrPut(SDK_ENABLEMENT_KEY) {
            // The migration runs before the store's first read completes, copying only the
            // enablement key.
            PreferenceDataStoreFactory.create(
                migrations = listOf(
                    SharedPreferencesMigration(
                        context = context.applicationContext,
                        sharedPreferencesName = "persistent.com.appboy.storage.sdk_enabled_cache",
                        keysToMigrate = setOf(DataStoreKey.SDK_ENABLEMENT.key)
                    )
                ),
                scope = dataStoreScope,
                produceFile = {
                    File(context.applicationContext.filesDir, "datastore/${SDK_ENABLEMENT_STORE_STORAGE}.preferences_pb")
                }
            )
        }

    /**
     * Returns the companion map itself, so changes to it are seen by every instance.
     */
    override val dataStoreCache: ConcurrentHashMap<String, DataStore<Preferences>>
        get() = sdkEnablementDataStores
}
