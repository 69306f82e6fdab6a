/*
 * Factory functions that create new remote event data sources on each call and wrap them in an
 * EventDataRepository.
 */
package unnamed

object EventModule {

    fun provideEventListDataSource(): EventListSource = RemoteEventListDataSource()

    fun provideEventMainDataSource(): EventMainRequester = RemoteEventMainDataSource()

    fun provideEventRepository(
        eventMainDataSource: EventMainRequester,
        eventListDataSource: EventListSource
    ): EventRequestService = EventDataRepository(eventMainDataSource, eventListDataSource)


}
