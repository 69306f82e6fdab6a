/*
 * Shows five star images as a rating bar and turns touches over them into a selected star index.
 * initViews inflates the star layout, keeps the five ImageViews in stars and draws them all empty.
 * dispatchTouchEvent tests the raw screen touch point against each star's on-screen rectangle and
 * calls setStarView on a hit. setStarView fills the stars up to that index, empties the rest,
 * stores selectedIndex and tells touchListener. setImageRes swaps the two drawables and the gap
 * between stars after construction.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import unnamed.DrawableRes2
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * 별모양에 터치하여 포커싱 이벤트
 */
class StarPointTouchView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

	companion object {
		/**
		 * Starting value of selectedIndex; passed to setEmptyStarView, it empties every star.
		 */
		const val NO_SELECTED = -1
	}

	private var selectedIndex = NO_SELECTED
	private val locationCache by lazy { IntArray(2) }
	/**
	 * Reused by isPointInView for every hit test, so no Rect is allocated per touch event.
	 */
	private var hitRect: Rect? = null
	private var touchListener: OnStarPointTouchListener? = null

	private var star1: ImageView? = null
	private var star2: ImageView? = null
	private var star3: ImageView? = null
	private var star4: ImageView? = null
	private var star5: ImageView? = null

	private var stars: ArrayList<ImageView?>? = null

	@DrawableRes
	private var fillImageRes: Int = DrawableRes2.my_all_ic_star_pd

	@DrawableRes
	private var emptyImageRes: Int = DrawableRes2.my_all_ic_star

	init {
		initViews()
	}

	private fun setEmptyStarView(endIndex: Int) {
		stars?.let { stars ->
			val endItemSize = stars.size
			// Empties the stars after endIndex; with NO_SELECTED (-1) the loop starts at 0 and
			// clears all five.
			for (i in endIndex + 1 until endItemSize) {
				stars.getOrNull(i)?.setImageResource(emptyImageRes)
			}
		}
	}

	/**
	 * Fills every star, and setStarView then empties the ones past fillEndIndex, so the listener
	 * hears the new index before the empty images are set.
	 */
	private fun setFillStarView(fillEndIndex: Int) {
		stars?.let { stars ->
			stars.forEach { it?.setImageResource(fillImageRes) }
		}
		selectedIndex = fillEndIndex
		touchListener?.onFillStarPosition(selectedIndex)
	}

	private fun initViews() {
		val starView = LayoutInflater.from(context).inflate(LayoutIds.view_review_star_point_touch, this, false)
		hitRect = Rect()

		star1 = starView.findViewById(ViewIds.iv_star_1)
		star2 = starView.findViewById(ViewIds.iv_star_2)
		star3 = starView.findViewById(ViewIds.iv_star_3)
		star4 = starView.findViewById(ViewIds.iv_star_4)
		star5 = starView.findViewById(ViewIds.iv_star_5)

		stars = ArrayList<ImageView?>(5).also {
			it.add(star1)
			it.add(star2)
			it.add(star3)
			it.add(star4)
			it.add(star5)
		}
		addView(starView)
		setEmptyStarView(NO_SELECTED)
	}

	private fun isPointInView(view: View?, x: Int, y: Int): Boolean {
		// getDrawingRect gives local bounds, and adding the screen position moves them into the
		// same coordinates as rawX and rawY.
		view?.getDrawingRect(hitRect)
		view?.getLocationOnScreen(locationCache)
		hitRect?.offset(locationCache[0], locationCache[1])
		return hitRect?.contains(x, y) ?: false
	}

	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		val x: Int = event.rawX.toInt()
		val y: Int = event.rawY.toInt()

		// A hit is checked on every event, moves included, so dragging across the row keeps
		// updating the rating; setStarView ignores a repeat of the current index.
		stars?.let { stars ->
			for ((index, view) in stars.withIndex()) {
				if (isPointInView(view, x, y)) {
					setStarView(index)
				}
			}
		}

		when (event.action) {
			MotionEvent.ACTION_DOWN -> touchListener?.onTouchDown()
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.onTouchUp()
		}

		// Returning true consumes every event without passing it to the children.
		return true
	}

	/**
	 * 별들의 에셋이미지 변경하기
	 */
	fun setImageRes(@DrawableRes fillImageRes: Int, @DrawableRes emptyImageRes: Int, gap: Int) {
		this.fillImageRes = fillImageRes
		this.emptyImageRes = emptyImageRes

		stars?.let { stars ->
			for ((index, view) in stars.withIndex()) {
				view?.setImageResource(emptyImageRes)

				// The gap goes only before stars two to five, so five stars span four gaps.
				if (index != 0) {
					val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
					params?.leftMargin = gap
				}
			}
		}
	}

	fun setOnStarPointTouchPosition(onStarPointTouchPosition: OnStarPointTouchListener?) {
		touchListener = onStarPointTouchPosition
	}

	fun setStarView(index: Int) {
		stars?.let { stars ->
			if (selectedIndex != index && index >= 0) {
				setFillStarView(index)

				if (index == stars.size - 1) {
					//끝 별
					return
				}

				setEmptyStarView(index)
			}
		}
	}

	/**
	 * 별모양에 터치하여 포커싱 이벤트 리스너
	 */
	interface OnStarPointTouchListener {
		fun onTouchDown()

		fun onTouchUp()

		/**
		 * 별모양에 터치하여 포커싱 이벤트
		 * @param endIndex :0~4 start
		 */
		fun onFillStarPosition(endIndex: Int)
	}
}
