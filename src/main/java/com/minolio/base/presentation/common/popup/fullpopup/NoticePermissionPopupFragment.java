/*
 * Shows the static permission-notice page that NoticePopupFragment puts first in its pager when
 * the authority popup has not yet been confirmed. This fragment only inflates its layout and posts
 * CREATE_POPUP on creation; the confirm button and the permission request belong to the enclosing
 * pager.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import kr.co.minolio.R;

public class NoticePermissionPopupFragment extends BaseFragment {
    public static NoticePermissionPopupFragment getInstance(DisplayMall displayMall) {
        NoticePermissionPopupFragment f = new NoticePermissionPopupFragment();
        Bundle args = createBundle(displayMall);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public @Nullable AnimatorSet onCreateExitAnimation() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation posts the same CREATE_POPUP event as the other popups in this package.
        EventBus.get().send("CREATE_POPUP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appstart_permission_notice_popup, container, false);
    }

}
