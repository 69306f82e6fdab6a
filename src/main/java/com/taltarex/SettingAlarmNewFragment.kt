/*
 * Shows the alarm settings screen in the list and title bar that BaseFragment provides.
 * newInstance puts the topmost display mall in the arguments and keeps the close callback as a
 * field. Hilt injects the repository, and the factory passes it with the fragment, as bridge
 * callback, into SettingAlarmViewModel. Once the view exists, the adapter gets the view model's
 * alarm state and a footer, and the title bar's BACK button steps back through FragmentTagUtil.
 */
package com.taltarex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltarex.vm.SettingAlarmViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AlarmFooterHolder
import unnamed.AlarmStateProperty
import unnamed.CloseCallback
import unnamed.DisplayMallUtil
import unnamed.FragmentTagUtil
import unnamed.HolderInfo
import unnamed.PushApi as SettingRepository
import kr.co.minolio.R
import unnamed.TitleBarCallback
import unnamed.DensityUtil
import unnamed.roundToInt

@AndroidEntryPoint
class SettingAlarmNewFragment : BaseFragment() {
    companion object {
        /**
         * 설정 알림 화면 생성
         * @param closeCallback 닫기 콜백 클래스
         */
        fun newInstance(closeCallback: CloseCallback? = null): SettingAlarmNewFragment {
            return SettingAlarmNewFragment().apply {
                // The callback is held as a plain field, not in the bundle.
                arguments = BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall())
                this.closeCallback = closeCallback
            }
        }
    }

    /**
     * 설정 Repository
     */
    @Inject
    lateinit var repository: SettingRepository

    /**
     * 설정 ViewModel 생성 Factory
     */
    class ViewModelFactory(private val fragment: SettingAlarmNewFragment) : ViewModelProvider.Factory {
        /**
         * aClass is ignored; the cast holds because viewModels only requests this type.
         */
        override fun <T : ViewModel> create(aClass: Class<T>): T = SettingAlarmViewModel(
            fragment.repository, fragment
        ) as T
    }

    /**
     * Built lazily, so the first access must come after Hilt injection or the factory reads an
     * uninitialized repository.
     */
    override val viewModel: SettingAlarmViewModel by viewModels { ViewModelFactory(this) }

    /**
     * 닫기 콜백 클래스
     */
    private var closeCallback: CloseCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getRecyclerViewHelper()?.adapter?.apply {
            setFooterInfo(null)
            // Gives the adapter the same alarmStateData object that the view model's check
            // handlers update.
            setCustomProperty(AlarmStateProperty(viewModel, closeCallback, viewModel.alarmStateData))
            // Footer height is 20 dp in pixels, e.g. 60 at density 3.
            setFooterInfo(HolderInfo(AlarmFooterHolder::class.java, DensityUtil.toPx(20).roundToInt()))
        }
    }

    override fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return parent?.let {
            GlobalTitleBarView(it.context).also { view ->
                view.setTitle(R.string.setting_alarm_title)
                view.addCallback(object : TitleBarCallback {
                    override fun onClickButton(buttonType: String, data: Any?) {
                        // Other button types are ignored.
                        if (buttonType == "BACK") {
                            FragmentTagUtil.back(activity)
                        }
                    }
                })
            }
        }
    }
}
