/*
 * Decodes an image through a caller-supplied decode function, then shrinks and rotates it. A
 * bounds-only pass reads the source size to choose a sample size, and a full ARGB_8888 decode
 * follows. createScaledBitmap then fits the result to the target box, and a Matrix rotation is
 * applied last. Each intermediate bitmap is recycled once a distinct newer bitmap replaces it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import kotlin.math.roundToInt

class BitmapProcessor {
    companion object{
        /**
         * @param filePath 원본 이미지 파일 주소
         * @param targetWidth 이미지 크기 변경 가로 최대 사이즈
         * @param targetHeight 이미지 크기 변경 세로 최대 사이즈
         * @param getOriginBitmap 이미지 디코딩 수행 callback 함수
         * @return Bitmap 크기가 변경된 Bitmap 이미지 객체 반환
         */
        fun getProcessedBitmap(
            filePath: String?, targetWidth: Int, targetHeight: Int,
            getOriginBitmap: (BitmapFactory.Options) -> Bitmap?
        ): Bitmap? {
            // The EXIF value is passed on unchanged and used as the rotation angle in degrees by
            // Matrix.postRotate.
            val currentOrientation: Float = ImageUploadUtils.getExifOrientation(filePath).toFloat()
            return getProcessedBitmap(currentOrientation, targetWidth, targetHeight, getOriginBitmap)
        }

        /**
         * The callback is called twice with the same Options object, first bounds-only and then
         * for the real decode. It must therefore hand those options to BitmapFactory and be able
         * to read its source again. Returns null when the second decode yields no bitmap.
         */
        fun getProcessedBitmap(
            rotation: Float, targetWidth: Int, targetHeight: Int,
            getOriginBitmap: (BitmapFactory.Options) -> Bitmap?
        ): Bitmap? {
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true
            val tmpBitmap: Bitmap? = getOriginBitmap(bitmapOptions)
            tmpBitmap?.recycle()

            val originalWidth: Int = bitmapOptions.outWidth
            // Sampling applies only when a side reaches its target; smaller images are decoded at
            // full size.
            if (originalWidth >= targetWidth || bitmapOptions.outHeight >= targetHeight) {
                val scale: Int = Math.max(originalWidth, bitmapOptions.outHeight)
                // The exponent equals log2(scale / targetWidth), so the sample size becomes scale
                // / targetWidth, rounded. For example, a 4000x3000 source with targetWidth 1000
                // gives 4.
                bitmapOptions.inSampleSize = Math.pow(
                    2.0,
                    Math.log(targetWidth.toDouble() / scale) / Math.log(0.5)
                ).roundToInt()
            }
            bitmapOptions.inJustDecodeBounds = false
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            var resultBitmap: Bitmap? = getOriginBitmap(bitmapOptions)
            if (resultBitmap != null) {
                val correctWidth: Int = resultBitmap.getWidth()
                val correctHeight: Int = resultBitmap.getHeight()
                var scaleWidth: Int = targetWidth
                var scaleHeight: Int = targetHeight
                // Portrait images keep targetHeight and scale their width by the same ratio, so
                // 1500x3000 with a 1000x1000 target becomes 500x1000. Landscape images keep
                // targetWidth and scale their height by targetHeight over the width, so 3000x1500
                // becomes 1000x500. Square images take the target unchanged.
                if (correctHeight > correctWidth) {
                    scaleWidth = (correctWidth * (scaleHeight / correctHeight.toFloat())).roundToInt()
                } else if (correctHeight < correctWidth) {
                    scaleHeight = (correctHeight * (scaleHeight / correctWidth.toFloat())).roundToInt()
                }
                // Clamping keeps every side from being enlarged. For example, 600x900 with a
                // 1000x1000 target computes 667x1000 and is clamped to 600x900.
                scaleWidth = when {
                    scaleWidth > correctWidth -> correctWidth
                    else -> scaleWidth
                }
                scaleHeight = when {
                    scaleHeight > correctHeight -> correctHeight
                    else -> scaleHeight
                }

                //비율에 맞는 이미지 생성
                val tmpResultBitmap: Bitmap =
                    Bitmap.createScaledBitmap(resultBitmap, scaleWidth, scaleHeight, true)
                // createScaledBitmap can return its source when the size is unchanged, so the
                // decoded bitmap is recycled only when a distinct copy exists.
                if (resultBitmap != tmpResultBitmap && !resultBitmap.isRecycled) {
                    resultBitmap.recycle()
                }
                resultBitmap = tmpResultBitmap
                val matrix = Matrix()
                matrix.postRotate(rotation)
                resultBitmap = Bitmap.createBitmap(
                    resultBitmap,
                    0,
                    0,
                    resultBitmap.getWidth(),
                    resultBitmap.getHeight(),
                    matrix,
                    true
                )
                // createBitmap with a matrix may also return its source, so the scaled bitmap is
                // freed only when rotation produced a new one.
                if (tmpResultBitmap != resultBitmap && !tmpResultBitmap.isRecycled) {
                    tmpResultBitmap.recycle()
                }
            }
            return resultBitmap
        }
    }
}
