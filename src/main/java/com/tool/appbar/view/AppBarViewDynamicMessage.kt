/*
 * Shows a dismissible app-bar message banner with a rounded, shadowed gradient background, and
 * opens either a link or a bottom-sheet fragment when tapped. show(data, ...) binds the text, icon
 * and arrow, then show() reveals the banner through the FloatingMessageAnimator delegate, or waits
 * until a fragment tagged "ProgressBarFragment" is destroyed. Once revealed, it watches the host
 * fragment's resume state and, while resumed, registers activity-level fragment callbacks. In full
 * mode those callbacks hide the banner while a ProgressBarFragment attaches and show it again
 * after that fragment is destroyed. dismiss() clears the message and sets a flag that blocks every
 * later reveal until show(data) is called again.
 */
package com.tool.appbar.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.unit.progressbar.ProgressBarFragment
import com.tool.appbar.dynamicmsg.presentation.screen.DynamicMessageFragment
import java.time.LocalDateTime
import unnamed.AppbarDynamicMessageBinding
import unnamed.BottomSheetMessage
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.FloatingMessageAnimator
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.ScreenLogBuilder
import unnamed.SsgPrefs
import unnamed.UrlOpener
import unnamed.enqueueImpression
import unnamed.findFragment
import unnamed.findViewTreeBridgeCallback
import unnamed.getInflater
import unnamed.sendReacting
import unnamed.toPx

class AppBarViewDynamicMessage : ConstraintLayout {
	val binding = AppbarDynamicMessageBinding.inflate(getInflater(this), this)

	var actionDelegate: FloatingMessageAnimator? = null
	private val impressionTracker = ScreenLogBuilder(this, "00013_000001166")

	/**
	 * Null means there is nothing to show: show() returns early and a tap does nothing.
	 */
	private var messageData: BottomSheetMessage? = null
	var isFullMode = true
	/**
	 * Set by dismiss() and cleared only by show(data, ...); while true, show() and both sets of
	 * fragment callbacks do nothing.
	 */
	private var dismissed = false
	/**
	 * Re-show task stored when a progress bar attaches in full mode, then posted and cleared when
	 * that fragment is destroyed.
	 */
	private var pendingAction: Runnable? = null
	/**
	 * At most one deferred reveal exists, because each show() call unregisters the previous one
	 * before deciding again.
	 */
	private var deferredReveal: FragmentManager.FragmentLifecycleCallbacks? = null

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		clipChildren = false
		clipToPadding = false

		// Layer 0 is the shadow and layer 1 the gradient, and onSizeChanged depends on this order
		// when it sets corner radii.
		binding.lyrMessage.background = run {
			val backgroundShadow = PaintDrawable().apply {
				paint.setShadowLayer(10.toPx(context = context), 0f, 2.toPx(context = context), context.getColor(R.color.black_alpha20))
			}
			val backgroundGradation = ContextCompat.getDrawable(context, DrawableRes2.ssgfood_gradation_02)
			LayerDrawable(arrayOf(backgroundShadow, backgroundGradation))
		}

		binding.lyMessage.setOnClickListener {
			messageData?.let { message ->
				sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", "메시지")))
				// A link takes priority over bottom-sheet data, which matches the arrow icon
				// chosen in show(data, ...).
				if (message.linkUrl.isNullOrEmpty().not()) {
					UrlOpener.openUrl(message.linkUrl)
				} else {
					if (message.bottomSheetData != null) {
						// The bottom sheet is added to the host fragment's own view container,
						// through that fragment's child manager.
						val fragment = findFragment(this) ?: return@let
						val container = fragment.view ?: return@let
						val messageFragment = DynamicMessageFragment.newInstance(messageData?.bottomSheetData)
						fragment.childFragmentManager.beginTransaction().apply {
							add(container.id, messageFragment, FragmentStackManager2.createFragmentTag(container.id, messageFragment))
							commitNowAllowingStateLoss()
						}
					}
				}
			}
		}
		binding.btnClose.setOnClickListener {
			sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", "닫기")))
			dismiss()
			// Stores the moment of closing in prefs; nothing in this view reads it back.
			SsgPrefs.setDynamicMessageDontShowClickedDateTime(LocalDateTime.now())
		}
	}

	/**
	 * Rebuilt on each access so the log detail carries the current message type; it is null when
	 * the tracker has no log builder.
	 */
	private val logData: ReactingLogData?
		get() = impressionTracker.logBuilder?.setImpression(false, true, null)
			?.setDtlInfo(ReactingLogData.DtlInfo("text").apply {
				addUnitText(UnitTextInfo("text", messageData?.type))
			})?.get()

	fun dismiss() {
		messageData = null
		dismissed = true
		actionDelegate?.hide()
	}

	private fun observeResume() {
		findFragment(this)?.let { fragment: BaseFragment ->
			with(fragment.isResumeFragment()) {
				// Removing before observing keeps a single subscription when show() runs more than
				// once.
				removeObserver(resumeObserver)
				observe(fragment, resumeObserver)
			}
		}
	}

	private val resumeObserver = Observer<Boolean> { resume ->
		unregisterCallbacks()
		if (resume) {
			SsgApplication.sActivityContext.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
		}
	}

	private fun unregisterCallbacks() {
		SsgApplication.sActivityContext.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
	}

	override fun onConfigurationChanged(newConfig: Configuration?) {
		super.onConfigurationChanged(newConfig)
		// Posted rather than run inline, so the delegate recalculates after the view has handled
		// the new configuration.
		post { recalculateLayout() }
	}

	private fun recalculateLayout() {
		actionDelegate?.calculateView(isFullMode)
	}

	override fun onDetachedFromWindow() {
		// Stops the activity's fragment manager from calling into this view after it leaves the
		// window.
		unregisterCallbacks()
		super.onDetachedFromWindow()
	}

	/**
	 * Half the height as radius gives fully round ends, e.g. h = 96 gives radius 48 on both
	 * layers.
	 */
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		val drawable = binding.lyrMessage.background as? LayerDrawable
		(drawable?.getDrawable(0) as? PaintDrawable)?.setCornerRadius(h.toFloat() / 2)
		(drawable?.getDrawable(1) as? GradientDrawable)?.cornerRadius = h.toFloat() / 2
	}

	fun hide() {
		actionDelegate?.hide()
	}

	/**
	 * With isShowNow false the content is bound and laid out but not revealed, leaving the reveal
	 * to a later show().
	 */
	fun show(data: BottomSheetMessage?, isFullMode: Boolean = this.isFullMode, isShowNow: Boolean = true) {
		messageData = data
		this.isFullMode = isFullMode
		dismissed = false
		with(binding) {
			tvLargeMessage.text = data?.largeMessage
			tvSmallMessage.text = data?.smallMessage
			// The icon is hidden when there is no image URL; the arrow is a right chevron for a
			// link, a down chevron for bottom-sheet data, and transparent otherwise.
			sdIcon.visibility = if (data?.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
			FrescoImageLoader.loadImage(700, sdIcon, data?.imgUrl.orEmpty(), null)
			icArrow.setImageResource(
				if (data?.linkUrl.isNullOrEmpty().not()) DrawableRes2.svg_chevron_right_medium
				else if (data?.bottomSheetData != null) DrawableRes2.svg_chevron_down_medium else DrawableRes2.transparent
			)
		}
		actionDelegate?.calculateView(isFullMode)

		if (isShowNow) show()
	}

	fun show() {
		if (messageData == null) return
		if (dismissed) return

		val manager = SsgApplication.sActivityContext.supportFragmentManager
		val fragmentTag = manager.findFragmentByTag("ProgressBarFragment")
		deferredReveal?.let { manager.unregisterFragmentLifecycleCallbacks(it) }
		deferredReveal = null
		// No progress bar present: reveal, start resume tracking and log the impression right
		// away.
		if (fragmentTag == null) {
			actionDelegate?.animateReveal()
			observeResume()
			enqueueImpression(findViewTreeBridgeCallback(this), logData)
		} else {
			// Reveal once the progress bar has gone away
			deferredReveal = object : FragmentManager.FragmentLifecycleCallbacks() {
				override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
					if (f is ProgressBarFragment) {
						fm.unregisterFragmentLifecycleCallbacks(this)
						// The identity check keeps a newer deferred reveal from a later show()
						// call from being cleared.
						if (deferredReveal === this) deferredReveal = null
						// Checked again because the message may have been dismissed or replaced
						// while waiting.
						if (messageData == null || dismissed) return
						actionDelegate?.animateReveal()
						observeResume()
						enqueueImpression(findViewTreeBridgeCallback(this@AppBarViewDynamicMessage), logData)
					}
				}
			}.also { manager.registerFragmentLifecycleCallbacks(it, false) }
		}
	}

	private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
		override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
			if (dismissed) return
			if (f is ProgressBarFragment) {
				// Only full mode hides during loading; otherwise the banner stays as it is.
				if (isFullMode) {
					hide()
					// Reads messageData when it runs and re-shows with the current isFullMode.
					pendingAction = Runnable { show(messageData) }
				}
			}
		}

		override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
			if (dismissed) return

			if (f is ProgressBarFragment) {
				// Posted so the re-show runs after this lifecycle callback returns.
				pendingAction?.let { post(it) }
				pendingAction = null
			}
		}
	}
}
