/*
 * A cart icon button with a count badge and a short "added" animation. Its StateListDrawable shows
 * a check icon while selected and the cart icon otherwise. The on-animation selects the button on
 * start; when it ends, it deselects the button and starts the off-animation, whose end restores
 * clickability. A click first runs the caller's listener. Then, unless disableAnimation is set, it
 * disables clicks and starts the animation under the AnimationMutex. An attach tag guards the
 * animation so a click from an earlier attachment does not run it. While attached, the button is
 * registered with CartCountManager and refreshes its badge from CartCache.
 */
package com.minolio.feature.product.unit.view.cart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.IconButtonType
import unnamed.AdvertItem
import unnamed.AnimationMutex
import unnamed.AnimationProvider
import kr.co.minolio.R
import unnamed.CartCache
import unnamed.CartCountListener
import unnamed.CartCountManager
import unnamed.CartButton as ComponentHolder2
import unnamed.DrawableRes2
import unnamed.FrescoImageLoader
import unnamed.getProgressLoadingResId
import unnamed.StringResourceIds
import unnamed.UiFormatUtils
import unnamed.ViewIds
import unnamed.setBold
import unnamed.setRoundCorners
import kotlin.math.roundToInt

class CartButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ButtonComponent(context, attrs, defStyleAttr), AnimationProvider, ComponentHolder2.ProgressCapableButton, CartCountListener {

	override val `object`: Any
		get() = this

	override val component: ButtonComponent
		get() = this

	/**
	 * The setter moves an existing badge. createBadgeView also reads this value, so setting it
	 * before or after the badge exists both work.
	 */
	var badgeGap: Int = 0
		set(value) {
			field = value
			badgeView?.let {
				// The badge is given FrameLayout.LayoutParams, which are MarginLayoutParams, so
				// this cast holds for it.
				val lp = it.layoutParams as ViewGroup.MarginLayoutParams
				lp.topMargin = value
				lp.rightMargin = value
				it.layoutParams = lp
			}
		}

	private var itemUnit: ItemUnit? = null
	private val originalDrawable = StateListDrawable()
	/**
	 * This is null in edit mode, and iProgressDrawable then exposes null.
	 */
	private val progressDrawable: Drawable? = if (isInEditMode) null else FrescoImageLoader.getDrawable(resources, getProgressLoadingResId(), true)
	/**
	 * setCartData sets this to null, after which clicks skip the animation.
	 */
	private var mutex: AnimationMutex? = AnimationMutex()
	override val iMutex: AnimationMutex?
		get() = mutex

	private val coreOnAnim: AnimationSet
	private val coreOffAnim: AnimationSet
	override val iOriginalDrawable: Drawable
		get() = originalDrawable
	override val iProgressDrawable: Drawable?
		get() = progressDrawable
	private var badgeView: TextView? = null
	var disableAnimation: Boolean = false

	init {
		// StateListDrawable picks the first state that matches. Listing disabled first means a
		// disabled button shows the plain cart even when selected, and WILD_CARD must stay last as
		// the fallback.
		originalDrawable.addState(intArrayOf(- android.R.attr.state_enabled), AppCompatResources.getDrawable(context, DrawableRes2.svg_cart)?.mutate())
		originalDrawable.addState(intArrayOf(android.R.attr.state_selected), AppCompatResources.getDrawable(context, DrawableRes2.svg_cart_check)?.mutate())
		originalDrawable.addState(StateSet.WILD_CARD, AppCompatResources.getDrawable(context, DrawableRes2.svg_cart)?.mutate())
		selectedSetRes = R.style.btn_icon_primary_01
		setCompoundDrawables(originalDrawable, null)
		clipChildren = false
		clipToPadding = false

		// 장바구니 보여지는 글자가 없어서 옵션 content description 부여
		contentDescription = context.resources.getString(StringResourceIds.accessibility_cart)

		// This reads badgeGap before any badge exists. In edit mode the badge is created
		// afterwards and picks up the gap.
		initAttributes(context, attrs)
		isEnabledClickEffect = false
		if (isInEditMode) {
			createBadgeView()
			badgeView?.text = "1"
			badgeView?.visibility = View.VISIBLE
		}

		val onAnimSet = getCoreOnAnimSet()
		// An alpha animation from 1 to 1 changes nothing visible. Starting at 350 ms and running
		// 650 ms, it ends 1000 ms after the set starts.
		val fadeAnimation = AlphaAnimation(1f, 1f)
		fadeAnimation.startOffset = 350
		fadeAnimation.duration = 650
		onAnimSet.addAnimation(fadeAnimation)
		onAnimSet.setAnimationListener(object: Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation?) {
				// Selecting shows the check icon. Alpha returns to opaque because onHideProgress
				// may have set it to 0.
				this@CartButton.isSelected = true
				originalDrawable.alpha = 0xFF
			}

			override fun onAnimationEnd(animation: Animation?) {
				this@CartButton.isSelected = false
				vComponent.startAnimation(this@CartButton.coreOffAnim)
			}

			override fun onAnimationRepeat(animation: Animation?) {
			}
		})
		coreOnAnim = onAnimSet

		val offAnimSet = getCoreOffAnimSet()
		offAnimSet.setAnimationListener(object : Animation.AnimationListener{
			override fun onAnimationStart(animation: Animation?) {
			}

			override fun onAnimationEnd(animation: Animation?) {
				// The button becomes clickable only if a click listener is installed.
				this@CartButton.isClickable = this@CartButton.hasOnClickListeners()
			}

			override fun onAnimationRepeat(animation: Animation?) {
			}
		})
		coreOffAnim = offAnimSet
	}

	private fun initAttributes(context: Context, attrs: AttributeSet?) {
		var typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonComponent, 0, 0)
		// Without a normal style in XML, the gray icon style is used.
		if (!typedArray.hasValue(R.styleable.ButtonComponent_bc_normalSetStyle)) {
			normalSetRes = R.style.btn_icon_gray_01
		}
		readButtonType(typedArray, IconButtonType.SM)
		typedArray.recycle()

		typedArray = context.obtainStyledAttributes(attrs, R.styleable.CartButton, 0, 0)
		badgeGap = typedArray.getDimensionPixelSize(R.styleable.CartButton_bc_badgeGap, 0)
		typedArray.recycle()
	}

	private fun createBadgeView() {
		val tv = AppCompatTextView(context)
		// The badge is 16 dp high and at least 16 dp wide, with its corner radius at half the
		// height, so it is round when short and pill-shaped when wider.
		val mh = UiFormatUtils.toPx(16, context = tv.context)
		tv.minimumWidth = mh.roundToInt()

		tv.gravity = Gravity.CENTER
		tv.setTextColor(Color.WHITE)
		tv.setBold(true)

		val horizontalPadding = UiFormatUtils.toPx(4, context = tv.context).roundToInt()
		tv.includeFontPadding = false
		tv.setPadding(horizontalPadding, 0, horizontalPadding, 0)
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)

		val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mh.roundToInt())
		lp.gravity = Gravity.RIGHT
		lp.topMargin = badgeGap
		lp.rightMargin = badgeGap

		tv.layoutParams = lp
		tv.setBackgroundResource(R.color.primary)
		setRoundCorners(tv, mh / 2)
		tv.visibility = View.GONE
		addView(tv, tv.layoutParams)
		badgeView = tv
	}

	private fun updateBadge() {
		badgeView?.let { badgeView ->
			if (isEnabled) {
				// Zero or a negative count hides the badge. For example, 7 shows "7" and 150 shows
				// "99+". A disabled button hides it whatever the count.
				val count = CartCache.getCartCount(itemUnit)
				if (count <= 0) {
					badgeView.visibility = View.GONE
				} else {
					badgeView.text = if (count > 99) "99+" else count.toString()
					badgeView.visibility = View.VISIBLE
				}
			} else {
				badgeView.visibility = View.GONE
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (isInEditMode) {
			return
		}
		// A new id on every attach lets startCoreAnimation ignore clicks captured during an
		// earlier attachment.
		setTag(ViewIds.id, View.generateViewId())
		isSelected = false
		// Clickability is reset because a detach during the animation could have left it false.
		isClickable = hasOnClickListeners()
		updateBadge()
		CartCountManager.get().register(this)
	}

	override fun onDetachedFromWindow() {
		// Clears any running animation and releases the mutex. Swaps back to the original drawable
		// in case progress was showing, stops the progress drawable, and unregisters before the
		// view goes.
		vComponent.clearAnimation()
		mutex?.releaseCoroutine()
		setCompoundDrawables(originalDrawable, null)
		(iProgressDrawable as? Animatable)?.stop()
		CartCountManager.get().unRegister(this)
		super.onDetachedFromWindow()
	}

	override fun onHideProgress(isCanceled: Boolean) {
		// On success the cart drawable is hidden until the on-animation makes it opaque again. On
		// cancel no animation follows, so clickability is restored here.
		if (!isCanceled) {
			originalDrawable.alpha = 0x00
		} else {
			isClickable = hasOnClickListeners()
		}
	}

	override fun onCartCountChanged() {
		updateBadge()
	}

	/**
	 * Binds the badge count to this item. It also turns off the click animation entirely, and
	 * creates the badge only once.
	 */
	fun setCartData(data: AdvertItem) {
		itemUnit = data.itemUnit
		mutex = null
		disableAnimation = true
		if (badgeView == null) {
			createBadgeView()
		}
	}

	override fun setOnClickListener(listener: OnClickListener?) {
		// Even a null listener installs this wrapper, so hasOnClickListeners() then returns true.
		super.setOnClickListener { view ->
			handleClick(listener, this, view)
		}
	}

	companion object {
		private fun handleClick(listener: OnClickListener?, cb: CartButton, v: View?) {
			listener?.onClick(v)
			if (cb.disableAnimation) {
				return
			}
			// The button stays unclickable until the off-animation ends, the progress is canceled,
			// or the view is attached again.
			cb.isClickable = false
			// The tag is read before the locked block. If the view is detached or reattached
			// before startCoreAnimation runs, the tags differ or the view is not attached, and no
			// animation starts.
			val tag = cb.getTag(ViewIds.id)
			cb.mutex?.withLock {
				startCoreAnimation(cb, tag)
			}
		}

		private fun startCoreAnimation(cb: CartButton, tag: Any?) {
			if (cb.isAttachedToWindow && tag == cb.getTag(ViewIds.id)) {
				cb.vComponent.startAnimation(cb.coreOnAnim)
			}
		}
	}
}
