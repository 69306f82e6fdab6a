/*
 * Dagger factory that builds the template unit repository from a TvOnAirVideoFutureRequester, a
 * CouponDownloadApi and a TalkVoteDataSource. get pulls one value from each provider on every call
 * and hands them to TemplateUnitModule, so any reuse of those sources depends on the providers
 * passed in. Because it keeps those providers, create makes a new factory on each call rather than
 * sharing one.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TemplateUnitModule#provideTemplateUnitRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateUnitRepositoryFactory implements Factory<CommunityRemoteSource> {
    /**
     * The providers are held, not their values, so successive get calls can receive different
     * objects if a provider returns new ones.
     */
    private final Provider<TvOnAirVideoFutureRequester> tvOnAirVideoFutureDataSourceProvider;
    private final Provider<CouponDownloadApi> couponUnitDownloadDataSourceProvider;
    private final Provider<TalkVoteDataSource> talkVoteDataSourceProvider;

    public TemplateUnitRepositoryFactory(Provider<TvOnAirVideoFutureRequester> tvOnAirVideoFutureDataSourceProvider, Provider<CouponDownloadApi> couponUnitDownloadDataSourceProvider, Provider<TalkVoteDataSource> talkVoteDataSourceProvider) {
        this.tvOnAirVideoFutureDataSourceProvider = tvOnAirVideoFutureDataSourceProvider;
        this.couponUnitDownloadDataSourceProvider = couponUnitDownloadDataSourceProvider;
        this.talkVoteDataSourceProvider = talkVoteDataSourceProvider;
    }

    @Override
    public CommunityRemoteSource get() {
        return provideTemplateUnitRepository(tvOnAirVideoFutureDataSourceProvider.get(), couponUnitDownloadDataSourceProvider.get(), talkVoteDataSourceProvider.get());
    }

    public static TemplateUnitRepositoryFactory create(Provider<TvOnAirVideoFutureRequester> tvOnAirVideoFutureDataSourceProvider, Provider<CouponDownloadApi> couponUnitDownloadDataSourceProvider, Provider<TalkVoteDataSource> talkVoteDataSourceProvider) {
        return new TemplateUnitRepositoryFactory(tvOnAirVideoFutureDataSourceProvider, couponUnitDownloadDataSourceProvider, talkVoteDataSourceProvider);
    }

    public static CommunityRemoteSource provideTemplateUnitRepository(TvOnAirVideoFutureRequester tvOnAirVideoFutureDataSource, CouponDownloadApi couponUnitDownloadDataSource, TalkVoteDataSource talkVoteDataSource) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so this method never returns null.
        return Preconditions.checkNotNullFromProvides(TemplateUnitModule.INSTANCE.provideTemplateUnitRepository(tvOnAirVideoFutureDataSource, couponUnitDownloadDataSource, talkVoteDataSource));
    }
}
