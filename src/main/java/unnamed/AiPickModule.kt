package unnamed

import unnamed.AIPickRepository as AIPickRepositoryImpl

/**
 * Each call creates a new source or repository instance.
 */
object AiPickModule {

    /**
     * AI-PICK 추천에 대한 실제 데이터 처리를 담당하는 객체의 의존성을 제공한다.
     */
    fun provideAIPickDataSource(): AiPickApi = RemoteAIPickDataSource()

    /**
     * AI-PICK 추천에 대한 실제 데이터를 처리하는 Repository 의존성을 제공한다.
     */
    fun provideAIPickRepository(source: AiPickApi): AiPickApiLoader =
        AIPickRepositoryImpl(source)
}
