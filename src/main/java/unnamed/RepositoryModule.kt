package unnamed

/**
 * Every provide call builds a new instance. Nothing is cached, so sharing happens only by passing
 * results along.
 */
internal object RepositoryModule {
    fun provideInitDataSource(): SsgTalkInitDataSource {
        return RemoteSsgTalkInitDataSource()
    }

    fun provideUnreadMessageCountDataSource(): SsgTalkUnreadCountApi {
        return UnreadMessageCountDataSource()
    }

    fun provideLogoutDataSource(): LogoutTaskApi {
        return RemoteLogoutDataSource()
    }

    fun providePushSettingDataSource(): PushSettingRemoteSource {
        return PushSettingRemoteDataSource()
    }

    /**
     * The init source is passed as remoteSource. The other sources map by name.
     */
    fun provideRepository(
        initDataSource: SsgTalkInitDataSource,
        unreadMessageCountDataSource: SsgTalkUnreadCountApi,
        logoutDataSource: LogoutTaskApi,
        pushSettingDataSource: PushSettingRemoteSource
    ): SsgTalkService {
        return SsgTalkRequestRepository(
            remoteSource = initDataSource,
            ssgtalkUnreadCountDataSource = unreadMessageCountDataSource,
            logoutDataSource = logoutDataSource,
            pushSettingDataSource = pushSettingDataSource
        )
    }

}
