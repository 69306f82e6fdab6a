package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

/**
 * Opens the gallery to pick one photo; the picked image's Uri comes back in onActivityResult with
 * request code [REQUEST_CODE_ALBUM] (100).
 */
interface AlbumLauncher {
    fun startAlbum(activity: Activity) {
        activity.startActivityForResult(albumIntent(), REQUEST_CODE_ALBUM)
    }

    fun startAlbum(fragment: Fragment) {
        fragment.startActivityForResult(albumIntent(), REQUEST_CODE_ALBUM)
    }

    private fun albumIntent(): Intent =
        Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

    companion object {
        const val REQUEST_CODE_ALBUM = 100
    }
}
