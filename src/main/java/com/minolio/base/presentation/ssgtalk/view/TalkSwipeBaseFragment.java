/*
 * Hosts a talk screen whose view, dim layer and closing are all handled by one SwipeController, so
 * most methods here simply forward to it. The controller is built when the fragment is
 * constructed, with this fragment passed in as its callback. onStartSwipe and onEndSwipe are empty
 * hooks. Enter and exit animations can be turned off for one instance through a boolean argument.
 */
package com.minolio.base.presentation.ssgtalk.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

import unnamed.KeyboardUtils;
import unnamed.SwipeController;

public class TalkSwipeBaseFragment extends TalkBaseFragment implements SwipeController.Callback {
    /**
     * Created in a field initializer, so getLayoutResId() runs while the fragment is still being
     * constructed. The view that onCreateView returns comes from this controller.
     */
    public final SwipeController swipeController = new SwipeController(this, this, getLayoutResId());
    /**
     * Argument key read by onCreateAnimation. If the key is missing, it defaults to true and
     * animations stay on.
     */
    public static final String EXTRA_KEY_USE_ENTER_ANIM = "EXTRA_KEY_USE_ENTER_ANIM";

    @Override
    public void loadData() {
        super.loadData();
    }

    // ====================== swipe open / close callback

    public void onStartSwipe() {
    }

    public void onEndSwipe() {
    }

    // ====================== animation

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The default is true, so a fragment with no arguments bundle still animates. Only an
        // explicit false returns null instead of the superclass animation, and that applies to
        // both enter and exit, because the flag ignores the enter parameter.
        boolean useEnterAnim = true;
        final Bundle args = getArguments();
        if (args != null) {
            useEnterAnim = args.getBoolean(EXTRA_KEY_USE_ENTER_ANIM, true);
        }

        return useEnterAnim ? super.onCreateAnimation(transit, enter, nextAnim) : null;
    }

    @Override
    public void setDimLayoutVisibleFullDim() {
        swipeController.setDimLayoutVisibleFullDim();
    }

    public int getListViewTop(View listView) {
        return swipeController.getListViewTop(listView);
    }

    @Nullable
    @Override
    public View getAnimatableContentView() {
        return swipeController.getBodyLayout();
    }

    @Nullable
    @Override
    public View getAnimatableDimLayer() {
        return swipeController.getDimLayout();
    }

    @Override
    public void closeFragment() {
        // Hides the soft keyboard first, so it is not left open while the controller closes the
        // screen.
        KeyboardUtils.hide(getActivity());
        swipeController.close();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return swipeController.onCreateView(inflater, container);
    }

    public boolean setListViewIsTop(View listView) {
        return swipeController.setListViewIsTop(listView);
    }

    /**
     * Overload for callers that already know the scroll state; unlike the View overload, it
     * returns nothing.
     */
    public void setListViewIsTop(boolean isTop) { //ListView, Scroll View 변경
        swipeController.setListViewIsTop(isTop);
    }

    @Override
    public void onDestroy() {
        // Any exception from checkHeaderFullDim is printed and swallowed, so super.onDestroy()
        // still runs.
        try {
            swipeController.checkHeaderFullDim(this);
        } catch(Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
