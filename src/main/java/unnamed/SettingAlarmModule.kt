/*
 * Creates the three alarm-setting data sources and wires them into SettingAlarmRepositoryImpl,
 * which is returned as PushApi. Each provide call constructs a new instance.
 * provideSettingAlarmService takes the sources that the other three functions supply.
 */
package unnamed

object SettingAlarmModule {
    fun provideSettingAlarmUpdatePushDataSource(): PushUpdateService {
        return UpdatePushDataSource()
    }
    fun provideSettingAlarmUpdateMktInfoDataSource(): MktInfoRvcPushApi {
        return MktInfoRemoteDataSource()
    }
    fun providePushSettingDataSource(): PushSettingRemoteSource {
        return PushSettingRemoteDataSource()
    }
    fun provideSettingAlarmService(pushDataSource: PushUpdateService,
                                   mktInfoDataSource: MktInfoRvcPushApi,
                                   pushSettingDataSource: PushSettingRemoteSource
    ): PushApi {
        return SettingAlarmRepositoryImpl(pushDataSource, mktInfoDataSource, pushSettingDataSource)
    }
}
