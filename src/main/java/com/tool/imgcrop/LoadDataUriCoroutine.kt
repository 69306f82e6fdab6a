/*
 * Puts the URI's image into the crop view inside runWithLock, then hides the loading view outside
 * it.
 */
package com.tool.imgcrop

import android.net.Uri

private fun ImageCropFragment.setImageUri(uri: Uri) {
    binding.vCrop.setImageURI(uri)
}

internal fun ImageCropFragment.loadDataUri(uri: Uri) {
    runWithLock {
        setImageUri(uri)
    }
    hideLoadingView()
}
