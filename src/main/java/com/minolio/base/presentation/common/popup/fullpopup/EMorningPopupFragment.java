/*
 * Shows the early-morning popup through an EMorningPopupLayout, whose events come back to this
 * fragment as listener callbacks. The item list arrives through a setter rather than the
 * arguments, and only its first entry is read. Its title and description fill the text, its two
 * button names label the buttons, and its two subtitle fields are the URLs those buttons open in
 * the shared web view. Every callback ends by removing the popup, which fades in and out over 250
 * ms.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.EmorningPopup;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.malltemplate.earlymorning.layout.EMorningPopupLayout;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationMutex;
import unnamed.SsgPrefs;
import com.melvetix.data.DisplayMall;
import unnamed.EMorningPopupListener;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.WebViewManager;

public class EMorningPopupFragment extends BaseFragment implements EMorningPopupListener  {

    public View popupView;
    public ArrayList<EmorningPopup> mPopupItems;

    public static EMorningPopupFragment newInstance(DisplayMall displayMall, ArrayList<EmorningPopup> list) {
        EMorningPopupFragment instance =  new EMorningPopupFragment();
        Bundle args = createBundle(displayMall);
        // Kept only as a field reference; nothing here writes the list into the arguments bundle.
        instance.setPopupItems(list);
        instance.setArguments(args);
        return instance;
    }

    public void setPopupItems(ArrayList<EmorningPopup> items) {
        mPopupItems = items;
    }

    public final void bindPopupContent(EMorningPopupLayout popup) {
        if (mPopupItems != null && mPopupItems.size() > 0) {

            // Title and description are set only as a pair, so if either is empty the layout keeps
            // its own texts. Each <br> becomes a line break; for example, Fresh<br>at dawn turns
            // into two lines.
            if (!TextUtils.isEmpty(mPopupItems.get(0).getTitle())

                    && !TextUtils.isEmpty(mPopupItems.get(0).getDesc())) {
                popup.setTitleTexts(mPopupItems.get(0).getTitle().replaceAll("<br>","\n"),
                        mPopupItems.get(0).getDesc().replaceAll("<br>","\n"));
            }

            // The button labels follow the same both-or-neither rule.
            if (!TextUtils.isEmpty(mPopupItems.get(0).getMaiTitleNm1())
                    && !TextUtils.isEmpty(mPopupItems.get(0).getMaiTitleNm2())) {
                popup.setButtonTexts(mPopupItems.get(0).getMaiTitleNm1(), mPopupItems.get(0).getMaiTitleNm2());
            }
        }
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public @Nullable AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        popupView = inflater.inflate(R.layout.fragment_emorning_popup, container, false);

        EMorningPopupLayout popup = popupView.findViewById(R.id.v_popup);
        popup.setEventListener(this);
        // Turns on the close-for-today control, whose click arrives in onCloseForTodayClick.
        popup.willShowCloseForToday(true);
        bindPopupContent(popup);
        return popupView;
    }

    @Override
    public void onCloseClick() {
        FragmentUtils.remove(getActivity(), getTag());
    }

    @Override
    public void onBackgroundClick() {
        FragmentUtils.remove(getActivity(), getTag());
    }

    @Override
    public void onCloseForTodayClick() {
        try {
            Date now = new Date(System.currentTimeMillis());
            // Today's local date at 23:59:59, stored in milliseconds as the early-morning popup's
            // invisible-until time; for example, a tap at 09:30 stores that same day's last
            // second.
            Date tdCls = new Date(now.getYear(), now.getMonth(), now.getDate(), 23, 59, 59);
            SsgPrefs.setTimeInvisibleEmPopup(tdCls.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentUtils.remove(getActivity(), getTag());
    }

    @Override
    public void onAreaSearchClick() {
        // Reads the first entry; without one (for example after recreation) the popup just closes.
        if (mPopupItems != null && mPopupItems.size() > 0) {
            WebViewManager.get().loadUrl(mPopupItems.get(0).getSubtitlNm1());
        }
        FragmentUtils.remove(getActivity(), getTag());
    }

    @Override
    public void onAlternateOptionClick() {
            if (mPopupItems != null && mPopupItems.size() > 0) {
                // Opens the first entry's second subtitle field, the counterpart of the first
                // field used by onAreaSearchClick.
                WebViewManager.get().loadUrl(mPopupItems.get(0).getSubtitlNm2());
            }
            FragmentUtils.remove(getActivity(), getTag());
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // popupView is the view inflated in onCreateView, so both branches fade the whole popup's
        // alpha between 0 and 1 in 250 ms.
        if (enter) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(popupView, "alpha", 0F, 1F);
            animator.setDuration(250);
            return animator;

        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(popupView, "alpha", 1F, 0F);
            animator.setDuration(250);
            return animator;
        }
    }
}
