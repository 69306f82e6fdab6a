/*
 * Builds the lens image upload data source and the repository that uploads through it, using the
 * repository under its local alias.
 */
package unnamed

import unnamed.SsgLensImageUploadRepository as LensImageUploadRepository

object LensImageUploadModule {
    fun provideSsgLensImageUploadDataSource(): UploadDataSource =
        LensImageUploadDataSource()

    fun provideSsgLensImageUploadRepository(
        source: UploadDataSource
    ): LensImageUploader =
        LensImageUploadRepository(source)

}
