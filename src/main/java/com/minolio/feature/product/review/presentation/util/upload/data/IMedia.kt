package com.minolio.feature.product.review.presentation.util.upload.data

import android.net.Uri

/**
 * A photo or video picked for a review: where it is on the device, its kind (0 image, 1 video)
 * and whether it has been uploaded yet.
 */
interface IMedia {
    var uri: Uri?

    var fileType: Int

    var isUpload: Boolean
}
