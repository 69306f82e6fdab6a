/*
 * Decides when the navigation-bar tooltip plays, pauses or ends by merging three signals: tutorial
 * popup readiness, fragment resume state and navigation bar readiness. Each signal mutates the
 * shared readyState and posts that same object to readyLiveData again, and the observer on
 * readyLiveData does the work. A null tooltip from the repository ends the view at once.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.api.launch.abcmm.TooltipInfoDiData
import com.minolio.base.presentation.BaseFragment
import com.tool.gnb.GNBView
import com.minolio.base.presentation.gnb.tooltip.GNBTooltipView

class TooltipController(
		curFragment: BaseFragment,
		parentView: View,
		gnbView: GNBView,
		private val tooltipView: GNBTooltipView
) {
	private data class Ready(var isGnbReady: Boolean, var isResumeFragment: Boolean)

	data class ExpireDate(var sawTime: Long, var strdDts: Long, var endDts: Long)

	private var readyState = Ready(isGnbReady = false, isResumeFragment = false)
	private var readyLiveData = MutableLiveData(readyState)
	private var tooltipInfo: TooltipInfoDiData? = null
	private val tooltipObserver = Observer<TooltipInfoDiData?> {
		if(it == null) {
			tooltipView.end()
		} else {
			readyLiveData.value = readyState
		}
		tooltipInfo = it
	}

	init {
		TutorialPopupManager.isReady().observe(curFragment) { isReady ->
			if(isReady) {
				readyLiveData.value = readyState
			}
		}
		tooltipInfo = MainMenuRepository.tooltipInfoLiveData.value
		MainMenuRepository.tooltipInfoLiveData.observe(curFragment, tooltipObserver)
		curFragment.isResumeFragment().observe(curFragment) { resumeFragment ->
			readyState.isResumeFragment = resumeFragment!!
			readyLiveData.value = readyState
		}
		// Nothing happens until the tutorial popup reports ready, and if the navigation bar is not
		// ready while the fragment is resumed, no branch runs.
		readyLiveData.observe(curFragment) { state ->
			if(TutorialPopupManager.isReady().value == false) {
				return@observe
			}
			if(state.isGnbReady.not() && state.isResumeFragment.not()) {
				tooltipView.pauseAnim()
			} else if(state.isGnbReady) {
				val tooltipInfoDiData =  MainMenuRepository.tooltipInfoLiveData.value
				if(tooltipInfoDiData != null) {
					setTooltipView(
							context = parentView.context,
							parentWidth = parentView.width,
							gnbView = gnbView,
							tooltipView = tooltipView,
							tooltipInfo = tooltipInfoDiData,
							onFinish = {
								if(state.isResumeFragment) tooltipView.startAnim() else tooltipView.pauseAnim()
							}
					)
				} else {
					tooltipView.pauseAnim()
				}
			}
		}
	}

	/**
	 * A request to mark the bar not ready is ignored while the stored tooltip is the same instance
	 * the repository still holds, so the ready flag stays set.
	 */
	fun setGnbViewReady(isGnbReady: Boolean = true) {
		if(readyState.isGnbReady && isGnbReady.not()) {
			val info = tooltipInfo
			if(info != null && info === MainMenuRepository.tooltipInfoLiveData.value) {
				return
			}
		}
		readyState.isGnbReady = isGnbReady
		readyLiveData.value = readyState
	}
}
