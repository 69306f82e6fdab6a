/*
 * Controls the app bars of the web view screen: a main bar that slides below its resting place or
 * back, and floating top, back, talk and live buttons. The constructor inflates the layout, binds
 * the children and leaves only the main bar shown; after that, setAppBarViewType,
 * setFloatingViewType and setVisibleFloatingButtonType decide what is visible. The typeCustom and
 * defaultViewType flags are shared by all of them: with typeCustom set and no DEFAULT type,
 * animated main bar moves and floating hide/show calls are ignored.
 */
package com.minolio.base.presentation.appbar.view.containter;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tool.appbar.view.AppBarViewBack;
import com.tool.appbar.view.AppBarViewLive;
import com.minolio.base.presentation.appbar.view.AppBarViewMain;
import com.tool.appbar.view.AppBarViewTop;
import com.minolio.base.presentation.appbar.view.TalkMessageChatHeaderView;

import java.util.ArrayList;

import unnamed.SlidingConstants;
import unnamed.AppBarEventListener;
import unnamed.BrowserUiListener;
import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.Logger;

/* 웹뷰 Activity에서만 쓰는 AppbarContainer*/
public class AppBarContainerWebView extends AppBarContainer {

    public ConstraintLayout floatingLayout;
    public AppBarViewBack backAppBar;
    public AppBarViewMain mainAppBar;
    public AppBarViewLive floatingLiveAppBar;
    public AppBarViewTop topAppBar;
    public TalkMessageChatHeaderView ssgTalkAppbar;

    public View ssgTalkGroup;

    /**
     * Last list passed to setFloatingViewType, kept so custom-mode scroll changes can check for
     * TOP; may be null.
     */
    public ArrayList<String> floatingViewTypes;

    // custom 타입 여부
    public boolean typeCustom = false;
    // 타입이 default뷰로 설정된 경우
    // 앱바 상단/하단/플로팅 버튼 제어가 가능하다
    public boolean defaultViewType = false;
    // 플로팅 버튼들을 숨기면서 기존 visible 값을 저장했는지 여부
    public boolean floatingButtonsHidden = false;
    // 숨기기 전 플로팅 버튼들의 visible 값
    public int savedTopVisibility, savedSsgTalkVisibility, savedBackVisibility;


    public AppBarContainerWebView(Context context) {
        this(context, null);
    }

    public AppBarContainerWebView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindViews must run before setDefaultAppBarContainer, which touches every bound field;
     * hideAnimatorListener is already set here because field initializers run before the rest of
     * the constructor body.
     */
    public AppBarContainerWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_appbar_container_webview, this, true);

        bindViews(view);

        setDefaultAppBarContainer();
    }

    public final void bindViews(View view) {
        floatingLayout = view.findViewById(R.id.layout_floating);
        floatingLiveAppBar = view.findViewById(R.id.appbar_floating_live);
        backAppBar = view.findViewById(R.id.layout_back);
        topAppBar = view.findViewById(R.id.layout_appbar_light);
        ssgTalkAppbar = view.findViewById(R.id.layout_appbar_ssgtalk);
        ssgTalkGroup = view.findViewById(R.id.layout_appbar_ssgtalk_group);
        mainAppBar = view.findViewById(R.id.layout_appbar_main);

        // Animates shown and hidden children of the floating layout over 100 ms.
        LayoutTransition mLayoutTransition = new LayoutTransition();
        mLayoutTransition.setDuration(100);
        floatingLayout.setLayoutTransition(mLayoutTransition);
    }

    /**
     * Also passes the listener to the top and back bars so their clicks reach the same listener.
     */
    @Override
    public void setAppBarEventListener(AppBarEventListener appBarEventListener) {
        super.setAppBarEventListener(appBarEventListener);
        topAppBar.setAppBarEventListener(appBarEventListener);
        backAppBar.setAppBarEventListener(appBarEventListener);
    }

    /**
     * Both steps use zero duration, so the custom-type guard cannot skip them; the result is
     * hidden floating buttons and a main bar at translation 0.
     */
    public void setDefaultAppBarContainer(){
        goneAllView();
        showMainAppBar(0);
    }

    public void initFloatingTalkButton(Fragment fragment) {
        ssgTalkAppbar.setAttachedFragment(fragment);
        ssgTalkAppbar.setSellerTalkId(null);
        ssgTalkAppbar.setOnSellerModeClickListener(null);
        ssgTalkAppbar.checkLastMessage();
    }

    public TalkMessageChatHeaderView getSsgTalkAppbar() {
        return ssgTalkAppbar;
    }

    /**
     * Shared by every hide: when the slide ends the main bar is set GONE so it stops taking layout
     * space; showMainAppBar clears it before its own animation.
     */
    public Animator.AnimatorListener hideAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
            mainAppBar.setVisibility(GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    };

    public void showMainAppBar() {
        showMainAppBar(SlidingConstants.UPDOWN_SLIDING_DURATION);
    }

    public void hideMainAppBar() {
        hideMainAppBar(SlidingConstants.UPDOWN_SLIDING_DURATION);
    }

    /**
     * 메인 앱바 숨기기
     */
    public void hideMainAppBar(long duration) {
        // custom 타입이면서 default가 아닌 경우 애니메이션 변경은 무시한다.
        if(duration != 0 && typeCustom && !defaultViewType) {
            // Only animated calls are dropped; zero-duration calls from goneAllView or
            // setAppBarViewType always go through.
            return;
        }
        // Slides the bar down by its own height; a bar not yet laid out has height 0 and does not
        // move, yet the listener still sets it GONE at the end.
        int top = mainAppBar.getHeight();

        mainAppBar.animate()
                .translationY(top)
                .setListener(hideAnimatorListener)
                .setDuration(duration)
                .withLayer()
                .start();
    }

    public void showMainAppBar(long duration) {
        // custom 타입이면서 default가 아닌 경우 애니메이션 변경은 무시한다.
        if(duration != 0 && typeCustom && !defaultViewType) {
            return;
        }
        // Made VISIBLE first because an earlier hide leaves it GONE, and a GONE view would not
        // show the slide back.
        mainAppBar.setVisibility(VISIBLE);

        // Clearing the listener keeps the end of this show from setting the bar GONE.
        mainAppBar.animate()
                .translationY(0)
                .setListener(null)
                .setDuration(duration)
                .withLayer()
                .start();
    }

    /**
     * Turning custom mode off also clears defaultViewType, so a later custom session stays blocked
     * until setAppBarViewType finds DEFAULT again.
     */
    public void setTypeCustom(boolean typeCustom) {
        this.typeCustom = typeCustom;
        if(!typeCustom) {
            defaultViewType = false;
        }
    }

    /**
     * Example: top VISIBLE, talk GONE, back VISIBLE before the first hide; all become GONE, and
     * the next showFloatingBtns restores VISIBLE, GONE, VISIBLE.
     */
    public void hideFloatingBtns(){
        // 숨기지 않는 타입인 경우 hide 무시
        if(typeCustom && !defaultViewType) return;

        // 기존 visible 값 저장 후 플로팅 버튼들 숨기기
        if (!floatingButtonsHidden) {
            savedTopVisibility = topAppBar.getVisibility();
            // If hide is called twice without a show in between, the second call keeps the
            // earlier values.
            savedSsgTalkVisibility = ssgTalkGroup.getVisibility();
            savedBackVisibility = backAppBar.getVisibility();
        }

        floatingButtonsHidden = true;
        topAppBar.setVisibility(GONE);
        ssgTalkGroup.setVisibility(GONE);
        backAppBar.setVisibility(GONE);
    }
    // 숨겼던 플로팅 버튼 재 노출
    public void showFloatingBtns() {
        // 숨기지 않는 타입인 경우 show 무시
        if(typeCustom && !defaultViewType) return;

        // Restores only after a hide has saved values. The flag is cleared, so later shows do not
        // reapply the same saved values.
        if(floatingButtonsHidden){
            floatingButtonsHidden = false;
            topAppBar.setVisibility(savedTopVisibility);
            ssgTalkGroup.setVisibility(savedSsgTalkVisibility);
            backAppBar.setVisibility(savedBackVisibility);
        }
    }

    // 웹뷰에서 전달받은 타입대로 Main 앱바 노출 여부를 정한다
    public void setAppBarViewType(ArrayList<String> appBarViewType) {
        // Reset on every call, so DEFAULT must come each time to keep the custom-type guards open.
        // A non-empty list without DEFAULT leaves the main bar and margin as they are; null or
        // empty hides the bar at once and applies the no-option-bar margin.
        defaultViewType = false;
        if(appBarViewType != null && appBarViewType.size() > 0) {
            for (String viewType : appBarViewType) {
                Logger.d("setAppBarViewType : " + viewType);
                if("DEFAULT".equals(viewType)) {
                    // default는 Main 만 보여준다.
                    showMainAppBar(0);
                    defaultViewType = true;
                }
            }
        } else {
            hideMainAppBar(0);
            // 앱바 미노출 시 플로팅 버튼 margin 변경
            applyNoOptionBarMargin();
        }
    }

    /**
     * 앱바 미노출화면 적용
     */
    public final void applyNoOptionBarMargin(){
        setFloatingLayoutBottomMargin(R.dimen.webview_no_optionbar_floating_bottom_margin);
    }

    /**
     * 플로팅 버튼들 margin 값 변경 처리
     * @param bottomMargin bottom-margin값
     */
    private void setFloatingLayoutBottomMargin(@DimenRes int bottomMargin) {
        // The dimension is negated, so the bottom margin goes below zero. Params are reassigned
        // only when the value changes, avoiding a needless relayout; the cast needs the floating
        // layout's parent to be a RelativeLayout.
        int bottom = -(int) DisplayUtils.getDimenResToPx(getContext(), bottomMargin);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatingLayout.getLayoutParams();
        if (params.bottomMargin != bottom) {
            params.bottomMargin = bottom;
            floatingLayout.setLayoutParams(params);
        }
    }

    /**
     * 고정형 버튼들 (뒤로가기, LIVE, SCAN, SSG TALK, TOP) 중에서 상단 탑 버튼과 나머지 버튼들의 visible 값을 따로 처리 한다.
     */
    public void setFloatingViewType(ArrayList<String> floatingViewType) {

        // 플로팅 버튼 visible값 설정  TOP/BACK/SCAN/SSGTALK
        this.floatingViewTypes = floatingViewType;
        // Null is stored but changes nothing; an empty list hides every floating button, live
        // included. TOP hides the top button for scrolling to show later, while BACK and SSGTALK
        // are only turned on here, so buttons shown earlier stay visible.
        if(floatingViewType != null){
            if(floatingViewType.size() > 0) {
                for (String viewType : floatingViewType){
                    Logger.d("setFloatingViewType : " + viewType);
                    if("TOP".equals(viewType)) {
                        topAppBar.setVisibility(GONE);
                    } else if("BACK".equals(viewType)) {
                        backAppBar.setVisibility(VISIBLE);
                    } else if("SSGTALK".equals(viewType)) {
                        ssgTalkGroup.setVisibility(VISIBLE);
                    } else if("SCAN".equals(viewType)) {

                    }
                }
            } else {
                goneFloatingButtonView();
            }
        }
    }

    /**
     * Acts only when the visibility differs. In custom mode the top button follows scrolling only
     * if floatingViewTypes contains TOP; otherwise VISIBLE shows it and any other value, INVISIBLE
     * included, sets GONE.
     */
    public void changeTopAppBarScrollVisibility(int visibility) {
        if (topAppBar.getVisibility() != visibility) {
            if (typeCustom) {
                setFloatingTopViewVisible(floatingViewTypes, visibility);
            } else if (visibility == VISIBLE) {
                topAppBar.setVisibility(VISIBLE);
            } else {
                topAppBar.setVisibility(GONE);
            }
        }
    }

    // 플로팅 타입에 TOP이 있는 경우에만 탑 버튼 visible 값 변경
    public final void setFloatingTopViewVisible(ArrayList<String> floatingViewType, int visibility) {
        // Each TOP entry applies the same value, so duplicates are harmless; null or empty leaves
        // the button untouched.
        if (floatingViewType != null && floatingViewType.size() > 0) {
            for (String viewType : floatingViewType) {
                Logger.d("setFloatingTopViewVisible : " + viewType);
                if ("TOP".equals(viewType)) {
                    if (visibility == VISIBLE) {
                        topAppBar.setVisibility(VISIBLE);
                        continue;
                    }
                    topAppBar.setVisibility(GONE);
                }
            }
        }
    }

    public void goneFloatingButtonView(){
        ssgTalkGroup.setVisibility(GONE);
        topAppBar.setVisibility(GONE);
        floatingLiveAppBar.setVisibility(GONE);
        backAppBar.setVisibility(GONE);
    }

    public void goneAllView() {
        floatingLiveAppBar.setVisibility(GONE);
        ssgTalkGroup.setVisibility(GONE);
        topAppBar.setVisibility(GONE);
        backAppBar.setVisibility(GONE);
        hideMainAppBar(0);
    }

    // 앱바 타입에 따른 플로팅 버튼 구성
    public void setVisibleFloatingButtonType(BrowserUiListener.FloatingButtonType type) {

        // Starts from every floating button hidden, so a null or unmatched type leaves them all
        // hidden while the container itself still becomes VISIBLE.
        goneFloatingButtonView();

        Logger.d("setVisibleFloatingButtonType : " + type);
        if (type != null) {
            // MAIN 앱바와 플로팅 버튼들 노출
            if (type == BrowserUiListener.FloatingButtonType.APPBAR_TYPE_ONLY_MAIN) {
                showMainAppBar(0);
                ssgTalkGroup.setVisibility(VISIBLE);
                floatingLiveAppBar.setVisibility(VISIBLE);
                topAppBar.setVisibility(GONE);
                backAppBar.setVisibility(VISIBLE);

            // 뒤로가기 버튼만 노출
            } else if (type == BrowserUiListener.FloatingButtonType.APPBAR_TYPE_MAIN_AND_REPLACE_PRODUCT) {
                backAppBar.setVisibility(VISIBLE);
            }
        }
        setVisibility(VISIBLE);
    }
}
