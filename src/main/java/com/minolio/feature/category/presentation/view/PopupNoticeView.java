/*
 * Shows the early-morning delivery notice, filling the popup layout from the first stored
 * EmorningPopup entry and turning its click callbacks into actions. It registers itself as the
 * layout's listener, hides the close-for-today row, and copies title and description from
 * AppDataStore with <br> turned into newlines. Close, background, area-search and alternate-option
 * clicks may load a URL in WebViewManager and then notify the PopupCloseListener. setPopupItems
 * supplies the item the alternate-option button reads, so it has to be set before that button can
 * be clicked.
 */
package com.minolio.feature.category.presentation.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.EmorningPopup;

import unnamed.AppDataStore;
import com.melvetix.data.DisplayMall;
import unnamed.MorningPopupListener;
import unnamed.PopupItem;
import kr.co.minolio.R;
import unnamed.WebViewManager;

public class PopupNoticeView extends SCEMorningPopupLayout implements MorningPopupListener {

    public PopupCloseListener popupCloseListener;
    public DisplayMall displayMall;
    public PopupItem popupItems;
    public LayoutTransition layoutTransition;

    public PopupNoticeView(Context context) {
        super(context);
        // By this point the superclass constructor has already inflated the views, so initContent
        // can set their text.
        initContent();
    }

    public PopupNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContent();
    }

    public PopupNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent();
    }

    private void initContent() {

        setEventListener(this);
        willShowCloseForToday(false);

        // Both title and description must be non-empty; if either is empty, the layout keeps its
        // inflated default text.
        if (AppDataStore.getEmorningDeliveryPopup() != null && AppDataStore.getEmorningDeliveryPopup().size()>0) {
            if (!TextUtils.isEmpty(((EmorningPopup) AppDataStore.getEmorningDeliveryPopup().get(0)).getTitle()) && !TextUtils.isEmpty(((EmorningPopup) AppDataStore.getEmorningDeliveryPopup().get(0)).getDesc())) {
                // For example, "Title<br>Line" becomes "Title\nLine"; replaceAll takes a regex,
                // but "<br>" has no special characters.
                setTitleTexts(((EmorningPopup) AppDataStore.getEmorningDeliveryPopup().get(0)).getTitle().replaceAll("<br>", "\n"),
                        ((EmorningPopup) AppDataStore.getEmorningDeliveryPopup().get(0)).getDesc().replaceAll("<br>", "\n"));
            }
        }
    }

    @Override
    public LayoutTransition getLayoutTransition() {
        // Built on first request and then reused, so the listener is added only once.
        if (layoutTransition == null) {
            layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(250);

            // Both animators target this view's alpha: fade in from 0 to 1 when appearing, fade
            // out from 1 to 0 when disappearing, each over 250 ms.
            ObjectAnimator animIn = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
            ObjectAnimator animOut = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);

            layoutTransition.setAnimator(LayoutTransition.APPEARING, animIn);
            layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animOut);
            layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int transitionType) {

                }
                @Override
                public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int transitionType) {
                    switch (transitionType) {
                        // After a disappearing transition ends, the parent's transition is
                        // cleared, so later changes in that parent are not animated.
                        case LayoutTransition.DISAPPEARING:
                            viewGroup.setLayoutTransition(null);
                            break;
                    }
                }
            });

        }

        return layoutTransition;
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

    /**
     * No action here; the row that fires this is hidden by initContent.
     */
    @Override
    public void onCloseForTodayClick() {
    }

    @Override
    public void onAreaSearchClick() {

        if (AppDataStore.getEmorningDeliveryPopup() != null && AppDataStore.getEmorningDeliveryPopup().size()>0) {
            // The subtitle value of the first entry is the URL that gets loaded.
            if (!TextUtils.isEmpty(((EmorningPopup) AppDataStore.getEmorningDeliveryPopup().get(0)).getSubtitlNm1())) {
                WebViewManager.get().loadUrl(((EmorningPopup) AppDataStore.getEmorningDeliveryPopup().get(0)).getSubtitlNm1());
            }
        }

        // Closes whether or not a URL was loaded.
        if (popupCloseListener != null) {
            popupCloseListener.onClose();

        }
    }

    @Override
    public void onAlternateOptionClick() {
        // Only a non-empty popup URL loads and closes; otherwise the click leaves the popup open.
        if (!TextUtils.isEmpty(popupItems.getPopUrl())) {
            WebViewManager.get().loadUrl(popupItems.getPopUrl());
            if (popupCloseListener != null) {
                popupCloseListener.onClose();
            }
        }
    }

    public void setPopupItems(PopupItem popupItems) {
        this.popupItems = popupItems;
        // With a non-empty title, the search button gets the fixed resource text and the shopping
        // button gets the title; with an empty title both keep their current text.
        if (!TextUtils.isEmpty(popupItems.getPopTitle())) {
            setButtonTexts(getResources().getString(R.string.emorning_delivery_popup_find_area), this.popupItems.getPopTitle());
        }
    }

    public void setPopupCloseListener(PopupCloseListener popupCloseListener) {
        this.popupCloseListener = popupCloseListener;
    }

    public void setDisplayMall(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    public interface PopupCloseListener {
        void onClose();
    }
}
