/*
 * Builds analytics storage for the given client once, then runs its data migration whenever asked.
 */
package unnamed

class AmplitudeMigrator(val amplitude: AnalyticsClient) {

    private val storage = AnalyticsStorageFactory.getStorage(amplitude)

    suspend fun migrateToLatestVersion() {
        StorageDataMigration(amplitude, storage).execute()
    }
}
