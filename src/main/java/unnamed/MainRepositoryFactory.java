/*
 * Builds the SsgTalkService from RepositoryModule out of four data sources, each held behind its
 * own provider. get resolves every provider once per call and passes the values in the
 * constructor's order; the static provideRepository does the same step for callers that already
 * hold the sources. A null service from the module is refused by checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link RepositoryModule#provideRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainRepositoryFactory implements Factory<SsgTalkService> {
    /**
     * Kept unresolved, so no data source is obtained until get runs.
     */
    private final Provider<SsgTalkInitDataSource> initDataSourceProvider;
    private final Provider<UnreadMessageCountApi> unreadMessageCountDataSourceProvider;
    private final Provider<LogoutTaskApi> logoutDataSourceProvider;
    private final Provider<PushSettingRemoteSource> pushSettingDataSourceProvider;

    public MainRepositoryFactory(Provider<SsgTalkInitDataSource> initDataSourceProvider, Provider<UnreadMessageCountApi> unreadMessageCountDataSourceProvider, Provider<LogoutTaskApi> logoutDataSourceProvider, Provider<PushSettingRemoteSource> pushSettingDataSourceProvider) {
        this.initDataSourceProvider = initDataSourceProvider;
        this.unreadMessageCountDataSourceProvider = unreadMessageCountDataSourceProvider;
        this.logoutDataSourceProvider = logoutDataSourceProvider;
        this.pushSettingDataSourceProvider = pushSettingDataSourceProvider;
    }

    @Override
    public SsgTalkService get() {
        // Each provider is asked once, left to right, before the module runs; whether the sources
        // are new or shared objects depends on the providers passed in.
        return provideRepository(initDataSourceProvider.get(), unreadMessageCountDataSourceProvider.get(), logoutDataSourceProvider.get(), pushSettingDataSourceProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved here.
     */
    public static MainRepositoryFactory create(Provider<SsgTalkInitDataSource> initDataSourceProvider, Provider<UnreadMessageCountApi> unreadMessageCountDataSourceProvider, Provider<LogoutTaskApi> logoutDataSourceProvider, Provider<PushSettingRemoteSource> pushSettingDataSourceProvider) {
        return new MainRepositoryFactory(initDataSourceProvider, unreadMessageCountDataSourceProvider, logoutDataSourceProvider, pushSettingDataSourceProvider);
    }

    public static SsgTalkService provideRepository(SsgTalkInitDataSource initDataSource, UnreadMessageCountApi unreadMessageCountDataSource, LogoutTaskApi logoutDataSource, PushSettingRemoteSource pushSettingDataSource) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepository(initDataSource, unreadMessageCountDataSource, logoutDataSource, pushSettingDataSource));
    }
}
