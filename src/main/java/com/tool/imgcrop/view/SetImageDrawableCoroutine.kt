/*
 * Switches to the main dispatcher to give a CropDrawable to the crop view, and the caller suspends
 * until it is set.
 */
package com.tool.imgcrop.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.setImageDrawable(
    imageCropView: ImageCropView,
    drawable: ImageCropView.CropDrawable,
) = withContext(Dispatchers.Main) {
    imageCropView.setImageDrawable(drawable)
}
