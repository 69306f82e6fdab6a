/*
 * Wires the profile data layer by hand: the two remote data sources are built on their own and
 * then passed into the repository, which callers receive as MyProfileDataSource.
 */
package unnamed

import unnamed.RemoteMyTalkListDataSource as MyTalkListRemoteDataSource
import unnamed.MyProfileRepository as MyProfileRepositoryImpl

object ProfileModule {

    fun provideMyProfileInfoDataSource() : MyProfileInitApi {
        return RemoteMyProfileInfoDataSource()
    }

    fun provideMyTalkListDataSource() : MyTalkDataSource {
        return MyTalkListRemoteDataSource()
    }

    fun provideMyProfileRepository(
        infoDataSource: MyProfileInitApi,
        myTalkListDataSource: MyTalkDataSource
    ) : MyProfileDataSource {
        return MyProfileRepositoryImpl(infoDataSource, myTalkListDataSource)
    }
}
