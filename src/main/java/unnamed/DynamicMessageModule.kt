/*
 * Creates the remote message source, and a repository built over whichever source is passed in.
 */
package unnamed

object DynamicMessageModule {
  fun provideDynamicMessageDataSource(): DynamicMessageService {
    return DynamicMessageRemoteSource()
  }

  fun provideDynamicMessageRepository(dataSource: DynamicMessageService): DynamicMessageRepository {
    return DynamicMessageRepositoryImpl(dataSource)
  }
}
