/*
 * Builds a swipe-to-dismiss layer. onCreateView wraps the subclass's root layout in a new
 * SwipeContainer, puts the subclass's content view into the body container found by id, and stacks
 * an optional above view on top. The container's shadow layout is the dim layer: it is tinted by
 * getDimColor, a tap on it closes the layer, and its alpha follows the swipe through
 * onViewPositionChanged. Back press and dim tap go through onClose, which pops the fragment stack.
 * A finished swipe goes through onFinish, which removes the fragment by tag. Both then notify
 * onCloseEventListener.
 */
package com.melvetix.fragment;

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
import unnamed.DeviceUtils;
import unnamed.FragmentStackUtils;

/**
 * description: [ 단순 LayerFragment 가 아닌, Body 영역까지 구분이 있고 / DragDirection 까지 공통 구현을 사용하는 LayerFragment에서 사용하는 추상 클래스 ]
 */
public abstract class BaseLayerFragment extends BaseFragment implements SwipeBackLayout.OnSwipeBackListener  {

    /**
     * Set only when getRootLayoutResId is nonzero; otherwise it stays null and
     * getRootContainerView and getAnimatableContentView return null.
     */
    public View rootView;
    /**
     * Null when the root layout id is 0 or the body id is not found in the inflated root.
     */
    public ViewGroup bodyContainer;

    /**
     * Replaced with a new instance on every onCreateView and null before the first call, which is
     * why getShadowLayout and onViewPositionChanged check it.
     */
    public SwipeContainer swipeContainer;

    /**
     * Default value passed to SwipeContainer.setUseType during onCreateView; subclasses override
     * it to change that setting.
     */
    public int getSwipeUseType() {
        return 100;
    }

    public SwipeBackLayout.DragDirection getDragDirection() {
        return SwipeBackLayout.DragDirection.TOP;
    }

    /**
     * Runs only on tablets, and only before the view from getContainerView is added to the body
     * container.
     */
    public void onBodyContainerReady(ViewGroup container) {
    }

    /**
     * Returning 0 skips inflation, so the container holds only its shadow layer and no body or
     * above view is built.
     */
    public abstract int getRootLayoutResId();

    /**
     * If this id is missing from the root layout, neither onBodyContainerReady nor
     * getContainerView is called.
     */
    public abstract int getBodyContainerId();

    /**
     * The container argument is the fragment's parent container, not the body container; a null
     * result adds nothing.
     */
    public abstract View getContainerView(LayoutInflater inflater, ViewGroup container);

    /**
     * Added to the swipe container after the root view, so it stacks above it; called only when a
     * root layout exists.
     */
    public abstract View getAboveView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View getAnimatableContentView() {
        return getRootContainerView();
    }

    @Nullable
    @Override
    public final View getAnimatableDimLayer() {
        return getShadowLayout();
    }

    public final ViewGroup getBodyContainerView() {
        return bodyContainer;
    }

    public int getDimColor() {
        return R.color.black_alpha70;
    }

    public View getRootContainer() {
        return rootView;
    }

    public final View getRootContainerView() {
        return rootView;
    }

    public final View getShadowLayout() {
        return swipeContainer != null ? swipeContainer.getShadowLayout() : null;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled, so it is not passed on.
        onClose();
        return true;
    }

    public void onClose() {
        // The stack is popped before the listener runs, so the listener sees the layer already
        // gone.
        FragmentStackUtils.back(getFragmentActivity());
        if (onCloseEventListener != null) {
            onCloseEventListener.onClose();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Uses the application-wide activity context rather than the inflater's context.
        swipeContainer = new SwipeContainer(SsgApplication.sActivityContext);
        swipeContainer.setOnSwipeBackListener(this);
        swipeContainer.setUseType(getSwipeUseType());

        int rootResId = getRootLayoutResId();
        if (rootResId != 0) {
            // attachToRoot is false so the swipe container's layout params apply without adding
            // the view yet; addChild adds it below.
            rootView = inflater.inflate(rootResId,swipeContainer,false);

            bodyContainer = rootView.findViewById(getBodyContainerId());

            if (bodyContainer != null) {
                if (DeviceUtils.isTablet(getActivity(), true)) {
                    onBodyContainerReady(bodyContainer);
                }

                View containerView = getContainerView(inflater, container);

                if (containerView != null) bodyContainer.addView(containerView);
            }

            swipeContainer.addChild(rootView);

            View aboveView = getAboveView(inflater, container);
            if (aboveView != null) swipeContainer.addView(aboveView);
        }

        // These run even when no root layout was inflated, so direction, dim color and
        // tap-to-close are always set.
        swipeContainer.setDragDirection(getDragDirection());
        swipeContainer.getShadowLayout().setBackgroundResource(getDimColor());
        swipeContainer.getShadowLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        return swipeContainer;
    }

    @Override
    public void onFinish() {
        // Unlike onClose, this removes the fragment by its tag instead of popping the stack.
        FragmentStackUtils.remove(SsgApplication.sActivityContext, getTag());
        if (onCloseEventListener != null) {
            onCloseEventListener.onClose();
        }
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        // Dim fades with the drag: fractionScreen 0.25 gives alpha 0.75, and a full drag of 1.0
        // gives 0.
        if (swipeContainer != null) swipeContainer.setShadowAlpha(1f - fractionScreen);
    }
}
