/*
 * Opens the memo screen by checking three conditions in order. If the popup-shown flag is unset,
 * it shows the popup; if the user is logged in, it shows the memo screen; otherwise it opens
 * login. A successful login then adds the memo screen. All functions are companion functions that
 * take the host activity and hand screen changes to addScreen, remove and showLoginScreen.
 */
package com.minolio.feature.nontemplate.memo

import androidx.fragment.app.FragmentActivity
import com.minolio.feature.nontemplate.memo.popup.MemoPopupFragment
import unnamed.FragmentStackManager2
import unnamed.LoginCallback3
import unnamed.LoginChecker
import unnamed.SsgPrefs

class MemoLauncher : FragmentStackManager2() {
    companion object {
        fun openMemo(activity: FragmentActivity) {
            if (!SsgPrefs.isShowedMemoPopup()) {
                showMemoPopup(activity)
                return
            }

            if (LoginChecker.isLogin()) {
                showMemoFragment(activity)
                return
            }

            openLogin(activity)
        }

        fun showMemoPopup(activity: FragmentActivity) {
            addScreen(activity, MemoPopupFragment.newInstance())
        }

        fun openLogin(activity: FragmentActivity) {
            showLoginScreen(activity, object : LoginCallback3 {
                override fun finishLogin(loginSuccess: Boolean) {
                    // A failed or cancelled login adds nothing. A successful one passes showPopup
                    // false, which skips the popup and login checks.
                    if (loginSuccess) addMemoFragment(activity, false)
                }
            })
        }

        fun showMemoFragment(activity: FragmentActivity) {
            // Removes any memo fragment already under this tag before adding a fresh one, so
            // reopening does not stack a second copy.
            remove(activity, getFragmentTag(MemoFragment::class.java))
            addScreen(activity, MemoFragment.newInstance(), false, false)
        }

        fun addMemoFragment(activity: FragmentActivity?, showPopup: Boolean) {
            // A null activity makes the call return silently.
            activity ?: return

            // With showPopup true, the call reruns the whole openMemo chain rather than showing
            // the screen directly.
            if (showPopup) {
                openMemo(activity)
                return
            }

            showMemoFragment(activity)
        }
    }
}
