package unnamed

/**
 * 템플릿 관련 의존성 제공 모듈
 */
object TemplateProviderModule {
    
    /**
     * 템플릿 데이터 소스 제공
     */
    fun provideTemplateDataSource(): TemplateDataSource {
        // Each call returns a new instance; no instance is shared.
        return RemoteTemplateDataSource()
    }
    
    /**
     * 템플릿 저장소 제공  
     */
    fun provideTemplateRepository(
        source: TemplateDataSource
    ): TemplateLoader {
        return TemplateRepository(source)
    }
}
