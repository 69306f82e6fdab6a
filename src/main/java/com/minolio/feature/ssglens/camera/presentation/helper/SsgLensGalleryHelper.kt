/*
 * Lets a fragment pick an image through the system chooser and loads the newest image in the
 * shared media store as a bitmap sized to a view. Construction registers an activity-result
 * launcher and a destroy observer on the fragment, so the helper has to be built while the
 * fragment can still register for results. Picked Uris reach the caller through one pending
 * callback. The recent-photo path queries MediaStore on the IO dispatcher, decodes through
 * BitmapProcessor and delivers the bitmap on the main thread. After onDestroy both fragment and
 * launcher are null, so every entry point does nothing.
 */
package com.minolio.feature.ssglens.camera.presentation.helper

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BitmapProcessor
import unnamed.withContextMain

class SsgLensGalleryHelper(
    private var fragment: Fragment?
) {
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds only the latest chooser callback, so a second launch replaces the first. It is cleared
     * only on RESULT_OK, so a cancelled pick leaves it set until the next launch overwrites it.
     */
    private var pendingCallback: ((Uri?) -> Unit)? = null

    init {
        launcher = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked content Uri, which may itself be null.
                pendingCallback?.invoke(result.data?.data)
                pendingCallback = null
            }
        }
        fragment?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                launcher = null
                fragment = null
            }
        })
    }

    /**
     * Width and height are read at call time, so they are 0 if the view has not been laid out yet.
     */
    fun findRecentPhoto(targetView: View, onResult: (Bitmap?) -> Unit) {
        getImage(targetView.context, targetView.width, targetView.height, onResult)
    }

    fun launchImageChooser(onResult: (Uri?) -> Unit) {
        fragment ?: return

        pendingCallback = onResult

        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .apply {
                type = "image/*"
                // Narrows the wildcard image type to these three formats.
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/gif"))
            }

        launcher?.launch(Intent.createChooser(intent, ""))
    }

    private fun getImage(context: Context, width: Int, height: Int, callback: (Bitmap?) -> Unit) {
        fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            var cursor: Cursor? = null
            try {
                cursor = queryLatestImage(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED))

                // Only the first row is used. A null cursor or an empty result gives a null
                // bitmap, which is still passed to the callback.
                val bitmap = cursor?.let { cur ->
                    if (cur.moveToFirst()) {
                        val id = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        val filePath = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))

                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        // BitmapProcessor receives the file path and the target size, plus a
                        // lambda that decodes the content Uri with whatever Options it supplies.
                        BitmapProcessor.getProcessedBitmap(filePath, width, height) { loadBitmap(context, uri, it) }
                    } else null
                }

                withContextMain {
                    callback.invoke(bitmap)
                }
            } catch (e: Exception) {
                // Failed to load thumbnail
                withContextMain {
                    callback.invoke(null)
                }
            } finally {
                // Runs on both success and failure, so the cursor is never leaked.
                cursor?.close()
            }
        }
    }

    private fun queryLatestImage(projection: Array<String>): Cursor? {
        // Rows are sorted by DATE_ADDED descending, so the first row is the newest image.
        return fragment?.context?.contentResolver?.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build(),
            projection,
            null as? String,
            null as? Array<String?>,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
    }

    companion object {
        private fun loadBitmap(context: Context, uri: Uri, options: BitmapFactory.Options?): Bitmap? {
            val inputStream = context.contentResolver.openInputStream(uri)
            // The stream is closed even if decoding throws.
            val bitmap = try {
                BitmapFactory.decodeStream(inputStream, null, options)
            } finally {
                inputStream?.close()
            }
            return bitmap
        }
    }
}
