/*
 * Builds a fragment view with an optional GNB and a floating app bar around top, content and
 * overlay views that subclasses supply. onCreateView inflates a shared container, binds the bars,
 * stacks the top view above the content in a ConstraintLayout, optionally wraps everything with an
 * overlay, and then wires the scroll helpers and refreshes the GNB. Scroll events reach a
 * GnbSlider and an AppBarHelper, which show or hide the bars. useGnb and useAppBar guard both the
 * creation and the use of these helpers, so they must return the same answer for the fragment's
 * whole life.
 */
package com.minolio.base.presentation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer;
import com.minolio.base.presentation.gnb.GNBView;

import unnamed.AppBarHelper;
import unnamed.AppBarEventListener;
import unnamed.FragmentTagUtil;
import unnamed.GnbSlider;
import unnamed.GnbType;
import kr.co.minolio.R;
import unnamed.Scrollable;
import unnamed.ScrollCallback;
import unnamed.SlidingConstants;
import unnamed.ScrollState;

/**
 * GNB 와 앱바를 가지는 프래그먼트의 기반 클래스
 */
@Deprecated
public abstract class AbstractGnbAppbarFragment extends BaseFragment implements ScrollCallback, GnbSlider.GnbStateCallback
{
    public static final String GNB_TYPE_BLOSSOM = "VALUE_GNB_BLOSSOM";
    public static final String GNB_TYPE_NORMAL = "VALUE_GNB_NORMAL";
    public static final String KEY_ANIMATE_GNB = "KEY_ANIMATE_GNB";
    public static final String KEY_GNB_TYPE = "KEY_GNB_NORMAL";

    public View gnbView; //이 프래그먼트에서 사용할 gnb 뷰
    public AppBarFloatingContainer appBar;
    public View topView;
    public ViewGroup contentContainer;
    public View clearWhiteLine;
    public GnbSlider slider;
    public AppBarHelper appBarHelper;

    public GnbType gnbType = GnbType.NORMAL;

    /**
     * bindAppBar attaches this listener to the app bar. A back click calls goBack. A top click
     * reveals the GNB, forces the app bar into its FORCE_TOP state, and then calls the subclass's
     * onTopClick.
     */
    public AppBarEventListener appBarEventListener = new AppBarEventListener() {

        @Override
        public void onAppbarGoBackClick() {
            goBack();
        }

        @Override
        public void onAppbarTopClick() {

            if (useGnb()) {
                //gnb 가 감춰져 있다면 보여줍니다
                slider.showGnb();
            }

            if (useAppBar()) {
                appBarHelper.onUpOrCancelMotionEvent(ScrollState.FORCE_TOP);
            }

            onTopClick();
        }
    };


    /* 이 프래그먼트의 앱바 사용유무 */
    public boolean useAppBar() { return true; }

    /* 이 프래그먼트의 gnb 사용유무 */
    public boolean useGnb() { return true; }

    // 뒤로가기..
    public void goBack() {
        // Does nothing once the fragment is detached and getActivity returns null.
        if (getActivity() != null) {
            FragmentTagUtil.back(getActivity());
        }
    }

    // runs in onCreateView
    public final void updateGnbView() {
        // Updates the GNB only when it was built as a GNBView and an app bar exists, so a fragment
        // with useAppBar false gets no GNB update here. getArguments must be non-null when
        // reached, and a missing KEY_ANIMATE_GNB counts as false.
        if (gnbView != null && appBar != null && gnbView instanceof GNBView) {
            ((GNBView) gnbView).updateView(getDisplayMall());

            // Prepares the starting state here, so that animateEnter in the later
            // onActivityCreated animates from it.
            if (getArguments().getBoolean(KEY_ANIMATE_GNB, false)) {
                ((GNBView) gnbView).onPreAnimateEnter();
            }
        }
    }

    // 스크롤 이벤트가 발생할 때마다 처리될 수 있도록 세팅
    // runs in onCreateView
    public final void setupScrollHelpers() {
        // Must run after the bars, top view and content container are set, because the slider
        // captures gnbView, the top view and contentContainer when it is constructed. A null
        // Scrollable still creates both helpers, but no scroll events reach them.
        Scrollable scrollable = getScrollable();

        if (useGnb()) {
            // The top view slides with the GNB only when shouldSlideTopView returns true;
            // otherwise the slider gets null for it.
            slider = new GnbSlider(gnbView, shouldSlideTopView() ? getTopView() : null, contentContainer, SlidingConstants.UPDOWN_SLIDING_DURATION);
            slider.setOnGnbStateCallback(this);

            if (scrollable != null) {
                scrollable.addScrollViewCallbacks(slider);
            }
        }

        if (useAppBar()) {
            appBarHelper = new AppBarHelper(appBar);
            if (scrollable != null) {
                scrollable.addScrollViewCallbacks(appBarHelper);
            }
        }
    }

    public void showAppBar() {
        if (appBarHelper == null) return;
        appBarHelper.showAppBar();
    }

    public void showGnb() {
        if (slider == null) return;
        slider.showGnb();
    }

    public AppBarFloatingContainer getAppBar() { return appBar; }

    public View getGNBView() { return gnbView; }

    public int getGnbHeight() {
        int ret = 0;

        // Returns 0 when there is no GNB. Before layout the height is 0, so the view is measured
        // with a zero spec, which is MeasureSpec UNSPECIFIED, and its natural height is returned
        // instead.
        if (gnbView != null) {
            ret = gnbView.getHeight();

            if (ret == 0) {
                gnbView.measure(0, 0);
                ret = gnbView.getMeasuredHeight();
            }
        }
        return ret;
    }

    public GnbType getGnbType() { return gnbType; }

    public ViewGroup getContentContainer() { return contentContainer; }

    /**
     * Plays the GNB enter animation once the view exists, paired with onPreAnimateEnter from
     * updateGnbView; it needs non-null arguments.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments().getBoolean(KEY_ANIMATE_GNB, false)) {
            if (gnbView instanceof GNBView) {
                ((GNBView) gnbView).animateEnter();
            }
        }
    }

    /**
     * Final, so that subclasses supply views only through the create hooks; the order of steps
     * below decides which fields already exist when each step runs.
     */
    @Override
    @SuppressLint("ResourceType")
    @Nullable
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.common_gnb_appbar_container, container, false);

        if (useGnb()) {
            bindGnb(root);
        }

        if (useAppBar()) {
            bindAppBar(root);
        }

        topView = createTopView(inflater, container, savedInstanceState);

        if (topView == null) {
            // topView 가 없다면 컨텐츠를 바로 붙인다
            attachContent(root, createContentView(inflater, root, savedInstanceState));
        }
        else {
            // topView 가 있다면 이를 상단에 두고 이하 모든 컨텐츠를 그 아래 배치한다.
            topView.setId(View.generateViewId()); // constraint layout 은 아이디가 강제된다.

            // The top view is cast to ViewGroup below, so a non-null top view must be a ViewGroup.
            // Clipping is turned off on both so that children moved by sliding can draw outside
            // their parent's bounds.
            ViewGroup content = new ConstraintLayout(getContext());
            ((ViewGroup) topView).setClipChildren(false);
            ((ViewGroup) topView).setClipToPadding(false);
            content.setClipChildren(false);
            content.setClipToPadding(false);

            ConstraintLayout.LayoutParams topLayoutParams;

            // topView 의 원래 layoutParam 폭을 유지한다
            if (topView.getLayoutParams() != null) {
                topLayoutParams = new ConstraintLayout.LayoutParams(topView.getLayoutParams());
            }
            else {
                topLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // 0 is ConstraintLayout's PARENT_ID, which pins the top view to the container's top.
            topLayoutParams.topToTop = 0;
            content.addView(topView, topLayoutParams);

            // A height of 0 means match constraints: the content stretches from the top view's
            // bottom to the parent's bottom. Example: a 1000-pixel container with a 200-pixel top
            // view gives the content 800 pixels.
            ConstraintLayout.LayoutParams contentLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            contentLayoutParams.topToBottom = topView.getId();
            contentLayoutParams.bottomToBottom = 0;
            content.addView(createContentView(inflater, root, savedInstanceState), contentLayoutParams);

            // Moves the top view last in drawing order, so it is drawn over the content.
            content.bringChildToFront(topView);
            attachContent(root, content);
        }

        View overlay = createOverlayView(inflater, savedInstanceState);

        if (overlay != null) {
            // The overlay shares a full-size RelativeLayout with the original root and, being
            // added second, is drawn above it.
            RelativeLayout overlayRoot = new RelativeLayout(getContext());
            overlayRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            overlayRoot.addView(root);
            overlayRoot.addView(overlay);

            // overlay 를 포함하는 fragment 최상위 뷰를 반환한다.
            root = overlayRoot;
        }

        setupScrollHelpers();
        updateGnbView();

        return root;
    }

    /**
     * These scroll relays rely on setupScrollHelpers having already created the helper for each
     * enabled flag.
     */
    @Override
    public void onDownMotionEvent() {
        if (useGnb()) {
            slider.onDownMotionEvent();
        }
        if (useAppBar()) {
            appBarHelper.onDownMotionEvent();
        }
    }

    @Override
    public void onGnbState(final int state, final int newState) {  }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (useGnb()) {
            slider.onScrollChanged(scrollY, firstScroll, dragging);
        }
        if (useAppBar()) {
            appBarHelper.onScrollChanged(scrollY, firstScroll, dragging);
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState action) {
        if (useGnb()) {
            slider.onUpOrCancelMotionEvent(action);
        }
        if (useAppBar()) {
            appBarHelper.onUpOrCancelMotionEvent(action);
        }
    }

    public void setGnbType(GnbType gnbType) {
        this.gnbType = gnbType;
    }

    public View getTopView() { return topView; }

    // runs in onCreateView
    public final void bindAppBar(final View root) {
        // Expects the inflated layout to contain mainAppBar as an AppBarFloatingContainer, which
        // is made visible only when the app bar is in use.
        appBar = (AppBarFloatingContainer) root.findViewById(R.id.mainAppBar);
        appBar.setAppBarEventListener(appBarEventListener);
        appBar.setVisibility(View.VISIBLE);
    }

    // runs in onCreateView
    public final void attachContent(final View root, final View content) {
        // Assigns contentContainer as a side effect; the slider in setupScrollHelpers later
        // receives it.
        contentContainer = (ViewGroup) root.findViewById(R.id.contentContainer);
        contentContainer.addView(content);
    }

    // runs in onCreateView
    public final void bindGnb(final View root) {
        // The GNB is created in code rather than inflated, and fills the width of gnbLayout while
        // wrapping its height; clearWhiteLine is looked up and stored alongside it.
        ViewGroup gnbLayout = (ViewGroup) root.findViewById(R.id.gnbLayout);
        clearWhiteLine = root.findViewById(R.id.clearWhiteLineSupport);
        gnbView = new GNBView(getContext());
        gnbView.setVisibility(View.VISIBLE);

        gnbLayout.addView(gnbView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /* gnb 가 탑뷰를 슬라이딩 하면서 사라지는지 여부 */
    public abstract boolean shouldSlideTopView();

    /* 오버레이 뷰를 만들고 싶다면 구현 */
    @Nullable
    public abstract View createOverlayView(LayoutInflater inflater, Bundle savedInstanceState);

    /* 이 프래그먼트의 실제 내용입니다 */
    @NonNull
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * May return null for no top view, in which case the content attaches directly to the
     * container.
     */
    @Nullable
    public abstract View createTopView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    // 현재 화면에서 어떤 컨텐츠가 스크롤 이벤트를 수신하는지 (nullable)
    @Nullable
    public abstract Scrollable getScrollable();

    /* 타이틀 클릭 이벤트가 발생했을 때 */
    public abstract void onTopClick();
}
