/*
 * Opens the alarm settings screens, routing through login when the user is logged out. When the
 * user is logged in, the alarm screen is added inside SsgTalkManager.assertInit. Otherwise the
 * login screen opens with a callback. After a successful login, that callback watches
 * PushSettingManager.isReady on the given fragment and adds the alarm screen once the value is
 * true. The direct variant first puts SettingFragment on the stack, and gives the alarm screen a
 * task that goes back through that fragment's activity.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.taltarex.SettingFragment
import com.taltarex.alarm.SettingAlarmNewFragment

class SettingAlarmNavigator {

    companion object {
        /**
         * callback is handed to SettingAlarmNewFragment.newInstance on both paths, including after
         * login.
         */
        fun showOpenAlarmFragment(fragment: BaseFragment?, callback: Task2?) {
            if (AppLoginFacade.isLogin()) {
                SsgTalkManager.assertInit {
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        SettingAlarmNewFragment.newInstance(callback)
                    )
                }
            } else {
                FragmentStackManager2.showLoginScreen(
                    SsgApplication.sActivityContext, AlarmLoginCallback(
                        fragment, callback
                    )
                )
            }
        }

        fun showOpenDirectAlarmFragment(fragment: BaseFragment?) {
            // The settings screen is added before the login check, so it stays on the stack even
            // if login fails or is cancelled.
            val settingFragment = SettingFragment.newInstance()
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, settingFragment)
            if (AppLoginFacade.isLogin()) {
                SsgTalkManager.assertInit {
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        SettingAlarmNewFragment.newInstance(object : Task2 {
                            override fun execute() {
                                // settingFragment.activity is read when the task runs, not when it
                                // is created.
                                FragmentStackManager2.back(settingFragment.activity)
                            }
                        })
                    )
                }
            } else {
                FragmentStackManager2.showLoginScreen(
                    SsgApplication.sActivityContext,
                    AlarmDirectLoginCallback(fragment, settingFragment)
                )
            }
        }

        /**
         * Adds the plain settings screen with no login check.
         */
        fun showSettingFragment() {
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext,
                SettingFragment.newInstance()
            )
        }

        /**
         * Used by showOpenAlarmFragment; baseFragment is only used as the lifecycle owner for the
         * observer.
         */
        private class AlarmLoginCallback(private val baseFragment: BaseFragment?, private val callback: Task2?) :
                LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                // If login fails or there is no fragment to observe with, nothing further happens.
                if (loginSuccess && baseFragment != null) {
                    val liveData = PushSettingManager.isReady
                    // The observer is tied to baseFragment's lifecycle. The screen is added only
                    // when the value is true; false and null are ignored.
                    liveData.observe(baseFragment) { isReady: Boolean? ->
                        if (isReady == true) {
                            SsgTalkManager.assertInit {
                                FragmentStackManager2.addScreen(
                                    SsgApplication.sActivityContext,
                                    SettingAlarmNewFragment.newInstance(callback)
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Same flow as AlarmLoginCallback, but the alarm screen gets a task that goes back from
         * settingFragment's activity, as in showOpenDirectAlarmFragment.
         */
        private class AlarmDirectLoginCallback(private val baseFragment: BaseFragment?, private val settingFragment: SettingFragment) :
                LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                if (loginSuccess && baseFragment != null) {
                    val liveData = PushSettingManager.isReady
                    // Values arrive only while baseFragment's lifecycle is active; only true leads
                    // to adding the screen.
                    liveData.observe(baseFragment) { isReady: Boolean? ->
                        if (isReady == true) {
                            SsgTalkManager.assertInit {
                                FragmentStackManager2.addScreen(
                                    SsgApplication.sActivityContext,
                                    SettingAlarmNewFragment.newInstance(object : Task2 {
                                        override fun execute() {
                                            FragmentStackManager2.back(settingFragment.activity)
                                        }
                                    })
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
