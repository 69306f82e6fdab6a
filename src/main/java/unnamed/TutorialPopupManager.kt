/*
 * Tracks which startup popups still have to appear and publishes readiness through LiveData. The
 * pending set is built once, on first access. The main tutorial, accessibility tutorial and notice
 * popup are added when their conditions hold, and the bottom popup is always added. Each created
 * fragment whose class name is in the set removes that name. readyState turns true once the set is
 * empty.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.milelia.bottom.ui.BottomPopupFragment
import com.milelia.notice.NoticePopupFragment
import com.tutorial.AccessibilityTutorialFragment
import com.tutorial.MainTutorialFragment
import unnamed.AccessibilityUtils.checkAccessibilityPermissions

object TutorialPopupManager {
    private val shownPopups = ArrayMap<String, Boolean>() // 표시 대기 중인 팝업 목록
    private val readyState = MutableLiveData<Boolean>(false)

    init {
        if (SsgPrefs.willShowMainTutorial()) {
            val name = MainTutorialFragment::class.java.simpleName
            // Only the keys matter; the stored Boolean is never read.
            shownPopups[name] = false
        }
        if (checkAccessibilityPermissions(SsgApplication.getContext())) {
            val name = AccessibilityTutorialFragment::class.java.simpleName
            shownPopups[name] = false
        }

        if (!SsgPrefs.getPushAlarmFirstCheck()) {
            val name = NoticePopupFragment::class.java.simpleName
            shownPopups[name] = false
        }

        shownPopups[BottomPopupFragment::class.java.simpleName] = false

    }

    // 바텀 팝업을 대기 목록에서 제외한다.
    fun bottomPopupNone(){
        shownPopups.remove(BottomPopupFragment::class.java.simpleName)
        // LiveData setValue must run on the main thread, so callers must invoke this there.
        readyState.value = shownPopups.isEmpty()
    }

    fun fragmentCreateAction(fragment: BaseFragment){
        // Once the set is empty, later fragments return without taking the lock or re-posting
        // state.
        if(shownPopups.isEmpty()) return
        fragment.runWithLock {
            // A fragment whose name is not in the set leaves the set unchanged but still re-posts
            // the current readiness.
            shownPopups.remove(fragment::class.java.simpleName)
            readyState.value = shownPopups.isEmpty()
        }
    }

    fun isReady() = readyState
}
