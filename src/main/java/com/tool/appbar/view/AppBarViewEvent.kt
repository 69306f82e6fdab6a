/*
 * Shows a floating big-event icon that is visible only when the host is a MallMainFragment on top
 * of the fragment stack and the current mall has a valid event item. updateBigEvent runs when the
 * shared live data changes and on two event-bus tags; both subscriptions are made on attach and
 * removed on detach. The chosen item is kept as the view tag, so the image reloads only when the
 * item instance changes, and a click reads the tag back to open its link.
 */
package com.tool.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.BigEventFloatingInfoItemDiData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mallmain.MallMainFragment
import unnamed.AdminHost
import unnamed.ClickGuard
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.MainMenuRepository
import unnamed.ScreenLogBuilder
import unnamed.UrlOpener
import unnamed.checkBigEventFloating
import unnamed.sendReacting
import unnamed.startAnimatable
import unnamed.stopAnimatable

class AppBarViewEvent @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdminHost, View.OnClickListener {

	private val impressionTracker = ScreenLogBuilder(this, "00042_000000454")
	/**
	 * One detail object, reused for every click log.
	 */
	private val logInfo = ReactingLogData.DtlInfo("text")
	private var iconView: SimpleDraweeView? = null

	init {
		iconView = SimpleDraweeView(context).apply {
			setOnClickListener(this@AppBarViewEvent)
			addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		}
	}

	/**
	 * Identity-based, so two views with the same content still count as separate hosts.
	 */
	override fun getHashCode(): Int = System.identityHashCode(this)
	override fun getObject(): Any = this

	private val logData: ReactingLogData?
		get() = impressionTracker.logBuilder?.setDtlInfo(logInfo)?.get()

	/**
	 * Picks the last item whose siteNo matches the displayed mall, then requires
	 * checkBigEventFloating; e.g. items A(site 1), B(site 2), C(site 1) on mall 1 give C.
	 */
	private val validBigEventItem: BigEventFloatingInfoItemDiData?
		get() {
			val fragment = findParentFragment()
			if (fragment is MallMainFragment) {
				MainMenuRepository.bigEventFloatingLiveData.value?.let { items ->
					// 현재 몰에 해당하는 빅이벤트 아이템만 가져온다.
					val item = items.lastOrNull { it?.siteNo == fragment.displayMall.siteNo }
					return item?.takeIf { checkBigEventFloating(this, it) }
				}
			}
			return null
		}

	private fun setBigEventAnim(startAnim: Boolean) {
		if (startAnim) iconView?.startAnimatable() else iconView?.stopAnimatable()
	}

	private fun setBigEventVisible(visibility: Boolean) {
		val currentVisibility = getVisibility() == VISIBLE
		if (currentVisibility != visibility) {
			setVisibility(if (visibility) VISIBLE else GONE)
		}
		// Animation is toggled on every call, even when the visibility did not change.
		setBigEventAnim(visibility)
	}

	fun findParentFragment(): BaseFragment? {
		try {
			// findFragment throws when the view is not inside a fragment; any exception leads to
			// null.
			return FragmentManager.findFragment<BaseFragment>(this)
		} catch (e: Exception) {
		}
		return null
	}

	val isTopFragment: Boolean
		get() {
			val fragment = findParentFragment()
			return fragment != null && fragment === FragmentStackManager2.getTopFragment(fragment.fragmentActivity)
		}

	private fun updateBigEvent() {
		// Screens that are not on top keep whatever state they already show.
		if (isTopFragment.not()) return

		val item = validBigEventItem
		if (item != null) {
			setBigEventVisible(true)
			// Identity compare: the same instance skips reloading, while a new instance with equal
			// content reloads the image.
			if (getTag() === item) return

			setTag(item)
			iconView?.apply {
				contentDescription = item.banrRplcText
				FrescoImageLoader.loadImage(0, this, item.banrImgNm ?: "", null)
			}
		} else {
			setBigEventVisible(false)
		}
	}

	@EventTag(eventTag = "CHECK_GNB_LIVE")
	fun restartAnim() {
		updateBigEvent()
	}

	@EventTag(eventTag = "UPDATE_FLOATING_BTN")
	fun refreshBigEvent() {
		updateBigEvent()
	}

	override fun onAttachedToWindow() {
		// Layout previews skip the bus and the live data.
		if (isInEditMode) return
		EventBus.get().register(this)
		// observeForever has no lifecycle, so only the removal in onDetachedFromWindow stops these
		// updates.
		MainMenuRepository.bigEventFloatingLiveData.observeForever(floatingObserver)
		super.onAttachedToWindow()
	}

	private val floatingObserver = Observer<ArrayList<BigEventFloatingInfoItemDiData?>?> { items ->
		if (items?.isEmpty() == true) visibility = GONE else updateBigEvent()
	}

	override fun onDetachedFromWindow() {
		EventBus.get().unRegister(this)
		MainMenuRepository.bigEventFloatingLiveData.removeObserver(floatingObserver)
		super.onDetachedFromWindow()
	}

	override fun onClick(v: View) {
		if (ClickGuard.checkDoubleClick()) return
		sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", "빅이벤트좌플로팅")))
		getTag()?.let { item ->
			(item as? BigEventFloatingInfoItemDiData)?.let { eventItem ->
				EventBus.get().send("UPDATE_FLOATING_BTN")
				if (eventItem.linkUrl == "#") return
				UrlOpener.openUrl(eventItem.linkUrl)
			}
		}
	}
}
