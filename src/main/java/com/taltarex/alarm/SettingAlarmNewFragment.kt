/*
 * Shows the alarm settings screen. It builds a title bar with back navigation and creates the view
 * model through a custom factory that passes in the repository and this fragment as the screen
 * context. Once the view exists, it gives the list adapter the view model, the close callback and
 * the shared alarm state, then adds a spacer footer.
 */
package com.taltarex.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.BaseFragment
import com.taltarex.alarm.vm.SettingAlarmViewModel
import com.tool.titlebar.GlobalTitleBarView
import kotlin.math.roundToInt
import unnamed.AlarmCustomProperty
import unnamed.ButtonClickListener
import unnamed.DynamicSpaceHolder
import unnamed.FragmentStackManager2
import unnamed.HolderInfo
import unnamed.MallManager
import unnamed.PushApi
import unnamed.StringResourceIds
import unnamed.Task2
import unnamed.toPx

class SettingAlarmNewFragment : Hilt_SettingAlarmNewFragment() {

    /**
     * Must be assigned before viewModel is first read, because the factory reads it; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var repository: PushApi

    private val viewModelLazy = createViewModelLazy(SettingAlarmViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }) {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // Ignores aClass and always builds a SettingAlarmViewModel, cast unchecked to T.
                return SettingAlarmViewModel(repository, this@SettingAlarmNewFragment) as T
            }
        }
    }

    var closeCallback: Task2? = null

    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // With a null container no title bar is created and null is returned.
        return container?.let { group ->
            GlobalTitleBarView(group.context).apply {
                setTitle(StringResourceIds.setting_alarm_title)
                addCallback(object : ButtonClickListener {
                    override fun onClickButton(buttonType: String, data: Any?) {
                        // Only "BACK" is handled; any other button type is ignored.
                        when (buttonType) {
                            "BACK" -> {
                                FragmentStackManager2.back(activity)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val footerInfo: HolderInfo? = null
        recyclerViewHelper?.getAdapter()?.apply {
            setFooterInfo(footerInfo)
            // closeCallback is read here, so newInstance must set it before the view is created.
            setCustomProperty(AlarmCustomProperty(viewModel, closeCallback, viewModel.alarmStateData))
            setFooterInfo(HolderInfo(DynamicSpaceHolder::class.java, 20.toPx().roundToInt()))
        }
    }

    /**
     * Created on the first read and kept in this fragment's viewModelStore.
     */
    override val viewModel: SettingAlarmViewModel
        get() = viewModelLazy.value

    companion object {

        fun newInstance(closeCallback: Task2? = null): SettingAlarmNewFragment {
            return SettingAlarmNewFragment().apply {
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                this.closeCallback = closeCallback
            }
        }
    }
}
