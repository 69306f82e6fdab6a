/*
 * Stacks sticker views over a full-size background image and can flatten both into one bitmap. The
 * overridden addView and removeView keep the stickers list in step with the sticker children. That
 * list drives focus on touch, the sticker check and the final drawing. A touch down gives focus to
 * the last-added sticker whose content rectangle holds the point. getDrawingCache crops the
 * rendered background to the image area and then draws each sticker's bitmap with the same offset.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import unnamed.FrescoImageLoader

/**
 * 배경이미지와 스티커를 함명 붙이는 기능을 하는 뷰
 */
class StickerRelativeLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

	/**
	 * Only grows, by 90 for each rotation that happens; isRotation reads it modulo 360.
	 */
	private var rotationDegrees = 0
	private val stickers by lazy { ArrayList<StickerView>() }
	/**
	 * Added first in init, so it sits beneath every sticker added later.
	 */
	val backgroundImage = ImageView(context).apply {
		layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	init {
		addView(backgroundImage)
	}

	/**
	 * Stickers are registered only when they arrive through this overload.
	 */
	override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
		(child as? StickerView)?.let { view ->
			stickers.add(view)
		}
		super.addView(child, params)
	}

	fun getImageBounds(imageView: ImageView): RectF {
		val bounds = RectF()
		imageView.drawable?.let { imageDrawable ->
			val matrix = imageView.imageMatrix
			// Maps the drawable's own bounds through the image matrix to where the image is drawn
			// in the view; without a drawable the rectangle stays empty.
			matrix.mapRect(bounds, RectF(imageDrawable.bounds))
		}
		return bounds
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		if (ev.action == MotionEvent.ACTION_DOWN) {

			val x: Int = ev.x.toInt()
			val y: Int = ev.y.toInt()

			// Searching from the last-added sticker down lets the top one win when stickers
			// overlap; a miss leaves focus as it was, and the event always goes on to super.
			for (index in stickers.size - 1 downTo 0) {
				val sticker = stickers[index]
				val contentRect = sticker.contentRect

				if (contentRect != null && contentRect.contains(x.toFloat(), y.toFloat())) {
					resetStickersFocus()
					sticker.setFocusable(true)
					break
				}
			}
		}
		return super.dispatchTouchEvent(ev)
	}

	/**
	 * 포토리뷰 등록화면 지우고 미리보기 이미지생성
	 */
	fun getDrawingCache(imageView: ImageView): Bitmap {
		imageView.apply {
			isDrawingCacheEnabled = true
			buildDrawingCache()
		}
		val drawingCache = imageView.drawingCache
		// Copies the cache before destroyDrawingCache releases it.
		val bmp = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.width, drawingCache.height)
		imageView.destroyDrawingCache()

		val bounds = getImageBounds(imageView)
		// Example: a 1080x720 image shown at top 100 gives a 1080x720 result, with the view drawn
		// shifted up 100 pixels to cut off the empty margin. Zero-sized bounds make createBitmap
		// throw, so an image must be set.
		val result = Bitmap.createBitmap(bounds.width().toInt(), bounds.height().toInt(), Bitmap.Config.ARGB_8888)
		val canvas = Canvas(result)
		canvas.drawBitmap(bmp, -bounds.left, -bounds.top, null)
		stickers.forEach { view ->
			canvas.drawBitmap(view.bitmap, -bounds.left, -bounds.top, null)
		}
		return result
	}

	/**
	 * 이미지에 스티커붙인 이미지가 한개이상인가 호출
	 */
	fun isAddSticker(): Boolean {
		return stickers.isNotEmpty()
	}

	/**
	 * 이미지가 회전되였는가를 호출
	 */
	fun isRotation(): Boolean {
		// Example: after four rotations the value is 360 and this returns false.
		return rotationDegrees % 360 != 0
	}

	/**
	 * 이미지에 붙인 스티커가 있는가를 호출
	 */
	fun isStickerViewsContain(view: View?): Boolean {
		return stickers.contains(view)
	}

	override fun removeView(view: View?) {
		(view as? StickerView)?.let { v ->
			stickers.remove(v)
		}
		super.removeView(view)
	}

	fun resetStickersFocus() {
		stickers.forEach { view ->
			view.setFocusable(false)
		}
	}

	/**
	 * 이미지 회전
	 */
	fun rotation() {
		// Only a BitmapDrawable with a bitmap is rotated and counted; stickers are left where they
		// are.
		backgroundImage.drawable?.let { bitmapDrawable ->
			if (bitmapDrawable is BitmapDrawable) {
				val bitmap = bitmapDrawable.bitmap
				bitmap?.let { bmp ->
					rotationDegrees += 90

					val matrix = Matrix()
					matrix.postRotate(90F)

					val rotateBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
					backgroundImage.setImageBitmap(rotateBitmap)
				}
			}
		}
	}

	/**
	 * 배경이미지 설정
	 */
	fun setBackgroundImage(uri: Uri?) {
		// A null uri leaves the current image in place.
		if(uri == null) return

		// The drawable handed to the callback is set on backgroundImage.
		FrescoImageLoader.loadImage(200, uri, "", backgroundImage) {
			backgroundImage.setImageDrawable(it);
		}
	}
}
