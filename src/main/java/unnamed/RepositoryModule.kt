/*
 * Factory functions that build each SsgTalk data source as a new remote implementation and put
 * them together into an SsgTalkService. Each provide call creates a new object and nothing is
 * cached, so callers that want shared instances must hold them. provideRepository takes the
 * sources as arguments rather than calling the other providers, so the caller chooses which
 * instances are wired in.
 */
package unnamed

import unnamed.RemoteSsgTalkLogoutDataSource as RemoteLogoutDataSource
import unnamed.UnreadMessageCountApi as SsgTalkUnreadCountApi

internal object RepositoryModule {
    fun provideInitDataSource(): SsgTalkInitDataSource {
        return RemoteSsgTalkInitDataSource()
    }

    /**
     * The declared type is UnreadMessageCountApi, named here through its import alias.
     */
    fun provideUnreadMessageCountDataSource(): SsgTalkUnreadCountApi {
        return UnreadMessageCountDataSource()
    }

    fun provideLogoutDataSource(): LogoutTaskApi {
        // Builds a RemoteSsgTalkLogoutDataSource, named here through its import alias.
        return RemoteLogoutDataSource()
    }

    fun providePushSettingDataSource(): PushSettingRemoteSource {
        return PushSettingRemoteDataSource()
    }

    /**
     * Each source is passed to the repository parameter of the same name.
     */
    fun provideRepository(
        initDataSource: SsgTalkInitDataSource,
        unreadMessageCountDataSource: SsgTalkUnreadCountApi,
        logoutDataSource: LogoutTaskApi,
        pushSettingDataSource: PushSettingRemoteSource
    ): SsgTalkService {
        return SsgTalkRequestRepository(
            initDataSource = initDataSource,
            unreadMessageCountDataSource = unreadMessageCountDataSource,
            logoutDataSource = logoutDataSource,
            pushSettingDataSource = pushSettingDataSource
        )
    }

}
