package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point on the application's component: the progress bar data manager, which is no Hilt
 * screen, reaches its repository through it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ProdDetailModule {
    fun repository(): ProgressBarService
}
