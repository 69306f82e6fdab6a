/*
 * Creates the coupon download and on-air video data sources and combines them with a supplied talk
 * vote source into the template unit repository.
 */
package unnamed

object TemplateUnitModule {

    fun provideTemplateUnitRepository(
        tvOnAirVideoFutureDataSource: TvOnAirVideoFutureRequester,
        couponUnitDownloadDataSource: CouponDownloadApi,
        talkVoteDataSource: TalkVoteDataSource
    ): CommunityRemoteSource {
        // Arguments follow the constructor's order: video, then coupon, then talk vote.
        return TemplateUnitRepositoryImpl(
            tvOnAirVideoFutureDataSource,
            couponUnitDownloadDataSource,
            talkVoteDataSource
        )
    }

    fun provideCouponUnitDownloadDataSource(): CouponDownloadApi {
        return RemoteCouponUnitDownloadSource()
    }

    fun provideTvOnAirVideoFutureDataSource(): TvOnAirVideoFutureRequester {
        return TvOnAirVideoFutureSource()
    }

}
