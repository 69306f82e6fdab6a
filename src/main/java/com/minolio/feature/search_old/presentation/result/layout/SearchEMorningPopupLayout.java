/*
 * Shows the early-morning delivery popup inside search results and routes its button events back
 * to itself. Construction fills the title and description from the first stored delivery popup
 * entry; setPopupItems supplies the button labels and the link for the alternate button. Each
 * closing action calls the registered close listener, and a fade transition is built lazily when
 * the framework asks for it.
 */
package com.minolio.feature.search_old.presentation.result.layout;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.presentation.malltemplate.earlymorning.layout.EMorningPopupLayout;
import com.minolio.feature.search_old.data.entity.SearchGmPopInfo;

import java.util.List;

import unnamed.AppDataStore;
import com.melvetix.data.DisplayMall;
import unnamed.EMorningEventListener;
import kr.co.minolio.R;
import unnamed.WebViewManager;

/**
 * Description : 새벽배송 가능 팝업
 *
 */

public class SearchEMorningPopupLayout extends EMorningPopupLayout implements EMorningEventListener {

    /**
     * Called whenever the popup finishes an action that should dismiss it.
     */
    public interface PopupCloseListener {
        void onClose();
    }

    public PopupCloseListener popupCloseListener;
    public LayoutTransition transition;
    public DisplayMall displayMall;
    /**
     * Set only by setPopupItems; onAlternateOptionClick reads its first entry, so it must be set
     * and non-empty before that button is used.
     */
    public List<SearchGmPopInfo> popupItems;

    /**
     * Every constructor ends in setupTexts, so texts and listener are set up before the view is
     * shown.
     */
    public SearchEMorningPopupLayout(Context context) {
        super(context);
        setupTexts();
    }

    public SearchEMorningPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTexts();
    }

    public SearchEMorningPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTexts();
    }

    private void setupTexts() {
        // Registers this view as its own event listener so the overrides below receive the button
        // clicks.
        setEventListener(this);

        willShowCloseForToday(false);

        // Only the first stored entry is used, and only when both title and description are
        // non-empty; each "<br>" becomes a newline, so "A<br>B" shows as two lines.
        if (AppDataStore.getEmorningDeliveryPopup() != null && AppDataStore.getEmorningDeliveryPopup().size() > 0) {
            if (!TextUtils.isEmpty(AppDataStore.getEmorningDeliveryPopup().get(0).getTitle())
                    && !TextUtils.isEmpty(AppDataStore.getEmorningDeliveryPopup().get(0).getDesc()))
                setTitleTexts(AppDataStore.getEmorningDeliveryPopup().get(0).getTitle().replaceAll("<br>", "\n"), AppDataStore.getEmorningDeliveryPopup().get(0).getDesc().replaceAll("<br>", "\n"));
        }

    }

    @Override
    public LayoutTransition getLayoutTransition() {
        if (transition == null) {
            transition = new LayoutTransition();
            transition.setDuration(250);
            // Both animators fade this view's alpha, in on appear and out on disappear, over the
            // 250ms duration set above.
            transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(this, "alpha", 0f, 1f));

            transition.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(this, "alpha", 1f, 0f));

            transition.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                    // After a fade-out ends, the container's transition is removed.
                    if (transitionType == LayoutTransition.DISAPPEARING) {
                        container.setLayoutTransition(null);
                    }
                }
            });
        }
        return transition;
    }

    @Override
    public void onCloseForTodayClick() {

    }

    @Override
    public void onAlternateOptionClick() {
        // With an empty link nothing happens and the popup stays open; otherwise the link is
        // loaded and the popup closes.
        if (!TextUtils.isEmpty(popupItems.get(0).getGmPopUrl())) {
            WebViewManager.get().loadUrl(popupItems.get(0).getGmPopUrl());
            if (popupCloseListener != null) {
                popupCloseListener.onClose();
            }
        }
    }

    @Override
    public void onCloseClick() {
        if (popupCloseListener != null) {
            popupCloseListener.onClose();
        }
    }

    @Override
    public void onBackgroundClick() {
        if (popupCloseListener != null) {
            popupCloseListener.onClose();
        }
    }

    @Override
    public void onAreaSearchClick() {

        // The first stored entry's subtitle field is loaded as a link when non-empty; the popup
        // closes either way.
        if (AppDataStore.getEmorningDeliveryPopup() != null && AppDataStore.getEmorningDeliveryPopup().size() > 0) {
            if (!TextUtils.isEmpty(AppDataStore.getEmorningDeliveryPopup().get(0).getSubtitlNm1()))
                WebViewManager.get().loadUrl(AppDataStore.getEmorningDeliveryPopup().get(0).getSubtitlNm1());
        }
        if (popupCloseListener != null) {
            popupCloseListener.onClose();
        }
    }

    public void setDisplayMall(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    public void setPopupCloseListener(PopupCloseListener popupCloseListener) {
        this.popupCloseListener = popupCloseListener;
    }

    /**
     * popups must be non-empty: the first button always gets the area-finding string and the
     * second gets the first popup's title.
     */
    public void setPopupItems(List<SearchGmPopInfo> popups) {
        this.popupItems = popups;
        setButtonTexts(getResources().getString(R.string.emorning_delivery_popup_find_area),
                popupItems.get(0).getGmPopTilte());
    }

}
