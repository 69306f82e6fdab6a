/*
 * Base for popup layers drawn over a page inside a SwipeContainer that can be dragged away.
 * onCreateView builds the container, inflates the subclass's root layout, fills its body container
 * with getContainerView, stacks getAboveView on top, then applies the drag direction and dim
 * color. Tapping the dim layer or pressing back calls onClose, which pops the back stack; a
 * finished swipe calls onFinish, which removes the fragment by tag. Both notify
 * onCloseEventListener. Drag progress fades the dim layer.
 */
package com.minolio.base.presentation.common.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.viewlib.swipecontainer.SwipeBackLayout;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import org.jetbrains.annotations.Nullable;

import kr.co.minolio.R;
import unnamed.TabletUtils;
import unnamed.FragmentUtils;

/**
 * @see FullLayerFragment
 * @see  TitleLayerFragment
 *
 * 페이지 내 렌더링 아닌 레이어 팝업 처리
 *
 * 기본 상하 스와입을 응용한 팝업 인터렉션 지원
 * getRootLayoutResId
 * getDragDirection
 * getUseType
 * getDimColor
 * getBodyContainerId
 */
public abstract class BaseLayerFragment extends BaseFragment implements SwipeBackLayout.OnSwipeBackListener {
    // members
    public ViewGroup bodyContainer;
    public View rootView;
    public SwipeContainer swipeContainer;

    // gets
    @Override
    @Nullable
    public final View getAnimatableDimLayer() {
        return getShadowLayout();
    }

    @Override
    @Nullable
    public View getAnimatableContentView() {
        return getRootContainerView();
    }

    public View getRootContainer() {
        return rootView;
    }

    public final View getRootContainerView() {
        return rootView;
    }

    public final View getShadowLayout() {
        return swipeContainer.getShadowLayout();
    }

    public abstract int getRootLayoutResId();

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The container uses the application's stored activity context, not the inflater's, so
        // that context must be set before any layer creates its view.
        swipeContainer = new SwipeContainer(SsgApplication.sActivityContext);
        swipeContainer.setOnSwipeBackListener(this);
        swipeContainer.setUseType(getUseType());

        // inflate rootView
        int layoutResId = getRootLayoutResId();
        // A layout id of 0 skips all inflation: rootView and bodyContainer stay null, and only an
        // empty, dimmed SwipeContainer is returned.
        if (layoutResId != 0) {
            // Not attached here; the container's params are used for layout, and the view is added
            // through addChild below.
            rootView = inflater.inflate(layoutResId, swipeContainer, false);

            // If the layout has no view with the body container id, getContainerView is never
            // called.
            bodyContainer = rootView.findViewById(getBodyContainerId());
            if (bodyContainer != null) {
                if (TabletUtils.isTablet(getActivity(), true)) {
                    // This hook is empty here, so tablets get no margin change unless a subclass
                    // overrides it.
                    setBodyContainerMarginRatio(bodyContainer);
                }

                // inflate container view
                View containerView = getContainerView(inflater, container);
                if (containerView != null) {
                    bodyContainer.addView(containerView);
                }
            }

            swipeContainer.addChild(rootView);

            View aboveView = getAboveView(inflater, container);
            if (aboveView != null) {
                // The above view is added with plain addView after rootView, so it comes later in
                // the container's child order than the body.
                swipeContainer.addView(aboveView);
            }
        }

        swipeContainer.setDragDirection(getDragDirection());
        // getDimColor returns a resource id, so it is applied as a background resource, not as a
        // color value.
        swipeContainer.getShadowLayout().setBackgroundResource(getDimColor());
        swipeContainer.getShadowLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        return swipeContainer;
    }

    public int getUseType() {
        return 100;
    }

    public abstract View getContainerView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract View getAboveView(LayoutInflater inflater, @Nullable ViewGroup container);

    public SwipeBackLayout.DragDirection getDragDirection() {
        return SwipeBackLayout.DragDirection.TOP;
    }

    public int getDimColor() {
        return R.color.black_alpha70;
    }

    // CreateView parent layout id

    public abstract int getBodyContainerId();

    public final ViewGroup getBodyContainerView() {
        return bodyContainer;
    }

    @Override
    public boolean onBackPressed() {
        onClose();
        // Returning true marks back as handled, so it goes no further than closing this layer.
        return true;
    }

    public void onClose() {
        FragmentUtils.back(getFragmentActivity());
        if (onCloseEventListener != null) {
            onCloseEventListener.onClose();
        }
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        // Example: fractionScreen 0 gives alpha 1 (full dim), 0.4 gives 0.6, and 1 gives 0,
        // clearing the dim as the layer leaves the screen.
        swipeContainer.setShadowAlpha(1.0f - fractionScreen);
    }

    @Override
    public void onFinish() {
        // Removal looks the fragment up by its tag, so a layer added without a tag can't be found
        // here.
        FragmentUtils.remove(SsgApplication.sActivityContext, getTag());
        if (onCloseEventListener != null) {
            onCloseEventListener.onClose();
        }
    }

    public void setBodyContainerMarginRatio(ViewGroup bodyContainer) {
    }
}
