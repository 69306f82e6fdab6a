/*
 * Shows the first delivery-time entry on a bar, with its icon and text colour chosen by site
 * number, and animates between a collapsed state and an expanded state that reveals a
 * delivery-address setting button. setData copies the list, then after two delays
 * refreshShippingViews fills the views, measures whether the text is ellipsized, and re-syncs any
 * ShippingTimeBarMoreFragment already on the stack. onClick sends tracking logs through
 * ReactingLogger, toggles the expand animation via setShppAni, or loads a URL in the web view.
 * setShppAni and showExistingPopup share the expanded flag, the initialX anchor and the cached
 * animator sets. The listener field lets the more fragment call back when it closes or when an
 * entry is picked.
 */
package com.minolio.base.presentation.shippingtime.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.ShppTimeList;
import com.minolio.base.presentation.shippingtime.ShippingTimeBarMoreFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataStore;
import unnamed.AreaCode;
import unnamed.ClickGuard;
import kr.co.minolio.R;
import unnamed.DeliveryUtils;
import unnamed.DisplayUtils;
import unnamed.FragmentUtils;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.MallManager;
import unnamed.ReactingLogger;
import unnamed.ShippingListener;
import unnamed.SimpleAnimatorListener;
import unnamed.WebViewManager;

public class ShippingTimeLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * -1 means the settings button's resting x has not been captured yet; setShppAni records it on
     * the first expand and returns the button there on collapse.
     */
    public float initialX = -1f;
    /**
     * Root view height, read once after layout in refreshShippingViews (only while it is still 0
     * or less) and passed to the more fragment by showPopupScreen.
     */
    public int contentHeight = 0;

    public TextView orderNowText;
    public ImageView topIcon;
    public ImageView topUnderIcon;

    public TextView topInfo;
    public TextView topInfoUnder;

    /**
     * Set by refreshShippingViews when the last line of topInfo is cut off; it decides whether the
     * single-line row or underLayout is shown and which icon/text pair the animations fade.
     */
    public boolean ellipsized;

    public LinearLayout underLayout;

    public ClickShowListener callback = null;

    public ImageView orderNowMoreIcon;
    public ImageView settingButton;
    public TextView settingText;

    public View rootView;

    public int statusBarHeight;
    public int actionBarHeight;

    /**
     * Flipped on every setShppAni call that gets past its guard; showExistingPopup forces it to
     * false first so that call always takes the expand branch.
     */
    public boolean expanded;

    /**
     * Each set is non-null from when it is built until it ends; while non-null, setShppAni does
     * not build a replacement for that direction.
     */
    public AnimatorSet showAnimatorSet;
    public AnimatorSet hideAnimatorSet;

    /**
     * Log payload handed in by setData; each click sets its area code and unit text before
     * sending, then resetTrackingInfo resets them. When null, clicks act without logging.
     */
    public ReactingLogData trackingInfo = null;

    /**
     * Owned copy that setData clears and refills; entry 0 is the one drawn on the bar.
     */
    public List<ShppTimeList> shippingTimes = new ArrayList<>();

    /**
     * Notified through notifyShow when a tap, not a popup refresh, starts the expand animation.
     */
    public interface ClickShowListener {
        void OnClickShow();
    }

    /**
     * Passed to the more fragment; onClose toggles the bar back through setShppAni without
     * notifying the callback.
     */
    public ShippingListener listener = new ShippingListener() {
        @Override
        public void onClose() {
            ShippingTimeLayout.this.setShppAni(true);
        }

        @Override
        public void onShippingSelected(int position) {
            // An empty list or a negative position is ignored; otherwise the entry's site number
            // is turned into the delivery label used for logging.
            if(shippingTimes.size() > 0 && position >= 0) {
                String code = shippingTimes.get(position).getSiteNo();

                String normalCodeString = DeliveryUtils.getDeliveryString(code);
                ShippingTimeLayout.this.onDeliverySelected(ShippingTimeLayout.this.shippingTimes.get(position), normalCodeString);
            }
        }
    };
    /**
     * Toggles the bar. On expand it slides settingButton left by settingText's width plus 3dp,
     * fades settingText in, fades the top icon and text out and turns the arrow 180 degrees;
     * collapse reverses this. With isPopUp true, notifyShow is not called.
     */
    private void setShppAni(boolean isPopUp) {

        // Nothing happens before an activity context exists or before bindViews has run.
        if (SsgApplication.sActivityContext == null || settingButton == null) {
            return;
        }

        final boolean isSkip = isPopUp;

        if (!expanded) {

            topIcon.setVisibility(View.INVISIBLE);
            topInfo.setVisibility(View.GONE);
            underLayout.setVisibility(View.GONE);

            // Captured only once, so later expands and collapses keep measuring from the same
            // original position.
            if(initialX == -1) {
                initialX = settingButton.getX();
            }

            int dp = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 3 );

            // Example: settingText 120px wide on a 3x screen gives 3dp = 9px, so the button moves
            // from initialX to initialX - 129.
            int move = settingText.getWidth() + dp;

            if(showAnimatorSet == null)
            {
                PropertyValuesHolder Xh = PropertyValuesHolder.ofFloat("x", initialX - move);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(settingButton, Xh);
                animator.setDuration(300);

                PropertyValuesHolder settingTextH = PropertyValuesHolder.ofFloat("alpha", 1.0f);
                ObjectAnimator setting = ObjectAnimator.ofPropertyValuesHolder(settingText, settingTextH);
                setting.setDuration(300);
                // The 100ms delay lets the button start moving before its label appears.
                setting.setStartDelay(100);

                PropertyValuesHolder aH = PropertyValuesHolder.ofFloat("alpha", 0.0f);
                ObjectAnimator topIconAnimator = ObjectAnimator.ofPropertyValuesHolder(topIcon, aH);
                topIconAnimator.setDuration(300);
                ObjectAnimator topInfoAnimator = ObjectAnimator.ofPropertyValuesHolder(topInfo, aH);
                topInfoAnimator.setDuration(300);

                // When the text is ellipsized the visible pair is the under icon and under text,
                // so those views are animated instead.
                if(ellipsized) {
                    topIconAnimator = ObjectAnimator.ofPropertyValuesHolder(topUnderIcon, aH);
                    topInfoAnimator = ObjectAnimator.ofPropertyValuesHolder(topInfoUnder, aH);
                }


                showAnimatorSet = new AnimatorSet();
                showAnimatorSet.setInterpolator(new LinearInterpolator());
                showAnimatorSet.playTogether(animator, setting, topIconAnimator, topInfoAnimator);
                orderNowMoreIcon.animate().rotation(180).start();
                // On start the callback is notified unless the toggle came from the popup; on end
                // the field is cleared so the next expand builds a fresh set.
                showAnimatorSet.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if(!isSkip) {
                            notifyShow();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showAnimatorSet = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
                if (showAnimatorSet.isRunning()) {
                    return;
                }
                showAnimatorSet.start();

            }

            // Set whether or not a new animation was started above.
            expanded = true;
        } else {
            // Restores whichever row matches the ellipsized state before fading it back in.
            if(ellipsized) {
                underLayout.setVisibility(View.VISIBLE);
            } else {
                topIcon.setVisibility(View.VISIBLE);
                topInfo.setVisibility(View.VISIBLE);
            }

            if(hideAnimatorSet == null) {
                // Returns the button to the captured initialX, after a 100ms delay, while
                // settingText fades out.
                PropertyValuesHolder Xh = PropertyValuesHolder.ofFloat("x", initialX);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(settingButton, Xh);
                animator.setDuration(300);
                animator.setStartDelay(100);

                PropertyValuesHolder settingTextH = PropertyValuesHolder.ofFloat("alpha", 0.0f);
                ObjectAnimator setting = ObjectAnimator.ofPropertyValuesHolder(settingText, settingTextH);
                animator.setDuration(300);

                PropertyValuesHolder aH = PropertyValuesHolder.ofFloat("alpha", 1.0f);
                ObjectAnimator topIconAnimator = ObjectAnimator.ofPropertyValuesHolder(topIcon, aH);
                topIconAnimator.setDuration(300);
                ObjectAnimator topInfoAnimator = ObjectAnimator.ofPropertyValuesHolder(topInfo, aH);
                topInfoAnimator.setDuration(300);

                if(ellipsized) {
                    topIconAnimator = ObjectAnimator.ofPropertyValuesHolder(topUnderIcon, aH);
                    topInfoAnimator = ObjectAnimator.ofPropertyValuesHolder(topInfoUnder, aH);
                }

                hideAnimatorSet = new AnimatorSet();
                hideAnimatorSet.setInterpolator(new LinearInterpolator());
                hideAnimatorSet.playTogether(animator, setting, topIconAnimator, topInfoAnimator);
                // Turns the arrow back to its resting angle.
                orderNowMoreIcon.animate().rotation(0).start();
                hideAnimatorSet.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared on end so the next collapse builds a new set.
                        hideAnimatorSet = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });

                if (hideAnimatorSet.isRunning()) {
                    return;
                }
                hideAnimatorSet.start();
            }


            expanded = false;
        }
    }



    public ShippingTimeLayout(Context context) {
        // Chains to the two-argument constructor with no attributes.
        this(context, null);
    }

    public ShippingTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With a non-null parent and attachToRoot defaulting to true, inflate returns this layout,
        // so rootView is this view with the bar's children attached.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_shipping_time_bar_view, this);

        // Bar heights are read from the static activity context rather than the context passed in.
        statusBarHeight = DisplayUtils.getStatusBarHeight(SsgApplication.sActivityContext);
        actionBarHeight = DisplayUtils.getActionBarHeight(SsgApplication.sActivityContext);

        bindViews();
    }

    /**
     * Sets the area code back to null and calls the no-argument setUnitText on the detail info, so
     * each click starts its log from the same base state.
     */
    public final void resetTrackingInfo() {
        if(trackingInfo != null) {
            trackingInfo.setTarea_cd_old(null);
            if(  trackingInfo.getTarea_dtl_info() != null ) {
                trackingInfo.getTarea_dtl_info().setUnitText();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped before any logging or animation.
        if ( ClickGuard.checkDoubleClick() ) {
            return;
        }
        int selectedIdx = 0;
        // Order-now text or arrow: acts only with two or more entries, logging variant A with the
        // current top mall's delivery label, then toggling the bar.
        if (v.getId() == R.id.tv_shipping_order_now || v.getId() == R.id.iv_shipping_order_now_more) {
            if (shippingTimes.size() > 1) {
                if(trackingInfo != null) {
                    // 배송지_더보기 A
                    trackingInfo.setTarea_cd_old(new AreaCode("배송정보_레이어|배송지_더보기_A|"));
                    // The detail builder is created on demand, so a payload without one can still
                    // carry unit text.
                    if(trackingInfo.getTarea_dtl_info() == null) {
                        trackingInfo.setTarea_dtl_info(new ReactingLogData.ReactingUnitBuilder("text", null, null));
                    }
                    trackingInfo.getTarea_dtl_info().setUnitText( new UnitTextInfo("text", DeliveryUtils.getDeliveryString(MallManager.getTopDisplayMall().getSiteNo()) ));
                    ReactingLogger.sendReacting("t00004", trackingInfo);
                }
                setShppAni(false);
                resetTrackingInfo();
            }
        } else if (v.getId() == R.id.iv_shipping_top_icon
                || v.getId() == R.id.tv_shipping_top_info
                || v.getId() == R.id.iv_shipping_top_under_icon
                || v.getId() == R.id.tv_shipping_top_info_under ) {

            // Top row tap: with exactly one entry its link opens directly; with more, it logs
            // variant B and toggles the bar like the arrow. An empty list does nothing.
            String nowDlvSiteNo = MallManager.getTopDisplayMall().getSiteNo();
            String normalCodeString = DeliveryUtils.getDeliveryString(nowDlvSiteNo);

            if (shippingTimes.size() == 1) {
                onDeliverySelected(shippingTimes.get(selectedIdx), normalCodeString);
            } else if (shippingTimes.size() > 1) {
                if(trackingInfo != null) {
                    trackingInfo.setTarea_cd_old(new AreaCode("배송정보_레이어|배송지_더보기_B|"));
                    if(trackingInfo.getTarea_dtl_info() == null) {
                        trackingInfo.setTarea_dtl_info(new ReactingLogData.ReactingUnitBuilder("text", null, null));
                    }
                    trackingInfo.getTarea_dtl_info().setUnitText( new UnitTextInfo("text", normalCodeString));
                    ReactingLogger.sendReacting("t00004", trackingInfo);
                }
                setShppAni(false);
                resetTrackingInfo();
            }

        } else if (v.getId() == R.id.iv_shipping_info_setting_btn || v.getId() == R.id.tv_shipping_info_setting) {

            if(trackingInfo != null) {
                trackingInfo.setTarea_cd_old(new AreaCode("배송정보_레이어|배송지변경_클릭|"));
                if(trackingInfo.getTarea_dtl_info() == null) {
                    trackingInfo.setTarea_dtl_info(new ReactingLogData.ReactingUnitBuilder("text", null, null));
                }
                trackingInfo.getTarea_dtl_info().setUnitText( new UnitTextInfo("tarea_addt_val","배송지변경"));
                ReactingLogger.sendReacting("t00060", trackingInfo);
            }
            String url = AppDataStore.getUrlCommonUrlInfo("shppLoc");
            WebViewManager.get().loadUrl(url);
            resetTrackingInfo();
        }
    }

    /**
     * If the more fragment is on top, it is closed; otherwise the stack is scanned and, for each
     * entry naming that fragment class, the fragment just below the top is asked to resumeClose.
     */
    public final void closePopup() {
        if(FragmentUtils.getTopFragment(SsgApplication.sActivityContext) instanceof ShippingTimeBarMoreFragment) {
            Fragment topFrag = FragmentUtils.getTopFragment(SsgApplication.sActivityContext);
            if(topFrag instanceof ShippingTimeBarMoreFragment) {
                ShippingTimeBarMoreFragment moreFragment = (ShippingTimeBarMoreFragment) topFrag;
                moreFragment.closeFragment();
            }
        } else {
            String[] screens = FragmentUtils.getStackArray();
            String name = ShippingTimeBarMoreFragment.class.getName();
            for( int i = 0; i < screens.length; i++ ) {
                // Each stack entry must have at least three '|'-separated fields, with the third
                // being a fragment class name; the same below-top fragment is checked for every
                // matching entry.
                if(screens[i].split("\\|")[2].equals(name)) {
                        Fragment top = FragmentUtils.getTopBelowFragmentInStack(SsgApplication.sActivityContext);
                        if(top instanceof ShippingTimeBarMoreFragment) {
                            ShippingTimeBarMoreFragment moreFragment = (ShippingTimeBarMoreFragment) top;
                            moreFragment.resumeClose();
                        }
                }
            }
        }
    }

    /**
     * Logs a delivery-info click with the given label when tracking exists, then loads the entry's
     * linked URL in the web view.
     */
    public final void onDeliverySelected(ShppTimeList selectedItem, String normalCodeString) {

        if(trackingInfo != null) {
            // 배송정보_클릭
            trackingInfo.setTarea_cd_old(new AreaCode("배송정보_레이어|배송정보_클릭|"));
            if(trackingInfo.getTarea_dtl_info() == null) {
                trackingInfo.setTarea_dtl_info(new ReactingLogData.ReactingUnitBuilder("text", null, null));
            }
            trackingInfo.getTarea_dtl_info().setUnitText(new UnitTextInfo("text", normalCodeString));
            ReactingLogger.sendReacting("t00004", trackingInfo);
        }

        WebViewManager.get().loadUrl(selectedItem.getLnkdUrl());

    }

    /**
     * Must run after inflation; routes every clickable view on the bar to onClick and resets
     * contentHeight so it is measured again.
     */
    public final void bindViews() {
        orderNowText = rootView.findViewById(R.id.tv_shipping_order_now);
        topInfo = rootView.findViewById(R.id.tv_shipping_top_info);
        topInfoUnder = rootView.findViewById(R.id.tv_shipping_top_info_under);
        orderNowMoreIcon = rootView.findViewById(R.id.iv_shipping_order_now_more);
        settingButton = rootView.findViewById(R.id.iv_shipping_info_setting_btn);
        settingText = rootView.findViewById(R.id.tv_shipping_info_setting);

        underLayout = rootView.findViewById(R.id.ll_shipping_top_under_layout);
        topIcon = rootView.findViewById(R.id.iv_shipping_top_icon);
        topUnderIcon = rootView.findViewById(R.id.iv_shipping_top_under_icon);

        orderNowText.setOnClickListener(this);
        orderNowMoreIcon.setOnClickListener(this);

        topIcon.setOnClickListener(this);
        topUnderIcon.setOnClickListener(this);

        topInfo.setOnClickListener(this);
        topInfoUnder.setOnClickListener(this);
        settingText.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        contentHeight = 0;
    }

    public void setCallback(ClickShowListener callback) {
        this.callback = callback;
    }

    /**
     * Without an activity context the call is ignored and the old list is kept. A null or empty
     * list clears the data, keeps the previous trackingInfo and closes any open popup. Otherwise
     * the list is copied and the views refresh after 200ms.
     */
    public void setData(ArrayList<ShppTimeList> shippingList, ReactingLogData trackingInfo) {
        if (SsgApplication.sActivityContext == null) {
            return;
        }

        shippingTimes.clear();

        if(shippingList != null && shippingList.size()!= 0) {
            shippingTimes.addAll(shippingList);
            this.trackingInfo = trackingInfo;

            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshShippingViews();
                }
            }, 200);
        } else {
            closePopup();
        }
    }


    /**
     * Adds a more fragment showing the current list, top mall, selected position and measured
     * contentHeight, wired to the listener.
     */
    public void showPopupScreen(int position) {
        if( rootView == null ) {
            return;
        }

        FragmentUtils.addScreen(SsgApplication.sActivityContext, ShippingTimeBarMoreFragment.newInstance(shippingTimes, MallManager.getTopDisplayMall(), position , this.contentHeight, listener));
    }

    /**
     * Needs at least one entry, since entry 0 is read. The arrow is hidden only when exactly one
     * entry exists.
     */
    public final void refreshShippingViews() {
        String siteNo;
        if(shippingTimes.size() == 1) {
            orderNowMoreIcon.setVisibility(View.GONE);
        } else {
            orderNowMoreIcon.setVisibility(View.VISIBLE);
        }

        ShppTimeList shppData = shippingTimes.get(0);

        topInfo.setText(shppData.getShppTime());
        topInfoUnder.setText(shppData.getShppTime());

        siteNo = shppData.getSiteNo();

        // Only three known site numbers set an icon and colour; any other value keeps whatever
        // icon and colour were set before.
        switch(siteNo) {
            case "6001":
                topIcon.setImageResource(R.drawable.hs_all_ic_em);
                topUnderIcon.setImageResource(R.drawable.hs_all_ic_em);
                topInfo.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_ffd000));
                topInfoUnder.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_ffd000));
                break;
            case "6002":
                topIcon.setImageResource(R.drawable.hs_all_ic_td);
                topUnderIcon.setImageResource(R.drawable.hs_all_ic_td);
                topInfo.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_99cc00));
                topInfoUnder.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_99cc00));
                break;
            case "7009":
                topIcon.setImageResource(R.drawable.hs_all_ic_sb);
                topUnderIcon.setImageResource(R.drawable.hs_all_ic_sb);
                topInfo.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_a3b7cd));
                topInfoUnder.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_a3b7cd));
                break;
            default:
                break;
        }

        // The extra 250ms lets the new text lay out before height and ellipsis are read, so views
        // settle about 450ms after setData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if( ShippingTimeLayout.this.contentHeight <= 0 ) {
                    ShippingTimeLayout.this.contentHeight = ShippingTimeLayout.this.rootView.getHeight();
                }

                // With no layout yet, the ellipsis state is left unchanged and no popup sync
                // happens.
                if (ShippingTimeLayout.this.topInfo.getLayout() != null) {

                    if (ShippingTimeLayout.this.topInfo.getLayout().getEllipsisCount(ShippingTimeLayout.this.topInfo.getLineCount() - 1) > 0) {
                        // TEXT is Ellipsized
                        ShippingTimeLayout.this.ellipsized = true;
                        ShippingTimeLayout.this.topIcon.setVisibility(View.INVISIBLE);
                        ShippingTimeLayout.this.topInfo.setVisibility(View.GONE);
                        ShippingTimeLayout.this.underLayout.setVisibility(View.VISIBLE);
                    } else {
                        // TEXT is not Ellipsized
                        ShippingTimeLayout.this.ellipsized = false;
                        ShippingTimeLayout.this.topIcon.setVisibility(VISIBLE);
                        ShippingTimeLayout.this.topInfo.setVisibility(VISIBLE);
                        ShippingTimeLayout.this.underLayout.setVisibility(GONE);
                    }

                    // Runs only after the ellipsis state is known, because setShppAni picks its
                    // views from it.
                    ShippingTimeLayout.this.showExistingPopup();
                }
            }
        }, 250);
    }

    /**
     * Finds an already open more fragment (on top, or just below the top when the stack lists it),
     * gives it the new list and listener, and replays the expand animation without notifying the
     * callback.
     */
    public final void showExistingPopup() {
        if(FragmentUtils.getTopFragment(SsgApplication.sActivityContext) instanceof ShippingTimeBarMoreFragment) {
            Fragment topFrag = FragmentUtils.getTopFragment(SsgApplication.sActivityContext);
            if(topFrag instanceof ShippingTimeBarMoreFragment) {
                this.expanded = false;
                ShippingTimeBarMoreFragment moreFragment = (ShippingTimeBarMoreFragment) topFrag;
                moreFragment.refreshData( this.shippingTimes );
                moreFragment.setListener(this.listener);
                ShippingTimeLayout.this.setShppAni(true);
            }
        } else {
            String[] screens = FragmentUtils.getStackArray();
            String name = ShippingTimeBarMoreFragment.class.getName();
            for( int i = 0; i < screens.length; i++ ) {
                if(screens[i].split("\\|")[2].equals(name)) {
                    Fragment top = FragmentUtils.getTopBelowFragmentInStack(SsgApplication.sActivityContext);
                    if(top instanceof ShippingTimeBarMoreFragment) {
                        this.expanded = false;
                        ShippingTimeBarMoreFragment moreFragment = (ShippingTimeBarMoreFragment) top;
                        moreFragment.refreshData(
                                this.shippingTimes
                        );
                        moreFragment.setListener(this.listener);
                        ShippingTimeLayout.this.setShppAni(true);
                    }
                }
            }
        }
    }

    /**
     * Safe to call with no callback set; the call is then skipped.
     */
    public final void notifyShow() {
       if(callback != null) {
           callback.OnClickShow();
       }
    }
}
