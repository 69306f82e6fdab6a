/*
 * Provides repository, data source and use case objects for review registration, review info and
 * media upload. Each call creates a new object. The shared useCdnTest flag is read at call time
 * and switches the two remote providers between two implementations, so changing it only affects
 * objects created afterwards.
 */
package unnamed

import unnamed.MediaUploadRepository as MediaUploadRepositoryImpl
import unnamed.ReviewInfoSource as ReviewInfoDataSource
import unnamed.ReviewRequester2 as WriteReviewRepository
import unnamed.TestProdReviewRepository as TestReviewRepository

class UploadModule {
    companion object {
        /**
         * Shared by all UploadModule instances and false until useCdnTest is set.
         */
        private var useCdn = false
        var useCdnTest: Boolean
            get() = useCdn
            set(value) {
                useCdn = value
            }
    }

    fun provideLocalRegiRepository(): WriteReviewRepository {
        return RegistrationRepositoryImpl()
    }

    fun provideRemoteRegiRepository(): WriteReviewRepository {
        // true gives ProductReviewRequester and false gives ReviewRequester, both returned as
        // WriteReviewRepository.
        return if (useCdn) {
            ProductReviewRequester()
        } else {
            ReviewRequester()
        }
    }

    fun provideLocalRepository(): ReviewInfoDataSource {
        return TestReviewRepository()
    }

    fun provideRemoteRepository(): ReviewInfoDataSource {
        // Follows the same flag: true gives ReviewInfoDataSourceImpl and false gives
        // ReviewRepository.
        return if (useCdn) {
            ReviewInfoDataSourceImpl()
        } else {
            ReviewRepository()
        }
    }

    fun provideMediaUploadRepository(
        image: ImageUploadTask,
        video: UploadVideoDataSource
    ): UploadRepository {
        // The image and video sources can come from provideImageUploadDataSource and
        // provideVideoUploadDataSource below.
        return MediaUploadRepositoryImpl(image, video)
    }

    fun provideImageUploadDataSource(): ImageUploadTask {
        return RemoteImageUploadDataSource()
    }

    fun provideVideoUploadDataSource(): UploadVideoDataSource {
        return RemoteVideoUploadDataSource()
    }

    fun provideUploadMediaUseCase(repository: UploadRepository): UploadMediaUseCase {
        return UploadMediaUseCase(repository)
    }
}
