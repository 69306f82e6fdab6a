/*
 * Shows a static permission-notice popup. getInstance puts the display mall into the arguments via
 * createBundle. onCreateView only inflates the layout, with no listeners or bound data. The enter
 * animation does nothing and the exit animation returns null, so no animator set is supplied.
 */
package com.milelia.notice

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationMutex
import unnamed.LayoutIds

class NoticePermissionPopupFragment : BaseFragment() {

    companion object{
        fun getInstance(displayMall: DisplayMall?): NoticePermissionPopupFragment{
            val noticePermissionPopupFragment = NoticePermissionPopupFragment()
            noticePermissionPopupFragment.arguments = createBundle(displayMall)
            return noticePermissionPopupFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutIds.fragment_appstart_permission_notice_popup, container, false)
        return view
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }
}
