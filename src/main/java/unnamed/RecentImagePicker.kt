/*
 * Gives a fragment two ways to get an image. It can start a system chooser and hand the picked Uri
 * to a stored callback, or it can query MediaStore for the newest image and decode it on the IO
 * dispatcher, sized to a target view. The result launcher is registered in init, and
 * registerForActivityResult rejects late registration, so the picker must be built early in the
 * fragment's lifecycle. When the fragment is destroyed, the observer drops both the launcher and
 * the fragment, and the public methods then do nothing or return null.
 */
package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 다음: 최근사진 및 이미지 로드 클래스
class RecentImagePicker(private var fragment: Fragment?) {

    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * launchImageChooser sets this and onImageResult uses it once. Launching again before a result
     * arrives replaces the earlier callback.
     */
    private var pendingCallback: ((Uri?) -> Unit)? = null

    init {
        launcher = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onImageResult(it) }
        // The observer removes itself and clears both references on destroy, so this picker keeps
        // no hold on a destroyed fragment.
        fragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                launcher = null
                fragment = null
            }
        })
    }

    private fun onImageResult(result: ActivityResult) {
        // Only RESULT_OK calls the callback, passing the returned intent's data Uri, which can be
        // null. Other result codes leave the callback pending.
        if (result.resultCode == Activity.RESULT_OK) {
            pendingCallback?.invoke(result.data?.data)
            pendingCallback = null
        }
    }

    fun queryLatestImage(vararg projection: String): Cursor? {
        // Sorting by DATE_ADDED descending makes the first row the newest image. This returns null
        // when the fragment or its context is gone, and the caller must close the cursor.
        return fragment?.context?.contentResolver?.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build(),
            projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")
    }

    fun loadRecentBitmap(context: Context, width: Int, height: Int, onResult: (Bitmap?) -> Unit) {
        // The work runs in the fragment's lifecycleScope, so it is cancelled along with that
        // lifecycle. With no fragment, nothing runs and onResult is never called.
        fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            var cursor: Cursor? = null
            var bitmap: Bitmap? = null

            try {

                // 다음: 쿼리 작업
                cursor = queryLatestImage(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)

                // An empty or missing cursor leaves bitmap null, and onResult still receives that
                // null.
                if (cursor != null && cursor.moveToFirst()) {
                    // 다음: 결과가 있으면 커서에서 해당 값을 읽어들인다.
                    val imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))

                    //다음: id 기반 uri 생성
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)
                    //다음: 체크 후 비트맵 처리
                    bitmap = BitmapProcessor.getProcessedBitmap(imagePath, width, height) {
                        loadBitmap(context, uri, it)
                    }
                }
                // 다음: ui 작업을 하기 위해 컨텍스트를 변경
                withContextMain {
                    onResult.invoke(bitmap)
                }
            } catch (e: Exception) {
                // 다음: 예외 발생시 에러 라이즈 대신 null 반환
                withContextMain {
                    onResult.invoke(null)
                }
            } finally {
                // 다음: 커서는 무조건 닫아준다.
                cursor?.close()
            }
        }
    }
    /**
     * The stream is closed in finally even if decoding throws. BitmapFactory returns null when the
     * stream is null or cannot be decoded.
     */
    private fun loadBitmap(context: Context, uri: Uri, options: BitmapFactory.Options): Bitmap? {
        // 다음: uri 에서 스트림을 가져오고, 스트림 가져오기 동작이 있을려면 context 가 필요 하다.
        val inputStream = context.contentResolver.openInputStream(uri)
        val bitmap = try {
            BitmapFactory.decodeStream(inputStream, null, options)
        } finally {
            inputStream?.close()
        }
        return bitmap
    }

    fun launchImageChooser(onResult: (Uri?) -> Unit) {
        if (fragment == null) return // 다음: 프래그먼트가 없으면 실행 취소
        pendingCallback = onResult
        // 다음: gallery picker 만 추가
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/gif"))
        val chooser = Intent.createChooser(galleryIntent, "")
        launcher?.launch(chooser)
    }



    /**
     * Width and height are read at call time and passed on unchanged, so before layout they may
     * both be 0.
     */
    fun findRecentPhoto(targetView: View, onResult: (Bitmap?) -> Unit) {
        // 다음: 뷰의 사이즈에 따라 결과값을 조정할 수 있도록 view 의 사이즈를 전달
        val context = targetView.context
        loadRecentBitmap(context, targetView.width, targetView.height, onResult)
    }

}
