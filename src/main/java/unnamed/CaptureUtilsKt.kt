/*
 * Builds images and animations for a before/after capture screen. getCombineBitmap merges two
 * bitmaps into one frame at a given split. loadImage decodes a URI through Fresco and hands a copy
 * of the bitmap to a callback on the UI thread. onDragSelect toggles a drag button and its
 * container with a paired animation. onSaveCaptureImageView renders an image view, can stamp a
 * caption at its bottom, and saves the result through the activity.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.environs.SsgApplication
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

internal fun noOp(){}

/**
 * Returns a new view-sized bitmap: the left part shows before and the right part shows after,
 * split at beforeAmount times the width of after. Both inputs are first scaled and center-cropped
 * to the view's size.
 */
fun getCombineBitmap(
    v: View,
    before: Bitmap,
    after: Bitmap,
    beforeAmount: Float,
    recycle: Boolean = true,
): Bitmap {
    var bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    var canvas = Canvas(bitmap)
    val beforeCenter = before.scaleCenterCrop(v.height, v.width, recycle)
    val afterCenter = after.scaleCenterCrop(v.height, v.width, recycle)

    // The before image is drawn in full; the after image is then drawn over only its right part.
    beforeCenter?.let { canvas.drawBitmap(it, Matrix(), null) }

    beforeCenter?.recycle()

    // Source and destination rects are the same, so the after pixels stay in place. Example: width
    // 1000 and beforeAmount 0.3 give x = 300, so after covers 300..1000 and before stays visible
    // on 0..300. If the after crop is null, the bitmap is returned with only before drawn.
    canvas.drawBitmap(afterCenter ?: return bitmap,
        Rect(
            (afterCenter.width * beforeAmount).toInt(),
            0, bitmap.width, bitmap.height),
        Rect(
            (afterCenter.width * beforeAmount).toInt(),
            0, bitmap.width, bitmap.height), null)

    afterCenter?.recycle()
    return bitmap
}

/**
 * A null uri returns at once, and neither callback runs.
 */
fun loadImage(fragment: Fragment, uri: Uri?, success: (Bitmap) -> Unit, fail: () -> Unit = ::noOp) {
    uri ?: return
    val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
        .setResizeOptions(FrescoImageLoader.getOriginResizeOptions())
        .setLocalThumbnailPreviewsEnabled(true)
        .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true).build())
        .build()

    val imagePipeline = Fresco.getImagePipeline()
    // Passing the fragment as caller context ties the request to it; static-image decoding gives a
    // single frame even for animated sources.
    val dataSource: DataSource<CloseableReference<CloseableImage>> = imagePipeline.fetchDecodedImage(request, fragment)

    dataSource.subscribe(object : BaseBitmapDataSubscriber() {
        override fun onNewResultImpl(bitmap: Bitmap?) {
            bitmap?.apply {
                // Copied because the pipeline's bitmap is only valid during this callback; success
                // gets an independent bitmap. A null result calls neither callback.
                success(Bitmap.createBitmap(this))
            }
        }
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            fail()
        }
    }, UiThreadImmediateExecutorService.getInstance())

}

fun onDragSelect(dragBtn: View, dragContainer: View) {
    val btnRotateFrom: Float
    val btnRotateTo: Float

    val containerMoveFrom: Float
    val containerMoveTo: Float

    // The current selection picks the direction. When selected, the container slides from 0 to the
    // dimension offset and the button turns 0 to 180 degrees; otherwise both run in reverse. The
    // flag is flipped afterwards, so each call toggles.
    if (dragBtn.isSelected) {
        containerMoveTo = dragContainer.resources.getDimension(DimensionIds.drag_container_translation_y)
        containerMoveFrom = 0f

        btnRotateFrom = 0f
        btnRotateTo = 180f
    } else {
        containerMoveFrom = dragContainer.resources.getDimension(DimensionIds.drag_container_translation_y)
        containerMoveTo = 0f

        btnRotateFrom = 180f
        btnRotateTo = 0f
    }
    dragBtn.isSelected = !dragBtn.isSelected

    val a1 = ObjectAnimator.ofFloat(dragBtn, View.ROTATION, btnRotateFrom, btnRotateTo)
    val a2 = ObjectAnimator.ofFloat(dragContainer, View.TRANSLATION_Y, containerMoveFrom, containerMoveTo)

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(a1, a2)
    animatorSet.duration = 250
    animatorSet.start()
}

internal fun onSaveCaptureImageView(activity: FragmentActivity?, captureV: ImageView, isPasteNm: Boolean, itemNm: String, onRun: () -> Unit) {
    // Nothing is drawn or saved if the view gives no bitmap.
    captureV.drawToBitmapIsLaidOut()?.run {
        if (isPasteNm) {
            val canvas = Canvas(this)

            val textPaint = TextPaint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                color = Color.WHITE
                textSize = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 13f)
            }

            // Text is stacked upward from the bottom, and each y is a baseline. Example at 2x
            // density: height 1000 gives 960 after the 20dp margin, then the name's bounds height
            // is subtracted; the 5dp gap and the bold label's height come off next.
            var y = this.height.toFloat()

            val bounds = Rect()
            val startX = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 15f)
            y -= DensityUtils.dpToPx(SsgApplication.getContext(), 20f)

            if (itemNm.isValid()) {
                textPaint.isFakeBoldText = false
                textPaint.getTextBounds(itemNm, 0, itemNm.length, bounds)
                y -= bounds.height()

                canvas.drawText(
                    if (bounds.width() > width - (startX *2)) {
                        TextUtils.ellipsize(itemNm, textPaint,width - (startX*2), TextUtils.TruncateAt.END).toString()
                    } else {
                        itemNm
                    },
                    startX,
                    y,
                    textPaint
                )
            }
            y -= DensityUtils.dpToPx(SsgApplication.getContext(), 5f)

            textPaint.isFakeBoldText = true
            textPaint.getTextBounds("SSG", 0, 3, bounds)
            y -= bounds.height()

            canvas.drawText(
                "SSG",
                startX,
                y,
                textPaint
            )
        }

        // Saving happens only with a non-null activity.
        activity?.apply {
            this@run.saveBitmap(
                activity = this,
                displayName = MediaFileUtils.getFileName(),
                onBitmapCallBack = object : SaveCallback {
                    override fun saveComplete() {
                        // Moves the toast and onRun onto the main thread, whatever thread reports
                        // completion.
                        runOnUiThread {
                            ToastManager.show(StringResourceIds.selverel_save_complete)
                            onRun()
                        }
                    }

                    override fun saveFail() {

                    }
                }
            )
        }
    }
}
