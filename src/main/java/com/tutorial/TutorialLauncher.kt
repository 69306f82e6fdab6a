package com.tutorial

import androidx.fragment.app.FragmentActivity
import com.environs.SsgApplication
import unnamed.FragmentStackManager2
import unnamed.MallManager

object TutorialLauncher {

    /**
     * Process-wide flag. Only showMainTutorial sets it, nothing here clears it, and it resets only
     * when the process restarts.
     */
    private var mainTutorialShown = false


    /**
     * 접근성 튜토리얼 화면 표시
     *
     * [mainTutorialShown]과 상관없이 호출 시 접근성 튜토리얼 표시
     */
    @JvmStatic
    fun showAccessibilityTutorial(activity: FragmentActivity) {
        FragmentStackManager2.addAlwaysOnTopScreen(activity, AccessibilityTutorialFragment.newInstance())
    }

    /**
     * 메인 튜토리얼 화면 표시
     */
    @JvmStatic
    fun showMainTutorial() {
        mainTutorialShown = true
        // The host comes from SsgApplication.sActivityContext, not from a caller-supplied
        // activity.
        FragmentStackManager2.addAlwaysOnTopScreen(
            SsgApplication.sActivityContext,
            MainTutorialFragment.newInstance(MallManager.getPackageMall())
        )
    }

    /**
     * 메인 튜토리얼 화면 표시 여부
     *
     * [showMainTutorial] 호출 시 true
     */
    val isShowedMainTutorial: Boolean
        get() = mainTutorialShown
}
